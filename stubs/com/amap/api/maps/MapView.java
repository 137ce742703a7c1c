// Stand-in for the AMap 3D map SDK (com.amap.api.maps), which no registry serves: a map that keeps what is put
// on it and where its camera stands, and draws none of it (the map renderer is not rebuilt).
package com.amap.api.maps;

import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;

/** The map's view: a plain grey area, holding the views laid over the map. */
public class MapView extends FrameLayout {
    private final AMap map = new AMap();

    public MapView(Context context) {
        super(context);
        setBackgroundColor(0xFFE5E3DF);
    }

    public AMap getMap() {
        return map;
    }

    public void onCreate(Bundle savedState) {
    }

    public void onResume() {
    }

    public void onDestroy() {
        map.clear();
    }
}
