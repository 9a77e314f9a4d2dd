/*
 * Runs one photo upload off the main thread and reports back through a Handler. doInBackground
 * builds the whole multipart body in memory, sends it with a fixed length and reads the reply
 * text. onPostExecute, on the UI thread, wraps that text in a Message. Every failure path returns
 * a string instead of throwing, so each completed task sends one message.
 */
package top.bellatix.fixstation.datahelper;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Handler;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Locale;
import java.util.UUID;

import top.bellatix.fixstation.common.Flog;

/**
 * Uploads one photo to UploadHandle.ashx: execute(url, tokenJson, column[, shopId[, questionId]]).
 * One multipart/form-data POST carries the text fields validToken, methodName, shopId and
 * questionId (an absent one is sent empty) and the photo as a JPEG in the file part "file". When
 * done, the handler gets a Message with the constructor's what and obj = the reply text: exactly
 * "Y" on success, a readable message otherwise (never null).
 */
public class PhotoUploadConnectionTask extends AsyncTask<String, Void, String> {
	/**
	 * Returned for missing arguments, exceptions and empty replies; a non-200 status appends the
	 * code, so 500 gives 上传失败(500).
	 */
	private static final String FAILED = "上传失败";
	private static final String LINE_END = "\r\n";

	private Handler handler;
	private int what;
	private Bitmap photo;

	/**
	 * The context is not needed for the upload itself.
	 */
	public PhotoUploadConnectionTask(Context context, Handler handler, int what, Bitmap photo) {
		this.handler = handler;
		this.what = what;
		this.photo = photo;
	}

	@Override
	protected String doInBackground(String... params) {
		// Positions 0 to 2 (URL, token, method name) are required; shopId and questionId may be
		// left off.
		if (params == null || params.length < 3) {
			return FAILED;
		}
		if (photo == null) {
			return "没有可上传的图片";
		}
		HttpURLConnection conn = null;
		try {
			ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
			// Quality 90 of 100; the encoded bytes stay in memory until the body is assembled.
			photo.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);

			// A random UUID with its hyphens removed makes the boundary unlikely to appear inside
			// the JPEG bytes, where it would cut the part short.
			String boundary = "----FixStation" + UUID.randomUUID().toString().replace("-", "");
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			writeField(body, boundary, "validToken", params[1]);
			writeField(body, boundary, "methodName", params[2]);
			writeField(body, boundary, "shopId", params.length > 3 ? params[3] : "");
			writeField(body, boundary, "questionId", params.length > 4 ? params[4] : "");
			body.write(("--" + boundary + LINE_END
					+ "Content-Disposition: form-data; name=\"file\"; filename=\"photo.jpg\"" + LINE_END
					+ "Content-Type: image/jpeg" + LINE_END + LINE_END).getBytes("UTF-8"));
			jpeg.writeTo(body);
			// The delimiter with two trailing hyphens marks the end of the multipart body, after
			// the file part's own line break.
			body.write((LINE_END + "--" + boundary + "--" + LINE_END).getBytes("UTF-8"));

			conn = (HttpURLConnection) new URL(params[0]).openConnection();
			conn.setDoOutput(true);
			conn.setDoInput(true);
			conn.setUseCaches(false);
			conn.setRequestMethod("POST");
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(30000);
			conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
			// The body size is known up front, so the request is streamed with a Content-Length
			// instead of being buffered or chunked by the connection.
			conn.setFixedLengthStreamingMode(body.size());
			OutputStream out = conn.getOutputStream();
			body.writeTo(out);
			out.flush();
			out.close();

			int code = conn.getResponseCode();
			if (code != HttpURLConnection.HTTP_OK) {
				return FAILED + "(" + code + ")";
			}
			String reply = readText(conn.getInputStream(), charsetOf(conn.getContentType()));
			// An OK status with an empty body is still reported as a failure, so the handler never
			// gets an empty string.
			return reply.length() == 0 ? FAILED : reply;
		} catch (Exception e) {
			Flog.LogE("PhotoUpload", e.toString());
			return FAILED;
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
	}

	@Override
	protected void onPostExecute(String result) {
		handler.sendMessage(handler.obtainMessage(what, result));
	}

	private static void writeField(ByteArrayOutputStream body, String boundary, String name, String value)
			throws IOException {
		body.write(("--" + boundary + LINE_END
				+ "Content-Disposition: form-data; name=\"" + name + "\"" + LINE_END
				+ "Content-Type: text/plain; charset=UTF-8" + LINE_END + LINE_END
				+ (value == null ? "" : value) + LINE_END).getBytes("UTF-8"));
	}

	/**
	 * Takes the charset parameter from a Content-Type value, case-insensitively and without
	 * quotes: text/html; Charset="gbk" gives gbk. A null header, or one with no charset, gives
	 * UTF-8.
	 */
	private static String charsetOf(String contentType) {
		if (contentType != null) {
			for (String param : contentType.split(";")) {
				param = param.trim();
				if (param.toLowerCase(Locale.US).startsWith("charset=")) {
					return param.substring("charset=".length()).replace("\"", "");
				}
			}
		}
		return "UTF-8";
	}

	private static String readText(InputStream in, String charset) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		int n;
		while ((n = in.read(buffer)) != -1) {
			bytes.write(buffer, 0, n);
		}
		in.close();
		return new String(bytes.toByteArray(), charset);
	}
}
