package com.microsoft.clarity.ug0;

import android.content.res.AssetManager;

/** Loads shader files from the assets. */
public class g0 {
    public final AssetManager assets;

    public g0(AssetManager assets) {
        this.assets = assets;
    }
}
