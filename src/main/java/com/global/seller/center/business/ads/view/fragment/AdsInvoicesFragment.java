/*
 * Shows a paged list of ad invoices that can be filtered by a paid, unpaid or overdue tab, with
 * pull-down refresh, pull-up loading of more pages and opening of invoice documents. The fragment
 * keeps the page number and filter, and loadData passes them to the presenter. The presenter
 * answers through the IInvoiceView callbacks: getInvoiceList or getInvoiceError for list loads,
 * and getInvoiceDetailDownload or its error callback for documents. initView runs before initData
 * so that the adapter and views exist before the first load can call back. Item clicks ask the
 * presenter for a document by link, and the first result is opened with ACTION_VIEW.
 */
package com.global.seller.center.business.ads.view.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.global.seller.center.business.ads.data.model.AdsInvoiceAndCsvDetailInfo;
import com.global.seller.center.business.ads.data.model.AdsInvoiceListInfo;
import com.global.seller.center.business.ads.data.model.InvoicesItemInfo;
import com.global.seller.center.business.ads.data.model.PageInfo;
import com.global.seller.center.business.ads.databinding.AdsFragmentInvoicesBinding;
import com.global.seller.center.business.ads.presenter.AdsInvoicesPresenter;
import com.global.seller.center.business.ads.view.adapter.AdsInvoicesAdapter;
import com.global.seller.center.globalui.tabs.SmallTabView;
import com.global.seller.center.middleware.ui.base.ViewBindingFragment;
import com.sc.lazada.R;
import com.microsoft.clarity.gf.ToastHelper;
import com.taobao.qui.component.refresh.CoPullToRefreshView;

import java.util.ArrayList;
import java.util.List;

/**
 * Invoice/Credit Note Page
 */
public class AdsInvoicesFragment extends ViewBindingFragment<AdsFragmentInvoicesBinding> implements AdsInvoicesPresenter.IInvoiceView,
        CoPullToRefreshView.OnRefreshListener, SmallTabView.ItemClickListener, AdsInvoicesAdapter.InvoiceItemClickListener {
    public AdsInvoicesAdapter adapter;
    public AdsInvoicesPresenter presenter;
    /**
     * Page numbers start at 1; loadData moves this number before a request, and a successful
     * response overwrites it with the server's page.
     */
    public int currentPage = 1;
    /**
     * Null until a tab is first clicked, and set to the empty string after a tab is deselected;
     * either value is passed to the presenter as the status filter.
     */
    public String statusValue;
    public String keyword;

    /**
     * 创建实例
     */
    public static AdsInvoicesFragment newInstance() {
        Bundle args = new Bundle();

        AdsInvoicesFragment fragment = new AdsInvoicesFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public AdsFragmentInvoicesBinding onCreateViewBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return AdsFragmentInvoicesBinding.inflate(inflater, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getContext();
        setLightStatusBar(true);

        initView();
        initData();
    }

    public final void initView() {
        viewBinding.invoicesList.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new AdsInvoicesAdapter();
        adapter.setClickListener(this);
        viewBinding.invoicesList.setAdapter(adapter);

        // 初始化小标签数据
        List<SmallTabView.SmallTabDto> list = new ArrayList<>();
        SmallTabView.SmallTabDto paidSmallTabDto = new SmallTabView.SmallTabDto();
        paidSmallTabDto.name = getString(R.string.ads_search_ads_invoice_subtab_paid);
        paidSmallTabDto.value = "0";//0已支付
        SmallTabView.SmallTabDto unpaidSmallTabDto = new SmallTabView.SmallTabDto();
        unpaidSmallTabDto.name = getString(R.string.ads_search_ads_invoice_subtab_unpaid);
        unpaidSmallTabDto.value = "1";//1未支付
        SmallTabView.SmallTabDto overdueSmallTabDto = new SmallTabView.SmallTabDto();
        overdueSmallTabDto.name = getString(R.string.ads_search_ads_invoice_subtab_overdue);
        overdueSmallTabDto.value = "2";//2逾期账单
        // The order in which tabs are added is their display order: paid, unpaid, overdue.
        list.add(paidSmallTabDto);
        list.add(unpaidSmallTabDto);
        list.add(overdueSmallTabDto);

        // Allows a selected tab to be tapped again and cleared, which is why onClickItem handles a
        // tab that arrives unselected.
        viewBinding.smallTab.setCouldCancelSelectStatus(true);
        viewBinding.smallTab.setTabData(list);
        viewBinding.smallTab.setClickItemListener(this);
        viewBinding.refreshView.setOnRefreshListener(this);
        viewBinding.emptyView.setBackgroundColor(Color.WHITE);
        viewBinding.errorView.setBackgroundColor(Color.WHITE);

    }

    public final void initData() {
        // The presenter is created here, after initView, because its callbacks write into the
        // adapter and views that initView sets up.
        presenter = new AdsInvoicesPresenter(this);
        loadData(false);
    }

    /**
     * A refresh resets to page 1, and loading more moves one page ahead; for example, on page 3 a
     * pull-up requests page 4 and a pull-down requests page 1.
     */
    public void loadData(boolean isLoadMore) {
        if (isLoadMore) {
            currentPage = currentPage + 1;
        } else {
            currentPage = 1;
        }
        presenter.loadInvoiceList(currentPage, keyword, statusValue, isLoadMore);
    }

    @Override
    public void getInvoiceList(AdsInvoiceListInfo resultInfo, boolean isLoadMore) {
        // The refresh indicator is stopped first, whatever the result holds.
        viewBinding.refreshView.setRefreshComplete("");
        PageInfo pageInfo = resultInfo.pageInfo;
        if (pageInfo != null) {
            // The server's page number wins over the local guess, so later load-more requests
            // continue from what was actually returned.
            currentPage = pageInfo.current;
        }
        if(!isLoadMore) {
            // A fresh load replaces all items, and an empty result switches to the empty view with
            // its hint text.
            adapter.setItems(resultInfo.dataSource);
            if(resultInfo.dataSource.isEmpty()) {
                showStatus(true, false, getString(R.string.advisor_product_list_empty));
            } else {
                showStatus(false, false,"");
            }
        } else {
            List<InvoicesItemInfo> itemList = adapter.getItems();
            if(itemList == null) {
                itemList = new ArrayList<>();
            }
            // New rows are appended to the adapter's list in place, and only the added range is
            // notified; for example, 20 existing rows plus 10 new ones notify positions 20 to 29.
            int beforeAddCount = itemList.size();
            itemList.addAll(resultInfo.dataSource);
            adapter.notifyItemRangeInserted(beforeAddCount, resultInfo.dataSource.size());
        }
    }

    @Override
    public void getInvoiceError(String errorMessage, boolean isLoadMore) {
        viewBinding.refreshView.setRefreshComplete("");
        // Undoes the increment made by loadData for a failed load-more, so the next pull-up asks
        // for the same page again; for example, a failed page 4 sets this back to 3, and it never
        // drops below 1.
        if (isLoadMore && currentPage > 1) {
            currentPage = currentPage - 1;
        }
        // The empty string leaves the error view's existing hint text unchanged, since showStatus
        // replaces text only when it is non-empty.
        showStatus(true, true,"");
    }

    @Override
    public void getInvoiceDetailDownload(List<AdsInvoiceAndCsvDetailInfo> resultList) {
        // Only the first entry's href is used; a null or empty result does nothing.
        if(resultList != null && !resultList.isEmpty()) {
            AdsInvoiceAndCsvDetailInfo resultInfo = resultList.get(0);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(resultInfo.href));
            startActivity(intent);
        }
    }

    @Override
    public void getInvoiceDetailDownloadError(String errorMessage) {
        ToastHelper.showToast(getContext(), errorMessage);
    }

    /**
     * With isShow false both status views are hidden; otherwise exactly one of them is shown,
     * chosen by isError. A non-empty hint replaces the text of the shown view's
     * status_hint_content, and an empty hint keeps whatever text is already there.
     */
    public final void showStatus(boolean isShow, boolean isError, String hintErrorMessage) {
        if(!isShow) {
            viewBinding.emptyView.setVisibility(View.GONE);
            viewBinding.errorView.setVisibility(View.GONE);
            return;
        }
        if(isError) {
            viewBinding.errorView.setVisibility(View.VISIBLE);
            viewBinding.emptyView.setVisibility(View.GONE);
            if(!TextUtils.isEmpty(hintErrorMessage)) {
                TextView content = viewBinding.errorView.findViewById(R.id.status_hint_content);
                content.setText(hintErrorMessage);
            }
        } else {
            viewBinding.errorView.setVisibility(View.GONE);
            viewBinding.emptyView.setVisibility(View.VISIBLE);
            if(!TextUtils.isEmpty(hintErrorMessage)) {
                TextView content = viewBinding.emptyView.findViewById(R.id.status_hint_content);
                content.setText(hintErrorMessage);
            }
        }
    }

    //////////////////////tab click
    @Override
    public void onClickItem(SmallTabView.SmallTabDto tabDto, int position) {
        // A selected tab filters by its value (0, 1 or 2), and a deselected tab clears the filter
        // to the empty string.
        if(tabDto.select) {
            statusValue = tabDto.value;
        } else {
            statusValue = "";
        }
        // Any filter change reloads from page 1 and replaces the list.
        loadData(false);
    }

    /**
     * 页面名称
     */
    @Override
    public String getUTPageName() {
        return "Page_Ads_Invoices";
    }

    /////////////////下拉刷新
    @Override
    public void onPullDown() {
        // A pull-down refresh reloads from page 1.
        loadData(false);
    }

    @Override
    public void onPullUp() {
        // A pull-up loads the next page and appends it to the list.
        loadData(true);
    }

    ///////////////////invoice item click
    @Override
    public void clickInvoice(InvoicesItemInfo invoiceItem) {
        if(invoiceItem == null) {
            return;
        }
        // Invoice and credit-note clicks both request the item's pdfLink, while clickDetail
        // requests its detailLink; the presenter's result arrives in getInvoiceDetailDownload.
        presenter.downloadInvoiceDetail(invoiceItem.pdfLink);
    }

    @Override
    public void clickCreditNote(InvoicesItemInfo invoiceItem) {
        if(invoiceItem == null) {
            return;
        }
        presenter.downloadInvoiceDetail(invoiceItem.pdfLink);
    }

    @Override
    public void clickDetail(InvoicesItemInfo invoiceItem) {
        if(invoiceItem == null) {
            return;
        }
        presenter.downloadInvoiceDetail(invoiceItem.detailLink);
    }
}
