// Stand-in for the IM SDK's message flow view (com.taobao.message): the chat page's message list,
// which the message flow presenter fills and refreshes.
package com.taobao.message.opensdk.component.msgflow;

import androidx.databinding.ObservableList;

import com.taobao.message.common.inter.service.model.pdo.MessageDO;
import com.taobao.message.uicommon.listener.EventListener;
import com.taobao.message.uicommon.model.MessageVO;

import java.util.List;

public interface MessageFlowView {
    void setEventListener(EventListener listener);

    void setData(ObservableList<MessageVO> data);

    MessageConvertor getMessageConvertor();

    void notifyDataSetChanged();

    void notifyAllRangeChanged();

    void notifyLoadHistory(int position, boolean keep);

    void scrollToBottom(boolean smooth);

    void completeLoadMore();

    int getUpScrollItemCount();

    void setMessaegListPosition(int position);

    void showBelriLinView(List messages, boolean sent);

    void showLoadingDialog();

    void dismissLoadingDialog();

    interface MessageConvertor {
        MessageVO convert(MessageDO message);
    }
}
