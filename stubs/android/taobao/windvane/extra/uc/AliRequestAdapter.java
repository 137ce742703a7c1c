// Stand-in for the WindVane web container SDK (android.taobao.windvane): a page's request as its network stack holds it.
package android.taobao.windvane.extra.uc;

import com.uc.webview.export.internal.interfaces.EventHandler;
import com.uc.webview.export.internal.interfaces.IRequest;

import java.util.HashMap;
import java.util.Map;

public class AliRequestAdapter implements IRequest {
    private EventHandler eventHandler;
    private final String url;
    private final String method;
    private final Map<String, String> headers;

    public AliRequestAdapter(EventHandler eventHandler, String url, String method, Map<String, String> headers) {
        this.eventHandler = eventHandler;
        this.url = url;
        this.method = method;
        this.headers = headers == null ? new HashMap<String, String>() : headers;
    }

    @Override
    public EventHandler getEventHandler() {
        return eventHandler;
    }

    @Override
    public void setEventHandler(EventHandler eventHandler) {
        this.eventHandler = eventHandler;
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public String getMethod() {
        return method;
    }

    @Override
    public Map<String, String> getHeaders() {
        return headers;
    }

    @Override
    public Map<String, String> getUCHeaders() {
        return new HashMap<>();
    }

    @Override
    public Map<String, String> getUploadFileMap() {
        return new HashMap<>();
    }

    @Override
    public Map<String, byte[]> getUploadDataMap() {
        return new HashMap<>();
    }

    @Override
    public long getUploadFileTotalLen() {
        return 0;
    }

    @Override
    public boolean getIsUCProxy() {
        return false;
    }

    @Override
    public int getLoadtype() {
        return 0;
    }

    @Override
    public int getRequestType() {
        return 0;
    }

    @Override
    public void cancel() {
    }

    @Override
    public void handleSslErrorResponse(boolean proceed) {
    }

    @Override
    public void waitUntilComplete(int waitTime) {
    }
}
