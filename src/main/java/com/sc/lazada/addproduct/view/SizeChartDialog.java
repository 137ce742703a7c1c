/*
 * Shows a size chart in a centred dialog about 90% of the screen wide. The static show helper
 * creates the dialog, stores the JSON through setData2 and shows it. onCreate then inflates the
 * preview layout, wires the close icon and hands the stored JSON to SizeChartView, so data must be
 * set before the dialog is first shown. A tap outside or on the close icon dismisses it.
 */
package com.sc.lazada.addproduct.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSONObject;
import com.oblaren.sellercenter.R;
import com.global.seller.center.middleware.kit.utils.ScreenUtil;

/**
 * Dialog that previews a size chart
 */
public class SizeChartDialog extends Dialog{
    /**
     * Held until onCreate passes it to the chart view; null if setData2 was never called.
     */
    JSONObject data;


    public SizeChartDialog(@NonNull Context context) {
        super(context, R.style.LazLoadingDialog);
    }

    public static void show(Context context, JSONObject data) {
        // A null context, null data or empty JSON object means no dialog is created.
        if (context != null && data != null && !data.isEmpty()) {
            SizeChartDialog dialog = new SizeChartDialog(context);
            dialog.setData2(data);
            dialog.show();
        }
    }

    /**
     * Sets the size chart data
     *
     * @param data size chart data
     */
    public void setData2(JSONObject data) {
        this.data = data;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout
                .dialog_size_chart_preview);

        findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        SizeChartView sizeChartView = findViewById(R.id.size_chart_view);
        sizeChartView.setData(data);
    }

    /**
     * Window sizing is done after the content is set, so the window already exists. The width is
     * truncated, e.g. a 1080px screen gives 972px.
     */
    @Override
    public void setContentView(int resId) {
        super.setContentView(resId);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams layoutParam = window.getAttributes();
        // 90% of the screen width
        int width = (int) ((ScreenUtil.getScreenWidth()) * 0.9);
        layoutParam.width = width;
        window.setAttributes(layoutParam);
        setCanceledOnTouchOutside(true);
    }
}
