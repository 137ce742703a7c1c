/*
 * Shows a value next to a signed percentage with an up or down arrow. onMeasure sizes the view
 * from its two text children: their widths plus a 4dp gap, and the taller of the two heights.
 * setPercentValue formats the number as a percent and picks color and arrow from its sign.
 */
package com.global.seller.center.home.advisor.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

import com.global.seller.center.home.HomeResources;
import com.microsoft.clarity.oj.DisplayMetricsUtil;

import java.text.DecimalFormat;

public class GrowthOrDecreaseView extends LinearLayout {

    private TextView valueTv;

    private TextView percentValue;


    public GrowthOrDecreaseView(Context context) {
        this(context, null);
    }

    public GrowthOrDecreaseView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GrowthOrDecreaseView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(HomeResources.Layout2.view_growth_or_decrease, this);
        initView();
    }

    private void initView() {
        valueTv = findViewById(HomeResources.Id.growth_or_decrease_value);
        percentValue = findViewById(HomeResources.Id.growth_or_decrease_percent_value);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super runs first so both children are measured before their sizes are read below.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthmode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);

        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        int valueWidth = valueTv.getMeasuredWidth();
        int percentWidth = percentValue.getMeasuredWidth();
        // For example, a 60px value plus DisplayMetricsUtil.dpToPx(4) plus a 40px percent gives 100px plus DisplayMetricsUtil.dpToPx(4).
        int actualWidth = valueWidth + DisplayMetricsUtil.dpToPx(4) + percentWidth;

        int valueHeight = valueTv.getMeasuredHeight();
        int percentHeight = percentValue.getMeasuredHeight();
        // The view is as tall as its taller child, e.g. 20px when the value is 20px and the
        // percent is 16px.
        int actualHeight = valueHeight > percentHeight ? valueHeight : percentHeight;

        // With wrap_content on both axes the content size is used. Otherwise an AT_MOST width
        // takes the content width with the spec's height, else an AT_MOST height takes the spec's
        // width with the content height. In all other cases the measurement from super stands.
        if (getLayoutParams().width == ViewGroup.LayoutParams.WRAP_CONTENT &&
                getLayoutParams().height == ViewGroup.LayoutParams.WRAP_CONTENT) {
            setMeasuredDimension(actualWidth, actualHeight);
        } else {
            if (widthmode == MeasureSpec.AT_MOST) {
                setMeasuredDimension(actualWidth, heightSize);
            } else if (heightMode == MeasureSpec.AT_MOST) {
                setMeasuredDimension(widthSize, actualHeight);
            }
        }
    }

    public void setValue(String value) {
        valueTv.setText(value);
    }

    public void setPercentVisible(boolean visible) {
        percentValue.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setPercentValue(double value) {
        // The percent pattern multiplies by 100 and keeps two decimals: 0.1234 gives "12.34%" and
        // -0.05 gives "-5.00%".
        DecimalFormat decimalFormat = new DecimalFormat("0.00%");
        String valueString = decimalFormat.format(value);
        percentValue.setText(valueString);

        // Only negative values get the down arrow and its color; zero counts as growth.
        // setCompoundDrawables draws nothing without bounds, so each drawable is given its minimum
        // size first.
        if (value < 0) {
            percentValue.setTextColor(Color.parseColor("#FD1717"));
            Drawable downDrawable = ResourcesCompat.getDrawable(getContext().getResources(), HomeResources.DrawableRes2.advisor_metrics_down, null);
            downDrawable.setBounds(0, 0, downDrawable.getMinimumWidth(), downDrawable.getMinimumHeight());
            percentValue.setCompoundDrawables(downDrawable, null, null, null);
        } else {
            percentValue.setTextColor(Color.parseColor("#11DA00"));
            Drawable upDrawable = ResourcesCompat.getDrawable(getContext().getResources(), HomeResources.DrawableRes2.advisor_metrics_up, null);
            upDrawable.setBounds(0, 0, upDrawable.getMinimumWidth(), upDrawable.getMinimumHeight());
            percentValue.setCompoundDrawables(upDrawable, null, null, null);
        }
    }
}
