package com.microsoft.clarity.zi;

import android.text.InputType;
import android.widget.EditText;

/** Amount fields: a(edit) takes decimal numbers only. */
public class v {
    public static void a(EditText editText) {
        editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
    }
}
