/*
 * Turns a reward's expiry time, in milliseconds, into whole days left by the device clock,
 * returning EXPIRED once that time has passed, and maps a reward type to a drawable.
 */
package com.global.seller.center.home.nsmd.util;

import android.text.TextUtils;

import com.global.seller.center.home.HomeResources;
import com.global.seller.center.home.nsmd.dto.ChallengeItemData;
import com.global.seller.center.home.nsmd.dto.ChallengeRewardType;

import java.math.BigDecimal;

public class ChallengeUtils {

    public static final String EXPIRED = "expired";

    public static final String PARAM_ORIGINAL_PAGE_BOOST = "boostProductPage";

    public static final int BIZ_TYPE_BOOST = 10;


    /**
     * Returns "" when data, its rewardVO or expiredTime is missing; expiredTime must be a decimal
     * string, or BigDecimal throws NumberFormatException. Example: 216,000,000 ms left, with unit
     * "$" and rewardValue 5, gives "2,$5".
     */
    public static String obtainBonusAndTime(ChallengeItemData data) {
        if (data != null && data.rewardVO != null && !TextUtils.isEmpty(data.rewardVO.expiredTime)) {
            StringBuilder sb = new StringBuilder();
            BigDecimal remainTime = new BigDecimal(data.rewardVO.expiredTime).subtract(new BigDecimal(System.currentTimeMillis()));
            long times = remainTime.longValue();
            if (times < 0) {
                return EXPIRED;
            }
            // Division truncates, so anything from zero up to just under one day left yields 0
            // rather than EXPIRED.
            int day = (int) (times / 1000L / 60L / 60L / 24L);
            String reward = data.rewardVO.unit + data.rewardVO.rewardValue;
            return sb.append(day).append(",").append(reward).toString();

        } else {
            return "";
        }

    }

    public static String obtainDays(long expiredTime) {
        BigDecimal rTime = new BigDecimal(expiredTime).subtract(new BigDecimal(System.currentTimeMillis()));
        long time = rTime.longValue();
        if (time < 0) {
            return EXPIRED;
        }
        int day = (int) (time / 1000 / 60 / 60 / 24);
        return day + "";
    }

    /**
     * PACKAGE_VOUCHER, FREE_SHIPPING and TRAFFIC_BOOSTER each get their own logo; null or any
     * other type falls back to challenge_header.
     */
    public static int obtainRewardLogo(ChallengeRewardType rewardType){
        if(rewardType == ChallengeRewardType.PACKAGE_VOUCHER){
            return HomeResources.DrawableRes.nsmd_package_discount_logo;
        }else if(rewardType == ChallengeRewardType.FREE_SHIPPING){
            return HomeResources.DrawableRes.nsmd_freeshipping_logo;
        }else if(rewardType == ChallengeRewardType.TRAFFIC_BOOSTER){
            return HomeResources.DrawableRes.nsmd_traffic_booster_logo;
        }else {
            return HomeResources.DrawableRes.challenge_header;
        }
    }


}
