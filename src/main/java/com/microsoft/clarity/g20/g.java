package com.microsoft.clarity.g20;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sc.lazada.bean.ComponentTreeBean;
import com.sc.lazada.bean.VoucherItem;
import com.sc.lazada.business.VoucherSelectedActivity;
import com.sc.lazada.component.BaseComponent;
import com.sc.lazada.storebuilder.R;

import java.util.List;

/**
 * The store builder's voucher module: the vouchers of moduleData.dialog.selectedVouchers (as the module save
 * sends them), edited in VoucherSelectedActivity.
 */
public class g extends BaseComponent<ComponentTreeBean.Module> {

    public View view;

    public g(Context context) {
        super(context);
    }

    @Override
    public View createView() {
        view = LayoutInflater.from(context).inflate(R.layout.layout_store_voucher, null);
        view.findViewById(R.id.btn_edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, VoucherSelectedActivity.class);
                intent.putExtra("widgetId", data.widgetId);
                ((Activity) context).startActivityForResult(intent, getType());
            }
        });
        bindData(data);
        return view;
    }

    @Override
    public void bindData(ComponentTreeBean.Module module) {
        List<VoucherItem> vouchers = module.moduleData == null || module.moduleData.dialog == null
                ? null : module.moduleData.dialog.selectedVouchers;
        ViewGroup container = view.findViewById(R.id.voucher_container);
        container.removeAllViews();
        for (int i = 0; vouchers != null && i < vouchers.size(); i++) {
            View voucherView = LayoutInflater.from(context).inflate(R.layout.item_build_voucher, container, false);
            ((TextView) voucherView.findViewById(R.id.tv_unit)).setText(vouchers.get(i).formatDiscountAmount);
            ((TextView) voucherView.findViewById(R.id.tv_hint)).setText(vouchers.get(i).voucherName);
            ((TextView) voucherView.findViewById(R.id.tv_status)).setText(vouchers.get(i).title);
            container.addView(voucherView);
        }
        view.findViewById(R.id.tv_no_content).setVisibility(container.getChildCount() > 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void handleResult(Intent intent) {
        if (data.moduleData == null) {
            data.moduleData = new ComponentTreeBean.ModuleData();
        }
        data.moduleData.dialog = new ComponentTreeBean.ModuleData();
        data.moduleData.dialog.selectedVouchers = (List<VoucherItem>) intent.getSerializableExtra("RESULT_DATA");
        bindData(data);
        super.handleResult(intent);
    }
}
