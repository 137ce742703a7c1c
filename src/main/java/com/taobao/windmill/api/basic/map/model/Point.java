package com.taobao.windmill.api.basic.map.model;

import com.amap.api.maps.model.LatLng;

/** A place on a mini app's map, as the page gives it: {"latitude":..,"longitude":..}. */
public class Point {
    public double latitude;
    public double longitude;

    public LatLng toLatLng() {
        return new LatLng(latitude, longitude);
    }
}
