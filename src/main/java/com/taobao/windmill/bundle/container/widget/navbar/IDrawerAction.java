package com.taobao.windmill.bundle.container.widget.navbar;

/** A navigation bar's drawer. */
public interface IDrawerAction {
    void openDrawer();

    void closeDrawer();
}
