/*
 * Base for the SSU login step fragments; it takes LoginData from the hosting BaseSsuLoginActivity.
 * When the fragment is detached or hosted by any other activity, getLoginData returns null and
 * isAddAccountMode returns false.
 */
package com.global.seller.center.foundation.login.business;

import androidx.fragment.app.FragmentActivity;

import com.global.seller.center.foundation.login.utils.LoginData;
import com.global.seller.center.foundation.login.utils.LoginDataProvider;
import com.global.seller.center.middleware.ui.base.AbsBaseFragment;

public class BaseSsuLoginFragment extends AbsBaseFragment implements LoginDataProvider {
    @Override
    public LoginData providerLoginData() {
        return getLoginData();
    }

    public LoginData getLoginData() {
        FragmentActivity fragmentActivity = getActivity();
        // getActivity returns null while the fragment is detached, and instanceof is false for
        // null, so that case also ends in the null return.
        if (fragmentActivity instanceof BaseSsuLoginActivity) {
            return ((BaseSsuLoginActivity) fragmentActivity).getLoginData();
        }
        return null;
    }

    public boolean isAddAccountMode() {
        LoginData loginData = getLoginData();
        return null != loginData && loginData.isAddAccount;
    }
}
