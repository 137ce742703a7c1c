package com.taobao.windmill.api.alibaba.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.taobao.windvane.embed.EmbedViewConfig;
import android.taobao.windvane.extra.uc.WVUCWebView;
import android.taobao.windvane.jsbridge.WVCallBackContext;
import android.widget.FrameLayout;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.PolylineOptions;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** A mini app's page embeds a map ("wmlAMap"): its params and calls fill the map, and taps reach the page. */
@RunWith(RobolectricTestRunner.class)
public class MiniAppEmbedMapViewTest {
    private final WVUCWebView web = new WVUCWebView(Robolectric.buildActivity(Activity.class).setup().get());
    private final MiniAppEmbedMapView embed = new MiniAppEmbedMapView();
    private final WVCallBackContext callback = new WVCallBackContext(web);

    @Test
    public void pageParamsFillTheMapAndTapsAreToldToThePage() {
        EmbedViewConfig config = new EmbedViewConfig();
        config.mObjectParam.put("latitude", "1.29");
        config.mObjectParam.put("longitude", "103.85");
        config.mObjectParam.put("markers", "[{\"id\":\"shop\",\"latitude\":1.3,\"longitude\":103.8,\"title\":\"Shop\"}]");
        config.mObjectParam.put("polyline", "[{\"points\":[{\"latitude\":1.3,\"longitude\":103.8},{\"latitude\":1.31,\"longitude\":103.81}],\"color\":\"#FF000080\"}]");
        embed.init("map1", web, config);
        MapView view = (MapView) embed.getView();
        embed.onAttachedToWebView();
        assertTrue(embed.execute("addControls", "{\"controls\":[{\"id\":\"locate\",\"clickable\":true,\"position\":{\"left\":10,\"top\":20,\"width\":40,\"height\":40}}]}", callback));

        AMap map = view.getMap();
        assertEquals(1.29, map.getTarget().latitude, 1e-9);
        Marker marker = (Marker) map.getOverlays().get(0);
        assertEquals("Shop", marker.getTitle());
        assertEquals(103.8, marker.getPosition().longitude, 1e-9);
        PolylineOptions line = (PolylineOptions) map.getOverlays().get(1);
        assertEquals(2, line.getPoints().size());
        assertEquals(0x80FF0000, line.getColor());
        FrameLayout.LayoutParams control = (FrameLayout.LayoutParams) view.getChildAt(0).getLayoutParams();
        assertEquals(20, control.topMargin);

        assertTrue(map.performMarkerClick(marker));
        assertTrue(lastEvent(), lastEvent().contains("amap-bridge-event") && lastEvent().contains("markerTap") && lastEvent().contains("shop"));
        view.getChildAt(0).performClick();
        assertTrue(lastEvent(), lastEvent().contains("controlTap") && lastEvent().contains("locate"));
    }

    @Test
    public void callsBeforeTheMapOrWithBadParamsAnswerFalse() {
        embed.init("map1", web, new EmbedViewConfig());
        assertFalse(embed.execute("clear", "{}", callback));
        MapView view = (MapView) embed.getView();

        assertFalse(embed.execute("zoomTo", "{}", callback));
        assertFalse(embed.execute("drawRoute", "{\"routeStart\":{\"latitude\":1.3,\"longitude\":103.8}}", callback));
        assertFalse(embed.execute("addPolylines", "{\"polylines\":[{\"points\":[],\"color\":\"#12\"}]}", callback));
        assertTrue(view.getMap().getOverlays().isEmpty());
        assertTrue(embed.execute("drawRoute", "{\"routeStart\":{\"latitude\":1.3,\"longitude\":103.8},\"routeEnd\":{\"latitude\":1.4,\"longitude\":103.9}}", callback));
        assertEquals(1.35, view.getMap().getTarget().latitude, 1e-9);
    }

    private String lastEvent() {
        ShadowLooper.idleMainLooper();
        return shadowOf(web.getCoreView()).getLastEvaluatedJavascript();
    }
}
