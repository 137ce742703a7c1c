package com.sc.lazada.order.protocol;

import java.io.Serializable;

/**
 * A field the orders can be searched by: its request key, title, default value and the URL that
 * gives suggestions while typing.
 */
public class SearchField implements Serializable {
    public String key;
    public String title;
    public String defaultValue;
    public String suggestionUrl;
    public String tag;

    public String getKey() {
        return key;
    }

    public String getTitle() {
        return title;
    }

    public String getDefaultValue() {
        return defaultValue;
    }

    public String getSuggestionUrl() {
        return suggestionUrl;
    }

    public String getTag() {
        return tag;
    }
}
