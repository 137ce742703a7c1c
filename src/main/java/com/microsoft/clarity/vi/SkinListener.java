package com.microsoft.clarity.vi;

/** A skin listener: onFestivalSkin() when the festival skin is on, onDefaultSkin() when the default skin applies. */
public abstract class SkinListener {

    public abstract void onFestivalSkin();

    public abstract void onDefaultSkin();
}
