/*
 * Lets a Context supply the LoginData that LoginUtils.findLoginData searches for.
 */
package com.global.seller.center.foundation.login.utils;

public interface LoginDataProvider {
    LoginData providerLoginData();
}
