/*
 * Receives Play split-install session updates for one DynamicService and turns them into dialog
 * messages, confirmation prompts and success or failure reports on that service. It shares the
 * service's public fields: context for strings, activity and splitInstallManager for the
 * confirmation prompt, and moduleName and featureTagV2 for monitoring. The service registers it at
 * launch and unregisters it in either report method, so updates arriving after a report are not
 * handled.
 */
package com.global.seller.center.foundation.dynamic.base;

import android.os.Handler;

import androidx.core.os.BuildCompat;

import com.alibaba.mtl.appmonitor.AppMonitor;
import com.google.android.play.core.splitcompat.SplitCompat;
import com.google.android.play.core.splitinstall.model.SplitInstallErrorCode;
import com.google.android.play.core.splitinstall.SplitInstallHelper;
import com.google.android.play.core.splitinstall.SplitInstallSessionState;
import com.google.android.play.core.splitinstall.SplitInstallStateUpdatedListener;

import runtime.AppRuntime;

public class InstallStateListener implements SplitInstallStateUpdatedListener {

    /**
     * Holds the owning service for its whole life; the service creates one listener in its
     * constructor and reuses it.
     */
    private final DynamicService dynamicService;

    public InstallStateListener(DynamicService dynamicService) {
        this.dynamicService = dynamicService;
    }

    @Override
    public void onStateUpdate(SplitInstallSessionState state) {
        switch (state.status()) {
            case 2:
                // Downloading
                final int progress = (int) state.bytesDownloaded();
                final int totalBytes = (int) state.totalBytesToDownload();
                // Each download update re-sets the same message; byte counts are not shown.
                dynamicService.showProgressDialog(dynamicService.context.getString(R.string.dynamic_downloading));
                break;
            case 4:
                // Installing
                dynamicService.showProgressDialog(dynamicService.context.getString(R.string.dynamic_installing));
                break;
            case 5:
                // Installed: refresh the split info for the app before reporting success.
                if (BuildCompat.isAtLeastO()) {
                    SplitInstallHelper.updateAppInfo(AppRuntime.getContext());
                }
                // Makes the new split's code and resources available to the running application
                // before success is reported.
                SplitCompat.install(AppRuntime.getApplication());
                // The Handler binds to the looper of the thread handling this update, so the
                // report runs after this callback returns.
                new Handler().post(() -> {
                    dynamicService.reportInstallSuccess("install");
                    // Recorded only here, so featureTagV2 success marks modules that were actually
                    // downloaded and installed.
                    AppMonitor.Alarm.commitSuccess(dynamicService.featureTagV2, dynamicService.moduleName, "");
                });
                break;
            case 8:
                // Requires user confirmation
                try {
                    // Closes the loading dialog before the system confirmation prompt appears.
                    dynamicService.dismissDialog();
                    // This is how we tell to the system to prompt the user for confirmation.
                    dynamicService.splitInstallManager.startConfirmationDialogForResult(state, dynamicService.activity, 1);
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any error starting the prompt is reported as INTERNAL_ERROR, ending the
                    // launch through the normal failure path.
                    dynamicService.reportInstallFailure(SplitInstallErrorCode.INTERNAL_ERROR, "updateListener");
                }
                break;
            case 6:
                // The module install failed.
                state.errorCode();
                int errorCode = state.errorCode();
                // Passes the session's own error code on, tagged "updateListener" to tell it apart
                // from failures caught when the install request starts.
                dynamicService.reportInstallFailure(errorCode, "updateListener");
                break;
            default:
                break;
        }
    }
}
