/*
 * Shows up to eight photo slots for one variant value. A trailing entry flagged isEnd acts as an
 * add tile, and every other entry shows its image from the local path or, failing that, from the
 * URL. Tapping a tile opens a centered dialog. The add tile offers camera and gallery; a filled
 * tile offers preview and, for local images only, editing. Each action hands the view model a tag
 * of the form "<value>-<position>". When results come back, setLocalImageByTag, setImageUrlByTag
 * and removeItemByTag parse the position from that tag to update the slot and restore the add
 * tile. propertyOptions is shared state: it supplies the tag value and the hasThumbnail flag, and
 * its images list mirrors the remote URLs, so it should be set before tags are built or results
 * arrive.
 */
package com.sc.lazada.addproduct.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.global.seller.center.globalui.xpopup.interfaces.XPopupImageLoader;
import com.global.seller.center.middleware.ui.base.list.AbsListAdapter;
import com.global.seller.center.middleware.ui.base.list.BaseViewHolder;
import com.global.seller.center.middleware.ui.view.RoundImageView;
import com.alibaba.android.arouter.launcher.ARouter;
import com.microsoft.clarity.bl.UTTrackUtil;
import com.microsoft.clarity.oj.DisplayMetricsUtil;
import com.sc.lazada.addproduct.R;
import com.sc.lazada.addproduct.mvvm.SkuPropertyViewModel;
import com.sc.lazada.addproduct.revamppage.bean.PlPropertyOptions;
import com.sc.lazada.imageloader.api.IImageLoaderService;
import com.taobao.phenix.intf.Phenix;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PlVariantImgAdapter extends AbsListAdapter<PlPropertyOptions> {
    /**
     * Caps the entry count including the add tile: 7 photos plus the add tile make 8, while 8
     * photos leave no add tile.
     */
    public static final int MAX_ITEMS = 8;
    public SkuPropertyViewModel viewModel;
    /**
     * The variant value these photos belong to; its value, hasThumbnail flag and images list are
     * read and written by the tag and URL methods below.
     */
    public PlPropertyOptions propertyOptions;

    public PlVariantImgAdapter(Context context) {
        super(context);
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
        return R.layout.item_variant_photo_view;
    }

    @Override
    public boolean useCustomView() {
        return false;
    }

    public void setPropertyOptions(PlPropertyOptions propertyOptions) {
        this.propertyOptions = propertyOptions;
    }

    /**
     * Binds one slot. Bitmap and drawable are cleared first so a recycled view never shows the
     * previous slot's image while the new one loads.
     */
    @Override
    public void covert(BaseViewHolder holder, PlPropertyOptions item) {
        if (item.isEnd) {
            holder.setVisible(R.id.variant_photo_item_del, false);
            RoundImageView imageView = (RoundImageView) holder.findView(R.id.variant_photo_item);
            imageView.setImageBitmap(null);
            imageView.setImageDrawable(null);
            // The add tile gets the fixed add drawable and no delete button.
            imageView.setImageResource(R.drawable.variant_photo_add);
        } else {
            holder.setVisible(R.id.variant_photo_item_del, true);
            RoundImageView imageView = (RoundImageView) holder.findView(R.id.variant_photo_item);
            imageView.setImageBitmap(null);
            imageView.setImageDrawable(null);
            imageView.setBackground(null);
            // A local path wins over the URL, so a slot that has both keeps showing the local
            // file; only the remote load gets a placeholder.
            if (!TextUtils.isEmpty(item.imageLocalPath)) {
                Phenix.instance().load(item.imageLocalPath).into(imageView);
            } else {
                Phenix.instance().load(item.imageUrl).placeholder(R.drawable.pic_loading_bg).into(imageView);
            }
            holder.setClickListener(R.id.variant_photo_item_del, v -> {
                removeItem(item, v);
            });
        }
    }

    /**
     * Drops the entry and its URL from the shared images list, then makes sure an add tile ends
     * the list again before refreshing.
     */
    private void removeItem(PlPropertyOptions item, View v) {
        listData.remove(item);
        removeImageUrl(item);
        appendAddSlotIfMissing();
        notifyDataSetChanged();
    }

    /**
     * Appends an add tile only when there is room and the last entry is not already one. Example:
     * 8 photos, one deleted, gives 7 entries ending in a photo, so a tile is added to make 8. An
     * empty list also gets a tile.
     */
    private void appendAddSlotIfMissing() {
        if (listData.size() < MAX_ITEMS && (listData.isEmpty() || !listData.get(listData.size() - 1).isEnd)) {
            PlPropertyOptions options = new PlPropertyOptions();
            if (propertyOptions != null) {
                options.hasThumbnail = propertyOptions.hasThumbnail;
            }
            options.isEnd = true;
            listData.add(options);
        }
    }

    @Override
    public void clickItem(BaseViewHolder holder, PlPropertyOptions item) {
        super.clickItem(holder, item);
        // The add tile opens the menu with pick false (camera and gallery); a filled slot opens it
        // with pick true (preview and edit).
        if (item.isEnd) {
            showImageMenu(item, (ImageView) holder.findView(R.id.variant_photo_item), holder.getPosition(), false);
        } else {
            showImageMenu(item, (ImageView) holder.findView(R.id.variant_photo_item), holder.getPosition(), true);
        }
    }

    /**
     * Prefers the local path, then the URL; returns null for a null item or when both are empty.
     * The else-if binds to the inner if.
     */
    public final String getImagePath(PlPropertyOptions item) {
        if (item != null) if (!TextUtils.isEmpty(item.imageLocalPath)) {
            return item.imageLocalPath;
        } else if (!TextUtils.isEmpty(item.imageUrl)) {
            return item.imageUrl;
        }
        return null;
    }

    /**
     * Builds the action dialog for one slot. Each handler dismisses the dialog after acting, and
     * the position is passed on so the resulting tag points back at this slot.
     */
    public final void showImageMenu(PlPropertyOptions item, ImageView imageView, int position, boolean pick) {
        if (item == null) {
            return;
        }
        Dialog dialog = new Dialog(mContext, R.style.AlertDialog);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_variation_photo, null);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams params = window.getAttributes();
        // The cast truncates: a 1080 px wide screen gives 972 px.
        params.width = (int) (DisplayMetricsUtil.getScreenWidth() * 0.9);
        window.setAttributes(params);
        TextView tvView = view.findViewById(R.id.tv_view);
        TextView tvEdit = view.findViewById(R.id.tv_edit);
        TextView tvCamera = view.findViewById(R.id.tv_camera);
        TextView tvPhoto = view.findViewById(R.id.tv_photo);
        if (pick) {
            tvCamera.setVisibility(View.GONE);
            tvPhoto.setVisibility(View.GONE);
            String imagePath = getImagePath(item);
            if (!TextUtils.isEmpty(imagePath)) {
                tvView.setVisibility(View.VISIBLE);
                tvView.setOnClickListener(v -> {
                    previewImage(imagePath, imageView, dialog, v);
                });
            } else {
                tvView.setVisibility(View.GONE);
            }
            // Edit is offered only for a local file; a slot with only a URL can be previewed but
            // not edited.
            if (!TextUtils.isEmpty(item.imageLocalPath)) {
                tvEdit.setVisibility(View.VISIBLE);
                tvEdit.setOnClickListener(v -> {
                    editImage(item, position, dialog, v);
                });
            } else {
                tvEdit.setVisibility(View.GONE);
            }
        } else {
            tvCamera.setVisibility(View.VISIBLE);
            tvPhoto.setVisibility(View.VISIBLE);
            tvView.setVisibility(View.GONE);
            tvEdit.setVisibility(View.GONE);
            tvCamera.setOnClickListener(v -> {
                takePhoto(item, position, dialog, v);
            });
            tvPhoto.setOnClickListener(v -> {
                pickPhoto(item, position, dialog, v);
            });
        }
        dialog.show();
    }

    private void previewImage(String imagePath, ImageView imageView, Dialog dialog, View v) {
        showImagePreview(mContext, imagePath, imageView);
        dialog.dismiss();
    }

    /**
     * The loader callback resolves IImageLoaderService through ARouter and displays the uri after
     * casting it to String, with the service's EXIF bitmap processor; getImageFile returns null.
     */
    public static void showImagePreview(Context context, String image, ImageView imageView) {
        new com.microsoft.clarity.jf.a.b(context).i(imageView, image, new XPopupImageLoader() {
            @Override
            public void loadImage(int position, @NonNull Object uri, @NonNull ImageView imageView) {
                IImageLoaderService imageLoaderService = ARouter.getInstance().navigation(IImageLoaderService.class);
                imageLoaderService.displayImage(imageView, (String) uri, 1.0f , imageLoaderService.getExifBitmapProcessor());
            }

            @Override
            public File getImageFile(@NonNull Context context, @NonNull Object uri) {
                return null;
            }
        }).show();
    }

    /**
     * Logs the click, then asks the view model to open the editor on the local file. mContext is
     * cast to Activity, so the adapter needs an Activity context when editing is reachable. The
     * dialog closes even when no view model is set.
     */
    private void editImage(PlPropertyOptions item, int position, Dialog dialog, View v) {
        UTTrackUtil.commitClickEvent("Page_lightAddProduct", "sku_photo_edit");
        String imageTag = buildImageTag(item, position);
        if (viewModel != null) {
            viewModel.launchPhotoEditor((Activity) mContext, item.imageLocalPath, imageTag);
        }
        dialog.dismiss();
    }

    /**
     * Builds the tag for this slot before opening the camera; the tag uses the same format that
     * the ByTag methods parse.
     */
    private void takePhoto(PlPropertyOptions item, int position, Dialog dialog, View v) {
        String imageTag = buildImageTag(item, position);
        if (viewModel != null) {
            viewModel.openCamera(imageTag);
        }
        dialog.dismiss();
    }

    /**
     * Same as takePhoto, but routes the tagged request to the gallery path of the view model.
     */
    private void pickPhoto(PlPropertyOptions item, int position, Dialog dialog, View v) {
        String imageTag = buildImageTag(item, position);
        if (viewModel != null) {
            viewModel.addGalleryPath(imageTag);
        }
        dialog.dismiss();
    }

    // Tag format: "<property value>-<position>"
    public String buildImageTag(PlPropertyOptions item, int position) {
        // Returns null unless propertyOptions is set and hasThumbnail is true, and a null tag
        // makes every ByTag method return early. Example: value "Red" at position 2 gives "Red-2".
        if (propertyOptions != null && propertyOptions.hasThumbnail) {
            return propertyOptions.value + "-" + (position);
        }
        return null;
    }

    /**
     * Reads the slot position from the last "-" segment. A non-numeric segment throws
     * NumberFormatException, and an out-of-range position is ignored. Example: 3 entries and tag
     * "Red-2" fill the add slot, and a new add slot makes 4.
     */
    public void setLocalImageByTag(String tag, String imagePath) {
        if (TextUtils.isEmpty(tag) || !tag.contains("-")) {
            return;
        }
        // "Red-" contains a dash, but split drops trailing empty strings, so it yields one part
        // and the method returns.
        String[] split = tag.split("-");
        if (split.length <= 1) {
            return;
        }
        // Taking the text after the last dash keeps values that contain dashes working:
        // "Dark-Blue-3" gives position 3.
        int position = Integer.parseInt(tag.substring(tag.lastIndexOf("-") + 1));
        if (position >= 0 && position < listData.size()) {
            PlPropertyOptions propertyOptions = listData.get(position);
            propertyOptions.isEnd = false;
            propertyOptions.imageLocalPath = imagePath;
            // Filling the last entry, which is normally the add tile, appends a fresh add tile
            // when the cap allows.
            if (position == listData.size() - 1 && listData.size() < MAX_ITEMS) {
                PlPropertyOptions options = new PlPropertyOptions();
                // The local variable shadows the field, so this. is needed to read the shared
                // propertyOptions.
                options.hasThumbnail = this.propertyOptions.hasThumbnail;
                options.isEnd = true;
                listData.add(options);
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Lazily creates the shared list and skips empty or duplicate URLs, so each URL is recorded at
     * most once.
     */
    public void addImageUrl(String url) {
        if (propertyOptions == null || TextUtils.isEmpty(url)) {
            return;
        }
        if (propertyOptions.images == null) {
            propertyOptions.images = new ArrayList<>();
        }
        if (propertyOptions.images.contains(url)) {
            return;
        }
        propertyOptions.images.add(url);
    }

    /**
     * Only a slot with a remote URL affects the shared list; local-only slots are left alone.
     * List.remove(Object) drops the first match.
     */
    public final void removeImageUrl(PlPropertyOptions item) {
        if (item == null) {
            return;
        }
        if (TextUtils.isEmpty(item.imageUrl)) {
            return;
        }
        if (this.propertyOptions.images == null) {
            return;
        }
        if (!this.propertyOptions.images.contains(item.imageUrl)) {
            return;
        }
        this.propertyOptions.images.remove(item.imageUrl);
    }

    /**
     * Replace mode copies the data and adds an add tile when under the cap, so 3 photos become 4
     * entries. Load mode appends without touching the tile. Both modes then copy hasThumbnail onto
     * every entry, including the new tile.
     */
    @Override
    @SuppressLint("NotifyDataSetChanged")
    public void setData(List<PlPropertyOptions> data, boolean isLoadMode) {
        if (data == null) {
            return;
        }
        if (!isLoadMode) {
            listData.clear();
            listData.addAll(data);
            if (listData.size() < MAX_ITEMS) {
                PlPropertyOptions options = new PlPropertyOptions();
                options.isEnd = true;
                listData.add(options);
            }
        } else {
            listData.addAll(listData.size(), data);
        }
        syncThumbnailFlags();
        notifyDataSetChanged();
    }

    /**
     * Returns the list held by propertyOptions itself, so callers see later changes. It can be
     * null until addImageUrl has created it.
     */
    public List<String> getImages() {
        if (propertyOptions == null) {
            return new ArrayList<>();
        }
        return propertyOptions.images;
    }

    /**
     * Copies the hasThumbnail flag of the shared propertyOptions onto each entry.
     */
    public final void syncThumbnailFlags() {
        if (propertyOptions == null) {
            return;
        }
        if (listData.isEmpty()) {
            return;
        }
        for (int i = 0; i < listData.size(); i++) {
            listData.get(i).hasThumbnail = propertyOptions.hasThumbnail;
        }
    }

    /**
     * Parses the position the same way as setLocalImageByTag, but stores a remote URL and records
     * it in the shared images list. Any existing imageLocalPath is kept, and covert still prefers
     * it.
     */
    public void setImageUrlByTag(String imageTag, String imageUrl) {
        if (TextUtils.isEmpty(imageTag) || !imageTag.contains("-")) {
            return;
        }
        String[] split = imageTag.split("-");
        if (split.length <= 1) {
            return;
        }
        int position = Integer.parseInt(imageTag.substring(imageTag.lastIndexOf("-") + 1));
        if (position >= 0 && position < listData.size()) {
            PlPropertyOptions propertyOptions = listData.get(position);
            propertyOptions.isEnd = false;
            propertyOptions.imageUrl = imageUrl;
            if (position == listData.size() - 1 && listData.size() < MAX_ITEMS) {
                PlPropertyOptions options = new PlPropertyOptions();
                options.hasThumbnail = this.propertyOptions.hasThumbnail;
                options.isEnd = true;
                listData.add(options);
            }
            addImageUrl(imageUrl);
            notifyDataSetChanged();
        }
    }

    /**
     * Removes the slot at the tag's position and its URL, then restores the add tile. Example: 8
     * photos and "Red-5" leave 7 entries, so a tile is appended to make 8 again.
     */
    public void removeItemByTag(String imageTag, String imageUrl) {
        if (TextUtils.isEmpty(imageTag) || !imageTag.contains("-")) {
            return;
        }
        String[] split = imageTag.split("-");
        if (split.length <= 1) {
            return;
        }
        int position = Integer.parseInt(imageTag.substring(imageTag.lastIndexOf("-") + 1));
        if (position >= 0 && position < listData.size()) {
            PlPropertyOptions removeItem = listData.remove(position);
            removeImageUrl(removeItem);
            appendAddSlotIfMissing();
            notifyDataSetChanged();
        }
    }
}
