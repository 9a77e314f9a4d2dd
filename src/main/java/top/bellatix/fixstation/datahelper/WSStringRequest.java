/*
 * Volley request that posts to a web service endpoint and hands the response body back as a
 * string. The constructors build the full URL, default to POST when no method is given, and fix a
 * 5-second timeout with no retries. Volley calls parseNetworkResponse to decode the body and then
 * deliverResponse with the result. The static, package-visible baseParam builds the
 * validToken/wrapFlag parameter map.
 */
package top.bellatix.fixstation.datahelper;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import top.bellatix.fixstation.common.GsonHelper;
import top.bellatix.fixstation.common.TokenGenerate;
import top.bellatix.fixstation.datamodel.SYS_USER;
import top.bellatix.fixstation.datamodel.USER_TOKEN;

public class WSStringRequest extends Request<String> {
    private final Response.Listener<String> mListener;

    /**
     * @param method        请求类型
     * @param asmxUrl       服务接口的URL地址
     * @param functionName  调用函数
     * @param listener      正确响应监听器
     * @param errorListener 错误响应监听器
     */
    public WSStringRequest(int method, String asmxUrl, String functionName, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        // The function name is appended with no separator, so asmxUrl must already end in "/" (for
        // example "Service.asmx/" + "GetList" gives "Service.asmx/GetList").
        this(method, asmxUrl + functionName, listener, errorListener);
    }

    /**
     * @param method        请求类型
     * @param url           url地址-已经包含函数名
     * @param listener      正确响应监听器
     * @param errorListener 错误响应监听器
     */

    public WSStringRequest(int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        mListener = listener;
        // 超时5秒，不重试
        DefaultRetryPolicy retryPolicy = new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(5),
                -1,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        // With a retry count of -1, Volley's first retry check finds no attempt left, so any
        // failure reaches errorListener after the single 5-second attempt.
        setRetryPolicy(retryPolicy);
    }

    /**
     * @param asmxUrl       服务接口的URL地址
     * @param functionName  调用函数
     * @param listener      正确响应监听器
     * @param errorListener 错误响应监听器
     */
    public WSStringRequest(String asmxUrl, String functionName, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        this(Method.POST, asmxUrl + functionName, listener, errorListener);
    }

    public WSStringRequest(String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        this(Method.POST, url, listener, errorListener);
    }

    /**
     * 请求成功执行结果函数
     */

    @Override
    protected void deliverResponse(String response) {
        // The listener receives the string built by parseNetworkResponse; a null listener would
        // throw here.
        mListener.onResponse(response);
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        String parsed;
        try {
            // The charset comes from the Content-Type header, and Volley uses ISO-8859-1 when the
            // header names none.
            parsed = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
        } catch (UnsupportedEncodingException e) {
            // A charset name the platform does not know falls back to the platform default
            // charset.
            parsed = new String(response.data);
        }
        return Response.success(parsed, HttpHeaderParser.parseCacheHeaders(response));
    }

    /**
     * 构造一个标准参数对象
     *
     * @return 包含 validToken 和 wrapFlag 的参数表
     */
    protected Map<String, String> getBaseParam(SYS_USER user, String timeNow) {
        return baseParam(user, timeNow);
    }

    /**
     * getBaseParam of every request class (GsonRequest too)
     */
    static Map<String, String> baseParam(SYS_USER user, String timeNow) {
        Map<String, String> param = new HashMap<String, String>();

        if (user == null) {
            // Without a user the token is an empty string, but both keys are still present, so the
            // map has the same shape either way.
            param.put("validToken", "");
            param.put("wrapFlag", "false");
        } else {
            // The token digests the password, a "|" and timeNow, so the same password with a
            // different timeNow gives a different token; timeNow is also sent as VALID_TIME.
            String token = TokenGenerate.md5Generater(user.getPASSWORD() + "|" + timeNow);
            USER_TOKEN ut = new USER_TOKEN();
            ut.setUSER_ID(user.getUSER_ID());
            ut.setMOBILE_NO(user.getMOBILE_NO());
            ut.setVALID_TOKEN(token);
            ut.setVALID_TIME(timeNow);
            // The whole USER_TOKEN is serialized with the shared Gson instance, so validToken
            // holds a JSON object, not the bare hash.
            param.put("validToken", GsonHelper.gson.toJson(ut));
            param.put("wrapFlag", "false");
        }
        return param;
    }

}
