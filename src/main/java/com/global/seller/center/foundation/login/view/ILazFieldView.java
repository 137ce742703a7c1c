package com.global.seller.center.foundation.login.view;

import android.content.res.Resources;
import android.view.View;

/** A login input field: its text, and an error label it can show or clear. */
public interface ILazFieldView {
    String getInputContent();

    void showLabel(String label);

    void cleanLabel();

    Resources getResource();

    void setOnFocusChangeListener(View.OnFocusChangeListener listener);
}
