package com.zalnotra.android.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

/**
 * The buyer screens' tool bar, with its default menus (search, cart) and navigation icons; its
 * owner hears clicks through OnLazToolbarAction.
 */
public class LazToolbar extends Toolbar {

    public enum EDefaultMenu {
        Search, Cart
    }

    public enum ENavIcon {
        BACK, CLOSE
    }

    public interface OnLazToolbarAction {
        void onNavigationClick(View view);

        boolean onMenuItemClick(MenuItem item);

        void onViewClick(View view);
    }

    public LazToolbar(Context context) {
        super(context);
    }

    public LazToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
