/*
 * Holds the user on a progress screen while QAP initialisation and a valid login cookie are
 * awaited, then forwards its intent extras to QAPCustomActivity and closes. If both already hold
 * at onCreate it forwards at once; otherwise a runnable handed to d.e().j pauses and rechecks
 * login, then forwards whatever the outcome.
 */
package com.global.seller.center.foundation.plugin.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import com.global.seller.center.foundation.plugin.QAPInstance;
import com.global.seller.center.foundation.router.service.login.ILoginService;
import com.global.seller.center.middleware.log.AppLogger;
import com.global.seller.center.middleware.ui.base.AbsBaseActivity;
import com.microsoft.clarity.dd.k;
import com.microsoft.clarity.pk.d;

public class QAPCustomLoadingActivity extends AbsBaseActivity {
    public String logTag = "QAPCustomLoadingActivity";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        k.h();
        if (QAPInstance.getInstance().isInitFinished() && isLoggedIn()) {
            goToQapActivity();
        } else {
            waitForQapInit();
        }
    }

    /**
     * All extras are copied so page data such as the record QAPCustomActivity reads pass through;
     * finish removes this screen from the back stack.
     */
    public final void goToQapActivity() {
        hideProgress();
        AppLogger.d(logTag, "goToQapActivity");
        Intent intent = new Intent(this, QAPCustomActivity.class);
        Intent curIntent = getIntent();
        if (curIntent != null && curIntent.getExtras() != null) {
            intent.putExtras(curIntent.getExtras());
        }
        startActivity(intent);
        finish();
    }

    public final void waitForQapInit() {
        showProgress();
        d.e().j(new Runnable() {
            @Override
            public void run() {
                com.microsoft.clarity.id.a.h(5000);
                com.microsoft.clarity.id.a.h(5000);
                // Up to two 3-second pauses, each skipped once the cookie is valid;
                // goToQapActivity then runs on the UI thread even if login never succeeded.
                if (!isLoggedIn()) {
                    waitForCookie(3000);
                }
                if (!isLoggedIn()) {
                    waitForCookie(3000);
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        goToQapActivity();
                    }
                });
            }
        }, "waitQapInitFinish", false);
    }

    /**
     * Looks up ILoginService through ARouter twice; without a service it reports false.
     */
    public final boolean isLoggedIn() {
        if (com.alibaba.android.arouter.launcher.ARouter.getInstance().navigation(ILoginService.class) != null) {
            return com.alibaba.android.arouter.launcher.ARouter.getInstance().navigation(ILoginService.class).isLoginCookieValid();
        }
        return false;
    }

    // Waits up to the given time on a private lock that nothing notifies, so this is a timed pause.
    public final void waitForCookie(int timeout) {
        if (isLoggedIn()) {
            return;
        }

        byte[] lock = new byte[0];
        synchronized (lock) {
            try {
                AppLogger.d(logTag, "waitCookie, " + Thread.currentThread().getName());
                // An interrupt ends the pause early; catching it clears the thread's interrupt
                // status.
                lock.wait(timeout);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }
}
