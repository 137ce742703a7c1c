package com.microsoft.clarity.fd;

/** The QAP pages' resource loading: it knows the plugin whose page is in front, whose resources its pages ask for. */
public class a {
    private static final a INSTANCE = new a();
    private String appKey;

    public static a j() {
        return INSTANCE;
    }

    public void n(String appKey) {
        this.appKey = appKey;
    }

    /** Whether the app sends a page's request itself: no, the web view loads it. */
    public boolean q(com.uc.webview.export.internal.interfaces.IRequest request) {
        return false;
    }

    /** Whether a resource of this kind that the plugin's package lacks is fetched by the resource adapter (a remote switch, off here: the web view fetches it). */
    public static boolean m(String extension) {
        return false;
    }
}
