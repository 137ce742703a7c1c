/*
 * Binds a list of ImageBeans to cells that show either an upload placeholder with a "0/1" count or
 * the image, plus an optional text line. Each cell is sized to the bean's width-to-height ratio.
 * Sizing is deferred by posting to the view so its measured width is known; the height becomes
 * width / ratio. A tap on the upload area reports the cell's position to the listener, if one is
 * set.
 */
package com.global.seller.center.home.product.marketingimagewidget;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.oblaren.sellercenter.R;
import com.global.seller.center.home.product.productimageswidget.ImageBean;
import com.taobao.phenix.intf.Phenix;

import java.util.List;

import app.ui.ParseUtils;

public class MarketImageAdapter extends RecyclerView.Adapter<MarketImageAdapter.ViewHolder> {

    public Context context;
    /**
     * Held by reference, so changes to this list appear only after the adapter is notified.
     */
    public List<ImageBean> images ;
    public UploadViewListener listener;

    public void setListener(UploadViewListener listener) {
        this.listener = listener;
    }

    public MarketImageAdapter(Context context , List<ImageBean> images) {
        this.context = context;
        this.images = images;
    }

    public interface UploadViewListener {
        void onClicked(int position);
    }

    @Override
    public void onBindViewHolder(@NonNull MarketImageAdapter.ViewHolder holder, int position) {
        String h = images.get(position).heightRatio;
        String w = images.get(position).widthRatio;
        // Defaults to square. For example, width "4" and height "3" give 1.333…, so a 300 px wide
        // view becomes 225 px high. A height of "0" gives an infinite ratio and a computed height
        // of 0, so the layout is left as it is.
        float ratio = 1.0f;
        if (!TextUtils.isEmpty(h) && !TextUtils.isEmpty(w)) {
            // If parsing throws, the ratio stays 1.0.
            try {
                int ih = ParseUtils.parseInt(h);
                int iw = ParseUtils.parseInt(w);
                ratio = (float) iw / ih;
            } catch (Exception ignore) {
                // keep the default ratio
            }
        }

        // Both branches set the photo and divider visibility, so a recycled holder does not keep
        // the previous item's state.
        if (TextUtils.isEmpty(images.get(position).url)) {
            applyAspectRatio(holder.getUploadView(), ratio);
            holder.photo.setVisibility(View.GONE);
            // An empty url marks an unfilled slot, shown as zero of one image.
            holder.getCountView().setText("0/1");
            holder.getDivider().setVisibility(View.VISIBLE);
        }else {
            applyAspectRatio(holder.getUploadView(), ratio);
            loadImage(holder.photo, images.get(position).url, ratio);
            holder.photo.setVisibility(View.VISIBLE);
            Phenix.instance().load(images.get(position).url).into(holder.photo, 1.0f);
            holder.getDivider().setVisibility(View.GONE);
        }
        // The description is hidden when there is no text, so no blank line is left.
        if (TextUtils.isEmpty(images.get(position).text)) {
            holder.getDescView().setVisibility(View.GONE);
        }else {
            holder.getDescView().setText(images.get(position).text);
            holder.getDescView().setVisibility(View.VISIBLE);
        }

        // The position is captured at bind time, and each bind replaces the previous listener on
        // the recycled view.
        holder.getUploadView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClicked(position);
                }
            }
        });
    }

    @NonNull
    @Override
    public MarketImageAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.spu_marketing_image_item , null, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView photo;
        public LinearLayout uploadView;
        public TextView countView;
        public TextView descView;
        public View divider;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            photo = itemView.findViewById(R.id.spu_market_image_photo);
            uploadView = itemView.findViewById(R.id.spu_market_image_upload);
            countView = itemView.findViewById(R.id.num_count);
            descView = itemView.findViewById(R.id.spu_market_image_desc);
            divider = itemView.findViewById(R.id.spu_market_image_divider);
        }

        public LinearLayout getUploadView() {
            return uploadView;
        }

        public TextView getCountView() {
            return countView;
        }

        public View getDivider() {
            return divider;
        }

        public TextView getDescView() {
            return descView;
        }
    }


    /**
     * Posting runs this after layout, when getMeasuredWidth is set. If the width is still 0, the
     * height is left unchanged but the image is still loaded.
     */
    public final void loadImage(ImageView imageView , final String url , final float ratio) {
        if (imageView == null) {
            return;
        }
        imageView.post(new Runnable() {
            @Override
            public void run() {
                int imageViewWidth = imageView.getMeasuredWidth();
                float imageViewHeight = imageViewWidth / ratio;
                if (imageViewWidth > 0 && imageViewHeight > 0) {
                    ViewGroup.LayoutParams lp = imageView.getLayoutParams();
                    // The cast drops the fraction, e.g. 225.6 becomes 225.
                    lp.height = (int)imageViewHeight;
                    imageView.setLayoutParams(lp);
                }
                Phenix.instance().load(url).into(imageView);
            }
        });

    }

    /**
     * Uses the same width / ratio sizing as loadImage, but loads nothing, so it also works for the
     * placeholder area.
     */
    public final void applyAspectRatio(View view , final float ratio) {
        if (view == null) {
            return;
        }


        view.post(new Runnable() {
            @Override
            public void run() {
                int width = view.getMeasuredWidth();
                float height = width / ratio;
                if (width > 0 && height > 0) {
                    ViewGroup.LayoutParams lp = view.getLayoutParams();
                    lp.height = (int)height;
                    view.setLayoutParams(lp);
                }
            }
        });
    }

}
