/*
 * Holds fixed string keys: one page name, a set of POINT_ keys and two ALARM_ keys. Callers
 * receive the values, not the Java names, so renaming a field changes nothing they get, but
 * editing a value changes every string passed on.
 */
package com.global.seller.center.home.nsmd.util;

public class ChallengeConstants {

    public static final String PAGE_CHALLENGE_HOME = "Page_challengeList";

    /**
     * Several field names differ from their values, for example POINT_STATUS_TAB holds
     * clickStatusTab and POINT_CLICK_CHALLENGE_ITEM holds clickChallenge, so match strings by
     * value rather than by field name.
     */
    public static final String POINT_CLICK_SEE_ALL = "clickSeeAll";
    public static final String POINT_CLICK_TAB = "clickTab";
    public static final String POINT_CLICK_GOGO_PURCHASE = "clickGotoPurchase";
    public static final String POINT_CLICK_LEARN_MORE = "clickLearnMore";
    public static final String POINT_CLICK_BOOST_PRODUCT = "clickBoostProduct";
    public static final String POINT_CLICK_CHECK_REWARDS = "clickCheckRewards";
    public static final String POINT_REQUEST_APPLY_FREE_SHIPPING = "requestApplyFreeShipping";
    public static final String POINT_CHECK_APPLY_FREESHIPPING = "checkApplyFreeShipping";
    public static final String POINT_LOAD_REWARDS_LIST = "loadRewardList";
    public static final String POINT_CLICK_CHECK_RESULT = "clickCheckResult";
    public static final String POINT_LOAD_CHALLENGE_LIST = "loadChallengeList";
    public static final String POINT_CLICK_CHALLENGE_ITEM = "clickChallenge";
    public static final String POINT_STATUS_TAB = "clickStatusTab";
    public static final String ALARM_LOAD_BOOST_PRODUCT = "loadBoostProduct";
    public static final String ALARM_REQUEST_BOOST_PRODUCT = "requestBoostProduct";
}
