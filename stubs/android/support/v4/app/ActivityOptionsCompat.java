package android.support.v4.app;

import android.os.Bundle;

/**
 * Stand-in for the support library's ActivityOptionsCompat that arouter-api 1.5.2's Postcard
 * takes: the options as a bundle.
 */
public class ActivityOptionsCompat {

    private final Bundle options;

    public ActivityOptionsCompat(Bundle options) {
        this.options = options;
    }

    public Bundle toBundle() {
        return options;
    }
}
