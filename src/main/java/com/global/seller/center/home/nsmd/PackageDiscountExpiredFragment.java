/*
 * Shows the expired package discounts in a pull-to-refresh list, using the same model request and
 * DTO as the current tab but reading its expire list. Loading is tied to tab visibility.
 * onCreateView loads only if the tab is already visible, and setUserVisibleHint reloads every time
 * the tab becomes visible once the model exists. Results arrive in obtainDiscount, which fills the
 * adapter or switches the exception panel to its error or no-data state; retry and pull-down
 * reload through the same refreshData path.
 */
package com.global.seller.center.home.nsmd;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.global.seller.center.home.R;
import com.global.seller.center.home.nsmd.adapter.PackageDiscountAdapter;
import com.global.seller.center.home.nsmd.dto.PackageDiscountDto;
import com.global.seller.center.home.nsmd.model.PackageDiscountModel;
import com.global.seller.center.middleware.ui.base.AbsBaseFragment;
import com.microsoft.clarity.gf.ToastHelper;
import com.taobao.qui.component.refresh.CoPullToRefreshView;

public class PackageDiscountExpiredFragment extends AbsBaseFragment implements PackageDiscountModel.DiscountListener {

    private RecyclerView packageDiscountListView;

    private PackageDiscountModel model;

    private View exceptionView;

    private View responseErrorView;

    private View noDataView;

    private View retry;

    private PackageDiscountAdapter adapter;

    private CoPullToRefreshView refreshView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_expired_package_discount, container, false);
        initView(view);
        // Creates the model here; loads now only if the tab is already visible.
        initData();
        if (getUserVisibleHint()) {
            refreshData();
        }
        return view;
    }

    private void initView(View view) {
        packageDiscountListView = view.findViewById(R.id.exired_package_discount_list);
        packageDiscountListView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new PackageDiscountAdapter();
        // Type 2 here versus type 1 in the current tab; this fragment sets no tip click listener
        // on the adapter.
        adapter.setType(2);
        packageDiscountListView.setAdapter(adapter);
        exceptionView = view.findViewById(R.id.package_discount_exception_view);
        responseErrorView = view.findViewById(com.global.seller.center.business.wallet.R.id.response_error_view);
        noDataView = view.findViewById(com.global.seller.center.business.wallet.R.id.no_data_view);
        retry = view.findViewById(com.global.seller.center.business.wallet.R.id.error_retry_view);
        retry.setOnClickListener(v -> refreshData());
        refreshView = view.findViewById(R.id.package_discount_list_refresh_view);
        refreshView.setOnRefreshListener(new CoPullToRefreshView.OnRefreshListener() {
            @Override
            public void onPullDown() {
                refreshData();
            }

            @Override
            public void onPullUp() {
            }
        });

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The model null check covers calls that arrive before onCreateView. Such a call only
        // records the hint, and onCreateView then loads because getUserVisibleHint returns true.
        if (isVisibleToUser && model != null) {
            refreshData();
        }
    }

    private void initData() {
        model = new PackageDiscountModel();
    }

    private void refreshData() {
        model.obtainDiscountList(this);
    }

    @Override
    public void obtainDiscount(boolean success, PackageDiscountDto result, String error) {
        // Stops the refresh indicator on every outcome before branching.
        refreshView.setRefreshComplete("");
        if (!success) {
            showExceptionView(true);
            ToastHelper.showToast(getContext(), error);
            return;
        }
        // Success with no expire list, or an empty one, shows the no-data state; a failure instead
        // shows the error state and toasts the message.
        if (result == null || result.expire == null || result.expire.isEmpty()) {
            showExceptionView(false);
        } else {
            adapter.setData(result.expire);
            exceptionView.setVisibility(View.GONE);
        }
    }

    private void showExceptionView(boolean isError) {
        exceptionView.setVisibility(View.VISIBLE);
        if (isError) {
            responseErrorView.setVisibility(View.VISIBLE);
            noDataView.setVisibility(View.GONE);
        } else {
            responseErrorView.setVisibility(View.GONE);
            noDataView.setVisibility(View.VISIBLE);
        }
    }
}
