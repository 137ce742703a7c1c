/*
 * Final step of a withdrawal: it marks step 3 on the indicator and, on failure, swaps in a fail
 * image, a title and a message. The outcome comes from the extra_result and extra_error_msg extras
 * that the second step sets. The back text only closes the screen.
 */
package com.global.seller.center.business.wallet.withdrawal;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.global.seller.center.business.wallet.WalletResources;
import com.global.seller.center.business.wallet.view.WithDrawalStepView;
import com.global.seller.center.middleware.ui.base.AbsBaseActivity;
import com.microsoft.clarity.bl.UTTrackUtil;
import com.microsoft.clarity.ob.a;
import com.microsoft.clarity.oj.StringHelper;

public class WithdrawResultActivity extends AbsBaseActivity {

    public WithDrawalStepView stepView;

    public ImageView resultImage;

    public TextView resultTitle, resultText;

    public TextView resultBack;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarTranslucent();
        setContentView(WalletResources.LayoutRes2.activity_withdraw_result);

        stepView = findViewById(WalletResources.IdRes2.step_view);
        resultImage = findViewById(WalletResources.IdRes2.result_image);
        resultTitle = findViewById(WalletResources.IdRes2.result_title);
        resultText = findViewById(WalletResources.IdRes2.result_text);
        resultBack = findViewById(WalletResources.IdRes2.result_back);


        // A missing extra reads as false, so the screen shows failure unless success was passed
        // explicitly.
        boolean result = getIntent().getBooleanExtra("extra_result", false);
        String errorText = getIntent().getStringExtra("extra_error_msg");
        // The second argument is the negation of result, so it is true only on failure.
        stepView.setCurrentStep(3, result ? false : true);
        // On success nothing is changed here, so the image and texts stay as the layout defines
        // them.
        if (!result) {
            resultImage.setImageResource(WalletResources.DrawableRes.wallet_fail);
            resultTitle.setText(getResources().getString(WalletResources.StringRes2.lazada_wallet_result_fail));
            // Either the message from the previous step or the generic system-error string, chosen
            // by StringHelper.isEmpty on errorText.
            resultText.setText(StringHelper.isEmpty(errorText) ? getResources().getString(WalletResources.StringRes2.lazada_wallet_there_is_an_system_error_for_your_withdrawal_request) : errorText);
        }
        resultBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Updates page properties on pause, paired with pageAppear in onResume.
        UTTrackUtil.updatePageProperties(this, a.q, null);
    }

    @Override
    public void onResume() {
        super.onResume();
        UTTrackUtil.pageAppear(this, "Page_Withdraw_Result");
    }
}
