/*
 * Card that shows the seller's available ad credit, with an optional top-up button. setData
 * formats the credit with thousands separators and prefixes it with the currency. Tapping the
 * button navigates to the top-up path, built from the app's URI scheme and host.
 */
package com.global.seller.center.business.ads.view.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.global.seller.center.business.ads.data.model.AdsAvailableCreditBean;
import com.global.seller.center.middleware.core.nav.Dragon;
import com.global.seller.center.middleware.core.nav.NavUri;
import com.google.android.material.button.MaterialButton;
import com.microsoft.clarity.aj.AppUriConfig;
import com.sc.lazada.R;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class AdsCreditCardView extends LinearLayout implements View.OnClickListener {

    private TextView creditValueTv;
    private MaterialButton topUpBt;

    public AdsCreditCardView(Context context) {
        this(context, null);
    }

    public AdsCreditCardView(Context context, @Nullable final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AdsCreditCardView(Context context, @Nullable final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.ads_create_card_view, this, true);
        initView();
    }

    private void initView() {
        creditValueTv = (TextView) findViewById(R.id.ads_credit_card_value);
        topUpBt = (MaterialButton) findViewById(R.id.ads_credit_card_topup_bt);
        topUpBt.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == topUpBt) {
            Dragon.navigation(v.getContext(), NavUri.get().scheme(AppUriConfig.getScheme())
                    .host(AppUriConfig.getHost())
                    .path("/searchads/topup"))
                    .start();
        }
    }

    public void setData(AdsAvailableCreditBean bean) {
        if (bean == null) return;
        // The amount text changes only when both currency and credit are non-empty; otherwise the
        // earlier text stays. The button visibility below is applied in either case.
        if (!TextUtils.isEmpty(bean.currency) && !TextUtils.isEmpty(bean.credit)) {
            String creditStr = getBigDecimalThousandSymbol(bean.credit);
            creditValueTv.setText(bean.currency + " " + creditStr);
        }
        topUpBt.setVisibility(bean.showTopUpButton ? VISIBLE : GONE);
    }

    /**
     * If the amount cannot be parsed as a decimal, it comes back unchanged. For example, "abc"
     * stays "abc", and null also comes back as null, because the parse throws and the exception is
     * caught.
     */
    public static String getBigDecimalThousandSymbol(String amount) {
        String formatAmount = amount;
        try {
            BigDecimal c = new BigDecimal(amount);
            //加千分位符号
            DecimalFormat df = new DecimalFormat(",###,##0.##");
            formatAmount = df.format(c);
        } catch (Exception e) {
        }
        return formatAmount;
    }
}
