// Stand-in for the AMap 3D map SDK (com.amap.api.maps), which no registry serves: a map that keeps what is put
// on it and where its camera stands, and draws none of it (the map renderer is not rebuilt).
package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.List;

/** A line through points, of a colour and a width in pixels, solid or dotted. */
public class PolylineOptions {
    private final List<LatLng> points = new ArrayList<>();
    private int color;
    private float width;
    private boolean dotted;

    public PolylineOptions add(LatLng... more) {
        for (LatLng point : more) {
            points.add(point);
        }
        return this;
    }

    public PolylineOptions color(int color) {
        this.color = color;
        return this;
    }

    public PolylineOptions width(float width) {
        this.width = width;
        return this;
    }

    public PolylineOptions setDottedLine(boolean dotted) {
        this.dotted = dotted;
        return this;
    }

    public List<LatLng> getPoints() {
        return points;
    }

    public int getColor() {
        return color;
    }
}
