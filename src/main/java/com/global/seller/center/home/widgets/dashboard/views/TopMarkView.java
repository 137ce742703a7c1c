/*
 * Chart marker that shows the highlighted entry's x value as an hour label and is drawn centred
 * above the touched point. refreshContent formats the x value into the text view.
 * setTopMarkViewdivideLineHight resizes the divider view, and getOffset moves the marker left by
 * half its width and up by its full height.
 */
package com.global.seller.center.home.widgets.dashboard.views;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.global.seller.center.home.HomeResources;

/**
 * Custom implementation of the MarkerView.
 */
public class TopMarkView extends MarkerView {

    private IAxisValueFormatter xAxisValueFormatter;

    private TextView tvContent;

    private TextView divideLine;
    public TopMarkView(Context context, IAxisValueFormatter xAxisValueFormatter) {
        super(context, HomeResources.Layout2.layout_combinechart_markview);

        this.xAxisValueFormatter = xAxisValueFormatter;
        tvContent = findViewById(HomeResources.Id.tvContent);
        divideLine = findViewById(HomeResources.Id.divide_line);
    }

    // callbacks every time the MarkerView is redrawn, can be used to update the
    // content (user-interface)
    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        String s = e.getX()+"";
        // Example: x 9.0 becomes "9.0", then "9." plus "00" gives "9.00", shown as "9:00"; x 13.5
        // gives "13:00", so the fractional part is dropped.
        s = s.substring(0,s.indexOf(".")+1)+"00";
        tvContent.setText(s.replace(".",":"));
        // The base call measures and lays out the marker, so it comes after setText for the new
        // text's size to count.
        super.refreshContent(e, highlight);
    }

    public void setTopMarkViewdivideLineHight(int heigth){
        // If the layout has no divider view, the call does nothing.
        if (divideLine != null) {
            ViewGroup.LayoutParams layoutParams = divideLine.getLayoutParams();
            layoutParams.height = heigth;
            divideLine.setLayoutParams(layoutParams);
        }
    }

    /**
     * Example: a marker 80 wide and 40 tall gets offset (-40, -40), which puts its bottom centre
     * on the point.
     */
    @Override
    public MPPointF getOffset() {
        // 根据 view 宽高来调整文本展示位置,减去一定的宽高值
        return new MPPointF(-(getWidth()/2), -getHeight());
    }
}
