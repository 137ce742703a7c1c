/*
 * Read-side facade over the signed-in user's session and profile. Each getter reads one
 * LoginDataStoreKeys entry through the shared LazSecurityComponent, which serves repeat reads from
 * its memory cache. isLoggedIn depends on both the session id and the refresh token, and clean
 * removes those and the profile keys. getInstance returns one lazily created instance.
 */
package com.zalnotra.android.provider.login;

import android.text.TextUtils;

public class LazAccountProvider {
    private static LazAccountProvider accountProvider;
    /**
     * Taken from the security component's singleton when the provider is built, so this class and
     * any other caller of LazSecurityComponent share one memory cache and one store.
     */
    private LazSecurityComponent dynamicDataStoreComponent = LazSecurityComponent.getInstance();

    /**
     * Each key is removed with the remove method for its stored type, which drops both the cached
     * and the stored value. The session id and refresh token go first; once they read back empty,
     * isLoggedIn returns false. KEY_BIRTHDAY is removed here even though no getter in this class
     * reads it.
     */
    public void clean() {
        dynamicDataStoreComponent.removeString(LoginDataStoreKeys.SESSION_ID);
        dynamicDataStoreComponent.removeString(LoginDataStoreKeys.REFRESH_TOKEN);
        dynamicDataStoreComponent.removeString(LoginDataStoreKeys.KEY_AVATAR);
        dynamicDataStoreComponent.removeString(LoginDataStoreKeys.KEY_NAME);
        dynamicDataStoreComponent.removeString(LoginDataStoreKeys.KEY_EMAIL);
        dynamicDataStoreComponent.removeString(LoginDataStoreKeys.KEY_ID);
        dynamicDataStoreComponent.removeBoolean(LoginDataStoreKeys.KEY_EWALLET_ENABLED);
        dynamicDataStoreComponent.removeBoolean(LoginDataStoreKeys.KEY_LIVE_UP);
        dynamicDataStoreComponent.removeString(LoginDataStoreKeys.KEY_LIVE_UP_STATUS);
        dynamicDataStoreComponent.removeString(LoginDataStoreKeys.KEY_MEMBER_LEVEL);
        dynamicDataStoreComponent.removeString(LoginDataStoreKeys.KEY_TYPE);
        dynamicDataStoreComponent.removeBoolean(LoginDataStoreKeys.KEY_HAS_ADDRESS);
        dynamicDataStoreComponent.removeString(LoginDataStoreKeys.KEY_TAX_ID);
        dynamicDataStoreComponent.removeString(LoginDataStoreKeys.KEY_BRANCH_ID);
        dynamicDataStoreComponent.removeString(LoginDataStoreKeys.KEY_BIRTHDAY);
        dynamicDataStoreComponent.removeString(LoginDataStoreKeys.KEY_GENDER);
        dynamicDataStoreComponent.removeString(LoginDataStoreKeys.KEY_PHONE);
        dynamicDataStoreComponent.removeString(LoginDataStoreKeys.KEY_PHONE_PREFIX);
        dynamicDataStoreComponent.removeBoolean(LoginDataStoreKeys.KEY_NEWSLETTER_ENABLE);
        dynamicDataStoreComponent.removeBoolean(LoginDataStoreKeys.KEY_EMAIL_CONFIRMED);
        dynamicDataStoreComponent.removeBoolean(LoginDataStoreKeys.KEY_IS_VERIFIED);
        dynamicDataStoreComponent.removeString(LoginDataStoreKeys.KEY_STATUS);
        dynamicDataStoreComponent.removeLong(LoginDataStoreKeys.KEY_FIRST_PURCHASE_DATE);
        dynamicDataStoreComponent.removeLong(LoginDataStoreKeys.KEY_LAST_PURCHASE_DATE);
        dynamicDataStoreComponent.removeInt(LoginDataStoreKeys.KEY_ORDER_COUNT);
        dynamicDataStoreComponent.removeBoolean(LoginDataStoreKeys.KEY_USER_HAS_DELIVERED_APP_ORDERS);
        dynamicDataStoreComponent.removeBoolean(LoginDataStoreKeys.KEY_USER_HAS_DELIVERED_ORDERS);
    }

    /**
     * Comparing from the literal means a missing (null) type gives false rather than an exception.
     * Only the two listed values count, so a type such as "GUEST_X" is not a guest.
     */
    public boolean isGuestUser() {
        String type = getType();
        return "GUEST".equals(type)
                || "GUEST_HAS_ORDER".equals(type);
    }

    /**
     * Same literal-first comparison: a null member level returns false.
     */
    public boolean isLoyaltyMember() {
        return "LOYALTY_MEMBER".equals(getMemberLevel());
    }

    /**
     * The JVM initialises this holder class only on the first getInstance call, so creation is
     * lazy and happens once even with concurrent callers.
     */
    public static class SingleHolder {
        private static final LazAccountProvider INSTANCE = new LazAccountProvider();

        private SingleHolder() {

        }
    }

    /**
     * Private, so getInstance is the only way to obtain the provider.
     */
    private LazAccountProvider() {
    }

    public static LazAccountProvider getInstance() {
        return LazAccountProvider.SingleHolder.INSTANCE;
    }

    /**
     * The boolean, int and long getters return whatever the underlying store gives for a missing
     * key, and the component caches that value after the first read.
     */
    public boolean emailConfirmed() {
        return dynamicDataStoreComponent.getBoolean(LoginDataStoreKeys.KEY_EMAIL_CONFIRMED);
    }

    public boolean enableNewsletter() {
        return dynamicDataStoreComponent.getBoolean(LoginDataStoreKeys.KEY_NEWSLETTER_ENABLE);
    }

    public String getAvatar() {
        return dynamicDataStoreComponent.getString(LoginDataStoreKeys.KEY_AVATAR);
    }

    public String getBranchId() {
        return dynamicDataStoreComponent.getString(LoginDataStoreKeys.KEY_BRANCH_ID);
    }

    public String getEmail() {
        return dynamicDataStoreComponent.getString(LoginDataStoreKeys.KEY_EMAIL);
    }

    /**
     * Stored as a long under its own key; the unit is whatever the writer stored.
     */
    public long getFirstPurchaseDate() {
        return dynamicDataStoreComponent.getLong(LoginDataStoreKeys.KEY_FIRST_PURCHASE_DATE);
    }

    public String getGender() {
        return dynamicDataStoreComponent.getString(LoginDataStoreKeys.KEY_GENDER);
    }

    /**
     * String getters can return null on the first read of a missing key and "" on later reads,
     * because of how LazSecurityComponent caches empty strings.
     */
    public String getId() {
        return dynamicDataStoreComponent.getString(LoginDataStoreKeys.KEY_ID);
    }

    public long getLastPurchaseDate() {
        return dynamicDataStoreComponent.getLong(LoginDataStoreKeys.KEY_LAST_PURCHASE_DATE);
    }

    public String getLiveUpStatus() {
        return dynamicDataStoreComponent.getString(LoginDataStoreKeys.KEY_LIVE_UP_STATUS);
    }

    public String getMemberLevel() {
        return dynamicDataStoreComponent.getString(LoginDataStoreKeys.KEY_MEMBER_LEVEL);
    }

    public String getName() {
        return dynamicDataStoreComponent.getString(LoginDataStoreKeys.KEY_NAME);
    }

    /**
     * Read as an int; the key must always be written with putInt, or the cached cast fails.
     */
    public int getOrdersCount() {
        return dynamicDataStoreComponent.getInt(LoginDataStoreKeys.KEY_ORDER_COUNT);
    }

    public String getPhone() {
        return dynamicDataStoreComponent.getString(LoginDataStoreKeys.KEY_PHONE);
    }

    public String getPhonePrefix() {
        return dynamicDataStoreComponent.getString(LoginDataStoreKeys.KEY_PHONE_PREFIX);
    }

    public String getStatus() {
        return dynamicDataStoreComponent.getString(LoginDataStoreKeys.KEY_STATUS);
    }

    public String getTaxId() {
        return dynamicDataStoreComponent.getString(LoginDataStoreKeys.KEY_TAX_ID);
    }

    /**
     * The raw type string that isGuestUser compares against.
     */
    public String getType() {
        return dynamicDataStoreComponent.getString(LoginDataStoreKeys.KEY_TYPE);
    }

    public boolean hasAddress() {
        return dynamicDataStoreComponent.getBoolean(LoginDataStoreKeys.KEY_HAS_ADDRESS);
    }

    public boolean isEWalletEnabled() {
        return dynamicDataStoreComponent.getBoolean(LoginDataStoreKeys.KEY_EWALLET_ENABLED);
    }

    public boolean isLiveUp() {
        return dynamicDataStoreComponent.getBoolean(LoginDataStoreKeys.KEY_LIVE_UP);
    }

    /**
     * Both values must be non-empty; a session id without a refresh token counts as logged out.
     */
    public boolean isLoggedIn() {
        return !TextUtils.isEmpty(dynamicDataStoreComponent.getString(LoginDataStoreKeys.SESSION_ID)) && !TextUtils.isEmpty(dynamicDataStoreComponent.getString(LoginDataStoreKeys.REFRESH_TOKEN));
    }

    public boolean isVerified() {
        return dynamicDataStoreComponent.getBoolean(LoginDataStoreKeys.KEY_IS_VERIFIED);
    }

    public boolean userHasDeliveredAppOrders() {
        return dynamicDataStoreComponent.getBoolean(LoginDataStoreKeys.KEY_USER_HAS_DELIVERED_APP_ORDERS);

    }

    public boolean userHasDeliveredOrders() {
        return dynamicDataStoreComponent.getBoolean(LoginDataStoreKeys.KEY_USER_HAS_DELIVERED_ORDERS);
    }
}
