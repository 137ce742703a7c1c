package com.microsoft.clarity.g20;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.sc.lazada.bean.ComponentTreeBean;
import com.sc.lazada.bean.ItemBean;
import com.sc.lazada.business.ProductSelectedActivity;
import com.sc.lazada.component.BaseComponent;
import com.sc.lazada.storebuilder.R;
import com.sc.lazada.widget.ProductHighLightView;

import java.util.List;

/**
 * The store builder's product highlights module; its simple name is the "type" that ProductSelectedActivity is
 * opened with.
 */
public class c extends BaseComponent<ComponentTreeBean.Module> {

    public ProductHighLightView view;

    public c(Context context) {
        super(context);
    }

    @Override
    public View createView() {
        view = new ProductHighLightView(context);
        view.findViewById(R.id.btn_edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickProducts(c.this);
            }
        });
        bindData(data);
        return view;
    }

    @Override
    public void bindData(ComponentTreeBean.Module module) {
        List<ItemBean> products = module.moduleData == null ? null : module.moduleData.productsList;
        view.initData(products);
        view.setStatus(products == null || products.isEmpty() ? ProductHighLightView.STATUS.SHOW_NO_CONTENT_MODE : ProductHighLightView.STATUS.SHOW_MODE);
    }

    @Override
    public void handleResult(Intent intent) {
        if (data.moduleData == null) {
            data.moduleData = new ComponentTreeBean.ModuleData();
        }
        data.moduleData.productsList = (List<ItemBean>) intent.getSerializableExtra("RESULT_DATA");
        bindData(data);
        super.handleResult(intent);
    }

    /** Opens the product picker for a product module: its simple name is the picker's type, its type the request code. */
    static void pickProducts(BaseComponent<ComponentTreeBean.Module> module) {
        Intent intent = new Intent(module.context, ProductSelectedActivity.class);
        intent.putExtra("type", module.getClass().getSimpleName());
        intent.putExtra("widgetId", module.data.widgetId);
        ((Activity) module.context).startActivityForResult(intent, module.getType());
    }
}
