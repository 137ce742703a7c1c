package deeplink;

import android.net.Uri;

/**
 * Keeps the deep link the app was opened with until the page it asks for can open (after login).
 */
public class DeepLinkManager {

    private static final DeepLinkManager INSTANCE = new DeepLinkManager();
    private Uri pending;

    public static DeepLinkManager getInstance() {
        return INSTANCE;
    }

    public void handleUri(Uri uri) {
        pending = uri;
    }

    public Uri getPending() {
        return pending;
    }

    public void clearPending() {
        pending = null;
    }
}
