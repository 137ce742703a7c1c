package navigation;

/** Pages the app opens by link. */
public class NavigationUrls {
    public static final String HELP_CENTER = "https://sellercenter.example/seller/helpcenter";

    public static String getHelpCenterUrl() {
        return HELP_CENTER;
    }
}
