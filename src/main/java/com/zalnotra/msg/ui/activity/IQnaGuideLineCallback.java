package com.zalnotra.msg.ui.activity;

public interface IQnaGuideLineCallback {
    void clickGuideLine();
}
