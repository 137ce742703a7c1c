package com.microsoft.clarity.pc;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.global.seller.center.foundation.login.business.SsuVerifyFlowActivity;
import com.global.seller.center.foundation.login.listener.ApplyVerifyListener;
import com.global.seller.center.foundation.login.model.dto.ApplyResetPwdItem;
import com.global.seller.center.foundation.login.utils.LoginData;

import org.json.JSONObject;

/**
 * Answer to a password-reset request: a request that needs the captcha opens it (d), one that
 * returns a verification token goes on to choosing how to verify. Loading ends first (b).
 */
public abstract class b implements ApplyVerifyListener {
    private final Context context;

    public b(Context context) {
        this.context = context;
    }

    /** Opens the captcha page. */
    public abstract void d();

    /** Ends the loading state. */
    public abstract void b();

    @Override
    public void applyDone(LoginData loginData, boolean isSuccess, JSONObject object) {
        b();
        if (!isSuccess || object == null) {
            return;
        }
        ApplyResetPwdItem item = new ApplyResetPwdItem();
        item.success = object.optString("success");
        item.token = object.optString("token");
        item.type = object.optString("type");
        item.verifyUrl = object.optString("verifyUrl");
        if (TextUtils.isEmpty(item.token)) {
            if ("NC_AUTH".equals(item.type) || !TextUtils.isEmpty(item.verifyUrl)) {
                d();
            }
            return;
        }
        Intent intent = new Intent(context, SsuVerifyFlowActivity.class);
        intent.putExtra("verify_data", item);
        intent.putExtra("extra_login_data", loginData);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
