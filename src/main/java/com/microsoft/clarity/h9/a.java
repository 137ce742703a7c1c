package com.microsoft.clarity.h9;

import com.taobao.orange.OrangeConfig;

/**
 * The daily budget range of new and edited campaigns that the Orange config may set (namespace
 * lsms_ads, key dailyBudgetRange, "min,max"), narrowing the range the server gives.
 */
public class a {
    public static final String NAMESPACE = "lsms_ads";
    public static final String KEY_DAILY_BUDGET_RANGE = "dailyBudgetRange";

    private static final a INSTANCE = new a();

    public static a b() {
        return INSTANCE;
    }

    /** Whether the config sets a range. */
    public boolean c() {
        return d() != null;
    }

    /** A new array {min, max} of the configured range; null when none or unreadable. */
    public long[] d() {
        String value = OrangeConfig.getInstance().getConfig(NAMESPACE, KEY_DAILY_BUDGET_RANGE, null);
        if (value == null) {
            return null;
        }
        String[] parts = value.split(",");
        if (parts.length != 2) {
            return null;
        }
        try {
            return new long[]{Long.parseLong(parts[0].trim()), Long.parseLong(parts[1].trim())};
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
