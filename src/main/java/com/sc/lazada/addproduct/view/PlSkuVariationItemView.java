/*
 * Builds one variation group's block of SKU input rows. bindData stores the view model and option
 * lists, keeps only the named sub-package members, and picks the first option flagged as
 * thumbnail. It then appends one row per anchor option, or a single row with no option, to the
 * container inflated in initView. Each row has stock and price fields and, when named members
 * exist, a tappable sub-property area whose selected flag and tag hold the chosen PackageEntity.
 * The bulk setters, the save check and watcher registration all walk the container's current
 * children, so they only reach rows that bindData has already added.
 */
package com.sc.lazada.addproduct.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.global.seller.center.globalui.xpopup.interfaces.XPopupImageLoader;
import com.alibaba.android.arouter.launcher.ARouter;
import com.microsoft.clarity.bl.UTTrackUtil;
import com.microsoft.clarity.j10.e;
import com.microsoft.clarity.l00.n0;
import com.microsoft.clarity.oj.DisplayMetricsUtil;
import com.sc.lazada.addproduct.bean.PackageEntity;
import com.sc.lazada.addproduct.bean.revamp.ProductPropertyMember;
import com.sc.lazada.addproduct.AddProductResources;
import com.sc.lazada.addproduct.mvvm.SkuPropertyViewModel;
import com.sc.lazada.addproduct.revamppage.bean.PlPropertyOptions;
import com.sc.lazada.addproduct.revamppage.view.PlSkuItemView;
import com.sc.lazada.imageloader.api.IImageLoaderService;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PlSkuVariationItemView extends LinearLayout {
    /**
     * Receives this view's callbacks: notifyPropertyEmpty after a package is picked, plus the
     * photo-editor, camera and gallery launches from the thumbnail dialog.
     */
    protected SkuPropertyViewModel mPropertyViewModel;
    /**
     * The same object as an element of mGroupOptions, not a copy, so the thumbnail setters below
     * change the group's option in place; null when no option has hasThumbnail set.
     */
    protected PlPropertyOptions mThumbnailProp;
    protected List<PlPropertyOptions> mAnchorOptions;
    protected List<PlPropertyOptions> mGroupOptions;
    /**
     * Assigned in initView, which every constructor calls, so it is non-null before bindData or
     * any bulk setter runs.
     */
    protected LinearLayout mVwContainer;
    /**
     * Stays null until bindData gets a non-empty list. It may end up empty if every member lacks a
     * name, and row creation then skips the sub-property area.
     */
    private List<ProductPropertyMember> mSubPackagePropMembers;

    public PlSkuVariationItemView(Context context) {
        super(context);
        initView();
    }

    public PlSkuVariationItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public PlSkuVariationItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }


    /**
     * bindSubProperty must run before any row is created, because createPropOptionSkuView and
     * createSubPropertyView read mSubPackagePropMembers. Rows are appended without clearing the
     * container, so a second call adds a second set of rows.
     */
    public void bindData(SkuPropertyViewModel viewModel, List<PlPropertyOptions> groupOptions, String thumbnailProp, List<PlPropertyOptions> anchorOptions,List<ProductPropertyMember> subPropMembers) {
        mPropertyViewModel = viewModel;
        mGroupOptions = groupOptions;
        mAnchorOptions = anchorOptions;

        bindSubProperty(subPropMembers);

        mThumbnailProp = findThumbnailProp(groupOptions);
        updateTumbnailView(mThumbnailProp);
        updateThumbnailLabel(mThumbnailProp);

        getGroupName(groupOptions, mThumbnailProp);

        // Each anchor option gets one row tagged with that option, so a row can be mapped back to
        // it; anchors [Red, Blue] give two tagged rows. Null or empty anchors give one untagged
        // row built with a null option.
        if(anchorOptions != null && !anchorOptions.isEmpty()){
            int size = anchorOptions.size();
            for (PlPropertyOptions options : anchorOptions) {
                View view = createPropOptionSkuView(options);
                view.setTag(options);
                mVwContainer.addView(view);
            }
        } else {
            View view = createPropOptionSkuView(null);
            mVwContainer.addView(view);
        }
    }

    /**
     * Null or empty input leaves the previous list, or null, in place. Otherwise a fresh list
     * keeps only members whose name is non-empty.
     */
    private void bindSubProperty(List<ProductPropertyMember> subPropMembers) {
        if (subPropMembers != null && subPropMembers.size() > 0) {
            mSubPackagePropMembers = new ArrayList<>();
            for (ProductPropertyMember member : subPropMembers) {
                if (TextUtils.isEmpty(member.name)) {
                    continue;
                }
                mSubPackagePropMembers.add(member);
            }
        }
    }

    private View createPropOptionView() {
        return createPropOptionView(null);
    }

    /**
     * Adds the sub-property row and makes the container visible only when members exist. The
     * container's selected flag and tag then carry the chosen package, and isSaveable and
     * setSKUPackageInfo read or write that same state.
     */
    private void createSubPropertyView(final ViewGroup container, final List<ProductPropertyMember> packages) {
        if (packages == null || packages.isEmpty() || container == null) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View view = inflater.inflate(AddProductResources.LayoutRes.item_row_sku_sub_prop, null);
        container.addView(view);
        container.setVisibility(VISIBLE);
        final TextView infoView = view.findViewById(AddProductResources.IdRes.tv_info);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final e dialog = new e(getContext(), packages);
                // The stored entity is offered as the current choice only once the container has
                // been selected; before any pick, the tag is not treated as a choice.
                dialog.D(container.isSelected() ? (PackageEntity) container.getTag() : null);
                dialog.r((entity) -> {
                    applyPackageEntity(container, infoView, entity);
                });
                dialog.show();
            }

            // Marks the container selected so isSaveable accepts this row, shows the entity's
            // toString as its label, and tells the view model so it can re-check for empty
            // properties.
            private void applyPackageEntity(ViewGroup container, TextView infoView, PackageEntity entity) {
                container.setTag(entity);
                container.setSelected(true);
                infoView.setText(entity.toString());
                mPropertyViewModel.notifyPropertyEmpty();
            }
        });
    }

    /**
     * A local file path takes precedence over a remote URL; null when neither is set or options is
     * null.
     */
    private String getPreViewUrl(PlPropertyOptions options) {
        if (options != null) {
            if (!TextUtils.isEmpty(options.imageLocalPath)) {
                return options.imageLocalPath;
            }
            if (!TextUtils.isEmpty(options.imageUrl)) {
                return options.imageUrl;
            }
        }
        return null;
    }

    /**
     * Opens a popup image viewer on the URL. Images are drawn by the image-loader service that
     * ARouter looks up, and getImageFile always returns null.
     */
    private static void preview(Context context, String url, ImageView imageView) {
        new com.microsoft.clarity.jf.a.b(context).i(imageView, url, new XPopupImageLoader() {
            @Override
            public void loadImage(int position, @NonNull Object uri, @NonNull ImageView imageView) {
                IImageLoaderService service = ARouter.getInstance().navigation(IImageLoaderService.class);
                service.displayImage(imageView, (String) uri, 1.0F, service.getExifBitmapProcessor());
            }

            @Override
            public File getImageFile(@NonNull Context context, @NonNull Object uri) {
                return null;
            }
        }).show();
    }

    /**
     * With an image already displayed, the dialog offers View only when a preview URL exists, and
     * Edit only for a local path. Without one, it offers only Camera and Gallery. Every action
     * passes getThumbnailKey so the result is matched to the thumbnail option.
     */
    private void showThumbnailDialog(final PlPropertyOptions options) {
        if (options == null) {
            return;
        }
        final Dialog dialog = new Dialog(getContext(), AddProductResources.StyleRes.AlertDialog);
        View view = LayoutInflater.from(getContext()).inflate(AddProductResources.LayoutRes.dialog_variation_photo, null);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams attributes = window.getAttributes();
        // The dialog takes 90% of the screen width; on a 1080 px screen that is (int) 972.0 = 972
        // px.
        attributes.width = (int) (DisplayMetricsUtil.getScreenWidth() * 0.9);
        window.setAttributes(attributes);
        TextView tvView = view.findViewById(AddProductResources.IdRes.tv_view);
        TextView tvEdit = view.findViewById(AddProductResources.IdRes.tv_edit);
        TextView tvCamera = view.findViewById(AddProductResources.IdRes.tv_camera);
        TextView tvPhoto = view.findViewById(AddProductResources.IdRes.tv_photo);
        if (options.imageDisplayed) {
            tvCamera.setVisibility(GONE);
            tvPhoto.setVisibility(GONE);
            if (!TextUtils.isEmpty(getPreViewUrl(options))) {
                tvView.setVisibility(VISIBLE);
                tvView.setOnClickListener(v -> dialog.dismiss());
            } else {
                tvView.setVisibility(GONE);
            }
            if (!TextUtils.isEmpty(options.imageLocalPath)) {
                tvEdit.setVisibility(VISIBLE);
                tvEdit.setOnClickListener(v -> {
                    UTTrackUtil.commitClickEvent("Page_lightAddProduct", "sku_photo_edit");
                    String thumbnailKey = getThumbnailKey();
                    // Casting the context requires this view to be hosted directly in an Activity.
                    mPropertyViewModel.launchPhotoEditor((Activity) getContext(), options.imageLocalPath, thumbnailKey);
                    dialog.dismiss();
                });
            } else {
                tvEdit.setVisibility(GONE);
            }
        } else {
            tvCamera.setVisibility(VISIBLE);
            tvPhoto.setVisibility(VISIBLE);
            tvView.setVisibility(GONE);
            tvEdit.setVisibility(GONE);
            tvCamera.setOnClickListener(v -> {
                mPropertyViewModel.openCamera(getThumbnailKey());
                dialog.dismiss();
            });
            tvPhoto.setOnClickListener(v -> {
                mPropertyViewModel.addGalleryPath(getThumbnailKey());
                dialog.dismiss();
            });
        }
        dialog.show();
    }

    /**
     * Builds a plain input row with an optional group label. For Vietnam and Indonesia the price
     * field accepts digits only, with filter set n0.a; elsewhere it also accepts decimals, with
     * n0.b.
     */
    public View createPropOptionView(String groupName) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View view = inflater.inflate(AddProductResources.LayoutRes.variation_input_layout, null);

        TextView tvPropName = view.findViewById(AddProductResources.IdRes.tv_prop_name);
        if (!TextUtils.isEmpty(groupName)) {
            tvPropName.setText(groupName);
        }
        EditText etStock = view.findViewById(AddProductResources.IdRes.et_stock);
        EditText etPrice = view.findViewById(AddProductResources.IdRes.et_price);
        etPrice.setHint(com.microsoft.clarity.mk.CountryLanguageHelper.getCurrencySymbol());
        if (com.microsoft.clarity.mk.CountryLanguageHelper.isVietnam() || com.microsoft.clarity.mk.CountryLanguageHelper.isIndonesia()) {
            etPrice.setInputType(InputType.TYPE_CLASS_NUMBER);
            etPrice.setFilters(n0.a);
        } else {
            etPrice.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            etPrice.setFilters(n0.b);
        }

        // A 5 dp top and bottom margin spaces consecutive rows in the container.
        ViewGroup.MarginLayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
        lp.topMargin = DisplayMetricsUtil.dpToPx(5);
        lp.bottomMargin = DisplayMetricsUtil.dpToPx(5);
        view.setLayoutParams(lp);
        LinearLayout vwContainer = view.findViewById(AddProductResources.IdRes.vw_sub_prop);
        createSubPropertyView(vwContainer, mSubPackagePropMembers);     //子sku
        return view;
    }


    /**
     * Unlike createPropOptionView, this row always allows decimal prices whatever the country, and
     * its content comes from PlSkuItemView.setCreateItemData with the group options, the anchor
     * option (possibly null) and the filtered members.
     */
    public View createPropOptionSkuView(PlPropertyOptions propertyOption) {
        PlSkuItemView skuItemView = new PlSkuItemView(getContext());
        skuItemView.setCreateItemData(mGroupOptions, propertyOption, mSubPackagePropMembers);

        EditText etStock = skuItemView.findViewById(AddProductResources.IdRes.et_stock);
        EditText etPrice = skuItemView.findViewById(AddProductResources.IdRes.et_price);
        etPrice.setHint(com.microsoft.clarity.mk.CountryLanguageHelper.getCurrencySymbol());
        etPrice.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        etPrice.setFilters(n0.b);

        ViewGroup.MarginLayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
        lp.topMargin = DisplayMetricsUtil.dpToPx(5);
        lp.bottomMargin = DisplayMetricsUtil.dpToPx(5);
        skuItemView.setLayoutParams(lp);
        LinearLayout vwContainer = skuItemView.findViewById(AddProductResources.IdRes.vw_sub_prop);
        createSubPropertyView(vwContainer, mSubPackagePropMembers);        //子sku
        return skuItemView;
    }

    /**
     * Returns false at the first row whose trimmed stock or price is blank, so "  " counts as
     * empty. It also returns false when a row's sub-property area is visible but no package has
     * been picked. A container with no rows returns true.
     */
    public boolean isSaveable() {
        int count = mVwContainer.getChildCount();
        for (int i = 0; i < count; i++) {
            View childView = mVwContainer.getChildAt(i);
            EditText etStock = childView.findViewById(AddProductResources.IdRes.et_stock);
            EditText etPrice = childView.findViewById(AddProductResources.IdRes.et_price);
            LinearLayout vwSubProp = childView.findViewById(AddProductResources.IdRes.vw_sub_prop);


            if (TextUtils.isEmpty(etStock.getText().toString().trim())) {
                return false;
            }
            if (TextUtils.isEmpty(etPrice.getText().toString().trim())) {
                return false;
            }

            // The area is visible only when createSubPropertyView found members, so rows without
            // sub-packages skip this check.
            if (vwSubProp.getVisibility() == VISIBLE) {
                if (!vwSubProp.isSelected()) {
                    return false;
                }
            }


        }
        return true;
    }

    /**
     * Returns the first option with hasThumbnail set; later flagged options are ignored. Null for
     * a null list or no match.
     */
    public PlPropertyOptions findThumbnailProp(List<PlPropertyOptions> options) {
        if (options != null) {
            for (PlPropertyOptions option : options) {
                if (option.hasThumbnail) {
                    return option;
                }
            }
        }
        return null;
    }

    /**
     * Empty here; bindData still calls it with the thumbnail option, possibly null.
     */
    public void updateThumbnailLabel(PlPropertyOptions plPropertyOptions) {
    }


    /**
     * Empty here; bindData and setThumbnailPath call it after the thumbnail changes.
     */
    public void updateTumbnailView(PlPropertyOptions plPropertyOptions) {

    }

    /**
     * Joins option texts with " | " and drops the trailing three-character separator. For [Red
     * (thumbnail), M, Cotton] that gives "M | Cotton". Matching is by text, so any option sharing
     * the thumbnail's text is skipped too. Returns null when nothing was appended.
     */
    public String getGroupName(List<PlPropertyOptions> allGroupOptions, PlPropertyOptions thumbnailOption) {
        StringBuilder sb = new StringBuilder();
        if (allGroupOptions != null) {
            for (PlPropertyOptions option : allGroupOptions) {
                if (thumbnailOption != null && TextUtils.equals(thumbnailOption.text, option.text)) {
                    continue;
                }
                sb.append(option.text).append(" | ");
            }
        }
        if (sb.length() > 0) {
            return sb.substring(0, sb.length() - 3);
        }
        return null;
    }

    /**
     * The thumbnail option's text is the key passed to the view model for camera, gallery and
     * editor results; null when there is no thumbnail option.
     */
    public String getThumbnailKey() {
        if (mThumbnailProp != null) {
            return mThumbnailProp.text;
        }
        return null;
    }

    //设置sku 打包信息
    public void setAllPackageInfo(PackageEntity entity) {
        // Applies the same entity to every existing row, but unlike a pick in the dialog it does
        // not call notifyPropertyEmpty.
        int count = mVwContainer.getChildCount();
        for (int i = 0; i < count; i++) {
            setSKUPackageInfo(mVwContainer.getChildAt(i), entity);
        }
    }

    /**
     * Writes the same tag, selected flag and label that a dialog pick does. A row without a
     * sub-property area or info label is skipped silently.
     */
    public void setSKUPackageInfo(View view, PackageEntity entity) {
        View subView = view.findViewById(AddProductResources.IdRes.vw_sub_prop);
        if (subView != null) {
            subView.setTag(entity);
            subView.setSelected(true);
            TextView tvInfo = subView.findViewById(AddProductResources.IdRes.tv_info);
            if (tvInfo != null) {
                tvInfo.setText(entity.toString());
            }
        }
    }

    /**
     * setText on each stock field also fires any watchers added through setTextWatcher.
     */
    public void setAllStock(String text) {
        int childAt = mVwContainer.getChildCount();
        for (int i = 0; i < childAt; i++) {
            View childView = mVwContainer.getChildAt(i);

            EditText etStock = childView.findViewById(AddProductResources.IdRes.et_stock);
            etStock.setText(text);
        }
    }

    public void setAllPrice(String text) {
        int childAt = mVwContainer.getChildCount();
        for (int i = 0; i < childAt; i++) {
            View childView = mVwContainer.getChildAt(i);
            EditText etPrice = childView.findViewById(AddProductResources.IdRes.et_price);
            etPrice.setText(text);
        }
    }

    /**
     * The cast holds for rows added by bindData, which are all PlSkuItemView instances; any other
     * child in the container would throw ClassCastException. A null container yields an empty
     * list.
     */
    public List<PlSkuItemView> obtainSkuItemViews() {
        List<PlSkuItemView> plSkuItemViews = new ArrayList<>();
        if (mVwContainer == null) {
            return new ArrayList<>();
        }
        for (int i = 0; i < mVwContainer.getChildCount(); i++) {
            plSkuItemViews.add((PlSkuItemView) mVwContainer.getChildAt(i));
        }
        return plSkuItemViews;
    }

    /**
     * Inflates and attaches the layout to this view, then finds the row container that every other
     * method depends on.
     */
    public void initView() {
        LayoutInflater.from(getContext()).inflate(AddProductResources.LayoutRes.pl_sku_item_layout, this);
        mVwContainer = findViewById(AddProductResources.IdRes.root_content);
    }

    /**
     * Clears both image sources and the displayed flag, so the next showThumbnailDialog offers
     * Camera and Gallery instead of View and Edit.
     */
    public void deleteThumbnail() {
        if (mThumbnailProp != null) {
            mThumbnailProp.imageLocalPath = null;
            mThumbnailProp.imageUrl = null;
            mThumbnailProp.imageDisplayed = false;
        }
    }

    /**
     * Clearing the URL makes getPreViewUrl return the new local path; imageDisplayed is left
     * unchanged.
     */
    public void setThumbnailPath(String url) {
        if (mThumbnailProp != null) {
            mThumbnailProp.imageLocalPath = url;
            mThumbnailProp.imageUrl = null;
            updateTumbnailView(mThumbnailProp);
        }
    }

    /**
     * Only the URL changes, so an existing local path still takes precedence in getPreViewUrl.
     */
    public void setThumbnailUrl(String url) {
        if (mThumbnailProp != null) {
            mThumbnailProp.imageUrl = url;
        }
    }

    /**
     * The same watcher goes on both fields of each current row. Rows added afterwards don't get
     * it, and calling this twice registers it twice on each field.
     */
    public void setTextWatcher(TextWatcher onTextWatcher) {
        int count = mVwContainer.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = mVwContainer.getChildAt(i);
            EditText etStock = child.findViewById(AddProductResources.IdRes.et_stock);
            EditText etPrice = child.findViewById(AddProductResources.IdRes.et_price);
            etStock.addTextChangedListener(onTextWatcher);
            etPrice.addTextChangedListener(onTextWatcher);
        }
    }
}
