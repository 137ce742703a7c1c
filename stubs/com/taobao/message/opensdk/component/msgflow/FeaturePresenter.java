// Stand-in for the IM SDK's chat feature presenter (com.taobao.message): its host is the message
// flow, which hands out the messages and the view and removes messages.
package com.taobao.message.opensdk.component.msgflow;

import androidx.databinding.ObservableList;

import com.taobao.message.common.inter.service.model.pdo.MessageDO;

import java.util.List;

public interface FeaturePresenter {
    interface Host {
        ObservableList<MessageDO> getMessageList();

        MessageFlowView getView();

        void removeMessages(List<MessageDO> messages);
    }
}
