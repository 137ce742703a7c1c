package menus;

import com.global.seller.center.middleware.ui.setting.SettingsMenu;

import java.util.List;

import settings.SettingsMenuRegistry;

/** The settings-menu registry as the general-info screen names it: group and index on the menu. */
public class SettingsManager extends SettingsMenuRegistry {

    private static final SettingsManager INSTANCE = new SettingsManager();

    public static SettingsManager getInstance() {
        return INSTANCE;
    }

    public void addGroup(SettingsMenu parent) {
        clear(parent.group);
    }

    public void addItem(SettingsMenu menu) {
        add(menu.group, menu, menu.index);
    }

    public List<SettingsMenu> getItems(int group, int level) {
        return getMenus(group, level);
    }

    public void clearGroup(int group) {
        clear(group);
    }
}
