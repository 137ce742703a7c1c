package com.taobao.windmill.bundle.container.core;

import java.io.Serializable;

/** The app's config (app.config.json of its package): the windows of its pages. */
public class AppConfigModel implements Serializable {

    public static class WindowModel implements Serializable {
    }
}
