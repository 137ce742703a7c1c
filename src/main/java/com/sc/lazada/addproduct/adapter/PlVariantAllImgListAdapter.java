/*
 * Lists the variant options of a product property, each row holding a title and a horizontal strip
 * of that option's images, driven by its own PlVariantImgAdapter. Binding a row creates that child
 * adapter and records it in variantAdapters under the option's value. This lets the update methods
 * route upload results by key and lets getVariantImages read the images back. setViewModel should
 * come before rows are bound, since covert hands the current viewModel to each child adapter it
 * creates. setData merges the option list rather than replacing it.
 */
package com.sc.lazada.addproduct.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.global.seller.center.middleware.ui.base.list.AbsListAdapter;
import com.global.seller.center.middleware.ui.base.list.BaseViewHolder;
import com.sc.lazada.addproduct.R;
import com.sc.lazada.addproduct.mvvm.SkuPropertyViewModel;
import com.sc.lazada.addproduct.revamppage.bean.PlPropertyOptions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PlVariantAllImgListAdapter extends AbsListAdapter<PlPropertyOptions> {

    /**
     * Filled only in covert; an option whose row has not been bound has no entry, so updates for
     * it are ignored, and rebinding a row replaces its entry with the newly created adapter.
     */
    public Map<String, PlVariantImgAdapter> variantAdapters = new HashMap<>();
    public SkuPropertyViewModel viewModel;

    public PlVariantAllImgListAdapter(Context context) {
        super(context);
    }
    
    /**
     * uqKey has the form "<value>-<position>", so "Red-2" routes to the adapter stored under "Red"
     * and "Red-Blue-2" to the one under "Red-Blue". Keys without "-" and values missing from the
     * map are ignored.
     */
    public void updateVariantUrl(String uqKey, String url) {
        if (TextUtils.isEmpty(uqKey)) {
            return;
        }
        if (!uqKey.contains("-")) {
            return;
        }
        
        // The part before the last "-" is the option value the adapter is keyed by
        String[] array = uqKey.split("-");
        if (array.length > 0) {
            String value = uqKey.substring(0, uqKey.lastIndexOf("-"));
            PlVariantImgAdapter adapter = variantAdapters.get(value);
            if (adapter == null) {
                return;
            }
            adapter.setImageUrlByTag(uqKey, url);
        }
    }
    
    /**
     * Uses the same key routing as updateVariantUrl, passing the key and local path to the child's
     * removeItemByTag.
     */
    public void updateVariantLocalPath(String uqKey, String localPath) {
        if (TextUtils.isEmpty(uqKey)) {
            return;
        }
        if (!uqKey.contains("-")) {
            return;
        }
        
        String[] array = uqKey.split("-");
        if (array.length > 0) {
            String value = uqKey.substring(0, uqKey.lastIndexOf("-"));
            PlVariantImgAdapter adapter = variantAdapters.get(value);
            if (adapter == null) {
                return;
            }
            adapter.removeItemByTag(uqKey, localPath);
        }
    }
    
    /**
     * Same routing again, handing the local path to the child's setLocalImageByTag.
     */
    public void updateVariantImage(String uqKey, String localPath) {
        if (TextUtils.isEmpty(uqKey)) {
            return;
        }
        if (!uqKey.contains("-")) {
            return;
        }
        
        String[] array = uqKey.split("-");
        if (array.length > 0) {
            String value = uqKey.substring(0, uqKey.lastIndexOf("-"));
            PlVariantImgAdapter adapter = variantAdapters.get(value);
            if (adapter == null) {
                return;
            }
            adapter.setLocalImageByTag(uqKey, localPath);
        }
    }

    @Override
    public void covert(BaseViewHolder holder, PlPropertyOptions imageBean) {
        holder.setText(R.id.variant_photo_all_list_item_title, imageBean.text);
        RecyclerView variantListView = (RecyclerView) holder.findView(R.id.variant_photo_all_list_item_list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        variantListView.setLayoutManager(linearLayoutManager);
        // A fresh child adapter is built on every bind, so the images shown come from
        // imageBean.images each time and not from any earlier child.
        PlVariantImgAdapter imageAdapter = new PlVariantImgAdapter(mContext);
        variantAdapters.put(imageBean.value, imageAdapter);
        imageAdapter.setPropertyOptions(imageBean);
        imageAdapter.setViewModel(viewModel);
        variantListView.setAdapter(imageAdapter);
        // Each existing image URL becomes a non-end item whose remote URL and local path are both
        // that URL, inheriting the option's hasThumbnail; the URL is also registered with the
        // child through addImageUrl.
        if (imageBean.images != null && !imageBean.images.isEmpty()) {
            List<String> urls = imageBean.images;
            List<PlPropertyOptions> localUrlBeans = new ArrayList<>();
            for (int i = 0 ; i < urls.size(); i++) {
                PlPropertyOptions imageBean1 = new PlPropertyOptions();
                imageBean1.hasThumbnail = imageBean.hasThumbnail;
                imageBean1.isEnd = false;
                imageBean1.imageUrl = urls.get(i);
                imageBean1.imageLocalPath = urls.get(i);
                imageAdapter.addImageUrl(imageBean1.imageUrl);
                localUrlBeans.add( imageBean1);
            }
            imageAdapter.setData(localUrlBeans);
        } else {
            // Options without images still get an empty list set on the child.
            imageAdapter.setData(new ArrayList<>());
        }
    }

    // Merges in new options and drops those no longer present, keeping existing order
    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void setData(List<PlPropertyOptions> data) {
        if (data == null) {
            return;
        }
        boolean isExist;
        boolean isExitV2;

        // First pass: append options whose value is not yet listed, so existing rows keep their
        // place; with listData [A, B] and data [B, C] this gives [A, B, C].
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i) == null) {
                continue;
            }
            isExist = false;

            for (int j = 0; j < listData.size(); j++) {
                if (listData.get(j) == null) {
                    continue;
                }

                if (TextUtils.equals(listData.get(j).value, data.get(i).value)) {
                    isExist = true;
                    break;
                }
            }

            if (!isExist) {
                listData.add(data.get(i));
            }
        }

        // Second pass: drop listed options whose value is absent from data, turning [A, B, C] into
        // [B, C]; i is stepped back after a removal because the following items shift down by one.
        for (int i = 0; i < listData.size(); i++) {

            if (listData.get(i) == null) {
                continue;
            }

            isExitV2 = false;
            for (int j = 0; j < data.size(); j++) {
                if (data.get(j) == null) {
                    continue;
                }
                if (TextUtils.equals(listData.get(i).value, data.get(j).value)) {
                    isExitV2 = true;
                    break;
                }
            }

            if (!isExitV2) {
                listData.remove(i);
                i--;
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Removes only the first option whose value equals the given one and refreshes only when one
     * was removed; its child adapter stays in variantAdapters.
     */
    public void removeOption(PlPropertyOptions variantOptions) {
        if (variantOptions == null) {
            return;
        }
        boolean hasUpdate = false;
        for (int i = 0; i < this.listData.size(); i++) {
            if (this.listData.get(i).value.equals(variantOptions.value)) {
                this.listData.remove(i);
                hasUpdate = true;
                break;
            }
        }
        if (hasUpdate) {
            this.notifyDataSetChanged();
        }
    }

    /**
     * Returns a new empty list for an empty value or an unknown option, and otherwise whatever the
     * child adapter's getImages returns.
     */
    public List<String> getVariantImages(String value) {
        List<String> images = new ArrayList<>();
        if (TextUtils.isEmpty(value) || this.variantAdapters == null || this.variantAdapters.isEmpty()) {
            return images;
        }
        if (!this.variantAdapters.containsKey(value)) {
            return images;
        }
        PlVariantImgAdapter itemImageAdapter = variantAdapters.get(value);
        if (itemImageAdapter == null) {
            return images;
        }
        return itemImageAdapter.getImages();
    }

    public void setViewModel(SkuPropertyViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public View obtainItemView() {
        return null;
    }

    @Override
    public int obtainItemViewLayout() {
        return R.layout.item_variant_all_photo_item;
    }

    @Override
    public boolean useCustomView() {
        return false;
    }
}
