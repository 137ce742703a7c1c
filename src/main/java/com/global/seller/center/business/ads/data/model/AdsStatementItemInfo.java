/*
 * Row model for an ads statement list: its name picks the view type, and its top and bottom lists
 * hold label-and-price lines, each of which can carry nested detail rows.
 */
package com.global.seller.center.business.ads.data.model;

import android.text.TextUtils;

import com.global.seller.center.globalui.recyclerview.delegateadapter.mode.TypeData;

import java.util.List;

public class AdsStatementItemInfo implements TypeData {
    /**
     * Name value that marks the payment-method row.
     */
    public static final String STATEMENT_PAYMENT = "paymentMethod";
    public boolean visible;
    public String name;
    public String theme;
    public String title;
    public List<ContentBean> top;
    public List<ContentBean> bottom;

    /**
     * Only a name equal to "paymentMethod" gives TYPE_PAYMENT; any other name, including null,
     * gives TYPE_COMMON_ITEM, because the constant is never null.
     */
    @Override
    public int getDataType() {
        if (TextUtils.equals(name, STATEMENT_PAYMENT)) {
            return AdsStatementListItemType.TYPE_PAYMENT;
        }
        return AdsStatementListItemType.TYPE_COMMON_ITEM;
    }

    public static class ContentBean {
        /**
         * Named style values for this bean's style strings.
         */
        public static final String STYLE_BOLD = "bold";
        public static final String STYLE_HIGH_LIGHT = "highlight";
        public String leftText;
        public String tips;
        public String currency;
        public String price;
        public String priceUsd;
        public String leftStyle;
        public String priceStyle;
        public String desc;
        public String code;
        public String background;
        public boolean expand;
        public boolean showTopUpButton;
        public List<DetailBean> detail;

        public static class DetailBean {
            /**
             * Named values for DetailBean.id.
             */
            public static final String DETAIL_ID_SEARCH_ADS = "searchAd";
            public static final String DETAIL_ID_DISPLAY_ADS = "displayAd";
            public String id;
            public String text;
            public String price;
            public String priceUsd;
            public String currency;
            public String style;
            public String leftStyle;
            public String priceStyle;
        }
    }

}
