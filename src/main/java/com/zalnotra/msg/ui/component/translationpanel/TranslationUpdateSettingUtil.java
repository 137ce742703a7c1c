package com.zalnotra.msg.ui.component.translationpanel;

import com.microsoft.clarity.wx.m;

/** Saves the chat translation setting (on: "true"), with the agreement it rests on, on the device. */
public class TranslationUpdateSettingUtil {

    public interface OnUpdateListener {
        void onSuccess();

        void onError();
    }

    public static void updateSetting(String translation, String agreement, String sourceLanguage, String targetLanguage,
                                     OnUpdateListener listener) {
        m.o("true".equals(translation) ? "1" : "0");
        m.t("true".equals(agreement) ? "1" : "0");
        listener.onSuccess();
    }
}
