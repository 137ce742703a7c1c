/*
 * Parameters for a read receipt request, selected by explicit ids and optional topic, sub-topic,
 * label and time range; any field left null is omitted from the map.
 */
package com.zalnotra.msg.ui.data.model.req;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;

import com.global.seller.center.middleware.net.model.Request;
import com.microsoft.clarity.yj.a;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ReadReq implements Request {
    public List<Long> messageId;
    public String topic;
    public String subTopic;
    public String label;
    public Long startTime;
    public Long endTime;

    /**
     * Creates the list on first use; ids are appended in call order and duplicates are kept.
     */
    public void addId(long id) {
        if (messageId == null) {
            messageId = new ArrayList<>();
        }

        messageId.add(id);
    }

    @NonNull
    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new ArrayMap<>();
        if (messageId != null) {
            // The whole id list goes in as a single string value, and an empty but non-null list
            // is still included.
            params.put("messageId", a.a().z(messageId));
        }
        if (topic != null) {
            params.put("topic", topic);
        }
        if (subTopic != null) {
            params.put("subTopic", subTopic);
        }
        if (label != null) {
            params.put("label", label);
        }
        // Boxed Longs let null mean absent, so a time of 0 is still sent as "0".
        if (startTime != null) {
            params.put("startTime", startTime.toString());
        }
        if (endTime != null) {
            params.put("endTime", endTime.toString());
        }

        return params;
    }
}
