package com.microsoft.clarity.ad;

/** An event handed to a bundle (IBundle.onEvent): its type and its data. */
public class b {
    public final int type;
    public final Object data;

    public b(int type, Object data) {
        this.type = type;
        this.data = data;
    }
}
