/*
 * Base activity that ties shared work to lifecycle callbacks. On create it turns off autofill; on
 * resume it checks login and, in debuggable or test builds, starts shake detection, which stops on
 * pause; on destroy it dismisses its dialogs. It lazily builds one progress dialog and one loading
 * dialog through overridable factories, and each gets a DismissListener that clears its field when
 * it closes, so the next show builds a fresh dialog. It implements LoadingHost and ToastHost, so
 * LoadingObserver and ToastObserver can drive it from LiveData. Status bar helpers set the window
 * color and layout flags.
 */
package com.global.seller.center.globalui.base;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.CallSuper;
import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.graphics.ColorUtils;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.global.seller.center.globalui.statelayout.LoadingDialog;
import com.global.seller.center.middleware.core.nav.Dragon;
import com.global.seller.center.middleware.core.nav.NavUri;
import com.global.seller.center.middleware.core.utils.ShakeDetector;
import com.microsoft.clarity.aj.AppUriConfig;
import com.microsoft.clarity.cj.EnvironmentHelper;
import com.microsoft.clarity.gf.ToastHelper;

import java.lang.ref.WeakReference;

/**
 * 利用onDestroy统一处理一些资源的销毁
 */
public abstract class AbsBaseCompatActivity extends RootCompatActivity implements LoadingHost, ShakeDetector.Listener,ToastHost {

    /**
     * 51 of 255 is 20% alpha, used for the black scrim that replaces a transparent status bar
     * below API 23.
     */
    public static final int SCRIM_ALPHA = 51;
    public Dialog progressDialog;
    public LoadingDialog loadingDialog;
    public ShakeDetector shakeDetector;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Subclass hook that runs after super.onCreate; savedInstanceState is non-null when the
        // activity is being recreated.
        handleIntent(getIntent(), savedInstanceState);
        disableAutofill();
        com.microsoft.clarity.zi.a.b().e(this);
    }

    public void handleIntent(Intent intent, Bundle savedInstanceState) {
    }

    /**
     * Excludes the whole window from autofill.
     */
    public final void disableAutofill() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                // IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS on the decor view excludes every
                // view in the window; any exception is printed and ignored, so onCreate continues.
                getWindow().getDecorView().setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onDestroy() {
        // Dialogs are closed before super.onDestroy so they do not outlive the window; each
        // dismissal goes through DismissListener, which clears the matching field.
        dismissLoading();
        hideProgress();
        super.onDestroy();
        // Handed to the leak watcher only after super.onDestroy has finished.
        EnvironmentHelper.getLeakWatcher().watch(this);
        com.microsoft.clarity.zi.a.b().f(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // shakeDetector keeps its value after stopping; the next onResume replaces it with a new
        // instance.
        if (shakeDetector != null) {
            shakeDetector.stopListening();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // needLogin returns true by default, so checkLogin runs on every resume; both are hooks
        // that do nothing here.
        if (needLogin()) {
            checkLogin();
        }

        // Activities implementing ShakeDetector.NoShake opt out. A new detector is created and
        // started on each resume, matching the stopListening call in onPause.
        if (!(this instanceof ShakeDetector.NoShake)) {
            if (EnvironmentHelper.isDebuggable() || EnvironmentHelper.isTestBuild()) {
                SensorManager sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
                shakeDetector = new ShakeDetector(this);
                shakeDetector.start(sensorManager);
            }
        }
    }

    public void checkLogin() {
    }

    public boolean needLogin() {
        return true;
    }

    @Override
    public void hearShake() {
        // The build check is repeated here, so the debug page opens only in debuggable or test
        // builds, even if hearShake is called directly.
        if (EnvironmentHelper.isDebuggable() || EnvironmentHelper.isTestBuild()) {
            // Opens /me/debug under the app's configured scheme and host; FLAG_ACTIVITY_CLEAR_TOP
            // reuses an existing instance of that page and clears the activities above it.
            Dragon
                    .navigation(getApplicationContext(),
                            NavUri.get().scheme(AppUriConfig.getScheme()).host(AppUriConfig.getHost()).path("/me/debug"))
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).start();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        com.microsoft.clarity.zi.a.b().g(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        com.microsoft.clarity.zi.a.b().h(this);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Falls back to back handling when super did not handle up navigation, and always reports
        // the event as handled.
        if (!super.onSupportNavigateUp()) {
            onBackPressed();
        }
        return true;
    }

    public void setLightStatusBars(boolean darkIcons) {
        Window window = getWindow();
        View decorView = window.getDecorView();
        WindowInsetsControllerCompat controller = WindowCompat.getInsetsController(window, decorView);
        if (controller != null) {
            controller.setAppearanceLightStatusBars(darkIcons);
        }
    }

    //status bar
    public void setStatusBarTranslucent() {
        // 0x40000000 is black with alpha 0x40, which is 64 of 255, or about 25%.
        setStatusBarTranslucent(0x40000000);
    }

    public void setStatusBarTranslucent(@ColorInt int statusColor) {
        Window window = getWindow();
        View decorView = window.getDecorView();
        //由窗口绘制状态栏背景
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        //半透明颜色透过statusbar
        setStatusBarColorCompat(statusColor);
        // 内容延伸到状态栏下方
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    public void setStatusBarColorCompat(@ColorInt int color) {
        getWindow().setStatusBarColor(resolveStatusBarColor(color));
    }

    @ColorInt
    public int resolveStatusBarColor(@ColorInt int color) {
        // For example, Color.TRANSPARENT on API 21 becomes black with alpha 51; on API 23 and
        // above, or for any other color, the value is returned unchanged.
        if (color == Color.TRANSPARENT && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // 低于API 23时，透明状态栏改用半透明黑色
            color = ColorUtils.setAlphaComponent(Color.BLACK, SCRIM_ALPHA);
        }
        return color;
    }
    public void showProgress() {
        // Calls on a finishing or destroyed activity are ignored, so no dialog is attached to a
        // window that is going away.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        // The dialog is created once and reused. createProgressDialog returns null by default, so
        // without an override showProgress does nothing.
        if (progressDialog == null) {
            progressDialog = createProgressDialog();
            if (progressDialog == null) {
                return;
            }
            // The listener sets progressDialog back to null on dismiss, so the next showProgress
            // builds a new dialog.
            progressDialog.setOnDismissListener(new DismissListener(this));
        }
        if (progressDialog.isShowing()) {
            return;
        }
        progressDialog.show();
    }

    public Dialog createProgressDialog() {
        return null;
    }

    public void hideProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public boolean isShowLoading() {
        return loadingDialog != null && loadingDialog.isShowing();
    }

    @Override
    public boolean isParentShowLoading() {
        return com.microsoft.clarity.he.a.a(this);
    }

    public final void showLoadingDialog(String text, @Nullable Runnable onDismissListener) {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        // Follows the same lazy pattern as showProgress; the default createLoadingDialog returns a
        // non-null dialog.
        if (loadingDialog == null) {
            loadingDialog = createLoadingDialog();
            if (loadingDialog == null) {
                return;
            }
            loadingDialog.setOnDismissListener(new DismissListener(this));
        }
        // The text and callback are applied even when the dialog is already showing, so a repeated
        // call updates the text and adds one more dismiss callback each time.
        loadingDialog.setLoadingText(text);
        if (onDismissListener != null) {
            loadingDialog.addDismissCallback(onDismissListener);
        }
        if (loadingDialog.isShowing()) {
            return;
        }
        loadingDialog.showSafe();
    }

    @Override
    public void showLoading() {
        showDefaultLoading();
    }

    public final void showDefaultLoading() {
        showLoadingDialog(null, null);
    }

    public final void showLoadingWithCallback(Runnable onDismissListener) {
        showLoadingDialog(null, onDismissListener);
    }

    @Override
    public void hideLoading() {
        dismissLoading();
    }

    public final void dismissLoading() {
        if (loadingDialog == null) {
            return;
        }
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Nullable
    public LoadingDialog createLoadingDialog() {
        return new com.microsoft.clarity.ve.b(this);
    }

    /**
     * Overrides must call super so the cached dialog fields are cleared; otherwise showProgress or
     * showLoadingDialog would reuse the dismissed instance.
     */
    @CallSuper
    public void onDialogDismissed(DialogInterface dialog) {
        if (dialog == progressDialog) {
            progressDialog = null;
        } else if (dialog == loadingDialog) {
            loadingDialog = null;
        }
    }

    /**
     * Holds the activity weakly so a dialog kept alive elsewhere does not keep the activity alive;
     * if the activity has already been collected, the dismissal is ignored.
     */
    public static class DismissListener implements DialogInterface.OnDismissListener {

        public final WeakReference<AbsBaseCompatActivity> activityRef;

        public DismissListener(AbsBaseCompatActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onDismiss(DialogInterface dialog) {
            AbsBaseCompatActivity activity = activityRef.get();
            if (activity != null) {
                activity.onDialogDismissed(dialog);
            }
        }
    }

    @Override
    public void showToast(CharSequence message) {
        // The message must be non-null, because it is converted with toString before it is shown.
        ToastHelper.showToast(this,message.toString());
    }

    @Override
    public void showToast(@StringRes int message) {
        ToastHelper.showToast(this,message);
    }

    @Override
    public final void hideLoading(boolean loadingHidden) {
        hideLoading();
    }
}
