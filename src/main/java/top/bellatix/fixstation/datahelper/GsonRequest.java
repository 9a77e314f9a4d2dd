/*
 * Sends a Volley POST and turns the reply body into an object of the given class.
 * parseNetworkResponse decodes the bytes with the charset named in the reply headers and parses
 * the JSON with the shared GsonHelper.gson. Volley then hands the result to deliverResponse, which
 * passes it to the listener; parse failures go to the error listener instead.
 */
package top.bellatix.fixstation.datahelper;

import java.io.UnsupportedEncodingException;
import java.util.Map;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.JsonSyntaxException;

import top.bellatix.fixstation.common.GsonHelper;
import top.bellatix.fixstation.datamodel.SYS_USER;

/**
 * A POST whose reply body is read by GsonHelper.gson into clazz; an empty body gives null.
 */
public class GsonRequest<T> extends Request<T> {
	private final Class<T> clazz;
	private final Response.Listener<T> mListener;

	public GsonRequest(String url, Class<T> clazz, Response.Listener<T> listener,
			Response.ErrorListener errorListener) {
		super(Method.POST, url, errorListener);
		this.clazz = clazz;
		this.mListener = listener;
	}

	@Override
	protected void deliverResponse(T response) {
		mListener.onResponse(response);
	}

	@Override
	protected Response<T> parseNetworkResponse(NetworkResponse response) {
		String parsed;
		try {
			parsed = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
		} catch (UnsupportedEncodingException e) {
			// Falls back to the platform's default charset when the charset named in the headers
			// is not supported.
			parsed = new String(response.data);
		}
		try {
			return Response.success(GsonHelper.gson.fromJson(parsed, clazz),
					HttpHeaderParser.parseCacheHeaders(response));
		} catch (JsonSyntaxException e) {
			// Malformed JSON becomes a ParseError, so the error listener gets it rather than the
			// listener.
			return Response.error(new ParseError(e));
		}
	}

	/**
	 * The same standard parameters as WSStringRequest: validToken and wrapFlag.
	 */
	protected Map<String, String> getBaseParam(SYS_USER user, String timeNow) {
		return WSStringRequest.baseParam(user, timeNow);
	}
}
