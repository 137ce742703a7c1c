// Stand-in for the identity-check (eKYC) SDK's web plugin (com.ap.zoloz): the identity service can't be
// had, so every check a page starts is refused.
package com.ap.zoloz.lzd;

import android.content.Context;
import android.taobao.windvane.jsbridge.WVApiPlugin;
import android.taobao.windvane.jsbridge.WVCallBackContext;

public class ZolozH5Plugin extends WVApiPlugin {

    @Override
    public boolean execute(String action, String params, WVCallBackContext callback) {
        startVerify(mContext, params, callback);
        return true;
    }

    public void startVerify(Context context, String params, WVCallBackContext callback) {
        callback.error("identity check unavailable");
    }
}
