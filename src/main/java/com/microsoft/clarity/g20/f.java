package com.microsoft.clarity.g20;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.sc.lazada.bean.ComponentTreeBean;
import com.sc.lazada.bean.ItemBean;
import com.sc.lazada.component.BaseComponent;
import com.sc.lazada.storebuilder.R;
import com.sc.lazada.widget.BaseView;
import com.sc.lazada.widget.ThreeColumnProductsView;

import java.util.List;

/**
 * The store builder's three column products module; its simple name is the "type" that ProductSelectedActivity is
 * opened with.
 */
public class f extends BaseComponent<ComponentTreeBean.Module> {

    public ThreeColumnProductsView view;

    public f(Context context) {
        super(context);
    }

    @Override
    public View createView() {
        view = new ThreeColumnProductsView(context);
        view.findViewById(R.id.btn_edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                c.pickProducts(f.this);
            }
        });
        bindData(data);
        return view;
    }

    @Override
    public void bindData(ComponentTreeBean.Module module) {
        List<ItemBean> products = module.moduleData == null || module.moduleData.productFilter == null
                ? null : module.moduleData.productFilter.productsList;
        view.initData(products);
        view.setStatus(products == null || products.isEmpty() ? BaseView.STATUS.SHOW_NO_CONTENT_MODE : BaseView.STATUS.SHOW_MODE);
    }

    @Override
    public void handleResult(Intent intent) {
        if (data.moduleData == null) {
            data.moduleData = new ComponentTreeBean.ModuleData();
        }
        data.moduleData.productFilter = new ComponentTreeBean.ModuleData();
        data.moduleData.productFilter.productsList = (List<ItemBean>) intent.getSerializableExtra("RESULT_DATA");
        bindData(data);
        super.handleResult(intent);
    }
}
