package com.zalnotra.msg.ui.chatsetting;

import com.taobao.message.common.inter.service.BaseMessageService;
import com.taobao.message.common.inter.service.model.pdo.ConversationDO;
import com.taobao.message.platform.ServiceBus;
import com.zalnotra.msg.ui.chatsetting.bean.ProfileInfo;

/**
 * Reads a buyer's profile and sets the blacklist through the IM service: the profile is the
 * buyer's name and icon from the conversation with them, the block state the service's.
 */
public class ChatSettingPresenter implements IChatSetting.IChatSettingPresenter {
    private IChatSetting.IChatSettingView view;

    private BaseMessageService im() {
        return ServiceBus.getInstance().get(BaseMessageService.class, com.microsoft.clarity.la.a.a());
    }

    @Override
    public void setView(IChatSetting.IChatSettingView view) {
        this.view = view;
    }

    @Override
    public void remoteGetProfileInfo(ProfileInfo profileInfo) {
        String buyerId = profileInfo.getUserId();
        ProfileInfo profile = new ProfileInfo();
        profile.setProfileName(buyerId);
        for (ConversationDO conversation : im().listConversations()) {
            if (buyerId != null && buyerId.equals(conversation.entityId)) {
                profile.setProfileIcon(conversation.iconUrl);
            }
        }
        profile.setBlocked(im().isBlocked(buyerId));
        if (view != null) {
            view.refreshView(profile);
        }
    }

    @Override
    public void remoteSetUserBlackOn(String accountId, int accountType) {
        im().setBlocked(accountId, true);
        if (view != null) {
            view.onUserBlack(im().isBlocked(accountId));
        }
    }

    @Override
    public void remoteSetUserBlackOff(String accountId, int accountType) {
        im().setBlocked(accountId, false);
        if (view != null) {
            view.onUserBlack(im().isBlocked(accountId));
        }
    }
}
