/*
 * Integer codes that say why a logout happens, checked only through the IntDef annotation.
 */
package com.global.seller.center.foundation.router.service.login;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Source retention limits this to lint and IDE checks; at runtime any int is accepted.
 */
@IntDef({
        LogoutType.LOGOUT_TYPE_NORMAL,
        LogoutType.LOGOUT_TYPE_AUTO_SWITCH,
        LogoutType.LOGOUT_TYPE_SWITCH_ACCOUNT,
        LogoutType.LOGOUT_TYPE_ALL_ACCOUNT,
        LogoutType.LOGOUT_TYPE_AUTO_LOGIN_FAILED
})
@Retention(RetentionPolicy.SOURCE)
public @interface LogoutType {
    int LOGOUT_TYPE_NORMAL=0; //登陆过程中 点击退出

    int LOGOUT_TYPE_AUTO_SWITCH=1;  //账号登录过程中,token失效 自动切换到下一个账号

    int LOGOUT_TYPE_SWITCH_ACCOUNT=2;  //手动切换账号

    int LOGOUT_TYPE_ALL_ACCOUNT=3;  //退出所有绑定账号

    int LOGOUT_TYPE_AUTO_LOGIN_FAILED=4;  //自动登录失败
}
