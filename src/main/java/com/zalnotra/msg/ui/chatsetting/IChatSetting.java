package com.zalnotra.msg.ui.chatsetting;

import com.zalnotra.msg.ui.chatsetting.bean.ProfileInfo;

/**
 * The chat settings page for one buyer and its presenter.
 */
public interface IChatSetting {
    interface IChatSettingView {
        void refreshView(ProfileInfo data);

        void onUserBlack(boolean isBlack);
    }

    interface IChatSettingPresenter {
        void setView(IChatSettingView view);

        void remoteGetProfileInfo(ProfileInfo profileInfo);

        void remoteSetUserBlackOn(String accountId, int accountType);

        void remoteSetUserBlackOff(String accountId, int accountType);
    }
}
