/*
 * Wraps org.json parsing and puts so that callers never handle its exceptions. Bad input gives a
 * new empty value, and a rejected put is dropped with no signal.
 */
package net.garrimex.core.net.json;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// Text that is not the asked-for JSON type gives an empty one
public final class JsonHelper {

    public static JSONObject getJsonObject() {
        return new JSONObject();
    }

    public static JSONObject getJsonObject(String json) {
        try {
            return new JSONObject(json);
        } catch (Exception e) {
            return new JSONObject();
        }
    }

    public static JSONArray getJsonArray(String json) {
        try {
            return new JSONArray(json);
        } catch (Exception e) {
            return new JSONArray();
        }
    }

    /**
     * A put that org.json rejects, such as a NaN number, leaves the object as it was.
     */
    public static void put(JSONObject jsonObject, String key, Object value) {
        try {
            jsonObject.put(key, value);
        } catch (JSONException ignored) {
        }
    }
}
