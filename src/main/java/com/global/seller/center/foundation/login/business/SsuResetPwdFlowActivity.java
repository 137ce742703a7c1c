/*
 * Hosts the forgot-password flow. onCreate reads "inputAccount" from the launch extras and opens
 * the "ssu_reset_password" fragment with it under SsuResetPwdInputFragment.ARG_INPUT_ACCOUNT. Both
 * the quit view and the back key pop the fragment back stack. When there is no loginData and the
 * session is logged in, the activity leaves for account settings instead. Activity results are
 * passed on to every attached fragment.
 */
package com.global.seller.center.foundation.login.business;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.global.seller.center.foundation.login.LoginResources;
import com.global.seller.center.foundation.login.databinding.LayoutSsuResetPwdFlowBinding;
import com.global.seller.center.foundation.login.model.dto.LoginCountryItem;
import com.global.seller.center.middleware.core.nav.Dragon;
import com.global.seller.center.middleware.core.nav.NavUri;
import com.microsoft.clarity.aj.AppUriConfig;
import com.microsoft.clarity.cj.EnvironmentHelper;
import com.microsoft.clarity.wd0.b;

import java.util.HashMap;

public class SsuResetPwdFlowActivity extends BaseSsuLoginActivity {
    public String inputAccount;


    @Override
    public int getContainerViewId() {
        return LoginResources.IdRes2.ssu_reset_pwd_flow_frame;
    }

    @Override
    public void initLayout() {
        LayoutSsuResetPwdFlowBinding binding = DataBindingUtil.setContentView(this, LoginResources.LayoutRes2.layout_ssu_reset_pwd_flow);
    }

    @Override
    public void initPresenter() {
        ViewGroup  root  =  findViewById(LoginResources.IdRes2.ssu_reset_pwd_flow_root);
        int statusBarHeight = b.c(this);
        root.setPadding(0, statusBarHeight, 0, 0);
    }

    @Override
    public void onCountrySelected(LoginCountryItem countryItem) {

    }

    public final void redirectIfLoggedIn() {
        // Both conditions are required, so a logged-in user who arrives with loginData stays in
        // the flow.
        if (loginData == null && EnvironmentHelper.getSession().isLogin()) {
            // 已登录，跳转到账户设置
            Dragon.navigation(EnvironmentHelper.getContext(), NavUri.get().scheme(AppUriConfig.getScheme()).host(AppUriConfig.getHost()).path("/profile/accountsetting"))
                    .thenExtra()
                    .putString("biz_from", "me_page")
                    .start();
            // Finishing after the navigation keeps back from returning to this page.
            finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The input fragment opens its captcha page with the activity as context, so result 831
        // arrives here. Passing it on lets the fragment's onActivityResult see it.
        if(getSupportFragmentManager().getFragments() != null && getSupportFragmentManager().getFragments().size() > 0){
            for (Fragment fragment : getSupportFragmentManager().getFragments()){
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The launch intent must carry extras; a missing "inputAccount" key just gives null and an
        // empty field.
        inputAccount = getIntent().getExtras().getString("inputAccount");
        HashMap<String, Object> params = new HashMap<>();
        params.put(SsuResetPwdInputFragment.ARG_INPUT_ACCOUNT, inputAccount);
        gotoFragment("ssu_reset_password", params, true);
        findViewById(LoginResources.IdRes2.ssu_reset_pwd_flow_quit).setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                popBackStackFragment();
            }
        });
        // 检查是否已登录
        redirectIfLoggedIn();
    }

    @Override
    public void onBackPressed() {
        // Back pops the fragment stack instead of the default behaviour of finishing the activity.
        popBackStackFragment();
    }

}
