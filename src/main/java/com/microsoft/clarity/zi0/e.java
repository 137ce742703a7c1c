package com.microsoft.clarity.zi0;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.amap.api.maps.model.LatLng;
import com.taobao.windmill.api.basic.map.model.Circle;
import com.taobao.windmill.api.basic.map.model.Control;
import com.taobao.windmill.api.basic.map.model.Marker;
import com.taobao.windmill.api.basic.map.model.Point;
import com.taobao.windmill.api.basic.map.model.Polyline;
import com.taobao.windmill.api.basic.map.model.Route;
import com.taobao.windmill.api.basic.map.model.TileOverlay;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads a mini app's map params. A list comes as a JSON array (a map setting such as "markers") or as an
 * object holding it under its name (a call such as addMarkers with {"markers":[..]}).
 */
public class e {

    public static List<Marker> h(String params) {
        return list(params, "markers").toJavaList(Marker.class);
    }

    public static List<Polyline> m(String params) {
        return list(params, "polylines").toJavaList(Polyline.class);
    }

    public static List<Circle> b(String params) {
        return list(params, "circles").toJavaList(Circle.class);
    }

    public static List<Control> d(String params) {
        return list(params, "controls").toJavaList(Control.class);
    }

    public static List<LatLng> j(String params) {
        List<LatLng> points = new ArrayList<>();
        for (Point point : list(params, "points").toJavaList(Point.class)) {
            points.add(point.toLatLng());
        }
        return points;
    }

    public static TileOverlay v(String params) {
        return JSON.parseObject(params, TileOverlay.class);
    }

    public static Route o(String params) {
        return JSON.parseObject(params, Route.class);
    }

    public static float x(String value) {
        return Float.parseFloat(value);
    }

    private static JSONArray list(String params, String name) {
        Object parsed = JSON.parse(params);
        return parsed instanceof JSONArray ? (JSONArray) parsed : ((com.alibaba.fastjson.JSONObject) parsed).getJSONArray(name);
    }
}
