/*
 * Shared registry of observers that are told when a topic's mute state changes, reached through
 * getInstance. TopicModel calls dispatchUpdate after the server accepts an update, and each
 * non-null listener then gets the topic code and new state in the order it was added.
 */
package com.sc.lazada.notice.notificationsettings;

import java.util.ArrayList;
import java.util.List;

public class NotificationSettingsListener {

    public static final String TAG = "NotificationSettingListener";

    /**
     * Created on the first addListener, so dispatch and remove treat null as empty. Duplicates are
     * kept: a listener added twice fires twice, and one remove drops one copy.
     */
    public List<INotificationSettingsListener> listeners;

    public interface INotificationSettingsListener {
        void onNotificationSettingsUpdate(String topicCode, boolean isActive);
    }

    public void dispatchUpdate(String topicCode, boolean isActive) {
        if (listeners == null) {
            return;
        }

        for (int i = 0 ; i < listeners.size(); i++) {
            INotificationSettingsListener listener = listeners.get(i);
            if (listener != null) {
                listener.onNotificationSettingsUpdate(topicCode, isActive);
            }
        }
    }

    public void addListener(INotificationSettingsListener listener) {
        if (listeners == null) {
            listeners = new ArrayList<>();
        }
        listeners.add(listener);
    }

    public void removeListener(INotificationSettingsListener listener) {
        if (listeners != null) {
            listeners.remove(listener);
        }
    }

    public static class Holder {

        public static NotificationSettingsListener instance = new NotificationSettingsListener();

        public static NotificationSettingsListener get() {
            return instance;
        }
    }

    public static NotificationSettingsListener getInstance() {
        return Holder.get();
    }

    public NotificationSettingsListener() {

    }
}
