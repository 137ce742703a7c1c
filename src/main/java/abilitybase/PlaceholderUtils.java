package abilitybase;

import com.alibaba.fastjson.JSONObject;

/**
 * The result of an ability step, with the data it hands on.
 */
public class PlaceholderUtils {

    private final JSONObject data;

    public PlaceholderUtils(JSONObject data) {
        this.data = data;
    }

    public JSONObject getData() {
        return data;
    }
}
