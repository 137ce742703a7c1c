package com.taobao.windmill.api.basic.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.alibaba.fastjson.JSONObject;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.maps.model.TileOverlayOptions;
import com.amap.api.maps.model.UrlTileProvider;
import com.microsoft.clarity.zi0.d;
import com.microsoft.clarity.zi0.e;
import com.taobao.windmill.api.basic.map.model.Circle;
import com.taobao.windmill.api.basic.map.model.Control;
import com.taobao.windmill.api.basic.map.model.Marker;
import com.taobao.windmill.api.basic.map.model.Point;
import com.taobao.windmill.api.basic.map.model.Polyline;
import com.taobao.windmill.api.basic.map.model.TileOverlay;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A mini app's map: an AMap view that takes the page's settings (place, scale, markers, lines, circles,
 * controls, points to show, the user's place) and tells the page of taps on its markers and controls.
 */
public class MapController {
    private final Context context;
    private final MapView mapView;
    private final AMap aMap;
    private final Map<com.amap.api.maps.model.Marker, String> markerIds = new HashMap<>();
    private final List<View> controls = new ArrayList<>();
    /** Icon decodes in flight: BitmapDecodeTask holds its listener weakly. */
    private final List<BitmapDecodeTask.OnDecodedListener> iconLoads = new ArrayList<>();
    private MapEventFirer eventFirer;

    public MapController(Context context, Map<String, String> settings) {
        this.context = context;
        mapView = new MapView(context);
        aMap = mapView.getMap();
        aMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(com.amap.api.maps.model.Marker marker) {
                JSONObject event = new JSONObject();
                event.put("markerId", markerIds.get(marker));
                fire("markerTap", event);
                return true;
            }
        });
        if (settings != null) {
            update(settings);
        }
    }

    public void setEventFirer(MapEventFirer eventFirer) {
        this.eventFirer = eventFirer;
    }

    public View getView() {
        return mapView;
    }

    /**
     * Applies the page's settings, each a text: latitude and longitude, scale, and the JSON lists markers,
     * polyline, circles, controls and includePoints, and showLocation "true". Lists add to what the map holds.
     */
    public void update(Map<String, String> settings) {
        if (settings.containsKey("latitude") && settings.containsKey("longitude")) {
            moveTo(new LatLng(Double.parseDouble(settings.get("latitude")), Double.parseDouble(settings.get("longitude"))));
        }
        if (settings.containsKey("scale")) {
            zoomTo(e.x(settings.get("scale")));
        }
        if (settings.containsKey("markers")) {
            addMarkers(e.h(settings.get("markers")));
        }
        if (settings.containsKey("polyline")) {
            addPolylines(e.m(settings.get("polyline")));
        }
        if (settings.containsKey("circles")) {
            addCircles(e.b(settings.get("circles")));
        }
        if (settings.containsKey("controls")) {
            addControls(e.d(settings.get("controls")));
        }
        if (settings.containsKey("includePoints")) {
            animateBounds(e.j(settings.get("includePoints")));
        }
        if ("true".equals(settings.get("showLocation"))) {
            showLocation();
        }
    }

    public void moveTo(LatLng latLng) {
        aMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));
    }

    public void zoomTo(float zoom) {
        aMap.moveCamera(CameraUpdateFactory.zoomTo(zoom));
    }

    public void addMarkers(List<Marker> markers) {
        for (Marker marker : markers) {
            final com.amap.api.maps.model.Marker added = aMap.addMarker(new MarkerOptions().position(marker.toLatLng()).title(marker.title));
            markerIds.put(added, marker.id);
            loadIcon(marker.iconPath, new BitmapDecodeTask.OnDecodedListener() {
                @Override
                public void onDecoded(Bitmap bitmap) {
                    added.setIcon(BitmapDescriptorFactory.fromBitmap(bitmap));
                }
            });
        }
    }

    public void addPolylines(List<Polyline> polylines) {
        for (Polyline polyline : polylines) {
            PolylineOptions options = new PolylineOptions().color(d.c(polyline.color)).width(dp(polyline.width)).setDottedLine(polyline.dottedLine);
            for (Point point : polyline.points) {
                options.add(point.toLatLng());
            }
            aMap.addPolyline(options);
        }
    }

    public void addCircles(List<Circle> circles) {
        for (Circle circle : circles) {
            aMap.addCircle(new CircleOptions().center(circle.toLatLng()).radius(circle.radius).strokeColor(d.c(circle.color))
                    .fillColor(d.c(circle.fillColor)).strokeWidth(dp(circle.strokeWidth)));
        }
    }

    public void addControls(List<Control> list) {
        for (final Control control : list) {
            final ImageView view = new ImageView(context);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams((int) dp(control.position.width), (int) dp(control.position.height));
            lp.leftMargin = (int) dp(control.position.left);
            lp.topMargin = (int) dp(control.position.top);
            if (control.clickable) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        JSONObject event = new JSONObject();
                        event.put("controlId", control.id);
                        fire("controlTap", event);
                    }
                });
            }
            loadIcon(control.iconPath, new BitmapDecodeTask.OnDecodedListener() {
                @Override
                public void onDecoded(Bitmap bitmap) {
                    view.setImageBitmap(bitmap);
                }
            });
            mapView.addView(view, lp);
            controls.add(view);
        }
    }

    public void addTileOverlay(final TileOverlay overlay) {
        aMap.addTileOverlay(new TileOverlayOptions().zIndex(overlay.zIndex).tileProvider(new UrlTileProvider(overlay.tileWidth, overlay.tileHeight) {
            @Override
            public URL getTileUrl(int x, int y, int zoom) {
                try {
                    return new URL(overlay.url.replace("{x}", String.valueOf(x)).replace("{y}", String.valueOf(y)).replace("{z}", String.valueOf(zoom)));
                } catch (MalformedURLException e) {
                    return null;
                }
            }
        }));
    }

    public void animateBounds(List<LatLng> points) {
        LatLngBounds.Builder builder = LatLngBounds.builder();
        for (LatLng point : points) {
            builder.include(point);
        }
        aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), (int) dp(20)));
    }

    /** Locates the user once and centres the map on a marker at that place; with no fix the map stays. */
    public void showLocation() {
        final AMapLocationClient client = new AMapLocationClient(context);
        client.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation location) {
                client.onDestroy();
                if (location.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                    LatLng here = new LatLng(location.getLatitude(), location.getLongitude());
                    aMap.addMarker(new MarkerOptions().position(here));
                    moveTo(here);
                }
            }
        });
        client.startLocation();
    }

    /** The route between two places: no route service is reached, so it is the straight line between them. */
    public void drawRoute(LatLng start, LatLng end, int color, double width) {
        aMap.addPolyline(new PolylineOptions().add(start, end).color(color).width(dp((float) width)));
        List<LatLng> ends = new ArrayList<>();
        ends.add(start);
        ends.add(end);
        animateBounds(ends);
    }

    public void clear() {
        aMap.clear();
        markerIds.clear();
        iconLoads.clear();
        for (View control : controls) {
            mapView.removeView(control);
        }
        controls.clear();
    }

    public void onAttachedToWebView() {
        mapView.onCreate(null);
        mapView.onResume();
    }

    public void onDestroy() {
        clear();
        mapView.onDestroy();
    }

    private void loadIcon(String path, BitmapDecodeTask.OnDecodedListener listener) {
        if (path != null) {
            iconLoads.add(listener);
            new BitmapDecodeTask(listener).execute(path);
        }
    }

    private void fire(String type, JSONObject event) {
        if (eventFirer != null) {
            event.put("type", type);
            eventFirer.fire(event.toJSONString());
        }
    }

    private float dp(float value) {
        return value * context.getResources().getDisplayMetrics().density;
    }
}
