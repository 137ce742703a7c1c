package com.zalnotra.live.anchor.model.user;

/**
 * The anchor's shop as the live manager's header shows it, and whether its lives still need a
 * live check.
 */
public class UserInfo {
    public String shopName;
    public String shopLogo;
    public long followersNumber;
    public boolean needLiveCheck;
}
