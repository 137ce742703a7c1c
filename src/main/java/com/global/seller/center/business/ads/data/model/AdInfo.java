/*
 * Holds the ad being edited and maps its daily budget to and from a 0 to 100 slider progress. Two
 * ranges are kept: hard min and max limits, and a display range that the progress runs across.
 * setDailyBudgetRange must be called first to fill both ranges. The budget setters write the value
 * through to the source campaign. setDailyBudget and calculateProgress widen the display range
 * toward a value outside it, but never past the hard limits.
 */
package com.global.seller.center.business.ads.data.model;

import androidx.annotation.IntRange;

import com.global.seller.center.globalui.recyclerview.delegateadapter.mode.TypeData;

public class AdInfo implements TypeData {

    public AdsCampaignInfo source;

    /**
     * 选中的推广项.
     */
    public AdGroup adGroup;

    /**
     * 是否单项推广.
     */
    public boolean singleAdGroup;

    /**
     * 每日花费的预算.
     */
    public long dailyBudget;

    /**
     * 当前币种.
     */
    public String currency;

    /**
     * 该广告的平均CPC（每次点击成本）
     */
    public double avgCpc;

    /**
     * Hard lower limit. The display min is never widened below it, and only setDailyBudgetRange
     * sets it.
     */
    private long minDailyBudget;

    private long maxDailyBudget;

    /**
     * Bounds of the slider's display range. They can start narrower than the hard limits and grow
     * as out-of-range values appear.
     */
    private long showMinDailyBudget;

    private long showMaxDailyBudget;

    public String budgetNote;
    public double budgetNoteNum;


    /**
     * Returns false and changes nothing when the value equals the current budget. Otherwise it
     * stores the value here and in source when present, and returns true. The budget itself is
     * never clamped to the limits.
     */
    private boolean setDailyBudgetInner(long dailyBudget, boolean adjustRangeAsNeed) {
        if (this.dailyBudget == dailyBudget) {
            return false;
        }

        // Widening is clipped to the hard limits. With display 100 to 500 and limits 50 to 1000, a
        // budget of 20 moves the display min to 50 while the budget stays 20.
        if (adjustRangeAsNeed) {
            // 设置的值会不可见，、需要调整展示区间
            if (dailyBudget < showMinDailyBudget) {
                showMinDailyBudget = Math.max(dailyBudget, minDailyBudget);
            }

            if (dailyBudget > showMaxDailyBudget) {
                showMaxDailyBudget = Math.min(dailyBudget, maxDailyBudget);
            }
        }

        this.dailyBudget = dailyBudget;
        if (source != null) {
            source.dailyBudget = dailyBudget;
        }
        return true;
    }

    /**
     * 重新计算dailyBudget在展示区间中的进度.
     *
     * @return 进度百分比
     */
    public int calculateProgress() {
        return calculateProgress(dailyBudget);
    }

    /**
     * 根据进度设置对应的dailyBudget值.
     *
     * @param progress dailyBudget在展示区间中的进度百分比
     * @return 设置成功/失败
     */
    public boolean setDailyBudgetByProgress(@IntRange(from = 0, to = 100) int progress) {
        // The endpoints map straight to the display bounds, which avoids float rounding at 0 and
        // 100. This path never widens the display range.
        if (progress <= 0) {
            return setDailyBudgetInner(showMinDailyBudget, false);
        }

        if (progress >= 100) {
            return setDailyBudgetInner(showMaxDailyBudget, false);
        }

        // A linear map, truncated toward zero. For example, progress 25 on display 100 to 500
        // gives 0.25 * 400 + 100 = 200.
        return setDailyBudgetInner((long) (progress / 100f * (showMaxDailyBudget - showMinDailyBudget) + showMinDailyBudget), false);
    }

    /**
     * 设置当前的广告信息的dailyBudget.
     *
     * @param dailyBudget 每日最大花费
     * @return 设置成功/失败
     */
    public boolean setDailyBudget(long dailyBudget) {
        return setDailyBudgetInner(dailyBudget, true);
    }

    /**
     * showRange needs at least two elements: index 0 is the display min and index 1 the display
     * max. A null or shorter array throws.
     */
    public void setDailyBudgetRange(long min, long max, long[] showRange) {
        this.minDailyBudget = min;
        this.maxDailyBudget = max;

        this.showMinDailyBudget = showRange[0];
        this.showMaxDailyBudget = showRange[1];
    }

    /**
     * 计算对应的值在展示区间的进度百分比
     *
     * @param value dailyBudget的真实值
     * @return 进度百分比
     */
    public int calculateProgress(long value) {
        // Not a pure query: a value outside the display range widens that range toward the value,
        // clipped to the hard limits, before returning 0 or 100.
        if (value < showMinDailyBudget) {
            // 设置的值会不可见，、需要调整展示区间
            this.showMinDailyBudget = Math.max(value, minDailyBudget);
            return 0;
        } else if (value == showMinDailyBudget) {
            return 0;
        }

        if (value > showMaxDailyBudget) {
            this.showMaxDailyBudget = Math.min(value, maxDailyBudget);
            return 100;
        } else if (value == showMaxDailyBudget) {
            return 100;
        }
        // Reached only when display min < value < display max, so the divisor is positive. For
        // example, value 200 on display 100 to 500 gives 100 / 400 * 100 = 25.
        return (int) ((value - showMinDailyBudget) / (float) (showMaxDailyBudget - showMinDailyBudget) * 100);
    }

    @Override
    public int getDataType() {
        // A bare view type 1 for the delegate adapter, outside the AdsListViewType ids, which
        // start at 11.
        return 1;
    }

    public long getMaxDailyBudget() {
        return maxDailyBudget;
    }

    public long getMinDailyBudget() {
        return minDailyBudget;
    }
}
