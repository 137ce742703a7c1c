/*
 * Shared login constants: a key for adding a new account, the two account-existence check results,
 * and regular expressions for password rules.
 */
package com.global.seller.center.foundation.login.model.constants;

public class LazLoginConstants {

    public static final String EXTRA_ADD_NEW_ACCOUNT = "add_new_account";

    /**
     * The two literal results an account-existence check is compared against.
     */
    public static final String CHECK_EXISTED = "EXISTED";
    public static final String CHECK_NOT_EXISTED = "NOT_EXISTED";

    /**
     * The length rule accepts any character, so a password of eight spaces satisfies it on its
     * own.
     */
    public static final String PASSWORD_AT_LEAST_8_CHAR = ".{8,}";
    public static final String PASSWORD_AT_LEAST_ONE_UPPER_LATTER = "[A-Z]+";
    public static final String PASSWORD_AT_LEAST_ONE_NUMBER = "[0-9]+";
    public static final String PASSWORD_AT_LEAST_ONE_LETTER = "[A-Za-z]+";
    public static final String PASSWORD_AT_LEAST_ONE_SYMBOL = "[!@#&()–[{}]:;',?/*~$^+=<>]+";

}
