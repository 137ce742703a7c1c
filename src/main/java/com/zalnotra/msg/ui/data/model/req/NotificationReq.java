/*
 * Request parameters for one page of inbox notifications, built fresh as a string map on each
 * getParams call.
 */
package com.zalnotra.msg.ui.data.model.req;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;

import com.global.seller.center.middleware.net.model.Request;

import java.util.Map;

public class NotificationReq implements Request {
    public String topic;
    public String subTopic;
    @NonNull
    public final String label;
    public final int pageNo;
    public int pageSize = 10;

    public NotificationReq(@NonNull String label, int pageNo) {
        this.label = label;
        this.pageNo = pageNo;
    }

    @NonNull
    @Override
    public Map<String, String> getParams() {
        // topic and subTopic are left out when null, while label, pageSize and pageNo are always
        // sent; for example new NotificationReq("ORDER", 2) gives label=ORDER, pageSize=10,
        // pageNo=2.
        Map<String, String> params = new ArrayMap<>();
        if (topic != null) {
            params.put("topic", topic);
        }
        if (subTopic != null) {
            params.put("subTopic", subTopic);
        }
        params.put("label", label);
        params.put("pageSize", String.valueOf(pageSize));
        params.put("pageNo", String.valueOf(pageNo));
        return params;
    }
}
