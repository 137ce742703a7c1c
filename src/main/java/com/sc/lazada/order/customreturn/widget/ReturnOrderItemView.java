/*
 * Shows one returned line: product image, title, seller status, reason, refund amount and comment.
 * The constructors inflate the row layout and bind the views; setData fills them from a
 * ReverseOrderLinesBean and installs the click handlers. The row itself opens the product page
 * through the container service. The dedicated button reports the bean to the
 * ReturnOrderActionListener.
 */
package com.sc.lazada.order.customreturn.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.global.seller.center.foundation.router.service.container.IContainerService;
import com.global.seller.center.middleware.ui.view.RoundImageView;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sc.lazada.R;
import com.sc.lazada.order.customreturn.dto.ReturnOrderItemData;
import com.taobao.phenix.intf.Phenix;

public class ReturnOrderItemView extends LinearLayout {

    private RoundImageView img;
    private TextView title;
    private TextView statusTv;
    private TextView reasonTv;
    private TextView amountTv;
    private TextView commentTv;
    private TextView viewReturnActivityBt;

    private ReturnOrderActionListener listener;

    public ReturnOrderItemView(Context context) {
        this(context, null);
    }

    private void initView() {
        img = findViewById(R.id.return_order_item_img);
        title = findViewById(R.id.return_order_item_title);
        statusTv = findViewById(R.id.return_order_item_status);
        reasonTv = findViewById(R.id.return_order_item_reason);
        amountTv = findViewById(R.id.return_order_item_amount);
        commentTv = findViewById(R.id.return_order_item_comment);
        viewReturnActivityBt = findViewById(R.id.return_order_item_view_return_activity);
    }

    /**
     * A null bean returns early and leaves whatever was shown before.
     */
    public void setData(ReturnOrderItemData.ReverseOrderLinesBean bean) {
        if (bean == null) {
            return;
        }
        // Phenix loads bean.imageUrl into the rounded image view.
        Phenix.instance().load(bean.imageUrl).into(img);
        title.setText(bean.productName);
        // The whole row becomes clickable only when productPdp is non-empty. The click looks up
        // IContainerService through ARouter and opens productPdp, passing "" as the last argument.
        if (!TextUtils.isEmpty(bean.productPdp)) {
            setOnClickListener(v -> {
                ARouter.getInstance().navigation(IContainerService.class).gotoContainerPage(getContext(), bean.productPdp, "");
            });
        }
        // A missing status object clears the status text rather than leaving an older value.
        if (bean.reverseStatusForSeller != null) {
            statusTv.setText(bean.reverseStatusForSeller.status);
        } else {
            statusTv.setText("");
        }
        reasonTv.setText(bean.returnReason);
        amountTv.setText(bean.refundAmount);
        commentTv.setText(bean.returnComment);
        // The listener is read at click time and receives the same bean instance that was bound.
        viewReturnActivityBt.setOnClickListener(v -> {
            if (listener != null) {
                listener.clickViewReturnActivity(bean);
            }
        });
    }

    public ReturnOrderItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ReturnOrderItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(getContext()).inflate(R.layout.custom_return_card_item_layout, this, true);
        initView();
    }

    public void setActionListener(ReturnOrderActionListener listener) {
        this.listener = listener;
    }
}
