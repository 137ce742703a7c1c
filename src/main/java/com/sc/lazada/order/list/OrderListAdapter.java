/*
 * Binds a list of Order objects to rows of one layout in a RecyclerView, with an optional
 * selection mode. Each holder gets its row click handler and three ListLayout adapters once, when
 * it is created. convertView later casts those adapters back and feeds them the order's row groups
 * and tags, then fills the text, image, tag and tip views. A row click looks up the holder's
 * current position, flips Order.selected when selection is on, calls the stored
 * OnItemClickListener and then syncs the checkbox. setSelectable rebinds every row so checkbox
 * visibility follows the same flag that the click handler reads.
 */
package com.sc.lazada.order.list;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;

import com.global.seller.center.globalui.widget.ListLayout;
import com.global.seller.center.globalui.widget.SimpleListLayoutAdapter;
import com.global.seller.center.middleware.ui.view.recyclerview.BaseRecyclerAdapter;
import com.global.seller.center.middleware.ui.view.recyclerview.RecyclerViewHolder;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;
import com.sc.lazada.R;
import com.microsoft.clarity.q30.b;
import com.sc.lazada.order.detail.protocol.ItemInfo;
import com.sc.lazada.order.protocol.Order;

import java.util.List;

public class OrderListAdapter extends BaseRecyclerAdapter<Order> {

    public boolean selectable;
    public OnItemClickListener onItemClickListener;

    /**
     * One instance is made per view holder; it keeps the holder rather than a bound position, so
     * the order is looked up at click time, after any inserts or moves.
     */
    private class ListItemClickListenerImpl implements View.OnClickListener {

        private RecyclerViewHolder holder;
        private ViewGroup parent;
        private int viewType;
        private MaterialCheckBox checkBox;

        public ListItemClickListenerImpl(RecyclerViewHolder holder, ViewGroup parent, int viewType,
                MaterialCheckBox checkBox) {
            this.holder = holder;
            this.parent = parent;
            this.viewType = viewType;
            this.checkBox = checkBox;
        }

        @Override
        public void onClick(View v) {
            // Positions outside 0..size-1 are ignored, so a click on a detached or stale row never
            // indexes past dataList; getOrders and getOrderItems both return that same list.
            int position = getPosition(holder);
            if (position < 0 || position >= getOrders().size()) {
                return;
            }
            List<Order> orders = getOrderItems();
            Order order = orders.get(position);
            // Selection is flipped before the listener runs, so onItemClick already sees the new
            // value; for example, an order that was unselected arrives with selected=true.
            if (isSelectableMode()) {
                order.selected = !order.selected;
            }
            // Clickability comes from the base adapter's isItemEnabled for this row's view type; a
            // null listener skips only the callback, not the toggle.
            if (getItemClickListener() != null && isItemClickable(viewType)) {
                getItemClickListener().onItemClick(parent, v, order, position);
            }
            // The checkbox is not clickable, so between binds this is its only update; it copies
            // the flag after the listener, which may itself have changed it.
            if (isSelectableMode()) {
                checkBox.setChecked(order.selected);
            }
        }
    }

    public OrderListAdapter(Context context, List<Order> dataList, boolean selectable) {
        // Every view id looked up in onCreateViewHolder and convertView must exist in this layout.
        super(context, R.layout.lyt_order_list_content_local, dataList);
        this.selectable = selectable;
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerViewHolder holder = super.onCreateViewHolder(parent, viewType);
        MaterialCheckBox checkBox = (MaterialCheckBox) holder.getView(R.id.check_box);
        // Taps on the checkbox fall through to the row view, so the row listener is the one place
        // that toggles selection.
        checkBox.setClickable(false);
        holder.getConvertView().setOnClickListener(new ListItemClickListenerImpl(holder, parent, viewType, checkBox));
        ListLayout topInfoLayout = (ListLayout) holder.getView(R.id.top_info_layout);
        // Each ListLayout gets its adapter once per holder; convertView casts getAdapter() back to
        // these exact types, so changing one here needs the matching cast changed there.
        topInfoLayout.setAdapter(new b());
        ListLayout tagsLayout = (ListLayout) holder.getView(R.id.tag_layout);
        tagsLayout.setAdapter(new com.microsoft.clarity.q30.a());
        ListLayout orderNumberLayout = (ListLayout) holder.getView(R.id.order_num_layout);
        // Starts with null data; the order-number rows are supplied on each bind.
        orderNumberLayout.setAdapter(new SimpleListLayoutAdapter<>(null, R.layout.lyt_order_list_content_local_order_number_item));
        return holder;
    }

    @Override
    public void convertView(RecyclerViewHolder holder, Order item) {
        //选择框
        MaterialCheckBox checkBox = (MaterialCheckBox) holder.getView(R.id.check_box);
        // Visibility and checked state are set on every bind because holders are recycled and
        // would otherwise show an earlier order's state.
        if (isSelectable()) {
            checkBox.setVisibility(View.VISIBLE);
            checkBox.setChecked(item.selected);
        } else {
            checkBox.setVisibility(View.GONE);
        }
        //右上角tag
        MaterialTextView rtTagTv = (MaterialTextView) holder.getView(R.id.rt_tag_tv);
        // Visibility is set both ways for the same recycling reason; a tag without a style is
        // drawn in black.
        if (item.orderRightTopTag == null) {
            rtTagTv.setVisibility(View.GONE);
        } else {
            rtTagTv.setVisibility(View.VISIBLE);
            if (item.orderRightTopTag.style != null) {
                rtTagTv.setTextColor(com.microsoft.clarity.gf.c.a(item.orderRightTopTag.style.textColor, Color.BLACK));
            } else {
                rtTagTv.setTextColor(Color.BLACK);
            }
            rtTagTv.setText(item.orderRightTopTag.value);
        }

        //订单基本信息
        ListLayout topInfoLayout = (ListLayout) holder.getView(R.id.top_info_layout);
        ((b) topInfoLayout.getAdapter())
                .setData(item.rowGroups == null ? null : item.rowGroups.getOrderInfoRows());

        //商品信息
        AppCompatImageView coverImg = (AppCompatImageView) holder.getView(R.id.cover_img);
        com.microsoft.clarity.nl.b.e(coverImg, item.picUrl);
        MaterialTextView productCountTv = (MaterialTextView) holder.getView(R.id.product_count_tv);
        productCountTv.setText(item.orderCount);
        MaterialTextView orderNameTv = (MaterialTextView) holder.getView(R.id.order_name_tv);
        orderNameTv.setText(item.orderName);
        MaterialTextView priceTv = (MaterialTextView) holder.getView(R.id.price_tv);
        priceTv.setText(item.orderPrice);

        //标签
        ListLayout tagsLayout = (ListLayout) holder.getView(R.id.tag_layout);
        // Null and empty tag lists both hide the layout without clearing its adapter data, which
        // is replaced the next time a tagged order binds to this holder.
        if (item.orderTags == null || item.orderTags.isEmpty()) {
            tagsLayout.setVisibility(View.GONE);
        } else {
            tagsLayout.setVisibility(View.VISIBLE);
            ((com.microsoft.clarity.q30.a) tagsLayout.getAdapter()).setData(item.orderTags);
        }

        //订单号信息
        ListLayout orderNumberLayout = (ListLayout) holder.getView(R.id.order_num_layout);
        ((SimpleListLayoutAdapter) orderNumberLayout.getAdapter()).setData(item.rowGroups == null ? null : item.rowGroups
                .getOrderNumberRows());

        //订单状态说明文字
        MaterialTextView tipTv = (MaterialTextView) holder.getView(R.id.tip_tv);
        // A null tip only clears the text; when a tip is present, one without a style is shown in
        // black.
        if (item.orderTip == null) {
            tipTv.setText("");
        } else {
            ItemInfo tip = item.orderTip;
            if (tip.style != null) {
                tipTv.setTextColor(com.microsoft.clarity.gf.c.a(tip.style.textColor, Color.BLACK));
            } else {
                tipTv.setTextColor(Color.BLACK);
            }
            tipTv.setText(item.orderTip.value);
        }
    }

    public void setSelectable(boolean selectable) {
        // An unchanged flag returns early to avoid rebinding every row; otherwise all rows from 0
        // to getItemCount() are notified with the new flag as payload, so each checkbox is shown
        // or hidden.
        if (this.selectable == selectable) {
            return;
        }
        this.selectable = selectable;
        notifyItemRangeChanged(0, getItemCount(), selectable);
    }

    public boolean isSelectable() {
        return this.selectable;
    }

    /**
     * Kept in this class's own field, which the row click handler reads through
     * getItemClickListener.
     */
    @Override
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private OnItemClickListener getItemClickListener() {
        return this.onItemClickListener;
    }


    /**
     * 获取订单列表
     * @return List
     */
    private List getOrders() {
        return this.dataList;
    }

    private List<Order> getOrderItems() {
        return this.dataList;
    }

    /**
     * 是否可选
     * @return boolean
     */
    private boolean isSelectableMode() {
        return this.selectable;
    }

    private boolean isItemClickable(int viewType) {
        return this.isItemEnabled(viewType);
    }
}
