/*
 * Card showing a realtime metric's icon, title and value. The constructor inflates the layout and
 * binds the views, and the value can then be set as-is or formatted by its metric type.
 */
package com.global.seller.center.home.advisor.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.global.seller.center.home.advisor.widget.model.MetricCardValueType;
import com.global.seller.center.home.HomeResources;
import com.microsoft.clarity.y9.a;
import com.taobao.phenix.intf.Phenix;

import java.text.DecimalFormat;

public class RealtimeMetricsCard extends RelativeLayout {

    private ImageView image;

    private TextView titleTv;

    private TextView valueTv;

    public RealtimeMetricsCard(Context context) {
        this(context, null);
    }

    public RealtimeMetricsCard(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RealtimeMetricsCard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(HomeResources.Layout.realtime_metrics_card, this);
        initView();
    }

    private void initView() {
        image = findViewById(HomeResources.Id.advisor_image);
        titleTv = findViewById(HomeResources.Id.advisor_title);
        valueTv = findViewById(HomeResources.Id.real_time_card_value);
    }

    public void setImage(String url) {
        Phenix.instance().load(url).into(image);
    }

    public void setTitle(String title) {
        titleTv.setText(title);
    }

    public void setValue(String value) {
        valueTv.setText(value);
    }

    /**
     * A null value shows "-". Every type other than Percentage is parsed as a number with grouping
     * and up to two decimals, "1234.567" → "1,234.57", and falls back to the raw text when it does
     * not parse.
     */
    public void setValue(String value, @NonNull MetricCardValueType itemValueType) {
        if (value == null) {
            this.valueTv.setText("-");
            return;
        } else {
            Double doubleValue;
            if (!(MetricCardValueType.Percentage == itemValueType)) {
                try {
                    doubleValue = Double.parseDouble(value);
                    String valueFormatted = new DecimalFormat("#,##0.##").format(doubleValue);
                    this.valueTv.setText(valueFormatted);
                } catch (Exception e) {
                    this.valueTv.setText(value);
                }
            } else {
                // The result of a.d is formatted with the "%" pattern, which multiplies by 100 and
                // keeps up to two decimals: 0.0345 shows as "3.45%".
                String valueFormatted = new DecimalFormat("#,##0.##%").format(a.d(value));
                this.valueTv.setText(valueFormatted);
            }
        }
    }

}
