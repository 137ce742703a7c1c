/*
 * Listens for message events and forwards newly synced messages. init registers this listener on
 * the EventChannelSupport and SessionDatasource found for the identifier taken at construction,
 * skipping any that is unavailable. onEvent passes on only List content from events of type
 * MessageChangedTypeNew named "newMessageFromSync", handing it to com.microsoft.clarity.db.a.b.
 */
package com.global.seller.center.business.message.model;

import android.text.TextUtils;

import com.microsoft.clarity.la.a;
import com.taobao.message.common.inter.service.event.Event;
import com.taobao.message.common.inter.service.event.EventChannelSupport;
import com.taobao.message.common.inter.service.event.EventListener;
import com.taobao.message.common.inter.service.type.EventType;
import com.taobao.message.ripple.datasource.SessionDatasource;

import java.util.List;

public class MessageEventHandler implements EventListener {
    /**
     * Fixed at construction; no event arrives until init runs, and each init call invokes
     * addEventListener again.
     */
    private String mIdentifier;

    public MessageEventHandler() {
        mIdentifier = a.a();
    }

    public void init() {
        if (com.taobao.message.kit.core.Module.getInstance() != null && com.taobao.message.kit.core.Module.getInstance().get(EventChannelSupport.class, mIdentifier)
                != null) {
            com.taobao.message.kit.core.Module.getInstance().get(EventChannelSupport.class, mIdentifier).addEventListener(this);
        }
        if (com.taobao.message.ripple.DataSourceManager.getInstance() != null && com.taobao.message.ripple.DataSourceManager.getInstance().get(
                SessionDatasource.class, mIdentifier) != null) {
            com.taobao.message.ripple.DataSourceManager.getInstance().get(SessionDatasource.class, mIdentifier).addEventListener(this);
        }
    }

    @Override
    public void onEvent(Event<?> event) {
        if(event == null) {
            return;
        }
        if(TextUtils.equals(EventType.MessageChangedTypeNew.name(), event.type)) {
            if(TextUtils.equals("newMessageFromSync", event.name)) {
                Object content = event.content;
                if (content == null) {
                    return;
                }
                else if(!(content instanceof List)) {
                    return;
                }
                List messageList = (List) content;
                new com.microsoft.clarity.db.a().b(messageList);
            }
        }
    }


}
