package settings;

import com.global.seller.center.middleware.ui.setting.SettingsMenu;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The settings menus shown by the me screens, in groups (account 1, other 2, wallet 0, ...): each
 * group a list in display order. A menu added at a taken position replaces the one there.
 */
public class SettingsMenuRegistry {

    private static final Map<Integer, List<SettingsMenu>> GROUPS = new HashMap<>();
    private static final SettingsMenuRegistry INSTANCE = new SettingsMenuRegistry();

    public static SettingsMenuRegistry getInstance() {
        return INSTANCE;
    }

    /** Puts the menu into its type's group at index. */
    public void addMenu(SettingsMenu menu, int index) {
        if (menu != null) {
            add(menu.type, menu, index);
        }
    }

    public synchronized void add(int group, SettingsMenu menu, int index) {
        List<SettingsMenu> list = GROUPS.get(group);
        if (list == null) {
            list = new ArrayList<>();
            GROUPS.put(group, list);
        }
        if (index >= 0 && index < list.size()) {
            list.set(index, menu);
        } else {
            list.add(menu);
        }
    }

    /** The group's menus in order; level 1 is the menu items themselves. */
    public synchronized List<SettingsMenu> getMenus(int group, int level) {
        List<SettingsMenu> list = GROUPS.get(group);
        return list == null ? new ArrayList<>() : new ArrayList<>(list);
    }

    public synchronized SettingsMenu getMenu(int group, int position) {
        List<SettingsMenu> list = GROUPS.get(group);
        return list == null || position < 0 || position >= list.size() ? null : list.get(position);
    }

    public synchronized void clear(int group) {
        GROUPS.remove(group);
    }
}
