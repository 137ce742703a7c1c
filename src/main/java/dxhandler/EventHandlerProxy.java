package dxhandler;

import androidx.collection.LongSparseArray;

import com.taobao.android.dinamicx.DXRuntimeContext;
import com.taobao.android.dinamicx.IDXEventHandler;

import dxevent.BroadcastEvent;

/**
 * Runs another event handler of the engine: the first argument is its id, the rest its arguments.
 */
public class EventHandlerProxy {

    public void handleEvent(BroadcastEvent event, Object[] args, DXRuntimeContext runtimeContext) {
        if (args == null || args.length == 0 || args[0] == null || runtimeContext == null) {
            return;
        }
        LongSparseArray<IDXEventHandler> handlers = runtimeContext.q();
        IDXEventHandler handler = handlers == null ? null : handlers.get(Long.parseLong(String.valueOf(args[0])));
        if (handler != null) {
            Object[] rest = new Object[args.length - 1];
            System.arraycopy(args, 1, rest, 0, rest.length);
            handler.handleEvent(event, rest, runtimeContext);
        }
    }
}
