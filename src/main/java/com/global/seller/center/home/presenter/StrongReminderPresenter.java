/*
 * Decides whether the strong reminder counts as open and tells the view. checkReminder fetches the
 * status remotely on the first call or when forceNet is true, and otherwise uses the stored
 * switch. In both paths the view gets strongReminderOpened only when the switch is on and
 * d.a(context) is true. When the config disables the feature, the view is told it is opened at
 * once.
 */
package com.global.seller.center.home.presenter;

import android.content.Context;

import com.global.seller.center.business.message.component.strongreminder.ReminderManager;
import com.microsoft.clarity.ab.d;

public class StrongReminderPresenter {
    public boolean isFirstOpen = true;
    public final IView view;

    public StrongReminderPresenter(IView view) {
        this.view = view;
    }

    public void checkReminder(final Context context, boolean forceNet) {
        if (!ReminderManager.isOpenInConfig()) {
            view.strongReminderOpened();
            return;
        }
        if (!forceNet && !isFirstOpen) {
            boolean localSwitchOpen = ReminderManager.isReminderEnabled();
            if (localSwitchOpen && d.a(context)) {
                view.strongReminderOpened();
            } else {
                view.strongReminderNotOpen(localSwitchOpen);
            }
        } else {
            ReminderManager.fetchReminderStatus(new ReminderManager.ReminderStatusCallback() {
                @Override
                public void reminderStatus(boolean success, boolean open, String taskId) {
                    // A failed fetch falls back to ReminderManager.isLocalSwitchOpen().
                    if (!success) {
                        open = ReminderManager.isLocalSwitchOpen();
                    }
                    if (isFirstOpen && open) {
                        ReminderManager.startReminderService(context);
                    }
                    // The flag is cleared only inside the callback, so every call made before the
                    // first fetch answers also fetches, and each such first-time callback with
                    // open true starts the service.
                    isFirstOpen = false;
                    if (open && d.a(context)) {
                        view.strongReminderOpened();
                    } else {
                        view.strongReminderNotOpen(open);
                    }
                }
            });
        }
    }

    public interface IView {
        void strongReminderOpened();
        void strongReminderNotOpen(boolean isSwitchOpen);
    }
}
