/*
 * Feeds the return detail list as a RecyclerView with a single section: one section header drawn
 * from up to two info groups, one row per item, and no footer. The activity supplies data through
 * setInfoGroups and setData, each of which redraws the whole list, and supplies listeners through
 * the setters. Click handlers are attached when a row holder is created, and at tap time they find
 * the item through the row index stored on the holder when it was bound.
 */
package com.sc.lazada.order.reverse.detail;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.global.seller.center.middleware.ui.view.recyclerview.RecyclerViewHolder;
import com.global.seller.center.middleware.ui.view.sectionedRecyclerView.SectionedRecyclerViewAdapter;
import com.sc.lazada.R;
import com.microsoft.clarity.v30.j;
import com.sc.lazada.order.detail.protocol.InfoGroup;
import com.sc.lazada.order.detail.protocol.Item;
import com.sc.lazada.order.detail.protocol.ItemInfo;

import java.util.ArrayList;
import java.util.List;

public class OrderReverseDetailAdapter extends SectionedRecyclerViewAdapter<RecyclerViewHolder, RecyclerViewHolder, RecyclerViewHolder> {

  public Context context;

  /**
   * Owned by the adapter and starts empty; setData copies into it rather than keeping the caller's
   * list.
   */
  public List<Item> items = new ArrayList<>();

  public OnItemClickListener onItemClickListener;

  public OnItemLongClickListener onItemLongClickListener;

  /**
   * Null until setInfoGroups is called. The header reads index 0 as order info and index 1 as
   * customer info, and ignores any later groups.
   */
  public List<InfoGroup> infoGroups;

  public OnHeaderItemLinkClickListener onHeaderItemLinkClickListener;

  public OrderReverseDetailAdapter(Context context) {
    this.context = context;
  }

  @Override
  public void onBindSectionFooterViewHolder(RecyclerViewHolder holder, int section) {

  }

  @Override
  public void onBindItemViewHolder(RecyclerViewHolder holder, int section, int row) {
    // Stores the row on the holder so the click handlers can look the item up later.
    holder.setItemPosition(row);
    // With a single section, the row index maps straight onto items.
    Item reverseItem = this.items.get(row);
    j.c(holder.getConvertView(), reverseItem,
        false);
  }

  @Override
  public void onBindSectionHeaderViewHolder(RecyclerViewHolder holder, final int section) {
    // Each block is drawn only if its group exists. With one group only the order-info block is
    // filled; with a null or empty list the header views are left as they were.
    if (infoGroups != null && infoGroups.size() >= 1) {
      final InfoGroup infoGroup = this.infoGroups.get(0);
      holder.setText(R.id.tv_order_info_title, infoGroup.title);
      final List<ItemInfo> infoList = infoGroup.rows;
      if (infoList != null) {
        View.OnClickListener clickListener = null;
        // With no listener registered, the rows get no click handler; otherwise a tap forwards the
        // tapped view's tag as the model.
        if (onHeaderItemLinkClickListener != null) {
          clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              if (onHeaderItemLinkClickListener != null) {
                onHeaderItemLinkClickListener.onLinkClick(v, v.getTag());
              }
            }
          };
        }
        final LinearLayout infoContainer = (LinearLayout) holder.getView(R.id.order_header_order_info_container);
        j.g(context, infoList, infoContainer,
            clickListener, true);
      }
    }
    // The customer-info rows are built without any click listener.
    if (infoGroups != null && infoGroups.size() >= 2) {
      InfoGroup customInfoGroup = infoGroups.get(1);
      holder.setText(R.id.tv_order_customer_title, customInfoGroup.title);
      List<ItemInfo> customInfoList = customInfoGroup.rows;
      if (customInfoList != null) {
        LinearLayout customInfoContainer = (LinearLayout) holder.getView(R.id.order_header_customer_info_container);
        j.h(context, customInfoList, customInfoContainer, true);
      }
    }
  }

  /**
   * 条目数
   */
  @Override
  public int getItemCountForSection(int section) {
    // All items sit in the single section; a null list counts as zero.
    return this.items == null ? 0 : this.items.size();
  }

  /**
   * 组数量
   */
  @Override
  public int getSectionCount() {
    return 1;
  }

  /**
   * 是否脚布局
   */
  @Override
  public boolean hasFooterInSection(int section) {
    return false;
  }

  /**
   * 创建脚布局
   */
  @Override
  public RecyclerViewHolder onCreateSectionFooterViewHolder(ViewGroup parent, int viewType) {
    return null;
  }

  /**
   * 创建头布局
   */
  @Override
  public RecyclerViewHolder onCreateSectionHeaderViewHolder(ViewGroup parent, int viewType) {
    RecyclerViewHolder holder = RecyclerViewHolder.createViewHolder(context,
        null, parent, R.layout.lyt_order_return_detail_list_header, -1);
    return holder;
  }

  /**
   * 创建条目布局
   */
  @SuppressWarnings("unchecked")
  @Override
  public RecyclerViewHolder onCreateItemViewHolder(final ViewGroup parent, final int viewType) {
    RecyclerViewHolder holder = RecyclerViewHolder.createViewHolder(context,
        null, parent, R.layout.lyt_order_return_detail_list_content, -1);
    // Handlers are bound once, here, so a listener registered after a holder exists never reaches
    // that holder.
    bindItemClickListeners(parent, holder, viewType);
    return holder;
  }

  public interface OnItemClickListener<T> {

    void onItemClick(ViewGroup parent, View view, T model, int position);
  }

  public interface OnItemLongClickListener<T> {

    boolean onItemLongClick(ViewGroup parent, View view, T model, int position);
  }

  public interface OnHeaderItemLinkClickListener<T> {

    void onLinkClick(View view, T model);
  }

  public void setOnHeaderItemLinkClickListener(
      OnHeaderItemLinkClickListener onHeaderItemLinkClickListener) {
    this.onHeaderItemLinkClickListener = onHeaderItemLinkClickListener;
  }

  public void setOnItemClickListener(OnItemClickListener onClickListener) {
    this.onItemClickListener = onClickListener;
  }

  public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
    this.onItemLongClickListener = onItemLongClickListener;
  }

  public void setInfoGroups(List<InfoGroup> infoGroups) {
    this.infoGroups = infoGroups;
    notifyDataSetChanged();
  }

  public void bindItemClickListeners(
      final ViewGroup parent, final RecyclerViewHolder holder, final int viewType) {
    if (!isItemClickable(viewType)) {
      return;
    }
    if (onItemClickListener != null) {
      holder.getConvertView().setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // Ignores a tap whose stored row is no longer in the list, for example row 4 after
          // setData shrank items to 3.
          int position = holder.getItemPosition();
          if (position >= 0 && position < items.size()) {
            onItemClickListener.onItemClick(parent, v, items.get(position),
                position);
          }
        }
      });
    }
    if (onItemLongClickListener != null) {
      holder.getConvertView().setOnLongClickListener(new View.OnLongClickListener() {

        @Override
        public boolean onLongClick(View v) {
          int position = holder.getItemPosition();
          if (position >= 0 && position < items.size()) {
            return onItemLongClickListener.onItemLongClick(parent, v, items.get(position),
                position);
          }
          // Returning false leaves the long press unconsumed.
          return false;
        }
      });
    }
  }

  public boolean isItemClickable(int viewType) {
    return true;
  }

  public int getHolderPosition(RecyclerView.ViewHolder holder) {
    return holder.getAdapterPosition();
  }

  /**
   * data must not be null. Its elements are copied into items, so later changes to the caller's
   * list don't show until setData is called again.
   */
  public void setData(List<Item> data) {
    this.items.clear();
    this.items.addAll(data);
    notifyDataSetChanged();
  }
}
