/*
 * RecyclerView that always installs a vertical DividerItemDecoration built from its XML attributes
 * and style, and refuses to let that decoration be removed.
 */
package com.global.seller.center.globalui.recyclerview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.global.seller.center.globalui.recyclerview.itemdecoration.DividerItemDecoration;

public class DividerRecyclerView extends RecyclerView {

    public ItemDecoration itemDecoration;

    public DividerRecyclerView(@NonNull Context context) {
        super(context);
        init(context, null, 0);
    }

    public DividerRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public DividerRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    /**
     * Each constructor calls this once, so exactly one divider decoration is added per view;
     * because it is final, subclasses cannot override it.
     */
    public final void init(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        itemDecoration = new DividerItemDecoration(context, attrs, defStyleAttr, RecyclerView.VERTICAL);
        addItemDecoration(itemDecoration);
    }

    @Override
    public void removeItemDecoration(@NonNull ItemDecoration decor) {
        // Removal requests for the built-in decoration are ignored silently, while other
        // decorations are removed normally.
        if (decor == itemDecoration) { return; }
        super.removeItemDecoration(decor);
    }
}
