package com.zalnotra.msg.ui.component.translationpanel.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.sc.lazada.R;

/** Asks the seller to agree to chat translation: Agree or Cancel, each told to the listener after closing. */
public class TranslationAgreementDialog extends Dialog {

    public interface OnClickBtnListener {
        void onAgreeBtnClicked();

        void onCancelBtnClicked();
    }

    public OnClickBtnListener clickListener;
    public Button agreeButton;
    public Button cancelButton;

    public TranslationAgreementDialog(@NonNull Context context) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView text = new TextView(context);
        text.setText(R.string.translation_agreement_content);
        root.addView(text);
        agreeButton = new Button(context);
        agreeButton.setText(R.string.translation_agreement_agree);
        agreeButton.setOnClickListener(v -> {
            dismiss();
            if (clickListener != null) {
                clickListener.onAgreeBtnClicked();
            }
        });
        root.addView(agreeButton);
        cancelButton = new Button(context);
        cancelButton.setText(android.R.string.cancel);
        cancelButton.setOnClickListener(v -> {
            dismiss();
            if (clickListener != null) {
                clickListener.onCancelBtnClicked();
            }
        });
        root.addView(cancelButton);
        setContentView(root);
    }

    public void setClickListener(OnClickBtnListener clickListener) {
        this.clickListener = clickListener;
    }
}
