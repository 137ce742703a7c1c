package event;

import com.global.seller.center.middleware.core.event.ILocalEventCallback;
import com.global.seller.center.middleware.core.event.LocalMessage;

/**
 * The app's local event bus under the name the home cards use: posts go to the one bus
 * (com.microsoft.clarity.qi.a), whose listeners (registered here or there) get them.
 */
public class LocalEventBus {

    private static final LocalEventBus INSTANCE = new LocalEventBus();

    public static LocalEventBus getInstance() {
        return INSTANCE;
    }

    public void post(LocalMessage message) {
        com.microsoft.clarity.qi.a.b().a(message);
    }

    public void register(ILocalEventCallback callback) {
        com.microsoft.clarity.qi.a.b().h(callback);
    }

    public void unregister(ILocalEventCallback callback) {
        com.microsoft.clarity.qi.a.b().i(callback);
    }
}
