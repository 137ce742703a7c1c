package com.microsoft.clarity.re;

import com.global.seller.center.globalui.recyclerview.delegateadapter.mode.ItemArray;

/**
 * The state of a paged list after a load: a the items to show, a_5 the page loaded, a_6 whether
 * the items are only a placeholder row, b whether more pages follow.
 */
public class d {
    public final ItemArray a;
    public final int a_5;
    public final boolean a_6;
    public final boolean b;

    public d(ItemArray items) {
        this(items, 1, true, false);
    }

    public d(ItemArray items, int page, boolean placeholderOnly, boolean hasMore) {
        this.a = items;
        this.a_5 = page;
        this.a_6 = placeholderOnly;
        this.b = hasMore;
    }
}
