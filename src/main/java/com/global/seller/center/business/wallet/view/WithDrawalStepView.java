/*
 * Shows a withdrawal progress indicator of up to three steps, inflated from a layout whose labels,
 * images, third-step container and second divider are looked up once. setCurrentStep marks the
 * active step's label as selected and swaps each earlier step's label for its image, while
 * setStepCounts shows or hides the third step together with the divider before it.
 */
package com.global.seller.center.business.wallet.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.global.seller.center.business.wallet.WalletResources;

public class WithDrawalStepView extends LinearLayout {
    private Context context;
    private TextView step1TextView;
    private TextView step2TextView;
    private TextView step3TextView;
    private ImageView step1ImageView;
    private ImageView step2ImageView;
    private ImageView step3ImageView;
    private FrameLayout step3Layout;
    private View divideLine2;

    public WithDrawalStepView(Context context) {
        this(context, null);
    }

    public WithDrawalStepView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WithDrawalStepView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    private void initView() {
        // Set on this LinearLayout before inflation so the inflated step row is centered
        // horizontally.
        setGravity(Gravity.CENTER_HORIZONTAL);
        LayoutInflater.from(context).inflate(WalletResources.LayoutRes2.layout_withdrawal_step, this, true);
        step1TextView = (TextView) findViewById(WalletResources.IdRes2.step_first_text);
        step2TextView = (TextView) findViewById(WalletResources.IdRes2.step_second_text);
        step3TextView = (TextView) findViewById(WalletResources.IdRes2.step_third_text);
        step1ImageView = (ImageView) findViewById(WalletResources.IdRes2.step_first_image);
        step2ImageView = (ImageView) findViewById(WalletResources.IdRes2.step_second_image);
        step3ImageView = (ImageView) findViewById(WalletResources.IdRes2.step_third_image);
        step3Layout = (FrameLayout) findViewById(WalletResources.IdRes2.step_third_layout);
        divideLine2 = findViewById(WalletResources.IdRes2.divide_line_2);
    }

    /**
     * Same as the two-argument form with isCountryDisabled false, so the third label is never
     * disabled through this path.
     */
    public void setCurrentStep(int step) {
        setCurrentStep(step, false);
    }

    /**
     * Selection is reset on every call, but visibility only moves one way: no case makes a label
     * visible again, so going from step 3 back to step 1 leaves labels 1 and 2 hidden while step 1
     * also hides all images. Steps outside 1 to 3 change nothing. Example: step 2 selects label 2,
     * hides label 1 and shows image 1 in its place.
     */
    public void setCurrentStep(int step, boolean isCountryDisabled) {
        switch (step) {
            case 1:
                step1TextView.setSelected(true);
                step2TextView.setSelected(false);
                step3TextView.setSelected(false);
                step1ImageView.setVisibility(View.GONE);
                step2ImageView.setVisibility(View.GONE);
                step3ImageView.setVisibility(View.GONE);
                break;
            case 2:
                step1TextView.setSelected(false);
                step2TextView.setSelected(true);
                step3TextView.setSelected(false);
                step1TextView.setVisibility(View.GONE);
                step1ImageView.setVisibility(View.VISIBLE);
                step2ImageView.setVisibility(View.GONE);
                step3ImageView.setVisibility(View.GONE);
                break;
            case 3:
                step1TextView.setSelected(false);
                step2TextView.setSelected(false);
                step3TextView.setSelected(true);
                step1TextView.setVisibility(View.GONE);
                step2TextView.setVisibility(View.GONE);
                step1ImageView.setVisibility(View.VISIBLE);
                step2ImageView.setVisibility(View.VISIBLE);
                step3ImageView.setVisibility(View.GONE);
                // Only disables and never re-enables, so the third label stays disabled after a
                // later call with false.
                if (isCountryDisabled) {
                    step3TextView.setEnabled(false);
                }
                break;
        }
    }

    /**
     * The third step's container and the second divider always change together; counts other than
     * 2 or 3 leave the current visibility untouched.
     */
    public void setStepCounts(int count) {
        switch (count) {
            case 2:
                step3Layout.setVisibility(View.GONE);
                divideLine2.setVisibility(View.GONE);
                break;
            case 3:
                step3Layout.setVisibility(View.VISIBLE);
                divideLine2.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }
}
