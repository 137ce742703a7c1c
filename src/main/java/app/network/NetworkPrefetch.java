package app.network;

import com.global.seller.center.middleware.log.LogUtil;

import java.util.HashSet;
import java.util.Set;

public class NetworkPrefetch {
    public static volatile NetworkPrefetch instance;

    /**
     * Double-checked lazy singleton; the volatile field makes the fully built instance visible to
     * other threads.
     */
    public static NetworkPrefetch getInstance() {
        if (instance == null) {
            synchronized (NetworkPrefetch.class) {
                if (instance == null) {
                    instance = new NetworkPrefetch();
                }
            }
        }
        return instance;
    }

    public void init(){

    }

    public void stop() {
        PreConnectManager.getInstance().release();
    }

    public void start() {
        preConnectAndKeepAlive();
    }

    //预连接
    public void preConnectAndKeepAlive() {
        if (!NetworkConfig.isEnablePreConnectAlive()) {
            return;
        }
        try {
            // Clearing first drops the tasks and the pending keep-alive callback left by an
            // earlier start, so a restart rebuilds the set from the current config.
            PreConnectManager.getInstance().reset();
            final Set<String> urls = NetworkConfig.getPreConnectMethodGetUrls();
            if (urls != null) {
                LogUtil.info("NetworkPrefetch",urls.toString());
                for (String url : urls) {
                    PreConnectManager.getInstance().preconnectUrl(url, true);
                }
            }

            //only pre connect
            HashSet<String> hosts = NetworkConfig.getPreResolveHosts();
            LogUtil.info("NetworkPrefetch",hosts.toString());
            if (hosts.size() == 0) {
                return;
            }
            for (String host : hosts) {
                PreConnectManager.getInstance().preconnectDomain(host,"HEAD");
            }
        } catch (Throwable throwable) {
            LogUtil.info("NetworkPrefetch","preConnectAndKeepAlive " + throwable.getMessage());
        }
    }

    public void preConnectUrl(String url) {
        PreConnectManager.getInstance().preconnectUrl(url, false);
    }
}
