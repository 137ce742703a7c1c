// Stand-in for the AMap 3D map SDK (com.amap.api.maps), which no registry serves: a map that keeps what is put
// on it and where its camera stands, and draws none of it (the map renderer is not rebuilt).
package com.amap.api.maps.model;

import android.graphics.Bitmap;

/** An image a marker shows. */
public class BitmapDescriptor {
    private final Bitmap bitmap;

    BitmapDescriptor(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
