package com.global.seller.center.home.widgets.sellerVoice;

import com.global.seller.center.business.dynamic.framework.base.SsuWidgetDataEntity;

/**
 * One seller's voice: a picture, a title, the words (value) and the link a tap opens.
 */
public class SellerVoiceEntity extends SsuWidgetDataEntity {

    public String iconUrl;
}
