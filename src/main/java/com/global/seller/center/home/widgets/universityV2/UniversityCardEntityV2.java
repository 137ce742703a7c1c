package com.global.seller.center.home.widgets.universityV2;

import java.io.Serializable;

/**
 * One learning module of the card: its picture, name, views, link and whether it is live.
 */
public class UniversityCardEntityV2 implements Serializable {

    public String id;
    public String name;
    public String thumbnailUrl;
    public String viewCount;
    public String url;
    public boolean live;

    public boolean liveOpen() {
        return live;
    }
}
