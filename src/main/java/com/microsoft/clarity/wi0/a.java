package com.microsoft.clarity.wi0;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

/** A dialog that shows the given view at the bottom of the screen, full width (the action sheet). */
public class a extends Dialog {
    public final View view;
    public int height = ViewGroup.LayoutParams.WRAP_CONTENT;

    public a(Context context, View view) {
        super(context);
        this.view = view;
    }

    /** The sheet's height in pixels. */
    public void d(int height) {
        this.height = height;
        Window window = getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, height);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(view);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, height);
        }
    }
}
