/*
 * Binds a fixed row of ImageBean slots into preview items. A slot with a localPath shows that
 * local image and a delete button. Any other slot loads its placeholderUrl through Phenix and
 * hides the delete button. Deleting clears the slot's localPath in place instead of removing the
 * slot, so the list keeps its size and the slot falls back to its placeholder when it is rebound.
 * After the slot is cleared, deleteItemListener is told the item position.
 */
package com.sc.lazada.addproduct.takepic;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.global.seller.center.middleware.ui.base.list.AbsListAdapter;
import com.global.seller.center.middleware.ui.base.list.BaseViewHolder;
import com.sc.lazada.addproduct.AddProductResources;
import com.sc.lazada.addproduct.bean.ImageBean;
import com.taobao.phenix.intf.Phenix;

import java.util.ArrayList;

public class PreviewListAdapter extends AbsListAdapter<ImageBean> {

    public PreviewListAdapter(Context context) {
        super(context);
    }

    @Override
    public View obtainItemView() {
        return null;
    }

    @Override
    public int obtainItemViewLayout() {
        return AddProductResources.LayoutRes2.item_preview_list;
    }

    @Override
    public boolean useCustomView() {
        return false;
    }

    @Override
    public void covert(BaseViewHolder viewHolder, ImageBean model) {
        ImageView iv = (ImageView) viewHolder.findView(AddProductResources.IdRes2.item_preview_list_img);

        if (!TextUtils.isEmpty(model.localPath)) {
            iv.setImageURI(Uri.parse(model.localPath));
            viewHolder.setVisible(AddProductResources.IdRes2.item_preview_list_delete, true);
        } else {
            Phenix.instance().load(model.placeholderUrl).into(iv);
            viewHolder.setVisible(AddProductResources.IdRes2.item_preview_list_delete, false);
        }

        // The click listener is reset on every bind, so it always captures the model currently
        // shown in this holder.
        viewHolder.setClickListener(AddProductResources.IdRes2.item_preview_list_delete, v->{
            onDeleteClicked(model, viewHolder, v);
        });
    }

    private void onDeleteClicked(ImageBean imageBean, BaseViewHolder viewHolder, View view){
        // The slot is cleared before the listener runs, so the listener already sees the emptied
        // slot.
        removeImage(imageBean);

        if (deleteItemListener != null) {
            deleteItemListener.deleteItem(viewHolder.getPosition(), imageBean);
        }
    }

    public void removeImage(ImageBean imageBean) {
        if (imageBean == null) {
            return;
        }

        // Only the first slot whose localPath equals the given one is cleared. A bean with a null
        // path matches the first slot that is already empty, because TextUtils.equals treats two
        // nulls as equal.
        for (int i = 0; i < listData.size(); i++) {
            if (TextUtils.equals(listData.get(i).localPath, imageBean.localPath)) {
                listData.get(i).localPath = null;
                notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * Returns the first bean whose localPath equals url. A null url therefore returns the first
     * empty slot, if there is one.
     */
    public ImageBean findImageByPath(String url) {
        if (listData == null || listData.isEmpty())
            return null;

        for (ImageBean imageBean : listData) {
            if (imageBean != null && TextUtils.equals(imageBean.localPath, url)) {
                return imageBean;
            }
        }

        return null;
    }

    /**
     * Counts only the slots for which hasPhotoValue is true, not the size of the list.
     */
    public int countPhotos() {
        int count = 0;
        for (int i = 0; i < listData.size(); i++) {
            if (listData.get(i).hasPhotoValue()) {
                count++;
            }
        }

        return count;
    }

    /**
     * Builds a new list each call and keeps slot order, skipping slots that have no photo value.
     */
    public ArrayList<String> getPhotoPaths() {
        ArrayList<String> photoPaths = new ArrayList<>();
        for (int i = 0; i < listData.size(); i++) {
            if (listData.get(i).hasPhotoValue()) {
                photoPaths.add(listData.get(i).localPath);
            }
        }

        return photoPaths;
    }
}
