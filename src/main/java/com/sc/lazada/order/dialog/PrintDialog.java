/*
 * Shows a bottom-sheet dialog that lists order sub-actions as centered text rows and reports which
 * row the user taps. onCreate builds a RecyclerView with an ActionAdapter and gives it a wrapping
 * listener instead of the caller's own. Each ActionViewHolder fires that wrapper with a null
 * dialog, and the wrapper forwards to the caller with the dialog, the action and its adapter
 * position. Tapping a row does not close the dialog here; the close button calls cancel().
 */
package com.sc.lazada.order.dialog;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.global.seller.center.globalui.dialog.BaseBottomSheetDialog;
import com.global.seller.center.globalui.recyclerview.itemdecoration.DividerItemDecoration;
import com.microsoft.clarity.gf.DimensionUtil;
import com.sc.lazada.order.detail.protocol.OrderDetailModel;

import java.util.List;

public class PrintDialog extends BaseBottomSheetDialog {
    /**
     * Held by reference and handed to the adapter in onCreate; a null list shows no rows, because
     * getItemCount counts null as zero.
     */
    public final List<OrderDetailModel.SubAction> subActions;
    /**
     * May be null; the wrapper built in onCreate checks it before forwarding, so a dialog without
     * a listener still opens and ignores taps.
     */
    public final OnActionSelectedListener listener;
    public PrintDialog(@NonNull Context context, List<OrderDetailModel.SubAction> actions, OnActionSelectedListener listener) {
        super(context);
        this.subActions = actions;
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.sc.lazada.R.layout.lyt_dialog_print);

        findViewById(com.sc.lazada.R.id.close_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // cancel() rather than dismiss(), so a cancel listener set on the dialog also runs
                // before it is dismissed.
                PrintDialog.this.cancel();
            }
        });

        RecyclerView list = findViewById(com.sc.lazada.R.id.recycler_view);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        //分割线
        GradientDrawable dividerDrawable = new GradientDrawable();
        // Gives the divider drawable an intrinsic size of 1dp in both directions, converted to
        // pixels for the current screen density.
        dividerDrawable.setSize(DimensionUtil.dpToPx(getContext(), 1), DimensionUtil.dpToPx(getContext(), 1));
        dividerDrawable.setColor(ContextCompat.getColor(getContext(), com.sc.lazada.R.color.oblaren_window_gray_background));
        DividerItemDecoration decoration = new DividerItemDecoration(dividerDrawable, LinearLayoutManager.VERTICAL);
        list.addItemDecoration(decoration);
        // Holders call this wrapper with a null dialog, so it puts PrintDialog.this in its place
        // before forwarding the action and index to the caller's listener.
        ActionAdapter adapter = new ActionAdapter(subActions, new OnActionSelectedListener() {
            @Override
            public void onActionSelected(PrintDialog dialog, OrderDetailModel.SubAction action, int index) {
                if (listener != null) {
                    listener.onActionSelected(PrintDialog.this, action, index);
                }
            }
        });
        list.setAdapter(adapter);
    }

    /**
     * index is the adapter position of the tapped action within subActions.
     */
    public interface OnActionSelectedListener {
        void onActionSelected(PrintDialog dialog, OrderDetailModel.SubAction action, int index);
    }

    public static class ActionAdapter extends RecyclerView.Adapter<ActionAdapter.ActionViewHolder> {
        public final List<OrderDetailModel.SubAction> items;
        public final OnActionSelectedListener listener;
        public ActionAdapter(List<OrderDetailModel.SubAction> items, OnActionSelectedListener selectedListener) {
            this.items = items;
            listener = selectedListener;
        }
        @Override
        public void onBindViewHolder(@NonNull ActionViewHolder holder, int position) {
            // The bound action is stored on the holder so the click handler reports the item the
            // row shows now, even after the holder has been recycled for another position.
            holder.action = items.get(position);
            holder.textView.setText(holder.action.text);
        }

        @NonNull
        @Override
        public ActionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView attaches item views itself; the holder
            // casts this root to AppCompatTextView, so the layout's root must be one.
            View view = LayoutInflater.from(parent.getContext()).inflate(com.sc.lazada.R.layout.globalui_item_bottom_dialog_menu, parent, false);
            if (view instanceof TextView) {
                ((TextView) view).setGravity(Gravity.CENTER);
            }
            return new ActionViewHolder(view, listener);
        }

        @Override
        public int getItemCount() {
            return items == null ? 0 : items.size();
        }

        public static class ActionViewHolder extends RecyclerView.ViewHolder {
            public AppCompatTextView textView;
            public OrderDetailModel.SubAction action;

            public ActionViewHolder(@NonNull View itemView, final OnActionSelectedListener listener) {
                super(itemView);
                textView = (AppCompatTextView) itemView;
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // getAdapterPosition returns NO_POSITION while an update is still pending,
                        // and action is null before the first bind; in either case the click is
                        // dropped.
                        int position = ActionViewHolder.this.getAdapterPosition();
                        if (position != RecyclerView.NO_POSITION && action != null) {
                            listener.onActionSelected(null, action, position);
                        }
                    }
                });
            }
        }
    }
}
