/*
 * Declares one check on whether an app may call a given API, returning a verdict, a message for
 * failures and extra parameters on success.
 */
package com.taobao.windmill.bridge;

import android.content.Context;

import java.util.Map;

/**
 * API鉴权
 */
public interface WMLAPIValidateProcessor {

    ValidateResult onValidate(Context context, String appId, String group, String api, String apiMeta, String startPage);

    class ValidateResult {
        /**
         * 是否鉴权通过
         */
        public boolean valid;

        /**
         * 鉴权未通过时的提示文案
         */
        public String message;

        /**
         * 验证成功之后返回的其它参数
         */
        public Map<String, Object> params;
    }
}
