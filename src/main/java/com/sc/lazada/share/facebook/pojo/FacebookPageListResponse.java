package com.sc.lazada.share.facebook.pojo;

import java.util.List;

/** The Facebook pages the signed-in Facebook user manages; one of them is chosen to publish to. */
public class FacebookPageListResponse {
    public List<PageData> data;

    public static class PageData {
        public String id;
        public String name;
    }
}
