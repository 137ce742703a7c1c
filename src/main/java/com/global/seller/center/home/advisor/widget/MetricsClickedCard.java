/*
 * Shows one dashboard metric as a card: icon, label, currency code, formatted value, comparison
 * description, a signed comparison percentage with an arrow, and a caption naming the comparison
 * period. The constructors inflate the layout into this view, and initView binds every child once,
 * so the setters work right after construction. setData is the main entry. It reads the sub-item
 * held by DashboardData, routes image, label and currency through the public setters, then formats
 * the value and the comparison itself. A null comparison on the sub-item is overwritten with "0",
 * so the passed-in data object is changed.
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
import com.microsoft.clarity.oj.DisplayMetricsUtil;
import com.microsoft.clarity.rg.c;
import com.microsoft.clarity.y9.a;
import com.taobao.phenix.intf.Phenix;

import java.text.DecimalFormat;

public class MetricsClickedCard extends RelativeLayout {

    private ImageView image;

    private TextView titleTv;

    private TextView countryCode;

    private TextView showValueTv;
    private TextView cardTip;
    /**
     * Caption naming the comparison period; setData only rewrites it when the data carries a
     * non-null time period.
     */
    private TextView vsContent;
    /**
     * Signed comparison percentage with an up or down arrow; hidden when the comparison text can't
     * be parsed.
     */
    private TextView upOrdown;


    public MetricsClickedCard(Context context) {
        this(context, null);
    }

    public MetricsClickedCard(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MetricsClickedCard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(HomeResources.Layout.business_advisor_metrics_card_clicked, this);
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
     * Maps the period to its caption string. Periods other than the three listed fall to default
     * and clear the caption to an empty string.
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

    /**
     * Null data, or data without a sub-item, leaves every view as it was.
     */
    public void setData(DashboardData data) {
        if (data != null && data.originalSubItemData != null) {
            DashboardCategorySubItem dashboardData = data.originalSubItemData;
            setImage(dashboardData.imgUrl);
            setTitle(dashboardData.label);
            setCountryCode(dashboardData.currencyCode);

            // A missing value shows "-" rather than an empty field.
            if (dashboardData.value == null) {
                showValueTv.setText("-");
            } else {
                // Percentage is chosen only when numberType equals the enum name exactly; any
                // other text, or null, takes the plain-number path. The "%" pattern multiplies by
                // 100 and keeps up to two decimals, so a result of 0.1234 from a.d shows as
                // "12.34%".
                if (MetricCardValueType.Percentage.name().equals(dashboardData.numberType)) {
                    String valueFormatted = new DecimalFormat("#,##0.##%").format(a.d(dashboardData.value));
                    showValueTv.setText(valueFormatted);
                } else {
                    try {
                        // Plain numbers get grouping and up to two decimals, e.g. "1234.567" →
                        // "1,234.57" and "5" → "5"; text that does not parse, such as "N/A", is
                        // shown unchanged by the catch.
                        Double doubleValue = Double.parseDouble(dashboardData.value);
                        String valueFormatted = new DecimalFormat("#,##0.##").format(doubleValue);
                        showValueTv.setText(valueFormatted);
                    } catch (Exception e) {
                        showValueTv.setText(dashboardData.value);
                    }
                }
            }
            showValueTv.setTextSize(c.a(DisplayMetricsUtil.spToPxFloat(27)));
            cardTip.setText(dashboardData.comparisonDesc);

            // A null comparison is treated as zero, giving "0.00%" with the up arrow; an
            // unparsable one throws and the catch hides the view.
            try {
                if (dashboardData.comparison == null) {
                    dashboardData.comparison = "0";
                }
                Double doubleValue = Double.parseDouble(dashboardData.comparison);
                // Always two decimals: -0.0512 becomes "-5.12%".
                String valueFormatted = new DecimalFormat("0.00%").format(doubleValue);
                upOrdown.setText(valueFormatted);
                upOrdown.setVisibility(VISIBLE);

                // Zero counts as up; only strictly negative values get the down color and arrow.
                if (doubleValue < 0.0) {
                    upOrdown.setTextColor(Color.parseColor("#FD1717"));
                    Drawable drawable = ResourcesCompat.getDrawable(getContext().getResources(), HomeResources.Drawable.advisor_metrics_down, null);
                    // setCompoundDrawables draws nothing unless bounds are set, so the bounds come
                    // from the drawable's minimum size.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    upOrdown.setCompoundDrawables(drawable, null, null, null);
                } else {
                    upOrdown.setTextColor(Color.parseColor("#11DA00"));
                    Drawable drawable = ResourcesCompat.getDrawable(getContext().getResources(), HomeResources.Drawable.advisor_metrics_up, null);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    upOrdown.setCompoundDrawables(drawable, null, null, null);
                }
            } catch (Exception e) {
                upOrdown.setVisibility(GONE);
            }

            // Without a period the caption keeps whatever text it already had.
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
        titleTv.setTextSize(c.a(DisplayMetricsUtil.spToPxFloat(12)));
    }

    public void setCountryCode(String code) {
        countryCode.setText(code);
    }
}
