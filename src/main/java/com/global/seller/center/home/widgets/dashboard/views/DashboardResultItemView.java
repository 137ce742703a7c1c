/*
 * Compound row with two title-value pairs, one on the left and one on the right. Every constructor
 * chains to the three-argument one, which inflates the row layout into this view and caches its
 * four text views; each setter writes one string to one of them.
 */
package com.global.seller.center.home.widgets.dashboard.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.global.seller.center.home.HomeResources;

public class DashboardResultItemView extends LinearLayout {

    private TextView tvLeftTitle;
    private TextView tvRightTitle;

    private TextView tvLeftValue;
    private TextView tvRightValue;

    /**
     * Kept from the constructor and used to get the inflater for the row layout.
     */
    private Context mContext;

    public DashboardResultItemView(Context context) {
        this(context,null);
    }

    public DashboardResultItemView(Context context, @Nullable AttributeSet attrs) {
        this(context,attrs,0);
    }
    public DashboardResultItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        initView();
    }

    private void initView() {
        // With this as root and attach set to true, the layout becomes this view's children and
        // the returned view is this, so the lookups below search its own subtree.
        View view = LayoutInflater.from(mContext).inflate(HomeResources.Layout2.layout_dashboard_result_item, this, true);
        tvLeftTitle = view.findViewById(HomeResources.Id.tv_left_title);
        tvLeftValue = view.findViewById(HomeResources.Id.tv_left_value);
        tvRightTitle = view.findViewById(HomeResources.Id.tv_right_title);
        tvRightValue = view.findViewById(HomeResources.Id.tv_right_value);
    }

    public void setLeftTitle(String leftTitle) {
        tvLeftTitle.setText(leftTitle);
    }

    public void setLeftValue(String leftValue) {
        tvLeftValue.setText(leftValue);
    }

    public void setRightTitle(String rightTitle) {
        tvRightTitle.setText(rightTitle);
    }

    public void setRightValue(String rightValue) {
        tvRightValue.setText(rightValue);
    }


}
