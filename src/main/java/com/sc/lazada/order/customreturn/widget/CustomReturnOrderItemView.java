/*
 * Shows one return order card: the trade order ID, the return ID and one ReturnOrderItemView row
 * per returned line. The constructors inflate the card layout and look up its views; setData then
 * fills the IDs and rebuilds the rows. Tapping a copy icon puts the matching ID text on the system
 * clipboard and shows a toast. Each row's "view return activity" tap is passed up through the
 * single ReturnOrderActionListener set on the card.
 */
package com.sc.lazada.order.customreturn.widget;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.sc.lazada.R;
import com.sc.lazada.order.customreturn.dto.ReturnOrderItemData;
import com.sc.lazada.order.customreturn.uttrack.CustomReturnUTTrackHelper;

import java.util.List;

public class CustomReturnOrderItemView extends LinearLayout implements View.OnClickListener {

    private TextView orderIdTv;
    private ImageView orderIdCopy;

    private TextView returnIdTv;
    private ImageView returnIdCopy;

    private LinearLayout orderItemLayout;

    /**
     * Shared by all child rows; it is read only when a row is tapped.
     */
    private ReturnOrderActionListener actionListener;

    public CustomReturnOrderItemView(Context context) {
        this(context, null);
    }

    /**
     * Clears the old rows first, so binding new data replaces the list instead of appending to it.
     * Each row's lambda reads actionListener at click time, so a listener set after setData still
     * receives the taps.
     */
    private void handleOrderList(List<ReturnOrderItemData.ReverseOrderLinesBean> bean) {
        orderItemLayout.removeAllViews();
        for (int i = 0; i < bean.size(); i++) {
            ReturnOrderItemView view = new ReturnOrderItemView(getContext());
            view.setData(bean.get(i));
            orderItemLayout.addView(view);
            view.setActionListener(itemInfo -> {
                if (actionListener != null) {
                    actionListener.clickViewReturnActivity(itemInfo);
                }
            });
        }
    }

    private void initView() {
        orderIdTv = findViewById(R.id.order_return_card_id_value);
        orderIdCopy = findViewById(R.id.order_return_card_id_copy);
        returnIdTv = findViewById(R.id.order_return_card_return_id_value);
        returnIdCopy = findViewById(R.id.order_return_card_return_id_copy);
        orderItemLayout = findViewById(R.id.order_return_card_order_list_layout);
        orderIdCopy.setOnClickListener(this);
        returnIdCopy.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Compares by identity against the two copy icons; clicks from any other view do nothing.
        if (v == orderIdCopy) {
            CustomReturnUTTrackHelper.clickCopy(v.getContext(), "Order ID");
            String orderId = orderIdTv.getText().toString();
            ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            // Copies the text currently shown in the view, so it copies whatever the last setData
            // put there.
            ClipData clip = ClipData.newPlainText("Label", orderId);
            clipboard.setPrimaryClip(clip);
            com.microsoft.clarity.rl.TipHelper.showToast(getContext(), getContext().getString(R.string.lazada_btn_copy_tips_success));
        } else if (v == returnIdCopy) {
            CustomReturnUTTrackHelper.clickCopy(v.getContext(), "Return ID");
            String orderId = returnIdTv.getText().toString();
            ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("Label", orderId);
            clipboard.setPrimaryClip(clip);
            com.microsoft.clarity.rl.TipHelper.showToast(getContext(), getContext().getString(R.string.lazada_btn_copy_tips_success));
        }
    }

    /**
     * A null argument returns early and leaves the previous IDs and rows on screen. A null
     * reverseOrderLines also keeps the old rows, because handleOrderList is skipped.
     */
    public void setData(ReturnOrderItemData mData) {
        if (mData == null) {
            return;
        }
        orderIdTv.setText(mData.tradeOrderId);
        returnIdTv.setText(mData.reverseOrderId);
        if (mData.reverseOrderLines != null) {
            handleOrderList(mData.reverseOrderLines);
        }
    }

    public CustomReturnOrderItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomReturnOrderItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Must inflate with attach true before initView, because findViewById searches this view's
        // own children.
        LayoutInflater.from(context).inflate(R.layout.custom_return_order_card, this, true);
        initView();
    }

    public void setActionListener(ReturnOrderActionListener actionListener) {
        this.actionListener = actionListener;
    }
}
