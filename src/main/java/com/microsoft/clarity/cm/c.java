package com.microsoft.clarity.cm;

import com.global.seller.center.middleware.ui.view.recyclerview.viewholder.StateViewHolder;

/** Default members of StateViewHolder.OnEmptyClickListener. */
public class c {
    /** The empty panel's button: nothing to do unless the list says otherwise. */
    public static void a(StateViewHolder.OnEmptyClickListener listener) {
    }
}
