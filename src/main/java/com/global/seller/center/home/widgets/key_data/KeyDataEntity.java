package com.global.seller.center.home.widgets.key_data;

import java.io.Serializable;

/**
 * One key data tile (revenue, views or orders): its title, number, whether it rose, and the link
 * a tap opens.
 */
public class KeyDataEntity implements Serializable {
    public String title;
    public String num;
    public boolean increaseFlag;
    public String callbackUrl;
}
