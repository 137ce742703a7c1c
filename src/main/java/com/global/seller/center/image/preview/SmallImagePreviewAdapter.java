/*
 * Binds a strip of thumbnails from a list of image paths and marks the selected one by its
 * background color. A tap tells the SmallPreviewSwitchListener which image was chosen and moves
 * the selection. Selection changes and single-thumbnail replacements arrive as RecyclerView
 * payloads, so the partial bind only recolors or reloads an image instead of rebinding the whole
 * row.
 */
package com.global.seller.center.image.preview;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.oblaren.sellercenter.R;

import java.util.ArrayList;
import java.util.List;

import imageload.ImageLoadUtils;

public class SmallImagePreviewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used as given and changed in place by the one-item payload; it must not be null, because
     * getItemCount reads its size.
     */
    public ArrayList<String> imagePaths;
    public SmallPreviewSwitchListener switchListener;
    public Drawable selectedDrawable;
    public Drawable unselectedDrawable;
    /**
     * Index of the highlighted thumbnail; the first item starts out selected.
     */
    public int selectedPosition = 0;

    public SmallImagePreviewAdapter(ArrayList<String> paths, SmallPreviewSwitchListener switchListener) {
        this.imagePaths = paths;
        this.switchListener = switchListener;
    }

    /**
     * Selection is shown by the background color: blue for the selected thumbnail and grey for all
     * others.
     */
    public final void updateSelection(ImageView imageView, boolean isSelected) {
        if (imageView == null) {
            return;
        }
        if (selectedDrawable == null) {
            selectedDrawable = imageView.getContext().getResources().getDrawable(R.drawable.small_image_photo_preview_selected);
        }
        if (unselectedDrawable == null) {
            unselectedDrawable = imageView.getContext().getResources().getDrawable(R.drawable.small_image_photo_preview_unselected);
        }
        /*
        选中的图片显示蓝色背景
         */
        if (isSelected) {
            imageView.setBackgroundColor(Color.parseColor("#416EF4"));
        } else {
            imageView.setBackgroundColor(Color.parseColor("#D8D8D8"));
        }
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        // Every item gets the selection payload, so both the old and the new selection recolor
        // without reloading their images.
        notifyItemRangeChanged(0, getItemCount(), "preview_update_selected_image");
    }

    public static class ImageViewHolder extends RecyclerView.ViewHolder {

        public ImageView imageView;

        public ImageViewHolder(@NonNull View itemView) {
            super(itemView);

            this.imageView = itemView.findViewById(R.id.small_image);
        }
    }

    @Override
    public int getItemCount() {
        return this.imagePaths.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        if (payloads.size() == 0) {
            // With no payload, super falls back to the full two-argument bind below.
            super.onBindViewHolder(holder, position, payloads);
        } else {
            // Every merged payload is examined in order.
            for (Object payload : payloads) {
                if (TextUtils.equals(payload.toString(), "preview_update_selected_image")) {
                    if (position == selectedPosition) {
                        updateSelection(((ImageViewHolder) holder).imageView, true);
                    } else {
                        updateSelection(((ImageViewHolder) holder).imageView, false);
                    }
                } else if (payload instanceof String[]
                        && ((String[]) payload).length >= 2
                        && TextUtils.equals(((String[]) payload)[0], "preview_update_one_item")) {
                    // 更新小分辨率图片 itemview
                    if (((String[]) payload)[1] == null) {
                        continue;
                    }
                    // The one-item payload is a String array of the marker and the new path, such
                    // as {"preview_update_one_item", "/x/b.jpg"}; the new path replaces the list
                    // entry, so later full binds and clicks use it.
                    imagePaths.set(position, ((String[]) payload)[1].toString());
                    ImageLoadUtils.loadImage(((ImageViewHolder) holder).imageView, imagePaths.get(position));
                }
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_photo_preview_small_image,
            parent, false);
        return new ImageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // A bind past the end of the list is ignored.
        if (position >= this.imagePaths.size()) {
            return;
        }
        final String path = this.imagePaths.get(position);
        ImageViewHolder imageViewHolder = (ImageViewHolder)holder;
        imageViewHolder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (switchListener != null) {
                    // The listener is notified before the highlight moves. The position is the value
                    // captured at the last full bind; the path is the one currently stored there.
                    switchListener.switchToImagePath(position, imagePaths.get(position));
                }
                // 更新选中标识
                selectedPosition = position;
                notifyItemRangeChanged(0, getItemCount(), "preview_update_selected_image");
            }
        });
        // A full bind also applies the current selection, so a recycled view never keeps an old
        // highlight.
        if (position == selectedPosition) {
            updateSelection(imageViewHolder.imageView, true);
        } else {
            updateSelection(imageViewHolder.imageView, false);
        }
        ImageLoadUtils.loadImage(imageViewHolder.imageView, path);
    }
}
