// Stand-in for the IM SDK's message view base (messageview): a kind of chat row that tells which
// messages it shows (isSupportType), their row types, builds and fills their rows; its helper
// (createViewHelper) is made when a host takes the view (attach), and its listeners hear its events.
package messageview;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.taobao.message.uicommon.listener.EventListener;
import com.taobao.message.uicommon.model.MessageVO;
import com.taobao.message.uicommon.model.MessageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import viewhelper.MessageViewHelper;

public abstract class BaseMessageView<T, VH extends RecyclerView.ViewHolder> implements MessageView {
    public final String tag;
    public MessageViewHelper viewHelper;
    private final List<EventListener> listeners = new ArrayList<>();

    public BaseMessageView(String tag) {
        this.tag = tag;
    }

    public void attach(MessageView.Host host) {
        viewHelper = createViewHelper(host);
    }

    public List<EventListener> getListenerList() {
        return listeners;
    }

    public void addEventListener(EventListener listener) {
        listeners.add(listener);
    }

    public abstract MessageViewHelper createViewHelper(MessageView.Host host);

    public abstract int getLayoutId();

    public abstract void fillMessageView(VH holder, MessageVO<T> vo);

    public abstract boolean isSupportType(MessageVO vo);

    public abstract int getType(MessageVO<T> vo, int position);

    public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

    public abstract T convert(Map<String, Object> sourceMap, Map<String, String> extInfo);

    public abstract Map<String, String> provideExposureExternalArgs(MessageVO<T> vo);

    public void onBindViewHolder(VH holder, MessageVO<T> vo, int position) {
        fillMessageView(holder, vo);
    }
}
