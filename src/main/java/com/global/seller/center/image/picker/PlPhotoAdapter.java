/*
 * Backs a RecyclerView photo grid that can start with a camera cell, so when needCamera is true
 * every photo sits one position after its index in photoList. The selected paths are kept in an
 * ordered list, and a cell's badge number is its path's index in that list plus one. Tapping a
 * badge checks the selection limit and then checks the image size inside a callback that receives
 * BitmapFactory.Options, and only then changes the list. After the change it notifies the whole
 * range with a string payload, so the payload overload of onBindViewHolder renumbers badges and
 * masks without reloading images. Tapping the image itself goes to callback.onPhotoPreview in pick
 * mode 2 and opens a popup preview otherwise.
 */
package com.global.seller.center.image.picker;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.global.seller.center.globalui.recyclerview.RecyclerViewHolder;
import com.global.seller.center.globalui.xpopup.interfaces.XPopupImageLoader;
import com.global.seller.center.image.R;
import com.global.seller.center.image.api.PlPhotoPicker;
import com.microsoft.clarity.bl.UTTrackUtil;
import com.microsoft.clarity.gf.ToastHelper;
import com.microsoft.clarity.nl.a;
import com.microsoft.clarity.nl.b;
import com.microsoft.clarity.oj.i;
import com.microsoft.clarity.oj.DisplayMetricsUtil;
import com.microsoft.clarity.oj.StringHelper;
import com.taobao.phenix.intf.PhenixTicket;
import com.taobao.uikit.extend.feature.view.TUrlImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PlPhotoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final String TAG = "PhotoAdapter";
    /**
     * Photo paths in display order. A null list makes getItemCount return 0.
     */
    public List<String> photoList;
    public Callback callback;
    /**
     * Supplies the column count, camera flag, pick mode, selection limit and size bounds.
     */
    public PlPhotoPicker picker;
    /**
     * View types returned by getItemViewType and checked in onCreateViewHolder and
     * onBindViewHolder.
     */
    public static final int TYPE_TAKE_PHOTO = 1;
    public static final int TYPE_PHOTO = 2;

    /**
     * Payload strings sent through notifyItemRangeChanged and matched by the payload
     * onBindViewHolder to choose between renumbering and masking.
     */
    public static final String EVENT_SELECT_NUM_CHANGED = "select_num_changed";
    public static final String EVENT_SELECT_NUM_REACHED_MAX = "select_num_reached_max";

    /**
     * When true, adapter position 0 is the camera cell and photo i is shown at position i + 1.
     */
    public boolean needCamera = true;

    /**
     * Shared by every cell and assigned to each item view on bind, so all cells keep the same
     * square size.
     */
    public ViewGroup.LayoutParams itemLayoutParams;


    public PlPhotoAdapter(Context context, Callback callback, List<String> photoList, PlPhotoPicker picker) {
        this.photoList = photoList;
        this.callback = callback;
        this.picker = picker;
        selectedPhotos = new ArrayList<>();

        if (this.picker != null) {
            // square cells, one row split into getRowCount() columns
            int itemLength = DisplayMetricsUtil.getScreenWidth() / this.picker.getRowCount();
            // For example, a screen width of 1080 with a row count of 4 gives 270 by 270 cells;
            // integer division drops any remainder.
            itemLayoutParams = new ViewGroup.LayoutParams(itemLength, itemLength);

            needCamera = picker.isNeedCamera();

            // The picker's list is used when it is non-null; otherwise the empty list created
            // above is kept.
            if (this.picker.getSelectedPhotos() != null) {
                selectedPhotos = this.picker.getSelectedPhotos();
            }
        }
    }

    /**
     * Rejects any non-positive dimension first. With a null picker only that rule applies;
     * otherwise both bounds are inclusive, so with a minimum width of 300 a width of 300 passes
     * and 299 fails.
     */
    public static boolean checkSize(PlPhotoPicker picker, int width, int height) {
        if (width <= 0 || height <= 0) {
            return false;
        }
        if (picker != null) {
            if (width < picker.getMinWidth() || width > picker.getMaxWidth()) {
                return false;
            }
            if (height < picker.getMinHeight() || height > picker.getMaxHeight()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Binds a cell through a generic RecyclerViewHolder with the same tap rules and badge
     * numbering as the main bind. The value returned by b.c is stored as the view's tag, so the
     * next bind of this view can cancel it.
     */
    public void bindPhoto(RecyclerViewHolder holder, final String photo) {
        holder.itemView.setLayoutParams(itemLayoutParams);
        ImageView imageView = (ImageView) holder.findView(R.id.img_picture);
        TextView numberText = (TextView) holder.findView(R.id.ic_checkbox_num);
        ImageView maskView = (ImageView) holder.findView(R.id.img_mask);
        // Cancelling the earlier ticket keeps a recycled view from receiving an image that was
        // requested for its previous photo.
        if (imageView.getTag() instanceof PhenixTicket) {
            ((PhenixTicket) imageView.getTag()).cancel();
        }
        imageView.setTag(b.c(imageView, photo, 1.0f, new a()));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (picker.getPickMode() == 2) {
                    callback.onPhotoPreview(photo);
                } else {
                    //图片预览
                    new com.microsoft.clarity.jf.a.b(view.getContext()).i(null, photo, new PhotoImageLoader()).show();
                }
            }
        });

        // The count badge is visible only in pick mode 1.
        numberText.setVisibility(picker.getPickMode() == 1 ? View.VISIBLE : View.GONE);
        if (selectedPhotos.contains(photo)) {
            setCheckState(numberText, maskView, true, selectedPhotos.indexOf(photo) + 1);
        } else {
            setCheckState(numberText, maskView, false, -1);
        }
    }

    /**
     * The camera cell gets id -1, and each photo position is shifted back by one before the base
     * implementation is asked.
     */
    @Override
    public long getItemId(int position) {
        if (needCamera) {
            return position == 0 ? -1L : super.getItemId(position - 1);
        }
        return super.getItemId(position);
    }

    /**
     * A number of zero or less clears the text, so unselected cells never show a stale count.
     */
    public final void setCheckState(TextView numberText, ImageView maskView, boolean selected, int number) {
        numberText.setSelected(selected);
        if (selected && number > 0) {
            numberText.setText(String.valueOf(number));
        } else {
            numberText.setText("");
        }
        maskView.setVisibility(selected ? View.VISIBLE : View.GONE);
    }

    /**
     * Removes one matching path, then rebinds everything because every later selection shifts down
     * one number.
     */
    public void deselectPhoto(String deselectObject) {
        if (deselectObject != null && selectedPhotos != null) {
            selectedPhotos.remove(deselectObject);
            notifyDataSetChanged();
        }
    }

    /**
     * Sends the current selection list to the callback, if both the callback and the list are set.
     */
    public void notifyPhotoSelected() {
        if (callback != null && selectedPhotos != null) {
            callback.onPhotoSelected(selectedPhotos);
        }
    }

    /**
     * Compares references only, so passing the same list object after changing its contents does
     * not refresh the grid.
     */
    public void setData(List<String> photoList) {
        if (this.photoList != photoList) {
            this.photoList = photoList;
            notifyDataSetChanged();
        }
    }

    public int getSelectedCount() {
        return selectedPhotos.size();
    }

    public ArrayList<String> getSelectedPhotos() {
        return selectedPhotos;
    }

    /**
     * Replaces the selection list and rebinds all cells so badges match the new list.
     */
    public void setSelectedPhotos(ArrayList<String> selected) {
        selectedPhotos = selected;
        notifyDataSetChanged();
    }

    public int getMaxCount() {
        return picker.getMaxCount();
    }

    /**
     * Order is selection order, and index + 1 is the number shown on a cell's badge.
     */
    public ArrayList<String> selectedPhotos;

    public interface Callback {
        void onPhotoSelected(List<String> photoPaths);

        void onPhotoTaken();

        void onPhotoPreview(String photoPath);
    }

    @Override
    public int getItemViewType(int position) {
        // With the camera on, position 0 is the camera cell and position 3 shows photoList index
        // 2. With the camera off, every position is a photo.
        return (!needCamera || position != 0) ? TYPE_PHOTO : TYPE_TAKE_PHOTO;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        if (viewType == TYPE_TAKE_PHOTO) {
            View takePhotoView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_view_picker_take_photo, viewGroup, false);
            return new TakePhotoViewHolder(takePhotoView);
        } else {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.picker_picture_item_layout, viewGroup, false);
            return new PhotoViewHolder(view);
        }

    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder rawholder, @SuppressLint("RecyclerView") final int position) {
        rawholder.itemView.setLayoutParams(itemLayoutParams);

        if (getItemViewType(position) == TYPE_PHOTO) {
            final PhotoViewHolder holder = (PhotoViewHolder) rawholder;
            // Shifts past the camera cell so the adapter position maps to the right photoList
            // index.
            final String photo = photoList.get(needCamera ? position - 1 : position);
            if (holder.imageView.getTag() instanceof PhenixTicket) {
                ((PhenixTicket) holder.imageView.getTag()).cancel();
            }
            // Clearing the URL first keeps a recycled cell from showing its previous photo while
            // the new one loads.
            holder.imageView.setImageUrl(null);
            holder.imageView.setImageUrl(photo);

            rawholder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (picker.getPickMode() == 2) {
                        callback.onPhotoPreview(photo);
                        return;
                    }

                    //图片预览
                    new com.microsoft.clarity.jf.a.b(view.getContext()).i(null, photo, new PhotoImageLoader()).show();
                }
            });

            holder.numberText.setVisibility(picker.getPickMode() == 1 ? View.VISIBLE : View.GONE);
            if (selectedPhotos.contains(photo)) {
                holder.setSelectedState(true, selectedPhotos.indexOf(photoList.get(needCamera ? position - 1 : position)) + 1);
            } else {
                holder.setSelectedState(false, -1);
            }


            //点击选择View
            ((ViewGroup) holder.numberText.getParent()).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    UTTrackUtil.commitClickEvent("Page_Photo_Preview", "Page_Photo_Preview_Pick_Click");

                    // The badge's selected flag is the current state, so the tap flips it.
                    final boolean nextState = !holder.numberText.isSelected();
                    // The limit is checked only when adding, so removing is possible even when the
                    // selection is full.
                    if (nextState && selectedPhotos.size() >= picker.getMaxCount()) {
                        ToastHelper.showToast(view.getContext(), view.getContext().getResources().getString(R.string.qap_sdk_overThePhotoLimit));
                        return;
                    }
                    // The size check runs before any change to the list. A failed check shows a
                    // toast and leaves the selection as it was, and this applies to removal too.
                    i.b(photo, new i.c() {
                        @Override
                        public void a(BitmapFactory.Options options) {
                            super.a(options);
                            if (!PlPhotoAdapter.checkSize(picker, options.outWidth, options.outHeight)) {
                                ToastHelper.showToast(view.getContext(), view.getContext().getResources().getString(R.string.lazada_light_publish_image_limit_tips));
                                return;
                            }
                            //通过校验条件
                            if (nextState) {
                                selectedPhotos.add(photo);
                                // Adding below the limit does not change other cells' numbers, so
                                // other cells are refreshed only when the limit is reached and
                                // unselected cells need the unable mask.
                                if (selectedPhotos.size() >= picker.getMaxCount()) {
                                    notifyItemRangeChanged(0, getItemCount(), EVENT_SELECT_NUM_REACHED_MAX);
                                }
                            } else {
                                selectedPhotos.remove(photo);
                                // Removal shifts later numbers down. For example, with A, B, C
                                // selected, removing A makes B number 1 and C number 2, so every
                                // cell is renumbered.
                                notifyItemRangeChanged(0, getItemCount(), EVENT_SELECT_NUM_CHANGED);
                            }
                            // The index is read after the change, so a removed photo gives indexOf
                            // -1 and a number of 0, which clears its badge.
                            holder.setSelectedState(nextState, selectedPhotos.indexOf(photoList.get(needCamera ? position - 1 : position)) + 1);
                            callback.onPhotoSelected(selectedPhotos);
                        }
                    });

                }
            });
        } else {
            // The camera cell is blocked once the limit is reached, because a taken photo would
            // exceed it.
            rawholder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (selectedPhotos.size() >= picker.getMaxCount()) {
                        ToastHelper.showToast(view.getContext(), view.getContext().getResources().getString(R.string.qap_sdk_overThePhotoLimit));
                        return;
                    }
                    callback.onPhotoTaken();
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // An empty payload list means a full rebind, which goes through the base class to the
        // two-argument onBindViewHolder.
        if (payloads.size() == 0) {
            super.onBindViewHolder(holder, position, payloads);
            return;
        }
        if (getItemViewType(position) == TYPE_PHOTO && holder instanceof PhotoViewHolder) {
            PhotoViewHolder photoHolder = (PhotoViewHolder) holder;
            // The position > 0 guard keeps a camera-on position 0 from producing index -1.
            String photo = photoList.get(needCamera && position > 0 ? position - 1 : position);
            // The number currently displayed is read back from the badge; empty or non-digit text
            // counts as -1, meaning no number.
            String payload = photoHolder.numberText.getText().toString();
            int currentNum = -1;
            if (!TextUtils.isEmpty(payload) && TextUtils.isDigitsOnly(payload)) {
                currentNum = Integer.parseInt(photoHolder.numberText.getText().toString());
            }
            int newNum = selectedPhotos.indexOf(photoList.get(needCamera && position > 0 ? position - 1 : position)) + 1;

            // Only the first payload is inspected, even when several updates have been merged into
            // one bind.
            if (StringHelper.isEqual(EVENT_SELECT_NUM_CHANGED, payloads.get(0).toString())) {
                // For example, a badge showing 3 whose path now sits at index 1 gets newNum 2 and
                // is redrawn; newNum 0 means the photo is no longer selected.
                if (newNum > 0 && currentNum != newNum) {
                    photoHolder.setSelectedState(true, newNum);
                } else if (newNum <= 0) {
                    photoHolder.setSelectedState(false, newNum);
                }
            } else if (StringHelper.isEqual(EVENT_SELECT_NUM_REACHED_MAX, payloads.get(0).toString())) {
                // At the limit, only unselected cells get the unable mask; selected cells keep
                // their numbers.
                if (newNum <= 0) {
                    photoHolder.showUnableSelectMask();
                }
            }
        } else {
            super.onBindViewHolder(holder, position, payloads);
        }
    }

    @Override
    public int getItemCount() {
        if (photoList == null) {
            return 0;
        }
        // One extra item is counted for the camera cell when it is shown.
        return needCamera ? photoList.size() + 1 : photoList.size();
    }

    public class PhotoViewHolder extends RecyclerView.ViewHolder {
        public TUrlImageView imageView;
        public TextView numberText;
        public ImageView maskView;

        public PhotoViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.img_picture);
            numberText = itemView.findViewById(R.id.ic_checkbox_num);
            maskView = itemView.findViewById(R.id.img_mask);
        }

        /**
         * The mask colour is reset to the selected colour on every call, which replaces an earlier
         * unable-select background.
         */
        public final void setSelectedState(boolean selected, int number) {
            numberText.setSelected(selected);
            maskView.setVisibility(selected ? View.VISIBLE : View.GONE);
            maskView.setBackgroundColor(itemView.getContext().getResources().getColor(R.color.photo_picker_mask_selected));
            if (selected && selectedPhotos != null) {
                numberText.setText(number + "");
                numberText.setBackground(itemView.getContext().getResources().getDrawable(R.drawable.plugin_photo_picker_num_selected));
            } else {
                numberText.setText("");
                numberText.setBackground(itemView.getContext().getResources().getDrawable(R.drawable.plugin_photo_picker_num_unselected));
            }

            // An unselected cell drawn while the selection is full gets the unable mask; for
            // example, with a limit of 9 and 9 selected, every unselected cell is masked.
            if (!selected && selectedPhotos.size() >= getMaxCount()) {
                showUnableSelectMask();
            }
        }

        /**
         * The mask stays visible with a different background to show that this cell cannot be
         * picked.
         */
        public final void showUnableSelectMask() {
            maskView.setVisibility(View.VISIBLE);
            maskView.setBackground(itemView.getContext().getResources().getDrawable(R.color.photo_picker_mask_unable_select));
        }
    }

    public class TakePhotoViewHolder extends RecyclerView.ViewHolder {

        public TakePhotoViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Loads popup preview images the same way the main bind loads cells; the uri is cast to
     * String, and getImageFile returns null.
     */
    public class PhotoImageLoader implements XPopupImageLoader {

        @Override
        public void loadImage(int position, @NonNull Object uri, @NonNull ImageView imageView) {
            b.c(imageView, (String) uri, 1.0f, new a());
        }

        @Override
        public File getImageFile(@NonNull Context context, @NonNull Object uri) {
            return null;
        }
    }
}
