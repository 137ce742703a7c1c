// Stand-in for the UC web core (com.uc.webview): the core's platform hooks; with no UC core, none is set.
package com.uc.webview.internal.interfaces;

public interface IPlatformPort {
    void onLowMemory();

    class Instance {
        private static volatile IPlatformPort port;

        public static IPlatformPort get() {
            return port;
        }

        public static void set(IPlatformPort platformPort) {
            port = platformPort;
        }
    }
}
