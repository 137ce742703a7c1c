package com.global.seller.center.business.dynamic.framework.base;

import java.io.Serializable;

/**
 * One card of the home page as the server (or the built-in list) describes it: its name and type,
 * its texts and link, the API that fills it, its own data (JSON text) and, for the store, the
 * store's fields.
 */
public class SsuPluginEntity implements Serializable {
    public String name;
    public String type;
    public String on;
    public String title;
    public String description;
    public String linkUrl;
    public String data;
    public String verified;
    public Api api;
    public More more;

    public String storeName;
    public String storeUrl;
    public String storeIconUrl;
    public String sellerType;
    public String shopId;

    /** The API that fills the card. */
    public static class Api implements Serializable {
        public String name;
    }

    /** The card's "learn more" link. */
    public static class More implements Serializable {
        public String title;
        public String linkUrl;
    }
}
