/*
 * Stores one product draft as a Serializable object: id, timestamps, category property JSON, page
 * render data, images, title, description, SKU rows and chosen property options. Category
 * properties arrive as a pair of JSON objects and are merged into one JSON string. Property
 * options arrive as an ArrayMap keyed by label and are kept as a list of label and options
 * entries. getSkuPropertyOptions turns that list back into a map. isValidate decides whether the
 * draft is usable: it needs a selected category, a title and a main image.
 */
package com.sc.lazada.addproduct.bean.revamp.property;

import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Pair;

import com.sc.lazada.addproduct.bean.ImageBean;
import com.sc.lazada.addproduct.bean.RenderInfo;
import com.sc.lazada.addproduct.bean.SkuData;
import com.sc.lazada.addproduct.revamppage.bean.PlPropertyOptions;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PlProductDraftInfo implements Serializable {
    private static final long serialVersionUID = 4282195542179834609L;
    public String id;
    public long createTime;
    public long modifyTime;

    public String categoryPropertyValues;// category and category properties json
    public RenderInfo renderInfo;// render page data
    public List<ImageBean> imageItems;
    public String title;
    public String description;
    public List<List<SkuData>> skuDataList;
    public List<SelectedPropertyOption> propertyOptions;


    public void setImageItems(List<ImageBean> items) {
        imageItems = items;
    }

    public void setRenderInfo(RenderInfo info) {
        renderInfo = info;
    }

    public void setTitle(String t) {
        title = t;
    }

    /**
     * Uses only the first image, and prefers its remote urlPath over its localPath. With no
     * images, or with both paths empty, the result is null.
     */
    public String getMainImageUrl() {
        if (imageItems == null || imageItems.isEmpty()) {
            return null;
        }
        ImageBean m = imageItems.get(0);
        if (!TextUtils.isEmpty(m.urlPath)) {
            return m.urlPath;
        } else if (!TextUtils.isEmpty(m.localPath)) {
            return m.localPath;
        }
        return null;
    }

    public void setDescription(String des) {
        description = des;
    }

    public void setSkuDataList(List<List<SkuData>> skuDataList) {
        this.skuDataList = skuDataList;
    }

    /**
     * Rebuilds the label-to-options map from the stored list. If two entries share a label, the
     * later one wins. A null or empty list gives null, not an empty map.
     */
    public ArrayMap<String, List<PlPropertyOptions>> getSkuPropertyOptions() {
        if (propertyOptions == null || propertyOptions.isEmpty()) {
            return null;
        }

        ArrayMap<String, List<PlPropertyOptions>> optionsArrayMap = new ArrayMap<>();
        for (SelectedPropertyOption s : propertyOptions) {
            optionsArrayMap.put(s.label, s.propertyOptions);
        }

        return optionsArrayMap;
    }

    /**
     * The main image check goes through getMainImageUrl, so a first image with only a local path
     * still counts as present.
     */
    public boolean isValidate() {
        return renderInfo != null && renderInfo.selectedCategory != null
                && !TextUtils.isEmpty(title)
                && !TextUtils.isEmpty(getMainImageUrl());
    }

    /**
     * Copies the keys of the first object and then the keys of the second into one new object, so
     * the second object's value wins on a shared key. For example, {a:1,b:2} with {b:3} becomes
     * {"a":1,"b":3}. A key whose get throws JSONException is skipped. A null pair leaves the
     * stored string unchanged.
     */
    public void setCategoryProperties(Pair<JSONObject, JSONObject> props) {
        if (props != null) {
            JSONObject o = new JSONObject();
            if (props.first != null) {
                Iterator<String> iterator = props.first.keys();
                while (iterator.hasNext()) {
                    try {
                        String key = iterator.next();
                        o.put(key, props.first.get(key));
                    } catch (JSONException e) {

                    }
                }
            }

            if (props.second != null) {
                Iterator<String> iterator = props.second.keys();
                while (iterator.hasNext()) {
                    try {
                        String key = iterator.next();
                        o.put(key, props.second.get(key));
                    } catch (JSONException e) {

                    }
                }
            }

            categoryPropertyValues = o.toString();
        }
    }

    /**
     * Turns each map entry into a SelectedPropertyOption in map order. A null or empty map leaves
     * the previous list in place instead of clearing it.
     */
    public void setPropertyOptions(ArrayMap<String, List<PlPropertyOptions>> list) {
        if (list != null && !list.isEmpty()) {
            List<SelectedPropertyOption> options = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                SelectedPropertyOption o = new SelectedPropertyOption();
                o.label = list.keyAt(i);
                o.propertyOptions = list.valueAt(i);
                options.add(o);
            }
            this.propertyOptions = options;
        }
    }

    /**
     * One label with its chosen options, the list form of one entry of the options map.
     */
    public static class SelectedPropertyOption implements Serializable {
        private static final long serialVersionUID = 4282195542179834627L;
        public String label;
        public List<PlPropertyOptions> propertyOptions;
    }
}
