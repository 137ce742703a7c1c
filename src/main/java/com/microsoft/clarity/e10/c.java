package com.microsoft.clarity.e10;

import com.alibaba.fastjson.JSON;
import com.microsoft.clarity.dk.a;
import com.sc.lazada.addproduct.bean.Category;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/** Reads the categories of a category reply's data (its dataSource). */
public class c implements a.Parser<ArrayList<Category>> {

    @Override
    public ArrayList<Category> parse(JSONObject data) {
        JSONArray list = data == null ? null : data.optJSONArray("dataSource");
        return list == null ? new ArrayList<>() : new ArrayList<>(JSON.parseArray(list.toString(), Category.class));
    }
}
