package com.zalnotra.android.i18n;

/**
 * A language of the app, by its tag's language subtag.
 */
public class Language {
    public final String subtag;

    public Language(String subtag) {
        this.subtag = subtag;
    }

    public String getSubtag() {
        return subtag;
    }
}
