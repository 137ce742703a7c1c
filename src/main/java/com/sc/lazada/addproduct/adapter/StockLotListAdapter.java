/*
 * Turns a list of per-variant stock beans into a flat RecyclerView list of rows, and keeps those
 * rows and the source beans in step as the user edits. setData builds the rows: a single pre-order
 * row for a variant with pre-order on, otherwise a title row, one row per stock lot batch (the
 * first being the main, read-only lot) and a footer row holding the add button. Each row keeps
 * indexInOriginalList, which points back into stockLotBeans, and each batch row keeps its batch
 * index into that bean's stockLotBatches, so the source data is found from the row alone. Edits in
 * a content row go first to the adapter's own listener, which writes them into the source batch,
 * recomputes the group's allowed date ranges and redraws the group before calling the outside
 * listener. setData must run before rows are shown, since it fills items and sets propertyMember,
 * which the date and batch limits read.
 */
package com.sc.lazada.addproduct.adapter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.global.seller.center.middleware.log.AppLog;
import com.sc.lazada.addproduct.AppResources;
import com.sc.lazada.addproduct.bean.BaseStockLotBean;
import com.sc.lazada.addproduct.bean.PropertyMember;
import com.sc.lazada.addproduct.bean.StockLotBean;
import com.sc.lazada.addproduct.bean.StockLotGroupFooterBean;
import com.sc.lazada.addproduct.bean.StockLotGroupTitleBean;
import com.sc.lazada.addproduct.bean.StockLotItemBean;
import com.sc.lazada.addproduct.bean.StockLotPreOrderBean;
import com.sc.lazada.addproduct.util.EditTextUtils;
import com.sc.lazada.addproduct.view.SkuCalendarView;
import com.sc.lazada.addproduct.view.TitleEditTextLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class StockLotListAdapter extends RecyclerView.Adapter {

    public final String tag = StockLotListAdapter.class.getSimpleName();
    /**
     * One day in milliseconds, 86,400,000, which fits an int; callers cast the day count to long
     * before multiplying, since for example 25 days would be 2,160,000,000 and pass
     * Integer.MAX_VALUE.
     */
    public static final int MILLIS_PER_DAY = 24 * 60 * 60 * 1000;
    /**
     * Flat row list behind every adapter position; the batch rows of a group sit right after their
     * title row and before their footer, in batch order, which the position arithmetic in the
     * delete, date and add handlers relies on.
     */
    public final List<BaseStockLotBean> items = new ArrayList<>();
    /**
     * Supplies minday, maxday and maxBatch for the date ranges and the batch cap.
     */
    public PropertyMember propertyMember;
    /**
     * Source beans, kept by reference; rows reach them through indexInOriginalList, and edits are
     * written into their batches in place.
     */
    public List<StockLotBean> stockLotBeans;
    /**
     * Outside listeners, called after the adapter has applied an edit or insert to its own data.
     */
    public ContentViewHolder.OnItemEditListener editListener;
    public FooterAddStockLotViewHolder.OnItemInsertListener insertListener;
    /**
     * Payload that makes a partial bind refresh only the stock text of content rows.
     */
    public final String stockPayload = "payloadStock";

    /**
     * Title row of a variant group; the label is hidden when the variant text is empty.
     */
    public static class TitleViewHolder extends RecyclerView.ViewHolder {

        public final TextView variantView;

        public TitleViewHolder(@NonNull View itemView) {
            super(itemView);
            variantView = itemView.findViewById(AppResources.id.tvVariant);
        }

        public void bindVariant(String variant) {
            if (TextUtils.isEmpty(variant)) {
                variantView.setVisibility(View.GONE);
            } else {
                variantView.setVisibility(View.VISIBLE);
                variantView.setText(variant);
            }
        }
    }

    /**
     * Footer row of a variant group; bind shows or hides the add button from contentVisible, and a
     * click passes the bound variation to the listener that onCreateViewHolder sets.
     */
    public static class FooterAddStockLotViewHolder extends RecyclerView.ViewHolder {

        public final TextView addButton;
        public String variation;
        public OnItemInsertListener insertListener;

        public FooterAddStockLotViewHolder(@NonNull View itemView) {
            super(itemView);
            addButton = itemView.findViewById(AppResources.id.tv_add_stock_lot);
            addButton.setOnClickListener(this::onAddClick);
        }

        public void bind(StockLotGroupFooterBean bean) {
            this.variation = bean.variation;
            addButton.setVisibility(bean.contentVisible ? View.VISIBLE : View.GONE);
        }

        public final void onAddClick(View view) {
            insertListener.onItemInsert(variation);
        }

        public interface OnItemInsertListener {
            void onItemInsert(String variation);
        }

        public void setOnItemInsertListener(OnItemInsertListener insertListener) {
            this.insertListener = insertListener;
        }
    }

    /**
     * Header row for a variant in pre-order mode; setData gives such a variant no batch or footer
     * rows.
     */
    public static class PreOrderViewHolder extends RecyclerView.ViewHolder {

        public final TextView variantView;

        public PreOrderViewHolder(@NonNull View itemView) {
            super(itemView);
            variantView = itemView.findViewById(AppResources.id.tvVariant);
        }

        public void bindVariant(String variant) {
            variantView.setText(variant);
        }
    }

    /**
     * Row for a single stock lot batch with a title, a stock field, a delivery date picker and a
     * delete icon, reporting changes through OnItemEditListener.
     */
    public static class ContentViewHolder extends RecyclerView.ViewHolder {

        public TextView variantView;
        public ImageView deleteView;
        public TitleEditTextLayout stockLayout;
        public SkuCalendarView calendarView;
        public StockLotItemBean bean;
        public OnItemEditListener editListener;
        /**
         * Copies each change of the stock field into the bound bean and reports it; bind detaches
         * it while filling the field, so it reacts to typing and to later direct setText calls
         * only.
         */
        public final TextWatcher stockWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String newStock = stockLayout.getEditText().getText().toString();
                bean.stock = newStock;
                editListener.onStockEdit(bean, newStock);
            }
        };

        public ContentViewHolder(@NonNull View itemView) {
            super(itemView);
            variantView = itemView.findViewById(AppResources.id.tvVariant);
            deleteView = itemView.findViewById(AppResources.id.iv_delete);
            stockLayout = itemView.findViewById(AppResources.id.tetl_stock);
            calendarView = itemView.findViewById(AppResources.id.calendar);
            // Date format and background are set once per holder, while everything that depends on
            // the bean is reset in bind because holders are reused.
            calendarView
                    .setPattern("yyyy/MM/dd")
                    .setEditTextBackground(AppResources.drawable.add_product_calendar_selector_bg);
        }

        /**
         * Binds a batch row and resets every view state, since a reused holder may carry another
         * batch's state. The row is flagged as an error when its allowed range is empty, that is
         * start after end. The main batch gets the default SLA text, a grey disabled picker, no
         * delete icon and a stock minimum of 0; other batches get their number in the title, an
         * enabled picker showing the stored date or empty text, and a stock minimum of 1.
         */
        public void bind(StockLotItemBean bean) {
            long start = bean.pairPeriod.first;
            long end = bean.pairPeriod.second;
            bean.error = start > end;
            final StockLotItemBean b = this.bean = bean;
            final String title;
            boolean enable;
            final int contentColor;

            if (bean.isMain) {
                enable = false;
                title = calendarView.getResources().getString(AppResources.string.global_products_stocklot_ready);
                contentColor = itemView.getResources().getColor(AppResources.color.color_c8ccd7);
                calendarView.setDateText(calendarView.getResources().getString(AppResources.string.global_products_stocklot_defaultsla));
                calendarView.setEnabled(false);
                calendarView.setIconVisible(false);
            } else {
                enable = true;
                title = calendarView.getResources().getString(AppResources.string.global_products_stocklot_name, String.valueOf(bean.batch));
                contentColor = itemView.getResources().getColor(AppResources.color.color_333333);
                if (bean.selectedTimeMillis != -1) {
                    calendarView.setSelectedTimeInMillis(bean.selectedTimeMillis);
                } else {
                    calendarView.setDateText("");
                }
                calendarView.setEnabled(true);
                calendarView.setIconVisible(true);
            }
            // The main lot allows 0 stock, added lots need at least 1; the upper bound is
            // effectively unlimited.
            stockLayout.setLimit(enable ? 1L : 0L, Double.MAX_VALUE);
            if (bean.pairPeriod != null) {
                calendarView.setPeriod(bean.pairPeriod.first, bean.pairPeriod.second);
            }
            calendarView.setContentTextColor(contentColor);
            calendarView.setClickable(true);

            // An invalid range blocks the picker; otherwise a lot marked not effective shows the
            // out-of-date message until a new date is picked.
            if (bean.error) {
                calendarView.showErrorMessage(AppResources.string.global_products_stocklot_invaliddate);
                calendarView.setClickable(false);
            } else {
                if (!bean.isEffective) {
                    calendarView.showErrorMessage(AppResources.string.global_products_stocklot_outofdate_desc);
                } else {
                    calendarView.clearErrorMessage();
                }
            }
            // The callback captures this bind's bean, so a pick reports the batch shown at the
            // time of this bind, and its return value comes from the adapter's listener.
            calendarView.setCallBack(new SkuCalendarView.CallBack() {
                @Override
                public boolean onTimeSelected(Calendar calendar) {
                    return editListener.onTimeSelect(b, calendar.getTimeInMillis());
                }
            });
            variantView.setText(title);
            // Detach, set, reattach: in another order, filling the field for a reused holder would
            // fire stockWatcher and report the bound value back as if the user had typed it.
            stockLayout.getEditText().removeTextChangedListener(stockWatcher);
            EditTextUtils.setText(stockLayout.getEditText(), bean.stock);
            stockLayout.getEditText().addTextChangedListener(stockWatcher);
            deleteView = itemView.findViewById(AppResources.id.iv_delete);
            deleteView.setVisibility(bean.isMain ? View.GONE : View.VISIBLE);
            deleteView.setOnClickListener(v -> onDeleteClick(b, v));
        }

        public final void onDeleteClick(StockLotItemBean bean, View v) {
            editListener.onItemDelete(bean);
        }

        /**
         * Row-level callbacks; onTimeSelect returns whether the pick was accepted.
         */
        public interface OnItemEditListener {

            void onItemDelete(StockLotItemBean bean);

            void onStockEdit(StockLotItemBean bean, String stock);

            boolean onTimeSelect(StockLotItemBean bean, long time);
        }

        public void setOnItemEditListener(OnItemEditListener editListener) {
            this.editListener = editListener;
        }
    }

    /**
     * Rebuilds items from scratch and sends no notify call, so the caller must refresh the view.
     * Example: a variant with three batches followed by one in pre-order mode gives a title, three
     * batch rows, a footer, then one pre-order row, six rows in all, with batches numbered 0, 1
     * and 2 and only 0 marked main.
     */
    public StockLotListAdapter setData(@NonNull List<StockLotBean> stockLotBeans, @NonNull PropertyMember propertyMember) {
        items.clear();
        this.propertyMember = propertyMember;
        this.stockLotBeans = stockLotBeans;
        for (int i = 0; i < stockLotBeans.size(); i++) {
            StockLotBean stockLotBean = stockLotBeans.get(i);
            if (stockLotBean.openPreOrder) {
                // 加入预售SKU
                StockLotPreOrderBean preOrderBean = new StockLotPreOrderBean();
                preOrderBean.variation = stockLotBean.variation;
                preOrderBean.indexInOriginalList = i;
                items.add(preOrderBean);
            } else {
                // 加入SKU头部
                StockLotGroupTitleBean titleBean = new StockLotGroupTitleBean();
                titleBean.variation = stockLotBean.variation;
                titleBean.indexInOriginalList = i;
                items.add(titleBean);

                // A variant with a null batch list still gets a title and a footer, and since a
                // null list never counts as exceeded its add button shows; onAddStockLot then
                // stops, because no batch row sits above that footer.
                if (stockLotBean.stockLotBatches != null) {

                    List<StockLotItemBean> batchItems = new ArrayList<>();
                    // batch counts along with j, and isMain is 1 only on the first pass, so the
                    // first batch in the source list is always the main lot.
                    for (int j = 0, batch = 0, isMain = 1; j < stockLotBean.stockLotBatches.size(); j++, batch++, isMain = 0) {
                        StockLotBean.StockLotBatch stockLotBatch = stockLotBean.stockLotBatches.get(j);

                        StockLotItemBean itemBean = new StockLotItemBean();
                        itemBean.variation = stockLotBean.variation;
                        itemBean.stock = stockLotBatch.quantity;
                        itemBean.selectedTimeMillis = stockLotBatch.deliveryDate;
                        itemBean.batch = batch;
                        itemBean.isMain = isMain == 1;
                        itemBean.isEffective = stockLotBatch.isEffective;
                        itemBean.indexInOriginalList = i;
                        batchItems.add(itemBean);
                        items.add(itemBean);
                    }
                    // Ranges are assigned once the whole group exists, because each range reads
                    // both earlier and later dates.
                    assignPeriods(batchItems);
                }
                // 加入SKU尾部
                StockLotGroupFooterBean footerBean = new StockLotGroupFooterBean();
                footerBean.variation = stockLotBean.variation;
                footerBean.indexInOriginalList = i;
                // The add button is shown while the batch count is at most maxBatch.
                footerBean.contentVisible = !isBatchCountExceeded(stockLotBean.stockLotBatches);
                items.add(footerBean);
            }
        }
        return this;
    }

    public StockLotListAdapter setOnItemEditListener(ContentViewHolder.OnItemEditListener editListener) {
        this.editListener = editListener;
        return this;
    }

    public StockLotListAdapter setOnItemInsertListener(FooterAddStockLotViewHolder.OnItemInsertListener insertListener) {
        this.insertListener = insertListener;
        return this;
    }

    /**
     * The view type comes straight from the row bean, so onCreateViewHolder and onBindViewHolder
     * must map each type to the same holder.
     */
    @Override
    public int getItemViewType(int position) {
        return items.get(position).getType();
    }

    /**
     * Creates a holder per view type; any type other than pre-order, add or lot item falls back to
     * a title row. Footer and content holders get listeners bound to this adapter once here, and
     * those listeners read the holder's position when the event fires, not at creation.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final RecyclerView.ViewHolder holder;
        // 预售
        if (viewType == BaseStockLotBean.TYPE_PRE_ORDER) {
            holder = new PreOrderViewHolder(LayoutInflater.from(parent.getContext()).inflate(AppResources.layout.item_stock_lot_pre_order, parent, false));
        } else if (viewType == BaseStockLotBean.TYPE_ADD_STOCK_LOT) {
            FooterAddStockLotViewHolder viewHolder = new FooterAddStockLotViewHolder(LayoutInflater.from(parent.getContext()).inflate(AppResources.layout.item_stock_lot_editable_bottom, parent, false));
            viewHolder.setOnItemInsertListener(variation -> onAddStockLot(viewHolder, variation));
            holder = viewHolder;
        } else if (viewType == BaseStockLotBean.TYPE_LOT_ITEM) {
            ContentViewHolder contentViewHolder = new ContentViewHolder(LayoutInflater.from(parent.getContext()).inflate(AppResources.layout.item_stock_lot_editable_content, parent, false));
            contentViewHolder.setOnItemEditListener(new ContentViewHolder.OnItemEditListener() {

                // Stores the picked date in the source batch, marks it effective again, recomputes
                // the group's ranges and redraws all its batch rows. pos minus currentBatch is the
                // main row's position; batch 2 at position 7 puts the main row at 5. Returns false
                // only when no source bean is found; if the batch index is out of range the date
                // is not stored, yet true is still returned.
                @Override
                public boolean onTimeSelect(StockLotItemBean bean, final long time) {

                    StockLotBean stockLotBean = findStockLotBean(bean);
                    if (stockLotBean == null) {
                        return false;
                    }
                    final int pos = contentViewHolder.getAdapterPosition();
                    final int currentBatch = bean.batch;
                    final StockLotBean.StockLotBatch stockLotBatch = getBatch(stockLotBean.stockLotBatches, currentBatch);
                    if (stockLotBatch != null) {
                        stockLotBatch.deliveryDate = time;
                        bean.selectedTimeMillis = stockLotBatch.deliveryDate;
                        if (!stockLotBatch.isEffective) {
                            stockLotBatch.isEffective = true;
                            bean.isEffective = true;
                        }

                        recalcPeriods(stockLotBean, pos, currentBatch);
                        notifyItemRangeChanged(pos - currentBatch, stockLotBean.stockLotBatches.size());
                    }
                    if (editListener != null) {
                        editListener.onTimeSelect(bean, time);
                    }
                    return true;
                }

                // Removes one batch row and its source batch. Later rows of the group move up one,
                // so their batch numbers are decremented while their positions are still known.
                // Example: three batches with batch 1 at position 6 and the main row at 5; the row
                // at 7 becomes batch 1, the source list shrinks to two, rows from 5 are redrawn,
                // and the footer now at 5 + 2 = 7 is shown again, as two batches are within
                // maxBatch.
                @Override
                public void onItemDelete(StockLotItemBean bean) {
                    final int pos = contentViewHolder.getAdapterPosition();
                    final StockLotBean stockLotBean = findStockLotBean(bean);
                    final StockLotBean.StockLotBatch stockLotBatch = getBatch(stockLotBean.stockLotBatches, bean.batch);
                    if (stockLotBatch == null) {
                        AppLog.logError(tag, "onItemDelete stockLotBatch null");
                        return;
                    }
                    stockLotBatch.isDelete = true;
                    final int currentBatch = bean.batch;
                    final int mainPos = pos - currentBatch;
                    for (int i = currentBatch + 1; i < stockLotBean.stockLotBatches.size(); i++) {
                        ((StockLotItemBean) items.get(pos + i - currentBatch)).batch--;
                    }
                    stockLotBean.stockLotBatches.remove(stockLotBatch);
                    items.remove(pos);
                    notifyItemRemoved(pos);
                    // The old position and batch still give the main row, because pos -
                    // currentBatch is unchanged by the removal.
                    recalcPeriods(stockLotBean, pos, currentBatch);
                    notifyItemRangeChanged(mainPos, stockLotBean.stockLotBatches.size());
                    if (!isBatchCountExceeded(stockLotBean.stockLotBatches)) {
                        StockLotGroupFooterBean footerBean = (StockLotGroupFooterBean) items.get(mainPos + stockLotBean.stockLotBatches.size());
                        footerBean.contentVisible = true;
                        notifyItemChanged(mainPos + stockLotBean.stockLotBatches.size());
                    }
                    if (editListener != null) {
                        editListener.onItemDelete(bean);
                    }
                }

                // Copies typed stock into the matching source batch; a null batch list or
                // out-of-range index skips the copy, and the outside listener is still told of the
                // edit.
                @Override
                public void onStockEdit(StockLotItemBean bean, String stock) {
                    final StockLotBean.StockLotBatch stockLotBatch = findStockLotBatch(bean);
                    if (stockLotBatch != null) {
                        stockLotBatch.quantity = stock;
                    }
                    if (editListener != null) {
                        editListener.onStockEdit(bean, stock);
                    }
                }
            });
            holder = contentViewHolder;
        } else {
            holder = new TitleViewHolder(LayoutInflater.from(parent.getContext()).inflate(AppResources.layout.item_stock_lot_editable_title, parent, false));
        }
        return holder;
    }

    /**
     * Earliest deliverable time, local midnight today plus minday days; minday 3 adds 259,200,000
     * ms.
     */
    public final long getMinDeliveryMillis() {
        return getTodayMillis() + (long) propertyMember.minday * MILLIS_PER_DAY;
    }

    /**
     * Midnight of the current day in the default Calendar's time zone, the base of every delivery
     * range.
     */
    public final long getTodayMillis() {
        Date date = new Date(System.currentTimeMillis());
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    public final long getMaxDeliveryMillis() {
        return getTodayMillis() + (long) propertyMember.maxday * MILLIS_PER_DAY;
    }

    /**
     * Same pair as getMinDeliveryMillis and getMaxDeliveryMillis, built from a single reading of
     * today.
     */
    public final Pair<Long, Long> getDefaultPeriod() {
        long present = getTodayMillis();
        return new Pair<>(present + (long) propertyMember.minday * MILLIS_PER_DAY, present + (long) propertyMember.maxday * MILLIS_PER_DAY);
    }

    // 新增
    public final void onAddStockLot(FooterAddStockLotViewHolder holder, String variation) {
        // 当前holder在列表中的位置
        int holderIndex = holder.getAdapterPosition();
        // Adds an empty batch below the last batch row of the footer's group. The row above the
        // footer must be a batch row, else nothing happens and no listener is called. The new row
        // takes the next batch number and goes in at the footer's old position, so the footer ends
        // up at holderIndex + 1. The outside listener is called even when no source bean is found.
        if (!(items.get(holderIndex - 1) instanceof StockLotItemBean)) {
            return;
        }
        // 当前holder对应的库存批次数据
        StockLotItemBean stockLotItemBean = (StockLotItemBean) items.get(holderIndex - 1);
        // 新项目数据
        StockLotItemBean newItemBean = new StockLotItemBean();
        // 批次号
        newItemBean.batch = stockLotItemBean.batch + 1;

        newItemBean.variation = stockLotItemBean.variation;
        // 原始列表中的下标
        newItemBean.indexInOriginalList = stockLotItemBean.indexInOriginalList;
        // 新项数据对应的库存批次数据
        StockLotBean stockLotBean = findStockLotBean(newItemBean);
        // 新的库存批次数据
        if (stockLotBean != null) {
            // The source batch is appended before the range is computed, since computeInsertPeriod
            // counts it in the list size.
            StockLotBean.StockLotBatch stockLotBatch = new StockLotBean.StockLotBatch();
            stockLotBean.stockLotBatches.add(stockLotBatch);
            // 计算可选区间
            newItemBean.pairPeriod = computeInsertPeriod(stockLotItemBean, stockLotBean);
            // 如果批次超过规定，移除底部按钮
            items.add(holderIndex, newItemBean);
            notifyItemInserted(holderIndex);
            // With maxBatch 3, adding the fourth batch hides the add button.
            if (isBatchCountExceeded(stockLotBean.stockLotBatches)) {
                StockLotGroupFooterBean footerBean = (StockLotGroupFooterBean) items.get(holderIndex + 1);
                footerBean.contentVisible = false;
                notifyItemChanged(holderIndex + 1);
            }
        }
        if (insertListener != null) {
            insertListener.onItemInsert(variation);
        }
    }

    /**
     * Allowed range for a newly added batch, starting from the default range. When the row above
     * is not the main batch and the list, already holding the new batch, has more than two
     * entries, it scans back from the batch just above the new one to index 1 and starts one day
     * after the first set date; index 0 is never used. Example: main, b1 set to day D, new batch:
     * size 3, i=1 finds D, range is D plus a day up to the default end.
     */
    @NonNull
    public final Pair<Long, Long> computeInsertPeriod(StockLotItemBean stockLotItemBean, StockLotBean stockLotBean) {
        Pair<Long, Long> pairPeriod = getDefaultPeriod();
        long start = pairPeriod.first;
        Long end = pairPeriod.second;
        if (!stockLotItemBean.isMain) {
            if (stockLotBean.stockLotBatches.size() > 2) {
                for (int i = stockLotBean.stockLotBatches.size() - 2; i > 0; i--) {
                    long deliveryDate = stockLotBean.stockLotBatches.get(i).deliveryDate;
                    if (deliveryDate != -1) {
                        start = deliveryDate + MILLIS_PER_DAY;
                        break;
                    }
                }
                return new Pair<>(start, end);
            } else {
                AppLog.logError(tag, "insert error");
            }
        }
        return pairPeriod;
    }

    /**
     * Assigns each batch row of one group its allowed delivery range, in list order; -1 means no
     * date chosen. Rows 0 and 1 start at today plus minday; each later row starts one day after
     * the previous row's date, not before that minimum, or copies the previous start when that row
     * has no date. Row 0 and the last row end at today plus maxday; rows between end one day
     * before the next set date. Example, today T, minday 2, maxday 10, dates main, T+5, none, T+8:
     * ranges T+2..T+10, T+2..T+7, T+6..T+7, T+6..T+10.
     */
    public final void assignPeriods(List<StockLotItemBean> batchItems) {
        final long range = getMinDeliveryMillis();
        final long maxDeliveryMillis = getMaxDeliveryMillis();
        for (int index = 0; index < batchItems.size(); index++) {
            long min = range;
            if (index != 0 && index != 1) {
                StockLotItemBean prev = batchItems.get(index - 1);
                min = prev.selectedTimeMillis != -1 ? Math.max(prev.selectedTimeMillis + MILLIS_PER_DAY, min) : prev.pairPeriod.first;
            }
            long max = maxDeliveryMillis;
            //考虑每日后前各一天
            if (index != 0 && index != batchItems.size() - 1) {
                for (int k = index + 1; k < batchItems.size(); k++) {
                    StockLotItemBean next = batchItems.get(k);
                    if (next.selectedTimeMillis != -1) {
                        max = next.selectedTimeMillis - MILLIS_PER_DAY;
                        break;
                    }
                }
            }
            batchItems.get(index).pairPeriod = new Pair<>(min, max);
        }
    }

    /**
     * Maps a row back to its source bean by the index saved in setData or copied in onAddStockLot.
     */
    public final StockLotBean findStockLotBean(StockLotItemBean stockLotItemBean) {
        return stockLotBeans.get(stockLotItemBean.indexInOriginalList);
    }

    public final StockLotBean.StockLotBatch findStockLotBatch(StockLotItemBean bean) {
        List<StockLotBean.StockLotBatch> batches = findStockLotBean(bean).stockLotBatches;
        if (batches == null) {
            return null;
        }
        return getBatch(batches, bean.batch);
    }

    /**
     * Returns null for a null list or an index past the end; negative indexes are not checked.
     */
    public final StockLotBean.StockLotBatch getBatch(List<StockLotBean.StockLotBatch> batches, int index) {
        if (batches == null || index >= batches.size()) {
            return null;
        }
        return batches.get(index);
    }

    /**
     * True once the list holds more than maxBatch entries; a null list counts as not exceeded.
     */
    public final boolean isBatchCountExceeded(List<StockLotBean.StockLotBatch> batches) {
        return batches != null && batches.size() > propertyMember.maxBatch;
    }

    /**
     * Sets one stock value on every batch row, main rows included, then redraws with the stock
     * payload. The partial bind calls setText while stockWatcher is attached, so each rebound row
     * also pushes the value into its source batch through onStockEdit.
     */
    public void updateStock(String stock) {
        for (BaseStockLotBean bean : items) {
            if (bean instanceof StockLotItemBean) {
                ((StockLotItemBean) bean).stock = stock;
            }
        }
        notifyItemRangeChanged(0, items.size(), stockPayload);
    }

    /**
     * Collects the group's batch rows by position from pos - currentBatch, which must be the main
     * row, and reassigns their ranges; the rows must match the source batch list in count and
     * order.
     */
    public final void recalcPeriods(@NonNull StockLotBean stockLotBean, int pos, int currentBatch) {
        List<StockLotItemBean> batchItems = new ArrayList<>();
        for (int i = 0; i < stockLotBean.stockLotBatches.size(); i++) {
            batchItems.add((StockLotItemBean) items.get(pos + i - currentBatch));
        }
        assignPeriods(batchItems);
    }

    /**
     * Full bind picks the bean by position and casts it to the type the holder expects.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ContentViewHolder) {
            ((ContentViewHolder) holder).bind((StockLotItemBean) items.get(position));
        } else if (holder instanceof FooterAddStockLotViewHolder) {
            ((FooterAddStockLotViewHolder) holder).bind((StockLotGroupFooterBean) items.get(position));
        } else if (holder instanceof TitleViewHolder) {
            ((TitleViewHolder) holder).bindVariant(items.get(position).variation);
        } else if (holder instanceof PreOrderViewHolder) {
            ((PreOrderViewHolder) holder).bindVariant(items.get(position).variation);
        }
    }

    /**
     * An empty payload list means a full bind. The stock payload only resets the stock text of
     * content rows, looked up by the holder's current position; other holders ignore it.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List payloads) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            for (Object payload : payloads) {
                if (payload.equals(stockPayload)) {
                    if (holder instanceof ContentViewHolder) {
                        StockLotItemBean item = (StockLotItemBean) items.get(holder.getAdapterPosition());
                        ((ContentViewHolder) holder).stockLayout.getEditText().setText(item.stock);
                    }
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
