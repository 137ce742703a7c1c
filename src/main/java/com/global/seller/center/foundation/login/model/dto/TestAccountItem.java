/*
 * Immutable pair of an account name and its password.
 */
package com.global.seller.center.foundation.login.model.dto;

import androidx.annotation.NonNull;

public class TestAccountItem {
    public final String account;// user name
    public final String password;

    public TestAccountItem(String account, String password) {
        this.account = account;
        this.password = password;
    }

    /**
     * Returns only the account, so anything that renders items through toString shows the name and
     * never the password.
     */
    @NonNull
    @Override
    public String toString() {
        return account;
    }
}
