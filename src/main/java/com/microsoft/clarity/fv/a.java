package com.microsoft.clarity.fv;

import com.taobao.orange.OConfigListener;
import com.taobao.orange.OrangeConfig;

import java.util.Map;

/**
 * The live settings of the remote config's "lazlive" namespace: b the stream code level, g whether
 * hardware encoding is on, h whether the beauty filter is on. A live screen holds one while it is
 * open: c starts listening for changes, k reads the values now, l stops listening.
 */
public class a implements OConfigListener {
    public static final String NAMESPACE = "lazlive";
    public static final String[] NAMESPACES = {NAMESPACE};
    public Map<String, String> values;

    public static String b() {
        return OrangeConfig.getInstance().getConfig(NAMESPACE, "codeLevel", "1");
    }

    public static boolean g() {
        return Boolean.parseBoolean(OrangeConfig.getInstance().getConfig(NAMESPACE, "enableHwEncode", "true"));
    }

    public static boolean h() {
        return Boolean.parseBoolean(OrangeConfig.getInstance().getConfig(NAMESPACE, "enableBeauty", "true"));
    }

    public void c() {
        OrangeConfig.getInstance().registerListener(NAMESPACES, this);
    }

    public void k() {
        values = OrangeConfig.getInstance().getConfigs(NAMESPACE);
    }

    public void l() {
        OrangeConfig.getInstance().unregisterListener(NAMESPACES, this);
    }

    @Override
    public void onConfigUpdate(String namespace, Map<String, String> args) {
        k();
    }
}
