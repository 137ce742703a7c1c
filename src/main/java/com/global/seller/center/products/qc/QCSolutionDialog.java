package com.global.seller.center.products.qc;

import android.app.Dialog;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.global.seller.center.middleware.kit.utils.ScreenUtil;
import com.oblaren.sellercenter.R;

/**
 * A miscategorised product's solutions: its category and the suggested one; edit the product,
 * or, while its review is open (rejectable), reject the suggestion.
 */
public class QCSolutionDialog extends Dialog {

    public interface QCSolutionListener {
        void edit();

        void reject();
    }

    public QCSolutionListener listener;

    public QCSolutionDialog(Context context, boolean rejectable, String category, String suggestedCategory) {
        super(context);
        setTitle(R.string.global_products_qc_solution);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        int padding = ScreenUtil.dp2px(12);
        content.setPadding(padding, padding, padding, padding);
        addText(content, context.getString(R.string.global_products_qc_current_category) + " " + category);
        addText(content, context.getString(R.string.global_products_qc_suggested_category) + " " + suggestedCategory);
        addText(content, context.getString(R.string.global_products_qc_edit)).setOnClickListener(v -> listener.edit());
        if (rejectable) {
            addText(content, context.getString(R.string.global_products_qc_reject)).setOnClickListener(v -> listener.reject());
        }
        setContentView(content);
    }

    static TextView addText(LinearLayout parent, String text) {
        TextView view = new TextView(parent.getContext());
        view.setText(text);
        view.setPadding(0, ScreenUtil.dp2px(8), 0, ScreenUtil.dp2px(8));
        parent.addView(view);
        return view;
    }

    public void setSolutionListener(QCSolutionListener listener) {
        this.listener = listener;
    }
}
