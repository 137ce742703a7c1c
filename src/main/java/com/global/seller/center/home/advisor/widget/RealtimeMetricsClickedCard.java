/*
 * Shows one realtime metric in its selected state: icon, label, currency code, formatted value,
 * comparison description, a signed comparison percentage with an arrow, and a caption naming the
 * comparison period. The constructors inflate the layout into this view, and initView binds all
 * children once. setData takes the sub-item from DashboardData, sends image, label and currency
 * through the public setters, then formats the value, the comparison and the caption in that
 * order. A null comparison is written back into the sub-item as "0", so the caller's data object
 * changes.
 */
package com.global.seller.center.home.advisor.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.global.seller.center.home.advisor.data.DashboardCategorySubItem;
import com.global.seller.center.home.advisor.data.DashboardData;
import com.global.seller.center.home.advisor.data.TimePeriodEmun;
import com.global.seller.center.home.advisor.widget.model.MetricCardValueType;
import com.global.seller.center.home.HomeResources;
import com.microsoft.clarity.y9.a;
import com.taobao.phenix.intf.Phenix;

import java.text.DecimalFormat;

public class RealtimeMetricsClickedCard extends RelativeLayout {

    private ImageView image;

    private TextView titleTv;

    private TextView countryCode;

    private TextView showValueTv;
    private TextView cardTip;
    /**
     * Period caption, rewritten only when setData gets a non-null time period.
     */
    private TextView vsContent;
    /**
     * Comparison percentage with an arrow; hidden when the comparison does not parse as a number.
     */
    private TextView upOrdown;


    public RealtimeMetricsClickedCard(Context context) {
        this(context, null);
    }

    public RealtimeMetricsClickedCard(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RealtimeMetricsClickedCard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(HomeResources.Layout.realtime_metrics_card_clicked, this);
        initView();
    }


    private void initView() {
        image = findViewById(HomeResources.Id.advisor_image);
        titleTv = findViewById(HomeResources.Id.advisor_title);
        countryCode = findViewById(HomeResources.Id.business_advisor_metrics_card_country_code);

        showValueTv = findViewById(HomeResources.Id.business_advisor_metrics_card_value);
        cardTip = findViewById(HomeResources.Id.business_advisor_metrics_card_tip);
        vsContent = findViewById(HomeResources.Id.business_advisor_metrics_card_vs);
        upOrdown = findViewById(HomeResources.Id.business_advisor_metrics_card_downorup);

    }

    /**
     * Periods other than the three listed reach default and set the caption to an empty string.
     */
    private void setVsContentByTime(TimePeriodEmun timePeriod) {
        String vsContentText = "";
        switch (timePeriod) {
            case TIME_1W:
                vsContentText = getContext().getString(HomeResources.String.advisor_card_item_vs_last_week);
                break;
            case TIME_1M:
                vsContentText = getContext().getString(HomeResources.String.advisor_card_item_vs_last_month);
                break;
            case TIME_3M:
                vsContentText = getContext().getString(HomeResources.String.advisor_card_item_vs_last_3_month);
                break;
            default:
                break;
        }
        vsContent.setText(vsContentText);
    }


    public void setData(DashboardData data) {
        // Null data, or data without a sub-item, leaves all views unchanged.
        if (data != null && data.originalSubItemData != null) {
            DashboardCategorySubItem dashboardData = data.originalSubItemData;
            setImage(dashboardData.imgUrl);
            setTitle(dashboardData.label);
            setCountryCode(dashboardData.currencyCode);

            if (dashboardData.value == null) {
                showValueTv.setText("-");
            } else {
                // Percentage applies only when numberType equals the enum name exactly; null or
                // any other text goes to the plain-number path. The "%" pattern scales by 100 with
                // up to two decimals, so a result of 0.0875 from a.d shows as "8.75%".
                if (MetricCardValueType.Percentage.name().equals(dashboardData.numberType)) {
                    String valueFormatted = new DecimalFormat("#,##0.##%").format(a.d(dashboardData.value));
                    showValueTv.setText(valueFormatted);
                } else {
                    try {
                        // Plain numbers get grouping and up to two decimals, "2500.005" → "2,500";
                        // non-numeric text is shown unchanged by the catch.
                        Double doubleValue = Double.parseDouble(dashboardData.value);
                        String valueFormatted = new DecimalFormat("#,##0.##").format(doubleValue);
                        showValueTv.setText(valueFormatted);
                    } catch (Exception e) {
                        showValueTv.setText(dashboardData.value);
                    }
                }
            }
            cardTip.setText(dashboardData.comparisonDesc);

            try {
                // Null is treated as zero, so the view shows "0.00%" with the up arrow; unparsable
                // text throws and the catch hides the view.
                if (dashboardData.comparison == null) {
                    dashboardData.comparison = "0";
                }
                Double doubleValue = Double.parseDouble(dashboardData.comparison);
                // Always two decimals: 0.123 → "12.30%".
                String valueFormatted = new DecimalFormat("0.00%").format(doubleValue);
                upOrdown.setText(valueFormatted);
                upOrdown.setVisibility(VISIBLE);

                // Zero counts as up; only strictly negative values get the down color and arrow.
                if (doubleValue < 0.0) {
                    upOrdown.setTextColor(Color.parseColor("#C80000"));
                    Drawable drawable = ResourcesCompat.getDrawable(getContext().getResources(), HomeResources.Drawable.click_card_down_arrow, null);
                    // Bounds must be set for setCompoundDrawables to draw, so they come from the
                    // drawable's minimum size.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    upOrdown.setCompoundDrawables(drawable, null, null, null);
                } else {
                    upOrdown.setTextColor(Color.parseColor("#7EFF73"));
                    Drawable drawable = ResourcesCompat.getDrawable(getContext().getResources(), HomeResources.Drawable.click_card_up_arrow, null);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    upOrdown.setCompoundDrawables(drawable, null, null, null);
                }
            } catch (Exception e) {
                upOrdown.setVisibility(GONE);
            }

            // With no period the caption keeps its previous text.
            if (data.currentTimePeriod != null) {
                setVsContentByTime(data.currentTimePeriod);
            }
        }
    }

    public void setImage(String url) {
        Phenix.instance().load(url).into(image);
    }

    public void setTitle(String title) {
        titleTv.setText(title);
    }

    public void setCountryCode(String code) {
        countryCode.setText(code);
    }

}
