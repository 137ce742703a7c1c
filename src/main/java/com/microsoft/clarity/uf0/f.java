package com.microsoft.clarity.uf0;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taobao.taolive.sdk.model.common.LiveItem;
import com.taobao.taolive.sdk.model.message.TBLiveMessage;

/**
 * Reads the live message channel's JSON messages: d the topic (what happened, such as
 * "endLiveVideo") of a message's text, or null when it is not a JSON object; c the product of a
 * shown-product message.
 */
public class f {

    public static LiveItem c(TBLiveMessage.ShareGood good) {
        LiveItem item = new LiveItem();
        item.itemId = good.itemId;
        item.itemName = good.itemName;
        item.itemPic = good.itemPic;
        item.itemPrice = good.itemPrice;
        item.itemUrl = good.itemUrl;
        return item;
    }

    public static String d(String message) {
        try {
            JSONObject object = JSON.parseObject(message);
            return object == null ? null : object.getString("topic");
        } catch (Exception e) {
            return null;
        }
    }
}
