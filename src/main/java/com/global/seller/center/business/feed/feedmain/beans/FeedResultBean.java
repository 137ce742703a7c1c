package com.global.seller.center.business.feed.feedmain.beans;

import java.util.ArrayList;

/**
 * A page of feed posts: the posts, the cursor of the next page and the page count.
 */
public class FeedResultBean {
    public ModelBean model;
    public String attachInfo;
    public int totalPage;
    /** The feed type the page was asked for (the request's feedType), set by FeedMainModel. */
    public String feedType;

    public ModelBean getModel() {
        return model;
    }

    public String getAttachInfo() {
        return attachInfo;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public static class ModelBean {
        public ArrayList<FeedItemBean> feedList = new ArrayList<>();

        public ArrayList<FeedItemBean> getFeedList() {
            return feedList;
        }
    }
}
