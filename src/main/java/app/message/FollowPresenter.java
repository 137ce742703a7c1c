/*
 * Routes message-flow UI events to the follow card: onEvent passes the clicked message's content
 * to onFollowContentClick and returns false for every event.
 */
package app.message;

import android.content.Context;

import com.zalnotra.msg.ui.component.messageflow.message.follow.FollowContent;
import com.taobao.message.uicommon.listener.EventListener;
import com.taobao.message.uicommon.model.Event;
import com.taobao.message.uicommon.model.MessagePresenter;
import com.taobao.message.uicommon.model.MessageVO;

public class FollowPresenter extends MessagePresenter implements EventListener {

    public Context context;

    public FollowPresenter(Context context) {
        this.context = context;
    }

    @Override
    public boolean onEvent(Event event) {
        switch (event.name) {
            case "message_click_content": {
                // The payload is cast to MessageVO and its content to FollowContent, so a click
                // event carrying any other content type throws ClassCastException.
                MessageVO messageVO = (MessageVO) event.object;
                if (messageVO != null) {
                    onFollowContentClick((FollowContent) messageVO.content);
                }
            }
            break;
            default:
                break;
        }
        return false;
    }

    public final void onFollowContentClick(FollowContent content) {
    }
}
