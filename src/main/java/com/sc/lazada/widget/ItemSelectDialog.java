/*
 * Bottom-anchored dialog that lists either vouchers or products in a RecyclerView and hands the
 * picked items to a listener on submit. The constructor first runs initViews, which sets the
 * layout, window size, submit handler, offset and presenter. It then picks an adapter by
 * SelectType and asks the presenter for the list. Presenter callbacks append results to that
 * adapter, so the adapter field must be set before any result arrives; failures leave the list as
 * it is.
 */
package com.sc.lazada.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.microsoft.clarity.oj.DisplayMetricsUtil;
import com.sc.lazada.adapter.BaseListAdapter;
import com.sc.lazada.adapter.ProductListAdapter;
import com.sc.lazada.adapter.VoucherListAdapter;
import com.sc.lazada.bean.ProductItem;
import com.sc.lazada.bean.VoucherResultBean;
import com.sc.lazada.presenter.ItemPresenter;
import com.sc.lazada.storebuilder.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ItemSelectDialog extends Dialog implements ItemPresenter.OnGetProductCallback, ItemPresenter.OnGetVoucherCallback {
    public RecyclerView recyclerView;

    public ItemPresenter presenter;

    public BaseListAdapter adapter;

    public View btnSubmit;

    public OnSubmitListener submitListener;

    public View searchLayout;

    public ItemSelectDialog(Context context, SelectType type) {
        super(context, R.style.BottomDialog);
        // Must run first, because it creates presenter and sets offset to 0, and both are read a
        // few lines below.
        initViews();
        if (type == SelectType.VOUCHER) {
            adapter = new VoucherListAdapter(getContext(), new ArrayList<>(), 0);
            // Vouchers are requested with an empty parameter map, and the search field is hidden.
            searchLayout.setVisibility(View.GONE);
            HashMap<String, String> params = new HashMap<>();
            presenter.requestVoucherList(params);
        } else {
            adapter = new ProductListAdapter(getContext(), new ArrayList<>(), 0);
            HashMap<String, String> params = new HashMap<>();
            // The first product page is requested with offset "0" and an empty keyword.
            params.put("offset", String.valueOf(offset));
            params.put("keyword", "");
            presenter.requestProductList(params);
        }
        recyclerView.setAdapter(adapter);
    }

    public int offset;

    public final void initViews() {
        setContentView(R.layout.dialog_item_select);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        // Integer math multiplies before dividing, so a 1920 px tall screen gives a 1280 px tall
        // window at full screen width.
        window.setLayout(DisplayMetricsUtil.getScreenWidth(), DisplayMetricsUtil.getScreenHeight() * 2 / 3);

        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        searchLayout = findViewById(R.id.layout_search);

        btnSubmit = findViewById(R.id.btn_submit);
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener, if set, gets the adapter's selected items; the dialog then closes
                // either way.
                if (submitListener != null) {
                    submitListener.onSubmit(adapter.getSelectedItems());
                }

                dismiss();
            }
        });

        offset = 0;
        presenter = new ItemPresenter();
        presenter.setOnGetProductCallback(this);
        presenter.setOnGetVoucherCallback(this);
    }

    @Override
    public void onGetProductSuccess(ProductItem result) {
        // Null results or null data lists are ignored; otherwise items are added after those
        // already shown.
        if (result != null && result.getData() != null) {
            adapter.addItems(result.getData());
        }
    }

    @Override
    public void onGetProductFail() {

    }

    @Override
    public void onGetVoucherSuccess(VoucherResultBean result) {
        if (result != null && result.result != null) {
            adapter.addItems(result.result);
        }
    }

    @Override
    public void onGetVoucherFail() {

    }

    /**
     * Only forwards position to the adapter's setSelectLimit.
     */
    public void removeItem(int position) {
        adapter.setSelectLimit(position);
    }

    public void setSubmitListener(OnSubmitListener submitListener) {
        this.submitListener = submitListener;
    }


    public interface OnSubmitListener {
        void onSubmit(List selectedItems);
    }

    public enum SelectType {
        VOUCHER,
        PRODUCT
    }
}
