package com.taobao.windmill.bundle.container.frame;

/** The navigation bar of a mini-app page. */
public interface INavBarBridge {
}
