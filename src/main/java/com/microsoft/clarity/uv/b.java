package com.microsoft.clarity.uv;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.global.seller.center.globalui.recyclerview.BaseViewHolder;
import com.global.seller.center.globalui.recyclerview.delegateadapter.mode.TypeData;
import com.microsoft.clarity.vv.f;
import com.zalnotra.msg.ui.adapter.NotificationViewHolder;

/**
 * The delegate of the notification rows (every template): icon, title, text, picture and time.
 */
public class b extends com.microsoft.clarity.qe.a {
    public final NotificationViewHolder.OnClickListener listener;

    public b(NotificationViewHolder.OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public BaseViewHolder<? extends TypeData> a(@NonNull ViewGroup parent, int viewType) {
        return new NotificationViewHolder(f.b(parent, viewType), listener);
    }
}
