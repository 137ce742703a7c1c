package com.microsoft.clarity.ad;

/** A feature bundle of the app: its name, its start hooks and the session and language hooks the bundle manager (c) calls. */
public abstract class a {

    public abstract String getName();

    public abstract void onAppCreate();

    public abstract void attachBaseContext();

    /** A seller signed in. */
    public void onLogin(String sellerId) {
    }

    /** The seller signed out. */
    public void onLogout(String sellerId) {
    }

    /** The app's language changed. */
    public void onSwitchLanguage(String language) {
    }
}
