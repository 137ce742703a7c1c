package com.sc.lazada.addproduct.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.sc.lazada.addproduct.R;
import com.sc.lazada.addproduct.bean.PropertyMember;
import com.sc.lazada.addproduct.bean.PropertyOptions;
import com.sc.lazada.addproduct.bean.SkuData;
import com.sc.lazada.addproduct.mvvm.SkuPropertyViewModel;
import com.taobao.phenix.intf.Phenix;

import java.util.ArrayList;
import java.util.List;

/**
 * One SKU of a variation: its thumbnail with the option names beside it, and a row of stock and
 * price. Subclasses fill the row from their data (updateSkuStock, updateSkuPrice) and call
 * initView from their constructors.
 */
public class SkuVariationItemView extends LinearLayout {
    protected SkuPropertyViewModel mPropertyViewModel;
    protected PropertyOptions mThumbnailProp;
    protected LinearLayout mVwContainer;
    protected TextView mTvThumbnailLabel;
    protected ImageView mIvThumbnail;
    protected List<PropertyOptions> mProps;

    public SkuVariationItemView(Context context) {
        super(context);
    }

    public SkuVariationItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SkuVariationItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.sku_variation_item_layout, this);
        mVwContainer = findViewById(R.id.root_content);
        mTvThumbnailLabel = findViewById(R.id.tv_thumbnail_label);
        mIvThumbnail = findViewById(R.id.iv_thumbnail);
    }

    /** Shows the SKU of these options: the thumbnail option's image and one row named after them all. */
    public void bindData(SkuPropertyViewModel viewModel, List<PropertyOptions> props, String productId,
                         List<PropertyOptions> propertyOptions, List<PropertyMember> subProps) {
        mPropertyViewModel = viewModel;
        mProps = props;
        mThumbnailProp = findThumbnailProp(props);
        updateTumbnailView(mThumbnailProp);
        StringBuilder name = new StringBuilder();
        if (props != null) {
            for (PropertyOptions option : props) {
                name.append(name.length() > 0 ? " | " : "").append(option.text);
            }
        }
        mTvThumbnailLabel.setText(name);
        View row = createPropOptionView(name.toString());
        updateSkuStock(row.findViewById(R.id.et_stock));
        updateSkuPrice(row.findViewById(R.id.et_price));
        mVwContainer.addView(row);
    }

    public void updateSkuStock(EditText stock) {
    }

    public void updateSkuPrice(EditText price) {
    }

    public View createPropOptionView(String propName) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.variation_input_layout, mVwContainer, false);
        TextView tvPropName = view.findViewById(R.id.tv_prop_name);
        if (!TextUtils.isEmpty(propName)) {
            tvPropName.setText(propName);
        }
        return view;
    }

    /** The first option flagged hasThumbnail, or null. */
    public PropertyOptions findThumbnailProp(List<PropertyOptions> propertyOptions) {
        if (propertyOptions != null) {
            for (PropertyOptions option : propertyOptions) {
                if (option.hasThumbnail) {
                    return option;
                }
            }
        }
        return null;
    }

    public void updateTumbnailView(PropertyOptions propertyOptions) {
        if (propertyOptions != null && !TextUtils.isEmpty(propertyOptions.imageUrl)) {
            showPropThumbnail(propertyOptions.imageUrl);
        } else {
            showDefaultPropThumbnail();
        }
    }

    public void showPropThumbnail(String path) {
        Phenix.instance().load(path).into(mIvThumbnail);
    }

    public void showDefaultPropThumbnail() {
        mIvThumbnail.setImageResource(R.drawable.variant_photo_add);
    }

    public void deleteThumbnail() {
        if (mThumbnailProp != null) {
            mThumbnailProp.imageLocalPath = null;
            mThumbnailProp.imageUrl = null;
            mThumbnailProp.imageDisplayed = false;
        }
        showDefaultPropThumbnail();
    }

    public String getThumbnailKey() {
        return mThumbnailProp != null ? mThumbnailProp.text : null;
    }

    public void setThumbnailUrl(String url) {
        if (mThumbnailProp != null) {
            mThumbnailProp.imageUrl = url;
        }
        showPropThumbnail(url);
    }

    /** The stock and price of each row, named by the row, with this SKU's options. */
    public List<SkuData> getDataList() {
        List<SkuData> list = new ArrayList<>();
        for (int i = 0; i < mVwContainer.getChildCount(); i++) {
            View row = mVwContainer.getChildAt(i);
            SkuData data = new SkuData();
            data.name = ((TextView) row.findViewById(R.id.tv_prop_name)).getText().toString();
            data.stock = ((EditText) row.findViewById(R.id.et_stock)).getText().toString();
            data.price = ((EditText) row.findViewById(R.id.et_price)).getText().toString();
            if (mProps != null) {
                data.skuList.addAll(mProps);
            }
            list.add(data);
        }
        return list;
    }

    /** Puts each entry's stock and price back into the row of the same index. */
    public void updateSkuDataList(List<SkuData> dataList) {
        for (int i = 0; i < mVwContainer.getChildCount() && i < dataList.size(); i++) {
            View row = mVwContainer.getChildAt(i);
            ((EditText) row.findViewById(R.id.et_stock)).setText(dataList.get(i).stock);
            ((EditText) row.findViewById(R.id.et_price)).setText(dataList.get(i).price);
        }
    }
}
