package com.global.seller.center.business.freeshipping.dto;

import com.global.seller.center.business.freeshipping.freeshipping.model.dto.FreeShippingDetailRequestData;
import com.global.seller.center.business.freeshipping.freeshipping.model.dto.FreeShippingDetailResponse;
import com.global.seller.center.middleware.ui.base.list.BaseListData;

/**
 * One row of the promotion form: a tip row (isTip), or a titled row that is either a text input
 * (isInput, defaultContent) or an action text (actionText) opening the attribute page of
 * actionType with the promotion shown (currentData) and the form being filled (callbackData).
 */
public class FreeshippingEditItemViewData extends BaseListData {
    public boolean isTip;
    public String title;
    public boolean isNecessary;
    public boolean showTip;
    public String tipContent;
    public boolean isInput;
    public String defaultContent;
    public String actionText;
    public int actionType;
    public FreeShippingDetailResponse currentData;
    public FreeShippingDetailRequestData callbackData;
}
