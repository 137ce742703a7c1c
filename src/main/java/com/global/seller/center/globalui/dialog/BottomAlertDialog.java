/*
 * Shows a bottom-anchored list dialog whose rows come from an adapter the subclass supplies. The
 * constructor styles the window and asks the subclass for the adapter. Callers then set the items,
 * the listener and the cancel flag, and onCreate builds the list from them when the dialog is
 * first shown. A row click goes from the row view to the adapter, which reads the position stored
 * as the view tag. The adapter passes it to the dialog, which forwards the position to the
 * caller's listener and dismisses itself.
 */
package com.global.seller.center.globalui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.oblaren.sellercenter.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class BottomAlertDialog<T> extends Dialog implements View.OnClickListener {

    @NonNull
    public ItemAdapter<? extends RecyclerView.ViewHolder, T> adapter;

    @Nullable
    public DialogInterface.OnClickListener listener;
    @Nullable
    public T[] items;
    /**
     * Read only in onCreate, so it must be set before the dialog is first shown.
     */
    public boolean showCancel;

    public void setShowCancel(boolean showCancel) {
        this.showCancel = showCancel;
    }

    public BottomAlertDialog(@NonNull Context context) {
        super(context);
        // initWindow requests a window feature, which must happen before any content is set, so it
        // runs here ahead of onCreate.
        initWindow();
        // This overridable call runs inside the base constructor, before a subclass's own fields
        // are assigned, so a createAdapter override must not rely on them.
        adapter = createAdapter();
    }

    public abstract ItemAdapter<? extends RecyclerView.ViewHolder, T> createAdapter();

    public void initWindow() {
        Window window = getWindow();
        //无title样式
        window.requestFeature(Window.FEATURE_NO_TITLE);
        //把Dialog内容布局的padding去掉
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        //Dialog出现和退出动画
        params.windowAnimations = android.R.style.Animation_InputMethod;
        //位于底部
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
        //把Dialog背景设置为透明
        window.setBackgroundDrawableResource(android.R.color.transparent);
    }

    /**
     * The array is handed to the adapter only in onCreate, so items set after that are not shown.
     */
    public void setItems(@Nullable T[] items, @Nullable DialogInterface.OnClickListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_cancel) {
            dismiss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_bottom_alert);
        View cancel = findViewById(R.id.tv_cancel);
        if (showCancel) {
            cancel.setVisibility(View.VISIBLE);
        } else {
            cancel.setVisibility(View.GONE);
        }
        cancel.setOnClickListener(this);

        RecyclerView rvview = findViewById(R.id.item_list);
        rvview.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter.setOnItemClickListener(new ItemAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The listener receives this dialog and the clicked position. The dialog closes
                // whether or not a listener is set.
                if (listener != null) {
                    listener.onClick(BottomAlertDialog.this, position);
                }
                dismiss();
            }
        });

        // Subclasses return a decoration to add dividers; the default null adds none.
        RecyclerView.ItemDecoration itemDecoration = createItemDecoration();
        if (itemDecoration != null) {
            rvview.addItemDecoration(itemDecoration);
        }
        rvview.setAdapter(adapter);
        // The adapter copies the array into its own list, and a null array yields an empty list.
        adapter.setItems(items);
    }

    @Nullable
    public RecyclerView.ItemDecoration createItemDecoration() {
        return null;
    }

    public static abstract class ItemAdapter<VH extends RecyclerView.ViewHolder, T> extends RecyclerView.Adapter<VH> implements View.OnClickListener {

        public OnItemClickListener itemClickListener;

        /**
         * The adapter's own copy of the rows; setItems replaces its contents and does not keep the
         * caller's array.
         */
        public final List<T> items = new ArrayList<>();

        public void setItems(T[] items) {
            this.items.clear();
            if (items != null) {
                this.items.addAll(Arrays.asList(items));
            }
            notifyDataSetChanged();
        }

        public void setOnItemClickListener(OnItemClickListener itemClickListener) {
            this.itemClickListener = itemClickListener;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public void onBindViewHolder(@NonNull VH holder, int position) {
            // The position stored here is what onClick reports, so subclass overrides must call
            // this method.
            holder.itemView.setTag(position);
        }

        @Override
        public void onClick(View v) {
            // A view without an Integer tag produces no callback.
            Object idx = v.getTag();
            if (idx instanceof Integer) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick((Integer) idx);
                }
            }
        }

        @LayoutRes
        public abstract int getItemLayoutId();

        public abstract VH createViewHolder(@NonNull View itemView);

        @NonNull
        @Override
        public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(getItemLayoutId(), parent, false);
            // Each row uses this adapter as its click listener; subclasses that build rows
            // themselves must register it too.
            v.setOnClickListener(this);
            return createViewHolder(v);
        }

        public interface OnItemClickListener {

            void onItemClick(int position);
        }
    }
}
