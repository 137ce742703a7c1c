package com.global.seller.center.home.widgets.banner;

import java.io.Serializable;

/**
 * One banner picture and the link a tap opens.
 */
public class BannerEntity implements Serializable {
    public String picUrl;
    public String linkUrl;
}
