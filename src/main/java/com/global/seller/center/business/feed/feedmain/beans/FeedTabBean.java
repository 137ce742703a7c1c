package com.global.seller.center.business.feed.feedmain.beans;

/**
 * One tab of the feed screen: its label and the feed type its list asks for.
 */
public class FeedTabBean {
    public String label;
    public int type;

    public String getLabel() {
        return label;
    }

    public int getType() {
        return type;
    }
}
