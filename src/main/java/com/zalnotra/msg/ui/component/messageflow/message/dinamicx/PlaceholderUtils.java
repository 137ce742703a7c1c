package com.zalnotra.msg.ui.component.messageflow.message.dinamicx;

import java.util.HashMap;
import java.util.Map;

/** The content of a DinamicX card message: the card's data as the message carries it. */
public class PlaceholderUtils {
    public final Map<String, Object> data = new HashMap<>();

    public PlaceholderUtils fromMap(Map<String, Object> sourceMap) {
        if (sourceMap != null) {
            data.putAll(sourceMap);
        }
        return this;
    }
}
