// Stand-in for the IM SDK's presenter of one kind of message (com.taobao.message), added to the
// message flow, which is its host.
package com.taobao.message.uicommon.model;

import com.taobao.message.common.code.Code;

public abstract class MessagePresenter {
    public Host host;

    public void onCreate(Host host) {
        this.host = host;
    }

    public interface Host {
        MessageVO getMessageVO(Code messageCode);

        void notifyDataSetChanged();

        void notifyAllRangeChanged();
    }
}
