package com.zalnotra.msg.ui.view.viewwraper.viewinterface;

public interface IUnAnswerCallback {
    void obtainUnAnswer(boolean success, int count, String message);
}
