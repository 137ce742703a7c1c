/*
 * Saved draft of a product being added: chosen property options, images, SKU rows, render info,
 * title, description and category property values as JSON text, with an id and timestamps. The
 * getters derive a main image and a label-to-options map, isValidate checks the minimum fields a
 * draft needs, and the setters fill the draft, two of them converting from map and JSON pair
 * forms.
 */
package com.sc.lazada.addproduct.bean;

import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Pair;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ProductDraftInfo implements Serializable {
    private static final long serialVersionUID = 4282195542179834609L;
    public List<SelectedPropertyOption> propertyOptions;
    public List<ImageBean> imageItems;
    public List<List<SkuData>> skuDataList;
    public RenderInfo renderInfo;
    public String title;
    public String description;
    public String categoryPropertyValues;

    public String id;
    public long createTime;
    public long modifyTime;

    /**
     * Only the first image is looked at: its uploaded urlPath wins over localPath, and null is
     * returned when the list is empty or both paths are empty.
     */
    public String getMainImageUrl() {
        if (imageItems != null && !imageItems.isEmpty()) {
            ImageBean imageBean = imageItems.get(0);
            if (!TextUtils.isEmpty(imageBean.urlPath)) {
                return imageBean.urlPath;
            } else if (!TextUtils.isEmpty(imageBean.localPath)) {
                return imageBean.localPath;
            }
        }
        return null;
    }

    /**
     * Rebuilds the label-to-options map that setPropertyOptions flattened; a later entry with the
     * same label replaces an earlier one, and an empty list gives null instead of an empty map.
     */
    public ArrayMap<String, List<PropertyOptions>> getSkuPropertyOptions() {
        if (propertyOptions == null || propertyOptions.isEmpty()) {
            return null;
        }
        ArrayMap<String, List<PropertyOptions>> arrayMap = new ArrayMap<>();
        for (SelectedPropertyOption option : propertyOptions) {
            arrayMap.put(option.label, option.propertyOptions);
        }
        return arrayMap;
    }

    /**
     * Requires render info with a selected category, a non-empty title and a main image from
     * getMainImageUrl; description and SKU data are not checked.
     */
    public boolean isValidate() {
        if (renderInfo == null || renderInfo.selectedCategory == null ||
                TextUtils.isEmpty(this.title) || TextUtils.isEmpty(this.getMainImageUrl())) {
            return false;
        }
        return true;
    }

    public void setCategoryProperties(Pair<JSONObject, JSONObject> jsonObjectPair) {
        if (jsonObjectPair == null) {
            return;
        }
        // Keys of second are copied after those of first, so on a shared key the second value
        // wins; a key whose copy throws is skipped without stopping the rest.
        JSONObject jsonObject = new JSONObject();
        if (jsonObjectPair.first != null) {
            Iterator<String> iterator = jsonObjectPair.first.keys();
            while (iterator.hasNext()) {
                try {
                    String key = iterator.next();
                    jsonObject.put(key, jsonObjectPair.first.get(key));
                } catch (JSONException e) {
                }
            }
        }
        if (jsonObjectPair.second != null) {
            Iterator<String> iterator = jsonObjectPair.second.keys();
            while (iterator.hasNext()) {
                try {
                    String key = iterator.next();
                    jsonObject.put(key, jsonObjectPair.second.get(key));
                } catch (JSONException e) {
                }
            }
        }
        // Replaces the stored JSON text even when both parts are null, giving "{}"; only a null
        // pair leaves it untouched.
        categoryPropertyValues = jsonObject.toString();
    }

    public void setPropertyOptions(ArrayMap<String, List<PropertyOptions>> mSkuDataMap) {
        if (mSkuDataMap == null || mSkuDataMap.isEmpty()) {
            return;
        }
        // A null or empty map has already returned, leaving any earlier options in place;
        // otherwise entries are stored in map index order.
        List<ProductDraftInfo.SelectedPropertyOption> propertyOptions = new ArrayList<>();
        for (int i = 0; i < mSkuDataMap.size(); i++) {
            ProductDraftInfo.SelectedPropertyOption selectedPropertyOption = new ProductDraftInfo.SelectedPropertyOption();
            selectedPropertyOption.label = mSkuDataMap.keyAt(i);
            selectedPropertyOption.propertyOptions = mSkuDataMap.valueAt(i);
            propertyOptions.add(selectedPropertyOption);
        }
        this.propertyOptions = propertyOptions;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setImageItems(List<ImageBean> imageItems) {
        this.imageItems = imageItems;
    }

    public void setRenderInfo(RenderInfo renderInfo) {
        this.renderInfo = renderInfo;
    }

    public void setSkuDataList(List<List<SkuData>> skuDataList) {
        this.skuDataList = skuDataList;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public static class SelectedPropertyOption implements Serializable {
        private static final long serialVersionUID = 4282195542179834627L;
        //属性名，比如 颜色
        public String label;
        public List<PropertyOptions> propertyOptions;
    }
}
