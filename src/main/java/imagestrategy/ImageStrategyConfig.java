package imagestrategy;

import android.app.Application;

import com.taobao.tao.image.IImageStrategySupport;

/** The image URL strategy's settings, read from the app's hooks at start and on each config update. */
public class ImageStrategyConfig {
    private static final ImageStrategyConfig INSTANCE = new ImageStrategyConfig();

    public static final String GROUP = "android_image_strategy_config";

    private IImageStrategySupport support;
    public String cdnDomains;
    public String excludePaths;
    public String domainDest;

    public static void init(Application application, IImageStrategySupport support) {
        INSTANCE.support = support;
    }

    public static ImageStrategyConfig getInstance() {
        return INSTANCE;
    }

    public void refreshConfig() {
        cdnDomains = support.getConfigString(GROUP, "aliCdnDomain", "");
        excludePaths = support.getConfigString(GROUP, "domainConvertExcludePath", "");
        domainDest = support.getConfigString(GROUP, "domainDest", "");
    }
}
