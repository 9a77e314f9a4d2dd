/*
 * Static helpers that read RESULT as text, empty when absent, and turn a JSON object into a
 * string.
 */
package top.bellatix.fixstation.dataparser;

import org.json.JSONObject;

public class CommonParser {
    public static String getJsonResultString(JSONObject jsonObject) {
        return jsonObject.optString("RESULT");
    }

    public static String json2String(JSONObject json) {
        return json.toString();
    }


}
