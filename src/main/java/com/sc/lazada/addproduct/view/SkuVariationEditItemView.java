/*
 * A variation row bound to one existing SkuItem, held in mSkuItem, which every override reads or
 * changes in place. bindData stores the item and hands its props to the parent's binding. The
 * parent-hook overrides fill the stock and price fields and the thumbnail from that item.
 * getSkuItem copies the typed stock and price from every child row back into the same object and
 * returns it, so it yields null until bindData has run. Thumbnail changes go into the item's
 * images list, whose first entry is treated as the thumbnail.
 */
package com.sc.lazada.addproduct.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.sc.lazada.addproduct.AddProductResources;
import com.sc.lazada.addproduct.bean.PropertyOptions;
import com.sc.lazada.addproduct.bean.SkuItem;
import com.sc.lazada.addproduct.mvvm.SkuPropertyViewModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SkuVariationEditItemView extends SkuVariationItemView {
    private SkuItem mSkuItem;

    public SkuVariationEditItemView(Context context) {
        super(context);
        initView();
    }

    public SkuVariationEditItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public SkuVariationEditItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    @Override
    public void initView() {
        super.initView();
        findViewById(AddProductResources.IdRes2.tv_space_more).setVisibility(VISIBLE);
        if (mTvThumbnailLabel != null) {
            ViewGroup.LayoutParams layoutParams = mTvThumbnailLabel.getLayoutParams();
            if (layoutParams instanceof LinearLayout.LayoutParams) {
                ((LinearLayout.LayoutParams) layoutParams).weight = 1.7f;
            }
            // Asks for a new layout pass so the changed weight takes effect on an already attached
            // view.
            mTvThumbnailLabel.requestLayout();
        }
    }

    public void bindData(SkuPropertyViewModel mPropertyViewModel, SkuItem skuItem, String productId, List<PropertyOptions> propertyOptions) {
        // Stored before super.bindData so that any overridden hook the parent calls while binding
        // reads the new item rather than the previous one.
        this.mSkuItem = skuItem;
        super.bindData(mPropertyViewModel, skuItem.props, productId, propertyOptions, null);
    }

    @Override
    public void updateSkuStock(EditText stock) {
        // A negative quantity leaves the field as it was: quantity -1 writes nothing, while
        // quantity 0 writes "0".
        if (mSkuItem != null && mSkuItem.quantity >= 0) {
            stock.setText(String.valueOf(mSkuItem.quantity));
        }
    }

    @Override
    public void updateSkuPrice(EditText price) {
        if (mSkuItem != null && mSkuItem.price != null) {
            price.setText(mSkuItem.price);
        }
    }

    @Override
    public View createPropOptionView(String propName) {
        View vwPropOption = super.createPropOptionView(propName);
        TextView tvSpaceMore = vwPropOption.findViewById(AddProductResources.IdRes2.tv_more);
        tvSpaceMore.setVisibility(VISIBLE);
        tvSpaceMore.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The "more" link hands the bound item, not the row's props, to the view model's
                // selection.
                mPropertyViewModel.selectSkuItem(mSkuItem);
            }
        });
        return vwPropOption;
    }

    @Override
    public void updateTumbnailView(PropertyOptions propertyOptions) {
        String localPath = propertyOptions.imageLocalPath;
        String remotePath = propertyOptions.imageUrl;
        // The local path wins over the remote URL. imageDisplayed records whether either was
        // shown, and is false only when the default thumbnail is used.
        if (!TextUtils.isEmpty(localPath)) {
            showPropThumbnail(localPath);
            propertyOptions.imageDisplayed = true;
        } else if (!TextUtils.isEmpty(remotePath)){
            showPropThumbnail(remotePath);
            propertyOptions.imageDisplayed = true;
        } else {
            showDefaultPropThumbnail();
            propertyOptions.imageDisplayed = false;
        }
    }

    @Override
    public PropertyOptions findThumbnailProp(List<PropertyOptions> propertyOptions) {
        // Ignores the passed list and builds a fresh option from the bound item, whose imageUrl is
        // the first image or null.
        PropertyOptions propertyOptionsThumbnail = new PropertyOptions();
        propertyOptionsThumbnail.hasThumbnail = true;
        propertyOptionsThumbnail.imageUrl = getThumbnailUrl();
        return propertyOptionsThumbnail;
    }

    @Override
    public void deleteThumbnail() {
        super.deleteThumbnail();
        mSkuItem.images = null;
    }

    public SkuItem getSkuItem() throws Exception {
        if (mSkuItem == null) {
            return null;
        }

        // Every child row writes into the same item, so when several rows hold values, the last
        // row's values are kept.
        for (int i = 0; i < mVwContainer.getChildCount(); i++) {
            View childView = mVwContainer.getChildAt(i);
            EditText etStock = childView.findViewById(AddProductResources.IdRes2.et_stock);
            EditText etPrice = childView.findViewById(AddProductResources.IdRes2.et_price);

            String stockStr = etStock.getText().toString();
            String priceStr = etPrice.getText().toString();

            // Only a non-empty all-digit string is parsed. "12" sets 12, while "1.5" or "-3" keep
            // the old quantity. A digit string past Integer.MAX_VALUE, such as "99999999999",
            // makes parseInt throw NumberFormatException.
            if (!TextUtils.isEmpty(stockStr) && TextUtils.isDigitsOnly(stockStr)) {
                mSkuItem.quantity = Integer.parseInt(stockStr);
            }

            if (!TextUtils.isEmpty(priceStr)) {
                // The price is stored as the raw text without any numeric check. An empty field
                // keeps the previous price.
                mSkuItem.price = priceStr;
            }
        }

        // images 可能为空，这里创建一个空的List
        if (mSkuItem.images == null) {
            mSkuItem.images = new ArrayList<>();
        }

        return mSkuItem;
    }

    /************************  thumbnail *****************************/
    @Override
    public String getThumbnailKey() {
        // Thumbnails are keyed by the SKU id as text, so a key exists only once an item is bound.
        return mSkuItem != null ? String.valueOf(mSkuItem.skuId) : null;
    }

    private String getThumbnailUrl() {
        if (mSkuItem != null) {
            List<String> images = mSkuItem.images;
            // An empty first entry counts as no thumbnail, the same as an empty or null list.
            if (images != null && !images.isEmpty()) {
                String thumbnailUrl = images.get(0);
                if (!TextUtils.isEmpty(thumbnailUrl)) {
                    return thumbnailUrl;
                }
            }
        }
        return null;
    }

    @Override
    public void setThumbnailUrl(String url) {
        super.setThumbnailUrl(url);
        if (mSkuItem != null) {
            // Replaces all images with a single-entry fixed-size list, which throws
            // UnsupportedOperationException if something later adds to it. A null url gives a list
            // holding null.
            mSkuItem.images = Arrays.asList(url);
        }
    }
}
