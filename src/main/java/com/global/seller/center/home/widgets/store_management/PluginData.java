package com.global.seller.center.home.widgets.store_management;

import com.global.seller.center.business.dynamic.framework.base.SsuWidgetDataEntity;

import java.io.Serializable;
import java.util.List;

/**
 * The store management card's model: the tools of its grid.
 */
public class PluginData implements Serializable {
    public List<PluginItemData> result;

    /** One tool: its id (the key of the bundled icons), name, icon URL, tags ("hidden" drops it) and link. */
    public static class PluginItemData extends SsuWidgetDataEntity {
        public String id;
        public String name;
        public String iconUrl;
        public String tags;
    }
}
