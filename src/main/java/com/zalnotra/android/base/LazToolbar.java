package com.zalnotra.android.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.sc.lazada.R;

import java.util.List;

/**
 * The buyer screens' tool bar, with its default menus (search, cart) and navigation icons; its
 * owner hears clicks through OnLazToolbarAction.
 */
public class LazToolbar extends Toolbar {
    public static final int DEFAULT_MENU_RES = R.menu.laz_toolbar_default_menu;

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

    /**
     * Shows the back arrow as the navigation icon.
     */
    public void updateNavStyle() {
        setNavigationIcon(R.drawable.laz_toolbar_nav_back);
    }

    /**
     * Takes the given default menus (search, cart) off the tool bar.
     */
    public void removeDefaultMenus(List<EDefaultMenu> menus) {
        for (EDefaultMenu menu : menus) {
            getMenu().removeItem(menu == EDefaultMenu.Search ? R.id.laz_toolbar_menu_search : R.id.laz_toolbar_menu_cart);
        }
    }

    /**
     * Joins the tool bar to its owner: navigation and menu clicks go to the action, and the menu
     * named (if any) is shown.
     */
    public void initToolbar(final OnLazToolbarAction action, int menuRes) {
        if (menuRes != 0) {
            inflateMenu(menuRes);
        }
        setNavigationOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                action.onNavigationClick(v);
            }
        });
        setOnMenuItemClickListener(new OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                return action.onMenuItemClick(item);
            }
        });
    }

    /**
     * As initToolbar, with a search menu item (laz_ui_item_search).
     */
    public void initSearchToolBar(OnLazToolbarAction action) {
        initToolbar(action, R.menu.laz_toolbar_search_menu);
    }
}
