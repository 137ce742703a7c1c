/*
 * A bottom-anchored dialog that lists QCProgress entries in a vertical RecyclerView and offers
 * close, got-it and recall buttons. onCreate sets the layout first, then calls initWindow,
 * initViews and initRecyclerView in that order. initViews depends on the content view already
 * being set, and initRecyclerView depends on the recyclerView that initViews found. Close and
 * got-it dismiss the dialog. Recall passes a listener to h.m and reacts to the outcome in that
 * listener.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.global.seller.center.middleware.net.mtop.AbsMtopListener;
import com.microsoft.clarity.a30.h;
import com.sc.lazada.R;
import com.microsoft.clarity.gf.ToastHelper;
import com.sc.lazada.me.model.CheckProgressListAdapter;
import com.sc.lazada.me.model.QCProgress;
import com.sc.lazada.me.ui.LazProfileBizInfoActivity;

import java.util.List;

import org.json.JSONObject;

public class CheckProgressDialog extends Dialog implements View.OnClickListener {
    public Context context;
    public TextView titleView;
    public ImageView ivClose;
    public RecyclerView recyclerView;
    public Button btnRecall;
    public Button btnGotIt;
    public CheckProgressListAdapter adapter;
    /**
     * The list from the constructor, passed to CheckProgressListAdapter in initRecyclerView.
     */
    public List<QCProgress> qcProgressList;

    public CheckProgressDialog(@NonNull Context context, List<QCProgress> qcProgressList) {
        super(context, R.style.ProfileDialogStyle);
        this.context = context;
        this.qcProgressList = qcProgressList;
    }

    /**
     * Must run after initViews, because recyclerView stays null until findViewById assigns it.
     */
    public final void initRecyclerView() {
        adapter = new CheckProgressListAdapter(context, qcProgressList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
    }

    /**
     * The window takes the full screen width and two thirds of the height, anchored at the bottom.
     * On a 1080×2340 display that is 1080×1560 pixels; integer arithmetic multiplies before
     * dividing, so 2340*2/3 is exactly 1560. Zeroing the decor padding and making the window
     * background transparent let the layout reach the screen edges and draw its own background.
     */
    public final void initWindow() {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(dm);
        Window window = this.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        lp.height = dm.heightPixels * 2 / 3;
        lp.width = dm.widthPixels;
        lp.windowAnimations = R.style.ProfileDialogAnim;
        window.setAttributes(lp);
        window.setBackgroundDrawableResource(android.R.color.transparent);
    }

    /**
     * Needs setContentView to have been called, because the findViewById results are used
     * immediately for setText and setOnClickListener.
     */
    public final void initViews() {
        titleView = (TextView) findViewById(R.id.tv_title);
        titleView.setText(context.getString(R.string.laz_profile_qc_title));
        ivClose = (ImageView) findViewById(R.id.iv_close);
        ivClose.setOnClickListener(this);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        btnRecall = (Button) findViewById(R.id.btn_recall);
        btnRecall.setOnClickListener(this);
        btnGotIt = (Button) findViewById(R.id.btn_gotit);
        btnGotIt.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view == ivClose) {
            this.dismiss();
        } else if (view == btnRecall) {
            sendRecall();
        } else if (view == btnGotIt) {
            this.dismiss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_check_progress);
        // A tap outside the window dismisses the dialog, the same as close or got-it.
        this.setCanceledOnTouchOutside(true);
        initWindow();
        initViews();
        initRecyclerView();

    }

    /**
     * On success the success text goes to ToastHelper.showToast, the dialog closes, and a hosting
     * LazProfileBizInfoActivity reloads its profile. On failure the dialog stays open and retMsg
     * is appended to the failure text.
     */
    public final void sendRecall() {
        h.m(new AbsMtopListener() {
            @Override
            public void onResponseSuccess(String retCode, String retMsg, JSONObject jsonObj) {
                ToastHelper.showToast(context, context.getString(R.string.laz_profile_operation_succ));
                dismiss();
                // A reload is requested only when the dialog's context is a
                // LazProfileBizInfoActivity. In any other context, success just shows the toast
                // and dismisses.
                if (context instanceof LazProfileBizInfoActivity) {
                    ((LazProfileBizInfoActivity) context).loadProfile();
                }
            }

            @Override
            public void onResponseError(String retCode, String retMsg, JSONObject jsonObj) {
                // If retMsg is null, string concatenation turns it into the text "null".
                ToastHelper.showToast(context, context.getString(R.string.laz_profile_operation_fail) + " " + retMsg);
            }
        });
    }
}
