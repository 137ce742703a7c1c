package com.zalnotra.android.base.appbar;

import com.zalnotra.android.base.LazToolbar;

import java.util.List;

/**
 * What the tool bar's owner asks of its presenter.
 */
public interface ILazToolbarPresenter {
    void handleOnCreate(LazToolbar.OnLazToolbarAction listener, int typeCode);

    void handleOnDestroy();

    void onDestroy();

    void animateNavigation(float factor);

    void appendActionMenus(List<LazMenuItem> actionMenus);

    void appendPopMenus(List<LazMenuItem> popMenus);

    void clearMenu();

    void setMenus(List<LazMenuItem> menus);

    void pickDefaultMenus(List<LazToolbar.EDefaultMenu> defaultMenus, int typeCode);

    void removeDefaultMenus(List<LazToolbar.EDefaultMenu> defaultMenus);

    void setNavigationColor(int color);

    void setNavigationIcon(LazToolbar.ENavIcon type);

    LazToolbar.ENavIcon getNavigationIcon();

    void showMaxCount(int maxCount);

    void updateNotifications();
}
