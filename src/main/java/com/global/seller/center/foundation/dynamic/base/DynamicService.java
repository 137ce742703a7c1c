/*
 * Installs on-demand Play feature modules and navigates to in-app screens through resolved
 * intents. launch registers the shared InstallStateListener. If the module is already present it
 * reports success at once; otherwise it shows a loading dialog and starts an install, and the
 * listener feeds the install's progress back into this object's dialog. Each launch ends in
 * reportInstallSuccess or reportInstallFailure. These unregister the listener, close the dialog,
 * notify the caller's OnLaunchListener, drop the activity, dialog and callback references, and
 * record tracking events. The listener reads and drives these public fields directly, and a new
 * launch overwrites the module name and callback.
 */
package com.global.seller.center.foundation.dynamic.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.mtl.appmonitor.AppMonitor;
import com.global.seller.center.foundation.dynamic.base.api.IDynamicService;
import com.global.seller.center.foundation.dynamic.base.api.OnLaunchListener;
import com.google.android.play.core.splitinstall.SplitInstallException;
import com.google.android.play.core.splitinstall.SplitInstallManager;
import com.google.android.play.core.splitinstall.SplitInstallManagerFactory;
import com.google.android.play.core.splitinstall.SplitInstallRequest;
import com.google.android.play.core.splitinstall.SplitInstallStateUpdatedListener;
import com.taobao.qui.component.LoadingDialog;

import runtime.AppRuntime;
import tracking.TrackUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Registered with ARouter under this path so callers can obtain it as an IDynamicService without a
 * direct reference.
 */
@Route(path = "/dynamic/service")
public class DynamicService implements IDynamicService {

    public SplitInstallManager splitInstallManager;
    /**
     * Created once per service and reused; launch registers it and both report methods unregister
     * it.
     */
    public SplitInstallStateUpdatedListener stateListener;

    @Nullable
    public LoadingDialog progressDialog;
    /**
     * Set only when an install must run; the loading dialog and the confirmation prompt both
     * depend on it.
     */
    @Nullable
    public Activity activity;
    public Context context;
    public String moduleName;

    public OnLaunchListener launchListener;

    public final String launcherTag = "DynamicLauncher";
    public final String featureTag = "DynamicFeature";
    public final String featureTagV2 = "DynamicFeatureV2";


    public DynamicService() {
        stateListener = new InstallStateListener(DynamicService.this);
    }

    @Override
    public void init(Context context) {
        // Keeps the application context rather than the one passed in; launch falls back to
        // AppRuntime's context when init was never called.
        this.context = context.getApplicationContext();
    }

    @Override
    public boolean isFeatureInstalled(Context context, String featureName) {
        // When dynamic features are off, every feature counts as installed.
        if (!AppRuntime.isDynamicFeatureEnabled()) {
            return true;
        }
        // Builds its own manager, so it works even before any launch has set splitInstallManager.
        return SplitInstallManagerFactory.create(context).getInstalledModules().contains(featureName);
    }

    /**
     * Resolves an implicit intent with the action "<package>.action.navigator.INTERNAL_NAVIGATION"
     * and the URL as data. It then returns an explicit intent to the first matching activity class
     * in this app's package, carrying only the bundle, not the URL. It returns null when nothing
     * resolves.
     */
    public final Intent createNavigationIntent(Context context, String navigationUrl, Bundle bundle) {
        String serviceImpl = AppRuntime.getAppPackageName() + ".action.navigator.INTERNAL_NAVIGATION";
        // Create the Intent
        Intent intent = new Intent(serviceImpl, Uri.parse(navigationUrl));
        // Resolve the activity that handles the navigation URL; the first match is used.
        List<ResolveInfo> services = context.getPackageManager()
                .queryIntentActivities(intent, 0);
        String className = services.isEmpty() ? "" : services.get(0).activityInfo.name;
        if (!TextUtils.isEmpty(className)) {
            Intent serviceIntent = new Intent();
            serviceIntent.putExtras(bundle);
            serviceIntent.setClassName(context.getPackageName(), className);
            return serviceIntent;
        } else {
            return null;
        }
    }

    @Override
    public void navigate(Context context, String navigationUrl, Bundle bundle) {
        Intent serviceIntent = createNavigationIntent(context, navigationUrl, bundle);
        // An unresolved URL is dropped silently.
        if (serviceIntent != null) {
            context.startActivity(serviceIntent);
        }
    }

    @Override
    public void navigateForResult(Activity activity, String navigationUrl, Bundle bundle, int requestCode) {
        Intent serviceIntent = createNavigationIntent(activity, navigationUrl, bundle);
        if (serviceIntent != null) {
            activity.startActivityForResult(serviceIntent, requestCode);
        }
    }

    /**
     * Reads the splitInstallManager field, so it needs launch to have created the manager first.
     */
    public boolean isModuleInstalled(String moduleName) {
        if (!AppRuntime.isDynamicFeatureEnabled()) {
            return true;
        }
        return splitInstallManager.getInstalledModules().contains(moduleName);
    }

    @Override
    public void launch(final Activity activity, String moduleName, OnLaunchListener launchListener) {
        if (this.context == null) {
            this.context = AppRuntime.getContext();
        }
        this.splitInstallManager = SplitInstallManagerFactory.create(activity);
        this.moduleName = moduleName;
        this.launchListener = launchListener;
        // The listener is registered before the installed check, so the immediate-success path
        // also unregisters it.
        splitInstallManager.registerListener(stateListener);
        if (isModuleInstalled(moduleName)) {
            // The "init" source marks success without any download; activity and dialog stay null,
            // so no dialog is shown.
            reportInstallSuccess("init");
        } else {
            this.activity = activity;

            progressDialog = new LoadingDialog(this.activity);
            // The dialog cannot be dismissed by the user; only the report methods close it.
            progressDialog.setCancelable(false);

            showProgressDialog(this.context.getString(R.string.dynamic_loading));

            SplitInstallRequest request =
                    SplitInstallRequest
                            .newBuilder()
                            .addModule(moduleName)
                            .build();
            splitInstallManager
                    .startInstall(request)
                    .addOnFailureListener(exception -> {
                        try {
                            int errorCode = ((SplitInstallException) exception).getErrorCode();
                            Map<String, String> args = new HashMap<>();
                            args.put("code", String.valueOf(errorCode));
                            // The event name joins tag, module and suffix with no separator before
                            // the suffix, e.g. module "chat" gives
                            // "DynamicFeature_chataddOnFailureListener".
                            TrackUtils.trackEvent(featureTag, this.featureTag + "_" + this.moduleName + "addOnFailureListener", args);
                            reportInstallFailure(errorCode, "addListener");
                        } catch (Throwable throwable) {
                            throwable.printStackTrace();
                        }
                    });
        }
    }

    public final void dismissDialog() {
        // Does nothing once activity is cleared or finishing, which is why the report methods call
        // it before nulling activity.
        if (progressDialog != null && activity != null && !activity.isFinishing()) {
            try {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public final void showProgressDialog(String msg) {
        // Reused for each install stage to swap the message on one dialog; it is a no-op on the
        // already-installed path, where activity is null.
        if (progressDialog != null && activity != null && !activity.isFinishing()) {
            try {
                progressDialog.setMessage(msg);
                if (!progressDialog.isShowing()) {
                    progressDialog.show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public final void reportInstallFailure(int errorCode, String from) {
        try {
            // unregister listener
            splitInstallManager.unregisterListener(stateListener);
            // Must run before activity is set to null below, because dismissDialog needs a live
            // activity to act.
            dismissDialog();

            if (launchListener != null) {
                launchListener.onFailure();
            }
            // clear reference
            activity = null;
            progressDialog = null;
            launchListener = null;

            Map<String, String> args = new HashMap<>();
            args.put("code", String.valueOf(errorCode));
            args.put("from", from);
            args.put("module", moduleName);
            TrackUtils.trackEvent(featureTag, featureTag + "_fail", args);
            // Failure is committed under both tags, while success is committed under featureTagV2
            // only by the listener after a real install.
            AppMonitor.Alarm.commitFail(featureTag, moduleName, String.valueOf(errorCode), "");
            AppMonitor.Alarm.commitFail(featureTagV2, moduleName, String.valueOf(errorCode), "");
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    public final void reportInstallSuccess(String from) {
        try {
            // unregister listener
            splitInstallManager.unregisterListener(stateListener);
            dismissDialog();

            if (launchListener != null) {
                launchListener.onSuccess();
            }
            // clear reference
            activity = null;
            progressDialog = null;
            launchListener = null;

            Map<String, String> args = new HashMap<>();
            args.put("module", moduleName);
            args.put("from", from);
            TrackUtils.trackEvent(featureTag, featureTag + "_succ", args);
            // Only the base tag here, so the already-installed path never records a featureTagV2
            // success.
            AppMonitor.Alarm.commitSuccess(featureTag, moduleName, "");
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

}
