/*
 * Binds a grid of media paths for a picker, with an optional camera cell at position 0, and tracks
 * which paths are selected and in what order. Whenever the camera cell is shown, photo positions
 * map to path indexes by subtracting one. A selected cell shows its 1-based index in
 * selectedPaths. Tapping the checkbox area goes through ItemClickListener, which checks the count
 * limit and, for images, a size and ratio check before toggleSelection updates selectedPaths.
 * toggleSelection then sends payload refreshes that the three-argument onBindViewHolder applies,
 * and reports the list through Callback.onPhotoSelected.
 */
package com.global.seller.center.image.picker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import toast.ToastUtils;

import com.oblaren.sellercenter.R;
import com.global.seller.center.globalui.xpopup.interfaces.XPopupImageLoader;
import com.global.seller.center.image.Utils;
import com.global.seller.center.image.api.PhotoPicker;
import com.global.seller.center.middleware.core.nav.NavUri;
import com.global.seller.center.middleware.kit.utils.ScreenUtil;
import com.global.seller.center.middleware.kit.utils.StringUtils2;
import com.global.seller.center.router.api.INavigatorService;
import com.taobao.uikit.extend.feature.features.PhenixOptions;
import com.taobao.uikit.extend.feature.view.TUrlImageView;

import appcontext.AppContextHolder;
import com.zalnotra.android.threadpool.TaskExecutor;
import service.ServiceLocator;
import tracking.AppTracker;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class PhotoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Load options used for every non-video image bound in onBindViewHolder.
     */
    public PhenixOptions imageOptions;
    /**
     * View types: a cell is the camera cell only when showCamera is set and it sits at position 0;
     * every other position is a photo.
     */
    private static final int TYPE_CAMERA = 1;
    private static final int TYPE_PHOTO = 2;

    public Callback callback;
    /**
     * 所有的图片
     */
    public List<String> photoPaths;
    /**
     * Binding and click handling read the picker without a null check, so it must be non-null once
     * cells are bound.
     */
    public PhotoPicker picker;
    public boolean showCamera = true;
    /**
     * Copied from the image tag of a cell when it is selected, which holds a generated video
     * thumbnail, and cleared when the selection becomes empty.
     */
    public String thumbnailPath;//用户给视频图片选择封面


    /**
     * 已选的图片
     */
    public ArrayList<String> selectedPaths;

    /**
     * Square cell size computed in the constructor; it stays null when no picker is given.
     */
    public ViewGroup.LayoutParams itemLayoutParams;
    public interface Callback {
        void onPhotoPreview(String path);

        void onPhotoTaken();

        void onPhotoSelected(List<String> paths);
    }

    public PhotoAdapter(Context context, Callback callback, List<String> photoPaths, PhotoPicker picker) {
        this.photoPaths = photoPaths;
        this.callback = callback;
        this.picker = picker;
        imageOptions = new PhenixOptions().memoryCachePriority(34)
            .diskCachePriority(17);
        this.selectedPaths = new ArrayList<>();
        if (picker != null) {
            // Integer division drops the remainder, e.g. a 1000-pixel screen with getRowCount 3
            // gives 333x333 cells; getRowCount must not be zero.
            int elemWidth = ScreenUtil.getScreenWidth()/picker.getRowCount();
            this.itemLayoutParams = new ViewGroup.LayoutParams(elemWidth, elemWidth);
            showCamera = picker.isNeedCamera();
            // Without preselected photos the selection starts from the empty list created above.
            if (picker.getSelectedPhotos() != null) {
                selectedPaths = picker.getSelectedPhotos();
            }
        }
    }

    public ArrayList<String> getSelectedPaths() {
        return selectedPaths;
    }

    @Override
    public int getItemCount() {
        if (photoPaths == null) {
            return 0;
        }
        // The camera cell adds one slot, e.g. 10 paths with the camera shown give 11 items.
        return showCamera ? photoPaths.size() + 1 : photoPaths.size();
    }

    @Override
    public long getItemId(int position) {
        if (showCamera) {
            // The camera cell gets -1, and photo ids are looked up one position earlier to match
            // the path index.
            return position == 0 ? -1 : super.getItemId(position - 1);
        }
        return super.getItemId(position);
    }

    @Override
    public int getItemViewType(int position) {
        return (showCamera && position == 0) ? TYPE_CAMERA : TYPE_PHOTO;
    }

    public int getSelectedCount() {
        return selectedPaths.size();
    }

    /**
     * Read by PhotoViewHolder.updateCheckState to decide when unselected cells are shown as
     * unselectable.
     */
    public int getMaxCount2() {
        return picker.getMaxCount();
    }

    public String getThumbnailPath() {
        return thumbnailPath;
    }

    public final void updateCheckState(TextView checkbox, ImageView mask, boolean checked, int number) {
        checkbox.setSelected(checked);
        if (checked && number > 0) {
            checkbox.setText(number);
        } else {
            checkbox.setText("");
        }
        mask.setVisibility(checked ? View.VISIBLE : View.GONE);
    }

    public void setSelectedPaths(ArrayList<String> selectedPaths) {
        this.selectedPaths = selectedPaths;
        notifyDataSetChanged();
    }

    /**
     * A null path or a null list is ignored; otherwise every cell is rebound so the numbers shown
     * after the removed one are recomputed.
     */
    public void removePath(String path) {
        if(path!=null && this.selectedPaths!=null){
            this.selectedPaths.remove(path);
            notifyDataSetChanged();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // Falls back to a full bind when there is no payload, for the camera cell, or for a holder
        // of another type.
        if(payloads.size()==0 || getItemViewType(position)!=TYPE_PHOTO || !(holder instanceof PhotoViewHolder)){
            super.onBindViewHolder(holder, position, payloads);
        }else{
            // Partial refresh: only the selection number or the mask changes
            PhotoViewHolder photoViewHolder = (PhotoViewHolder) holder;
            // The number currently shown on the cell; it stays -1 when the text is empty or not
            // all digits.
            String selectNum = photoViewHolder.checkNumber.getText().toString();
            int num = -1;
            if(!TextUtils.isEmpty(selectNum) && TextUtils.isDigitsOnly(selectNum)){
                num = Integer.parseInt(photoViewHolder.checkNumber.getText().toString());
            }
            String path = photoPaths.get(showCamera && position > 0 ? position - 1 : position);
            int selectIndex = selectedPaths.indexOf(path);
            // indexOf gives -1 for an unselected path, so after the increment 0 means unselected
            // and any other value is the 1-based order, e.g. index 2 becomes 3.
            selectIndex++;
            // Only the first payload is examined.
            if (StringUtils2.isEqual("select_num_changed", payloads.get(0).toString())) {
                // An unselected cell is cleared, a cell whose shown number already matches is left
                // alone, and any other cell is redrawn. For example, after the first of three
                // selections is removed, the cell showing 3 now has selectIndex 2 and is redrawn.
                if (selectIndex <= 0 || num == selectIndex) {
                    if(selectIndex<=0){
                        PhotoViewHolder.bindSelection(photoViewHolder,false,selectIndex);
                    }
                }else{
                    PhotoViewHolder.bindSelection(photoViewHolder,true,selectIndex);
                }
            }else if (StringUtils2.isEqual("select_num_reached_max", payloads.get(0).toString())
                    && selectIndex <= 0) {
                // At the limit only unselected cells get the unselectable mask; selected cells
                // keep their numbers.
                PhotoViewHolder.bindUnselectable(photoViewHolder);
            }
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_CAMERA) {
            return new TakePhotoViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_picker_take_photo, parent, false));
        }

        return new PhotoViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.picker_picture_item_layout, parent, false));
    }

    public void setData(List<String> photoPaths) {
        // Compares by reference, so a list changed in place and passed again does not trigger a
        // refresh.
        if(this.photoPaths != photoPaths){
            this.photoPaths = photoPaths;
            notifyDataSetChanged();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Applied to every cell, the camera cell included, to keep the grid square.
        holder.itemView.setLayoutParams(itemLayoutParams);
        if (getItemViewType(position) == TYPE_PHOTO) {
            final PhotoViewHolder photoViewHolder = (PhotoViewHolder) holder;
            final String path = photoPaths.get(showCamera ? position - 1 : position);
            // Clears a thumbnail path left from a previous bind, because toggleSelection copies
            // this tag into thumbnailPath.
            photoViewHolder.image.setTag(null);
            // Marks which path this recycled cell now shows, so the thumbnail task can tell
            // whether its result is still wanted.
            photoViewHolder.itemView.setTag(R.id.img_picture, path);
            if (picker.pickVideo()) {
                // The video thumbnail is built and saved to the cache by TaskExecutor rather than
                // inside the bind call.
                TaskExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(path, MediaStore.Images.Thumbnails.MINI_KIND);
                        File videoFile= new File(path);
                        final String videoPath = path;
                        //生成的本地路径
                        String path = null;
                        // If saving fails, the catch recycles the bitmap and the cell keeps
                        // whatever image it had.
                        try {
                            // The cache name drops the last four characters of the file name and
                            // adds ".jpg", e.g. "clip.mp4" becomes "clip.jpg".
                            path = Utils.saveBitmapToCache(AppContextHolder.getContext(),bitmap,  videoFile.getName().substring(0,videoFile.getName().length()-4)+ ".jpg");

                            String finalPath = path;
                            // Posted back to the view, and only applied if the cell still shows
                            // the same video; otherwise a recycled cell would get another item's
                            // thumbnail.
                            photoViewHolder.image.post(()-> {
                                if (videoPath.equals(photoViewHolder.itemView.getTag(R.id.img_picture))) {
                                    photoViewHolder.image.setImageUrl(finalPath);
                                    photoViewHolder.image.setTag(finalPath);
                                }
                            });
                        } catch (IOException e) {
                            //生成失败就回收掉图片
                            bitmap.recycle();
                        }
                    }
                });
            } else {
                photoViewHolder.image.setImageUrl(path,imageOptions);
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap on a video cell opens the video player route with the path in a
                    // bundle; image taps preview instead.
                    if (picker.pickVideo()) {
                        Bundle data = new Bundle();
                        data.putString("key_video_path",path);
                        data.putString("key_video_id","123");
                        Uri uri = NavUri.get().scheme(com.microsoft.clarity.aj.AppUriConfig.getScheme()).
                                host(com.microsoft.clarity.aj.AppUriConfig.getHost()).path("/video_play").build();
                        ServiceLocator.getInstance().getService(INavigatorService.class).navigate(holder.itemView.getContext(),uri.toString(),data);
                    }else{
                        // Pick mode 2 hands the preview to the callback; other modes show a popup
                        // preview loaded through PreviewImageLoader.
                        if(picker.getPickMode() == 2){
                            callback.onPhotoPreview(path);
                        }else{
                            new com.microsoft.clarity.jf.a.b(v.getContext())
                                    .i(null,path, new PreviewImageLoader())
                                    .show();
                        }

                    }
                }
            });

            // The number badge is visible only in pick mode 1; other modes still use its selected
            // state and the mask.
            photoViewHolder.checkNumber.setVisibility(picker.getPickMode() == 1 ? View.VISIBLE : View.GONE);

            // The shown number is the path's 1-based position in selection order.
            if (selectedPaths.contains(path)) {
                int num = selectedPaths.indexOf(photoPaths.get(showCamera ? position - 1 : position)) + 1;
                PhotoViewHolder.bindSelection(photoViewHolder,true,num);
            } else {
                PhotoViewHolder.bindSelection(photoViewHolder,false,-1);
            }
            ((ViewGroup) photoViewHolder.checkNumber.getParent()).setOnClickListener(new ItemClickListener(photoViewHolder, path, position));

        } else {

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The camera cell is blocked once the selection is full, so a new photo can't
                    // exceed the maximum.
                    if (selectedPaths.size() >= picker.getMaxCount()) {
                        ToastUtils.showWarning(v.getContext(), v.getContext().getResources().getString(R.string.qap_sdk_overThePhotoLimit));
                        return;
                    }
                    callback.onPhotoTaken();
                }
            });

        }
    }

    /**
     * Inner class, so its state updates read the adapter's selectedPaths and maximum count.
     */
    public class PhotoViewHolder extends RecyclerView.ViewHolder {
        public TUrlImageView image;
        public TextView checkNumber;
        public ImageView mask;

        public PhotoViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.img_picture);
            checkNumber = itemView.findViewById(R.id.ic_checkbox_num);
            mask = itemView.findViewById(R.id.img_mask);
        }
        public static void bindSelection(PhotoViewHolder photoViewHolder,boolean flag,int num) {
            photoViewHolder.updateCheckState(flag,num);
        }
        public static void bindUnselectable(PhotoViewHolder photoViewHolder) {
            photoViewHolder.showUnselectableMask();
        }
        public final void updateCheckState(boolean flag,int num) {
            this.checkNumber.setSelected(flag);
            this.mask.setVisibility(flag ? View.VISIBLE : View.GONE);
            // The background is reset to the selected colour on every bind, replacing any
            // unselectable background left on a recycled cell.
            this.mask.setBackgroundColor(this.itemView.getContext().getResources().getColor(R.color.photo_picker_mask_selected));
            if (!flag || selectedPaths==null) {
                this.checkNumber.setText("");
            } else {
                this.checkNumber.setText(num+"");
            }
            // When the selection is full, unselected cells are greyed out, e.g. with a maximum of
            // 9 and 9 selected.
            if(!flag && selectedPaths.size()>=getMaxCount2()){
                showUnselectableMask();
            }
        }

        public final void showUnselectableMask(){
            this.mask.setVisibility(View.VISIBLE);
            this.mask.setBackground(this.itemView.getContext().getResources().getDrawable(R.color.photo_picker_mask_unable_select));
        }
    }

    private class ItemClickListener implements View.OnClickListener {
        private final PhotoViewHolder holder;
        private final String path;
        private final int position;

        private ItemClickListener(PhotoViewHolder holder, String path, int position) {
            this.holder = holder;
            this.path = path;
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            AppTracker.trackClick("Page_Photo_Preview", "Page_Photo_Preview_Pick_Click");
            // True when this tap will select the item, i.e. the checkbox is not currently
            // selected.
            final boolean hasSelected = !holder.checkNumber.isSelected();
            // The limit applies only when selecting; deselecting is always allowed.
            if(hasSelected && selectedPaths.size()>=picker.getMaxCount()){
                ToastUtils.showWarning(v.getContext(), v.getContext().getResources().getString(picker.pickVideo() ? R.string.image_video_count_limit_hint : R.string.qap_sdk_overThePhotoLimit));//超过最大值
                return;
            }
            // Videos that fail the file validity check are rejected with a message, and the
            // selection is not changed.
            if (picker.pickVideo() && !Utils.isValidImageFile(path)) {
                ToastUtils.showMessage(v.getContext(), v.getContext().getResources().getString(R.string.image_video_size_limit_hint));
                return;
            }
            if (picker.pickVideo()) {
                //let pass and not to check size in validation.
                toggleSelection(hasSelected);
            }else{
                // Images go through the size and ratio check first; the selection toggles only in
                // its callback, and only if both checks pass.
                com.microsoft.clarity.oj.i.b(path, new ImageSizeCheckCallback(v, hasSelected));
            }

        }

        /**
         * Checks the decoded image size and ratio before toggling the selection.
         */
        private class ImageSizeCheckCallback extends com.microsoft.clarity.oj.i.c {
            private final View v;
            private final boolean hasSelected;

            ImageSizeCheckCallback(View v, boolean hasSelected) {
                this.v = v;
                this.hasSelected = hasSelected;
            }

            /**
             * opts holds the decoded width and height; a failed check shows the allowed bounds and
             * leaves the selection unchanged.
             */
            @Override
            public void a(BitmapFactory.Options opts) {
                super.a(opts);
                if (!Utils.isSizeWithinLimits(picker, opts.outWidth, opts.outHeight)) {
                    ToastUtils.showMessage(v.getContext(), v.getContext().getResources().getString(
                            R.string.lazada_image_size_limit_tips,
                            picker.getMinHeight(),
                            picker.getMinWidth(),
                            picker.getMaxHeight(),
                            picker.getMaxWidth()));
                    return;
                } else if (!Utils.isRatioValid(picker, opts.outWidth, opts.outHeight)) {
                    // Joins the allowed ratios with commas, e.g. "1:1" and "3:4" become "1:1,
                    // 3:4", for the message.
                    StringBuilder allowedRatios = new StringBuilder();
                    {
                        int count = 0;

                        for (String ratio : picker.getRatio()) {
                            if (count > 0) {
                                allowedRatios.append(", ");
                            }

                            allowedRatios.append(ratio);

                            count++;
                        }
                    }

                    ToastUtils.showMessage(v.getContext(), v.getContext().getResources().getString(R.string.lazada_image_ratio_limit_tips, allowedRatios));
                    return;
                }
                toggleSelection(hasSelected);
            }
        }

        /**
         * Adding appends, so the new item's number equals the new selection size, and other cells
         * keep their numbers; they are refreshed only when the limit is reached, so unselected
         * cells can be greyed out.
         */
        private void toggleSelection(boolean hasSelected) {
            if (hasSelected) {
                selectedPaths.add(path);
                if(holder.image.getTag()!=null){
                    thumbnailPath = (String) holder.image.getTag();
                }
                if (selectedPaths.size() >= picker.getMaxCount()) {
                    notifyItemRangeChanged(0, getItemCount(), "select_num_reached_max");
                }
            } else {
                // A removal shifts the numbers of later selections, so every cell is refreshed.
                // The thumbnail path is cleared once no item stays selected.
                selectedPaths.remove(path);
                if (selectedPaths.isEmpty()) {
                    thumbnailPath = null;
                }
                notifyItemRangeChanged(0, getItemCount(), "select_num_changed");
            }
            // After a removal indexOf gives -1, so num is 0, which bindSelection ignores because
            // the flag is false.
            int num = selectedPaths.indexOf(photoPaths.get(showCamera ? position - 1 : position)) + 1;
            PhotoViewHolder.bindSelection(holder,hasSelected,num);
            // Passes the adapter's own list rather than a copy.
            callback.onPhotoSelected(selectedPaths);
        }
    }

    /**
     * 单拍holder
     */
    public class TakePhotoViewHolder extends RecyclerView.ViewHolder {
        public TakePhotoViewHolder(View itemView) {
            super(itemView);

        }
    }

    /**
     * Loads preview images for the popup shown in onBindViewHolder; getImageFile always returns
     * null.
     */
    public static class PreviewImageLoader implements XPopupImageLoader {

        @Override
        public void loadImage(int position, @NonNull Object uri, @NonNull ImageView imageView) {
            com.microsoft.clarity.nl.b.c(imageView, (String) uri, 1f,new com.microsoft.clarity.nl.a());
        }

        @Override
        public File getImageFile(@NonNull Context context, @NonNull Object uri) {
            return null;
        }
    }


}
