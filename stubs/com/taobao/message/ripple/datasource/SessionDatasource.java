// Stand-in for the IM SDK's session data source (com.taobao.message): its listeners hear the
// session events posted to it (the stand-in's session list posts none of its own); the sessions of
// given codes are the account's conversations in the SDK stand-in's message service.
package com.taobao.message.ripple.datasource;

import com.taobao.message.common.code.Code;
import com.taobao.message.common.inter.service.BaseMessageService;
import com.taobao.message.common.inter.service.event.EventChannelSupport;
import com.taobao.message.common.inter.service.model.CallContext;
import com.taobao.message.common.inter.service.model.pdo.ConversationDO;
import com.taobao.message.orm_common.model.SessionModel;
import com.taobao.message.platform.ServiceBus;

import java.util.ArrayList;
import java.util.List;

public class SessionDatasource extends EventChannelSupport {
    public List<SessionModel> getSessionsWithCodeList(List<Code> codes, CallContext context) {
        List<SessionModel> sessions = new ArrayList<>();
        for (ConversationDO conversation : ServiceBus.getInstance().get(BaseMessageService.class, context.identifier).listConversations()) {
            if (codes.contains(conversation.code)) {
                sessions.add(new SessionModel(conversation.code));
            }
        }
        return sessions;
    }
}
