package debugpanel;

import android.content.Context;

import com.global.seller.center.middleware.core.nav.Dragon;
import com.global.seller.center.middleware.core.nav.NavUri;

/** Opens the developer menu ("/me/debug"). */
public class DebugPanel {

    public static void show(Context context) {
        Dragon.navigation(context, NavUri.get().scheme(com.microsoft.clarity.aj.AppUriConfig.getScheme()).host(com.microsoft.clarity.aj.AppUriConfig.getHost()).path("/me/debug")).start();
    }
}
