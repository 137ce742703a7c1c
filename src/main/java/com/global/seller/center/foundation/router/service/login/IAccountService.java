/*
 * A router-provided contract, generic over the account type T, for reading the current and grouped
 * accounts.
 */
package com.global.seller.center.foundation.router.service.login;

import com.alibaba.android.arouter.facade.template.IProvider;

import java.util.List;

public interface IAccountService<T> extends IProvider {
    int getAccountCount();

    T getLoginAccount();

    List<T> getGroupAccounts();

    T getLastGroupAccount();
}
