/*
 * Stands in for an app, identified by an AppCodeModel parsed from the launch intent, using a blank
 * View as its whole content and registering itself with the object returned by a.k(). On a fresh
 * start it registers through q; after recreation it first passes the saved id to y, then
 * re-registers only if n returns true. Touching the view or pressing back finishes it and reports
 * the proxy id through t. onNewIntent handles "close" and "clearTop" commands matched by appCode,
 * and skipResume keeps onResume from calling q again just after onCreate.
 */
package com.taobao.windmill.bundle.alive;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.microsoft.clarity.gj0.b;
import com.microsoft.clarity.hj0.a;
import com.taobao.windmill.bundle.container.core.AppCodeModel;
import com.taobao.windmill.bundle.container.frame.FrameType;
import com.taobao.windmill.bundle.container.utils.ContainerUtils;

public class AppProxyActivity extends Activity {

    /**
     * Value returned by q; passed to t on touch and back. Stays 0 after recreation if n returns
     * false.
     */
    public int proxyId;
    /**
     * This instance's hashCode, saved under "oriId" so a recreated instance can hand the old one
     * to y.
     */
    public int originalId;
    public boolean skipResume;
    public AppCodeModel appCodeModel;

    @Override
    public boolean isDestroyed() {
        return super.isDestroyed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ContainerUtils.initActivity(this);
        Intent intent = getIntent();
        // With no intent, or when b.i() is false, the activity closes before anything is
        // registered.
        if (intent == null || !b.i()) {
            finish();
            return;
        }
        appCodeModel = com.microsoft.clarity.lj0.a.e(intent);

        if (savedInstanceState != null) {
            originalId = savedInstanceState.getInt("oriId");
            // The id saved by the previous instance goes to y, then is replaced by this instance's
            // hashCode so the next save stores the new value.
            a.k().y(originalId, this);
            originalId = hashCode();

            if (a.k().n(this)) {
                //跳过下一次onResume
                skipResume = true;
                // The restore path passes true to q, the fresh path below passes false.
                proxyId = a.k().q(this, appCodeModel, true);
            }
        } else {
            originalId = hashCode();
            proxyId = a.k().q(this, appCodeModel, false);
        }
        // Set on every path that gets here, so the first onResume after onCreate skips q.
        skipResume = true;
        View view = new View(this);
        setContentView(view);
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                finish();
                // The static getters read the enclosing activity's fields from inside the
                // listener.
                a.k().t(AppProxyActivity.this, getAppCodeModelFrom(AppProxyActivity.this), getProxyIdFrom(AppProxyActivity.this));
                return true;
            }
        });
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        String action = intent.getStringExtra("action");
        AppCodeModel acm = (AppCodeModel) intent.getSerializableExtra("appCode");
        if ("close".equals(action)) {
            // A command for a different app closes this proxy and relaunches the same intent
            // instead.
            if (acm.appCode.equals(appCodeModel.appCode)) {
                finish();
                // The exit animation pair depends on the app's frame type.
                if (FrameType.isPriType(getAppCodeModel().getFrameTempType())) {
                    overridePendingTransition(com.sc.lazada.R.anim.wml_pri_exit_scale, com.sc.lazada.R.anim.wml_pri_exit_down_out);
                } else {
                    overridePendingTransition(com.sc.lazada.R.anim.wml_push_right_in, com.sc.lazada.R.anim.wml_push_right_out);
                }
            } else {
                finish();
                startActivity(intent);
            }
        } else if ("clearTop".equals(action)) {
            if (acm.appCode.equals(appCodeModel.appCode)) {
                // Same app: the activity stays open and only the start path is cleared.
                appCodeModel.startPath = null;
            } else {
                finish();
                startActivity(intent);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        /*
         * onCreate中已处理的resume不再重复处理
         */
        if (!skipResume) {
            a.k().q(this, appCodeModel, true);
        } else {
            skipResume = false;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Read back in onCreate when the system recreates the activity.
        outState.putInt("oriId", this.originalId);
    }

    public static AppCodeModel getAppCodeModelFrom(AppProxyActivity activity) {
        return activity.appCodeModel;
    }

    public static int getProxyIdFrom(AppProxyActivity activity) {
        return activity.proxyId;
    }

    public AppCodeModel getAppCodeModel() {
        return appCodeModel;
    }

    public int getProxyId() {
        return proxyId;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Reported after the default back handling, which finishes the activity.
        a.k().t(this, appCodeModel, proxyId);
    }
}
