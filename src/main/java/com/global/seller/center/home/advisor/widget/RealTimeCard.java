/*
 * Clickable card that shows a realtime metric value with a hint line and, on tap, opens the
 * realtime advisor page. setData stores the data it is given and formats the value. onClick logs
 * the open through the tracker, then navigates to the "/advisor/realtime" path on the configured
 * host and scheme, passing the stored data as the "real_time_data" extra.
 */
package com.global.seller.center.home.advisor.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.global.seller.center.home.advisor.data.RealtimeCardData;
import com.global.seller.center.home.advisor.widget.model.MetricCardValueType;
import com.global.seller.center.home.HomeResources;
import com.global.seller.center.middleware.core.nav.Dragon;
import com.global.seller.center.middleware.core.nav.NavUri;
import com.microsoft.clarity.aj.AppUriConfig;
import com.microsoft.clarity.sf.BusinessAdvisorTracker;

import java.text.DecimalFormat;

public class RealTimeCard extends RelativeLayout implements View.OnClickListener {

    private TextView cardValueTv;
    private TextView cardHintTv;
    /**
     * Last non-null data given to setData; it stays null until then, and that null is what a click
     * sends along.
     */
    private RealtimeCardData originalDara;

    public RealTimeCard(Context context) {
        this(context, null);
    }

    public RealTimeCard(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RealTimeCard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(HomeResources.Layout.layout_real_time_card, this);
        cardValueTv = findViewById(HomeResources.Id.real_time_card_num);
        cardHintTv = findViewById(HomeResources.Id.real_time_card_hint);
        setOnClickListener(this);
    }

    public void setData(RealtimeCardData data) {
        if (data == null) {
            return;
        }
        originalDara = data;
        cardHintTv.setText(data.hint);
        // Without a number type the value is shown exactly as received.
        if (data.numberType == null) {
            cardValueTv.setText(data.value);
            return;
        }
        String value = data.value;
        try {
            double valueNumber = Double.parseDouble(value);
            String valueString;
            DecimalFormat decimalFormat;
            // valueOf throws for a type name not in the enum, and parseDouble for non-numeric
            // text; either lands in the catch, which shows the raw value. As a percentage, "0.256"
            // shows as "25.6%".
            if (MetricCardValueType.valueOf(data.numberType) == MetricCardValueType.Percentage) {
                decimalFormat = new DecimalFormat("#,##0.##%");
            } else {
                decimalFormat = new DecimalFormat("#,##0.##");
            }
            valueString = decimalFormat.format(valueNumber);
            cardValueTv.setText(valueString);
        } catch (Exception e) {
            cardValueTv.setText(data.value);
        }


    }

    @Override
    public void onClick(View v) {
        BusinessAdvisorTracker.trackOpenRealtime();
        Dragon.navigation(getContext(),
                NavUri.get().host(AppUriConfig.getHost()).scheme(AppUriConfig.getScheme()).path("/advisor/realtime")).thenExtra()
                .putSerializable("real_time_data", originalDara)
                .start();

    }
}
