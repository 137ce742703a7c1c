package com.microsoft.clarity.fa;

import android.content.Context;
import android.text.TextUtils;

import com.global.seller.center.business.freeshipping.FreeShippingResources;
import com.global.seller.center.business.freeshipping.dto.FreeshippingEditItemViewData;
import com.global.seller.center.business.freeshipping.freeshipping.model.constant.FreeShippingCondition;
import com.global.seller.center.business.freeshipping.freeshipping.model.dto.FreeShippingConfigData;
import com.global.seller.center.business.freeshipping.freeshipping.model.dto.FreeShippingDetailRequestData;
import com.global.seller.center.business.freeshipping.freeshipping.model.dto.FreeShippingDetailResponse;
import com.microsoft.clarity.oj.g;

import java.util.ArrayList;
import java.util.List;

/**
 * The promotion form's rows and its request: a(request, detail) builds the rows shown for the
 * promotion held in detail (a tip, the name input, the period, the products and the regions, each
 * opening its attribute page with request); j(request, detail) copies what the form holds into
 * the request that is sent. A new promotion takes its currency and minimum budget from the kept
 * config.
 */
public class n {
    private static final String TIME_PATTERN = "yyyy-MM-dd HH:mm:ss";

    public static List<FreeshippingEditItemViewData> a(FreeShippingDetailRequestData request, FreeShippingDetailResponse detail) {
        Context context = com.microsoft.clarity.cj.EnvironmentHelper.getContext();
        FreeShippingConfigData config = c.c().f(null);
        if (config != null && TextUtils.isEmpty(detail.currency)) {
            detail.currency = config.currency;
            detail.budgetMinThreshold = config.budgetMinThreshold;
            detail.fixedMinOrderValue = config.fixedMinOrderValue;
        }
        List<FreeshippingEditItemViewData> rows = new ArrayList<>();
        FreeshippingEditItemViewData tip = new FreeshippingEditItemViewData();
        tip.isTip = true;
        rows.add(tip);

        FreeshippingEditItemViewData name = row(context, FreeShippingResources.StringRes2.freeshipping_edit_item_promotion_name, d.TYPE_NAME, request, detail);
        name.isInput = true;
        name.defaultContent = detail.name;
        rows.add(name);

        FreeshippingEditItemViewData period = row(context, FreeShippingResources.StringRes2.freeshipping_edit_item_promotion_period, d.TYPE_PERIOD, request, detail);
        if (detail.longTerm) {
            period.actionText = context.getString(FreeShippingResources.StringRes2.freeshipping_edit_item_promotion_period_no_time);
        } else if (!TextUtils.isEmpty(detail.startTime) && !TextUtils.isEmpty(detail.endTime)) {
            period.actionText = g.d(g.a(detail.startTime, TIME_PATTERN)) + " - " + g.d(g.a(detail.endTime, TIME_PATTERN));
        }
        rows.add(period);

        FreeshippingEditItemViewData range = row(context, FreeShippingResources.StringRes2.freeshipping_edit_item_apply_to, d.TYPE_RANGE, request, detail);
        if (detail.isSelectRangeEntireShop()) {
            range.actionText = context.getString(FreeShippingResources.StringRes2.freeshipping_edit_item_apply_to_entire_shop);
        } else {
            range.actionText = String.format(context.getString(FreeShippingResources.StringRes2.freeshipping_apply_to_select_product),
                    detail.skuIds == null ? 0 : detail.skuIds.size());
        }
        rows.add(range);

        FreeshippingEditItemViewData region = row(context, FreeShippingResources.StringRes2.freeshipping_edit_item_region, d.TYPE_REGION, request, detail);
        if (detail.isRegionAll()) {
            region.actionText = context.getString(FreeShippingResources.StringRes2.freeshipping_edit_item_region_all);
        } else {
            region.actionText = String.format(context.getString(FreeShippingResources.StringRes2.freeshipping_edit_item_region_selected),
                    detail.obtainSelectedRegionCodes().size());
        }
        rows.add(region);
        return rows;
    }

    private static FreeshippingEditItemViewData row(Context context, int title, int type, FreeShippingDetailRequestData request, FreeShippingDetailResponse detail) {
        FreeshippingEditItemViewData row = new FreeshippingEditItemViewData();
        row.title = context.getString(title);
        row.isNecessary = true;
        row.actionType = type;
        row.actionText = context.getString(FreeShippingResources.StringRes2.freeshipping_edit_item_select);
        row.currentData = detail;
        row.callbackData = request;
        return row;
    }

    public static void j(FreeShippingDetailRequestData request, FreeShippingDetailResponse detail) {
        if (request == null || detail == null) {
            return;
        }
        request.name = detail.name;
        request.budget = detail.budget;
        if (TextUtils.isEmpty(request.budget)) {
            FreeShippingConfigData config = c.c().f(null);
            double min = detail.budgetMinThreshold > 0 ? detail.budgetMinThreshold : config != null ? config.budgetMinThreshold : 0;
            if (min > 0) {
                request.budget = String.valueOf((long) Math.ceil(min));
            }
        }
        request.longTerm = detail.longTerm ? 1 : 0;
        request.startTime = detail.longTerm ? null : detail.startTime;
        request.endTime = detail.longTerm ? null : detail.endTime;
        request.rangeType = detail.rangeType;
        request.skuIds = detail.isSelectRangeEntireShop() ? new ArrayList<>() : detail.skuIds;
        request.regionType = detail.regionType;
        request.originalRegions = detail.regions;
        request.regions = detail.isRegionAll() ? new ArrayList<>() : detail.obtainSelectedRegionCodes();
        if (detail.condition != null && !TextUtils.isEmpty(detail.condition.type)) {
            request.conditionType = detail.condition.type;
            request.conditionValue = detail.condition.value;
        } else {
            request.conditionType = FreeShippingCondition.NO_CONDITION.type();
        }
        request.deliveryOptions = detail.deliveryOptions;
    }
}
