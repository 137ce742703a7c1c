/*
 * Serializable holder for a password-reset application response: the success value as text, a
 * token, a type and a verification URL.
 */
package com.global.seller.center.foundation.login.model.dto;

import java.io.Serializable;

public class ApplyResetPwdItem implements Serializable {

    public String success;
    public String token;
    public String type;
    public String verifyUrl;

}
