/*
 * Control runs from checkUpdate to showNoticeDialog on the main thread, then to startDownload.
 * startDownload shows a progress dialog and runs download on a new thread, whose result is posted
 * back to mainHandler. There the dialog is dismissed and either installApk runs or a failure toast
 * appears. The cancelled flag is written by the cancel button on the main thread and read by the
 * download thread, which is why it is volatile. Progress is also posted to mainHandler, because
 * only the main thread may touch the dialog.
 */
package top.bellatix.fixstation.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import top.bellatix.fixstation.datahelper.GsonRequest;
import top.bellatix.fixstation.datamodel.SYS_VERSION;

/**
 * Asks the version service for the current release and, when its VERSION_ID differs from the
 * app's versionName (ignoring case), offers to download DOWNLOAD_LINK and then starts the
 * installer on the downloaded apk. The automatic check says nothing when the app is up to date or
 * the service cannot be reached; the manual one says so.
 */
public class UpdateManager {
	private static final String CHECK_URL = "http://203.0.113.10/FastFix/VersionService.asmx/CheckAppVersion";
	private static final String APK_TYPE = "application/vnd.android.package-archive";

	private Context mContext;
	/**
	 * These defaults apply when the package lookup fails: versionCode 1 and a null versionName,
	 * with which no update is ever offered.
	 */
	private int versionCode = 1;
	private String versionName = null;
	/**
	 * A handler on the main thread that receives the download thread's progress and final result.
	 */
	private Handler mainHandler = new Handler(Looper.getMainLooper());
	private ProgressDialog downloadDialog;
	/**
	 * Set by the cancel button and read both by the download loop and by the result runnable.
	 */
	private volatile boolean cancelled = false;

	public UpdateManager(Context context) {
		this.mContext = context;
		try {
			PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			versionCode = pi.versionCode;
			versionName = pi.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
	}

	/**
	 * The automatic check: a dialog only when there is a new version.
	 */
	public void checkUpdate() {
		checkUpdate(false);
	}

	/**
	 * @param manual true when the user asked: then "已是最新版本" or "检查更新失败" is shown too.
	 */
	public void checkUpdate(final boolean manual) {
		// Volley delivers both listeners on the main thread, so dialogs and toasts can be shown
		// from them directly.
		GsonRequest<SYS_VERSION> request = new GsonRequest<SYS_VERSION>(CHECK_URL, SYS_VERSION.class,
				new Response.Listener<SYS_VERSION>() {
					@Override
					public void onResponse(SYS_VERSION response) {
						// Example: an installed "1.2" against a reply of "1.3" offers the update,
						// while "1.3" against "1.3" or an empty VERSION_ID does not.
						if (response != null && !StringHelper.isEmpty(response.getVERSION_ID())
								&& versionName != null && !versionName.equalsIgnoreCase(response.getVERSION_ID())) {
							showNoticeDialog(response);
						} else if (manual) {
							Toast.makeText(mContext, "已是最新版本", Toast.LENGTH_SHORT).show();
						}
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						error.printStackTrace();
						if (manual) {
							Toast.makeText(mContext, "检查更新失败", Toast.LENGTH_SHORT).show();
						}
					}
				}) {
			@Override
			protected Map<String, String> getParams() throws AuthFailureError {
				Map<String, String> params = new HashMap<String, String>();
				params.put("appId", "top.bellatix.fixstation");
				params.put("appVersionCode", String.valueOf(versionCode));
				// String.valueOf sends "null" when the version name could not be read.
				params.put("appVersion", String.valueOf(versionName));
				params.put("platForm", "Android");
				params.put("wrapFlag", "false");
				return params;
			}
		};
		// A new request queue is created for each check.
		Volley.newRequestQueue(mContext).add(request);
	}

	/** A window cannot be shown for an activity that is going away. */
	private boolean canShowWindow() {
		// A context that is not an activity always passes.
		return !(mContext instanceof Activity) || !((Activity) mContext).isFinishing();
	}

	private void showNoticeDialog(final SYS_VERSION release) {
		if (!canShowWindow()) {
			return;
		}
		new AlertDialog.Builder(mContext)
				.setTitle("发现新版本" + release.getVERSION_ID())
				.setMessage(StringHelper.convertNull(release.getVERSION_DESC()))
				.setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						startDownload(release.getDOWNLOAD_LINK());
					}
				})
				.setNegativeButton("以后再说", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				})
				.show();
	}

	private void startDownload(final String link) {
		if (StringHelper.isEmpty(link)) {
			Toast.makeText(mContext, "下载失败", Toast.LENGTH_SHORT).show();
			return;
		}
		// App-specific external storage is used, falling back to the internal cache directory when
		// getExternalFilesDir returns null.
		File dir = mContext.getExternalFilesDir(null);
		if (dir == null) {
			dir = mContext.getCacheDir();
		}
		// Example: a link ending in /app-2.apk is saved as app-2.apk, and a link with no path
		// segment is saved as fixstation.apk. An existing file of that name is overwritten.
		String name = Uri.parse(link).getLastPathSegment();
		final File apk = new File(dir, StringHelper.isEmpty(name) ? "fixstation.apk" : name);

		// The flag is reset before each download, so a cancel from an earlier one does not stop
		// this one.
		cancelled = false;
		downloadDialog = new ProgressDialog(mContext);
		downloadDialog.setTitle("正在下载新版本");
		downloadDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		downloadDialog.setMax(100);
		// Back and outside touches do nothing, so only the 取消 button stops the download, by
		// setting cancelled.
		downloadDialog.setCancelable(false);
		downloadDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "取消", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				cancelled = true;
				dialog.dismiss();
			}
		});
		downloadDialog.show();

		new Thread(new Runnable() {
			@Override
			public void run() {
				final boolean done = download(link, apk);
				mainHandler.post(new Runnable() {
					@Override
					public void run() {
						// After a cancel the dialog is already dismissed, which is why isShowing
						// is checked first.
						if (downloadDialog.isShowing()) {
							downloadDialog.dismiss();
						}
						// A cancelled download ends silently, with no failure toast.
						if (cancelled) {
							return;
						}
						if (done) {
							installApk(apk);
						} else {
							Toast.makeText(mContext, "下载失败", Toast.LENGTH_SHORT).show();
						}
					}
				});
			}
		}).start();
	}

	/**
	 * Writes the file at link to apk, reporting the percentage to the progress dialog. A failed or
	 * cancelled download leaves no file behind.
	 */
	private boolean download(String link, File apk) {
		HttpURLConnection conn = null;
		try {
			conn = (HttpURLConnection) new URL(link).openConnection();
			// The connection gets 10 s to connect and 30 s per read. A timeout throws and ends in
			// the catch below.
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(30000);
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				return false;
			}
			// This is -1 when the server sends no length, and then the progress bar is never
			// updated.
			final int length = conn.getContentLength();
			InputStream in = conn.getInputStream();
			OutputStream out = new FileOutputStream(apk);
			try {
				byte[] buffer = new byte[8192];
				long count = 0;
				int lastPercent = -1;
				int n;
				// cancelled is checked before each read, so a cancel takes effect within one more
				// 8 KB buffer.
				while (!cancelled && (n = in.read(buffer)) != -1) {
					out.write(buffer, 0, n);
					count += n;
					if (length > 0) {
						// Example: 1,500,000 of 6,000,000 bytes gives 25. Only a changed
						// percentage is posted, so at most 101 updates reach the main thread, and
						// count is a long so count * 100 cannot overflow.
						final int percent = (int) (count * 100 / length);
						if (percent != lastPercent) {
							lastPercent = percent;
							mainHandler.post(new Runnable() {
								@Override
								public void run() {
									downloadDialog.setProgress(percent);
								}
							});
						}
					}
				}
			} finally {
				// Both streams are closed even when a write fails, and the exception then reaches
				// the catch, which deletes the partial file.
				out.close();
				in.close();
			}
			if (cancelled) {
				apk.delete();
				return false;
			}
			return true;
		} catch (Exception e) {
			Flog.LogE("UpdateManager", e.toString());
			apk.delete();
			return false;
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
	}

	private void installApk(File apk) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(apk), APK_TYPE);
		// NEW_TASK is needed when mContext is not an activity.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		try {
			mContext.startActivity(intent);
		} catch (ActivityNotFoundException e) {
			Toast.makeText(mContext, "无法安装新版本", Toast.LENGTH_SHORT).show();
		}
	}
}
