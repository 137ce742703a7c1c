package com.global.seller.center.home.popup;

import java.io.Serializable;

/**
 * A pop-up the home page is to show: its id, its title, the web page it shows (h5Link) and the
 * engagement it belongs to.
 */
public class CommonPopupBean implements Serializable {

    public String id;
    public String title;
    public String h5Link;
    public String engagementId;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getH5Link() {
        return h5Link;
    }

    public String getEngagementId() {
        return engagementId;
    }
}
