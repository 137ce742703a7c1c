package com.facebook;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the Facebook SDK's user profile; setting the current one tells every started ProfileTracker. */
public final class Profile {
    static final List<ProfileTracker> TRACKERS = new ArrayList<>();
    private static Profile current;

    private final String id;
    private final String name;

    public Profile(String id, String firstName, String middleName, String lastName, String name, Uri linkUri) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public static Profile getCurrentProfile() {
        return current;
    }

    public static void setCurrentProfile(Profile profile) {
        Profile old = current;
        current = profile;
        for (ProfileTracker tracker : new ArrayList<>(TRACKERS)) {
            tracker.onCurrentProfileChanged(old, profile);
        }
    }
}
