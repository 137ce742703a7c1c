package com.zalnotra.android.base.appbar;

/**
 * A menu entry the tool bar shows beside or under its default menus.
 */
public class LazMenuItem {
}
