package com.global.seller.center.foundation.session;

import android.text.TextUtils;

import com.global.seller.center.foundation.session.domain.Account;

import java.util.ArrayList;
import java.util.List;

/** Looks up the accounts LoginModule keeps. */
public class SessionAccounts {
    public static String getCurrentUserId() {
        return LoginModule.getInstance().getUserId();
    }

    public static Account findAccount(String userId) {
        for (Account account : LoginModule.getInstance().getAccounts()) {
            if (TextUtils.equals(account.userId, userId)) {
                return account;
            }
        }
        return null;
    }

    /** The accounts signed in beside the given one, that one first. */
    public static List<Account> getLinkedAccounts(Account account) {
        List<Account> linked = new ArrayList<>();
        linked.add(account);
        for (Account other : LoginModule.getInstance().getAccounts()) {
            if (!TextUtils.equals(other.userId, account.userId)) {
                linked.add(other);
            }
        }
        return linked;
    }
}
