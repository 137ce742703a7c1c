package com.zalnotra.msg.ui.component.translationpanel;

import com.microsoft.clarity.wx.m;

/**
 * Tells the chat translation's state, as kept on the device: not yet agreed to (show the dialog),
 * on, or off (1 when the seller agreed and turned it off, 0 when the seller refused).
 */
public class TranslationAgreementChecker {

    public interface OnGetRemoteStatus {
        void onOpen();

        void onShowDialog();

        void onClose(int statusCode);

        void onError();
    }

    public static void getRemoteStatus(OnGetRemoteStatus callback) {
        String agreement = m.a();
        if (agreement == null) {
            callback.onShowDialog();
        } else if ("1".equals(agreement) && m.v("")) {
            callback.onOpen();
        } else {
            callback.onClose("1".equals(agreement) ? 1 : 0);
        }
    }
}
