/*
 * Renders one expandable statement header row: the statement number, its period, the amount
 * prefixed by the currency, and an arrow that rotates when the row expands or collapses. The whole
 * row is the toggle target, and onExpansionToggled animates the arrow for the state it receives.
 * Each bind resets the arrow image and colors the period text according to the statement's tab.
 */
package com.global.seller.center.business.wallet.finance.adapter;

import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.global.seller.center.business.wallet.WalletResources;
import com.global.seller.center.business.wallet.expandablerecycleradapter.viewholder.AbstractExpandableAdapterItem;
import com.global.seller.center.business.wallet.finance.bean.StatementBean;

public class StatementHolder extends AbstractExpandableAdapterItem {


    private TextView orderNum;
    private TextView orderDate;
    private TextView totalAmount;
    private ImageView mArrow;

    private StatementBean statementBean;

    @Override
    public void onBindViews(View root) {
        orderNum = (TextView) root.findViewById(WalletResources.IdRes2.tv_order_number);
        orderDate = (TextView) root.findViewById(WalletResources.IdRes2.tv_order_date);
        totalAmount = (TextView) root.findViewById(WalletResources.IdRes2.tv_total_money);
        mArrow = (ImageView) root.findViewById(WalletResources.IdRes2.iv_arrow);

        // A tap anywhere on the row, not just on the arrow, calls doExpandOrUnexpand.
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doExpandOrUnexpand();
            }
        });
    }

    @Override
    public void onSetViews() {

    }

    /**
     * Expanding rotates the arrow from 0 to 180 degrees and collapsing rotates it from 180 back to
     * 0, each over 300 ms. The animation always starts from these fixed angles rather than from
     * the current rotation.
     */
    @Override
    public void onExpansionToggled(boolean expanded) {
        float standard = 0;
        float target = 180;
        if (!expanded) {
            standard = 180;
            target = 0;
        }
        ObjectAnimator animator = ObjectAnimator.ofFloat(mArrow, View.ROTATION, standard, target);
        animator.setDuration(300);
        animator.start();
    }

    @Override
    public void onUpdateViews(Object model, int position) {
        super.onUpdateViews(model, position);
        // The model must be a StatementBean. Any other type throws ClassCastException.
        statementBean = (StatementBean) model;
        orderNum.setText(statementBean.statementNo);
        orderDate.setText(statementBean.statementPeriod);
        // The currency and amount are joined with no separator, so "X" and "10" show as "X10".
        totalAmount.setText(statementBean.currency + statementBean.amount);
        mArrow.setImageResource(WalletResources.DrawableRes.icon_finance_down);
        // Rows whose tabName equals "open" get a highlight color on the period text and all other
        // rows get the default text color. Both cases are set on every bind so recycled rows never
        // keep the wrong color.
        if ("open".equals(statementBean.tabName)) {
            orderDate.setTextColor(Color.parseColor("#FF7E0A"));
        } else {
            orderDate.setTextColor(Color.parseColor("#333333"));
        }
    }


    @Override
    public int getLayoutResId() {
        return WalletResources.LayoutRes2.layout_statement;
    }
}
