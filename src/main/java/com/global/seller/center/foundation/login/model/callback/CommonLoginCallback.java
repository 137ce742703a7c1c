/*
 * Extends the basic login result with the follow-up outcomes a login can produce: registration
 * success, or a required next step such as completing the phone, changing the password, a second
 * verification or an NC check.
 */
package com.global.seller.center.foundation.login.model.callback;

public interface CommonLoginCallback extends BaseLoginCallback {

    void onRegisterSuccess(String loginAccount, String password);

    void shouldCompletePhone(String loginAccount, String userId, String token);

    void shouldModifyPassword(String loginAccount, String token);

    void shouldSecondVerification(String loginAccount, String userId, String outToken);

    void shouldNcAuth(String token, String umidToken);
}
