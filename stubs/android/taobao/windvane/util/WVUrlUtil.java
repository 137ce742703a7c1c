// Stand-in for the WindVane web container SDK (android.taobao.windvane): URL helpers.
package android.taobao.windvane.util;

public class WVUrlUtil {
    /** A URL rather than a title: a page without its own title shows its address. */
    public static boolean isCommonUrl(String text) {
        return text != null && (text.startsWith("http://") || text.startsWith("https://") || text.startsWith("file:") || text.startsWith("about:"));
    }
}
