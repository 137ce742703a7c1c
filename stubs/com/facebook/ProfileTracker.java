package com.facebook;

/** Stand-in for the Facebook SDK's profile tracker: told of each change of the current profile while tracking. */
public abstract class ProfileTracker {

    protected abstract void onCurrentProfileChanged(Profile oldProfile, Profile currentProfile);

    public void startTracking() {
        if (!Profile.TRACKERS.contains(this)) {
            Profile.TRACKERS.add(this);
        }
    }

    public void stopTracking() {
        Profile.TRACKERS.remove(this);
    }
}
