/*
 * Compound view that combines a search field, a pull-up-to-load product list and an error page,
 * driven by a BottomItemViewPresenter. Construction inflates the layout, then creates the lists,
 * the adapter and the listeners in that order, and immediately requests the first page with an
 * empty keyword. Each text change starts a new search, and each pull-up asks for the next page
 * with the current text. Taps toggle items in a selection list capped at DefaultAddCount. The
 * owner learns of taps, data loads and errors through OnProductItemOperation.
 */
package com.global.seller.center.business.feed.newitems.views;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.global.seller.center.business.feed.newitems.adapters.ProductItemsAdapter;
import com.global.seller.center.business.feed.newitems.beans.ItemBean;
import com.global.seller.center.business.feed.newitems.presenters.BottomItemView;
import com.global.seller.center.business.feed.newitems.presenters.BottomItemViewPresenter;
import com.microsoft.clarity.cj.EnvironmentHelper;
import com.sc.lazada.R;
import com.taobao.qui.component.refresh.CoPullToRefreshView;

import java.util.ArrayList;
import java.util.List;

public class BottomItemSelectedView extends LinearLayout implements View.OnTouchListener, BottomItemView.IBottomItemView {
    private Context mContext;

    private LinearLayout mBtnItemClose;

    private EditText mEditText;

    private LinearLayout mErrorPage;

    /**
     * Owner callback. While it is null, tapping rows changes no selection, because the toggle runs
     * only inside the non-null check.
     */
    private OnProductItemOperation onItemSelected;

    public void setOnItemSelected(OnProductItemOperation onItemSelected) {
        this.onItemSelected = onItemSelected;
    }

    /**
     * Upper bound on selections. Once it is reached, taps on unselected items are silently
     * ignored, while taps on selected items still remove them.
     */
    public static int DefaultAddCount = 50;

    public interface OnProductItemOperation {
        void onClose();

        void onItemSelected(ItemBean itemBean);

        void onTouchMove(float yRaw);

        void onDataGet();
        void onDataError();
    }

    public BottomItemSelectedView(Context context) {
        super(context);
        initWholeView(context);
    }

    public BottomItemSelectedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initWholeView(context);

    }

    public BottomItemSelectedView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initWholeView(context);
    }


    private List<ItemBean> mItemBeanList;
    private List<ItemBean> mSelectedBeans;
    private RecyclerView mRecyclerView;

    private BottomItemView.IBottomItemViewPresenter mPresenter;

    private ProductItemsAdapter bottomAdapter;


    private CoPullToRefreshView mCoPullToRefreshView;

    private void initView() {
        mCoPullToRefreshView = findViewById(R.id.news_pull);
        mRecyclerView = findViewById(R.id.recycleview);
        mEditText = (EditText) findViewById(R.id.et_item_search);
        mBtnItemClose = findViewById(R.id.btn_item_close);
        mErrorPage = findViewById(R.id.error_page);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);

        // The adapter shares mItemBeanList by reference, so initData must run before this; the
        // list is later filled in place.
        bottomAdapter = new ProductItemsAdapter(mItemBeanList, mContext, false);
        mRecyclerView.setAdapter(bottomAdapter);
    }

    private void initData() {
        mItemBeanList = new ArrayList<>();
        mSelectedBeans = new ArrayList<>();
    }

    private void initListener() {

        // The header pull is turned off, so paging happens only by pulling up at the footer.
        mCoPullToRefreshView.setEnableHeader(false);
        mCoPullToRefreshView.setEnableFooter(true);

        bottomAdapter.setItemClickListener(new ProductItemsAdapter.OnItemClicked() {
            @Override
            public void onItemSelected(ItemBean itemBean) {
                if (itemBean == null) return;
                // Items whose feed status is "1" are refused with a toast and never enter the
                // selection.
                if ("1".equals(itemBean.getFeedStatus())) {
                    com.microsoft.clarity.rl.TipHelper.showLongToast(EnvironmentHelper.getContext(), getContext().getString(R.string.lazada_feed_already_posted));
                    return;
                }
                if (BottomItemSelectedView.this.onItemSelected!=null) {
                    // Toggle rule: with 50 items selected, tapping a new item returns early
                    // without notifying the owner, while tapping a selected item removes it and
                    // notifies.
                    if (!mSelectedBeans.contains(itemBean)){
                        if (mSelectedBeans.size()>=DefaultAddCount) return;
                        mSelectedBeans.add(itemBean);
                    }else {
                        mSelectedBeans.remove(itemBean);
                    }
                    // The adapter gets the same list instance, and then every row is redrawn,
                    // because setSelectedItems does not notify.
                    bottomAdapter.setSelectedItems(mSelectedBeans);
                    bottomAdapter.notifyDataSetChanged();
                    BottomItemSelectedView.this.onItemSelected.onItemSelected(itemBean);
                }
            }
        });

        mCoPullToRefreshView.setOnRefreshListener(new CoPullToRefreshView.OnRefreshListener() {
            @Override
            public void onPullDown() {
            }

            @Override
            public void onPullUp() {
                if (mPresenter != null) {
                    // Load-more uses the current text, so the next page matches the active search
                    // and the presenter's stored cursor.
                    mPresenter.remoteGetProductsList(mEditText.getText().toString(), true);
                }
            }
        });

        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String word = editable.toString();
                if (mPresenter != null) {
                    mPresenter.remoteGetProductsList(word, false);
                }
            }
        });
    }

    /**
     * Inflation must come first, because initView looks up children of the inflated layout.
     * initListener needs the adapter and views created by initView.
     */
    private void initWholeView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.bottom_item_selected_layout, this);
        this.mContext = context;
        initData();
        initView();
        initListener();
        mPresenter = new BottomItemViewPresenter(mContext);
        mPresenter.setBottomItemView(this);
        mPresenter.remoteGetProductsList("", false);
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (view.getId() == R.id.btn_item_close) {
            event.getAction();

        }
        return false;
    }


    /**
     * Copies the entries into the existing list instead of replacing it, so the adapter's
     * reference stays valid. Null input leaves the selection unchanged.
     */
    public void setInitSelectedData(List<ItemBean> selectedData) {
        if (selectedData != null) {
            mSelectedBeans.clear();
            mSelectedBeans.addAll(selectedData);
            if (bottomAdapter!=null) {
                bottomAdapter.setSelectedItems(mSelectedBeans);
                bottomAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void refreshRecylerView(List<ItemBean> list, boolean loadMore) {
        ((Activity) mContext).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mErrorPage.setVisibility(View.GONE);
                mCoPullToRefreshView.setVisibility(View.VISIBLE);
                mCoPullToRefreshView.setFooterRefreshComplete("");
                // A first page clears the old rows and tells the owner that data arrived, before
                // checking whether the new list is empty.
                if (!loadMore) {
                    mItemBeanList.clear();
                    if (onItemSelected != null) onItemSelected.onDataGet();
                }
                // An empty load-more page only shows a toast, and the existing rows stay.
                if ((list == null || list.size() == 0) && loadMore) {
                    com.microsoft.clarity.rl.TipHelper.showToast(getContext(), R.string.lazada_no_more_data);
                    return;
                }
                mItemBeanList.addAll(list);
                // setItems receives the same list that was just updated and redraws all rows.
                bottomAdapter.setItems(mItemBeanList);
            }
        });
    }

    @Override
    public void showErrorPage() {
        // Posted through the error page so that the visibility changes run on the UI thread.
        mErrorPage.post(new Runnable() {
            @Override
            public void run() {
                mErrorPage.setVisibility(View.VISIBLE);
                mCoPullToRefreshView.setVisibility(View.GONE);
                if(onItemSelected != null){
                    onItemSelected.onDataError();
                }
            }
        });
    }
}
