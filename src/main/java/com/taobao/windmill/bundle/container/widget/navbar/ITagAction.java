package com.taobao.windmill.bundle.container.widget.navbar;

/** A navigation bar's subtitle: a text or an icon. */
public interface ITagAction {
    void setSubTitle(String text, String icon);
}
