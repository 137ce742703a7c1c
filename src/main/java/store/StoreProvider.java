package store;

import android.content.Context;
import android.content.SharedPreferences;

/** Small values kept for one seller across starts. */
public class StoreProvider {

    public static Store forUser(String userId) {
        return new Store(com.microsoft.clarity.cj.EnvironmentHelper.getContext().getSharedPreferences("store_" + userId, Context.MODE_PRIVATE));
    }

    public static class Store {
        private final SharedPreferences preferences;

        Store(SharedPreferences preferences) {
            this.preferences = preferences;
        }

        public void putString(String key, String value) {
            preferences.edit().putString(key, value).apply();
        }

        public String getString(String key, String defaultValue) {
            return preferences.getString(key, defaultValue);
        }
    }
}
