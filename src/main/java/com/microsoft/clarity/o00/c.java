package com.microsoft.clarity.o00;

/**
 * One page of the product advisor's welcome pager: its picture, title and subtitle, as resource
 * ids.
 */
public class c {
    public final int a;
    public final int b;
    public final int c;

    public c(int image, int title, int subtitle) {
        this.a = image;
        this.b = title;
        this.c = subtitle;
    }
}
