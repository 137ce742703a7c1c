/*
 * Binds one thumbnail per MagicFilterType entry, each rendering the same source image through
 * GPUImage with its own filter, plus a label and a selection marker. A single cachedBitmap is
 * shared by all items: while it is empty a thumb loads imageUri and a load listener stores the
 * result, after which bindings draw from that bitmap instead of reloading the URI. Selection lives
 * in selectedPosition and changes either by a tap, which also calls the listener, or by
 * setSelectedFilter, which does not.
 */
package com.global.seller.center.photo.editor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.seu.magicfilter.filter.helper.MagicFilterType;

import jp.co.cyberagent.android.gpuimage.GPUImageView;

public class FilterAdapter extends
        RecyclerView.Adapter<FilterAdapter.FilterViewHolder> {

    /**
     * Must be set through setFilterChangeListener before the user taps an item, because the click
     * handler calls it without a null check.
     */
    public onFilterChangeListener filterChangeListener;

    public Bitmap cachedBitmap;
    /**
     * Index into filters of the highlighted item; starts at the first filter.
     */
    public int selectedPosition = 0;

    public MagicFilterType[] filters;
    public String imageUri;
    public Context context;

    public FilterAdapter(Context context, MagicFilterType[] filters, String imageUri) {
        this.filters = filters;
        this.context = context;
        this.imageUri = imageUri;
    }

    /** The revamped editor's form: the preset filters over a preview bitmap, when one is at hand. */
    public FilterAdapter(Context context, Bitmap previewBitmap, String imageUri) {
        this(context, FilterPresets.DEFAULT, imageUri);
        this.cachedBitmap = previewBitmap;
    }

    /**
     * While the cache is empty the thumb loads imageUri itself and reports the decoded bitmap back
     * through a load listener; once filled, every later binding reuses that one bitmap.
     */
    @Override
    public void onBindViewHolder(final FilterViewHolder holder, final int position) {
        if (cachedBitmap == null) {
            // If cache is unused, init it.
            cachedBitmap = holder.thumbView.getGPUImage().getBitmap();
        }

        // handle thumb view
        holder.thumbView.reInit();

        // While nothing is cached, cache the bitmap the thumb loads
        if (cachedBitmap == null) {
            holder.thumbView.getGPUImage().setOnLoadImageListener(bitmap -> setBindBitmap(bitmap));
        }

        if (cachedBitmap != null) {
            holder.thumbView.setImage(cachedBitmap);
        } else {
            holder.thumbView.setImage(Uri.parse(imageUri));
        }
        holder.thumbView.setFilter(com.microsoft.clarity.m40.a.b(filters[holder.getAdapterPosition()]));

        // handle thumb name view
        holder.nameView.setText(FilterLabels.getLabel(filters[position]));
        holder.nameView.setBackgroundColor(Color.TRANSPARENT);

        // The indicator is set on every bind, so calling notifyItemChanged on the old and new
        // index is enough to move the highlight.
        if (position == selectedPosition) {
            // set selected filter
            holder.selectedIndicator.setVisibility(View.VISIBLE);
            holder.selectedBackground.setAlpha(0.8f);
        } else {
            holder.selectedIndicator.setVisibility(View.GONE);
        }

        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the already-selected item does nothing and does not call the listener.
                if (selectedPosition == position) {
                    return;
                }

                int oldPosition = selectedPosition;
                selectedPosition = position;
                // Both positions rebind, so one indicator hides and the other shows; the listener
                // is told only after that.
                notifyItemChanged(oldPosition);
                notifyItemChanged(selectedPosition);
                filterChangeListener.onFilterChanged(filters[position]);
            }
        });
    }

    @Override
    public int getItemCount() {
        return filters == null ? 0 : filters.length;
    }

    @Override
    public FilterViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View root = LayoutInflater.from(context).inflate(R.layout.photo_editor_filter_item_layout, viewGroup, false);
        FilterViewHolder holder = new FilterViewHolder(root);

        holder.thumbView = (GPUImageView) root.findViewById(R.id.filter_thumb_image);
        holder.nameView = (TextView) root.findViewById(R.id.filter_thumb_name);
        holder.rootView = (FrameLayout) root.findViewById(R.id.filter_root);
        holder.selectedIndicator = (FrameLayout) root.findViewById(R.id.filter_thumb_selected);
        holder.selectedBackground = root.findViewById(R.id.filter_thumb_selected_bg);
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position makes every item its own view type, so RecyclerView only hands a
        // holder back to the same position; e.g. the holder made for index 3 is never rebound to
        // index 5.
        return position;
    }

    @Override
    public void onViewAttachedToWindow(@NonNull FilterViewHolder holder) {
        int position = holder.getAdapterPosition();
        // The position is read at attach time, and image and filter are applied again 10 ms later
        // through the thumb's message queue.
        holder.thumbView.postDelayed(() -> applyFilter(holder, position), 10);
    }

    private void applyFilter(FilterViewHolder holder, int position) {
        if (cachedBitmap == null) {
            // If cache is unused, init it.
            cachedBitmap = holder.thumbView.getGPUImage().getBitmap();
        }
        holder.thumbView.reInit();
        if (cachedBitmap == null) {
            holder.thumbView.getGPUImage().setOnLoadImageListener(bitmap -> setLoadedBitmap(bitmap));
        }

        if (cachedBitmap != null) {
            holder.thumbView.setImage(cachedBitmap);
        } else {
            holder.thumbView.setImage(Uri.parse(imageUri));
        }
        holder.thumbView.setFilter(com.microsoft.clarity.m40.a.b(filters[position]));

    }

    /**
     * Scans every entry and keeps the last equal match; if none matches, position stays 0 and the
     * first filter is selected. Unlike a tap, no listener is called.
     */
    public void setSelectedFilter(MagicFilterType filterType) {
        int position = 0;
        for (int i = 0; i < filters.length; i++) {
            if (filters[i].equals(filterType)) {
                position = i;
            }
        }
        if (selectedPosition == position) {
            return;
        }
        notifyItemChanged(selectedPosition);
        selectedPosition = position;
        notifyItemChanged(selectedPosition);
    }

    /**
     * Called from the load listener set during binding; the listener set in applyFilter uses
     * setLoadedBitmap, which stores the bitmap the same way.
     */
    private void setBindBitmap(Bitmap bitmap) {
        cachedBitmap = bitmap;
    }

    private void setLoadedBitmap(Bitmap bitmap) {
        cachedBitmap = bitmap;
    }

    public void setFilterChangeListener(onFilterChangeListener filterChangeListener) {
        this.filterChangeListener = filterChangeListener;
    }

    public interface onFilterChangeListener {
        void onFilterChanged(MagicFilterType magicFilterType);
    }

    /**
     * Fields are filled in onCreateViewHolder after construction, so they are still null inside
     * this constructor.
     */
    public class FilterViewHolder extends RecyclerView.ViewHolder {
        public FrameLayout rootView;
        public GPUImageView thumbView;
        public TextView nameView;
        public FrameLayout selectedIndicator;
        public View selectedBackground;

        public FilterViewHolder(View itemView) {
            super(itemView);
        }
    }
}
