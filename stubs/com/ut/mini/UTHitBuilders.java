package com.ut.mini;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the user-tracking SDK's hit builders: each builds the field map of one hit. */
public class UTHitBuilders {

    public static class UTHitBuilder {

        protected final Map<String, String> fields = new HashMap<>();

        public UTHitBuilder setProperty(String key, String value) {
            fields.put(key, value);
            return this;
        }

        public UTHitBuilder setProperties(Map<String, String> properties) {
            if (properties != null) {
                fields.putAll(properties);
            }
            return this;
        }

        public Map<String, String> build() {
            return new HashMap<>(fields);
        }
    }

    /** A click on a control of a page. */
    public static class UTControlHitBuilder extends UTHitBuilder {

        public UTControlHitBuilder(String pageName, String controlName) {
            fields.put(UTTracker.PAGE, pageName);
            fields.put(UTTracker.EVENT, controlName);
        }

        public UTControlHitBuilder(String controlName) {
            fields.put(UTTracker.EVENT, controlName);
        }
    }

    /** A custom event. */
    public static class UTCustomHitBuilder extends UTHitBuilder {

        public UTCustomHitBuilder(String eventLabel) {
            fields.put(UTTracker.EVENT, eventLabel);
        }

        public UTCustomHitBuilder setEventPage(String pageName) {
            fields.put(UTTracker.PAGE, pageName);
            return this;
        }
    }
}
