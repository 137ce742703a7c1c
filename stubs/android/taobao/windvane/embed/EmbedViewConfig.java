// Stand-in for the WindVane web container SDK (android.taobao.windvane): what a page gives an embedded
// native view, its <param> names and values.
package android.taobao.windvane.embed;

import java.util.HashMap;

public class EmbedViewConfig {
    public HashMap<String, String> mObjectParam = new HashMap<>();
}
