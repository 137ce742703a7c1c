/*
 * Holds one RecyclerView row, and the constructor leaves its root and name views unset for the
 * caller to assign.
 */
package com.sc.lazada.share.facebook.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class FacebookPageHolder extends RecyclerView.ViewHolder {

    public TextView nameView;
    public View rootView;

    public FacebookPageHolder(@NonNull View itemView) {
        super(itemView);
    }
}
