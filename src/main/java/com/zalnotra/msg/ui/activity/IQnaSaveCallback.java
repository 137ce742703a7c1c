package com.zalnotra.msg.ui.activity;

public interface IQnaSaveCallback {
    void doSaveAction(boolean success, boolean bookmarked, String message);
}
