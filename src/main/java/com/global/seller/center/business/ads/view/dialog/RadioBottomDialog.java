/*
 * Shows a bottom-sheet list of radio rows for any item type, configured through
 * RadioBottomDialogBuilder and copied into the dialog's fields. onCreate sets up a RecyclerView
 * with a divider and a RadioItemAdapter that holds a copy of the items, and row taps flow through
 * the adapter's listener into selectedIndex. When confirm text is set, taps only move the
 * selection, and the confirm button reports items.get(selectedIndex) before dismissing. Otherwise,
 * the first tap on an unchecked row reports that row and dismisses. The adapter repaints selection
 * changes with Boolean payloads, so a change touches only the checked state of the two rows
 * involved.
 */
package com.global.seller.center.business.ads.view.dialog;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.annotation.UiThread;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.global.seller.center.business.ads.databinding.AdsDialogBottomRadioBinding;
import com.global.seller.center.business.ads.databinding.AdsItemRightRadioBinding;
import com.global.seller.center.business.ads.view.model.TitleProvider;
import com.global.seller.center.globalui.dialog.ViewBindingBottomSheetDialog;
import com.global.seller.center.globalui.recyclerview.BaseAdapter;
import com.global.seller.center.globalui.recyclerview.ViewBindingViewHolder;
import com.global.seller.center.globalui.recyclerview.itemdecoration.DividerItemDecoration;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.sc.lazada.R;
import com.microsoft.clarity.gf.DimensionUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class RadioBottomDialog<T> extends ViewBindingBottomSheetDialog<AdsDialogBottomRadioBinding> {

    public final boolean showCloseButton;
    @Nullable
    public final CharSequence title;
    @Nullable
    public final List<T> items;
    /**
     * Starts from the builder's index and is updated on every tap, which makes it the value the
     * confirm button reports; this is why it is not final.
     */
    public int selectedIndex;
    /**
     * Derived in the constructor from confirmText: true only when that text is non-empty.
     */
    public final boolean confirmEnabled;
    public final CharSequence confirmText;
    public final OnItemSelectedListener<T> listener;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBinding(AdsDialogBottomRadioBinding.inflate(getLayoutInflater()));

        getBehavior().setSkipCollapsed(true);

        // The back button is only ever set to VISIBLE here. With showCloseButton false, it keeps
        // the layout's own visibility and gets no click handler.
        if (showCloseButton) {
            binding.backBtn.setVisibility(View.VISIBLE);
            binding.backBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            });
        }
        binding.titleTv.setText(title);
        // The close button dismisses in every mode without notifying the listener.
        binding.closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // The divider drawable is a 1dp-tall fill in the gray window colour, inset 24dp from the
        // start and 67dp from the end.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(AppCompatResources.getColorStateList(getContext(), R.color.oblaren_window_gray_background));
        drawable.setSize(0, DimensionUtil.dpToPx(getContext(), 1));
        DividerItemDecoration decoration = new DividerItemDecoration(drawable, 1);
        decoration.setInsetStart(DimensionUtil.dpToPx(getContext(), 24));
        decoration.setInsetEnd(DimensionUtil.dpToPx(getContext(), 67));
        binding.recyclerView.addItemDecoration(decoration);

        // The adapter gets its listener before it is set on the RecyclerView. This order matters
        // because each holder captures the listener when it is created.
        final RadioItemAdapter adapter = new RadioItemAdapter(items, selectedIndex);
        adapter.setListener(new OnItemSelectedListener<Object>() {
            @Override
            public void onItemSelected(Object item, int adapterIndex) {
                // The adapter and the dialog selection are updated together, so the checked row
                // and the confirm result agree.
                adapter.setSelectedPosition(adapterIndex);
                selectedIndex = adapterIndex;
                // Without a confirm button the tap itself is the answer: the listener gets the
                // item and its position, and then the sheet closes.
                if (!confirmEnabled) {
                    if (listener != null) {
                        listener.onItemSelected((T) item, adapterIndex);
                    }
                    RadioBottomDialog.this.dismiss();
                }
            }
        });
        binding.recyclerView.setAdapter(adapter);

        //Confirm
        if (confirmEnabled) {
            binding.confirmBtn.setVisibility(View.VISIBLE);
            binding.confirmBtn.setText(confirmText);
            binding.confirmBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        // Reads from the builder's list rather than the adapter's copy. With the
                        // default index 0 and no tap, the first item is reported.
                        listener.onItemSelected(items.get(selectedIndex), selectedIndex);
                    }
                    RadioBottomDialog.this.dismiss();
                }
            });
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        BottomSheetBehavior<FrameLayout> behavior = getBehavior();
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    public RadioBottomDialog(@NonNull RadioBottomDialogBuilder<T> builder) {
        super(builder.context);
        this.showCloseButton = builder.showCloseButton;
        this.title = builder.title;
        this.items = builder.items;
        this.selectedIndex = builder.selectedIndex;
        this.confirmText = builder.confirmText;
        // Example: confirm text "OK" turns on confirm mode, while null or "" leaves it off.
        this.confirmEnabled = !TextUtils.isEmpty(confirmText);
        this.listener = builder.listener;
    }

    public interface OnItemSelectedListener<T> {
        void onItemSelected(T item, int adapterIndex);
    }

    public static class RadioBottomDialogBuilder<T> {

        @NonNull
        public final Context context;

        @Nullable
        public CharSequence title;

        @Nullable
        public List<T> items;
        public int selectedIndex;

        @Nullable
        public CharSequence confirmText;

        public boolean showCloseButton = false;

        @Nullable
        public OnItemSelectedListener<T> listener;


        public RadioBottomDialogBuilder(@NonNull Context context) {
            this.context = context;
        }

        /**
         * Stores the list and index as given. The index becomes both the adapter's checked
         * position and the dialog's starting selectedIndex.
         */
        public RadioBottomDialogBuilder<T> setItems(List<T> items, int selectedIndex) {
            this.items = items;
            this.selectedIndex = selectedIndex;
            return this;
        }

        /**
         * Finds the first element equal to selectedItem using Objects.equals, so a null
         * selectedItem matches a null element. Example: items [A, B, C] with C gives 2. With D, or
         * with a null or empty list, the result is 0.
         */
        public RadioBottomDialogBuilder<T> setItemsWithSelection(List<T> items, T selectedItem) {
            int index = 0;
            if (items != null && !items.isEmpty()) {
                for (int i = 0; i < items.size(); i++) {
                    if (Objects.equals(items.get(i), selectedItem)) {
                        index = i;
                        break;
                    }
                }
            }
            return setItems(items, index);
        }

        @UiThread
        public RadioBottomDialog<T> show() {
            // Builds and shows the dialog at once; must run on the UI thread.
            RadioBottomDialog dialog = build();
            dialog.show();
            return dialog;
        }

        @UiThread
        public RadioBottomDialog<T> build() {
            return new RadioBottomDialog<>(this);
        }

        public RadioBottomDialogBuilder<T> setConfirmText(@StringRes int stringRes) {
            return setConfirmText(context.getString(stringRes));
        }

        /**
         * Despite the parameter's name, the value becomes the confirm button label, and a
         * non-empty value turns on confirm mode.
         */
        public RadioBottomDialogBuilder<T> setConfirmText(@Nullable CharSequence negativeText) {
            this.confirmText = negativeText;
            return this;
        }

        public RadioBottomDialogBuilder<T> setListener(OnItemSelectedListener<T> listener) {
            this.listener = listener;
            return this;
        }

        public RadioBottomDialogBuilder<T> setItems(List<T> items) {
            return setItems(items, 0);
        }


        /**
         * Unlike CommonTipDialog, the back button is off by default here, and this builder can
         * only turn it on.
         */
        public RadioBottomDialogBuilder<T> setShowCloseButton() {
            this.showCloseButton = true;
            return this;
        }

        public RadioBottomDialogBuilder<T> setTitle(@StringRes int stringRes) {
            return setTitle(context.getString(stringRes));
        }

        public RadioBottomDialogBuilder<T> setTitle(@Nullable CharSequence title) {
            this.title = title;
            return this;
        }

    }

    /**
     * selectedPosition marks the checked row; a negative value means no row is checked.
     */
    public static class RadioItemAdapter extends BaseAdapter<Object, RadioItemAdapter.RadioItemViewHolder> {
        public OnItemSelectedListener<Object> listener;
        public int selectedPosition;

        public RadioItemAdapter(List<?> items, int position) {
            // A null list is passed through as null. Otherwise the adapter works on its own
            // ArrayList copy, so later changes to the caller's list do not change the rows.
            super(items == null ? null : new ArrayList<>(items));
            this.selectedPosition = position;
        }


        /**
         * Example: moving from 2 to 5 sends payload false to row 2 and payload true to row 5.
         * Setting the same position sends nothing, and a negative old or new position is skipped.
         */
        public void setSelectedPosition(int position) {
            if (selectedPosition == position) {
                return;
            }
            if (selectedPosition >= 0) {
                notifyItemChanged(selectedPosition, false);
            }
            this.selectedPosition = position;
            if (selectedPosition >= 0) {
                notifyItemChanged(selectedPosition, true);
            }
        }

        @NonNull
        @Override
        public RadioItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Each holder receives the adapter's listener at creation time, so setListener must be
            // called before any rows are created.
            return new RadioItemViewHolder(
                    AdsItemRightRadioBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false) ,listener);
        }

        public void setListener(OnItemSelectedListener<Object> listener) {
            this.listener = listener;
        }

        public static class RadioItemViewHolder extends ViewBindingViewHolder<Object, AdsItemRightRadioBinding> {

            public RadioItemViewHolder(@NonNull  AdsItemRightRadioBinding binding, OnItemSelectedListener<Object> listener) {
                super(binding);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Taps are ignored unless a listener is set, hasValidPosition() is true
                        // and an item is bound. A tap on a row that is already checked is also
                        // ignored, so choosing it again reports nothing.
                        if (listener != null && hasValidPosition() && item != null) {
                            if (!binding.getRoot().isChecked()) {
                                // The row is checked right away, before the payload rebind from
                                // setSelectedPosition arrives.
                                binding.getRoot().setChecked(true);
                                listener.onItemSelected(item, getAdapterPosition());
                            }
                        }
                    }
                });
            }

            @Override
            public void bindItem(RecyclerView.Adapter<?> adapter, Object item, int positionInAdapter) {
                // The title is chosen by type: a CharSequence is used as is, a TitleProvider
                // through getTitle, any other object through toString, and null becomes an empty
                // string.
                if (item instanceof CharSequence) {
                    binding.titleText.setText((CharSequence) item);
                } else if (item instanceof TitleProvider) {
                    binding.titleText.setText(((TitleProvider) item).getTitle());
                } else if (item != null) {
                    binding.titleText.setText(item.toString());
                }  else {
                    binding.titleText.setText("");
                }
                // Casts the adapter to RadioItemAdapter and takes the checked state from its
                // selectedPosition.
                binding.getRoot().setChecked(((RadioItemAdapter) adapter).selectedPosition == positionInAdapter);
            }

            @Override
            public void bind(RecyclerView.Adapter<?> adapter, Object item, int positionInAdapter, List<Object> payloads) {
                // A payload list holding exactly one Boolean, as setSelectedPosition sends, only
                // flips the checked state. Any other payload list, including several merged
                // payloads, falls through to the full bind.
                if (payloads != null && payloads.size() == 1) {
                    Object payload = payloads.get(0);
                    if (payload instanceof Boolean) {
                        boolean isSelected = (boolean) payload;
                        binding.getRoot().setChecked(isSelected);
                        return;
                    }
                }
                super.bind(adapter, item, positionInAdapter, payloads);
            }
        }
    }
}
