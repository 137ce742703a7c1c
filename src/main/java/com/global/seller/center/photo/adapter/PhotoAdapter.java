/*
 * Adapts a list of PhotoEditor items into photo tiles plus a trailing add tile, and tracks one
 * selected position that can follow a ViewPager2. Selection changes go to tiles as partial updates
 * carrying a b payload, so ViewHolder.bind only toggles the selected state instead of rebinding
 * and reloading the image. bindViewPager seeds the selection from the pager's current item and
 * registers a callback that holds the adapter weakly, so page changes call setSelectedPosition.
 * Photo taps reach the OnClickListener with the item and its position, and add-tile taps with the
 * position alone.
 */
package com.global.seller.center.photo.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.global.seller.center.globalui.recyclerview.BaseAdapter;
import com.global.seller.center.globalui.recyclerview.BaseViewHolder;
import com.global.seller.center.photo.editor.R2;
import com.global.seller.center.photo.model.PhotoEditor;
import com.microsoft.clarity.xm.b;
import com.taobao.phenix.intf.PhenixTicket;

import java.lang.ref.WeakReference;
import java.util.List;

public class PhotoAdapter extends BaseAdapter<PhotoEditor, BaseViewHolder<PhotoEditor>> {

    public interface OnClickListener {
        void onPhotoClick(PhotoEditor editor, int position);

        void onPhotoAddClick(int position);
    }

    /**
     * Holds the adapter through a weak reference; once the adapter is gone, page selections are
     * ignored.
     */
    public static class PageChangeCallback extends ViewPager2.OnPageChangeCallback {

        @NonNull
        public final WeakReference<PhotoAdapter> adapterRef;

        public PageChangeCallback(PhotoAdapter adapter) {
            this.adapterRef = new WeakReference<>(adapter);
        }

        @Override
        public void onPageSelected(int position) {
            PhotoAdapter adapter = adapterRef.get();
            if (adapter != null) {
                adapter.setSelectedPosition(position);
            }
        }

        @Override
        public void onPageScrolled(
                int position, float positionOffset, int positionOffsetPixels) {

        }
    }

    public static final int ITEM_TYPE_PHOTO = 0x01;
    public static final int ITEM_TYPE_ADD = 0x02;

    public OnClickListener clickListener;
    /**
     * NO_POSITION, which is -1, means no tile is selected.
     */
    public int selectedPosition = RecyclerView.NO_POSITION;

    public PhotoAdapter(List<PhotoEditor> editors) {
        super(editors);
    }

    public void setPhotoClickListener(OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * No notify happens here, so tiles keep their drawn state until they are next bound.
     */
    public void clearSelection() {
        selectedPosition = RecyclerView.NO_POSITION;
    }

    public void bindViewPager(ViewPager2 viewPager2) {
        setSelectedPosition(viewPager2.getCurrentItem());
        viewPager2.registerOnPageChangeCallback(new PageChangeCallback(this));
    }

    @NonNull
    @Override
    public BaseViewHolder<PhotoEditor> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any view type other than the photo type gets the add tile.
        if (viewType == ITEM_TYPE_PHOTO) {
            return new ViewHolder(parent, R2.layout.photo_editor_item_photo);
        }
        return new AddViewHolder(parent, R2.layout.photo_editor_item_photo_add);
    }

    public void setSelectedPosition(int position) {
        // Ignores a repeat of the current position and anything outside getItemCount. Because the
        // count includes the add tile, with 3 photos position 3 (the add tile) is still accepted.
        if (selectedPosition == position
                || position < 0
                || position >= getItemCount()) {
            return;
        }

        int oldPosition = selectedPosition;
        selectedPosition = position;
        // The old tile gets a payload built with false and the new one a payload built with true,
        // so both take the partial-update path in bind.
        if (oldPosition != RecyclerView.NO_POSITION) {
            notifyItemChanged(oldPosition, new b(false));
        }
        notifyItemChanged(selectedPosition, new b(true));
    }

    @Override
    public int getItemCount() {
        // For example, 3 photos give 4 items with the add tile last, while 5 photos give 5 items
        // and no add tile.
        int count = items.size();
        // an extra "add" item is shown until five photos are present
        if (count < 5) {
            count++;
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        // Positions from items.size() upward are the add tile.
        if (position < items.size()) {
            return ITEM_TYPE_PHOTO;
        }
        return ITEM_TYPE_ADD;
    }

    public class ViewHolder extends BaseViewHolder<PhotoEditor> {

        public AppCompatImageView photoImage;

        public ViewHolder(@NonNull ViewGroup parent, int layoutId) {
            super(parent, layoutId);
            photoImage = itemView.findViewById(R2.id.photo_img);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int clickPosition = getAdapterPosition();
                    // Does nothing when hasValidPosition is false or when the tapped tile is
                    // already selected.
                    if (!hasValidPosition() || clickPosition == selectedPosition) {
                        return;
                    }
                    // The tapped tile marks itself selected directly, so only the previously
                    // selected tile is notified, and only when it is not -1.
                    itemView.setSelected(true);
                    int pos = selectedPosition;
                    selectedPosition = clickPosition;
                    if (pos != -1) {
                        notifyItemChanged(pos, new b(false));
                    }

                    if (clickListener != null && item != null) {
                        clickListener.onPhotoClick(item, clickPosition);
                    }
                }
            });
        }

        @Override
        public void bindItem(RecyclerView.Adapter<?> adapter, PhotoEditor item, int position) {
            // A full bind takes the selected state from selectedPosition, which keeps recycled
            // views consistent.
            itemView.setSelected(selectedPosition == position);

            // Cancels the load still tied to this view, so a recycled view cannot receive a late
            // image meant for its previous item.
            Object tag = photoImage.getTag(R2.id.tag_phenix_ticket);
            if (tag instanceof PhenixTicket) {
                ((PhenixTicket) tag).cancel();
            }

            PhenixTicket ticket = com.microsoft.clarity.nl.b.c(photoImage,
                    item.inputUri.getPath(), 1.0F, new com.microsoft.clarity.nl.a());
            // The new ticket is stored on the view so the next bind can cancel it.
            photoImage.setTag(R2.id.tag_phenix_ticket, ticket);
        }

        @Override
        public void bind(final RecyclerView.Adapter<?> adapter, final PhotoEditor item,
                         final int position, final List<Object> payloads) {
            // With no payloads the full bind runs, including the image load.
            if (payloads.isEmpty()) {
                super.bind(adapter, item, position, payloads);
            } else {
                // b payloads only set the selected state; any other payload stops the loop and
                // forces a full bind.
                boolean shouldRun = false;
                for (Object payload : payloads) {
                    if (payload instanceof b) {
                        boolean isSelected = ((b) payload).a;
                        itemView.setSelected(isSelected);
                    } else {
                        shouldRun = true;
                        break;
                    }
                }

                if (shouldRun) {
                    super.bind(adapter, item, position, payloads);
                }
            }
        }
    }

    public class AddViewHolder extends BaseViewHolder<PhotoEditor> {

        public AddViewHolder(@NonNull ViewGroup parent, int layoutRes) {
            super(parent, layoutRes);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null && hasValidPosition()) {
                        clickListener.onPhotoAddClick(getAdapterPosition());
                    }
                }
            });
        }

        /**
         * The add tile shows no item data, so binding has nothing to do.
         */
        @Override
        public void bindItem(RecyclerView.Adapter<?> adapter, PhotoEditor item, int position) {
        }
    }

}
