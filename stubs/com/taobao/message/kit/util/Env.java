// Stand-in for the IM SDK's environment (com.taobao.message): the mtop app key and token the IM
// requests carry; there is no IM gateway here, so there are none.
package com.taobao.message.kit.util;

public class Env {
    public static String getMtopAccessKey() {
        return "";
    }

    public static String getMtopAccessToken() {
        return "";
    }
}
