/*
 * Shows a notification troubleshooting page with a list backed by TroubleShooterAdapter. onCreate
 * builds the RecyclerView and adapter before initData runs, because initData writes into that
 * adapter. initData then passes this Activity to j.c and n.a, and on API 23 and above also to
 * DisplayMetricsUtil.canStartActivityFromBackground.
 */
package com.zalnotra.msg.ui.activity;

import android.os.Build;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.global.seller.center.middleware.ui.base.AbsBaseActivity;
import com.zalnotra.msg.ui.chatsetting.adapter.TroubleShooterAdapter;
import com.zalnotra.msg.ui.chatsetting.bean.TroubleShooterBean;
import com.sc.lazada.R;
import com.microsoft.clarity.oj.DisplayMetricsUtil;
import com.microsoft.clarity.wx.j;
import com.microsoft.clarity.wx.n;

import java.util.ArrayList;
import java.util.List;

public class NotificationTroubleShooterActivity extends AbsBaseActivity {

    public RecyclerView checkSettingList;
    public TroubleShooterAdapter adapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Called before setContentView, so the layout is inflated into a window that already has
        // this status-bar setting.
        setStatusBarTranslucent();
        setContentView(R.layout.activity_notification_trouble_shooter);
        checkSettingList = (RecyclerView) findViewById(R.id.notification_check_setting);
        checkSettingList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new TroubleShooterAdapter(this);
        checkSettingList.setAdapter(adapter);

        initData();
    }

    public final void initData() {
        // The list holds the same TroubleShooterBean instance four times, so all four positions
        // refer to one object.
        TroubleShooterBean bean = new TroubleShooterBean();
        List<TroubleShooterBean> beanList = new ArrayList<>();
        beanList.add(bean);
        beanList.add(bean);
        beanList.add(bean);
        beanList.add(bean);
        adapter.setData(beanList);

        j.c(this);
        n.a(this);
        // DisplayMetricsUtil.canStartActivityFromBackground is called only on API 23 (Android 6.0) and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            DisplayMetricsUtil.canStartActivityFromBackground(this);
        }
    }
}
