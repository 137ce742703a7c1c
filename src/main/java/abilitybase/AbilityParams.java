package abilitybase;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/**
 * The parameters of one ability step, as the template gives them.
 */
public class AbilityParams {

    private final JSONObject params;

    public AbilityParams(JSONObject params) {
        this.params = params;
    }

    public JSONObject getParams() {
        return params;
    }

    public String getString(String key) {
        return params == null ? null : params.getString(key);
    }

    public Boolean getBoolean(String key) {
        return params == null ? null : params.getBoolean(key);
    }

    /** The number under a key; a missing one throws. */
    public int getInt(String key) {
        return params.getInteger(key);
    }

    public JSONObject getJSONObject(String key) {
        return params == null ? null : params.getJSONObject(key);
    }

    public JSONArray getJSONArray(String key) {
        return params == null ? null : params.getJSONArray(key);
    }
}
