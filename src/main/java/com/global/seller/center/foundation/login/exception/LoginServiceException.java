/*
 * Exception that wraps a failed login's cause together with the account it concerned and the error
 * code reported for it.
 */
package com.global.seller.center.foundation.login.exception;

import com.global.seller.center.foundation.login.multi_account.model.AccountInfo;

import mtopsdk.mtop.util.ErrorConstant;

public class LoginServiceException extends Exception {

    public final AccountInfo accountInfo;
    public final String code;

    public LoginServiceException(AccountInfo accountInfo, String code, Throwable cause){
        super(cause);
        this.accountInfo = accountInfo;
        this.code = code;
    }

    /**
     * The check is left entirely to ErrorConstant.isNetworkError, applied to the stored code.
     */
    public boolean isNetworkError(){
        return ErrorConstant.isNetworkError(code);
    }
}
