package com.zalnotra.android.i18n;

/**
 * A language of the app, by its tag's language subtag.
 */
public class Language {
    public final String subtag;

    public Language(String subtag) {
        this.subtag = subtag;
    }

    /** The language of a tag such as "id-ID", or null for an empty tag. */
    public static Language valueOfTag(String tag) {
        return tag == null || tag.isEmpty() ? null : new Language(tag.split("-")[0]);
    }

    public String getSubtag() {
        return subtag;
    }
}
