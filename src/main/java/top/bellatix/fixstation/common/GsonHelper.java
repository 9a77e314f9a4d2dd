package top.bellatix.fixstation.common;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * The one Gson of the app: keys are the Java field names as written, null fields are left out.
 */
public class GsonHelper {
	public static Gson gson = new GsonBuilder().disableHtmlEscaping().create();
}
