/*
 * Counterpart of the plain base activity for screens that host support-library fragments. onCreate
 * sets up the application context, a Handler feeding handleMessage, and a Volley queue, then calls
 * init and registers with ActivityCollector; onDestroy unregisters. A background thread can fetch
 * the server time, store it and post a caller-supplied code back to the main thread. getToken
 * builds an MD5 token from that time and the login user's mobile number, and network failures show
 * a toast and close any progress dialog.
 */
package top.bellatix.fixstation;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.widget.Toast;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Date;

import top.bellatix.fixstation.app.ActivityCollector;
import top.bellatix.fixstation.app.AppContext;
import top.bellatix.fixstation.common.DateHelper;
import top.bellatix.fixstation.common.TokenGenerate;
import top.bellatix.fixstation.customview.CustomProgressDialog;

public abstract class BaseFragmentActivity extends FragmentActivity implements
		Handler.Callback {

	protected AppContext appContext;
	/**
	 * Request codes passed to getCurrentTime must differ from 404, or a successful reply would be
	 * handled as a failure.
	 */
	protected final int NET_FAILED_FLAG = 404;
	protected RequestQueue mQueue;
	/**
	 * Private, so subclasses see its work only through handleMessage callbacks.
	 */
	private Handler handler;

	protected CustomProgressDialog progressDialog = null;
	protected java.util.Date BeijinTime = new java.util.Date();
	protected String bjTimeString = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		appContext = (AppContext) getApplicationContext();
		handler = new Handler(this);
		mQueue = Volley.newRequestQueue(BaseFragmentActivity.this);
		// init runs before registration, with the context, handler and queue already set.
		init();
		ActivityCollector.addActivity(this);
	}

	protected void startProgressDialog(String message) {
		// Created lazily; the message below is applied whether the dialog is new or reused.
		if (progressDialog == null) {
			progressDialog = CustomProgressDialog.createDialog(this);
		}
		progressDialog.setMessage(message);
		progressDialog.show();
	}

	protected void startProgressDialog() {
		if (progressDialog == null) {
			// Default text only on creation; a reused dialog shows its earlier message.
			progressDialog = CustomProgressDialog.createDialog(this);
			progressDialog.setMessage("加载中...");
		}
		progressDialog.show();
	}

	protected void stopProgressDialog() {
		if (progressDialog != null) {
			progressDialog.dismiss();
			// Dropping the reference means the next start builds a new dialog.
			progressDialog = null;
		}
	}

	@Override
	protected void onDestroy() {
		ActivityCollector.removeActivity(this);
		super.onDestroy();
	}

	abstract void init();

	@Override
	public boolean handleMessage(Message msg) {
		switch (msg.what) {
		case NET_FAILED_FLAG:
			Toast.makeText(this, "网络访问故障", Toast.LENGTH_SHORT).show();
			stopProgressDialog();
			break;
		default:
			break;
		}
		return false;
	}

	class MyRunnable implements Runnable {
		private int requestCode;

		public MyRunnable(int requestCode) {
			this.requestCode = requestCode;
		}

		/**
		 * Executes on its own thread; the fields it writes are read later on the main thread after
		 * the posted message.
		 */
		public void run() {
			try {

				URL url = new URL(
						"http://203.0.113.10/FastFix/SecurityService.asmx/GetServerTime");
				String content = "wrapFlag=false";
				byte[] requestStringBytes = content.getBytes("UTF-8");

				HttpURLConnection httpConn = (HttpURLConnection) url
						.openConnection();
				httpConn.setDoOutput(true); // 使用 URL 连接进行输出
				httpConn.setDoInput(true); // 使用 URL 连接进行输入
				httpConn.setUseCaches(false); // 忽略缓存
				httpConn.setRequestProperty("Charsert", "UTF-8");
				httpConn.setRequestMethod("GET"); // 设置URL请求方法
				// Both timeouts are 3000 ms, and expiry surfaces as an IOException handled below.
				httpConn.setConnectTimeout(3000);// 设置超时时间
				httpConn.setReadTimeout(3000);
				// 设置请求属性
				httpConn.setRequestProperty("Content-Length",
						String.valueOf(requestStringBytes.length));
				httpConn.setRequestProperty("Content-Type",
						"application/x-www-form-urlencoded");
				// 建立输出流，并写入数据
				OutputStream outputStream = httpConn.getOutputStream();
				DataOutputStream dos = new DataOutputStream(outputStream);
				dos.write(requestStringBytes);
				dos.flush();
				dos.close();

				// 建立输入流，读取服务器时间
				int responseCode = httpConn.getResponseCode();
				if (responseCode == HttpURLConnection.HTTP_OK) {
					StringBuffer sb = new StringBuffer();
					InputStream inputstream = httpConn.getInputStream();
					InputStreamReader reader = new InputStreamReader(
							inputstream, "UTF-8");
					BufferedReader responseReader = new BufferedReader(reader);
					String readLine = null;

					while ((readLine = responseReader.readLine()) != null) {
						sb.append(readLine);
					}
					responseReader.close();
					// Date(String) parses the joined body. A parse failure is an
					// IllegalArgumentException, caught by the generic handler, which only logs and
					// posts nothing.
					BeijinTime = new Date(sb.toString());
					bjTimeString = DateHelper.toTokenDateTimeString(BeijinTime);
					handler.sendEmptyMessage(requestCode);
				} else {
					handler.sendEmptyMessage(NET_FAILED_FLAG);
				}
			} catch (IOException e) {
				handler.sendEmptyMessage(NET_FAILED_FLAG);
			} catch (Exception e) {
				Log.e(this.getClass().getName(), e.getMessage());
			}
		}

	}

	/**
	 * Returns at once. The result arrives later as a message whose what equals requestCode, or as
	 * NET_FAILED_FLAG on a non-200 status or an IOException.
	 */
	public final void getCurrentTime(int requestCode) {
		getBeijinTime(requestCode);
	}

	private void getBeijinTime(int requestCode) {
		MyRunnable r = new MyRunnable(requestCode);
		new Thread(r).start();
	}

	protected final String getToken() {
		String datesString = DateHelper.toTokenDateTimeString(BeijinTime);
		// Throws if no user has logged in, since getLoginUser's result is dereferenced directly.
		String mobileNumber = appContext.getLoginUser().getMOBILE_NO();
		String token = TokenGenerate.md5Generater(datesString + "|"
				+ mobileNumber);
		return token;
	}

}
