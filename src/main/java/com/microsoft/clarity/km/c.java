package com.microsoft.clarity.km;

/** An event of the store's profile on the event bus, told apart by its type. */
public class c {
    public final int a;

    public c(int type) {
        this.a = type;
    }
}
