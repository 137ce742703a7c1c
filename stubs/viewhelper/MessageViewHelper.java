// Stand-in for the IM SDK's message row helper (viewhelper): a view's left (buyer) and right (seller)
// row types, taken from its host, and their rows inflated from the layouts the view gives.
package viewhelper;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.taobao.message.uicommon.listener.EventListener;
import com.taobao.message.uicommon.model.MessageVO;
import com.taobao.message.uicommon.model.MessageView;
import com.zalnotra.msg.ui.component.messageflow.message.MessageViewHolder;

import java.util.List;

public class MessageViewHelper {
    private final MessageView.Host host;
    private final int leftLayout;
    private final int rightLayout;
    private final int leftViewType;
    private final int rightViewType;

    public MessageViewHelper(MessageView.Host host, List<EventListener> listeners, int leftLayout, int rightLayout, String tag) {
        this.host = host;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.leftViewType = host.allocateType();
        this.rightViewType = host.allocateType();
    }

    public MessageView.Host getHost() {
        return host;
    }

    public int getLeftViewType() {
        return leftViewType;
    }

    public int getRightViewType() {
        return rightViewType;
    }

    /** The SDK marks a row's time header here; the chat stand-in shows none. */
    public void onGetType(MessageVO vo, int position) {
    }

    public MessageViewHolder createViewHolder(ViewGroup parent, int viewType) {
        return new MessageViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(viewType == leftViewType ? leftLayout : rightLayout, parent, false));
    }
}
