/*
 * Shows a row of photo slots from ImageBean items in the item_preview_list layout and tracks which
 * slots hold photos. A slot with a localPath shows that file and a delete button. Clicking delete
 * passes the slot's position and item to the inherited deleteItemListener. removePhoto then
 * empties the slot in place by clearing its localPath rather than removing it, so the slot rebinds
 * to its placeholder. countPhotos and getPhotoPaths read the same items through hasPhotoValue.
 */
package com.global.seller.center.image.module;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.global.seller.center.image.R;
import com.global.seller.center.middleware.ui.base.list.AbsListAdapter;
import com.global.seller.center.middleware.ui.base.list.BaseViewHolder;
import com.taobao.phenix.intf.Phenix;

import java.util.ArrayList;

public class PreviewListAdapter extends AbsListAdapter<ImageBean> {

    public PreviewListAdapter(Context context) {
        super(context);
    }

    @Override
    public boolean useCustomView() {
        return false;
    }

    @Override
    public View obtainItemView() {
        return null;
    }

    @Override
    public int obtainItemViewLayout() {
        return R.layout.item_preview_list;
    }


    @Override
    public void covert(BaseViewHolder holder, ImageBean itemData) {
        ImageView iv = (ImageView) holder.findView(R.id.item_preview_list_img);
        // An empty localPath means the slot is free, so the placeholderUrl image is loaded through
        // Phenix and the delete button is hidden because there is nothing to remove.
        if (!TextUtils.isEmpty(itemData.localPath)) {
            iv.setImageURI(Uri.parse(itemData.localPath));
            holder.setVisible(R.id.item_preview_list_delete, true);
        } else {
            Phenix.instance().load(itemData.placeholderUrl).into(iv);
            holder.setVisible(R.id.item_preview_list_delete, false);
        }

        // Set again on every bind so the listener captures the item now bound to this holder.
        holder.setClickListener(R.id.item_preview_list_delete, v -> onItemDeleteClicked(holder, itemData, v));

    }

    private void onItemDeleteClicked(BaseViewHolder holder, ImageBean imageBean, View view) {
        if (deleteItemListener != null) {
            deleteItemListener.deleteItem(holder.getPosition(), imageBean);
        }
    }

    public void removePhoto(ImageBean imageBean) {
        if (imageBean == null) {
            return;
        }

        // Only the first slot whose localPath matches is cleared; notifyItemChanged then rebinds
        // it to the placeholder.
        for (int i = 0; i < listData.size(); i++) {
            if (TextUtils.equals(listData.get(i).localPath, imageBean.localPath)) {
                listData.get(i).localPath = null;
                notifyItemChanged(i);
                break;
            }
        }
    }

    public ImageBean findByLocalPath(String path) {
        if (listData == null || listData.isEmpty()) {
            return null;
        }
        for (ImageBean item : listData) {
            // A null path matches the first item whose localPath is null.
            if (item != null && TextUtils.equals(item.localPath, path)) {
                return item;
            }
        }
        return null;
    }

    public int countPhotos() {
        int count = 0;
        // Counts slots that have a localPath or a urlPath; for the slots [local, url-only, empty]
        // it returns 2.
        for (int i = 0; i < listData.size(); i++) {
            if (listData.get(i).hasPhotoValue()) {
                count++;
            }
        }
        return count;
    }

    public ArrayList<String> getPhotoPaths() {
        ArrayList<String> photoPaths = new ArrayList<>();
        for (int i = 0; i < listData.size(); i++) {
            if (listData.get(i).hasPhotoValue()) {
                // Adds localPath even for a slot that counted through urlPath alone, in which case
                // the added entry is null.
                photoPaths.add(listData.get(i).localPath);
            }
        }
        return photoPaths;
    }

}
