package routes;

import com.global.seller.center.middleware.core.nav.NavUri;
import com.microsoft.clarity.aj.AppUriConfig;

/** The routes of the general-information entries. */
public class NavigationRoutes {

    private static String route(String path) {
        return NavUri.get().scheme(AppUriConfig.getScheme()).host(AppUriConfig.getHost()).path(path).build().toString();
    }

    public static String sellerAccount() {
        return route("/profile/seller_account");
    }

    public static String businessInfo() {
        return route("/profile/business_info");
    }

    public static String bankAccount() {
        return route("/profile/bank_account");
    }

    public static String customerCare() {
        return route("/profile/customer_care");
    }

    public static String shipping() {
        return route("/sellerAccount/shipping");
    }

    public static String holidayMode() {
        return route("/sellerAccount/holidayMode");
    }
}
