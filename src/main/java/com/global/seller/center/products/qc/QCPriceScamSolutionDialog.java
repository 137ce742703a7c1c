package com.global.seller.center.products.qc;

import android.app.Dialog;
import android.content.Context;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.global.seller.center.middleware.kit.utils.ScreenUtil;
import com.global.seller.center.products.qc.bean.ProductBean;
import com.oblaren.sellercenter.R;

/** A price-scam product's SKUs, the cheapest marked, and its solutions: edit, deactivate, delete. */
public class QCPriceScamSolutionDialog extends Dialog {

    public interface Callback {
        void edit();

        void deactivate();

        void delete();
    }

    public final QCPriceScamSolutionAdapter adapter = new QCPriceScamSolutionAdapter();
    public Callback callback;

    public QCPriceScamSolutionDialog(Context context) {
        super(context);
        setTitle(R.string.global_products_qc_solution);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        int padding = ScreenUtil.dp2px(12);
        content.setPadding(padding, padding, padding, padding);
        RecyclerView skus = new RecyclerView(context);
        skus.setLayoutManager(new LinearLayoutManager(context));
        skus.setAdapter(adapter);
        content.addView(skus);
        QCSolutionDialog.addText(content, context.getString(R.string.global_products_qc_edit)).setOnClickListener(v -> callback.edit());
        QCSolutionDialog.addText(content, context.getString(R.string.global_products_qc_deactivate)).setOnClickListener(v -> callback.deactivate());
        QCSolutionDialog.addText(content, context.getString(R.string.lazada_light_publish_delete)).setOnClickListener(v -> callback.delete());
        setContentView(content);
    }

    public void setProduct(ProductBean product) {
        adapter.setData(product.skus);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }
}
