package com.global.seller.center.business.wallet;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.global.seller.center.business.wallet.entry.bean.WalletEntryBean;

import java.util.HashMap;

import io.reactivex.Observable;

/**
 * Asks for the SMS code sent to the wallet's phone before a withdrawal or an automatic withdrawal
 * change: "get code" sends it (mtop.lazada.lsms.wallet.sms.send, with the flow's bizCode or
 * businessType), and confirm hands the phone and the typed code to the listener.
 */
public class VerificationDialog {

    public interface OnConfirmClickListener {
        void onClick(String nationCode, String phone, String verificationCode, Dialog dialog);
    }

    private final WalletEntryBean walletEntry;
    private String bizCode;
    private String businessType;
    private OnConfirmClickListener confirmListener;
    private Dialog dialog;
    private TextView errorText;

    public VerificationDialog(WalletEntryBean walletEntry) {
        this.walletEntry = walletEntry;
    }

    public void setBizCode(String bizCode) {
        this.bizCode = bizCode;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public void setConfirmListener(OnConfirmClickListener listener) {
        this.confirmListener = listener;
    }

    public void showDialog(Activity activity) {
        if (dialog == null) {
            dialog = new Dialog(activity);
            dialog.setContentView(R.layout.dialog_wallet_verification);
            errorText = dialog.findViewById(R.id.code_error);
            EditText codeEdit = dialog.findViewById(R.id.edit_code);
            ((TextView) dialog.findViewById(R.id.phone_text)).setText("+" + walletEntry.getNationCode() + " " + walletEntry.getPhone());
            dialog.findViewById(R.id.code_get).setOnClickListener(v -> sendCode(activity));
            dialog.findViewById(R.id.next).setOnClickListener(v -> {
                if (confirmListener != null) {
                    confirmListener.onClick(walletEntry.getNationCode(), walletEntry.getPhone(), codeEdit.getText().toString(), dialog);
                }
            });
        }
        errorText.setVisibility(View.GONE);
        dialog.show();
    }

    public void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void showCodeError(Context context, String message) {
        if (errorText != null) {
            errorText.setText(message);
            errorText.setVisibility(View.VISIBLE);
        }
    }

    private void sendCode(Activity activity) {
        HashMap<String, String> params = new HashMap<>();
        if (bizCode != null) {
            params.put("bizCode", bizCode);
        }
        if (businessType != null) {
            params.put("businessType", businessType);
        }
        params.put("phone", walletEntry.getPhone());
        params.put("nationCode", walletEntry.getNationCode());
        Observable.create(new com.microsoft.clarity.dk.a<Boolean>().i("mtop.lazada.lsms.wallet.sms.send").h(params)
                        .d(new com.microsoft.clarity.ek.a()).g(true).a())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(com.microsoft.clarity.gn0.a.c())
                .subscribe(sent -> {
                    if (!sent) {
                        showCodeError(activity, activity.getString(R.string.lazada_home_binding_phone_popup_phone_error));
                    }
                }, throwable -> showCodeError(activity, throwable.getMessage()));
    }
}
