package com.zalnotra.msg.ui.chatsetting.bean;

/**
 * A buyer's profile as the chat settings show it: name, icon, membership, country and flag
 * (a drawable id, 0 for none), and whether the seller blocked the buyer.
 */
public class ProfileInfo {
    private String userId;
    private String profileName;
    private String profileIcon;
    private String profileMemberIcon;
    private String profileMemberContent;
    private String profileCountry;
    private int profileFlag;
    private boolean blocked;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getProfileName() {
        return profileName;
    }

    public void setProfileName(String profileName) {
        this.profileName = profileName;
    }

    public String getProfileIcon() {
        return profileIcon;
    }

    public void setProfileIcon(String profileIcon) {
        this.profileIcon = profileIcon;
    }

    public String getProfileMemberIcon() {
        return profileMemberIcon;
    }

    public String getProfileMemberContent() {
        return profileMemberContent;
    }

    public String getProfileCountry() {
        return profileCountry;
    }

    public int getProfileFlag() {
        return profileFlag;
    }

    public boolean isBlocked() {
        return blocked;
    }

    public void setBlocked(boolean blocked) {
        this.blocked = blocked;
    }
}
