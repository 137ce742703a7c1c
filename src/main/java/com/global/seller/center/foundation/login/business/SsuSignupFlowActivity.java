/*
 * Hosts the signup fragments in ssu_signup_flow_frame, starting with the phone step for the phone
 * number passed in the intent. Fragments move forward through gotoFragment, as
 * SsuSignUpPhoneNumerFragment does. Both the quit button and the back key go back through
 * popBackStackFragment. Activity results are forwarded to every attached fragment.
 */
package com.global.seller.center.foundation.login.business;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.global.seller.center.foundation.login.R;
import com.global.seller.center.foundation.login.databinding.LayoutSsuSignupFlowBinding;
import com.global.seller.center.foundation.login.model.dto.LoginCountryItem;

import java.util.HashMap;
import java.util.List;

public class SsuSignupFlowActivity extends BaseSsuLoginActivity {
    public View quitButton;

    public String phoneNumber;

    public final void initView() {
        quitButton = findViewById(R.id.ssu_signup_flow_quit);
        quitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Quit follows the same path as the back key.
                popBackStackFragment();
            }
        });
    }

    @Override
    public int getContainerViewId() {
        return R.id.ssu_signup_flow_frame;
    }

    @Override
    public void initLayout() {
        LayoutSsuSignupFlowBinding binding = DataBindingUtil.setContentView(this, R.layout.layout_ssu_signup_flow);
    }

    @Override
    public void initPresenter() {
        ViewGroup flowView = findViewById(R.id.ssu_signup_flow_root);
        // Pads only the top of the root by the value from b.c, leaving the left, right and bottom
        // at zero.
        int height = com.microsoft.clarity.wd0.b.c(this);
        flowView.setPadding(0, height, 0, 0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every attached fragment receives the same result, so each must check requestCode itself
        // before acting on it.
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        if (fragments != null && fragments.size() > 0) {
            for (Fragment fragment : fragments) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void onBackPressed() {
        popBackStackFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The phone is passed under both verify_account and input_phone; the phone step reads
        // input_phone to fill its field.
        Bundle bundle = getIntent().getExtras();
        phoneNumber = bundle.getString("input_phone");
        HashMap<String, Object> map = new HashMap<>();
        map.put("verify_account", phoneNumber);
        map.put("input_phone", phoneNumber);
        gotoFragment("ssu_signup_input_phone", map, true);
        initView();
    }

    /**
     * Country selection is ignored in this flow.
     */
    @Override
    public void onCountrySelected(LoginCountryItem countryItem) {}
}
