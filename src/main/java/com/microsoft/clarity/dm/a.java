package com.microsoft.clarity.dm;

import android.app.Dialog;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.global.seller.center.globalui.statelayout.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

/** The screens' loading dialog: a spinner with an optional text. */
public class a extends Dialog implements LoadingDialog {
    private final List<Runnable> dismissCallbacks = new ArrayList<>();
    private final TextView textView;

    public a(Context context) {
        super(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) (24 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        layout.addView(new ProgressBar(context));
        textView = new TextView(context);
        layout.addView(textView);
        setContentView(layout);
        setCancelable(false);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        for (Runnable runnable : new ArrayList<>(dismissCallbacks)) {
            runnable.run();
        }
    }

    @Override
    public void addDismissCallback(Runnable runnable) {
        dismissCallbacks.add(runnable);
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
    }
}
