package com.microsoft.clarity.i10;

import com.alibaba.fastjson.JSON;
import com.sc.lazada.addproduct.bean.Category;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** Category lists in publish API replies. */
public class c {

    /** The recently used categories of a category reply's data: its dataSource, as the category tree reads it. */
    public static List<Category> b(JSONObject response) {
        return new com.microsoft.clarity.e10.c().parse(response);
    }

    /** The suggested categories of a reply: its data.dataSource. */
    public static List<Category> c(JSONObject response) {
        return dataSource(response);
    }

    private static List<Category> dataSource(JSONObject response) {
        JSONObject data = response == null ? null : response.optJSONObject("data");
        JSONArray list = data == null ? null : data.optJSONArray("dataSource");
        return list == null ? new ArrayList<>() : JSON.parseArray(list.toString(), Category.class);
    }
}
