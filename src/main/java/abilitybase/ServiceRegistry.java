package abilitybase;

import com.alibaba.fastjson.JSONObject;

/**
 * The finished result of an ability step.
 */
public class ServiceRegistry extends PlaceholderUtils {

    public ServiceRegistry(JSONObject data) {
        super(data);
    }
}
