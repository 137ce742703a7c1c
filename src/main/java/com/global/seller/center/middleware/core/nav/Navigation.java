/*
 * Describes a navigation request built up with chained calls. A caller sets a fragment or
 * launcher, flags, options, query parameters and a bundle, then ends with start, startForResult or
 * getIntent. The thenExtra method switches to an Extra builder that adds typed extras and ends the
 * same way.
 */
package com.global.seller.center.middleware.core.nav;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityOptionsCompat;
import androidx.fragment.app.Fragment;

import java.io.Serializable;
import java.util.ArrayList;

public interface Navigation {

    Navigation setFragment(Fragment fragment);

    /**
     * Nullable, so a caller can clear a launcher set earlier.
     */
    Navigation setLauncher(@Nullable ActivityResultLauncher<Intent> launch);

    Navigation bundle(Bundle bundle);

    /**
     * setFlags takes a flags value, while addFlags is a separate call that adds to the flags; both
     * return a Navigation for chaining.
     */
    Navigation setFlags(int flags);

    Navigation addFlags(int flags);

    Navigation appendQueryParameter(String key, String value);

    Navigation setOptions(ActivityOptionsCompat options);

    Navigation setOutSideChain();

    boolean hasTarget();

    void start();

    /**
     * Takes a per-request H5 limit flag; the Configuration class holds a global flag of the same
     * kind.
     */
    Navigation setLimitH5(boolean bLimitH5);

    void startForResult(int requestCode);

    Intent getIntent(int requestCode);

    Extra thenExtra();

    /**
     * Each put returns an Extra, so several values can be chained before calling start,
     * startForResult or getIntent.
     */
    interface Extra {

        Extra putBoolean(String key, boolean value);

        Extra putByte(String key, byte value);

        Extra putShort(String key, short value);

        Extra putInt(String key, int value);

        Extra putLong(String key, long value);

        Extra putFloat(String key, float value);

        Extra putDouble(String key, double value);

        Extra putCharSequence(String key, CharSequence value);

        Extra putString(String key, String value);

        Extra putBundle(String key, Bundle value);

        Extra putParcelable(String key, Parcelable value);

        Extra putSerializable(String key, Serializable value);

        Extra putParcelableArrayList(String key, @Nullable ArrayList<? extends Parcelable> value);

        Extra putStringArrayList(String key, ArrayList<String> value);

        Extra putExtras(Bundle bundle);

        Intent getIntent(int requestCode);

        void start();

        void startForResult(int requestCode);
    }
}
