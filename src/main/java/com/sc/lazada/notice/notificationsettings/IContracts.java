/*
 * Contract between the notification settings screen and its presenter. The presenter loads and
 * updates topic, sound and platform settings. The view shows loaded values or resets one topic or
 * the sound control, which are the same cases TopicModel reports as update errors.
 */
package com.sc.lazada.notice.notificationsettings;

import com.sc.lazada.notice.domain.Topic;

import java.util.List;

public interface IContracts {

    interface View {
        void showNotificationSettings(List<Topic> list);

        void resetNotificationSettings(String topicCode);

        void showSoundSettings(boolean needSound);

        void resetSoundSettings();

        void showPlatformSettings(boolean platformSwitch);
    }
    
    interface Presenter {
        void loadNotificationSettings();
        void loadSoundSettings();
        void loadPlatformSettings();
        void updateNotificationSettings(String topicCode, boolean isActive);
        void updateSoundSettings(boolean needSound);
        void updatePlatformSettings(boolean platformSwitch);
    }
    

}
