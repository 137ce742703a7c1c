/*
 * Outcomes of sending an SMS code: failure with code and message, success, or a required NC check
 * carrying its token.
 */
package com.global.seller.center.foundation.login.model.callback;

/**
 * callback
 */
public interface SendSmsCodeCallback {

    void onSendSmsFailed(String code, String msg);

    void onSendSmsSuccess();

    void shouldNcAuth(String ncToken);
}
