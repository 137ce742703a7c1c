package com.global.seller.center.products.qc;

import android.app.Dialog;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.global.seller.center.middleware.kit.utils.ScreenUtil;
import com.oblaren.sellercenter.R;

import java.util.List;

/** Lists the reasons a QC result may be rejected for; a tap hands the reason on. */
public class RejectReasonsDialog extends Dialog {

    public interface OnReasonSelectedListener {
        void onReasonSelected(String reason);
    }

    public OnReasonSelectedListener listener;

    public RejectReasonsDialog(Context context, List<String> reasons) {
        super(context);
        setTitle(R.string.global_products_qc_reject_reason_title);
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        int padding = ScreenUtil.dp2px(12);
        for (String reason : reasons) {
            TextView item = new TextView(context);
            item.setText(reason);
            item.setPadding(padding, padding, padding, padding);
            item.setOnClickListener(v -> listener.onReasonSelected(reason));
            list.addView(item);
        }
        setContentView(list);
    }

    public void setOnReasonSelectedListener(OnReasonSelectedListener listener) {
        this.listener = listener;
    }
}
