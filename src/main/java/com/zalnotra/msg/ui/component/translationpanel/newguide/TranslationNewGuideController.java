/*
 * Drives the first-run translation guide in a chat screen: it asks TranslationAgreementChecker for
 * the remote status, then shows an agreement dialog or an open-tip dialog, or changes the setting,
 * and follows up with popup hints. checkRemoteStatus stores the context that every later step
 * uses, and bindViews supplies the panel, message list and guide container that the panel steps
 * touch. panelBound guards most of those steps for the case where bindViews has not run. Each hint
 * and open-tip dialog first returns early on a check against m and otherwise calls m with "1"
 * before showing. Outcomes go to the optional OnAgreementDialogBtnClickListener set through
 * setCallback.
 */
package com.zalnotra.msg.ui.component.translationpanel.newguide;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.zalnotra.msg.ui.component.combinepanel.MessagePanel;
import com.zalnotra.msg.ui.component.messageflow.MessageFlowWidget;
import com.zalnotra.msg.ui.component.translationpanel.TranslationAgreementChecker;
import com.zalnotra.msg.ui.component.translationpanel.TranslationUpdateSettingUtil;
import com.zalnotra.msg.ui.component.translationpanel.dialog.TranslationAgreementDialog;
import com.zalnotra.msg.ui.component.translationpanel.dialog.TranslationOpenTipDialog;
import com.sc.lazada.R;
import com.microsoft.clarity.wx.m;
import com.taobao.message.opensdk.util.DisplayUtil;

public class TranslationNewGuideController {

    public Context context;
    public MessagePanel messagePanel;
    public MessageFlowWidget messageFlowWidget;
    public LinearLayout guideContainer;

    /**
     * Set only by bindViews. While it is false, the agreement and remote callbacks skip the panel
     * work, because messagePanel and the other views are still null.
     */
    public boolean panelBound = false;

    public interface OnAgreementDialogBtnClickListener {

        void onAcceptBtnClicked();

        void onCancelBtnClicked();

        void onError();
    }

    /**
     * Optional listener; every use checks it for null.
     */
    public OnAgreementDialogBtnClickListener callback;

    /**
     * 引导，触发自动翻译显示面板翻译部分，触发点为agreement确认后
     */
    public final void showPanelGuide() {
        // Translation is opened on every call; only the popups below are skipped when m.f()
        // returns true.
        messagePanel.getInputPanel().openTranslation();
        if (m.f()) {
            return;
        }
        m.m("1");
        final TranslationPanelPopWindow popWindow = new TranslationPanelPopWindow(context);
        // Shown as a drop-down under the translation root view, then lifted 90dp from that
        // position.
        popWindow.showAsDropDown(messagePanel.getTranslationPanel().getTranslationRootView(), 0, -DisplayUtil.dip2px(90));
        // The two hints are chained: the message popup appears only after the panel popup is
        // dismissed, and guideContainer stays visible only while that second popup is up.
        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                guideContainer.setVisibility(View.VISIBLE);
                //auto translation pop window
                TranslateMessagePopWindow window = new TranslateMessagePopWindow(context);
                window.showAtLocation(messageFlowWidget.getRootView(), Gravity.TOP, 0, 0);
                window.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        guideContainer.setVisibility(View.GONE);
                    }
                });

            }
        });

    }

    /**
     * 引导，触发自动翻译关闭面板翻译部分，并显示titlebar 设置指引，触发点为agreement cancel后
     */
    public final void closeTranslationAndShowTip() {
        // context must be an Activity because of the cast. A null context means nothing happens at
        // all, not even closing translation.
        if (context != null) {
            ((Activity)context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    messagePanel.getInputPanel().closeTranslation();
                    if (m.g()) {
                        return;
                    }
                    m.n("1");
                    TranslationTitleBarSettingPopWindow popWindow1 = new TranslationTitleBarSettingPopWindow(context);
                    // Placed at the top of messageFlowWidget, offset 12dp right and 84dp down;
                    // showTitleBarTip uses the same position.
                    popWindow1.showAtLocation(messageFlowWidget, Gravity.TOP, DisplayUtil.dip2px(12),
                            DisplayUtil.dip2px(84));
                }
            });

        }
    }

    /**
     * 引导，显示titlebar 设置指引，触发点为open tip dialog"no thanks"后
     */
    public final void showTitleBarTip() {
        // Unlike closeTranslationAndShowTip, this runs on the caller's thread and leaves the
        // translation state untouched.
        if (m.i()) {
            return;
        }
        m.q("1");
        TranslationTitleBarSettingPopWindow popWindow = new TranslationTitleBarSettingPopWindow(context);
        popWindow.showAtLocation(messageFlowWidget, Gravity.TOP, DisplayUtil.dip2px(12),
                DisplayUtil.dip2px(84));
    }

    /**
     * 绑定panel和聊天界面
     * @param messageFlowWidget
     * @param messagePanel
     * @param guideContainer
     */
    public void bindViews(MessageFlowWidget messageFlowWidget, MessagePanel messagePanel, LinearLayout guideContainer) {
        // Must be called before any path reaches showPanelGuide or closeTranslationAndShowTip,
        // because both dereference these views.
        panelBound = true;
        this.messageFlowWidget = messageFlowWidget;
        this.messagePanel = messagePanel;
        this.guideContainer = guideContainer;
    }

    /**
     * 第一次调起的弹框
     */
    public final void showOpenTipDialog() {
        // Uses the same m.j() check and m.r("1") call as showOpenTipDialogNoAgreement.
        if (m.j()) {
            return;
        }
        m.r("1");
        TranslationOpenTipDialog openTipDialog = new TranslationOpenTipDialog(context);
        // Touches outside the dialog do not dismiss it, so the user has to pick a button; back
        // press can still cancel it.
        openTipDialog.setCanceledOnTouchOutside(false);
        openTipDialog.show();
        // Set after show(), which works because these callbacks fire only on later clicks. Agree
        // records m.o("1") and runs the panel guide; cancel records m.o("0"), then closes
        // translation and shows the title-bar tip.
        openTipDialog.setClickListener(new TranslationOpenTipDialog.OnClickBtnListener() {
            @Override
            public void onAgreementDialogAgreeBtnClicked() {
                m.o("1");
                showPanelGuide();
            }

            @Override
            public void onAgreementDialogCancelBtnClicked() {
                m.o("0");
                closeTranslationAndShowTip();
            }

            // Never fires here: the dialog is built with needAgreement true, so turn-on opens the
            // agreement dialog instead.
            @Override
            public void onAcceptBtnClicked() {

            }

            @Override
            public void onNoThanksBtnClicked() {
                showTitleBarTip();
            }
        });
    }

    /**
     * 第一次调起不需要agreement的弹框
     */
    public final void showOpenTipDialogNoAgreement() {
        if (m.j()) {
            return;
        }
        m.r("1");
        // With needAgreement false, turn-on reports onAcceptBtnClicked directly, so the two
        // agreement callbacks below stay unused.
        TranslationOpenTipDialog openTipDialog = new TranslationOpenTipDialog(context, false);
        openTipDialog.setCanceledOnTouchOutside(false);
        openTipDialog.show();
        openTipDialog.setClickListener(new TranslationOpenTipDialog.OnClickBtnListener() {
            @Override
            public void onAgreementDialogAgreeBtnClicked() {

            }

            @Override
            public void onAgreementDialogCancelBtnClicked() {

            }

            @Override
            public void onAcceptBtnClicked() {
                m.o("1");
                showPanelGuide();
            }

            @Override
            public void onNoThanksBtnClicked() {
                showTitleBarTip();
            }
        });
    }

    /**
     * 查询远程状态,并处理回调
     * @param context
     * @param needAgreement 是否需要要agreement
     */
    public void checkRemoteStatus(final Context context, final boolean needAgreement) {
        // Stored for the dialogs, toasts and runOnUiThread calls that follow, so it must be an
        // Activity.
        this.context = context;
        // needAgreement travels inside the callback object and decides which branch onShowDialog
        // and onClose take.
        TranslationAgreementChecker.getRemoteStatus(new RemoteStatusCallback(this, needAgreement));
    }


    public void showAgreement(final Context context) {
        showAgreementDialog(context, true);
    }


    /**
     * The dialog is built with the passed context, but the UI-thread post after agree uses the
     * stored field context.
     */
    public void showAgreementDialog(final Context context, final boolean needAgreement) {
        TranslationAgreementDialog agreementDialog = new TranslationAgreementDialog(context);
        agreementDialog.setClickListener(new TranslationAgreementDialog.OnClickBtnListener() {
            @Override
            public void onAgreeBtnClicked() {
                // Agree records "1" through both m.o and m.t, and cancel records "0". The external
                // callback fires before the panelBound check, so it is notified even when no views
                // are bound.
                m.o("1");
                m.t("1");
                if (callback != null) {
                    callback.onAcceptBtnClicked();
                }

                if (!panelBound) {
                    return;
                }

                // Posted to the UI thread because showPanelGuide touches views;
                // closeTranslationAndShowTip below posts by itself.
                if (TranslationNewGuideController.this.context != null) {
                    ((Activity)TranslationNewGuideController.this.context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showPanelGuide();
                        }
                    });
                }

            }

            @Override
            public void onCancelBtnClicked() {
                m.o("0");
                m.t("0");
                if (callback != null) {
                    callback.onCancelBtnClicked();
                }

                if (!panelBound) {
                    return;
                }

                closeTranslationAndShowTip();
            }
        });
        agreementDialog.show();
    }

    public void setCallback(OnAgreementDialogBtnClickListener callback) {
        this.callback = callback;
    }

    /**
     * Receives the remote status result and moves each outcome onto the UI thread through small
     * nested runnables. Those runnables reach the controller through this object.
     */
    private static class RemoteStatusCallback implements TranslationAgreementChecker.OnGetRemoteStatus {

        private final TranslationNewGuideController controller;
        private final boolean needAgreement;

        public RemoteStatusCallback(TranslationNewGuideController controller, boolean needAgreement) {
            this.controller = controller;
            this.needAgreement = needAgreement;
        }

        @Override
        public void onOpen() {
            m.o("1");
            // The setting update is sent before the panelBound check, so it happens even when no
            // views are bound; its result goes to UpdateSettingCallback.
            TranslationUpdateSettingUtil.updateSetting("true", "true", null,
                    null, new UpdateSettingCallback(this));
            if (!controller.panelBound) {
                return;
            }
            // Posts OpenTranslationRunnable only when views are bound, because that runnable uses
            // messagePanel.
            if (controller.context != null) {
                ((Activity)controller.context).runOnUiThread(new OpenTranslationRunnable(this));
            }
        }

        @Override
        public void onShowDialog() {
            // There is no panelBound check here; which dialog shows depends on needAgreement.
            if (controller.context != null) {
                ((Activity) controller.context).runOnUiThread(new ShowDialogRunnable(this));
            }
        }

        @Override
        public void onClose(final int statusCode) {
            m.o("0");
            if (controller.context != null) {
                ((Activity)controller.context).runOnUiThread(new CloseStatusRunnable(this, statusCode));
            }
        }

        @Override
        public void onError() {
            if (controller.context != null) {
                ((Activity)controller.context).runOnUiThread(new ErrorToastRunnable(this));
            }
        }

        private static class OpenTranslationRunnable implements Runnable {

            private final RemoteStatusCallback remoteCallback;

            public OpenTranslationRunnable(RemoteStatusCallback remoteCallback) {
                this.remoteCallback = remoteCallback;
            }

            @Override
            public void run() {

                // Shows the no-agreement tip first, then matches the input panel to the m.v("")
                // result: true inflates the translation panel before opening it, and false closes
                // translation.
                remoteCallback.controller.showOpenTipDialogNoAgreement();
                if (m.v("")) {
                    remoteCallback.controller.messagePanel.inflateTranslationPanel();
                    remoteCallback.controller.messagePanel.getInputPanel().openTranslation();
                } else {
                    remoteCallback.controller.messagePanel.getInputPanel().closeTranslation();
                }
            }
        }

        private static class ShowDialogRunnable implements Runnable {

            private final RemoteStatusCallback remoteCallback;

            public ShowDialogRunnable(RemoteStatusCallback remoteCallback) {
                this.remoteCallback = remoteCallback;
            }

            @Override
            public void run() {
                if (remoteCallback.needAgreement) {
                    //agreeView
                    remoteCallback.controller.showAgreementDialog(
                            remoteCallback.controller.context,
                            true);
                } else {
                    remoteCallback.controller.showOpenTipDialog();
                }
            }
        }

        private static class CloseStatusRunnable implements Runnable {

            private final RemoteStatusCallback remoteCallback;
            private final int statusCode;

            public CloseStatusRunnable(RemoteStatusCallback remoteCallback, int statusCode) {
                this.remoteCallback = remoteCallback;
                this.statusCode = statusCode;
            }

            @Override
            public void run() {
                if (remoteCallback.needAgreement) {
                    // With agreement required, statusCode 1 leaves everything as it is. Any other
                    // code, such as 0 or -1, shows the agreement dialog again without updating
                    // settings.
                    if (statusCode == 1) {
                        //do nothing
                    } else {
                        //show agreement dialog,don't update setting
                        remoteCallback.controller.showAgreement(remoteCallback.controller.context);
                    }
                } else {
                    // Without agreement, a close only turns translation off, and only when views
                    // are bound.
                    if (!remoteCallback.controller.panelBound) {
                        return;
                    }
                    remoteCallback.controller.messagePanel.getInputPanel().closeTranslation();
                }
            }
        }

        private static class ErrorToastRunnable implements Runnable {
            private final RemoteStatusCallback remoteCallback;

            public ErrorToastRunnable(RemoteStatusCallback remoteCallback) {
                this.remoteCallback = remoteCallback;
            }

            @Override
            public void run() {
                // Same toast and callback.onError as UpdateErrorToastRunnable, but for a failed
                // status query rather than a failed setting update.
                Toast toast = Toast.makeText(remoteCallback.controller.context,
                        R.string.imui_static_error_tip_try_again, Toast.LENGTH_LONG);
                toast.show();
                if (remoteCallback.controller.callback != null) {
                    remoteCallback.controller.callback.onError();
                }
            }
        }

        /**
         * Handles the updateSetting result from onOpen: success counts as acceptance for the
         * external callback, and failure shows an error toast on the UI thread.
         */
        private static class UpdateSettingCallback implements TranslationUpdateSettingUtil.OnUpdateListener {

            private final RemoteStatusCallback remoteCallback;

            public UpdateSettingCallback(RemoteStatusCallback remoteCallback) {
                this.remoteCallback = remoteCallback;
            }

            @Override
            public void onSuccess() {
                // Runs on whatever thread the update utility calls back on; unlike onError, it is
                // not posted to the UI thread.
                if (remoteCallback.controller.callback != null) {
                    remoteCallback.controller.callback.onAcceptBtnClicked();
                }
            }

            @Override
            public void onError() {
                // Posted to the UI thread because Toast.makeText needs a Looper thread.
                if (remoteCallback.controller.context != null) {
                    ((Activity)remoteCallback.controller.context).runOnUiThread(new UpdateErrorToastRunnable(this));
                }
            }

            private static class UpdateErrorToastRunnable implements Runnable {

                private final UpdateSettingCallback updateCallback;

                public UpdateErrorToastRunnable(UpdateSettingCallback updateCallback) {
                    this.updateCallback = updateCallback;
                }

                @Override
                public void run() {
                    Toast toast = Toast.makeText(updateCallback.remoteCallback.controller.context,
                            R.string.imui_static_error_tip_try_again, Toast.LENGTH_LONG);
                    toast.show();
                    if (updateCallback.remoteCallback.controller.callback != null) {
                        updateCallback.remoteCallback.controller.callback.onError();
                    }
                }
            }
        }
    }
}
