package com.microsoft.clarity.sb;

/**
 * An event a web page sends to the app's container bus: its type ("fire_event",
 * "add_event_listener"), the page's event name (b) and its parameter (c).
 */
public class e {
    public final String a;
    public final String b;
    public String c;

    public e(String type, String name) {
        this.a = type;
        this.b = name;
    }
}
