package com.microsoft.clarity.ve;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.global.seller.center.globalui.statelayout.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * The default loading dialog: a spinner with an optional text; the dismiss callbacks run once when
 * it closes.
 */
public class b extends Dialog implements LoadingDialog {
    public final List<Runnable> dismissCallbacks = new ArrayList<>();
    public final TextView textView;

    public b(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        root.setPadding(padding, padding, padding, padding);
        root.setBackgroundColor(0xCC000000);
        root.addView(new ProgressBar(context));
        textView = new TextView(context);
        textView.setTextColor(Color.WHITE);
        textView.setVisibility(View.GONE);
        root.addView(textView);
        setContentView(root);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void addDismissCallback(Runnable runnable) {
        if (!dismissCallbacks.contains(runnable)) {
            dismissCallbacks.add(runnable);
        }
    }

    @Override
    public void removeDismissCallback(Runnable runnable) {
        dismissCallbacks.remove(runnable);
    }

    @Override
    public void clearDismissCallback() {
        dismissCallbacks.clear();
    }

    @Override
    public boolean showSafe() {
        try {
            show();
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }

    @Override
    public void setLoadingText(String text) {
        textView.setText(text);
        textView.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        List<Runnable> callbacks = new ArrayList<>(dismissCallbacks);
        dismissCallbacks.clear();
        for (Runnable callback : callbacks) {
            callback.run();
        }
    }
}
