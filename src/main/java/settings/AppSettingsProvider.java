package settings;

import appcontext.AppContextHolder;

import com.global.seller.center.foundation.session.SessionManager;

/**
 * Which settings pages this build of the app shows: this build has the Oblaren pages.
 */
public class AppSettingsProvider {

    private static final AppSettingsProvider INSTANCE = new AppSettingsProvider();
    private static final Settings SETTINGS = new Settings();
    private static final AppConfig CONFIG = new AppConfig();

    public static AppSettingsProvider getInstance() {
        return INSTANCE;
    }

    public static Settings getSettings() {
        return SETTINGS;
    }

    public Settings getPageSettings() {
        return SETTINGS;
    }

    /** The app's configuration: its settings pages and the signed-in session. */
    public static AppConfig getConfig() {
        return CONFIG;
    }

    public static class AppConfig {
        public Settings getLisaConfig() {
            return SETTINGS;
        }

        public SessionManager getSession() {
            return AppContextHolder.getAccount();
        }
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
