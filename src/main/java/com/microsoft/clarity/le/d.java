package com.microsoft.clarity.le;

import android.app.AlertDialog;
import android.content.Context;

/** Explains a statement row: its name as the title and its description, closed with OK. */
public class d {
    private final AlertDialog dialog;

    public d(Context context, String title, String desc) {
        dialog = new AlertDialog.Builder(context).setTitle(title).setMessage(desc)
                .setPositiveButton(android.R.string.ok, null).create();
    }

    public void show() {
        dialog.show();
    }
}
