package com.taobao.windmill.api.basic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.location.Location;
import android.location.LocationManager;
import android.taobao.windvane.extra.uc.WVUCWebView;
import android.taobao.windvane.jsbridge.WVJsBridge;
import android.widget.TextView;

import com.taobao.windmill.api.basic.picker.city.CityList;
import com.taobao.windmill.api.basic.picker.city.CityModel;
import com.ut.mini.UTAnalytics;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** A mini app's web page calls the Windmill JS API families by name through the web bridge, and each answers the page. */
@RunWith(RobolectricTestRunner.class)
public class WindmillJsApiTest {

    private Activity activity;
    private WVUCWebView page;

    @Before
    public void openPage() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        com.microsoft.clarity.gj0.b.f().h(activity);
        com.microsoft.clarity.yj0.a.o().s(activity, "3000000001");
        page = new WVUCWebView(activity);
        activity.setContentView(page);
    }

    @Test
    public void storageKeepsAnItemPerMiniApp() {
        String set = call("storage", "setItem", "{\"key\":\"city\",\"value\":\"Manila\"}");
        String got = call("storage", "getItem", "{\"key\":\"city\"}");

        assertTrue(set, set.contains("onSuccess"));
        assertTrue(got, got.contains("onSuccess") && got.contains("Manila"));
        assertEquals("Manila", activity.getSharedPreferences("wml_local_storage_3000000001", Context.MODE_PRIVATE).getString("city", null));
    }

    @Test
    public void storageRefusesAnItemWithoutAValue() {
        String set = call("storage", "setItem", "{\"key\":\"city\",\"value\":null}");

        assertTrue(set, set.contains("onFailure") && set.contains("failed"));
    }

    @Test
    public void modalConfirmAnswersTheButtonTheUserPressed() {
        call("modal", "confirm", "{\"title\":\"Delete item\",\"message\":\"Sure?\",\"confirmButtonText\":\"Yes\",\"cancelButtonText\":\"No\"}");
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Sure?", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        String answer = shadowOf(page.getCoreView()).getLastEvaluatedJavascript();
        assertTrue(answer, answer.contains("onSuccess") && answer.contains("Yes"));
    }

    @Test
    public void pickerChooseCityAnswersTheCityTheUserTaps() {
        call("picker", "chooseCity", "{\"cities\":[{\"cityName\":\"Cebu\",\"cityCode\":\"063\",\"spell\":\"cebu\"},{\"cityName\":\"Manila\",\"cityCode\":\"039\",\"spell\":\"manila\"}]}");
        android.content.Intent opened = shadowOf(activity).getNextStartedActivityForResult().intent;
        CityList cities = Robolectric.buildActivity(CityList.class, opened).setup().get();
        android.widget.ListView list = cities.findViewById(R.id.city_list);
        int manila = -1;
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if ("Manila".equals(((CityModel) list.getAdapter().getItem(i)).getCityName())) {
                manila = i;
            }
        }

        shadowOf(list).performItemClick(manila);
        ShadowLooper.idleMainLooper();

        String answer = shadowOf(page.getCoreView()).getLastEvaluatedJavascript();
        assertTrue(answer, answer.contains("onSuccess") && answer.contains("Manila") && answer.contains("039"));
    }

    @Test
    public void userTrackSendsThePagesClick() {
        call("userTrack", "commitut", "{\"type\":\"click\",\"eventId\":2101,\"pageName\":\"Page_Coupon\",\"comName\":\"claim\",\"param\":{\"id\":\"7\"}}");

        java.util.Map<String, String> hit = UTAnalytics.getInstance().getDefaultTracker().hits().get(UTAnalytics.getInstance().getDefaultTracker().hits().size() - 1);
        assertTrue(hit.toString(), hit.toString().contains("claim") && hit.toString().contains("Page_Coupon"));
    }

    @Test
    public void userLoginFailsWithoutATaobaoAccount() {
        String answer = call("user", "login", "{}");

        assertTrue(answer, answer.contains("onFailure") && answer.contains("FAILED"));
    }

    @Test
    public void accountBindingFailsWithoutTaobaoAccountsAndWithoutASite() {
        String bind = call("ucc", "uccBind", "{\"site\":\"taobao\"}");
        String noSite = call("ucc", "uccUnbind", "{}");

        assertTrue(bind, bind.contains("onFailure") && bind.contains("1101"));
        assertTrue(noSite, noSite.contains("onFailure") && noSite.contains("1108"));
    }

    @Test
    public void locationAnswersTheDevicesFix() {
        shadowOf(activity.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_COARSE_LOCATION,
                android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.READ_PHONE_STATE);
        LocationManager manager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setLocationEnabled(true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(14.5995);
        fix.setLongitude(120.9842);
        fix.setTime(1000);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(manager).simulateLocation(fix);

        String answer = call("location", "getLocation", "{}");

        assertTrue(answer, answer.contains("onSuccess") && answer.contains("14.5995") && answer.contains("120.9842"));
    }

    @Test
    public void fileSavesATemporaryFileIntoTheAppsDocuments() throws Exception {
        java.io.File tmp = new java.io.File(com.microsoft.clarity.yj0.a.o().getTemporaryDirectory(), "receipt.txt");
        java.nio.file.Files.write(tmp.toPath(), "paid".getBytes("UTF-8"));

        String saved = call("file", "saveFile", "{\"filePath\":\"tmp/receipt.txt\"}");
        String outside = call("file", "saveFile", "{\"filePath\":\"tmp/../../other/receipt.txt\"}");

        assertTrue(saved, saved.contains("onSuccess") && saved.contains("savedFilePath") && saved.contains("receipt.txt"));
        assertTrue(new java.io.File(com.microsoft.clarity.yj0.a.o().getDocumentDirectory(), "receipt.txt").exists());
        assertTrue(outside, outside.contains("onFailure") && outside.contains("PARAM_ERR"));
    }

    @Test
    public void anUnknownMethodIsAnsweredNoHandler() {
        String answer = call("screen", "noSuchMethod", "{}");

        assertTrue(answer, answer.contains("onFailure") && answer.contains("HY_NO_HANDLER"));
    }

    private String call(String module, String method, String params) {
        WVJsBridge.getInstance().callMethod(page, "hybrid://" + module + ":1/" + method + "?" + params);
        ShadowLooper.idleMainLooper();
        return shadowOf(page.getCoreView()).getLastEvaluatedJavascript();
    }
}
