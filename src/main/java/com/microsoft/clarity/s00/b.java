package com.microsoft.clarity.s00;

import org.json.JSONObject;

/** A failed submit or save of a listing: the server's message (c) and its data block (a_5). */
public class b {
    public String c;
    public JSONObject a_5;

    public b(String message, JSONObject data) {
        this.c = message;
        this.a_5 = data;
    }
}
