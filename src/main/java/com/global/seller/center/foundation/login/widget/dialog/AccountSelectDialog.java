/*
 * Shows a titleless dialog sized as a fraction of the screen and lists account strings through
 * AccountSelectAdapter. Picking an account forwards it to AccountSelectListener.selectAccount and
 * closes the dialog. The clear row forwards to listener.clear and leaves the dialog open. Accounts
 * are supplied after construction through updateAccounts.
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
import com.microsoft.clarity.oj.DisplayMetricsUtil;

import java.util.List;

public class AccountSelectDialog extends Dialog {

    public AccountSelectListener listener;

    public AccountSelectAdapter adapter;

    public AccountSelectDialog(@NonNull Context context, AccountSelectListener listener) {
        super(context);

        // Must come before setContentView, because window features cannot be requested once
        // content is set.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(LoginResources.LayoutRes2.login_account_select_dialog);
        this.listener = listener;
        configureWindow();
        setupRecyclerView();
    }

    public final void configureWindow() {
        Window window = this.getWindow();
        window.setBackgroundDrawableResource(LoginResources.ColorRes.transparent);
        // Size is 0.9 of DisplayMetricsUtil.getScreenWidth() by 0.4 of DisplayMetricsUtil.getScreenHeight(), truncated to int. For example, values 1080 and
        // 2400 give 972 by 960.
        window.setLayout((int) (DisplayMetricsUtil.getScreenWidth() * 0.9), (int) (DisplayMetricsUtil.getScreenHeight() * 0.4));
    }

    public final void setupRecyclerView() {
        // Needs the layout from setContentView, which the constructor sets before calling this
        // method.
        RecyclerView recyclerView = findViewById(LoginResources.IdRes2.login_dialog_recy);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setHasFixedSize(true);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(getContext(), LoginResources.DrawableRes2.laz_login_divider_country_select));
        recyclerView.addItemDecoration(itemDecoration);
        adapter = new AccountSelectAdapter(getContext());
        // Connects the adapter's two callbacks to this dialog's listener; only the selection path
        // dismisses.
        adapter.setOnItemClickListener(new AccountSelectAdapter.OnRecyclerViewItemClickListener<String>() {
            @Override
            public void onItemClick(View view, String s) {
                listener.selectAccount(s);
                dismiss();
            }

            // Does not call dismiss, so the dialog stays open after clearing.
            @Override
            public void clear() {
                listener.clear();
            }
        });
        recyclerView.setAdapter(adapter);
    }

    /**
     * Passes the list to the adapter, which ignores null and otherwise redraws all rows.
     */
    public void updateAccounts(List<String> list) {
        adapter.update(list);
    }

    public interface AccountSelectListener {
        void selectAccount(String account);

        void clear();
    }
}
