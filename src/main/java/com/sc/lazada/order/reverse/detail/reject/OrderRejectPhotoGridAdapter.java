/*
 * Shows picked evidence photos in a grid and appends one extra "add photo" cell while fewer than
 * maxCount photos are present. The constructor and setData both pass the list through
 * withPhotoAddButton, which copies it and puts the flag string last. convertView tells the flag
 * cell from a photo URL and sends taps to the Callback, either appendPicture or previewPicture
 * with the URL.
 */
package com.sc.lazada.order.reverse.detail.reject;

import android.content.Context;
import android.view.View;

import com.global.seller.center.middleware.ui.view.recyclerview.BaseRecyclerAdapter;
import com.global.seller.center.middleware.ui.view.recyclerview.RecyclerViewHolder;
import com.sc.lazada.R;
import com.microsoft.clarity.oj.StringHelper;

import java.util.ArrayList;
import java.util.List;

public class OrderRejectPhotoGridAdapter extends BaseRecyclerAdapter<String> {

    /**
     * Marker string kept in the data list in place of a URL; convertView shows the add button for
     * it instead of an image.
     */
    public static final String TAKE_PHOTO_FLAG = "flag_take_photo";

    public Callback callback;
    public int maxCount;

    /**
     * 点击回调
     */
    public interface Callback {
        void appendPicture();

        void previewPicture(String url);
    }

    public OrderRejectPhotoGridAdapter(Context context, Callback callback, List<String> list, int maxCount) {
        super(context, R.layout.grid_item_provide_evidence_photo, list);
        // maxCount must be set before the next line, because withPhotoAddButton reads it to decide
        // whether the add cell fits.
        this.maxCount = maxCount;
        // Replaces the list the base adapter holds with a new copy that may carry the add cell at
        // the end.
        dataList = withPhotoAddButton(dataList);
        this.callback = callback;
    }

    /**
     * 列表中末尾添加按钮 用于选择照片
     *
     * @param src 图片列表
     * @return 列表
     */
    public List<String> withPhotoAddButton(List<String> src) {
        List<String> list = new ArrayList<>();
        // && binds tighter than ||, so the add cell is added for a null list, or for a list that
        // is below maxCount and lacks the flag. With maxCount 3, two URLs give [a, b, flag] and
        // three URLs give no button.
        if (src == null || src.size() < maxCount && !src.contains(TAKE_PHOTO_FLAG)) {
            list.add(TAKE_PHOTO_FLAG);
        }
        if (src != null) {
            // Inserting the photos at index 0 keeps the flag as the last cell.
            list.addAll(0, src);
        }

        return list;
    }

    @Override
    public void convertView(RecyclerViewHolder holder, final String item) {
        // True only for the marker cell; it shows the add button and hides the image, and the
        // reverse holds for every photo URL.
        final boolean imgInfo = StringHelper.isEqual(item, TAKE_PHOTO_FLAG);
        RecyclerViewHolder photoHolder = holder.setVisible(R.id.btn_add_photo, imgInfo)
                .setOnClickListener2(R.id.btn_add_photo, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.appendPicture();
            }
        });

        photoHolder.setVisible(R.id.img_photo, !imgInfo)
                .setImageUrl(R.id.img_photo, item, R.drawable.shape_default_placeholder, 2f)
                .setOnClickListener2(R.id.img_photo, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.previewPicture(item);
            }
        });
    }

    @Override
    public void setData(List<String> data) {
        // New data is wrapped the same way as in the constructor, so the add cell is re-added or
        // dropped as the count changes.
        super.setData(withPhotoAddButton(data));
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
    }
}
