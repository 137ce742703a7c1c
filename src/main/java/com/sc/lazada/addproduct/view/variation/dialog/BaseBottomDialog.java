/*
 * A bottom-anchored dialog shell that subclasses fill with their own content layout. onCreate
 * first sizes the window to full width at the bottom, then builds a shared frame with a title, a
 * close icon and a save button. It places the subclass layout inside a container whose height
 * comes from getDialogHeight. Subclasses supply content through getLayoutRes and a title through
 * getTitleResId or getDefaultTitle. The title, close and save views are assigned only in
 * createContentView, so the setters that touch them must run after the dialog has been created.
 */
package com.sc.lazada.addproduct.view.variation.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.oblaren.sellercenter.R;
import com.global.seller.center.middleware.kit.utils.ScreenUtils;

import appcontext.AppContextHolder;

public abstract class BaseBottomDialog extends Dialog implements View.OnClickListener {

    public LayoutInflater inflater;
    public TextView saveButton;
    public ImageView closeButton;
    public TextView titleView;

    public BaseBottomDialog(@NonNull Context context) {
        super(context, R.style.BottomDialog);
    }

    /**
     * Asks the input method service to hide the keyboard for this dialog's window, and does
     * nothing when either the service or the window is unavailable.
     */
    private void hideKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager)AppContextHolder.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null&&getWindow()!=null) {
            inputMethodManager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    public int loadColor(int color) {
        return getContext().getResources().getColor(color);
    }

    public int getDialogHeight() {
        // Content height is 55% of the screen height, truncated, so a 2000 px screen gives 1100;
        // subclasses may override it.
        return (int) (ScreenUtils.getScreenHeight() * 0.55);
    }

    @Override
    public void dismiss() {
        // Hides the keyboard while the dialog window is still present, before the base class tears
        // it down.
        hideKeyboard();
        super.dismiss();
    }

    public View inflateLayout(@LayoutRes int id, @Nullable ViewGroup root) {
        // The inflater is created on first use and reused afterwards; getLayoutInflater returns
        // this same field.
        if (inflater == null) {
            inflater = LayoutInflater.from(getContext());
        }
        return inflater.inflate(id, root);
    }

    @Override
    public LayoutInflater getLayoutInflater() {
        return inflater;
    }

    @LayoutRes
    public abstract int getLayoutRes();

    public ViewGroup createContentView() {
        ViewGroup container = (ViewGroup) inflateLayout(R.layout.dialog_variation_base_bottom_layout, null);
        ViewGroup contentContainer = container.findViewById(R.id.vw_container);
        ViewGroup.LayoutParams layoutParams = contentContainer.getLayoutParams();
        // Fixes the content area height so the sheet keeps the same size whatever the subclass
        // layout contains.
        layoutParams.height = getDialogHeight();
        contentContainer.setLayoutParams(layoutParams);
        titleView = container.findViewById(R.id.tv_title);
        closeButton = container.findViewById(R.id.iv_close);
        saveButton = container.findViewById(R.id.tv_save);
        closeButton.setOnClickListener(this);
        // A non-zero string resource wins; otherwise the default title is shown, which is empty
        // unless overridden.
        if(getTitleResId()!=0){
            titleView.setText(getTitleResId());
        }else{
            titleView.setText(getDefaultTitle());
        }
        int layoutRes = getLayoutRes();
        // Zero means the subclass adds no layout, which leaves the content container empty.
        if (layoutRes != 0) {
            contentContainer.addView(inflateLayout(layoutRes, null));
        }
        return container;
    }

    public String getDefaultTitle(){
        return "";
    }

    public int getTitleResId(){
        return 0;
    }

    public void setupWindow() {
        WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(dm);
        Window window = getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        // Anchors the window to the bottom edge with no decor padding, spanning the full width and
        // sized to its content.
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }

    public void setSaveClickListener(View.OnClickListener listener) {
        saveButton.setOnClickListener(listener);
    }

    public void setTitleText(String title){
        titleView.setText(title);
    }

    public void setSaveVisible(boolean visible) {
        saveButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View view) {
        // Only the close icon is routed here; the save button gets its listener from
        // setSaveClickListener.
        if (view == closeButton) {
            dismiss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window settings are applied before the content is set, and createContentView assigns the
        // view fields that the other methods rely on.
        setupWindow();
        setContentView(createContentView());
    }
}
