/*
 * Hosts the verification flow. It reads an ApplyResetPwdItem from the intent extras, opens the
 * choose-way fragment with that item under verify_data, and sends both the quit button and the
 * back key to popping the fragment stack. getContainerViewId names the frame that fragments are
 * placed in. The quit-button lookup in onCreate needs the content view set by initLayout to be in
 * place.
 */
package com.global.seller.center.foundation.login.business;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.global.seller.center.foundation.login.LoginResources;
import com.global.seller.center.foundation.login.LoginResources.IdRes2;
import com.global.seller.center.foundation.login.LoginResources.LayoutRes2;
import com.global.seller.center.foundation.login.databinding.LayoutSsuResetPwdFlowBinding;
import com.global.seller.center.foundation.login.model.dto.ApplyResetPwdItem;
import com.global.seller.center.foundation.login.model.dto.LoginCountryItem;
import com.microsoft.clarity.wd0.b;

import java.util.HashMap;

public class SsuVerifyFlowActivity extends BaseSsuLoginActivity {

    /**
     * The item from the intent, forwarded unchanged to the first fragment.
     */
    public ApplyResetPwdItem verifyData;


    @Override
    public int getContainerViewId() {
        return LoginResources.IdRes2.ssu_reset_pwd_flow_frame;
    }

    @Override
    public void initLayout() {
        LayoutSsuResetPwdFlowBinding binding = DataBindingUtil.setContentView(this, LayoutRes2. layout_ssu_reset_pwd_flow);
    }

    /**
     * Pads only the top of the root view by the value from b.c, with zero padding on the other
     * sides.
     */
    @Override
    public void initPresenter() {
        ((ViewGroup) findViewById(IdRes2.ssu_reset_pwd_flow_root)).setPadding(0, b.c(this), 0, 0);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        verifyData = (ApplyResetPwdItem) bundle.getSerializable("verify_data");
        HashMap<String, Object> params = new HashMap<>();
        params.put("verify_data", verifyData);
        // Uses the same verify_data key that SsuVerifyChooseWayFragment reads from its arguments.
        gotoFragment("ssu_reset_pwd_choose_verify", params, true);
        findViewById(IdRes2.ssu_reset_pwd_flow_quit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popBackStackFragment();
            }
        });
    }

    /**
     * Country selection has no effect in this flow.
     */
    @Override
    public void onCountrySelected(LoginCountryItem loginCountryItem) {

    }

    /**
     * Does not call super, so the back key pops a fragment instead of running the default activity
     * back handling.
     */
    @Override
    public void onBackPressed() {
        popBackStackFragment();
    }
}
