/*
 * Wraps android.util.Log so that a long message is split into several entries. Each level has an
 * untagged form using the "fastfix" tag and a form that takes the caller's tag. Verbose, debug,
 * info, warning and LogPrint output appear only while FixConfig.DEBUG is true; LogE logs
 * regardless. Null text is ignored, and empty text logs one empty entry.
 */
package top.bellatix.fixstation.common;

import android.util.Log;

public class Flog {
	
	/**
	 * Maximum characters per entry: a 4500-character text logs as 2000, 2000, then 500.
	 */
	private static int chunkLength = 2000;

	public static void VLogV(String text) {
		if (FixConfig.DEBUG) {
			if (text!= null) {
				// The test is strict, so a text of exactly 2000 characters goes out as one entry
				// after the loop.
				while(text.length() > chunkLength ){
					Log.v("fastfix", text.substring(0,chunkLength));
					text= text.substring(chunkLength);
				}
				Log.v("fastfix", text);
			}
		}
	}

	public static void VLogD(String text) {
		if (FixConfig.DEBUG) {
			if (text != null) {
				while(text.length() > chunkLength ){
					Log.d("fastfix", text.substring(0,chunkLength));
					text= text.substring(chunkLength);
				}
				Log.d("fastfix", text);
			}
		}
	}

	public static void VLogI(String text) {
		if (FixConfig.DEBUG) {
			if (text != null) {
				while(text.length() > chunkLength ){
					Log.i("fastfix", text.substring(0,chunkLength));
					text= text.substring(chunkLength);
				}
				Log.i("fastfix", text);
			}
		}
	}

	public static void LogW(String text) {
		if (FixConfig.DEBUG) {
			if (text != null) {
				while(text.length() > chunkLength ){
					Log.w("fastfix", text.substring(0,chunkLength));
					text= text.substring(chunkLength);
				}
				Log.w("fastfix", text);
			}
		}
	}

	/**
	 * No DEBUG check, so errors are logged in every build.
	 */
	public static void LogE(String text) {
		if (text != null) {
			while(text.length() > chunkLength ){
				Log.e("fastfix", text.substring(0,chunkLength));
				text= text.substring(chunkLength);
			}
			Log.e("fastfix", text);
		}
	}

	/**
	 * Prefixes "result---" and splits at 400 characters; the last piece is marked "end---" and
	 * followed by its own length, not the total. A 900-character res becomes 909 characters: 400,
	 * 400, then end--- with 109 and size---109.
	 */
	public static void LogPrint(String res) {
		if (res != null) {
			if (FixConfig.DEBUG) {
				String result = new String("result---" + res);
				while (result.length() > 400) {
					Log.d("fastfix", result.substring(0, 400));
					result = result.substring(400);
				}
				Log.d("fastfix", "end---" + result);
				Log.d("fastfix", "size---" + result.length());
			}
		}
	}
	
	public static void VLogV(String tag,String text) {
		if (FixConfig.DEBUG) {
			if (text!= null) {
				while(text.length() > chunkLength ){
					Log.v(tag, text.substring(0,chunkLength));
					text= text.substring(chunkLength);
				}
				Log.v(tag, text);
			}
		}
	}

	public static void VLogD(String tag,String text) {
		if (FixConfig.DEBUG) {
			if (text != null) {
				while(text.length() > chunkLength ){
					Log.d(tag, text.substring(0,chunkLength));
					text= text.substring(chunkLength);
				}
				Log.d(tag, text);
			}
		}
	}

	public static void VLogI(String tag,String text) {
		if (FixConfig.DEBUG) {
			if (text != null) {
				while(text.length() > chunkLength ){
					Log.i(tag, text.substring(0,chunkLength));
					text= text.substring(chunkLength);
				}
				Log.i(tag, text);
			}
		}
	}

	public static void LogW(String tag,String text) {
		if (FixConfig.DEBUG) {
			if (text != null) {
				while(text.length() > chunkLength ){
					Log.w(tag, text.substring(0,chunkLength));
					text= text.substring(chunkLength);
				}
				Log.w(tag, text);
			}
		}
	}

	/**
	 * Same as the untagged LogE but under the caller's tag, also without a DEBUG check.
	 */
	public static void LogE(String tag,String text) {
		if (text != null) {
			while(text.length() > chunkLength ){
				Log.e(tag, text.substring(0,chunkLength));
				text= text.substring(chunkLength);
			}
			Log.e(tag, text);
		}
	}

	public static void LogPrint(String tag,String res) {
		if (res != null) {
			if (FixConfig.DEBUG) {
				String result = new String("result---" + res);
				while (result.length() > 400) {
					Log.d(tag, result.substring(0, 400));
					result = result.substring(400);
				}
				Log.d(tag, "end---" + result);
				Log.d(tag, "size---" + result.length());
			}
		}
	}
}
