package com.global.seller.center.foundation.plugin.widget;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.ListView;

/** A list of buttons, one per string id; a click closes it and reports the button's index. */
public class MultiBtnsDialog {

    public interface OnClickListener {
        void onClick(View view, int index);
    }

    private final Activity activity;
    private CharSequence[] labels = new CharSequence[0];
    private OnClickListener clickListener;

    public MultiBtnsDialog(Activity activity) {
        this.activity = activity;
    }

    public void setButtons(int[] strIds, OnClickListener clickListener) {
        labels = new CharSequence[strIds.length];
        for (int i = 0; i < strIds.length; i++) {
            labels[i] = activity.getString(strIds[i]);
        }
        this.clickListener = clickListener;
    }

    public void showDialog() {
        final AlertDialog[] shown = new AlertDialog[1];
        shown[0] = new AlertDialog.Builder(activity).setItems(labels, (dialog, which) -> {
            if (clickListener != null) {
                ListView list = shown[0].getListView();
                clickListener.onClick(list.getChildAt(which - list.getFirstVisiblePosition()), which);
            }
        }).show();
    }
}
