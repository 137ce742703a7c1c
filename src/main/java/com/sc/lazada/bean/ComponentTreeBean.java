package com.sc.lazada.bean;

import java.io.Serializable;

/**
 * The store page tree that the store builder edits.
 */
public class ComponentTreeBean implements Serializable {
    public GlobalData globalData;

    /**
     * Page-wide values; pageId names the page that module saves and publishing act on.
     */
    public static class GlobalData implements Serializable {
        public String pageId;
    }
}
