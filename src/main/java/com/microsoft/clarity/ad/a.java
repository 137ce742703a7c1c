package com.microsoft.clarity.ad;

/** A feature bundle of the app: its name and its start hooks. */
public abstract class a {

    public abstract String getName();

    public abstract void onAppCreate();

    public abstract void attachBaseContext();
}
