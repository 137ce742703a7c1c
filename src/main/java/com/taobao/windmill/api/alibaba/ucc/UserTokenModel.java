package com.taobao.windmill.api.alibaba.ucc;

/** The reply of "mtop.alibaba.ucc.taobao.apply.usertoken": the signed-in user's token for the account SDK. */
public class UserTokenModel {
    public String userToken;
}
