/*
 * Abstract AppCompat dialog that hands its setup calls to a helper object of type T, which the
 * subclass supplies through createDialogHelper. onCreate, setTitleRes, getButton and setView each
 * forward to one helper method. Toast requests go straight to ToastHelper with the dialog's
 * context.
 */
package com.global.seller.center.globalui.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;

import com.global.seller.center.globalui.base.ToastHost;
import com.microsoft.clarity.gf.ToastHelper;
import com.microsoft.clarity.le.b;

@SuppressLint("RestrictedApi")
public abstract class BaseAlertDialog<T extends b> extends AppCompatDialog implements ToastHost {

    @NonNull
    public final T dialogHelper;

    public BaseAlertDialog(Context context, int theme) {
        super(context, theme);
        // createDialogHelper runs inside this constructor, before the subclass's own field
        // initializers, so an implementation must not depend on its instance fields.
        dialogHelper = createDialogHelper();
    }

    @NonNull
    public abstract T createDialogHelper();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The helper is invoked only after the superclass onCreate has finished.
        dialogHelper.e();
    }

    public void setTitleRes(int titleRes) {
        dialogHelper.j(titleRes);
    }

    public Button getButton(int whichButton) {
        return dialogHelper.c(whichButton);
    }

    public void setView(View view) {
        dialogHelper.k(view);
    }

    @Override
    public void showToast(CharSequence message) {
        // message must not be null, since toString() is called on it before ToastHelper receives
        // it.
        ToastHelper.showToast(getContext(), message.toString());
    }

    @Override
    public void showToast(int messageRes) {
        ToastHelper.showToast(getContext(), messageRes);
    }
}
