/*
 * Wraps one drop-down row whose root is a CheckableLinearLayout holding six views: an icon, title,
 * description and recommend texts, and two inner layouts. inflate loads the layout and passes its
 * root to bind. bind finds each child by id in order and returns a binding only if all six exist;
 * otherwise it throws with the name of the first missing id. The fields are final, so a binding
 * keeps the views it was built with.
 */
package com.global.seller.center.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.seller.center.globalui.base.view.CheckableLinearLayout;
import com.global.seller.center.globalui.base.view.ShapeableLinearLayout;
import com.global.seller.center.home.HomeResources;

public final class ItemVoucherSpinnerVoucherTypeDropDownItemViewBinding implements ViewBinding {
    /**
     * Typed as CheckableLinearLayout because bind casts the root to it; getRoot returns this
     * field.
     */
    @NonNull
    public final CheckableLinearLayout rootView;

    @NonNull
    public final AppCompatTextView descTv;

    @NonNull
    public final AppCompatImageView iconImg;

    @NonNull
    public final AppCompatTextView recommendTv;

    @NonNull
    public final ShapeableLinearLayout shapeView;

    @NonNull
    public final LinearLayout titleParent;

    @NonNull
    public final AppCompatTextView titleTv;

    /**
     * Stores the views unchecked; only bind verifies that they come from a complete layout.
     */
    public ItemVoucherSpinnerVoucherTypeDropDownItemViewBinding(
            @NonNull CheckableLinearLayout rootView, @NonNull AppCompatTextView descTv,
            @NonNull AppCompatImageView iconImg, @NonNull AppCompatTextView recommendTv,
            @NonNull ShapeableLinearLayout shapeView, @NonNull LinearLayout titleParent,
            @NonNull AppCompatTextView titleTv) {
        this.rootView = rootView;
        this.descTv = descTv;
        this.iconImg = iconImg;
        this.recommendTv = recommendTv;
        this.shapeView = shapeView;
        this.titleParent = titleParent;
        this.titleTv = titleTv;
    }

    @Override
    @NonNull
    public CheckableLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemVoucherSpinnerVoucherTypeDropDownItemViewBinding inflate(
            @NonNull LayoutInflater inflater) {
        // No parent is given, so layout params on the root are not built for any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemVoucherSpinnerVoucherTypeDropDownItemViewBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached; attachToParent true adds the view by hand and needs a non-null
        // parent, or addView throws a NullPointerException.
        View root = inflater.inflate(
                HomeResources.Layout2.item_voucher_spinner_voucher_type_drop_down_item_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemVoucherSpinnerVoucherTypeDropDownItemViewBinding bind(
            @NonNull View rootView) {
        // Leaves the block with the id of the first child view that is missing.
        int id;
        // The ids desc_tv and title_tv are also used by the with-desc drop-down binding, which
        // does not clash because each lookup searches only below rootView. For example, a root
        // with desc_tv and icon_img but no recommend_tv exits with id set to recommend_tv, and
        // shape_view onward is never searched.
        missingId: {
            id = HomeResources.Id.desc_tv;
            AppCompatTextView descTv = ViewBindings.findChildViewById(rootView, id);
            if (descTv == null) {
                break missingId;
            }

            id = HomeResources.Id.icon_img;
            AppCompatImageView iconImg = ViewBindings.findChildViewById(rootView, id);
            if (iconImg == null) {
                break missingId;
            }

            id = HomeResources.Id.recommend_tv;
            AppCompatTextView recommendTv = ViewBindings.findChildViewById(rootView, id);
            if (recommendTv == null) {
                break missingId;
            }

            id = HomeResources.Id.shape_view;
            ShapeableLinearLayout shapeView = ViewBindings.findChildViewById(rootView, id);
            if (shapeView == null) {
                break missingId;
            }

            id = HomeResources.Id.title_parent;
            LinearLayout titleParent = ViewBindings.findChildViewById(rootView, id);
            if (titleParent == null) {
                break missingId;
            }

            id = HomeResources.Id.title_tv;
            AppCompatTextView titleTv = ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is of any other type, even after all six
            // lookups succeed.
            return new ItemVoucherSpinnerVoucherTypeDropDownItemViewBinding((CheckableLinearLayout) rootView,
                    descTv, iconImg, recommendTv, shapeView, titleParent, titleTv);
        }
        // The name comes back in package:id/entry form, so the message ends in, for example,
        // id/shape_view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
