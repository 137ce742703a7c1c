// Stand-in for the WindVane web container SDK (android.taobao.windvane): URL helpers.
package android.taobao.windvane.util;

import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

public class WVUrlUtil {
    /** A URL rather than a title: a page without its own title shows its address. */
    public static boolean isCommonUrl(String text) {
        return text != null && (text.startsWith("http://") || text.startsWith("https://") || text.startsWith("file:") || text.startsWith("about:"));
    }

    /** The query parameters of a URL, by name. */
    public static Map<String, String> getParamMap(String url) {
        Map<String, String> params = new HashMap<>();
        if (url == null) {
            return params;
        }
        Uri uri = Uri.parse(url);
        for (String name : uri.getQueryParameterNames()) {
            params.put(name, uri.getQueryParameter(name));
        }
        return params;
    }
}
