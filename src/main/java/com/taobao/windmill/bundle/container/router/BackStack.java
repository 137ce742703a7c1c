package com.taobao.windmill.bundle.container.router;

import com.alibaba.fastjson.JSONArray;

import java.util.ArrayList;
import java.util.List;

/** The pages of the router's stack, bottom first; its text is the pages as a JSON array. */
public class BackStack {
    public final List<WMLPageModel> pages = new ArrayList<>();

    @Override
    public String toString() {
        JSONArray array = new JSONArray();
        for (WMLPageModel page : pages) {
            array.add(page.toJsonObj());
        }
        return array.toJSONString();
    }
}
