package com.microsoft.clarity.tg;

import android.text.Editable;
import android.text.TextWatcher;

/** A text watcher that hands on only the text after each change. */
public abstract class a implements TextWatcher {

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        a(s == null ? "" : s.toString());
    }

    public abstract void a(String s);
}
