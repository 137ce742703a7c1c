package links;

import com.taobao.orange.OrangeConfig;

/** Web pages the me menus open, from the remote config ("me_config"). */
public class NavigationUrls {

    public static String getUniversityUrl() {
        return OrangeConfig.getInstance().getConfig("me_config", "university_url", "");
    }

    public static String getHelpCenterUrl() {
        return OrangeConfig.getInstance().getConfig("me_config", "help_center_url", "");
    }
}
