/*
 * A detail row that inflates a layout with title, value and sub-value text views into itself and
 * offers setters that write text into those three views.
 */
package com.global.seller.center.business.wallet.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.global.seller.center.business.wallet.WalletResources;

public class TransactionItemView extends LinearLayout {
    private Context context;
    private TextView titleView;
    private TextView valueView;
    private TextView subValueView;

    public TransactionItemView(Context context) {
        this(context, null);
    }

    public TransactionItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TransactionItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Set before initView, which inflates using this field.
        this.context = context;
        initView();
    }

    private void initView(){
        LayoutInflater.from(context).inflate(WalletResources.LayoutRes2.item_wallet_detail, this, true);
        titleView = (TextView) findViewById(WalletResources.IdRes2.title);
        valueView = (TextView) findViewById(WalletResources.IdRes2.value);
        subValueView = (TextView) findViewById(WalletResources.IdRes2.sub_value);
    }

    /**
     * Each setter relies on initView having found its TextView, which all three constructors
     * ensure.
     */
    public void setTitle(String title){
        titleView.setText(title);
    }

    public void setValue(String value){
        valueView.setText(value);
    }

    /**
     * Also forces the sub-value visible; no method here hides it again once shown.
     */
    public void setSubValue(String content){
        subValueView.setText(content);
        subValueView.setVisibility(VISIBLE);
    }
}
