package com.microsoft.clarity.iv;

import com.taobao.taolive.sdk.model.message.TBLiveMessage;

/**
 * Live event posted on the live event bus when the anchor's shown products have been presented to
 * the viewer: the products.
 */
public class b {
    public final TBLiveMessage.ShareGood[] goods;

    public b(TBLiveMessage.ShareGood[] goods) {
        this.goods = goods;
    }
}
