package com.global.seller.center.globalui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.annotation.NonNull;

/**
 * A dialog listing texts; a tap on one tells the listener its index and closes the dialog.
 */
public class ListDialog extends Dialog {
    public final ListView listView;

    public ListDialog(@NonNull Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        listView = new ListView(context);
        setContentView(listView);
    }

    public void setItems(CharSequence[] items, DialogInterface.OnClickListener listener) {
        listView.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, items));
        listView.setOnItemClickListener((parent, view, position, id) -> {
            if (listener != null) {
                listener.onClick(this, position);
            }
            dismiss();
        });
    }
}
