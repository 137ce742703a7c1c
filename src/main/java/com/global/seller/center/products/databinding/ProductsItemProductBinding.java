/*
 * Binds one product list item layout to an object whose root is a MaterialCardView and which holds
 * nineteen children: text views, images and many buttons. The inflate overloads create the item's
 * view tree and pass it to bind, which is also the entry point for a tree the caller already
 * holds. bind resolves all nineteen children before the constructor runs, so a returned binding
 * never has a missing view, and the first missing ID stops binding with an exception naming it.
 * Fields are final and fixed at construction, so one binding always refers to the same card and
 * its children.
 */
package com.global.seller.center.products.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.seller.center.globalui.base.view.ShapeableTextView;
import com.global.seller.center.products.ProductResources;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * getRoot returns the card itself, not a LinearLayout as in the other list item bindings, so
 * callers that need the root as a card read it without a cast.
 */
public final class ProductsItemProductBinding implements ViewBinding {
    @NonNull
    public final MaterialCardView rootView;

    @NonNull
    public final MaterialButton deleteBtn;

    @NonNull
    public final AppCompatImageButton editBtn;

    @NonNull
    public final MaterialButton editPriceBtn;

    @NonNull
    public final MaterialButton editStockBtn;

    @NonNull
    public final MaterialButton fixBtn;

    /**
     * A LinearLayout child inside the card, found by ID like the other children; it is not the
     * root.
     */
    @NonNull
    public final LinearLayout iconBtnGroup;

    @NonNull
    public final AppCompatImageButton moreBtn;

    @NonNull
    public final AppCompatTextView nameTv;

    @NonNull
    public final AppCompatTextView priceTv;

    @NonNull
    public final ShapeableImageView productImg;

    @NonNull
    public final ShapeableTextView remark1Tv;

    @NonNull
    public final ShapeableTextView remark2Tv;

    @NonNull
    public final MaterialButton restoreBtn;

    @NonNull
    public final AppCompatImageButton shareBtn;

    @NonNull
    public final AppCompatTextView updateTimeTv;

    @NonNull
    public final AppCompatTextView valueTv;

    @NonNull
    public final MaterialButton weightActivateBtn;

    @NonNull
    public final MaterialButton weightEditBtn;

    @NonNull
    public final MaterialButton weightShareBtn;

    /**
     * Stores each view as given without checking it, so arguments must come from one inflated
     * card; bind is the path that ensures this.
     */
    public ProductsItemProductBinding(@NonNull MaterialCardView rootView,
            @NonNull MaterialButton deleteBtn, @NonNull AppCompatImageButton editBtn,
            @NonNull MaterialButton editPriceBtn, @NonNull MaterialButton editStockBtn,
            @NonNull MaterialButton fixBtn, @NonNull LinearLayout iconBtnGroup,
            @NonNull AppCompatImageButton moreBtn, @NonNull AppCompatTextView nameTv,
            @NonNull AppCompatTextView priceTv, @NonNull ShapeableImageView productImg,
            @NonNull ShapeableTextView remark1Tv, @NonNull ShapeableTextView remark2Tv,
            @NonNull MaterialButton restoreBtn, @NonNull AppCompatImageButton shareBtn,
            @NonNull AppCompatTextView updateTimeTv, @NonNull AppCompatTextView valueTv,
            @NonNull MaterialButton weightActivateBtn, @NonNull MaterialButton weightEditBtn,
            @NonNull MaterialButton weightShareBtn) {
        this.rootView = rootView;
        this.deleteBtn = deleteBtn;
        this.editBtn = editBtn;
        this.editPriceBtn = editPriceBtn;
        this.editStockBtn = editStockBtn;
        this.fixBtn = fixBtn;
        this.iconBtnGroup = iconBtnGroup;
        this.moreBtn = moreBtn;
        this.nameTv = nameTv;
        this.priceTv = priceTv;
        this.productImg = productImg;
        this.remark1Tv = remark1Tv;
        this.remark2Tv = remark2Tv;
        this.restoreBtn = restoreBtn;
        this.shareBtn = shareBtn;
        this.updateTimeTv = updateTimeTv;
        this.valueTv = valueTv;
        this.weightActivateBtn = weightActivateBtn;
        this.weightEditBtn = weightEditBtn;
        this.weightShareBtn = weightShareBtn;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ProductsItemProductBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so no parent layout params are applied
        // and the caller must add the card to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProductsItemProductBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so LayoutInflater returns the card rather than the parent, which
        // bind needs because it casts the root to MaterialCardView; attaching is done by addView
        // below.
        View root = inflater.inflate(ProductResources.layout.products_item_product, parent, false);
        // A true attachToParent needs a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProductsItemProductBinding bind(@NonNull View rootView) {
        // Looks up each child view; the first missing one is reported by its resource name.
        int id;
        // The nineteen lookups run in the order written, and each failure breaks out of this block
        // with id still holding the failing ID. Example: if fix_btn and value_tv are both absent,
        // the block exits at fix_btn, the fifth check, and value_tv is never looked up.
        missingId: {
            id = ProductResources.id.delete_btn;
            MaterialButton deleteBtn = ViewBindings.findChildViewById(rootView, id);
            if (deleteBtn == null) {
                break missingId;
            }

            // edit_btn is looked up as an AppCompatImageButton here, while the reject-reason
            // dialog binds the same ID as a MaterialButton; each lookup runs only under its own
            // root, and the declared type must match this layout's view or the assignment throws
            // ClassCastException.
            id = ProductResources.id.edit_btn;
            AppCompatImageButton editBtn = ViewBindings.findChildViewById(rootView, id);
            if (editBtn == null) {
                break missingId;
            }

            id = ProductResources.id.edit_price_btn;
            MaterialButton editPriceBtn = ViewBindings.findChildViewById(rootView, id);
            if (editPriceBtn == null) {
                break missingId;
            }

            id = ProductResources.id.edit_stock_btn;
            MaterialButton editStockBtn = ViewBindings.findChildViewById(rootView, id);
            if (editStockBtn == null) {
                break missingId;
            }

            id = ProductResources.id.fix_btn;
            MaterialButton fixBtn = ViewBindings.findChildViewById(rootView, id);
            if (fixBtn == null) {
                break missingId;
            }

            // Child containers are matched by ID in the same way as leaf views.
            id = ProductResources.id.icon_btn_group;
            LinearLayout iconBtnGroup = ViewBindings.findChildViewById(rootView, id);
            if (iconBtnGroup == null) {
                break missingId;
            }

            id = ProductResources.id.more_btn;
            AppCompatImageButton moreBtn = ViewBindings.findChildViewById(rootView, id);
            if (moreBtn == null) {
                break missingId;
            }

            id = ProductResources.id.name_tv;
            AppCompatTextView nameTv = ViewBindings.findChildViewById(rootView, id);
            if (nameTv == null) {
                break missingId;
            }

            id = ProductResources.id.price_tv;
            AppCompatTextView priceTv = ViewBindings.findChildViewById(rootView, id);
            if (priceTv == null) {
                break missingId;
            }

            id = ProductResources.id.product_img;
            ShapeableImageView productImg = ViewBindings.findChildViewById(rootView, id);
            if (productImg == null) {
                break missingId;
            }

            id = ProductResources.id.remark1_tv;
            ShapeableTextView remark1Tv = ViewBindings.findChildViewById(rootView, id);
            if (remark1Tv == null) {
                break missingId;
            }

            id = ProductResources.id.remark2_tv;
            ShapeableTextView remark2Tv = ViewBindings.findChildViewById(rootView, id);
            if (remark2Tv == null) {
                break missingId;
            }

            id = ProductResources.id.restore_btn;
            MaterialButton restoreBtn = ViewBindings.findChildViewById(rootView, id);
            if (restoreBtn == null) {
                break missingId;
            }

            id = ProductResources.id.share_btn;
            AppCompatImageButton shareBtn = ViewBindings.findChildViewById(rootView, id);
            if (shareBtn == null) {
                break missingId;
            }

            id = ProductResources.id.update_time_tv;
            AppCompatTextView updateTimeTv = ViewBindings.findChildViewById(rootView, id);
            if (updateTimeTv == null) {
                break missingId;
            }

            id = ProductResources.id.value_tv;
            AppCompatTextView valueTv = ViewBindings.findChildViewById(rootView, id);
            if (valueTv == null) {
                break missingId;
            }

            id = ProductResources.id.weight_activate_btn;
            MaterialButton weightActivateBtn = ViewBindings.findChildViewById(rootView, id);
            if (weightActivateBtn == null) {
                break missingId;
            }

            id = ProductResources.id.weight_edit_btn;
            MaterialButton weightEditBtn = ViewBindings.findChildViewById(rootView, id);
            if (weightEditBtn == null) {
                break missingId;
            }

            id = ProductResources.id.weight_share_btn;
            MaterialButton weightShareBtn = ViewBindings.findChildViewById(rootView, id);
            if (weightShareBtn == null) {
                break missingId;
            }

            // The cast requires the bound root to be a MaterialCardView; a different root type
            // throws ClassCastException instead of the missing-view error.
            return new ProductsItemProductBinding((MaterialCardView) rootView, deleteBtn, editBtn,
                    editPriceBtn, editStockBtn, fixBtn, iconBtnGroup, moreBtn, nameTv, priceTv,
                    productImg, remark1Tv, remark2Tv, restoreBtn, shareBtn, updateTimeTv, valueTv,
                    weightActivateBtn, weightEditBtn, weightShareBtn);
        }
        // getResourceName turns the failing ID into its full package:type/entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
