/*
 * Shows a centred, title-less prompt offering to turn on translation, with a turn-on and a
 * no-thanks button both handled by this dialog's own onClick. Turn-on either reports acceptance at
 * once, when needAgreement is false and a listener is set, or opens a lazily created
 * TranslationAgreementDialog whose agree, cancel or dismiss also closes this prompt. Results go
 * out through OnClickBtnListener, which callers should set before the user can click.
 */
package com.zalnotra.msg.ui.component.translationpanel.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.sc.lazada.R;

public class TranslationOpenTipDialog extends Dialog implements View.OnClickListener {

    public TextView turnOnButton;
    public TextView noThanksButton;

    public TranslationAgreementDialog agreementDialog;
    public Context context;

    /**
     * Defaults to true, so the single-argument constructor always routes turn-on through the
     * agreement dialog.
     */
    public boolean needAgreement = true;

    public TranslationOpenTipDialog(@NonNull Context context) {
        super(context);
        setupWindow(context);
    }

    /**
     * needAgreement is assigned before setupWindow, although only onClick reads it later.
     */
    public TranslationOpenTipDialog(@NonNull Context context, boolean needAgreement) {
        super(context);
        this.needAgreement = needAgreement;
        setupWindow(context);
    }

    public interface OnClickBtnListener {
        void onAgreementDialogAgreeBtnClicked();

        void onAgreementDialogCancelBtnClicked();

        void onAcceptBtnClicked();

        void onNoThanksBtnClicked();
    }

    public OnClickBtnListener clickListener;

    public void setClickListener(OnClickBtnListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setupWindow(Context context) {
        this.context = context;
        Window window = getWindow();
        // Must run before initViews calls setContentView, because Android rejects requestFeature
        // once content has been added.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        initViews();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        // Width is 93% of the screen width, truncated to an int: a 1080px-wide display gives
        // 1004.4, so 1004px.
        lp.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.93);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
        // The transparent window background and the zero decor padding leave only the layout's own
        // drawing visible.
        window.setBackgroundDrawableResource(android.R.color.transparent);
    }

    public final void initViews() {
        setContentView(R.layout.chatting_translation_dialog_open_tip);
        turnOnButton = (TextView) findViewById(R.id.translation_dialog_open_tip_btn_turn_on);
        noThanksButton = (TextView) findViewById(R.id.translation_dialog_open_tip_btn_no_thanks);
        turnOnButton.setOnClickListener(this);
        noThanksButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.translation_dialog_open_tip_btn_turn_on) {
            //turn on translation
            if (!needAgreement) {
                if (clickListener != null) {
                    clickListener.onAcceptBtnClicked();
                    this.dismiss();
                    return;
                }
            }
            // Created once and reused on later turn-on clicks, keeping the same agree and cancel
            // listener.
            if (agreementDialog == null) {
                agreementDialog = new TranslationAgreementDialog(context);
                agreementDialog.setClickListener(new TranslationAgreementDialog.OnClickBtnListener() {
                    @Override
                    public void onAgreeBtnClicked() {
                        TranslationOpenTipDialog.this.dismiss();
                        if (clickListener != null) {
                            clickListener.onAgreementDialogAgreeBtnClicked();
                        }
                    }

                    @Override
                    public void onCancelBtnClicked() {
                        TranslationOpenTipDialog.this.dismiss();
                        if (clickListener != null) {
                            clickListener.onAgreementDialogCancelBtnClicked();
                        }
                    }
                });

            }
            // Registered again on every click, so closing the agreement dialog by any means,
            // including back press, closes this prompt too.
            agreementDialog.setOnDismissListener(new OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    TranslationOpenTipDialog.this.dismiss();
                }
            });
            agreementDialog.show();

        } else if (id == R.id.translation_dialog_open_tip_btn_no_thanks) {
            //no thanks
            this.dismiss();
            // Dismisses before notifying, the same order the agreement callbacks above use.
            if (clickListener != null) {
                clickListener.onNoThanksBtnClicked();
            }
        }
    }
}
