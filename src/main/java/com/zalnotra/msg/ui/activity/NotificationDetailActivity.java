/*
 * Shows one notification on its own page. The notification either arrives as a parcelable in the
 * launching Intent or is loaded by id through a ViewModel. handleIntent picks the source and sets
 * the notification and viewModel fields, which onCreate then reads. onCreate either subscribes to
 * the ViewModel's detail or renders the parcel at once. onNewIntent repeats the same choice for a
 * reused Activity. showNotification swaps in a freshly built view each time, and onDestroy
 * releases the last one.
 */
package com.zalnotra.msg.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;

import com.global.seller.center.middleware.ui.base.AbsBaseCompatActivity;
import com.zalnotra.msg.ui.data.model.Notification;
import com.zalnotra.msg.ui.viewmodel.NotificationDetailActivityViewModel;
import com.microsoft.clarity.oj.u;
import com.sc.lazada.R;
import com.microsoft.clarity.vv.f;
import com.microsoft.clarity.yx.a;

/**
 * Display a notification in a dedicated page.
 *
 */
public class NotificationDetailActivity extends AbsBaseCompatActivity {
    public Notification notification;
    public f notificationView;
    /**
     * Stays 0 on first launch when no id source is present, and 0 is then what gets loaded.
     */
    public long notificationId;

    public NotificationDetailActivityViewModel viewModel;

    @Override
    public String getUTSpm() {
        return a.n;
    }

    @Override
    public void handleIntent(Intent intent, Bundle saveInstanceState) {
        super.handleIntent(intent, saveInstanceState);

        // The sources are tried in order: a parcelled notification, an "id" extra, then an "id"
        // query parameter on the data URI. Only the first one present is used.
        if (intent.hasExtra("extra_notification")) {
            notification = intent.getParcelableExtra("extra_notification");
        } else if (intent.hasExtra("id")) {
            Object id = intent.getExtras().get("id");
            notificationId = u.g(id, 0L);
        } else if (intent.getData() != null) {
            String id = intent.getData().getQueryParameter("id");
            notificationId = u.g(id, 0L);
        }

        // A ViewModel is created only when no parcel was given. ViewModelProvider returns the same
        // instance for this Activity on later calls and across configuration changes.
        if (notification == null) {
            viewModel = new ViewModelProvider(this).get(NotificationDetailActivityViewModel.class);
            viewModel.loadDetail(notificationId);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.message_ui_activity_notification_detail);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // show notification when detail loaded
        if (viewModel != null) {
            viewModel.getDetail().observe(this, (notification) -> showNotification(notification));
        }

        // A parcelled notification is rendered straight away, without going through the ViewModel.
        if (notification != null) {
            showNotification(notification);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (notificationView != null) {
            notificationView.d();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls see the new Intent. Clearing notification makes
        // the null check in handleIntent reflect only this Intent, so an id-only Intent starts a
        // load instead of reusing the old parcel.
        setIntent(intent);
        notification = null;
        handleIntent(intent, null);

        // The hasObservers check avoids a second observer when onCreate already subscribed. It
        // subscribes here in the case where the first Intent carried a parcel, so no ViewModel
        // existed at onCreate.
        if (viewModel != null && !viewModel.getDetail().hasObservers()) {
            viewModel.getDetail().observe(this, (notification) -> showNotification(notification));
        }

        if (notification != null) {
            showNotification(notification);
        }
    }

    /**
     * Ignores null notifications, for example an empty load result, and a layout without the
     * container.
     */
    public final void showNotification(Notification notification) {
        if (notification == null) {
            return;
        }

        ViewGroup container = findViewById(R.id.container);
        if (container == null) {
            return;
        }

        // Each call replaces the previous view in the container. notificationView keeps the
        // current one, which is the one onDestroy releases.
        if (notificationView != null) {
            container.removeView(notificationView.a_5);
            notificationView.d();
        }
        notificationView = f.b(container, notification.getDataType());
        notificationView.e(false);
        container.addView(notificationView.a_5);
        notificationView.a(notification, false);
    }

    @Override
    public String getUTPageName() {
        return "Page_Notification_Detail";
    }
}
