/*
 * A product list widget that inflates its own layout: a select-all checkbox, a selected-count
 * label and a pull-to-refresh list backed by a SelectProductAdapter. Setters forward display
 * options and data to the adapter. The adapter's count, per-item selection and delete callbacks
 * are relayed to whichever host listeners are set at the time of the event, so those listeners may
 * be set or replaced at any point after construction. The select-all checkbox drives the adapter
 * through onCheckedChanged, and setSelectAllBoxOnly changes the box without that side effect.
 */
package com.global.seller.center.home.campaign.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.IntRange;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.global.seller.center.home.HomeResources;
import com.global.seller.center.home.campaign.adapter.SelectProductAdapter;
import com.global.seller.center.home.campaign.dto.ProductItemData;
import com.taobao.qui.component.refresh.CoPullToRefreshView;

import java.util.List;

/**
 * Registers itself as the select-all checkbox listener in initView, so each state change of that
 * box reaches onCheckedChanged.
 */
public class SelectProductView extends LinearLayout implements CompoundButton.OnCheckedChangeListener {
    private CheckBox selectAllBox;
    private TextView selectNumTv;
    private ViewGroup selectLineView;
    private CoPullToRefreshView refreshView;

    private SelectProductAdapter selectProductAdapter;

    private SelectNumListener selectNumListener;
    private SelectStateListener selectStateListener;

    /**
     * Passed to setType: only TYPE_SELECT leaves the select-all line as it is, and the two other
     * values hide it.
     */
    public static final int TYPE_SELECT = 1;
    public static final int TYPE_SHOW = 2;
    public static final int TYPE_DRAFT_EDIT = 3;

    private int viewType;

    private RecyclerView selectListView;

    private String sceneId;

    private DeleteProductItemListener deleteProductItemListener;
    private CoPullToRefreshView.OnRefreshListener refreshListener;

    private boolean cantSelectMore = false;

    public SelectProductView(Context context) {
        this(context, null);
    }

    public SelectProductView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SelectProductView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Inflating with this view as the parent attaches the layout's children here, which is
        // what lets the findViewById calls in initView find them; it has to come before initView.
        LayoutInflater.from(context).inflate(HomeResources.Layout2.layout_select_product_view, this);
        initView();
    }

    private void initView() {
        selectLineView = findViewById(HomeResources.Id.select_product_select_line);
        selectAllBox = findViewById(HomeResources.Id.select_product_select_all_bt);
        selectNumTv = findViewById(HomeResources.Id.select_product_select_num);

        refreshView = findViewById(HomeResources.Id.select_product_list_refresh_view);

        selectListView = findViewById(HomeResources.Id.select_product_list);
        selectListView.setLayoutManager(new LinearLayoutManager(getContext()));

        selectProductAdapter = new SelectProductAdapter();
        // The delete callback reads deleteProductItemListener when it fires rather than when it is
        // created, so a listener set after construction still receives deletions, and deletions
        // are dropped while it is null.
        selectProductAdapter.setDeleteItemListener(item -> {
            if(null != deleteProductItemListener) {
                deleteProductItemListener.deleteItem(item);
            }
        });
        selectListView.setAdapter(selectProductAdapter);
        // The label starts at zero because no data or selection exists until setData is called.
        selectNumTv.setText("0");

        selectAllBox.setOnCheckedChangeListener(this);

        // The label is updated before the host is notified, so the label already shows the new
        // count when obtainSelectNum runs.
        selectProductAdapter.setSelectNumListener((num) -> {
            selectNumTv.setText(num + "");
            if(null != selectNumListener) {
                selectNumListener.obtainSelectNum(num);
            }
        });

        selectProductAdapter.setSelectStateListener((isChecked, item) -> {
            if(null != selectStateListener) {
                selectStateListener.isSelected(isChecked, item);
            }
        });

        // Installed once; each pull event reads refreshListener when it arrives, so
        // setRefreshListener can be called at any time, and events are ignored while it is null.
        refreshView.setOnRefreshListener(new CoPullToRefreshView.OnRefreshListener() {
            @Override
            public void onPullDown() {
                if(null != refreshListener) {
                    refreshListener.onPullDown();
                }
            }

            @Override
            public void onPullUp() {
                if(null != refreshListener) {
                    refreshListener.onPullUp();
                }
            }
        });
    }

    /**
     * Reports the adapter's current count to the host on demand without touching the label.
     */
    public void obtainSelectNum() {
        if(null != selectNumListener) {
            selectNumListener.obtainSelectNum(selectProductAdapter.getSelectedCount());
        }
    }

    /**
     * The adapter is recounted after the bulk change and before getSelectedCount is read, so the
     * label shows the count after select-all or clear-all rather than a stale value.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        selectProductAdapter.setAllSelected(isChecked);
        selectProductAdapter.countSelected();
        selectNumTv.setText(selectProductAdapter.getSelectedCount() + "");
    }

    public void setCantSelectMore(boolean cantSelectMore) {
        this.cantSelectMore = cantSelectMore;
        selectProductAdapter.setSelectionMode(cantSelectMore);
    }

    public void setSceneId(String sceneId) {
        this.sceneId = sceneId;
        selectProductAdapter.setSceneId(sceneId);
    }

    /**
     * CompoundButton only notifies its listener when the checked state actually changes, so the
     * explicit adapter call covers the case where the box already had this state.
     */
    public void setSelectAll(boolean select) {
        selectAllBox.setChecked(select);
        selectProductAdapter.setAllSelected(select);
    }

    /**
     * A non-select type hides the select-all line, but TYPE_SELECT does not show it again; use
     * setSelectedLineVisible for that.
     */
    public void setType(@IntRange(from = TYPE_SELECT, to = TYPE_DRAFT_EDIT) int type) {
        this.viewType = type;
        selectProductAdapter.setType(type);

        if(viewType != TYPE_SELECT) {
            selectLineView.setVisibility(GONE);
        }
    }

    public List<ProductItemData> obtainSelectedItems() {
        return selectProductAdapter.getSelectedItems();
    }

    public void refreshSelectNum() {
        selectProductAdapter.countSelected();
    }

    public void setActionImgVisible(boolean visible) {
        selectProductAdapter.setActionImgVisible(visible);
    }

    public void setActionVisible(boolean visible) {
        selectProductAdapter.setActionVisible(visible);
    }

    public void setBizType(int bizType) {
        selectProductAdapter.setBizType(bizType);
    }

    public void setCompleteRefresh(String result) {
        refreshView.setRefreshComplete(result);
    }

    public void setData(List<ProductItemData> dataList, boolean append) {
        // A null list is ignored and the current items are kept; the append flag is passed to the
        // adapter unchanged.
        if(null == dataList) {
            return;
        }

        selectProductAdapter.setData(dataList, append);
    }

    public void setDeleteProductItemListener(DeleteProductItemListener deleteProductItemListener) {
        this.deleteProductItemListener = deleteProductItemListener;
    }

    public void setOriginal(String original) {
        selectProductAdapter.setOriginalPage(original);
    }

    public void setRefreshListener(CoPullToRefreshView.OnRefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    /**
     * Detaching the listener first means the box changes without onCheckedChanged running, so the
     * adapter's selection and the label keep their current values.
     */
    public void setSelectAllBoxOnly(boolean select) {
        selectAllBox.setOnCheckedChangeListener(null);
        selectAllBox.setChecked(select);
        selectAllBox.setOnCheckedChangeListener(this);
    }

    public void setSelectNumListener(SelectNumListener selectNumListener) {
        this.selectNumListener = selectNumListener;
    }

    public void setSelectStateListener(SelectStateListener selectStateListener) {
        this.selectStateListener = selectStateListener;
    }

    public void setSelectedLineVisible(boolean visible) {
        selectLineView.setVisibility(visible ? VISIBLE : GONE);
    }


    public interface SelectNumListener{
        void obtainSelectNum(int num);
    }

    public interface SelectStateListener {
        void isSelected(boolean isSelected, ProductItemData item);
    }

    public interface DeleteProductItemListener {
        void deleteItem(ProductItemData item);
    }
}
