/*
 * Turns a status string into a challenge status and falls back to OPEN for anything it does not
 * recognise.
 */
package com.global.seller.center.home.nsmd.dto;

import android.text.TextUtils;

import java.util.Locale;

/**
 * description : challenge status
 */
public enum ChallengeStatus {
    //未完成
    UNFINISHED("unfinished"),
    //进行中
    ONGOING("ongoing"),
    //可参与
    OPEN("open"),
    //已参与
    TAKEN("taken"),
    //已完成
    FINISHED("finished"),
    //未完成
    FAILED("failed"),
    //过期
    EXPIRED("expired");

    public String des;

    ChallengeStatus(String des) {
        this.des = des;
    }

    /**
     * Lowercases with Locale.ROOT so matching does not depend on the device language; for example,
     * "Taken" gives TAKEN. Empty or unrecognised input yields OPEN, and this method never returns
     * UNFINISHED or ONGOING.
     */
    public static ChallengeStatus obtainStatus(String status) {
        if (TextUtils.isEmpty(status)) {
            return OPEN;
        }
        status = status.toLowerCase(Locale.ROOT);
        if (status.equals(OPEN.des)) {
            return OPEN;
        } else if (status.equals(TAKEN.des)) {
            return TAKEN;
        } else if (status.equals(FINISHED.des)) {
            return FINISHED;
        } else if (status.equals(FAILED.des)) {
            return FAILED;
        } else if (status.equals(EXPIRED.des)) {
            return EXPIRED;
        }
        return OPEN;
    }
}
