/*
 * Shows a titleless, fixed-size dialog listing area codes that are handed in at construction,
 * together with a LoginData used when a code is picked. When a non-null item is picked, two calls
 * run first: e.e with loginData and the country name, then a.b().a with a LocalMessage. The item
 * then reaches AreaCodeSelectListener.select and the dialog closes.
 */
package com.global.seller.center.foundation.login.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.global.seller.center.foundation.login.LoginResources;
import com.global.seller.center.foundation.login.model.dto.AreaCodeItem;
import com.global.seller.center.foundation.login.utils.LoginData;
import com.global.seller.center.middleware.core.event.LocalMessage;
import com.microsoft.clarity.oj.DisplayMetricsUtil;
import com.microsoft.clarity.qi.a;
import com.microsoft.clarity.wc.e;

import java.util.List;

public class AreaCodeSelectDialog extends Dialog {

    public AreaCodeSelectListener listener;

    public AreaCodeSelectAdapter adapter;
    /**
     * Fixed at construction and read only inside the selection handler.
     */
    public final LoginData loginData;

    public AreaCodeSelectDialog(@NonNull Context context, LoginData loginData, List<AreaCodeItem> areaCodes, AreaCodeSelectListener listener) {
        super(context);

        // Requested before setContentView, because window features must be set before content is
        // added.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(LoginResources.LayoutRes2.login_area_code_dialog);
        this.loginData = loginData;
        this.listener = listener;
        configureWindow();
        // Receives the list now, unlike the other dialogs, which get their rows after
        // construction.
        setupRecyclerView(areaCodes);
    }

    public final void configureWindow() {
        Window window = this.getWindow();
        window.setBackgroundDrawableResource(LoginResources.ColorRes.transparent);
        // Uses the same fixed dpToPx(330) by dpToPx(390) size as the country dialog.
        window.setLayout(DisplayMetricsUtil.dpToPx(330), DisplayMetricsUtil.dpToPx(390));
    }

    public final void setupRecyclerView(List<AreaCodeItem> areaCodes) {
        RecyclerView recyclerView = findViewById(LoginResources.IdRes2.login_dialog_recy);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setHasFixedSize(true);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(getContext(), LoginResources.DrawableRes2.laz_login_divider_country_select));
        recyclerView.addItemDecoration(itemDecoration);
        adapter = new AreaCodeSelectAdapter(getContext());
        adapter.setOnItemClickListener(new AreaCodeSelectAdapter.OnRecyclerViewItemClickListener<AreaCodeItem>() {
            @Override
            public void onItemClick(View view, AreaCodeItem item) {
                // A null item skips both calls but still reaches the listener, which then receives
                // null, and the dialog still closes.
                if (item != null) {
                    e.e(loginData, item.countryName);
                    a.b().a(new LocalMessage(30));
                }
                listener.select(item);
                dismiss();
            }
        });
        // Filling the adapter before attaching it gives the first layout its rows; a null list
        // leaves the adapter empty.
        adapter.update(areaCodes);
        recyclerView.setAdapter(adapter);
    }

    public interface AreaCodeSelectListener {
        void select(AreaCodeItem areaCodeItem);
    }
}
