package com.microsoft.clarity.pl;

import com.global.seller.center.middleware.ui.setting.SettingsMenu;

import java.util.List;

import settings.SettingsMenuRegistry;

/** The settings-menu registry under its short names; a menu's group is its menu id. */
public class b extends SettingsMenuRegistry {

    private static final b INSTANCE = new b();

    public static b b() {
        return INSTANCE;
    }

    public List<SettingsMenu> a(int group, int level) {
        return getMenus(group, level);
    }

    public SettingsMenu c(int group, int position) {
        return getMenu(group, position);
    }

    /** Appends the menu to the group of its menu id. */
    public void d(SettingsMenu menu) {
        add(menu.menuId, menu, Integer.MAX_VALUE);
    }

    public void g(int group) {
        clear(group);
    }
}
