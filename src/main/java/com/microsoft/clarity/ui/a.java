package com.microsoft.clarity.ui;

/**
 * Route paths of the message pages: b the chat list; c_3 the URL of the business advisor page.
 */
public class a {
    public static final String b = "/message/conversations";
    public static final String c_3 = com.microsoft.clarity.aj.AppUriConfig.SCHEME + "://" + com.microsoft.clarity.aj.AppUriConfig.HOST + "/advisor/homepage";
}
