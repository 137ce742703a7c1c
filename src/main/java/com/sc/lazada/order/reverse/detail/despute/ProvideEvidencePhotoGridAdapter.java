/*
 * Shows the chosen evidence photos in a grid, followed by an add tile while there is room. Every
 * list given to the constructor or setData goes through buildDisplayList, which may append the
 * FLAG_TAKE_PHOTO sentinel, so positions past the real photos can hold that sentinel. Taps on the
 * add tile go to Callback.appendPicture and taps on a photo go to previewPicture with its path.
 */
package com.sc.lazada.order.reverse.detail.despute;

import android.content.Context;

import com.global.seller.center.middleware.ui.view.recyclerview.BaseRecyclerAdapter;
import com.global.seller.center.middleware.ui.view.recyclerview.RecyclerViewHolder;
import com.sc.lazada.R;
import com.microsoft.clarity.oj.StringHelper;

import java.util.ArrayList;
import java.util.List;

public class ProvideEvidencePhotoGridAdapter extends BaseRecyclerAdapter<String> {

    public static final String FLAG_TAKE_PHOTO = "flag_take_photo";

    public int maxCount;

    public boolean allowTakePhoto = true;

    public interface Callback {
        void appendPicture();
        void previewPicture(String path);
    }

    public Callback callback;

    public ProvideEvidencePhotoGridAdapter(Context context, Callback callback, List<String> dataList, int maxCount) {
        super(context, R.layout.grid_item_provide_evidence_photo, dataList);
        // maxCount must be set before buildDisplayList runs because it reads maxCount;
        // allowTakePhoto is already true from its field initializer.
        this.maxCount = maxCount;
        this.dataList = buildDisplayList(this.dataList);
        this.callback = callback;
    }

    @Override
    public void convertView(RecyclerViewHolder holder, String path) {
        // Each row shows either the add button, for the sentinel, or the image, never both.
        boolean isShowAdd = StringHelper.isEqual(path, FLAG_TAKE_PHOTO);
        holder.setVisible(R.id.btn_add_photo, isShowAdd).setOnClickListener2(R.id.btn_add_photo, v -> callback.appendPicture());
        holder.setVisible(R.id.img_photo, !isShowAdd)
                .setImageUrl(R.id.img_photo, path, R.drawable.shape_default_placeholder, 2.0f)
                .setOnClickListener2(R.id.img_photo, v -> callback.previewPicture(path));
    }

    /**
     * Photos keep their order and the sentinel goes last. For example, 3 paths with maxCount 5
     * give 4 entries ending with the add tile, 5 paths give 5 entries with no tile, and null gives
     * only the tile.
     */
    public List<String> buildDisplayList(List<String> originList) {
        List<String> displayList = new ArrayList<>();

        if (allowTakePhoto) {
            //没有数据，显示相机入口
            if (originList == null) {
                displayList.add(FLAG_TAKE_PHOTO);
            } else if (originList.size() < maxCount && !originList.contains(FLAG_TAKE_PHOTO)) {
                //当前存在的照片数量小于可选择的最大数时，且不包含照片入口条目，则添加照片入口条目
                displayList.add(FLAG_TAKE_PHOTO);

            }
        }
        if (originList != null) {
            displayList.addAll(0, originList);
        }

        return displayList;
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
    }

    /**
     * Affects only lists built later, such as the next setData call.
     */
    public void setAllowTakePhoto(boolean allowTakePhoto) {
        this.allowTakePhoto = allowTakePhoto;
    }

    @Override
    public void setData(List<String> data) {
        data = buildDisplayList(data);
        super.setData(data);
    }
}
