/*
 * Defines the JSON conversion contract that each entity parser implements. The two string helpers
 * build on toJsonObject and toJsonArray, so subclasses supply only the four conversions.
 */
package top.bellatix.fixstation.dataparser;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class BasicPaser<T> {
    public abstract T FromJSON(JSONObject jsonObject);

    public abstract List<T> FromJSON(JSONArray jsonArray);

    public abstract JSONObject toJsonObject(T object);

    public abstract JSONArray toJsonArray(List<T> list);

    public String getJsonString(T object) {
        return toJsonObject(object).toString();
    }

    public String getJsonArrayString(List<T> list) {
        return toJsonArray(list).toString();
    }
}
