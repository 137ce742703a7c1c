/*
 * Page record of a tracked visit, adding the scanned element list and a URL to the base fields;
 * ActivityModel.parse fills it.
 */
package com.alibaba.androidimonkey.model;

import java.util.List;

public class PageTrackModel extends PageBaseModel{
    private List<ElementModel> elements;
    private String URL;


    public List<ElementModel> getElements() {
        return elements;
    }

    /**
     * Getter name differs from the field; returns null until setURL is called.
     */
    public String get_URL() {
        return URL;
    }

    public void setElements(List<ElementModel> elements) {
        this.elements = elements;
    }

    public void setURL(String URL) {
        this.URL = URL;
    }

    /**
     * Omits steps, intent and map id; route_type is printed without quotes.
     */
    @Override
    public String toString() {
        return "PageTrackModel{" +
                "from_page='" + from_page + '\'' +
                ", current_page='" + current_page + '\'' +
                ", URL='" + URL + '\'' +
                ", route_type=" + route_type +
                ", elements=" + elements +
                '}';
    }
}
