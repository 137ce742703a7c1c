package com.sc.lazada.addproduct;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;
import androidx.core.content.ContextCompat;

/**
 * A dialog that slides up from the bottom: a title bar with close and save, and the content
 * layout of the subclass in its container. Save hands the subclass's result to the callback when
 * validate() allows it.
 */
public abstract class AbsBottomDialog<T> extends AppCompatDialog {

    public interface Callback<T> {
        void onSave(T data);
    }

    public Callback<T> callback;
    public TextView titleView;

    public AbsBottomDialog(@NonNull Context context) {
        super(context);
    }

    /** The content layout put into the dialog's container. */
    public abstract int getLayoutId();

    /** What save hands to the callback. */
    public abstract T getResult();

    public boolean validate() {
        return true;
    }

    public void setCallback(Callback<T> callback) {
        this.callback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        View frame = LayoutInflater.from(getContext()).inflate(R.layout.dialog_common_bottom_layout, null);
        titleView = frame.findViewById(R.id.tv_title);
        frame.findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());
        frame.findViewById(R.id.tv_save).setOnClickListener(v -> onSaveClick());
        ViewGroup container = frame.findViewById(R.id.vw_container);
        LayoutInflater.from(getContext()).inflate(getLayoutId(), container, true);
        super.setContentView(frame);
        setContentView(frame);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /** Called once the views exist; subclasses find their views here. */
    @Override
    public void setContentView(@NonNull View view) {
    }

    public void setDialogTitle(String title) {
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    public int getResColor(int colorRes) {
        return ContextCompat.getColor(getContext(), colorRes);
    }

    public void onSaveClick() {
        if (!validate()) {
            return;
        }
        if (callback != null) {
            callback.onSave(getResult());
        }
        dismiss();
    }
}
