package appconfig;

/** Which variant of the settings pages this build shows, and whether chat is on. */
public class AppConfigManager {

    private static final AppConfigManager INSTANCE = new AppConfigManager();
    private final Config config = new Config();

    public static AppConfigManager getInstance() {
        return INSTANCE;
    }

    public Config getConfig() {
        return config;
    }

    /** Read from system properties (settings.page: lazada, oblaren or taiwan; settings.im). */
    public static class Config {

        private static String page() {
            return System.getProperty("settings.page", "lazada");
        }

        public boolean isLazadaSettingPage() {
            return "lazada".equals(page());
        }

        public boolean isOblarenSettingPage() {
            return "oblaren".equals(page());
        }

        public boolean isTaiwanSettingPage() {
            return "taiwan".equals(page());
        }

        public boolean hasIM() {
            return Boolean.parseBoolean(System.getProperty("settings.im", "true"));
        }
    }
}
