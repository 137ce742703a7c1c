package appconfig;

import settings.AppSettingsProvider;

/** The app's settings-page configuration (AppSettingsProvider's). */
public class AppConfigManager {

    private static final AppConfigManager INSTANCE = new AppConfigManager();

    public static AppConfigManager getInstance() {
        return INSTANCE;
    }

    public AppSettingsProvider.Settings getConfig() {
        return AppSettingsProvider.getSettings();
    }
}
