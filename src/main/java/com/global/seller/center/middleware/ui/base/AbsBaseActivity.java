package com.global.seller.center.middleware.ui.base;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;

/**
 * The middleware's base screen: the UI kit's base screen (page names, loading, toasts), as
 * AbsBaseCompatActivity is for the compat one; adds the translucent status bar, the loading
 * indicator and the page's tracking spm its screens use.
 */
public class AbsBaseActivity extends com.global.seller.center.globalui.base.AbsBaseActivity {

    private Dialog loadingDialog;

    public void setStatusBarTranslucent() {
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(0x40000000);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    public void showLazLoading() {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new Dialog(this);
            loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            loadingDialog.setContentView(new ProgressBar(this));
            loadingDialog.setCancelable(false);
            if (loadingDialog.getWindow() != null) {
                loadingDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                loadingDialog.getWindow().setDimAmount(0f);
            }
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void hideLazLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void showProgress() {
        showLazLoading();
    }

    public void hideProgress() {
        hideLazLoading();
    }

    public String getUTSpm() {
        return null;
    }

    @Override
    public void onDestroy() {
        hideLazLoading();
        super.onDestroy();
    }
}
