/*
 * Backs a photo grid for a product listing: it holds ImageBean items, shows each one by remote URL
 * or, until uploaded, by a loading placeholder, and marks one as the cover. Photos enter through
 * addPhoto, which enforces maxCount. They are then matched by local path, so setLocalPath and
 * setUrlPath can update them as an upload proceeds. The item flagged mainPhoto is kept at index 0
 * by setMainPhoto, and the removal methods promote the next photo when the cover goes. Clicks and
 * deletes on a row are passed to the listeners inherited from AbsListAdapter, together with the
 * row's position.
 */
package com.sc.lazada.addproduct.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.global.seller.center.middleware.ui.base.list.AbsListAdapter;
import com.global.seller.center.middleware.ui.base.list.BaseViewHolder;
import com.global.seller.center.middleware.ui.view.RoundImageView;
import com.sc.lazada.addproduct.R;
import com.sc.lazada.addproduct.bean.ImageBean;
import com.taobao.phenix.intf.Phenix;

import java.util.List;

public class PlPhotoItemAdapter extends AbsListAdapter<ImageBean> {
    /**
     * Upper bound on the number of photos; only addPhoto checks it, so lowering it through
     * setMaxCount does not trim photos already held.
     */
    public int maxCount = 8;

    public PlPhotoItemAdapter(Context context) {
        super(context);
    }

    /**
     * With maxCount 8 and eight photos held, the ninth add makes the size 9, which reaches
     * maxCount + 1, so index 8 (the item just appended) is removed again; the list is still
     * refreshed.
     */
    public void addPhoto(ImageBean imageBean) {
        if (this.listData == null) {
            return;
        }

        this.listData.add(imageBean);
        // Drop the newly added photo when the limit is exceeded
        if (this.listData.size() >= this.maxCount + 1) {
            this.listData.remove(this.maxCount);
        }
        notifyDataSetChanged();
    }

    public void removePhoto(ImageBean imageBean) {
        if (this.listData == null) {
            return;
        }
        // Must run before the removal: it promotes the item at index 1, which is the photo after
        // the cover only while the cover is still at index 0.
        onMainPhotoRemoved(imageBean);
        this.listData.remove(imageBean);
        notifyDataSetChanged();
    }

    /**
     * Does nothing unless the given item is the cover; with two or more photos it hands the cover
     * to the second one, and with a single photo the list is left without a cover.
     */
    public final void onMainPhotoRemoved(ImageBean imageBean) {
        if (!imageBean.mainPhoto) {
            return;
        }
        if (this.listData.size() >= 2) {
            setMainPhoto(this.listData.get(1));
        }
    }

    /**
     * Photos with a null local path are skipped, and a null path or missing list yields false
     * rather than a match.
     */
    public boolean containsLocalPath(String path) {
        if (this.listData == null || path == null) {
            return false;
        }
        for (ImageBean imageBean : this.listData) {
            if (imageBean.localPath == null) {
                continue;
            }
            if (TextUtils.equals(imageBean.localPath, path)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Refreshes the whole list even when no photo has oldPath.
     */
    public void setLocalPath(String oldPath, String path) {
        ImageBean imageBean = this.findByLocalPath(oldPath);
        if (imageBean != null) {
            imageBean.localPath = path;
        }
        notifyDataSetChanged();
    }

    /**
     * Only the row holding the updated photo is refreshed, so covert reloads just that image from
     * the new URL.
     */
    public void setUrlPath(String localPath, String url) {
        ImageBean imageBean = findByLocalPath(localPath);
        if (imageBean != null) {
            imageBean.urlPath = url;
        }
        int index = this.listData.indexOf(imageBean);
        if (index != -1) {
            notifyItemChanged(index);
        }
    }

    /**
     * Removes only the first photo with this local path, promoting a new cover first if needed,
     * and refreshes only when something was removed.
     */
    public void removeByLocalPath(String localPath) {
        boolean hasEvent = false;
        if (this.listData == null || this.listData.isEmpty()) {
            return;
        }
        for (int i = 0; i < this.listData.size(); i++) {
            ImageBean item = this.listData.get(i);
            if (item == null) {
                continue;
            }
            if (TextUtils.equals(item.localPath, localPath)) {
                onMainPhotoRemoved(item);
                this.listData.remove(item);
                hasEvent = true;
                break;
            }
        }
        if (hasEvent) {
            notifyDataSetChanged();
        }
    }

    public ImageBean findByLocalPath(String path) {
        if (this.listData == null || this.listData.isEmpty()) {
            return null;
        }
        for (ImageBean imageBean : this.listData) {
            if (imageBean == null) {
                continue;
            }
            if (TextUtils.equals(imageBean.localPath, path)) {
                return imageBean;
            }
        }
        return null;
    }

    /**
     * Clears the flag on the current first photo before the lookup, so a photo not in the list
     * leaves no cover at all; a found photo is moved to index 0 and flagged, and the others keep
     * their order.
     */
    public void setMainPhoto(ImageBean imageBean) {
        if (this.listData == null || this.listData.isEmpty()) {
            return;
        }
        this.listData.get(0).mainPhoto = false;
        boolean isRemove = this.listData.remove(imageBean);
        if (isRemove) {
            imageBean.mainPhoto = true;
            this.listData.add(0, imageBean);
        }
        notifyDataSetChanged();
    }

    public List<ImageBean> getPhotos() {
        return this.listData;
    }

    public boolean isEmpty() {
        return this.listData == null || this.listData.size() <= 0;
    }

    /**
     * True when any photo has type 3.
     */
    public final boolean hasSpecialType() {
        if (this.listData == null) {
            return false;
        }
        boolean hasType = false;
        for (int i = 0; i < this.listData.size(); i++) {
            if (3 == this.listData.get(i).type) {
                hasType = true;
                break;
            }
        }
        return hasType;
    }

    @Override
    public void covert(final BaseViewHolder holder, final ImageBean imageBean) {
        // A remote URL takes precedence: the loading indicator is hidden and Phenix loads the
        // image with the loading drawable as placeholder; a photo with only a local path shows
        // that drawable and the indicator until setUrlPath supplies a URL.
        if (!TextUtils.isEmpty(imageBean.urlPath)) {
            holder.findView(R.id.photo_item_img_loading).setVisibility(View.GONE);
            Phenix.instance().load(imageBean.urlPath)
                    .placeholder(R.drawable.pic_loading_bg)
                    .into((ImageView) holder.findView(R.id.photo_item_img));
        } else if (!TextUtils.isEmpty(imageBean.localPath)) {
            ((RoundImageView) holder.findView(R.id.photo_item_img))
                    .setImageResource(R.drawable.pic_loading_bg);
            holder.findView(R.id.photo_item_img_loading).setVisibility(View.VISIBLE);

        }
        if (imageBean.mainPhoto) {
            holder.setVisible(R.id.photo_item_cover, true);
            holder.setText(R.id.photo_item_cover, mContext.getString(R.string.product_listing_photo_cover_photo));
        } else {
            holder.setVisible(R.id.photo_item_cover, false);
        }

        // Listeners are rebound on every bind so they capture the photo currently shown in this
        // holder.
        holder.setClickListener(R.id.photo_item_remove, v -> PlPhotoItemAdapter.this.dispatchDelete(holder,imageBean,v));
        holder.setClickListener(R.id.photo_item_img, v -> PlPhotoItemAdapter.this.dispatchClick(holder,imageBean,v));
    }

    /**
     * The position is read from the holder at click time, not when the row was bound.
     */
    private void dispatchClick(BaseViewHolder viewHolder, ImageBean imageBean, View view) {
        if (this.clickItemListener != null) {
            this.clickItemListener.clickItem(viewHolder.getPosition(), imageBean);
        }
    }

    private void dispatchDelete(BaseViewHolder viewHolder, ImageBean imageBean, View view) {
        if (this.deleteItemListener != null) {
            this.deleteItemListener.deleteItem(viewHolder.getPosition(), imageBean);
        }
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    @Override
    public View obtainItemView() {
        return null;
    }

    @Override
    public int obtainItemViewLayout() {
        return R.layout.item_pl_photo_item;
    }

    @Override
    public boolean useCustomView() {
        return false;
    }
}
