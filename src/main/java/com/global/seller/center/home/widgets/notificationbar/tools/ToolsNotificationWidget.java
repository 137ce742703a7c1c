/*
 * A notification bar variant for the tools page that lets the current user dismiss single entries.
 * Dismissals are stored per user id in UserPrefs under KEY_CLOSE_PREFIX plus the entity id.
 * updateView strips closed and null entries from the list in place before the parent renders it.
 * The close icon writes the flag and calls updateView again on the widget's dataList, so the
 * dismissed item disappears right away. Each bound item also records an exposure event.
 */
package com.global.seller.center.home.widgets.notificationbar.tools;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import prefs.PrefsHolder;

import com.alibaba.mtl.appmonitor.AppMonitor;
import com.global.seller.center.business.dynamic.framework.WidgetClickListener;
import com.global.seller.center.home.R;
import com.global.seller.center.home.widgets.notificationbar.NotificationBarWidget;
import com.global.seller.center.home.widgets.notificationbar.NotificationEntity;
import com.global.seller.center.session.api.ISessionService;

import tracking.TrackUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import service.ServiceLocator;

import storage.UserPrefs;

public class ToolsNotificationWidget extends NotificationBarWidget {
    public static final String TAG = "ToolsNotificationWidget";
    /**
     * The stored flag means "still shown": an absent key reads as true, and closing writes false.
     */
    public static final String KEY_CLOSE_PREFIX = "key_notification_close_";

    @NonNull
    public final ISessionService sessionService;

    public ToolsNotificationWidget(Context context, WidgetClickListener clickListener) {
        super(context, clickListener);
        // The session service supplies the user id that scopes the close flags to the signed-in
        // account.
        sessionService = ServiceLocator.getInstance().getService(ISessionService.class);
    }

    @Override
    public void updateView(List<NotificationEntity> notificationEntities) {
        // A null list is reported to AppMonitor and nothing is rendered or changed.
        if (notificationEntities == null) {
            AppMonitor.Alarm.commitFail("Page_tools", "tools_widget_error", "notification_bar", "");
            return;
        }

        // Filtering mutates the caller's list, so the parent receives only the entries still
        // shown.
        removeClosedItems(notificationEntities);
        super.updateView(notificationEntities);
    }

    /**
     * Drops null entries and the ones the current user has closed.
     */
    public void removeClosedItems(List<NotificationEntity> notificationEntities) {
        Iterator<NotificationEntity> iterator = notificationEntities.iterator();
        // Prefs are looked up for the user id at call time, so flags written under one account do
        // not hide items for another.
        UserPrefs userPrefs = PrefsHolder.getUserPrefs(sessionService.getUserId());
        while (iterator.hasNext()) {
            NotificationEntity entity = iterator.next();
            // Absent keys default to true, so an id never closed is kept. A stored false or a null
            // entry falls through to iterator.remove, which deletes safely during iteration.
            if (entity != null && userPrefs.getBoolean(KEY_CLOSE_PREFIX + entity.id, true)) {
                continue;
            }
            iterator.remove();
        }
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.tools_notification_item_layout;
    }

    @Override
    public void bindItemView(View rootView, NotificationEntity entity) {
        ImageView closeIcon = rootView.findViewById(R.id.iv_close);
        TextView contentText = rootView.findViewById(R.id.tv_content);
        contentText.setText(entity.title);

        String entityId = entity.id;
        closeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Writing false hides this id for the current user. updateView(dataList) then
                // refilters and redraws without it.
                PrefsHolder.getUserPrefs(sessionService.getUserId()).putBoolean(KEY_CLOSE_PREFIX + entityId, false);
                updateView(dataList);

                Map<String, String> properties = new HashMap<>();
                properties.put("id", entityId);
                TrackUtils.trackEventWithParams("Page_tools", "Page_tools_click_close_notification", properties);
            }
        });

        Map<String, String> properties = new HashMap<>();
        properties.put("id", entityId);
        // An exposure is tracked each time an item view is bound, tagged with the entity id.
        TrackUtils.trackExposureWithParams("Page_tools", "Page_tools_exposure_notification", properties);
    }
}
