/*
 * Shows a titleless dialog with a fixed-size window and a vertical list of countries backed by
 * CountrySelectAdapter. Countries arrive after construction through updateCountries. A row click
 * is forwarded to the CountrySelectListener and then closes the dialog. The constructor runs its
 * steps in a set order: requestWindowFeature before setContentView, and setupRecyclerView after it
 * so the list view can be found.
 */
package com.global.seller.center.foundation.login.widget;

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
import com.global.seller.center.foundation.login.model.dto.LoginCountryItem;
import com.microsoft.clarity.oj.DisplayMetricsUtil;

import java.util.List;

public class CountrySelectDialog extends Dialog {

    public CountrySelectListener listener;

    public CountrySelectAdapter adapter;

    public CountrySelectDialog(@NonNull Context context, CountrySelectListener listener) {
        super(context);

        // Window features must be requested before content is added, so this call precedes
        // setContentView.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(LoginResources.LayoutRes2.login_country_dialog);
        this.listener = listener;
        configureWindow();
        setupRecyclerView();
    }

    public final void configureWindow() {
        Window window = this.getWindow();
        window.setBackgroundDrawableResource(LoginResources.ColorRes.transparent);
        // Width and height come from dpToPx(330) and dpToPx(390) rather than from the screen size.
        window.setLayout(DisplayMetricsUtil.dpToPx(330), DisplayMetricsUtil.dpToPx(390));
    }

    public final void setupRecyclerView() {
        // Looked up in the layout set by setContentView, so this method must run after that call.
        RecyclerView recyclerView = findViewById(LoginResources.IdRes2.login_dialog_recy);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setHasFixedSize(true);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(getContext(), LoginResources.DrawableRes2.laz_login_divider_country_select));
        recyclerView.addItemDecoration(itemDecoration);
        adapter = new CountrySelectAdapter(getContext());
        // The listener is called first and then dismiss runs, whether the row was newly checked or
        // already checked.
        adapter.setOnItemClickListener(new CountrySelectAdapter.OnRecyclerViewItemClickListener<LoginCountryItem>() {
            @Override
            public void onItemClick(View view, LoginCountryItem loginCountryItem) {
                listener.selectCountry(loginCountryItem);
                dismiss();
            }
        });
        recyclerView.setAdapter(adapter);
    }

    /**
     * Replaces the adapter's list, and the adapter ignores null.
     */
    public void updateCountries(List<LoginCountryItem> list) {
        adapter.update(list);
    }

    public interface CountrySelectListener {
        void selectCountry(LoginCountryItem loginCountryItem);
    }
}
