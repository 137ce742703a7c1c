// Stand-in for the AMap 3D map SDK (com.amap.api.maps), which no registry serves: a map that keeps what is put
// on it and where its camera stands, and draws none of it (the map renderer is not rebuilt).
package com.amap.api.maps;

import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.maps.model.TileOverlayOptions;

import java.util.ArrayList;
import java.util.List;

public class AMap {
    private final List<Object> overlays = new ArrayList<>();
    private OnMarkerClickListener markerClickListener;
    private LatLng target = new LatLng(0, 0);
    private float zoom = 10;

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        overlays.add(marker);
        return marker;
    }

    public void addPolyline(PolylineOptions options) {
        overlays.add(options);
    }

    public void addCircle(CircleOptions options) {
        overlays.add(options);
    }

    public void addTileOverlay(TileOverlayOptions options) {
        overlays.add(options);
    }

    /** What the map holds, markers and the options of lines, circles and tile layers, in the order added. */
    public List<Object> getOverlays() {
        return overlays;
    }

    public void clear() {
        overlays.clear();
    }

    public void moveCamera(CameraUpdate update) {
        if (update.target != null) {
            target = update.target;
        }
        if (update.zoom != null) {
            zoom = update.zoom;
        }
    }

    /** Nothing is drawn, so the camera moves at once. */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public LatLng getTarget() {
        return target;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    /** A tap on a marker of the map: nothing draws the map here, so the host (or a test) taps by this. */
    public boolean performMarkerClick(Marker marker) {
        return overlays.contains(marker) && markerClickListener != null && markerClickListener.onMarkerClick(marker);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }
}
