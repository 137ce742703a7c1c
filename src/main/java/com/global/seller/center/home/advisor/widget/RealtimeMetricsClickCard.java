/*
 * Realtime metric card in its clickable form: the same icon, title and value fields, inflated from
 * its own layout with its own value view. The constructor binds the views, after which the value
 * can be set raw or formatted by metric type.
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

public class RealtimeMetricsClickCard extends RelativeLayout {

    private ImageView image;

    private TextView titleTv;

    private TextView valueTv;

    public RealtimeMetricsClickCard(Context context) {
        this(context, null);
    }

    public RealtimeMetricsClickCard(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RealtimeMetricsClickCard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(HomeResources.Layout.realtime_metrics_click_card, this);
        initView();
    }

    private void initView() {
        image = findViewById(HomeResources.Id.advisor_image);
        titleTv = findViewById(HomeResources.Id.advisor_title);
        valueTv = findViewById(HomeResources.Id.real_time_click_card_value);
    }

    public void setImage(String url) {
        Phenix.instance().load(url).into(image);
    }

    public void setTitle(String title) {
        titleTv.setText(title);
    }

    /**
     * Sets the text with no formatting at all; the two-argument form handles typed values.
     */
    public void setValue(String value) {
        valueTv.setText(value);
    }

    /**
     * A null value shows "-". Non-percentage types are parsed and shown with grouping and up to
     * two decimals, e.g. "98765.4" → "98,765.4"; unparsable text such as "--" is shown unchanged
     * by the catch.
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
                // The result of a.d goes through the "%" pattern, which scales by 100 and keeps at
                // most two decimals: 0.5 shows as "50%".
                String valueFormatted = new DecimalFormat("#,##0.##%").format(a.d(value));
                this.valueTv.setText(valueFormatted);
            }
        }
    }

}
