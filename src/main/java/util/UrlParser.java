package util;

import android.net.Uri;
import android.text.TextUtils;

/** Reads the parts of a page link that permissions are keyed by. */
public class UrlParser {
    /** The link's path without its leading slash, e.g. "order/list" for "scheme://host/order/list?x=1". */
    public static String getPathKey(String linkUrl) {
        if (TextUtils.isEmpty(linkUrl)) {
            return null;
        }
        String path = Uri.parse(linkUrl).getPath();
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        return path.startsWith("/") ? path.substring(1) : path;
    }
}
