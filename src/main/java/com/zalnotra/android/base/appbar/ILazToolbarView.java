package com.zalnotra.android.base.appbar;

import com.zalnotra.android.base.LazToolbar;

import java.util.List;

/**
 * The tool bar view as its presenter drives it.
 */
public interface ILazToolbarView {
    void setListener(ILazToolbarClickListener listener);

    void initViews(int typeCode);

    void animateNavigation(float factor);

    void appendActionMenus(List<LazMenuItem> actionMenus);

    void appendPopMenus(List<LazMenuItem> popMenus);

    void clearMenu();

    void setMenus(List<LazMenuItem> menus);

    void pickDefaultMenus(List<LazToolbar.EDefaultMenu> defaultMenus, int typeCode);

    void removeDefaultMenus(List<LazToolbar.EDefaultMenu> defaultMenus);

    void setCartCount(int count);

    void onNotificationChanged(int count, int viewType);

    void showMaxCount(int maxCount);

    void setNavigationColor(int color);

    void setNavigationIcon(LazToolbar.ENavIcon type);

    LazToolbar.ENavIcon getNavigationIcon();

    void onDestroy();
}
