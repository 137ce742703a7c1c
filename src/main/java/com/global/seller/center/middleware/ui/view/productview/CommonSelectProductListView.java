/*
 * A product picker with a toolbar row (select-all checkbox, title, action text) above a
 * pull-to-refresh list of product rows. The list data, selection and row type are held by
 * CommonSelectProductListAdapter. This view mostly passes setter calls down to the adapter and
 * relays its delete, select and count events up to its own listener fields. The relay lambdas are
 * installed once in initView and read those fields only when an event fires, so listeners can be
 * set in any order after construction. An unset listener drops the event. Pull-down and pull-up
 * events from the refresh view are relayed the same way.
 */
package com.global.seller.center.middleware.ui.view.productview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.global.seller.center.middleware.ui.view.productview.adapter.CommonSelectProductListAdapter;
import com.global.seller.center.middleware.ui.view.productview.dto.CommonSelectProductItemData;
import com.sc.lazada.R;
import com.taobao.qui.component.refresh.CoPullToRefreshView;

import java.util.List;

/**
 * 通用商品列表选择框
 */
public class CommonSelectProductListView extends LinearLayout implements CompoundButton.OnCheckedChangeListener {

    private RecyclerView selectListView; // 商品选中列表
    private TextView selectTitleTv;      // 选择行标题text
    private CheckBox selectAllBox;       // 全选box
    private TextView selectActionTv;     // 选择框右侧text
    private ViewGroup selectLineView;    // 选择框工具行
    private CoPullToRefreshView refreshView;

    /**
     * Created once in initView and never replaced, so every data and selection call goes through
     * this one adapter.
     */
    private CommonSelectProductListAdapter selectProductAdapter;
    private View.OnClickListener selectLineActionListener;
    private CoPullToRefreshView.OnRefreshListener refreshListener;
    private DeleteProductItemListener deleteProductItemListener;
    private SelectItemListener selectItemListener;
    private SelectNumListener selectNumListener;

    public CommonSelectProductListView(Context context) {
        this(context, null);
    }

    public CommonSelectProductListView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public CommonSelectProductListView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // With attachToRoot true, the inflated children sit directly under this LinearLayout,
        // which the findViewById calls in initView rely on.
        LayoutInflater.from(context).inflate(R.layout.common_select_product_listing_view, this, true);
        initView();
    }

    private void initView() {
       selectLineView = findViewById(R.id.select_product_select_line);
       selectAllBox = findViewById(R.id.select_product_select_all_box);
       // Registered before any data exists; a tap on the box or a call to setSelectAll both end up
       // in onCheckedChanged.
       selectAllBox.setOnCheckedChangeListener(this);
       selectTitleTv = findViewById(R.id.select_product_select_title);
       selectActionTv = findViewById(R.id.select_product_select_line_action);
       refreshView = findViewById(R.id.select_product_list_refresh_view);
       selectListView = findViewById(R.id.select_product_list_view);
       selectListView.setLayoutManager(new LinearLayoutManager(getContext()));

        // 设置选中item adapter
        selectProductAdapter = new CommonSelectProductListAdapter(getContext());
        // The adapter's delete request gets the outer listener's boolean answer, or false when no
        // listener is set.
        selectProductAdapter.setDeleteItemListener((position, data) -> {
            if (deleteProductItemListener != null) {
                return deleteProductItemListener.deleteItem(position, data);
            }
            return false;
        });
        // Passes single and bulk selection events through unchanged, only when selectItemListener
        // is set.
        selectProductAdapter.setSelectItemListener(new SelectItemListener() {
            @Override
            public void selectItem(int position, CommonSelectProductItemData data, boolean isSelect) {
                if (selectItemListener != null) {
                    selectItemListener.selectItem(position, data, isSelect);
                }
            }

            @Override
            public void selectAll(List<CommonSelectProductItemData> nowSelectDataList, boolean isSelect) {
                if (selectItemListener != null) {
                    selectItemListener.selectAll(nowSelectDataList, isSelect);
                }
            }
        });

        selectListView.setAdapter(selectProductAdapter);

        // Passes each selected-count update from the adapter on to selectNumListener when one is
        // set.
        selectProductAdapter.setSelectNumListener(prouductNum -> {
            if (selectNumListener != null) {
                selectNumListener.obtainSelectNum(prouductNum);
            }
        });

        // Wrapping the field here, rather than registering refreshListener directly, lets
        // setRefreshListener be called at any time without touching the refresh view again.
        refreshView.setOnRefreshListener(new CoPullToRefreshView.OnRefreshListener() {
            @Override
            public void onPullDown() {
                if (refreshListener != null) {
                    refreshListener.onPullDown();
                }
            }

            @Override
            public void onPullUp() {
                if (refreshListener != null) {
                    refreshListener.onPullUp();
                }
            }
        });

        // 选择行操作监听
        selectActionTv.setOnClickListener((v) -> {
            if (selectLineActionListener != null) {
                // The clicked text view itself is what the outer listener receives.
                selectLineActionListener.onClick(v);
            }
        });
    }

    public void setData(List<CommonSelectProductItemData> data, boolean isBatch) {
        // A null list is ignored, so the adapter keeps its current data; isBatch goes to the
        // adapter unchanged.
        if (data == null) {
            return;
        }
        selectProductAdapter.setData(data, isBatch);
    }

    public List<CommonSelectProductItemData> getData() {
        return selectProductAdapter.getListData();
    }

    public List<CommonSelectProductItemData> obtainSelectedItems() {
        return selectProductAdapter.getSelectedItems();
    }


    public void setListData(List<CommonSelectProductItemData> listData) {
        // Unlike setData, there is no null check; the list goes straight to the adapter.
        selectProductAdapter.setData(listData);
    }

    public void setListData(List<CommonSelectProductItemData> listData, boolean showSelectBox) {
        selectProductAdapter.setData(listData, showSelectBox);
    }

    public void setItemSelectBoxVisible(boolean visible) {
        selectProductAdapter.setSelectBoxVisible(visible);
    }

    public void setSelectAll(boolean isSelectAll) {
        // setChecked fires onCheckedChanged only when the box's state actually changes. In that
        // case the adapter's selectAll is reached twice, through the listener and the next line;
        // when the box already matched, it runs once.
        selectAllBox.setChecked(isSelectAll);
        selectProductAdapter.selectAll(isSelectAll);
    }

    public void setItemActionVisible(boolean visible) {
        selectProductAdapter.setActionVisible(visible);
    }

    public void setSelectLineActionText(String text) {
        // An empty or null text hides the action. A non-empty text sets the text and shows the
        // action.
        if (TextUtils.isEmpty(text)) {
            selectActionTv.setVisibility(GONE);
        } else {
            selectActionTv.setText(text);
            selectActionTv.setVisibility(VISIBLE);
        }
    }

    public void setDeleteProductItemListener(DeleteProductItemListener deleteProductItemListener) {
        this.deleteProductItemListener = deleteProductItemListener;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Fires both for user taps and for setChecked in code, passing the new checked state to
        // the adapter's selectAll.
        selectProductAdapter.selectAll(isChecked);
    }

    public void setSelectTitleText(String text) {
        selectTitleTv.setText(text);
    }


    public void setCustomItemView(Class<?> viewClass) {
        // The class is stored only in the adapter; this view keeps no copy.
        selectProductAdapter.setItemViewClass(viewClass);
    }


    public void removeAllSelectedItemData() {
        // The adapter does the removal; this view keeps no list of its own to update.
        selectProductAdapter.removeSelectedItems();
    }


    /**
     * 设置项目获取listener
     */
    public interface SelectItemListener {
        /**
         * 单个选项
         *
         * @param position     下标
         * @param data         数据
         * @param isAllSelect  是否选中
         */
        void selectItem(int position, CommonSelectProductItemData data, boolean isAllSelect);

        /**
         * 全选
         *
         * @param nowSelectDataList 当前已经选择的项目
         * @param isAllSelect       是否全选
         */
        void selectAll(List<CommonSelectProductItemData> nowSelectDataList, boolean isAllSelect);
    }

    /**
     * 删除监听
     */
    public interface DeleteProductItemListener {
        /**
         * 删除action监听
         *
         * @param position 删除项目下标
         * @param data     当前需要删除项目的数据
         */
        boolean deleteItem(int position, CommonSelectProductItemData data);
    }

    // 设置分页刷新
    public void setPullDownRefreshEnable(boolean isEnable) {
        // The header controls pull-down and the footer controls pull-up; the two are switched
        // separately.
        refreshView.setEnableHeader(isEnable);
    }

    public void setPullUpRefreshEnable(boolean isEnable) {
        refreshView.setEnableFooter(isEnable);
    }

    public void setRefreshListener(CoPullToRefreshView.OnRefreshListener refreshListener) {
        // Read only when a pull event fires, through the wrapper installed in initView; null makes
        // pulls do nothing.
        this.refreshListener = refreshListener;
    }

    public void setCompleteRefresh(String text) {
        // Ends the current refresh on the refresh view, passing the given text to it.
        refreshView.setRefreshComplete(text);
    }

    public void setSelectActionTvTextColor(int color) {
        selectActionTv.setTextColor(color);
    }

    /**
     * 选择行右侧行为点击监听
     *
     * @param listener listener
     */
    public void setSelectLineActionListener(View.OnClickListener listener) {
        // Replaces any earlier listener; the wrapper set on selectActionTv in initView calls it on
        // each tap.
        this.selectLineActionListener = listener;
    }

    public void setSelectListener(SelectNumListener listener) {
        // Replaces any earlier listener; count updates are dropped while it is null.
        this.selectNumListener = listener;
    }

    public void setSelectItemListener(SelectItemListener selectItemListener) {
        this.selectItemListener = selectItemListener;
    }

    /**
     * 设置选择框是否显示
     *
     * @param visible true表示显示 false不显示
     */
    public void setSelectedLineVisible(boolean visible) {
        // GONE rather than INVISIBLE, so the hidden row frees its space.
        selectLineView.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * 设置当前选择商品监听
     */
    public interface SelectNumListener {
        /**
         * 获取当前已经被选择的item数量
         *
         * @param productNum 当前已经选择商品数量
         */
        void obtainSelectNum(int productNum);
    }
}
