/*
 * Shows a grid of photo paths, optionally led by a camera tile, and tracks which paths are
 * checked. Settings come from a PhotoPicker: column count, camera tile, pick mode and max count.
 * The selection list is the picker's own list when it has one, so checking and unchecking change
 * that list directly. The Callback receives the camera tap, the avatar-mode preview and the live
 * selection after each toggle. The constructor needs a non-null picker before any binding or click
 * runs, because layout params, the selection list and every click handler come from it.
 */
package com.global.seller.center.foundation.plugin.module.photopicker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.global.seller.center.globalui.xpopup.interfaces.XPopupImageLoader;
import com.global.seller.center.middleware.ui.view.recyclerview.RecyclerViewHolder;
import com.sc.lazada.R;
import com.microsoft.clarity.nl.a;
import com.microsoft.clarity.oj.DisplayMetricsUtil;
import com.microsoft.clarity.xd0.c;
import com.taobao.phenix.intf.PhenixTicket;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PhotoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    /**
     * View types: when needCamera is set, only position 0 gets TYPE_TAKE_PHOTO; every other
     * position is TYPE_PICTURE.
     */
    public static final int TYPE_PICTURE = 2;
    public static final int TYPE_TAKE_PHOTO  = 1;
    public static final String TAG = "PhotoAdapter";

    /**
     * picker data source
     */
    public List<String> photos;
    /**
     * photo selected
     */
    public ArrayList<String> selectedPhotos;
    public PhotoPicker picker;
    public Callback callback;
    /**
     * item layoutParams
     */
    public ViewGroup.LayoutParams itemLayoutParams;
    /**
     * Starts true, but the constructor replaces it with the picker's setting, so without a picker
     * the count still reserves a camera slot.
     */
    public boolean needCamera = true;

    /**
     * Receiver for the adapter's user actions; the adapter only calls it and keeps no other link
     * to the host.
     */
    public interface Callback {
        void onPhotoTaken();   //在需要拍照的情况下，显示第一个条目，用户触发后回调
        void onPhotoPreview(String url);    //点击图片后回调
        void onPhotoSelected(List<String > selectedPhotos);    //选中图片后回调，并把已选的所有条目传出
    }

    /**
     * The photos list is stored by reference, so a later setData is the way to swap the data and
     * refresh the grid.
     */
    public PhotoAdapter(Context context, Callback callback, List<String> photos, PhotoPicker picker) {
        this.photos = photos;
        this.callback = callback;
        this.picker = picker;
        if (null != picker) {
            // Integer division across rowCount columns, so rowCount must be above zero. If DisplayMetricsUtil.getScreenWidth()
            // gives 1080 and rowCount is 3, each cell is 360 by 360.
            int width = (DisplayMetricsUtil.getScreenWidth()) / this.picker.getRowCount();
            itemLayoutParams = new ViewGroup.LayoutParams(width, width);
            needCamera = picker.isNeedCamera();
            // Keeps the picker's list reference, so pre-selected paths start checked and later
            // toggles show up in picker.getSelectedPhotos(). Null is replaced with an empty list
            // so that contains/size calls never meet null.
            this.selectedPhotos = this.picker.getSelectedPhotos();
            if (null == this.selectedPhotos) {
                this.selectedPhotos = new ArrayList<>();
            }
        }
    }

    @Override
    public int getItemCount() {
        // With needCamera and 10 photos this returns 11: the camera tile plus one per path. A null
        // list gives 0 even with the camera on.
        return null == photos ? 0 : needCamera ? photos.size() + 1 : photos.size();
    }

    @Override
    public long getItemId(int position) {
        if (needCamera) {
            // The camera tile gets -1. Other positions are shifted down by one, so the value is
            // based on the photo index, not the adapter position.
            return position == 0 ? -1 : super.getItemId(position - 1);
        } else {
            return super.getItemId(position);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return needCamera && position == 0 ? TYPE_TAKE_PHOTO : TYPE_PICTURE;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_TAKE_PHOTO) {
            return new TakePhotoHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_picker_take_photo, parent, false));
        } else {
            return new PhotoHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_picker_picture, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // Every cell, including the camera tile, gets the same square params built in the
        // constructor.
        viewHolder.itemView.setLayoutParams(itemLayoutParams);
        if (getItemViewType(position) == TYPE_PICTURE) {
            final PhotoHolder holder = (PhotoHolder) viewHolder;
            // Adapter position to list index: with the camera tile, position 3 reads
            // photos.get(2); without it, position 3 reads photos.get(3).
            final String photo = photos.get(needCamera ? position - 1 : position);
            // A recycled holder may still carry the ticket from the path it showed before. That
            // ticket is cancelled so the old request cannot land on this reused view, then the new
            // ticket is kept in the tag.
            if (holder.imageView.getTag() instanceof PhenixTicket) {
                ((PhenixTicket)holder.imageView.getTag()).cancel();
            }
            PhenixTicket ticket = com.microsoft.clarity.nl.b.c(holder.imageView, photo, 1F, new a());
            holder.imageView.setTag(ticket);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Avatar mode reports the tap to the callback. Other modes pass the image
                    // view, the path and a PhotoImageLoader to the chain begun by
                    // com.microsoft.clarity.nd.a.j, so PhotoImageLoader.loadImage must handle the
                    // same path string.
                    if (picker.getPickMode() == PhotoPicker.MODE_AVATAR) {
                        callback.onPhotoPreview(photo);
                    } else {
                        com.microsoft.clarity.nd.a.j(holder.itemView.getContext()).f(holder.imageView, photo, new PhotoImageLoader()).q();
                    }
                }
            });

            // The checkbox shows only in MODE_PICTURE. In avatar mode it is GONE, so no selection
            // toggling is possible there.
            holder.checkBox.setVisibility(picker.getPickMode() == PhotoPicker.MODE_PICTURE ? View.VISIBLE : View.GONE);
            // Checked state is rebuilt from selectedPhotos on each bind, because a recycled holder
            // may still show the previous path's state.
            if (selectedPhotos.contains(photo)) {
                holder.setChecked(true);
            } else {
                holder.setChecked(false);
            }
            holder.checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The checkbox's selected flag is the view's record of the checked state, so
                    // the tap toggles whatever setChecked last set.
                    boolean checked = !holder.checkBox.isSelected();
                    // Only adding is capped. With max count 9 and 9 selected, checking a tenth
                    // passes the over-limit string to c.o and returns before any change, while
                    // unchecking always goes through.
                    if (checked && (selectedPhotos.size() >= picker.getMaxCount())) {
                        c.o(v.getContext(), v.getContext().getResources().getString(R.string.qap_sdk_overThePhotoLimit));
                        return;
                    }
                    holder.setChecked(checked);    //更新view
                    if (checked) {
                        selectedPhotos.add(photo);     //添加
                    } else {
                        // remove(Object) drops the first equal path, matching the single add made
                        // when it was checked.
                        selectedPhotos.remove(photo);  //移除
                    }
                    // The callback gets the adapter's own list, not a copy, so the receiver sees
                    // later toggles too.
                    callback.onPhotoSelected(selectedPhotos);      //外部的方法，返回选中的item
                }
            });
        } else {
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The camera tile is refused once the selection is full, so a taken photo
                    // cannot push the count past getMaxCount().
                    if (selectedPhotos.size() >= picker.getMaxCount()) {
                        c.o(v.getContext(), v.getContext().getResources().getString(R.string.qap_sdk_overThePhotoLimit));
                        return;
                    }
                    callback.onPhotoTaken();    //打开系统相机拍照
                }
            });
        }
    }

    /**
     * Binds one photo cell through a RecyclerViewHolder, using the view ids that PhotoHolder uses.
     * The loading, click, visibility and toggle rules match onBindViewHolder, except that the
     * over-limit case returns with no message.
     */
    public void bindPhoto(RecyclerViewHolder viewHolder, final String photo) {
        viewHolder.itemView.setLayoutParams(itemLayoutParams);
        // The results of viewHolder.d for the picture, checkbox and mask ids are cast to
        // ImageView, so those layout ids must be ImageViews.
        final ImageView imageView = (ImageView) viewHolder.d(R.id.img_picture);
        final ImageView checkBox = (ImageView) viewHolder.d(R.id.ic_checkbox);
        final ImageView maskView = (ImageView) viewHolder.d(R.id.img_mask);
        if (imageView.getTag() instanceof PhenixTicket) {
            ((PhenixTicket)imageView.getTag()).cancel();
        }
        PhenixTicket ticket = com.microsoft.clarity.nl.b.c(imageView, photo, 1F, new a());
        imageView.setTag(ticket);
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (picker.getPickMode() == PhotoPicker.MODE_AVATAR) {
                    callback.onPhotoPreview(photo);
                } else {
                    com.microsoft.clarity.nd.a.j(viewHolder.itemView.getContext()).f(imageView, photo, new PhotoImageLoader()).q();
                }
            }
        });
        checkBox.setVisibility(picker.getPickMode() == PhotoPicker.MODE_PICTURE ? View.VISIBLE : View.GONE);
        if (selectedPhotos.contains(photo)) {
            setCheckedState(checkBox, maskView, true);
        } else {
            setCheckedState(checkBox, maskView, false);
        }
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean checked = !checkBox.isSelected();
                // Full selection: the tap is ignored, and the checkbox, mask and list all stay
                // unchanged.
                if (checked && selectedPhotos.size() >= picker.getMaxCount()) {
                    return;
                }
                setCheckedState(checkBox, maskView, checked);
                if (checked) {
                    selectedPhotos.add(photo);     //添加
                } else {
                    selectedPhotos.remove(photo);  //移除
                }
                callback.onPhotoSelected(selectedPhotos);      //外部的方法，返回选中的item
            }
        });
    }

    /**
     * Same state change as PhotoHolder.setChecked, for views not held in a PhotoHolder: the
     * selected flag, the checkbox drawable and the mask visibility all follow the one flag.
     */
    public final void setCheckedState(ImageView checkBox, ImageView maskView, boolean check) {
        checkBox.setSelected(check);
        checkBox.setImageResource(check ? R.drawable.ic_checkbox_photo_checked : R.drawable.ic_checkbox_photo_nor);
        maskView.setVisibility(check ? View.VISIBLE : View.GONE);
    }

    public void setData(List<String> photos) {
        // Replaces the list reference, and a full refresh rebinds every cell, since position
        // mapping and counts may all have changed.
        this.photos = photos;
        notifyDataSetChanged();
    }

    /**
     * 设置选中的条目；
     * 需要选择条目，可调用 {@link #getSelectedPhotos()}
     *
     * @param selectedPhotos 选中的图片列表
     */
    public void setSelectedPhotos(ArrayList<String> selectedPhotos) {
        // After this the adapter uses the given list, no longer the picker's. Later toggles change
        // this list, and null is not replaced here.
        this.selectedPhotos = selectedPhotos;
        notifyDataSetChanged();
    }

    /**
     * 获取选择的条目
     */
    public ArrayList<String> getSelectedPhotos() {
        return selectedPhotos;
    }

    public void unselectPhoto(String path) {
        // Null path or null selection is a no-op. Otherwise the first equal path is removed and
        // all cells rebind, so its checkbox clears wherever it is shown.
        if (null != path && null != selectedPhotos) {
            selectedPhotos.remove(path);
            notifyDataSetChanged();
        }
    }

    public int getSelectedCount() {
        return selectedPhotos.size();
    }

    public class TakePhotoHolder extends RecyclerView.ViewHolder {
        public TakePhotoHolder(View view) {
            super(view);
        }
    }

    public class PhotoHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public ImageView maskView;

        public ImageView checkBox;

        public PhotoHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.img_picture);
            checkBox = (ImageView) itemView.findViewById(R.id.ic_checkbox);
            maskView = (ImageView) itemView.findViewById(R.id.img_mask);
        }
        /**
         * Selected flag, mask and drawable change together, so the checkbox's isSelected stays in
         * step with what the user sees.
         */
        public final void setChecked(boolean checked){
            checkBox.setSelected(checked);
            maskView.setVisibility(checked ? View.VISIBLE : View.GONE);
            checkBox.setImageResource(checked ? R.drawable.ic_checkbox_photo_checked : R.drawable.ic_checkbox_photo_nor);
        }

    }

    /**
     * Image loader handed to the viewer chain in the tap handlers. The uri it gets is the path
     * string passed there, so the cast to String holds for those calls.
     */
    public class PhotoImageLoader implements XPopupImageLoader {
        @Override
        public void loadImage(int position, @NonNull Object uri, @NonNull ImageView imageView) {
            com.microsoft.clarity.nl.b.c(imageView, ((String) uri), 1F, new a());
        }

        @Override
        public File getImageFile(@NonNull Context context, @NonNull Object uri) {
            return null;
        }
    }
    /**
     * Reads straight from the picker each time, so a non-null picker is needed here as well.
     */
    public int getMaxCount() {
        return picker.getMaxCount();
    }
}
