package com.microsoft.clarity.g20;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import com.sc.lazada.bean.ComponentTreeBean;
import com.sc.lazada.business.ProductSelectedActivity;
import com.sc.lazada.component.BaseComponent;
import com.sc.lazada.storebuilder.R;

/**
 * The store builder's just for you module; its simple name is the "type" that ProductSelectedActivity is
 * opened with.
 */
public class b extends BaseComponent<ComponentTreeBean.Module> {

    public b(Context context) {
        super(context);
    }

    @Override
    public View createView() {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_just_for_you, null);
        view.findViewById(R.id.btn_edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ProductSelectedActivity.class);
                intent.putExtra("type", b.class.getSimpleName());
                intent.putExtra("widgetId", data.widgetId);
                ((Activity) context).startActivityForResult(intent, getType());
            }
        });
        return view;
    }
}
