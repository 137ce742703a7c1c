package com.microsoft.clarity.ui;

/**
 * Route paths of the message pages: b the chat list.
 */
public class a {
    public static final String b = "/message/conversations";
}
