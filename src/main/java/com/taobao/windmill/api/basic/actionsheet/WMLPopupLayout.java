/*
 * Wraps a dialog built around a given view, created without a title, and forwards its dismissal to
 * an optional DismissListener. create must be used so that the dialog exists and the dismiss hook
 * is installed. The hook reads the listener field at dismiss time, so a listener set after show
 * still takes effect. setHeight takes dp and converts them to pixels.
 */
package com.taobao.windmill.api.basic.actionsheet;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.Window;

import com.microsoft.clarity.wi0.a;

public class WMLPopupLayout {
    public a dialog;
    public DismissListener dismissListener;

    public static WMLPopupLayout create(Context context, View view) {
        WMLPopupLayout popll = new WMLPopupLayout();
        popll.dialog = new a(context, view);
        // Window features must be requested before the dialog is shown, which create does before
        // returning.
        popll.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        popll.initDismissListener();
        return popll;
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public void show() {
        if (dialog == null) {
            return;
        }
        dialog.show();
    }

    public static DismissListener getDismissListener(WMLPopupLayout popll) {
        return popll.dismissListener;
    }

    public final void initDismissListener() {
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (getDismissListener(WMLPopupLayout.this) != null) {
                    getDismissListener(WMLPopupLayout.this).onDismiss();
                }
            }
        });
    }

    public void setDismissListener(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    /**
     * Truncates toward zero: 266 dp at density 2.75 gives 731.5, which becomes 731; a null context
     * yields 0.
     */
    public static int dpToPx(Context context, int dp) {
        if (context == null) {
            return 0;
        }
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density);
    }

    public void setHeight(int height) {
        dialog.d(dpToPx(dialog.getContext(), height));
    }

    public interface DismissListener {
        void onDismiss();
    }
}
