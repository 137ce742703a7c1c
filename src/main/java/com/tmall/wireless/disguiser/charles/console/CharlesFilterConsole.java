/*
 * Shows a small focusable overlay with one text field and passes the entered filter text to a
 * FilterCallback when the user confirms. It closes itself on confirm, on any other editor action,
 * or on Back. CharlesConsole creates one per click, sets the context, calls show and then sets the
 * callback. That order works because the listeners read callback only when the user acts.
 */
package com.tmall.wireless.disguiser.charles.console;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.sc.lazada.R;
import com.tmall.wireless.disguiser.charles.model.NetApi;
import com.tmall.wireless.disguiser.charles.model.NetParameter;

public class CharlesFilterConsole implements IEventConsole {
    public Context context = null;
    public WindowManager windowManager = null;
    public View rootView = null;
    public boolean showing = false;
    public FilterCallback callback;

    /**
     * Takes no values; this console only collects filter text.
     */
    @Override
    public void setValue(NetApi key, NetParameter parameter, int type) {

    }

    @Override
    public void show() {
        if (this.showing) {
            return;
        }
        windowManager = (WindowManager) this.context
                .getSystemService(Context.WINDOW_SERVICE);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        // Uses the same API-level rule as CharlesConsole: TYPE_PHONE above API 24, TYPE_TOAST
        // below it, and TYPE_APPLICATION_OVERLAY from API 26.
        int layoutType =
                Build.VERSION.SDK_INT > Build.VERSION_CODES.N ? WindowManager.LayoutParams.TYPE_PHONE : WindowManager.LayoutParams.TYPE_TOAST;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            layoutType = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        }
        params.type = layoutType;
        // Unlike CharlesConsole, this window can take focus so the EditText receives typing, while
        // touches outside it still pass to the windows behind.
        params.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        params.format = PixelFormat.TRANSLUCENT;
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        LayoutInflater inflater = LayoutInflater.from(this.context);
        rootView = inflater.inflate(R.layout.charles_filter_console, null);
        windowManager.addView(rootView, params);
        showing = true;

        final EditText edtFilter = (EditText) rootView.findViewById(R.id.edt_filter);
        edtFilter.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // A null event comes from an IME action such as Done; otherwise only Enter applies
                // the filter. Empty text is passed on too, which CharlesConsole.isUrlMatched
                // treats as no filter.
                if (event == null || event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    String filter = edtFilter.getText().toString();
                    if (callback != null) {
                        callback.onFilterCallback(filter);
                    }
                }
                // Closes after every editor action, whether or not a filter was applied.
                dismiss();
                return false;
            }
        });
        edtFilter.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Reacts only to the down event, so one Back press closes the window once.
                if (KeyEvent.KEYCODE_BACK == keyCode &&
                        event.getAction() == KeyEvent.ACTION_DOWN) {
                    dismiss();
                }
                return false;
            }
        });
    }

    @Override
    public void dismiss() {
        // The view is removed only while attached; showing is reset in every case so a later show
        // builds a new window.
        if (this.windowManager != null && this.rootView != null && this.rootView.isAttachedToWindow()) {
            this.windowManager.removeViewImmediate(this.rootView);
            this.windowManager = null;
            this.rootView = null;
        }
        showing = false;
    }

    @Override
    public boolean isShowing() {
        return false;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setCallback(FilterCallback callback) {
        this.callback = callback;
    }

    public interface FilterCallback {
        void onFilterCallback(String filter);
    }
}
