package mtopsdk.mtop.util;

import org.json.JSONObject;

import java.util.Map;

/** Stand-in for the mtop SDK's helper that turns request params into the data string. */
public class ReflectUtil {

    public static String convertMapToDataStr(Map<?, ?> params) {
        JSONObject data = new JSONObject();
        if (params != null) {
            for (Map.Entry<?, ?> entry : params.entrySet()) {
                if (entry.getKey() != null && entry.getValue() != null) {
                    try {
                        data.put(String.valueOf(entry.getKey()), String.valueOf(entry.getValue()));
                    } catch (Exception ignored) {
                    }
                }
            }
        }
        return data.toString();
    }
}
