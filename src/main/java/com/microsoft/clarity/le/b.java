package com.microsoft.clarity.le;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

/**
 * The controller of an alert dialog: title, message, a content layout or view, and the positive
 * and negative buttons, put into the dialog's window by e().
 */
public class b {
    public final Context a_10;
    public final Window a_12;
    public final AppCompatDialog a_13;
    public CharSequence title;
    public CharSequence message;
    public int contentLayout;
    public View contentView;
    public final CharSequence[] buttonTexts = new CharSequence[2];
    public final DialogInterface.OnClickListener[] buttonListeners = new DialogInterface.OnClickListener[2];
    public final Button[] buttons = new Button[2];

    public b(Context context, AppCompatDialog dialog, Window window) {
        a_10 = context;
        a_13 = dialog;
        a_12 = window;
    }

    public void setTitle(CharSequence title) {
        this.title = title;
    }

    public void setMessage(CharSequence message) {
        this.message = message;
    }

    /** Sets the text and listener of DialogInterface.BUTTON_POSITIVE or BUTTON_NEGATIVE. */
    public void setButton(int whichButton, CharSequence text, DialogInterface.OnClickListener listener) {
        int index = whichButton == DialogInterface.BUTTON_POSITIVE ? 0 : 1;
        buttonTexts[index] = text;
        buttonListeners[index] = listener;
    }

    /** The layout put into the content area. */
    public void j(int layoutRes) {
        contentLayout = layoutRes;
    }

    /** The view put into the content area. */
    public void k(View view) {
        contentView = view;
    }

    public Button c(int whichButton) {
        return buttons[whichButton == DialogInterface.BUTTON_POSITIVE ? 0 : 1];
    }

    /** Called with the content area once the content layout is in it. */
    public void m(ViewGroup content) {
    }

    /** Builds the dialog's views and sets them as its content. */
    public void e() {
        int padding = (int) (24 * a_10.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(a_10);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding / 2);
        if (!TextUtils.isEmpty(title)) {
            TextView titleView = new TextView(a_10);
            titleView.setText(title);
            titleView.setTextSize(18);
            titleView.setTypeface(Typeface.DEFAULT_BOLD);
            root.addView(titleView);
        }
        if (!TextUtils.isEmpty(message)) {
            TextView messageView = new TextView(a_10);
            messageView.setText(message);
            root.addView(messageView);
        }
        FrameLayout content = new FrameLayout(a_10);
        root.addView(content);
        if (contentLayout != 0) {
            LayoutInflater.from(a_10).inflate(contentLayout, content, true);
            m(content);
        } else if (contentView != null) {
            content.addView(contentView);
        }
        LinearLayout buttonBar = new LinearLayout(a_10);
        buttonBar.setGravity(Gravity.END);
        for (int i = 1; i >= 0; i--) {
            if (buttonTexts[i] == null) {
                continue;
            }
            final int which = i == 0 ? DialogInterface.BUTTON_POSITIVE : DialogInterface.BUTTON_NEGATIVE;
            final DialogInterface.OnClickListener listener = buttonListeners[i];
            Button button = new Button(a_10);
            button.setText(buttonTexts[i]);
            button.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onClick(a_13, which);
                }
                a_13.dismiss();
            });
            buttons[i] = button;
            buttonBar.addView(button);
        }
        root.addView(buttonBar);
        a_13.setContentView(root);
    }
}
