/*
 * Single-choice strip of variation images. Each row loads its URL with Phenix and shows a
 * selection indicator taken from the bean's selected flag. A tap makes the tapped item the only
 * selected one and redraws every row, so the previous choice loses its indicator.
 */
package com.sc.lazada.addproduct.revamppage.adapter;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.global.seller.center.middleware.ui.base.list.AbsListAdapter;
import com.global.seller.center.middleware.ui.base.list.BaseViewHolder;
import com.global.seller.center.middleware.ui.view.RoundImageView;
import com.sc.lazada.addproduct.AddProductResources;
import com.sc.lazada.addproduct.revamppage.bean.VariationImgBean;
import com.taobao.phenix.intf.Phenix;

public class PreviewVariationAdapter extends AbsListAdapter<VariationImgBean> {

    public PreviewVariationAdapter(Context context) {
        super(context);
    }

    @Override
    public View obtainItemView() {
        return null;
    }

    @Override
    public int obtainItemViewLayout() {
        return AddProductResources.LayoutRes2.item_preview_variation;
    }

    @Override
    public void clickItem(BaseViewHolder holder, VariationImgBean obj) {
        super.clickItem(holder, obj);
        // The whole list is redrawn because the previously selected row changes too.
        selectItem(holder.getPosition());
        notifyDataSetChanged();
    }

    @Override
    public void covert(BaseViewHolder holder, VariationImgBean obj) {
        RoundImageView imageView = (RoundImageView) holder.findView(AddProductResources.IdRes2.preview_variation_img);
        AppCompatImageView imageChoose = (RoundImageView) holder.findView(AddProductResources.IdRes2.preview_variation_img_choose);
        // Selected rows get the theme color resource, all others the grey one.
        if (obj.selected) {
            imageChoose.setImageResource(AddProductResources.ColorRes2.oblaren_seller_theme_color);
        } else {
            imageChoose.setImageResource(AddProductResources.ColorRes2.btn_grey);
        }
        Phenix.instance().load(obj.url).into(imageView);
    }

    @Override
    public boolean useCustomView() {
        return false;
    }

    /**
     * Example: with three items, selectItem(1) leaves flags false, true, false; a position outside
     * the list clears every item.
     */
    public final void selectItem(int position) {
        for (int i = 0; i < listData.size(); i++) {
            listData.get(i).selected = (i == position);
        }
    }
}
