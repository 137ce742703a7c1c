/*
 * Shows a bottom list of action items; each row shows a title, icon, optional description and red
 * dot, or a FeedbackAdaView instead. The dialog keeps its own list of item beans. setItems
 * refreshes that list and, once onCreate has created the adapter, copies it into the adapter. Each
 * row is tagged with its position when bound. A click sends that position back to the dialog,
 * which runs the item's action and dismisses. Which layout a row uses depends on the item's
 * isCustomAda flag and on an OrangeConfig switch read on every bind.
 */
package com.global.seller.center.globalui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.oblaren.sellercenter.R;
import com.global.seller.center.globalui.feedback.FeedbackAdaView;
import com.taobao.orange.OrangeConfig;

import java.util.ArrayList;
import java.util.List;

public class GlobalActionSelectDialog extends Dialog implements View.OnClickListener {

    @NonNull
    public final List<GlobalActionSelectDialogItemBean> items = new ArrayList<>();

    @Nullable
    private ItemAdapter adapter;

    public GlobalActionSelectDialog(@NonNull Context context) {
        super(context);
        initWindow();
    }

    /**
     * Runs from the constructor because the no-title feature must be requested before onCreate
     * sets the content.
     */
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

    public void setItems(@Nullable List<GlobalActionSelectDialogItemBean> items) {
        this.items.clear();
        // A null or empty argument leaves the list empty.
        if (items != null && !items.isEmpty()) {
            this.items.addAll(items);
        }
        if (adapter != null) {
            adapter.setItems(this.items);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_feedback_select);
        findViewById(R.id.iv_close).setOnClickListener(this);
        RecyclerView rvItemList = findViewById(R.id.item_list);
        rvItemList.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new ItemAdapter();
        adapter.setOnItemClickListener(position -> {
            // The position comes from the row tag. It indexes this dialog's list, which onCreate
            // and setItems hand to the adapter in the same order.
            GlobalActionSelectDialogItemBean item = items.get(position);
            // Items without an action still close the dialog.
            if (item.action != null) {
                item.action.run();
            }
            dismiss();
        });
        rvItemList.setAdapter(adapter);
        adapter.setItems(items);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_close) {
            dismiss();
        }
    }

    public static class ItemAdapter extends RecyclerView.Adapter<ItemAdapter.ItemViewHolder> implements View.OnClickListener {

        /**
         * The adapter's own copy of the beans; setItems replaces it wholesale.
         */
        public final List<GlobalActionSelectDialogItemBean> items = new ArrayList<>();

        public interface OnItemClickListener {

            void onItemClick(int position);
        }

        public OnItemClickListener itemClickListener;

        @NonNull
        @Override
        public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_feedback_select_dialog, parent, false);
            v.setOnClickListener(this);
            return new ItemViewHolder(v);
        }

        @Override
        public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
            holder.itemView.setTag(position);
            GlobalActionSelectDialogItemBean bean = items.get(position);
            // Read on every bind from the "feedback" namespace. Any value other than "true"
            // switches custom rows off, and the default "true" keeps them on when the key is
            // absent.
            String adaEntry = OrangeConfig.getInstance().getConfig("feedback", "ada_improve_entry", "true");
            if (bean.isCustomAda && "true".equals(adaEntry)) {
                ItemViewHolder.getCommonLayout(holder).setVisibility(View.GONE);
                ItemViewHolder.getCustomLayout(holder).setVisibility(View.VISIBLE);
                // A recycled holder may already hold a FeedbackAdaView, so the container is
                // emptied before a fresh one is added; each bind creates a new view.
                ItemViewHolder.getCustomLayout(holder).removeAllViews();
                ItemViewHolder.getCustomLayout(holder).addView(new FeedbackAdaView(ItemViewHolder.getCustomLayout(holder).getContext()));
            } else {
                // Both branches set the visibility of both layouts, because a recycled holder may
                // have last been bound by the other branch.
                ItemViewHolder.getCommonLayout(holder).setVisibility(View.VISIBLE);
                ItemViewHolder.getCustomLayout(holder).setVisibility(View.GONE);
                // A non-empty title string takes precedence over the string resource id, and an id
                // of 0 means no resource.
                if (!TextUtils.isEmpty(bean.title)) {
                    ItemViewHolder.getTitleView(holder).setText(bean.title);
                } else if (bean.titleId != 0) {
                    ItemViewHolder.getTitleView(holder).setText(bean.titleId);
                }
                if (bean.drawableId != 0) {
                    ItemViewHolder.getIconView(holder).setImageResource(bean.drawableId);
                }
                // The description is shown only for a nonzero resource id and hidden otherwise, so
                // a recycled holder does not keep a stale description.
                if (bean.descriptionId != 0) {
                    ItemViewHolder.getDescriptionView(holder).setVisibility(View.VISIBLE);
                    ItemViewHolder.getDescriptionView(holder).setText(bean.descriptionId);
                } else {
                    ItemViewHolder.getDescriptionView(holder).setVisibility(View.GONE);
                }
                ItemViewHolder.getRedDotView(holder).setVisibility(bean.redDot ? View.VISIBLE : View.GONE);
            }
        }

        public void setItems(@NonNull List<GlobalActionSelectDialogItemBean> items) {
            this.items.clear();
            // The list must not be null; the dialog passes its own list.
            if (!items.isEmpty()) {
                this.items.addAll(items);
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
        public void onClick(View v) {
            // Rows are tagged in onBindViewHolder, and a view without an Integer tag gives no
            // callback.
            Object idx = v.getTag();
            if (idx instanceof Integer) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick((Integer) idx);
                }
            }
        }

        public static class ItemViewHolder extends RecyclerView.ViewHolder {

            public LinearLayout customLayout;
            public RelativeLayout commonLayout;
            public View redDotView;
            public ImageView iconView;
            public TextView titleView;
            public TextView descriptionView;

            public ItemViewHolder(@NonNull View itemView) {
                super(itemView);
                customLayout = itemView.findViewById(R.id.rlyt_feedback_item_custom);
                commonLayout = itemView.findViewById(R.id.rlyt_feedback_item_common);
                redDotView = itemView.findViewById(R.id.iv_red_dot);
                iconView = itemView.findViewById(R.id.iv_icon);
                titleView = itemView.findViewById(R.id.tv_title);
                descriptionView = itemView.findViewById(R.id.tv_description);
            }

            /**
             * These static accessors return the views looked up once in the holder's constructor.
             */
            public static RelativeLayout getCommonLayout(ItemViewHolder holder) {
                return holder.commonLayout;
            }

            public static LinearLayout getCustomLayout(ItemViewHolder holder) {
                return holder.customLayout;
            }

            public static TextView getTitleView(ItemViewHolder holder) {
                return holder.titleView;
            }

            public static ImageView getIconView(ItemViewHolder holder) {
                return holder.iconView;
            }

            public static TextView getDescriptionView(ItemViewHolder holder) {
                return holder.descriptionView;
            }
            public static View getRedDotView(ItemViewHolder holder) {
                return holder.redDotView;
            }
        }
    }
}
