package com.microsoft.clarity.yd;

/** URL checks of the containers. */
public class i {
    /** A web page (http or https), which the web container opens. */
    public static boolean a(String url) {
        return url != null && (url.startsWith("http://") || url.startsWith("https://"));
    }
}
