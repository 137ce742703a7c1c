/*
 * Shows one tappable line of text at the end of a list; each bind sets its text and clickability
 * from the item, and taps go to an optional listener.
 */
package com.global.seller.center.middleware.ui.view.recyclerview.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.global.seller.center.globalui.recyclerview.BaseViewHolder;
import com.microsoft.clarity.cm.a;
import com.sc.lazada.R;

/**
 * Description : 到底部了文案
 */
public class NoMoreViewHolder extends BaseViewHolder<a> {
    public final TextView textView;

    public NoMoreViewHolder(@NonNull ViewGroup parent, @Nullable OnNoMoreClickListener listener) {
        super(parent, R.layout.ui_item_no_more_data);
        textView = itemView.findViewById(android.R.id.text1);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null listener is allowed, and taps then do nothing.
                if (listener != null) {
                    listener.onNoMoreClicked();
                }
            }
        });
    }

    @Override
    public void bindItem(RecyclerView.Adapter<?> adapter, a item, int position) {
        textView.setText(item.a);
        // Clickability is set again on every bind, so a recycled holder never keeps the previous
        // row's setting; when false the text view stops reacting to taps.
        textView.setClickable(item.a_5);
    }


    public interface OnNoMoreClickListener {
        void onNoMoreClicked();
    }

}
