/*
 * Answers script getLocation calls with a single AMap location fix. The static block sets the AMap
 * API key and the permission list. The first call runs checkPermission, which may check the system
 * location switch, asks the host for missing permissions and waits for a local broadcast through
 * LocalPermissionReceiver, and then runs the private getLocation. That method starts a one-shot
 * AMapLocationClient whose callback feeds dealLocationData, which replies with coords and address
 * or with an EXCEPTION result. The start and end of each attempt are announced by the local
 * broadcasts location_broadcast_start and location_broadcast_end.
 */
package com.taobao.windmill.api.basic.location;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.fastjson.JSONObject;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.microsoft.clarity.jk0.d;
import com.taobao.windmill.module.base.JSBridge;
import com.taobao.windmill.module.base.JSBridgeMethod;
import com.taobao.windmill.module.base.JSInvokeContext;
import com.taobao.windmill.module.base.Status;

import java.util.ArrayList;
import java.util.List;

public class LocationBridge extends JSBridge {

    public static final String KEY_LOCATION_APP_KEY = "locationKey";
    /**
     * These are checked in this order, and any that are not granted are requested together in one
     * request.
     */
    protected static String[] sRequirePermissions;
    private static final String TAG = "LocationBridge";
    private static final int REQUEST_COMMON_LOCATION_PERMISSION_CODE = 19;
    /**
     * This is static, so once set true it skips the checks for every later call in the process.
     * Nothing sets it back to false after the static block.
     */
    private static boolean sPermissionChecked;
    private static LocationManager sLocationManager;

    static {
        // With an empty or null key, only a log line is written and setApiKey is skipped; the
        // class still loads and later location requests still proceed.
        if (TextUtils.isEmpty((String) d.e().get(KEY_LOCATION_APP_KEY))) {
            Log.e(TAG, "Warning: Location key should't be null.");
        } else {
            AMapLocationClient.setApiKey((String) d.e().get(KEY_LOCATION_APP_KEY));
        }

        sRequirePermissions = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE};
        sPermissionChecked = false;
    }

    private void checkPermission(JSInvokeContext context) {
        try {
            Context hostActivity = context.getContext();
            Class sClass = hostActivity.getClass();
            // Runtime permissions apply only when both the device and the app's target are API 23
            // or higher. Otherwise the check is marked done and locating starts at once.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && hostActivity.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.M) {
                if (sPermissionChecked) {
                    return;
                }

                //检查定位服务开关
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    if (sLocationManager == null) {
                        sLocationManager = (LocationManager) context.getContext().getSystemService(Context.LOCATION_SERVICE);
                    }
                    // This is reached through reflection, and any exception it throws is turned
                    // into NOT_SUPPORTED by the catch below. When the switch is off, the reply is
                    // NO_PERMISSION and sPermissionChecked stays false, so the next call checks
                    // again.
                    Boolean isLocationEnable = (Boolean) sLocationManager.getClass().getDeclaredMethod("isLocationEnabled").invoke(sLocationManager);
                    if (!isLocationEnable) {
                        context.sendResult(Status.NO_PERMISSION, "请打开定位服务");
                        return;
                    }
                }

                List<String> permissions = new ArrayList<>();

                String[] requirePermissions = sRequirePermissions;
                int count = requirePermissions.length;

                for (int i = 0; i < count; ++i) {
                    String requirePermission = requirePermissions[i];
                    // checkSelfPermission and requestPermissions are looked up on the host
                    // context's own class. If that class lacks them, the NoSuchMethodException
                    // lands in the catch and the reply is NOT_SUPPORTED.
                    int result = (int) sClass.getMethod("checkSelfPermission", String.class).invoke(hostActivity, requirePermission);
                    if (result != PackageManager.PERMISSION_GRANTED) {
                        permissions.add(requirePermission);
                    }
                }

                if (permissions.size() > 0) {
                    String[] permissionRequires = permissions.toArray(new String[permissions.size()]);
                    // Request code 19 is what LocalPermissionReceiver compares against. The answer
                    // must come back as a local broadcast with the action
                    // "actionRequestPermissionsResult" and the extras requestCode and
                    // grantResults.
                    sClass.getMethod("requestPermissions", String[].class, int.class).invoke(hostActivity, permissionRequires, REQUEST_COMMON_LOCATION_PERMISSION_CODE);
                    IntentFilter intentFilter = new IntentFilter();
                    intentFilter.addAction("actionRequestPermissionsResult");
                    // A new receiver is registered for each request and holds the invoke context,
                    // so the pending call can be answered once the result arrives.
                    LocalBroadcastManager.getInstance(hostActivity).registerReceiver(new LocalPermissionReceiver(context), intentFilter);
                } else {
                    sPermissionChecked = true;
                    getLocation(context);
                }
            } else {
                sPermissionChecked = true;
                getLocation(context);
            }
        } catch (Exception e) {
            // A failure here is logged and answered with NOT_SUPPORTED.
            Log.e(TAG, "checkPermission e:", e);
            context.sendStatus(Status.NOT_SUPPORTED);
        }
    }

    /**
     * 获取位置信息，尚未检查权限时先申请权限
     */
    @JSBridgeMethod(uiThread = true)
    public void getLocation(JSONObject params, JSInvokeContext context) {
        try {
            // After the first successful check, calls go straight to locating.
            if (sPermissionChecked) {
                getLocation(context);
            } else {
                checkPermission(context);
            }
        } catch (Exception e) {
            context.sendStatus(Status.NOT_SUPPORTED);
        }
    }

    private static void dealLocationData(AMapLocation location, JSInvokeContext context) {
        JSONObject result = new JSONObject();

        // The end broadcast is sent on every path before the reply, pairing with the start
        // broadcast from getLocation.
        if (location == null || location.getErrorCode() != 0) {
            sendEndMsg(context);
            if (location == null) {
                result.put("msg", "location == null");
            } else {
                result.put("msg", "fail to location, errCode=[" + location.getErrorCode() + "]");
            }
            context.sendResult(Status.EXCEPTION, result);
            return;
        }

        Double longitude = Double.valueOf(location.getLongitude());
        Double latitude = Double.valueOf(location.getLatitude());
        // A fix within 1e-6 degrees of 0,0 on both axes is treated as an empty result rather than
        // a real position.
        if (longitude > -1e-6 && longitude < 1e-6 && latitude > -1e-6 && latitude < 1e-6) {//do not need precise comparison
            sendEndMsg(context);
            result.put("msg", "getLocation: longitude and latitude is zero.");
            context.sendResult(Status.EXCEPTION, result);
        } else {
            sendEndMsg(context);
            JSONObject coords = new JSONObject();
            JSONObject address = new JSONObject();
            coords.put("longitude", location.getLongitude());
            coords.put("latitude", location.getLatitude());
            // Accuracy is sent as a string, for example "25.0", while longitude and latitude stay
            // numbers.
            coords.put("accuracy", Float.toString(location.getAccuracy()));
            result.put("coords", coords);

            address.put("country", location.getCountry());
            address.put("province", location.getProvince());
            address.put("city", location.getCity());
            address.put("cityCode", location.getCityCode());
            address.put("areaCode", location.getAdCode());
            address.put("area", location.getDistrict());
            address.put("addressLine", location.getAddress());
            result.put("address", address);

            context.succeed(result);
        }
    }

    private static void sendEndMsg(JSInvokeContext context) {
        Intent intent = new Intent();

        intent.setAction("location_broadcast_end");

        LocalBroadcastManager.getInstance(context.getContext()).sendBroadcast(intent);
    }

    private static void getLocation(JSInvokeContext context) {
        sendStartMsg(context);
        // A new client is created for each call. The listener stops and destroys it in finally, so
        // it is released even when dealLocationData throws.
        final AMapLocationClient locationClient = new AMapLocationClient(context.getContext());
        locationClient.setLocationOption(getOption());
        locationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                try {
                    LocationBridge.dealLocationData(aMapLocation, context);
                } finally {
                    locationClient.stopLocation();
                    locationClient.onDestroy();
                }
            }
        });
        locationClient.startLocation();
    }

    private static void sendStartMsg(JSInvokeContext context) {
        Intent intent = new Intent();

        intent.setAction("location_broadcast_start");

        LocalBroadcastManager.getInstance(context.getContext()).sendBroadcast(intent);
    }

    private static AMapLocationClientOption getOption() {
        AMapLocationClientOption option = new AMapLocationClientOption();

        //高精度模式
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //不优先使用GPS
        option.setGpsFirst(false);
        //request timeout
        option.setHttpTimeOut(10000);
        //address
        option.setNeedAddress(true);
        //once
        option.setOnceLocation(true);
        option.setOnceLocationLatest(false);
        // This is a static setting, so it applies process-wide rather than only to this option
        // object.
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);

        //关闭传感器
        option.setSensorEnable(false);
        //开启wifi
        option.setWifiScan(true);
        //关闭缓存
        option.setLocationCacheEnable(false);
        return option;
    }

    public static class LocalPermissionReceiver extends BroadcastReceiver {
        public static final String LOG_TAG = "LocalPermissionReceiver";
        public final JSInvokeContext invokeContext;

        public LocalPermissionReceiver(JSInvokeContext contextIn) {
            invokeContext = contextIn;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                boolean permissionGranted = true;

                // A broadcast with a different request code skips to finally and only unregisters,
                // so this receiver sends no reply for it.
                int requestCode = intent.getIntExtra("requestCode", 0);
                int[] grantResults = intent.getIntArrayExtra("grantResults");
                if (requestCode == REQUEST_COMMON_LOCATION_PERMISSION_CODE) {
                    // The first entry is checked here and the loop then checks every entry. Any
                    // denial answers NO_PERMISSION and leaves sPermissionChecked false, so the
                    // next call asks again.
                    if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        int[] results = grantResults;
                        int count = grantResults.length;

                        for (int i = 0; i < count; ++i) {
                            int r = results[i];
                            if (r != PackageManager.PERMISSION_GRANTED) {
                                permissionGranted = false;
                            }
                        }

                        if (permissionGranted) {
                            sPermissionChecked = true;
                            LocationBridge.getLocation(invokeContext);
                        } else {
                            denyPermission();
                        }
                    } else {
                        denyPermission();
                    }
                }
            } catch (Exception e) {
                Log.e(LOG_TAG, "onReceive e:", e);
            } finally {
                // Unregistering in finally makes each receiver handle exactly one broadcast, even
                // when missing extras cause an exception that is only logged.
                LocalBroadcastManager.getInstance(context).unregisterReceiver(this);
            }

        }

        public final void denyPermission() {
            invokeContext.sendStatus(Status.NO_PERMISSION);
        }
    }
}
