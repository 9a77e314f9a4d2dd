/*
 * Fetches the server time over HTTP on a worker thread and reports back through a Handler, for
 * fragments that make signed requests. A subclass calls getCurrentTime with its own request code.
 * On success, BeijinTime and bjTimeString are updated first and then a message with that code is
 * posted. On failure, NET_FAILED_FLAG is posted instead, and handleMessage shows a toast for it.
 * getToken hashes whatever BeijinTime holds, so it reflects server time only after a successful
 * fetch.
 */
package top.bellatix.fixstation;

import android.os.Bundle;
import android.os.Handler;
import android.os.Handler.Callback;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.widget.Toast;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Date;

import top.bellatix.fixstation.app.AppContext;
import top.bellatix.fixstation.common.DateHelper;
import top.bellatix.fixstation.common.TokenGenerate;

/**
 * Implements Handler.Callback so that the Handler built with this in onCreate delivers every
 * message to handleMessage.
 */
public abstract class BaseNetFragment extends Fragment implements Callback {
	protected AppContext appContext;
	// 网络异常
	protected final int NET_FAILED_FLAG = 404;
	// 北京时间
	protected Date BeijinTime = new Date();
	/**
	 * Stays empty until the first successful time fetch, so subclasses should read it only after
	 * their request code comes back.
	 */
	protected String bjTimeString = "";
	protected Gson mGson = new Gson();
	protected RequestQueue mQueue;
	/**
	 * Created in onCreate, so it is bound to the main thread's Looper and messages sent from the
	 * worker thread are handled on the UI thread.
	 */
	private Handler handler;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The cast needs the application object to be an AppContext; any other Application class
		// throws ClassCastException here.
		appContext = (AppContext) this.getActivity().getApplicationContext();
		handler = new Handler(this);
		mQueue = Volley.newRequestQueue(this.getActivity());
		// Runs after handler and mQueue are set, so subclass init code can already start requests.
		init();
	}

	abstract void init();

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public boolean handleMessage(Message msg) {
		switch (msg.what) {
		case NET_FAILED_FLAG:
			Toast.makeText(this.getActivity(), "网络访问故障", Toast.LENGTH_SHORT).show();
			break;
		default:
			break;
		}
		// Returning false does not consume the message, so the Handler's own handleMessage still
		// runs; subclasses that call super also get the failure toast.
		return false;
	}

	public final void getCurrentTime(int requestCode) {
		this.getBeijinTime(requestCode);
	}

	// 获取北京时间
	private void getBeijinTime(int requestCode) {
		// Each call starts a new thread, and calls are never merged; the network access has to
		// stay off the main thread.
		new Thread(new MyRunnable(requestCode)).start();
	}

	class MyRunnable implements Runnable {
		private int requestCode;
		public MyRunnable(int requestCode) {
			this.requestCode = requestCode;
		}
		@Override
		public void run() {
			try {
				// URL对象
				URL url = new URL(
						"http://203.0.113.10/FastFix/SecurityService.asmx/GetServerTime");
				String content = "wrapFlag=false";
				byte[] requestStringBytes = content.getBytes("UTF-8");
				HttpURLConnection httpConn = (HttpURLConnection) url
						.openConnection();
				httpConn.setDoOutput(true);
				httpConn.setDoInput(true);
				httpConn.setUseCaches(false);
				httpConn.setRequestProperty("Charsert", "UTF-8");
				httpConn.setRequestMethod("GET");
				// A 3000 ms connect or read timeout throws an IOException, which the catch below
				// turns into NET_FAILED_FLAG.
				httpConn.setConnectTimeout(3000);
				httpConn.setReadTimeout(3000);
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
				// 获得响应状态
				int resultCode = httpConn.getResponseCode();
				if (HttpURLConnection.HTTP_OK == resultCode) {
					StringBuffer sb = new StringBuffer();
					String readLine = new String();
					InputStream inputstream = httpConn.getInputStream();
					InputStreamReader reader = new InputStreamReader(
							inputstream, "UTF-8");
					BufferedReader responseReader = new BufferedReader(reader);
					// Lines are joined without separators, so the whole body must be one date
					// string.
					while ((readLine = responseReader.readLine()) != null) {
						sb.append(readLine);
					}
					responseReader.close();
					// The body is parsed with the Date(String) constructor. A string it cannot
					// parse throws IllegalArgumentException, which reaches the generic catch: the
					// error is only logged and no message is posted.
					BeijinTime = new Date(sb.toString());
					bjTimeString = DateHelper.toTokenDateTimeString(BeijinTime);
					// Posted only after both time fields are set, so the receiver of requestCode
					// sees the new values.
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

	// 生成口令
	protected final String getToken() {
		// If no fetch has succeeded yet, BeijinTime still holds the local time from when the
		// fragment was constructed.
		String datesString = DateHelper.toTokenDateTimeString(BeijinTime);
		String mobileNumber = appContext.getLoginUser().getMOBILE_NO();
		// The hash input is the formatted time and the mobile number joined by "|", for example
		// "<time>|<mobile>".
		String tokenString = TokenGenerate.md5Generater(datesString + "|"
				+ mobileNumber);
		return tokenString;
	}

}
