package com.sc.lazada.addproduct;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;

/**
 * The option dialogs of the variant editor: the subclass's layout with a title (tv_title), a close
 * (iv_close) and a save (tv_save) view. Save hands the selection to the callback and closes.
 * Missing from the first commit; written from its subclasses' calls.
 */
public abstract class AbsAddProductDialog<T> extends AppCompatDialog implements View.OnClickListener {

    public AbsBottomDialog.Callback<T> selectCallback;
    public TextView titleView;

    public AbsAddProductDialog(@NonNull Context context) {
        super(context);
    }

    public abstract int getLayoutResource();

    /** What save hands to the callback. */
    public abstract T getSelectedOptions();

    public int getDialogWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    public void setSelectCallback(AbsBottomDialog.Callback<T> selectCallback) {
        this.selectCallback = selectCallback;
    }

    public void updateTitle(String title) {
        titleView.setText(title);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(getLayoutResource());
        titleView = findViewById(R.id.tv_title);
        findViewById(R.id.iv_close).setOnClickListener(this);
        findViewById(R.id.tv_save).setOnClickListener(this);
        getWindow().setLayout(getDialogWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_close) {
            dismiss();
        } else if (v.getId() == R.id.tv_save) {
            if (selectCallback != null) {
                selectCallback.onSave(getSelectedOptions());
            }
            dismiss();
        }
    }
}
