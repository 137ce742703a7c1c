package com.global.seller.center.foundation.login;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.global.seller.center.foundation.router.service.login.IAccountService;
import com.global.seller.center.foundation.session.LoginModule;
import com.global.seller.center.foundation.session.domain.Account;

import java.util.ArrayList;
import java.util.List;

/**
 * The accounts signed in on this device: the current one and the others in its group, newest
 * first, as LoginModule keeps them.
 */
@Route(path = "/login/account/service")
public class AccountService implements IAccountService<Account> {
    @Override
    public void init(Context context) {
    }

    @Override
    public int getAccountCount() {
        return LoginModule.getInstance().getAccountSize();
    }

    @Override
    public Account getLoginAccount() {
        return LoginModule.getInstance().getAccount();
    }

    /** The other signed-in accounts. */
    @Override
    public List<Account> getGroupAccounts() {
        List<Account> group = new ArrayList<>();
        String current = LoginModule.getInstance().getUserId();
        for (Account account : LoginModule.getInstance().getAccounts()) {
            if (current == null || !current.equals(account.userId)) {
                group.add(account);
            }
        }
        return group;
    }

    @Override
    public Account getLastGroupAccount() {
        List<Account> group = getGroupAccounts();
        return group.isEmpty() ? null : group.get(group.size() - 1);
    }
}
