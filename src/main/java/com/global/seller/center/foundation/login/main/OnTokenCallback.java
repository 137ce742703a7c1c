package com.global.seller.center.foundation.login.main;

/** Receives the token a verification step returns. */
public interface OnTokenCallback {
    void tokenCallback(String token);
}
