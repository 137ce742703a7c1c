package com.microsoft.clarity.a30;

import android.text.Editable;
import android.text.TextWatcher;

/** A text watcher whose callers override only the callbacks they need. */
public class b implements TextWatcher {
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }
}
