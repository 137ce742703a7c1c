package com.microsoft.clarity.le;

import android.content.Context;
import android.content.DialogInterface;

import com.global.seller.center.globalui.dialog.BaseAlertDialog;

/**
 * Builder of an alert dialog: keeps title, message, hint and buttons, makes the dialog with f()
 * and hands them to its controller in a().
 */
@SuppressWarnings("unchecked")
public abstract class a<T extends a<T>> {
    public final Context a_10;
    public final int a_11;
    public CharSequence title;
    public CharSequence message;
    public CharSequence hint;
    public CharSequence positiveText;
    public CharSequence negativeText;
    public DialogInterface.OnClickListener positiveListener;
    public DialogInterface.OnClickListener negativeListener;
    public DialogInterface.OnDismissListener dismissListener;
    public boolean cancelable = true;

    public a(Context context) {
        this(context, 0);
    }

    public a(Context context, int themeId) {
        a_10 = context;
        a_11 = themeId;
    }

    public T setTitle(CharSequence title) {
        this.title = title;
        return (T) this;
    }

    public T setTitle(int titleRes) {
        return setTitle(a_10.getText(titleRes));
    }

    public T setMessage(CharSequence message) {
        this.message = message;
        return (T) this;
    }

    public T setHint(CharSequence hint) {
        this.hint = hint;
        return (T) this;
    }

    public T setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
        positiveText = text;
        positiveListener = listener;
        return (T) this;
    }

    public T setPositiveButton(int textRes, DialogInterface.OnClickListener listener) {
        return setPositiveButton(a_10.getText(textRes), listener);
    }

    public T setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
        negativeText = text;
        negativeListener = listener;
        return (T) this;
    }

    public T setNegativeButton(int textRes, DialogInterface.OnClickListener listener) {
        return setNegativeButton(a_10.getText(textRes), listener);
    }

    public T setOnDismissListener(DialogInterface.OnDismissListener listener) {
        dismissListener = listener;
        return (T) this;
    }

    public T setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return (T) this;
    }

    /** Makes the dialog. */
    public abstract BaseAlertDialog<?> f();

    /** Hands the kept settings to the dialog's controller. */
    public void a(b helper) {
        helper.setTitle(title);
        helper.setMessage(message);
        if (positiveText != null) {
            helper.setButton(DialogInterface.BUTTON_POSITIVE, positiveText, positiveListener);
        }
        if (negativeText != null) {
            helper.setButton(DialogInterface.BUTTON_NEGATIVE, negativeText, negativeListener);
        }
    }

    /** Makes the dialog with the kept settings. */
    public BaseAlertDialog<?> E() {
        BaseAlertDialog<?> dialog = f();
        a(dialog.dialogHelper);
        dialog.setCancelable(cancelable);
        dialog.setOnDismissListener(dismissListener);
        return dialog;
    }

    public BaseAlertDialog<?> show() {
        BaseAlertDialog<?> dialog = E();
        dialog.show();
        return dialog;
    }
}
