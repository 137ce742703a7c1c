package com.global.seller.center.container.h5.prefetch.model;

import com.alibaba.fastjson.JSON;

/**
 * An mtop request a page's URL asks the app to send before the page loads: {"api", "v", "data"}.
 */
public class PrefetchRequestModel {
    public String api;
    public String v;
    public JSON data;
}
