/*
 * Builds the localized choice lists for the cashback filters: a status list whose codes depend on
 * the tab type, and a business type list. Each Filter pairs an integer code with a name read from
 * string resources. toString returns that name, so anything showing a Filter as text shows the
 * label. The order of each code array sets the order of its list.
 */
package com.global.seller.center.business.cashback.view.model;

import android.content.Context;

import androidx.annotation.NonNull;

import com.sc.lazada.R;

import java.util.ArrayList;
import java.util.List;

public class Filter {
    /**
     * -1 comes first and maps to the "all" name.
     */
    private static final int[] BIZ_TYPES = new int[]{-1, 32, 33, 34};
    /**
     * Order 2, 1, 0 puts the "all" name first, then live, then not started.
     */
    private static final int[] AVAILABLE_STATUS = new int[]{2, 1, 0};
    private static final int[] JOINED_STATUS = new int[]{0, 1};

    public final int code;
    @NonNull
    private final String mName;


    private Filter(int code, @NonNull String name) {
        this.code = code;
        this.mName = name;
    }

    /**
     * The available tab names its codes with getDurationTypeName; every other tab type uses the
     * JOINED_STATUS codes named by getDataTypeName, so 0 reads as ongoing and 1 as history.
     */
    public static List<Filter> createStatus(@NonNull Context context, int tabType) {
        List<Filter> all;
        if (tabType == TabModel.TAB_AVAILABLE) {
            all = new ArrayList<>(AVAILABLE_STATUS.length);
            for (int code : AVAILABLE_STATUS) {
                all.add(new Filter(code, getDurationTypeName(context, code)));
            }
        } else {
            all = new ArrayList<>(JOINED_STATUS.length);
            for (int code : JOINED_STATUS) {
                all.add(new Filter(code, getDataTypeName(context, code)));
            }
        }
        return all;
    }

    public static List<Filter> creteBizTypes(@NonNull Context context) {
        List<Filter> all = new ArrayList<>(BIZ_TYPES.length);
        for (int code : BIZ_TYPES) {
            all.add(new Filter(code, getBizTypeName(context, code)));
        }
        return all;
    }

    private static String getBizTypeName(@NonNull Context context, int code) {
        switch (code) {
            case 32:
                return context.getString(R.string.cashback_name_type_shared_free_shipping);
            case 33:
                return context.getString(R.string.cashback_name_type_firework);
            case 34:
                return context.getString(R.string.cashback_name_type_coin);
            case -1:
                return context.getString(R.string.cashback_name_type_all);
        }
        // Any code without a case gets an empty name instead of an exception.
        return "";
    }

    public static String getDataTypeName(@NonNull Context context, int code) {
        switch (code) {
            case TabModel.TAB_AVAILABLE:
                return context.getString(R.string.cashback_name_status_ongoing);
            case TabModel.TAB_JOINED:
                return context.getString(R.string.cashback_name_status_history);
        }
        return "";
    }

    public static String getDurationTypeName(@NonNull Context context, int code) {
        switch (code) {
            case 1:
                return context.getString(R.string.cashback_name_status_live);
            case 0:
                return context.getString(R.string.cashback_name_status_not_started);
            case 2:
                return context.getString(R.string.cashback_name_status_all);
        }
        return "";
    }

    @NonNull
    @Override
    public String toString() {
        return mName;
    }
}
