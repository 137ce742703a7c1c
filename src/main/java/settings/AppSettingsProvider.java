package settings;

/**
 * Which settings pages this build of the app shows: this build has the Oblaren pages.
 */
public class AppSettingsProvider {

    private static final AppSettingsProvider INSTANCE = new AppSettingsProvider();
    private static final Settings SETTINGS = new Settings();

    public static AppSettingsProvider getInstance() {
        return INSTANCE;
    }

    public static Settings getSettings() {
        return SETTINGS;
    }

    public Settings getPageSettings() {
        return SETTINGS;
    }

    public static class Settings {

        /** The chat settings are offered. */
        public boolean hasIM() {
            return true;
        }

        public Settings getConfig() {
            return this;
        }

        public boolean isOblarenSettingPage() {
            return true;
        }

        public boolean isLazadaSettingPage() {
            return false;
        }

        public boolean isTaiwanSettingPage() {
            return false;
        }
    }
}
