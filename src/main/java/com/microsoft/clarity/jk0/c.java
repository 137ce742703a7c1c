package com.microsoft.clarity.jk0;

/** A mini-app page's config (its page.json): the width the page is designed for (b), 0 when it names none. */
public class c {
    public int a;

    public int b() {
        return a;
    }
}
