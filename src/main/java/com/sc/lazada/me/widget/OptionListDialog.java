/*
 * Shows a list of options in a dialog pinned to the bottom of the screen and hands the selected
 * option to an OnListDialogCallback when the save view is tapped. onCreate sets the content
 * layout, sizes the window to full width and half the screen height, binds the title, save view
 * and RecyclerView, and then attaches an OptionListAdapter over the options list. confirmSelection
 * reads the isSelect flags on those same option objects rather than asking the adapter.
 */
package com.sc.lazada.me.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sc.lazada.R;
import com.sc.lazada.me.model.OptionListAdapter;
import com.sc.lazada.me.model.UIBean;

import java.util.List;

public class OptionListDialog extends Dialog {


    public Context context;
    public TextView titleView;
    public TextView saveView;

    public String title;
    public RecyclerView recyclerView;
    public OptionListAdapter adapter;
    public List<UIBean.Option> options;
    public OnListDialogCallback callback;

    public OptionListDialog(@NonNull Context context, String title, List<UIBean.Option> options,
                            OnListDialogCallback callback) {

        super(context, R.style.ProfileDialogStyle);
        this.context = context;
        this.title = title;
        this.options = options;
        this.callback = callback;
    }

    /**
     * Needs recyclerView to be bound, so it must run after initViews.
     */
    public final void initRecyclerView() {
        adapter = new OptionListAdapter(context, options);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    public final void initWindow() {

        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);

        Window dialogWindow = getWindow();
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);

        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        // Half the display height, for example 960 px on a 1920 px high screen, at the full
        // display width.
        layoutParams.height = displayMetrics.heightPixels / 2;
        layoutParams.width = displayMetrics.widthPixels;
        layoutParams.windowAnimations = R.style.ProfileDialogAnim;

        dialogWindow.setAttributes(layoutParams);
        // A transparent window background, together with the zero decor padding above, lets the
        // layout reach the screen edges.
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
    }

    public final void initViews() {
        titleView = findViewById(R.id.tv_title);
        titleView.setText(title);
        saveView = findViewById(R.id.tv_save);
        saveView.setOnClickListener(this::onSaveClick);
        recyclerView = findViewById(R.id.recyclerView);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_option_list);
        setCanceledOnTouchOutside(true);

        // The window is set up after setContentView, and initViews runs before initRecyclerView
        // because it assigns the recyclerView field.
        initWindow();
        initViews();
        initRecyclerView();
    }

    private void onSaveClick(View view) {
        confirmSelection();
    }

    public final void confirmSelection() {
        UIBean.Option selectedOpt = null;
        // Every option is checked, so if several are flagged the last one wins.
        for (UIBean.Option option : options) {
            if (option.isSelect) {
                selectedOpt = option;
            }
        }
        // With nothing selected, the dialog stays open and the callback is not called.
        if (selectedOpt == null)
            return;

        if (callback != null) {
            callback.onCallback(selectedOpt);
        }
        // The dialog is dismissed only after a selection has been handed to the callback.
        dismiss();
    }

    public interface OnListDialogCallback {

        void onCallback(UIBean.Option option);
    }
}
