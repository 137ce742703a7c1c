/*
 * Builds a metric card from an image loaded by URL, a title and a GrowthOrDecreaseView that shows
 * the value and optional percentage. Value and percent setters pass straight through to that view.
 * The typed setValue first formats the raw string by its MetricCardValueType.
 */
package com.global.seller.center.home.advisor.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.global.seller.center.home.HomeResources;
import com.global.seller.center.home.advisor.widget.model.MetricCardValueType;
import com.microsoft.clarity.oj.DisplayMetricsUtil;
import com.microsoft.clarity.rg.c;
import com.microsoft.clarity.y9.a;
import com.taobao.phenix.intf.Phenix;

import java.text.DecimalFormat;

public class MetricsCard extends RelativeLayout {

    private ImageView image;

    private TextView titleTv;

    private GrowthOrDecreaseView percentView;


    public MetricsCard(Context context) {
        this(context, null);
    }

    public MetricsCard(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MetricsCard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(HomeResources.Layout2.business_advisor_metrics_card, this);
        initView();
    }

    private void initView() {
        image = findViewById(HomeResources.Id.advisor_image);
        titleTv = findViewById(HomeResources.Id.advisor_title);
        percentView = findViewById(HomeResources.Id.advisor_percent);
    }

    public void setImage(String imageUrl) {
        // Phenix loads the URL and puts the result into the image view.
        Phenix.instance().load(imageUrl)
                .into(image);
    }

    public void showPercentView(boolean show) {
        percentView.setPercentVisible(show);
    }

    public void setValue(String value) {
        percentView.setValue(value);
    }

    // 设置百分比显示的值
    public void setPercentValue(double value) {
        percentView.setPercentValue(value);
    }

    public void setTitle(String title) {
        titleTv.setText(title);
        // The text size is reset on every call from 10sp in pixels passed through c.a.
        titleTv.setTextSize(c.a(DisplayMetricsUtil.spToPxFloat(10)));
    }

    public void setValue(String value, @NonNull MetricCardValueType valueType) {
        // A null value shows "-" whatever the type.
        if (value == null) {
            percentView.setValue("-");
            return;
        }
        if (MetricCardValueType.Percentage != valueType) {
            // Plain numbers get grouping and at most two decimals: "1234.567" gives "1,234.57" and
            // "1000" gives "1,000". A string that does not parse, such as "abc", is shown
            // unchanged.
            try {
                double valueD = Double.parseDouble(value);
                DecimalFormat decimalFormat = new DecimalFormat("#,##0.##");
                String valueString = decimalFormat.format(valueD);
                percentView.setValue(valueString);

            } catch (Exception e) {
                percentView.setValue(value);
            }
        } else {
            // The result of a.d is formatted with a percent pattern, which multiplies by 100 and
            // keeps at most two decimals.
            DecimalFormat decimalFormat = new DecimalFormat("#,##0.##%");
            String valueString = decimalFormat.format(a.d(value));
            percentView.setValue(valueString);
        }

    }
}
