/*
 * Shows a native map as a view embedded in a web page. generateView builds a MapController and
 * routes its events back to the page. execute turns named actions with text parameters from the
 * page into calls on that controller. The controller exists only after generateView, so execute
 * returns false before then, while onAttachedToWebView and onDestroy assume it is already set.
 */
package com.taobao.windmill.api.alibaba.map;

import android.content.Context;
import android.taobao.windvane.embed.BaseEmbedView;
import android.taobao.windvane.extra.uc.WVUCWebView;
import android.taobao.windvane.jsbridge.WVCallBackContext;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.amap.api.maps.model.LatLng;
import com.microsoft.clarity.zi0.d;
import com.microsoft.clarity.zi0.e;
import com.taobao.windmill.api.basic.map.MapController;
import com.taobao.windmill.api.basic.map.MapEventFirer;
import com.taobao.windmill.api.basic.map.model.Circle;
import com.taobao.windmill.api.basic.map.model.Control;
import com.taobao.windmill.api.basic.map.model.Marker;
import com.taobao.windmill.api.basic.map.model.Point;
import com.taobao.windmill.api.basic.map.model.Polyline;
import com.taobao.windmill.api.basic.map.model.Route;
import com.taobao.windmill.api.basic.map.model.TileOverlay;

import java.util.HashMap;
import java.util.List;

public class MiniAppEmbedMapView extends BaseEmbedView {
    /**
     * Set once in generateView and used by every later action and lifecycle call.
     */
    private MapController map;
    /**
     * Returns true only when the action is recognised and its call completes. A missing
     * controller, an unknown action, or any exception while reading or applying params all yield
     * false, so the page cannot tell a bad parameter from an unsupported action.
     */
    @Override
    public boolean execute(String action, String params, WVCallBackContext callbackContext) {
        try {
          if (map == null) return false;
            if ("moveTo".equals(action)) {
                // params must be a JSON object matching Point; a null result makes toLatLng throw,
                // which ends in the catch below and a false return.
                Point point = JSON.parseObject(params, Point.class);
                map.moveTo(point.toLatLng());
                return true;
            } else if ("zoomTo".equals(action)) {
                JSONObject jsonObject = JSON.parseObject(params);
                // A missing zoomLevel key reaches the conversion as the four-letter text "null",
                // not as a null reference.
                float v = e.x(String.valueOf(jsonObject.get("zoomLevel")));
                map.zoomTo(v);
                return  true;
            } else if ("addMarkers".equals(action)) {
                List<Marker> markers = e.h(params);
                map.addMarkers(markers);
                return true;
            } else if ("addPolylines".equals(action)) {
                List<Polyline> polylines = e.m(params);
                map.addPolylines(polylines);
                return true;
            } else if ("addCircles".equals(action)) {
                List<Circle> circles = e.b(params);
                map.addCircles(circles);
                return true;
            } else if ("addControls".equals(action)) {
                List<Control> controls = e.d(params);
                map.addControls(controls);
                return true;
            } else if ("addTileOverlay".equals(action)) {
                TileOverlay t = e.v(params);
                map.addTileOverlay(t);
                return true;
            } else if ("animateBounds".equals(action)) {
                List<LatLng> points = e.j(params);
                map.animateBounds(points);
                return true;
            } else if ("showLocation".equals(action)) {
                map.showLocation();
                return true;
            } else if ("drawRoute".equals(action)) {
                Route r = e.o(params);
                // The route must carry both a start and an end; if either is absent this throws
                // and the action returns false.
                LatLng start = r.getRouteStart().toLatLng();
                LatLng end = r.getRouteEnd().toLatLng();
                int color = d.c(r.getRouteColor());
                double width = r.getRouteWidth();
                map.drawRoute(start, end, color, width);
                return true;
            } else if ("clear".equals(action)) {
                map.clear();
                return true;
            }else if ("update".equals(action)) {
                HashMap<String,String> settings = JSON.parseObject(params, new TypeReference<HashMap<String,String>>(){});
                map.update(settings);
                return true;
            }
        } catch (Exception e) {
            // The exception is only printed; the caller learns of it solely through the false
            // returned below.
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public View generateView(Context context) {
      // Hands the base class's object parameter to the controller; this must run before any action
      // or lifecycle call that uses map.
      map = new MapController(context, params.mObjectParam);
        // Each event string from the controller is fired into the hosting web view under one fixed
        // event name; the host must be a WVUCWebView or the cast throws when an event fires.
        map.setEventFirer(new MapEventFirer() {
            @Override
            public void fire(String event) {
                ((WVUCWebView) webView).fireEvent("amap-bridge-event", event);
            }
        });
        return map.getView();
    }

    @Override
    public void onAttachedToWebView() {
        super.onAttachedToWebView();
        // The superclass runs first, then the controller is told; like onDestroy, this expects
        // generateView to have run.
        map.onAttachedToWebView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        map.onDestroy();
    }

    @Override
    public String getViewType() {
        // Fixed type string that this embedded view reports for itself.
        return "wmlAMap";
    }
}
