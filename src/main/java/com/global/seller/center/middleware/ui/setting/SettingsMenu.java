/*
 * Settings row model extending CoMenuItemListView.a. It holds texts, drawables, a checked flag,
 * grouping numbers and an ISettingsAction, and its overrides of that base's methods return these
 * fields. Builder collects the same fields through chainable setters; build passes seven of them
 * to the widest constructor and assigns the rest directly. The checked flag can be changed through
 * setChecked, A or the Builder, and both u and isChecked read it.
 */
package com.global.seller.center.middleware.ui.setting;

import android.graphics.drawable.Drawable;

import com.taobao.qui.component.menuitem.CoMenuItemListView;

/**
 * 界面设置Menu
 */
public class SettingsMenu extends CoMenuItemListView.a {

    /**
     * Each build call makes a new SettingsMenu from the builder's current fields; drawables and
     * the action are shared by reference, not copied.
     */
    public static class Builder {
        public int menuId;

        public int titleResId;
        public String description;

        public ISettingsAction action;

        public String subtitle;
        public String label;
        /**
         * Stays false unless setChecked is called, matching the menu's own default.
         */
        public boolean checked = false;
        public Drawable image;

        public Drawable endIcon;

        public CharSequence title;

        public Drawable icon;
        public int type;
        public int group;
        public int index;
        public String id;

        public Builder setType(int type) {
            this.type = type;
            return this;
        }

        public Builder setGroup(int group) {
            this.group = group;
            return this;
        }

        public Builder setIndex(int index) {
            this.index = index;
            return this;
        }

        public Builder setId(String id) {
            this.id = id;
            return this;
        }


        public Builder setMenuId(int menuId) {
            this.menuId = menuId;
            return this;
        }

        public Builder setTitleResId(int titleResId) {
            this.titleResId = titleResId;
            return this;
        }

        public Builder setDescription(String description) {
            this.description = description;
            return this;
        }

        public Builder setChecked(boolean checked) {
            this.checked = checked;
            return this;
        }

        public Builder setImage(Drawable image) {
            this.image = image;
            return this;
        }

        public Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder setIcon(Drawable icon) {
            this.icon = icon;
            return this;
        }

        public Builder setEndIcon(Drawable endIcon) {
            this.endIcon = endIcon;
            return this;
        }

        public Builder setSubtitle(String subtitle) {
            this.subtitle = subtitle;
            return this;
        }

        public Builder setLabel(String label) {
            this.label = label;
            return this;
        }

        /**
         * 用户设置的菜单执行动作
         */
        public Builder setAction(ISettingsAction action) {
            this.action = action;
            return this;
        }

        public SettingsMenu build() {
            // The constructor has no parameters for title, icon, description, endIcon, type,
            // group, index or id, so these are assigned below.
            SettingsMenu settingsMenu = new SettingsMenu(this.menuId
                    , this.titleResId
                    , this.subtitle
                    , this.action
                    , this.label
                    , this.checked
                    , this.image);

            settingsMenu.title = this.title;
            settingsMenu.icon = this.icon;
            settingsMenu.description = this.description;
            settingsMenu.endIcon = this.endIcon;
            settingsMenu.type = this.type;
            settingsMenu.group = this.group;
            settingsMenu.index = this.index;
            settingsMenu.id = this.id;
            return settingsMenu;
        }
    }

    /**
     * Public and mutable; the Builder and the overrides below read and write these fields
     * directly.
     */
    public String subtitle;
    public String label;
    public boolean checked = false;
    public Drawable image;
    public String description;
    public Drawable icon;
    public int menuId;
    public int titleResId;
    public ISettingsAction action;
    public CharSequence title;
    public Drawable endIcon;
    public int type;
    public int group;
    public int index;
    public String id;

    /**
     * The only constructor build uses; it sets seven fields, and the rest keep Java defaults until
     * build assigns them.
     */
    public SettingsMenu(int menuId, int titleResId
            , String subtitle, ISettingsAction action, String label, boolean checked, Drawable image) {
        this.menuId = menuId;
        this.titleResId = titleResId;
        this.subtitle = subtitle;
        this.action = action;
        this.label = label;
        this.checked = checked;
        this.image = image;
    }


    /**
     * Leaves checked false and image null.
     */
    public SettingsMenu(int menuId, int titleResId, String subtitle, ISettingsAction action, String label) {
        this.menuId = menuId;
        this.titleResId = titleResId;
        this.subtitle = subtitle;
        this.action = action;
        this.label = label;
    }

    /**
     * Leaves image null.
     */
    public SettingsMenu(int menuId, int titleResId, String subtitle, ISettingsAction action, String label, boolean checked) {
        this.menuId = menuId;
        this.titleResId = titleResId;
        this.subtitle = subtitle;
        this.action = action;
        this.label = label;
        this.checked = checked;
    }

    /** The row text: the title, else the title resource (a menu that numbers its rows by titleResId has none). */
    @Override
    public CharSequence p() {
        // A set title always wins. Otherwise the top byte of titleResId decides: Android stores a
        // package id there, so an app resource such as 0x7f0a0012 gives 0x7f and is looked up as a
        // string. A value of 0, or a small one such as 3, gives 0, and the method returns the null
        // title.
        return title != null || titleResId >>> 24 == 0 ? title : com.microsoft.clarity.cj.EnvironmentHelper.getContext().getString(titleResId);
    }

    @Override
    public String o() {
        return subtitle;
    }

    @Override
    public String j() {
        return label;
    }

    @Override
    public Drawable e() {
        // image takes priority; icon is returned only when no image is set.
        return image != null ? image : icon;
    }

    @Override
    public Drawable i() {
        return endIcon;
    }

    @Override
    public String d() {
        return description;
    }

    @Override
    public boolean u() {
        return checked;
    }

    @Override
    public void A(boolean value) {
        // Writes the same field as setChecked, so u and isChecked see the change.
        checked = value;
    }

    public ISettingsAction getAction() {
        return action;
    }

    public Drawable getEndIcon() {
        return endIcon;
    }

    public int getMenuId() {
        return menuId;
    }

    public int getTitleResId() {
        return titleResId;
    }

    public String getLabel() {
        return label;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public Drawable getImage() {
        return image;
    }


    public boolean isChecked() {
        return checked;
    }

    public void setAction(ISettingsAction action) {
        this.action = action;
    }

    public void setMenuId(int menuId) {
        this.menuId = menuId;
    }

    public void setTitleResId(int titleResId) {
        this.titleResId = titleResId;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setImage(Drawable image) {
        this.image = image;
    }

    /**
     * 设置的菜单动作接口
     */
    public interface ISettingsAction {

        /**
         * 点击动作
         */
        void execute();

        /**
         * The click on a list row: the plain action unless an implementer needs the row.
         */
        default void execute(CoMenuItemListView.a view, int index) {
            // Both arguments are ignored here, so an implementer that writes only execute() still
            // responds to row clicks.
            execute();
        }
    }
}
