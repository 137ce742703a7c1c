/*
 * Shows a borderless dialog with a title and a vertical, divider-separated list of
 * CommonSelectItem rows, which are filled through updateItems. The constructor drops the title
 * bar, inflates the layout, sizes the window and then binds the views, so the views exist before
 * initViews looks them up. Tapping a row hands that item to the CommonSelectListener and then
 * dismisses the dialog.
 */
package com.global.seller.center.foundation.login.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.global.seller.center.foundation.login.LoginResources;
import com.global.seller.center.foundation.login.model.dto.CommonSelectItem;
import com.microsoft.clarity.oj.DisplayMetricsUtil;

import java.util.List;

public class CommonSelectDialog extends Dialog {

    public TextView titleView;
    public CommonSelectAdapter adapter;
    /**
     * Read when a row is tapped rather than captured earlier, so assigning a new listener after
     * construction redirects later selections. It must be non-null by the first tap, because the
     * click handler calls it without a check.
     */
    public CommonSelectListener listener;


    public CommonSelectDialog(@NonNull Context context, String title, CommonSelectListener listener) {
        super(context);
        // Window features can only be requested before content is set, so this call must stay
        // ahead of setContentView.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(LoginResources.LayoutRes2.ssu_login_language_dialog);
        this.listener = listener;
        configureWindow();
        initViews(title);
    }

    public final void configureWindow() {
        Window window = getWindow();
        window.setBackgroundDrawableResource(LoginResources.DrawableRes1.transparent);
        // The window is 90% of DisplayMetricsUtil.getScreenWidth() wide and 40% of DisplayMetricsUtil.getScreenHeight() high. For example, 1080 and 2400 give
        // 972 × 960.
        window.setLayout((int) (DisplayMetricsUtil.getScreenWidth() * 0.9), (int) (DisplayMetricsUtil.getScreenHeight() * 0.4));
    }


    public final void initViews(String title) {
        titleView = findViewById(LoginResources.IdRes2.login_dialog_title);
        titleView.setText(title);
        RecyclerView selectRecyclerView = findViewById(LoginResources.IdRes2.login_dialog_recy);
        selectRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // With a fixed size, RecyclerView skips re-measuring itself when the adapter's contents
        // change.
        selectRecyclerView.setHasFixedSize(true);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(getContext(), LoginResources.DrawableRes2.laz_login_divider_country_select));
        selectRecyclerView.addItemDecoration(itemDecoration);
        adapter = new CommonSelectAdapter(getContext());
        adapter.setOnItemClickListener(new CommonSelectAdapter.OnRecyclerViewItemClickListener<CommonSelectItem>() {
            @Override
            public void onItemClick(View view, CommonSelectItem data) {
                listener.select(data);
                dismiss();
            }
        });
        selectRecyclerView.setAdapter(adapter);
    }

    /**
     * Works only after the constructor has run initViews, because that is where the adapter is
     * created.
     */
    public void updateItems(List<CommonSelectItem> items) {
        this.adapter.update(items);
    }

    public interface CommonSelectListener {
        void select(CommonSelectItem selectItem);
    }

}
