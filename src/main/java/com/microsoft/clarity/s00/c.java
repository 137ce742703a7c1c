package com.microsoft.clarity.s00;

import java.util.List;

/** What a category tab showed: the search text (a) and the list on screen (b). */
public class c<T> {
    private final String keyword;
    private final List<T> list;

    public c(String keyword, List<T> list) {
        this.keyword = keyword;
        this.list = list;
    }

    public String a() {
        return keyword;
    }

    public List<T> b() {
        return list;
    }
}
