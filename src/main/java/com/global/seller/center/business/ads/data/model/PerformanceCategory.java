/*
 * Metric entry for the ads performance view, keyed by a code string. One method maps the six known
 * codes ("spend", "impression", "clicks", "ctr", "cpc", "cpm") to localized names, and the other
 * maps them to the numeric type strings "1" to "6".
 */
package com.global.seller.center.business.ads.data.model;

import android.content.Context;
import android.text.TextUtils;

import com.global.seller.center.globalui.recyclerview.delegateadapter.mode.TypeData;
import com.sc.lazada.R;

public class PerformanceCategory implements TypeData {

    public String code;
    public String content;
    public String currency;
    public String tip;
    public boolean selected;

    /**
     * Always 0, so every instance shares one view type.
     */
    @Override
    public int getDataType() {
        return 0;
    }

    /**
     * A null context returns "" before any code is checked. Unknown or null codes also return "",
     * so callers must handle an empty label.
     */
    public String obtainNameByCode(Context context) {
        if (context == null) {
            return "";
        }
        if (TextUtils.equals(code, "spend")) {
            return context.getString(R.string.ads_metrics_spend);
        } else if (TextUtils.equals(code, "impression")) {
            return context.getString(R.string.ads_metrics_impressions);
        } else if (TextUtils.equals(code, "clicks")) {
            return context.getString(R.string.ads_metrics_clicks);
        } else if (TextUtils.equals(code, "ctr")) {
            return context.getString(R.string.ads_metrics_ctr);
        } else if (TextUtils.equals(code, "cpc")) {
            return context.getString(R.string.ads_metrics_cpc);
        } else if (TextUtils.equals(code, "cpm")) {
            return context.getString(R.string.ads_metrics_cpm);
        }
        return "";
    }

    /**
     * Follows the same code order as obtainNameByCode; for example, "ctr" gives "4", and an
     * unknown or null code gives "0".
     */
    public String obtainTypeByCode() {
        if (TextUtils.equals(code, "spend")) {
            return "1";
        } else if (TextUtils.equals(code, "impression")) {
            return "2";
        } else if (TextUtils.equals(code, "clicks")) {
            return "3";
        } else if (TextUtils.equals(code, "ctr")) {
            return "4";
        } else if (TextUtils.equals(code, "cpc")) {
            return "5";
        } else if (TextUtils.equals(code, "cpm")) {
            return "6";
        }
        return "0";
    }
}
