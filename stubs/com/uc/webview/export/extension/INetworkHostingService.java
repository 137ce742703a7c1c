// Stand-in for the UC web core (com.uc.webview.export): a network the app hosts for the web core; the one
// set in Instance makes the transactions of the pages' requests.
package com.uc.webview.export.extension;

import com.uc.webview.export.WebView;

public abstract class INetworkHostingService {

    public abstract int type();

    public abstract String version();

    public abstract ITransaction createTransaction(int networkType, String url, WebView webView);

    public static class Instance {
        private static volatile INetworkHostingService service;

        public static void set(INetworkHostingService hostingService) {
            service = hostingService;
        }

        public static INetworkHostingService get() {
            return service;
        }
    }

    public abstract static class ITransaction {
        public abstract void setMethod(String method);

        public abstract void setDelegate(IDelegate delegate);

        public abstract void setUploadStream(IUploadStream uploadStream);

        public abstract void setRequestFlags(int requestFlags);

        public abstract void setHeader(String header, String value);

        public abstract void setExtraInfo(String name, String value);

        public abstract void start();

        public abstract void cancel();
    }

    public interface IDelegate {
        void onResponseReceived(String statusLine, String[] headerNames, String[] headerValues);

        void onDataReceived(byte[] data, int size);

        void onFinished();

        void onError(int errorCode, String description);
    }

    public interface IUploadStream {
        int read(byte[] buffer) throws java.io.IOException;

        void rewind() throws java.io.IOException;
    }
}
