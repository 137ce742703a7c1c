package com.microsoft.clarity.z3;

/**
 * The URL a page was opened with, when the page's name carries it: a container page is named
 * "activity^^url" (see MonkeyLauncher); "" for any other page.
 */
public class RouteUtils {

    public static String getIntentUrl(String activityName) {
        if (activityName == null) {
            return "";
        }
        int index = activityName.indexOf("^^");
        String sub = index < 0 ? "" : activityName.substring(index + 2);
        return sub.contains("://") ? sub : "";
    }
}
