/*
 * Lets the user edit stock lots, each a batch with a quantity and delivery date, for a list of SKU
 * variations, and hands the result back through EventBus. start converts each
 * EditPriceAndStockSkuData into a StockLotBean and passes the list, a scroll position and a
 * PropertyMember in the intent. onCreate reads them back and finishes at once if the list or the
 * PropertyMember is missing. isSavable decides whether saving is allowed; view-tree focus and
 * layout callbacks and item deletion re-evaluate it, while item insertion disables saving. Bulk
 * edit writes one quantity into every batch, and saving posts the list in a StockLotEvent and
 * closes the screen.
 */
package com.sc.lazada.addproduct;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.global.seller.center.middleware.ui.base.AbsBaseActivity;
import com.sc.lazada.addproduct.adapter.StockLotListAdapter;
import com.sc.lazada.addproduct.bean.EditPriceAndStockSkuData;
import com.sc.lazada.addproduct.bean.PropertyMember;
import com.sc.lazada.addproduct.bean.StockLotBean;
import com.sc.lazada.addproduct.bean.StockLotItemBean;
import com.sc.lazada.addproduct.view.BulkEditDialog;

import is.StockLotEvent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class StockLotActivity extends AbsBaseActivity implements View.OnClickListener {

    public static final String EXTRA_DATA = "data";
    public static final String EXTRA_POS = "pos";
    public static final String EXTRA_PRE_INVENTORY = "pre_inventory";

    public RecyclerView recyclerView;
    public TextView bulkEditButton;
    public TextView saveButton;
    public List<StockLotBean> stockLotBeans;
    public StockLotListAdapter adapter;
    public int position;
    public PropertyMember preInventory;

    /**
     * Re-checks savability whenever focus moves between views, so leaving an edited field updates
     * the save button.
     */
    public final ViewTreeObserver.OnGlobalFocusChangeListener focusChangeListener = new ViewTreeObserver.OnGlobalFocusChangeListener() {

        @Override
        public void onGlobalFocusChanged(View oldFocus, View newFocus) {
            saveButton.setEnabled(isSavable());
        }
    };

    /**
     * Re-checks only when the window regains focus, such as after a dialog shown over it closes.
     */
    public final ViewTreeObserver.OnWindowFocusChangeListener windowFocusChangeListener = new ViewTreeObserver.OnWindowFocusChangeListener() {

        @Override
        public void onWindowFocusChanged(boolean hasFocus) {
            if (hasFocus) {
                saveButton.setEnabled(isSavable());
            }
        }
    };

    /**
     * Layout passes are frequent, so the check runs only while an EditText holds focus.
     */
    public final ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {

        @Override
        public void onGlobalLayout() {
            View focusView = getCurrentFocus();
            if (focusView instanceof EditText) {
                saveButton.setEnabled(isSavable());
            }
        }
    };

    private void initView() {
        saveButton = findViewById(AppResources.id.tv_save);
        saveButton.setOnClickListener(this);
        bulkEditButton = findViewById(AppResources.id.tv_bulk_edit);
        bulkEditButton.setOnClickListener(this);
        recyclerView = findViewById(AppResources.id.recycler_view);
        adapter = new StockLotListAdapter();
        // A newly inserted item disables saving at once; disableSave ignores the value the adapter
        // passes it.
        adapter.setData(stockLotBeans, preInventory)
                .setOnItemInsertListener(this::disableSave)
                .setOnItemEditListener(new StockLotListAdapter.ContentViewHolder.OnItemEditListener() {
                    @Override
                    public void onStockEdit(StockLotItemBean bean, String newValue) {
                    }

                    @Override
                    public boolean onTimeSelect(StockLotItemBean bean, long newValue) {
                        return false;
                    }

                    @Override
                    public void onItemDelete(StockLotItemBean bean) {
                        saveButton.setEnabled(isSavable());
                    }
                });
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        recyclerView.scrollToPosition(position);
    }

    public static void start(Context context, int position, List<EditPriceAndStockSkuData> dataList, PropertyMember preInventory) {
        Intent intent = new Intent(context, StockLotActivity.class);
        intent.putExtra(EXTRA_POS, position);
        intent.putExtra(EXTRA_PRE_INVENTORY, preInventory);
        // With a null dataList no EXTRA_DATA is written, and onCreate then finishes the activity.
        if (dataList != null) {
            ArrayList<StockLotBean> data = new ArrayList<>();
            for (EditPriceAndStockSkuData dataItem : dataList) {
                StockLotBean bean = new StockLotBean();
                bean.openPreOrder = !TextUtils.isEmpty(dataItem.skuPreOrder);
                bean.variation = dataItem.variation;
                List<StockLotBean.StockLotBatch> batches = new ArrayList<>();
                StockLotBean.StockLotBatch batch = new StockLotBean.StockLotBatch();
                // The first batch always holds the current stock, due 24 * 3600 * 1000 =
                // 86,400,000 ms (one day) from now; existing pre-inventory batches follow it in
                // list order.
                batch.deliveryDate = System.currentTimeMillis() + 24 * 3600 * 1000L;
                batch.quantity = dataItem.stock;
                batches.add(batch);
                if (dataItem.existPreInventoryList()) {
                    batches.addAll(dataItem.preInventoryBean.preInventory);
                }
                bean.stockLotBatches = batches;
                data.add(bean);
            }
            intent.putExtra(EXTRA_DATA, data);
        }
        context.startActivity(intent);
    }

    @NonNull
    public final BulkEditDialog buildBulkEditDialog() {
        BulkEditDialog bulkEditDialog = new BulkEditDialog(this);
        // valueChangeListener
        bulkEditDialog.setValueChangeListener(StockLotActivity.this::applyQuantityToAll);
        return bulkEditDialog;
    }

    /**
     * Overwrites the quantity of every batch of every bean with the same string, skipping beans
     * without batches, then has the adapter refresh its shown stock; an empty string makes
     * isSavable false.
     */
    public final void applyQuantityToAll(String quantityStr) {
        for (StockLotBean bean : stockLotBeans) {
            if (bean.stockLotBatches != null) {
                for (StockLotBean.StockLotBatch stockLotBatch : bean.stockLotBatches) {
                    stockLotBatch.quantity = quantityStr;
                }
            }
        }
        adapter.updateStock(quantityStr);
    }

    public final void disableSave(String value) {
        saveButton.setEnabled(false);
    }

    /**
     * False if the list or any bean's batch list is null, or any batch has an empty quantity, a
     * deliveryDate of -1 or isEffective false; an empty list counts as savable. Example: two beans
     * whose batches are all filled except one with quantity "" give false.
     */
    public boolean isSavable() {
        if (stockLotBeans == null) {
            return false;
        }
        for (StockLotBean bean : stockLotBeans) {
            if (bean.stockLotBatches == null) {
                return false;
            }
            for (StockLotBean.StockLotBatch stockLotBatch : bean.stockLotBatches) {
                if (TextUtils.isEmpty(stockLotBatch.quantity) || stockLotBatch.deliveryDate == -1L || !stockLotBatch.isEffective) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public void onClick(View v) {
        if (v == bulkEditButton) {
            // 批量编辑
            BulkEditDialog bulkEditDialog = buildBulkEditDialog();
            bulkEditDialog.show();
        } else if (v == saveButton) {
            // Clicks are ignored while any batch is incomplete, even if the button was left
            // enabled by an earlier check.
            if (isSavable()) {
                // save
                StockLotEvent stockLotEvent = new StockLotEvent(4);
                // Receivers get the very list this screen edited, not a copy.
                stockLotEvent.stockLotBeans = stockLotBeans;
                EventBus.f().q(stockLotEvent);
                finish();
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResources.layout.activity_stock_lot);
        setStatusBarTranslucent();
        // read intent
        Intent intent = getIntent();
        Serializable dataListExtra = intent.getSerializableExtra(EXTRA_DATA);
        this.preInventory = (PropertyMember) intent.getSerializableExtra(EXTRA_PRE_INVENTORY);
        // Both extras are required; otherwise the activity finishes before initView, leaving
        // recyclerView null, which is why onDestroy checks it.
        if (dataListExtra instanceof List && preInventory != null) {
            position = intent.getIntExtra(EXTRA_POS, 0);
            stockLotBeans = new ArrayList<>();
            // The list itself is new, but its StockLotBean objects are the deserialized ones from
            // the extra.
            stockLotBeans.addAll((List<StockLotBean>) dataListExtra);
        } else {
            finish();
            return;
        }
        // init view
        initView();
        // Registered only after initView because the callbacks use saveButton; onDestroy removes
        // them again.
        recyclerView.getViewTreeObserver().addOnGlobalFocusChangeListener(this.focusChangeListener);
        recyclerView.getViewTreeObserver().addOnWindowFocusChangeListener(this.windowFocusChangeListener);
        recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(this.globalLayoutListener);
    }

    @Override
    public void onDestroy() {
        if (recyclerView != null) {
            recyclerView.getViewTreeObserver().removeOnGlobalFocusChangeListener(focusChangeListener);
            recyclerView.getViewTreeObserver().removeOnWindowFocusChangeListener(windowFocusChangeListener);
            recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(globalLayoutListener);
        }
        super.onDestroy();
    }
}
