package com.global.seller.center.business.feed.feedmain.beans;

import java.util.List;

/**
 * One feed post: a new-items post (type 1) with its products' pictures, or a voucher post (type 4)
 * with its voucher; the text in each language, the counters and the link that is shared.
 */
public class FeedItemBean {
    public int feedId;
    public int feedType;
    public String feedPublishDate;
    public FeedDesc feedDesc;
    public List<FeedContent> feedContent;
    public VoucherInfo voucherInfoVo;
    public int viewNum;
    public int likeNum;
    public int shareNum;
    public int commentNum;
    public String link;

    public int getFeedId() {
        return feedId;
    }

    public int getFeedType() {
        return feedType;
    }

    public String getFeedPublishDate() {
        return feedPublishDate;
    }

    public FeedDesc getFeedDesc() {
        return feedDesc;
    }

    public List<FeedContent> getFeedContent() {
        return feedContent;
    }

    public int getViewNum() {
        return viewNum;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public int getShareNum() {
        return shareNum;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    /** The post's text by language. */
    public static class FeedDesc {
        public Desc en;
        public Desc th;
        public Desc vi;
        public Desc id;

        public Desc getEn() {
            return en;
        }

        public Desc getTh() {
            return th;
        }

        public Desc getVi() {
            return vi;
        }

        public Desc getId() {
            return id;
        }
    }

    public static class Desc {
        public String title;
        public String desc;

        public String getTitle() {
            return title;
        }

        public String getDesc() {
            return desc;
        }
    }

    public static class FeedContent {
        public String itemId;
        public String skuId;
        public String picUrl;

        public String getPicUrl() {
            return picUrl;
        }
    }

    public static class VoucherInfo {
        public String timeline;
        public String money;
        public String currency;
        public String subTitle;
        public int followersOnly;
    }
}
