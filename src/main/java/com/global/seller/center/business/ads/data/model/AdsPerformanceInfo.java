/*
 * Row data for the performance card. It holds a list of named metrics, each with display text and
 * an optional chart option describing axes, series and tooltip. Flags mark single-campaign and
 * editing modes, and selectName and timeRange carry the current selection.
 */
package com.global.seller.center.business.ads.data.model;

import com.global.seller.center.globalui.recyclerview.delegateadapter.mode.TypeData;

import java.io.Serializable;
import java.util.List;

public class AdsPerformanceInfo implements TypeData {

    public List<AdsPerformanceItemInfo> data;
    public boolean isSingleCampaign;
    public boolean editing;
    public String selectName;
    public PerformanceTimeRange timeRange;

    @Override
    public int getDataType() {
        return AdsListViewType.TYPE_PERFORMANCE_CARD;
    }

    /**
     * String keys for the metrics, their USD variants and the chart entry.
     */
    public static final String PERFORMANCE_KEY_SPEND = "spend";
    public static final String PERFORMANCE_KEY_SPEND_USD = "spendUsd";
    public static final String PERFORMANCE_KEY_IMPRESSION = "impression";
    public static final String PERFORMANCE_KEY_CLICK = "clicks";
    public static final String PERFORMANCE_KEY_CTR = "ctr";
    public static final String PERFORMANCE_KEY_CPC = "cpc";
    public static final String PERFORMANCE_KEY_CPC_USD = "cpcUsd";
    public static final String PERFORMANCE_KEY_CPM = "cpm";
    public static final String PERFORMANCE_KEY_CPM_USD = "cpmUsd";
    public static final String PERFORMANCE_KEY_CHART = "performanceChart";

    public static class AdsPerformanceItemInfo implements Serializable {
        public String name;

        public String content;
        public AdsPerformanceItemInfo.OptionBean option;

        /**
         * Chart settings: each axis holds string labels, each series holds numeric points as
         * Doubles, and the tooltip holds trigger and formatter text.
         */
        public static class OptionBean {
            public List<AxisBean> xaxis;
            public List<AxisBean> yaxis;
            public List<SeriesBean> series;
            public AdsPerformanceItemInfo.OptionBean.TooltipBean tooltip;

            public static class TooltipBean {
                public String trigger;
                public String formatter;
            }

            public static class AxisBean {
                public String name;
                public String type;
                public List<String> data;
            }

            public static class SeriesBean {
                public String name;
                public String type;
                public List<Double> data;
            }
        }
    }


}
