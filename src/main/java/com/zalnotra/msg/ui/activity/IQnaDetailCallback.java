package com.zalnotra.msg.ui.activity;

import com.zalnotra.msg.ui.dto.QnaDetailResponse;

public interface IQnaDetailCallback {
    void obtainDetail(boolean success, QnaDetailResponse data, String message);
}
