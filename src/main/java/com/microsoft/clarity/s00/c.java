package com.microsoft.clarity.s00;

import java.util.ArrayList;

/** What a category tab showed: the search text (a) and the list on screen (b). */
public class c<T> {
    private final String keyword;
    private final ArrayList<T> list;

    public c(String keyword, ArrayList<T> list) {
        this.keyword = keyword;
        this.list = list;
    }

    public String a() {
        return keyword;
    }

    public ArrayList<T> b() {
        return list;
    }
}
