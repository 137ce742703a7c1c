package uccore;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Warms the UC web core and keeps the URLs to fetch ahead. The core is used only when
 * WVCore.isUCSupport(), which this build's stand-in never is, so the URLs are only kept.
 */
public class UcCoreWarmer {
    private static final UcCoreWarmer INSTANCE = new UcCoreWarmer();
    private final Set<String> prefetched = new LinkedHashSet<>();
    private boolean warm;

    public static UcCoreWarmer getInstance() {
        return INSTANCE;
    }

    public synchronized void prefetch(String url) {
        prefetched.add(url);
    }

    public synchronized void warmUp() {
        warm = true;
    }
}
