package com.sc.lazada.me.ui.revamp.ui;

import com.sc.lazada.me.ui.revamp.dto.ProfileData;

import java.util.List;

/**
 * interface for profile view
 */
public interface IProfileView {

    /**
     * get profile info
     *
     * @param data profiles
     */
    void obtainProfileInfo(List<ProfileData> data, boolean same);

    /**
     * get profile info failed
     *
     * @param msg error msg
     */
    void obtainProfileInfoFailed(String msg, boolean same);

    /**
     * update failed
     *
     * @param msg error msg
     */
    void upgradeFailed(String msg);

    /**
     * update success
     */
    void upgradeSuccess();
}
