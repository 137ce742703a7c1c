package com.sc.lazada.notice.notificationsettings;

import android.os.Bundle;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.global.seller.center.middleware.ui.base.AbsBaseActivity;
import com.sc.lazada.R;
import com.sc.lazada.notice.domain.Topic;
import com.sc.lazada.notice.model.TopicModel;

import java.util.List;

/**
 * The me tab's notification settings ("mine/notification"): the message topics TopicModel loads,
 * one switch each (on while the topic is not muted); a flip mutes or unmutes the topic, and a
 * change the server refuses puts the switch back.
 */
public class NotificationSettingsActivity extends AbsBaseActivity implements TopicModel.NotificationSettingsCallback {
    public LinearLayout topics;
    private TopicModel model;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.notice_activity_notification_settings);
        topics = findViewById(R.id.notice_topics);
        model = new TopicModel(this);
        model.loadCNotificationSettings();
    }

    @Override
    public void onLoadSettingsSuccess(List<Topic> list) {
        topics.removeAllViews();
        for (Topic topic : list) {
            Switch row = new Switch(this);
            row.setText(topic.topicName);
            row.setChecked(!topic.mute);
            row.setTag(topic.topicCode);
            // The tag is cleared while a refused change is put back, so that puts nothing to the server.
            row.setOnCheckedChangeListener((CompoundButton button, boolean checked) -> {
                if (button.getTag() != null) {
                    model.updateNotificationSettings(topic.topicCode, checked);
                }
            });
            topics.addView(row);
        }
    }

    @Override
    public void onLoadSettingsError(String errorCode, String errorMsg) {
        Toast.makeText(this, errorMsg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onUpdateSettingsError(String topicCode, String errorCode, String errorMsg) {
        CompoundButton row = topics.findViewWithTag(topicCode);
        if (row != null) {
            row.setTag(null);
            row.toggle();
            row.setTag(topicCode);
        }
    }

    @Override
    public void onLoadSoundSuccess(boolean needSound) {
    }

    @Override
    public void onUpdateSoundError() {
    }

    @Override
    public void onLoadPlatformSettingSuccess(boolean enablePlatform) {
    }
}
