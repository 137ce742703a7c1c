/*
 * Shows one tab of a paged statement list, the tab taken from the "tab" argument, with "paid"
 * choosing the tip text and the flag sent along with header data. Pages are fetched through
 * RevampWalletUtils.requestStatement using pageIndex, which advances after each page that has
 * rows; the adapter's loadMore asks for the next page. The first page's data is also pushed to the
 * host activity as header data. Failures and empty results switch to the error or no-data view
 * only when the list has no rows; otherwise the adapter is marked as having no more data.
 */
package com.global.seller.center.business.wallet.finance;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.global.seller.center.business.wallet.WalletResources;
import com.global.seller.center.business.wallet.finance.adapter.RevampOblarenNewFinanceAdapter;
import com.global.seller.center.business.wallet.finance.utils.DefaultAbsMtopListenerImpl;
import com.global.seller.center.business.wallet.finance.utils.RevampStatementBean;
import com.global.seller.center.business.wallet.finance.utils.RevampWalletUtils;
import com.global.seller.center.business.wallet.finance.utils.WalletMtopCallback;
import com.global.seller.center.middleware.ui.base.AbsBaseFragment;

public class RevampOblarenNewFinanceFragment extends AbsBaseFragment {

    /**
     * Value of the "tab" argument, passed unchanged to every request; stays null when no arguments
     * are set.
     */
    private String mTabType;

    private RecyclerView mRecyclerView;

    private RevampOblarenNewFinanceAdapter mAdapter;

    private TextView mTipView;

    private RelativeLayout mEmptyView;

    /**
     * One-based page number sent with each request; it advances only after a page with rows, so a
     * failed or empty page is asked for again next time.
     */
    private int pageIndex = 1;

    /**
     * Set once in onCreateView from the tab.
     */
    private boolean isPaid;

    //start-空页面
    private LinearLayout responseErrorView, noDataView;
    /**
     * Retry button in the error view; it reruns the load through updateData, which also shows the
     * loading indicator.
     */
    private Button retry;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(WalletResources.LayoutRes2.revamp_fragment_oblaren_finance, container, false);
        Bundle bundle = getArguments();
        if (bundle != null) {
            mTabType = bundle.getString("tab");
        }
        mEmptyView = view.findViewById(WalletResources.IdRes2.fragment_oblaren_finance_empty);
        responseErrorView = view.findViewById(WalletResources.IdRes2.response_error_view);
        noDataView = view.findViewById(WalletResources.IdRes2.no_data_view);
        retry = view.findViewById(WalletResources.IdRes2.error_retry_view);
        mRecyclerView = view.findViewById(WalletResources.IdRes2.fragment_oblaren_finance_list);
        mTipView = view.findViewById(WalletResources.IdRes2.fragment_oblaren_finance_tip);
        // Only the exact string "paid" counts, so a null or other tab gives the not-paid tip.
        isPaid = "paid".equals(mTabType);
        mTipView.setText(getResources().getString(isPaid ? WalletResources.StringRes2.oblaren_wallet_statement_paid_tip : WalletResources.StringRes2.oblaren_wallet_statement_not_paid_tip));
        // recycler view set
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mAdapter = new RevampOblarenNewFinanceAdapter(getContext());
        mAdapter.setOnItemClickListener(new RevampOblarenNewFinanceAdapter.OnRecyclerViewItemClickListener<RevampStatementBean.StatementItemBean>() {
            @Override
            public void onItemClick(View view, RevampStatementBean.StatementItemBean bean) {
                // Rows flagged as bottom view open no detail page.
                if (!bean.isBottomView()) {
                    RevampOblarenNewFinanceDetailActivity.newInstance(view.getContext(), bean);
                }
            }

            @Override
            public void backTop() {
                mRecyclerView.smoothScrollToPosition(0);
            }

            @Override
            public void loadMore() {
                // Requests the page at the current pageIndex without showing the loading
                // indicator.
                refreshData();
            }
        });
        retry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateData();
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        showLazLoading();
        updateData();
    }

    private void updateData() {
        showLazLoading();
        refreshData();
    }

    private void refreshData() {
        // The page number is turned into a string when the request is sent, so a later change to
        // pageIndex does not affect this call.
        RevampWalletUtils.requestStatement(mTabType, new DefaultAbsMtopListenerImpl<RevampStatementBean>(
                new WalletMtopCallback<RevampStatementBean>() {
                    @Override
                    public void onSuccess(String action, String version, RevampStatementBean data) {
                        hideLazLoading();
                        // Header data is pushed only while pageIndex is 1, i.e. until the first
                        // page with rows has been handled.
                        if (data != null && pageIndex == 1) {
                            refreshHeaderData(data, isPaid);
                        }
                        if (data != null && data.getItemList() != null && data.getItemList().size() > 0) {
                            mEmptyView.setVisibility(View.GONE);
                            mRecyclerView.setVisibility(View.VISIBLE);
                            mTipView.setVisibility(View.VISIBLE);
                            // With a summary, its two labels are passed to the adapter along with
                            // the rows; otherwise only the rows.
                            if (data.getSummary() != null) {
                                String title = data.getSummary().getChildNumberLabel();
                                String desc = data.getSummary().getChildAmountLabel();
                                mAdapter.update(data.getItemList(), title, desc);
                            } else {
                                mAdapter.update(data.getItemList());
                            }

                            pageIndex++;
                        } else {
                            // With no rows shown, an empty result runs onFailure, which hides list
                            // and tip and shows the error view, and then showEmptyView(false)
                            // swaps that for the no-data view.
                            boolean hasData = mAdapter != null && mAdapter.getItemCount() > 0;
                            if (!hasData) {
                                onFailure(action, version);
                                showEmptyView(false);
                            }
                            // With rows already shown, a non-null empty page marks the end of the
                            // list; a null reply changes nothing.
                            if (hasData && data != null && (data.getItemList() == null || data.getItemList().size() == 0)) {
                                mAdapter.setNoMoreData(true);
                            }
                        }
                    }

                    @Override
                    public void onFailure(String action, String failInfo) {
                        hideLazLoading();
                        // Rows already shown stay in place after a failure; only an empty list
                        // switches to the error view.
                        boolean hasData = mAdapter != null && mAdapter.getItemCount() > 0;
                        if (!hasData) {
                            showEmptyView(true);
                            mRecyclerView.setVisibility(View.GONE);
                            mTipView.setVisibility(View.GONE);
                        }
                    }
                }), String.valueOf(pageIndex));
    }

    private void refreshHeaderData(RevampStatementBean revampStatementBean, boolean isPaid) {
        // Header data is dropped unless the host is RevampOblarenNewFinanceActivity; a detached
        // fragment fails the instanceof check as well.
        if (getActivity() != null && getActivity() instanceof RevampOblarenNewFinanceActivity) {
            ((RevampOblarenNewFinanceActivity) getActivity()).refreshHeaderData(revampStatementBean, isPaid);
        }
    }

    /**
     * Makes the container visible and shows just one of its two children; only a later page with
     * rows hides it again.
     */
    private void showEmptyView(boolean showErrorView) {
        mEmptyView.setVisibility(View.VISIBLE);
        if (showErrorView) {
            responseErrorView.setVisibility(View.VISIBLE);
            noDataView.setVisibility(View.GONE);
        } else {
            responseErrorView.setVisibility(View.GONE);
            noDataView.setVisibility(View.VISIBLE);
        }
    }
}
