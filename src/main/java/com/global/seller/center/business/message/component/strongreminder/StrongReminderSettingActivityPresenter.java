/*
 * Bridges the settings screen to ReminderManager: saveReminderStatus stores the requested switch
 * and routes the callback to the IView.
 */
package com.global.seller.center.business.message.component.strongreminder;

public class StrongReminderSettingActivityPresenter {

    public final IView view;

    public interface IView {

        void turnError(String msg);

        void turnSuccess(boolean enable);
    }

    public StrongReminderSettingActivityPresenter(IView iView) {
        view = iView;
    }

    public void saveReminderStatus(boolean enable) {
        ReminderManager.saveReminderSwitch(enable, new ReminderManager.ReminderStatusSaveCallback() {
            @Override
            public void afterSave(boolean success, boolean reminderEnable, String msg) {
                // The view gets the state reported by the callback, not the one requested; on
                // failure only msg is passed on.
                if (success) {
                    view.turnSuccess(reminderEnable);
                } else {
                    view.turnError(msg);
                }
            }
        });

    }

}
