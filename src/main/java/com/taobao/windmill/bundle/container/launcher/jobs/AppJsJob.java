package com.taobao.windmill.bundle.container.launcher.jobs;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.microsoft.clarity.lj0.LauncherContext;
import com.microsoft.clarity.lj0.JobError;
import com.taobao.windmill.analyzer.LogStatus;
import com.taobao.windmill.bundle.container.core.IWMLContext;
import com.taobao.windmill.bundle.container.launcher.AbsLauncherJob;
import com.taobao.windmill.bundle.container.launcher.JobLauncher;
import com.taobao.windmill.bundle.container.launcher.LauncherJobListener;
import com.taobao.windmill.bundle.container.launcher.LauncherMode;
import com.taobao.windmill.rt.runtime.AppInstance;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Launcher job that reads the app's script (app.js of its package), starts the app with it in the
 * runtime instance, waits until the runtime has started it, and reports JOB_STATUS_FINISH.
 */
public class AppJsJob extends AbsLauncherJob {
    public static final String JOB_STATUS_FINISH = "AppJSCreateFinish";

    public AppJsJob(String name, JobLauncher jobLauncher) {
        super(name, jobLauncher);
    }

    @LauncherMode(tag = "AppJs", desc = "read app.js, start the app", track = "appJsComplete", thread = ThreadType.Launcher)
    @Override
    public boolean execute(Context context, IWMLContext wmlContext, final LauncherContext launcherContext) {
        AppInstance appRuntime = launcherContext.appInstance;
        String appJs = launcherContext.fileLoader.readFile("app.js");
        if (TextUtils.isEmpty(appJs)) {
            JobError error = new JobError();
            error.code = "AJ_APP_JS_NOT_FOUND";
            error.message = "app.js not found";
            onJobError(error);
            com.microsoft.clarity.ti0.WMLAnalyzer.Log.error(getLogId(), "launch", "APP_JS", LogStatus.ERROR, error.code, error.message, null);
            return false;
        }
        final String[] failure = new String[1];
        final CountDownLatch latch = new CountDownLatch(1);
        appRuntime.startApplication(launcherContext.appCodeModel.getAppId(), appJs, new AppInstance.LaunchCallback() {
            @Override
            public void onCompleted() {
                latch.countDown();
            }

            @Override
            public void onFailed(String appId, String msg) {
                failure[0] = msg;
                latch.countDown();
            }
        });
        try {
            if (!latch.await(10, TimeUnit.SECONDS)) {
                failure[0] = "app start timed out";
            }
        } catch (InterruptedException e) {
            failure[0] = "app start interrupted";
        }
        if (failure[0] != null) {
            JobError error = new JobError();
            error.code = "AJ_APP_START_FAILED";
            error.message = failure[0];
            onJobError(error);
            com.microsoft.clarity.ti0.WMLAnalyzer.Log.error(getLogId(), "launch", "APP_JS", LogStatus.ERROR, error.code, error.message, null);
            return false;
        }
        // The listeners touch the activity's views (its loading view), so they are told on the main thread.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (getListener() != null) {
                    for (LauncherJobListener listener : getListener()) {
                        listener.update(JOB_STATUS_FINISH, launcherContext);
                    }
                }
            }
        });
        return true;
    }
}
