package com.zalnotra.msg.ui.view.common;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.sc.lazada.R;

/**
 * A confirmation dialog: a title, a text, and a confirm and a cancel button that close it and
 * tell the listener which was tapped.
 */
public class WarningDialog extends Dialog {
    public interface DialogBtnClickedListener {
        void onSendBtnClicked();

        void onNotSendBtnClicked();
    }

    private final TextView titleView;
    private final TextView contentView;
    private DialogBtnClickedListener listener;

    public WarningDialog(Context context) {
        super(context);
        setContentView(R.layout.message_ui_dialog_warning);
        titleView = findViewById(R.id.warning_dialog_title);
        contentView = findViewById(R.id.warning_dialog_content);
        findViewById(R.id.warning_dialog_confirm).setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onSendBtnClicked();
            }
        });
        findViewById(R.id.warning_dialog_cancel).setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onNotSendBtnClicked();
            }
        });
    }

    public void setTitleText(String text) {
        titleView.setText(text);
    }

    public void setContentText(String text) {
        contentView.setText(text);
    }

    public void setBtnClickedListener(DialogBtnClickedListener listener) {
        this.listener = listener;
    }
}
