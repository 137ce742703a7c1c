// Stand-in for the IM SDK's conversation list repository (com.taobao.message): the list a
// conversation list shows, entered when the list opens.
package com.taobao.message.opensdk.component.list;

import androidx.databinding.ObservableList;

import com.taobao.message.common.inter.service.model.pdo.ConversationDO;

public interface ConversationListRepository {
    ObservableList<ConversationDO> getRecentConversation();

    void enter();

    void destroy();
}
