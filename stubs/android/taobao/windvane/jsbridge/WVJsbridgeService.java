// Stand-in for the WindVane web container SDK (android.taobao.windvane): the JS API checks the app registers.
package android.taobao.windvane.jsbridge;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class WVJsbridgeService {
    private static final List<WVJSAPIAuthCheck> PREPROCESSORS = new CopyOnWriteArrayList<>();
    private static final List<WVAsyncAuthCheck> ASYNC_PREPROCESSORS = new CopyOnWriteArrayList<>();

    public static void registerJsbridgePreprocessor(WVJSAPIAuthCheck check) {
        PREPROCESSORS.add(check);
    }

    public static List<WVJSAPIAuthCheck> getJSBridgePreprocessors() {
        return PREPROCESSORS;
    }

    public static List<WVAsyncAuthCheck> getJSBridgeayncPreprocessors() {
        return ASYNC_PREPROCESSORS;
    }
}
