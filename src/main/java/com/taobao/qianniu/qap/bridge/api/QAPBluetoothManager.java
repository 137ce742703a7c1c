/*
 * Connects script plugins to Android Bluetooth Low Energy through one shared singleton. Each
 * plugin call answers its CallbackContext with an ApiPluginResult, and asynchronous happenings go
 * out as local broadcasts, either global or on an action built from the plugin id. The usual order
 * is open2, then startDiscovery2 (whose scan callback fills foundDevices), connect2, getServices2
 * and getCharacteristics2, and then read, write and notify calls on a characteristic. Scan and
 * GATT callbacks post their work to a main-looper Handler, where handleGattEvent and
 * resolveBLEAction complete the callbacks parked in fields such as readCallback, writeCallback,
 * servicesCallback, disconnectCallback and connectRetry. All state lives in public fields of one
 * instance, so a change of plugin id or a close goes through resetState, which drops the adapter,
 * scan, connection and state receiver together.
 */
package com.taobao.qianniu.qap.bridge.api;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.RequiresApi;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.microsoft.clarity.ed0.ApiPluginResult;
import com.microsoft.clarity.vd0.QAPLogger;
import com.taobao.qianniu.qap.bridge.CallbackContext;
import com.taobao.qianniu.qap.bridge.QAPPluginAnno;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

/**
 * 蓝牙 BLE 能力，结果通过 CallbackContext 回调，事件通过本地广播发给容器
 */
public class QAPBluetoothManager {


    public static final String TAG = "QAPBluetoothManager";
    /**
     * Single shared instance. Every plugin and every callback works on the fields of this one
     * object, so state left by one plugin is visible to the next until resetState runs.
     */
    public static final QAPBluetoothManager INSTANCE = new QAPBluetoothManager();


    /**
     * Non-null only between a successful open2 and the next resetState. Most calls check it first
     * and fail through failAdapterUnavailable when it is null.
     */
    public BluetoothAdapter bluetoothAdapter;
    /**
     * Held as Object and cast to BluetoothAdapter.LeScanCallback at each use. startDiscovery2
     * creates it lazily and reuses it across scans, so it keeps the context and plugin id of the
     * scan that created it until resetState clears it.
     */
    public Object scanCallback;// SDK>=18 用于搜索设备的回调
    /**
     * Keyed by device address, so a device seen again is not added twice. It is cleared at the
     * start of each discovery and on reset, and connect2 searches it for the device to connect.
     */
    public HashMap<String, FoundDevice> foundDevices = new HashMap<>();// 缓存的已经找到的蓝牙设备
    /**
     * The single live GATT connection. Any earlier one is disconnected and closed before a new
     * connectGatt, and a disconnect event closes and clears it.
     */
    public BluetoothGatt bluetoothGatt;
    /**
     * Created lazily in doConnect2 and reused for every later connection until resetState clears
     * it. Its pluginId is therefore the one from the first connect after a reset.
     */
    public BluetoothGattCallback gattCallback; // 用于对蓝牙设备进行操作和监听它的状态 SDK>=18
    /**
     * Set by connect2 before the connection completes, so it names the device being connected as
     * well as a connected one. It is cleared when a disconnect is reported or close runs.
     */
    public FoundDevice connectedDevice;//当前连接的设备
    /**
     * Compared with the incoming plugin id in open2 and releaseIfCurrentPlugin to decide whether
     * the shared state must be reset.
     */
    public String currentPluginId;// 本次连接的设备是从哪个容器拉起的 用于更新容器的上下文
    /**
     * All scan and GATT callbacks post here, so their handling runs in order on the main thread.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Own record of an active LE scan. Wherever scan state is reported, it is ORed with the
     * adapter's isDiscovering.
     */
    public boolean discovering = false;//是否在搜索设备
    /**
     * Each of these four fields holds at most one pending caller. A second request of the same
     * kind issued before the first is answered replaces the stored callback.
     */
    public CallbackContext readCallback;
    public CallbackContext writeCallback;
    public CallbackContext servicesCallback;
    public CallbackContext disconnectCallback;
    /**
     * Non-null while a connect request awaits its answer. It also carries the reconnect counter
     * used when a disconnect arrives with status 133.
     */
    public ConnectRetryState connectRetry;
    /**
     * Registered on the first open2 and unregistered by resetState. Non-null means a registration
     * is in place.
     */
    public BluetoothStateChangedReceiver stateChangedReceiver;//接收是否打开蓝牙的广播

    public static QAPBluetoothManager getInstance() {
        return INSTANCE;
    }

    /**
     * Releases everything and tells every container that Bluetooth is gone. It resets state,
     * answers success, and sends BluetoothStateChange with available and discovering false. If a
     * device was set, it also sends a BluetoothConnectionChange with connected false. With no
     * adapter it still answers success, with an 'already closed' message.
     */
    @QAPPluginAnno
    public void close(Context context, String params, CallbackContext callbackContext) {
        if (bluetoothAdapter != null) {
            //需要把所有相关的资源全部释放 尤其容易忘记的是，对于BLE 的连接 首先需要断开连接
            resetState(context);

            if (callbackContext != null) {
                ApiPluginResult pluginResult = new ApiPluginResult();
                pluginResult.setData("");
                pluginResult.setCode(RESULT_SUCCESS);
                callbackContext.success(pluginResult);
            }

            //发出蓝牙关闭的全局事件
            JSONObject result = new JSONObject();
            result.put("available", false);
            result.put("discovering", false);
            result.put("event", "BluetoothStateChange");

            //全局事件
            sendGlobalEvent(context, "BluetoothStateChange", result);

            if (connectedDevice != null) {
                JSONObject device2 = new JSONObject();
                device2.put("uuid", connectedDevice.device.getAddress());
                device2.put("name", connectedDevice.device.getName());
                device2.put("type", "peripheral");
                device2.put("rssi", connectedDevice.rssi);
                // The connection event gets its own object, so it carries connected false and the
                // device rather than the state fields.
                result = new JSONObject();
                result.put("connected", false);
                result.put("event", "BluetoothConnectionChange");
                result.put("device", device2);
                //全局事件
                sendGlobalEvent(context, "BluetoothConnectionChange", result);
                // Cleared after the event is built, so a later disconnect2 answers 'not connected'
                // at once.
                connectedDevice = null;
            }
        } else {
            if (callbackContext != null) {

                ApiPluginResult pluginResult = new ApiPluginResult();
                pluginResult.setData("");
                pluginResult.setErrorMsg("bluetooth already closed");
                pluginResult.setCode(RESULT_SUCCESS);
                callbackContext.success(pluginResult);
            }

        }

    }


    /**
     * 重置各种状态 注意 有些资源不仅要释放 还需要置空 因为这都是通过 != null判断的
     */
    public final void resetState(Context context) {
        // Stops a running scan before the adapter reference is dropped, because stopLeScan needs
        // both the adapter and the same callback instance that started the scan. Either the
        // adapter's own flag or the local one triggers the stop.
        if (bluetoothAdapter != null && (bluetoothAdapter.isDiscovering() || discovering)) {
            bluetoothAdapter.stopLeScan((BluetoothAdapter.LeScanCallback) scanCallback);
        }
        discovering = false;
        // Dropping the adapter makes every later call fail as unavailable until open2 fetches it
        // again.
        bluetoothAdapter = null;
        foundDevices.clear();
        // Disconnect is requested before close so the link is torn down first. The field is nulled
        // because other methods test it for null to decide whether a connection exists.
        if (bluetoothGatt != null) {
            bluetoothGatt.disconnect();
            bluetoothGatt.close();
            bluetoothGatt = null;
        }
        // Nulling both callbacks makes the next scan and the next connect build new ones bound to
        // the current context and plugin id.
        if (scanCallback != null) {
            scanCallback = null;
        }
        if (gattCallback != null) {
            gattCallback = null;
        }
        //释放监听
        unregisterStateReceiver(context);

    }

    /**
     * 如果是当前的插件 需要释放相关资源 避免内存泄露
     */
    public void releaseIfCurrentPlugin(Context context, String pluginId) {
        // TextUtils.equals is null-safe, so this also resets when both ids are null. A different
        // id leaves the shared state alone.
        if (TextUtils.equals(currentPluginId, pluginId)) {
            resetState(context);
        }

    }

    /**
     * 开始搜索设备 configuration 有一个services 字段 指定了搜寻哪些服务的蓝牙设备 可以不填 就会搜寻所有的设备
     */

    @QAPPluginAnno
    public void startDiscovery2(Context context, String params, CallbackContext callbackContext, String pluginId) {
        // Needs open2 first. The device cache is cleared so that every device found by this scan
        // is announced again through BluetoothDevicesFound.
        if (bluetoothAdapter != null) {
            foundDevices.clear();
            JSONObject configuration = JSON.parseObject(params);
            //支持搜索指定服务的 json 数组格式 ，需要转为UUID 才可进行具体设备的搜寻
            JSONArray servicesArray = configuration.getJSONArray("services");
            // An existing callback is reused, so a scan keeps reporting to the plugin id captured
            // when that callback was first built.
            if (scanCallback == null) {
                scanCallback = new LeScanCallbackImpl(context, pluginId);
            }

            boolean discoverResult = false;
            // A non-empty services array becomes a UUID filter, so only advertisers of those
            // services are reported. For example, two valid entries give a two-element UUID array
            // for startLeScan. An absent or empty array scans for every device.
            if (servicesArray != null && servicesArray.size() > 0) {
                UUID[] uuids = new UUID[servicesArray.size()];
                for (int i = 0; i < servicesArray.size(); i++) {
                    // Each entry must be a UUID string such as
                    // "12345678-1234-1234-1234-123456789abc". Anything else fails the request.
                    try {
                        // A single bad entry fails the call and returns before any scan starts, so
                        // discovering keeps its previous value.
                        uuids[i] = UUID.fromString(servicesArray.getString(i));
                    } catch (IllegalArgumentException e) {
                        ApiPluginResult pluginResult = new ApiPluginResult();
                        pluginResult.setCode(RESULT_FAILURE);
                        pluginResult.setErrorMsg("invalid service uuid " + servicesArray.getString(i));
                        pluginResult.setData("");
                        callbackContext.fail(pluginResult);
                        return;
                    }
                }
                discoverResult = bluetoothAdapter.startLeScan(uuids, (BluetoothAdapter.LeScanCallback) scanCallback);
            } else {
                discoverResult = bluetoothAdapter.startLeScan((BluetoothAdapter.LeScanCallback) scanCallback);
            }
            // The boolean from startLeScan is the only success signal. The local flag and the
            // BluetoothStateChange event are raised only when it is true.
            if (discoverResult) {
                discovering = true;
                ApiPluginResult pluginResult = new ApiPluginResult();
                pluginResult.setCode(RESULT_SUCCESS);
                pluginResult.setErrorMsg("");
                pluginResult.setData("");
                callbackContext.success(pluginResult);


                //发布事件 搜索状态变化
                JSONObject result = new JSONObject();
                result.put("available", true);
                result.put("discovering", true);
                result.put("event", "BluetoothStateChange");

                //全局事件
                sendGlobalEvent(context, "BluetoothStateChange", result);

            } else {
                ApiPluginResult pluginResult = new ApiPluginResult();
                pluginResult.setCode(RESULT_FAILURE);
                pluginResult.setErrorMsg("start discovery failed");
                pluginResult.setData("");
                callbackContext.fail(pluginResult);
            }
        } else {
            failAdapterUnavailable(callbackContext);
        }

    }

    /**
     * 停止搜索设备
     */
    public void stopDiscovery(Context context, String pluginId, CallbackContext callbackContext) {
        // Stopping needs both the adapter and the callback that started the scan. After resetState
        // both are null, and the scanCallback test comes first, so the caller is told to start
        // discovery rather than to open.
        if (bluetoothAdapter != null && scanCallback != null) {
            bluetoothAdapter.stopLeScan((BluetoothAdapter.LeScanCallback) scanCallback);
            discovering = false;
            ApiPluginResult pluginResult = new ApiPluginResult();
            pluginResult.setCode(RESULT_SUCCESS);
            pluginResult.setErrorMsg("");
            pluginResult.setData("");

            callbackContext.success(pluginResult);

            //发布事件 搜索状态变化
            JSONObject result = new JSONObject();
            result.put("available", true);
            result.put("discovering", false);
            result.put("event", "BluetoothStateChange");

            //全局事件
            sendGlobalEvent(context, "BluetoothStateChange", result);
        } else if (scanCallback == null) {
            ApiPluginResult pluginResult = new ApiPluginResult();
            pluginResult.setCode(RESULT_FAILURE);
            pluginResult.setErrorMsg("call startDiscovery() first");
            pluginResult.setData("");
            callbackContext.fail(pluginResult);

        } else {
            // Reached only when the adapter is null but a scan callback survives.
            failAdapterUnavailable(callbackContext);
        }
    }


    /**
     * 打开蓝牙适配器，插件切换时先重置状态
     */
    public void open2(String pluginId, Context context, String params, CallbackContext callbackContext) {
        //首先更新当前插件
        if (!TextUtils.equals(currentPluginId, pluginId)) {
            //当前在进行操作的插件更换了 必须重置所有的状态
            resetState(context);
            // Stored after the reset because resetState does not touch currentPluginId. Later
            // calls with this same id keep the shared state.
            currentPluginId = pluginId;
        }

        // The adapter is fetched once per open cycle, and repeated open2 calls from the same
        // plugin only answer success again. A null default adapter means the device has no
        // Bluetooth, and the call fails before anything is registered.
        if (bluetoothAdapter == null) {
            bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

            // 如果 BT 不可用，就说明设备不支持 BT
            if (bluetoothAdapter == null) {
                failAdapterUnavailable(callbackContext);
                return;
            }

            // From here on, system Bluetooth on/off changes are relayed as global
            // BluetoothStateChange events.
            registerStateReceiver(context);

            //首次获取适配器时发送一次蓝牙开启事件
            JSONObject result = new JSONObject();
            // available is sent as true without consulting isEnabled. getAdapterState is where the
            // actual enabled state is read.
            result.put("available", true);
            result.put("discovering", false);
            result.put("event", "BluetoothStateChange");

            sendGlobalEvent(context, "BluetoothStateChange", result);
        }

        ApiPluginResult pluginResult = new ApiPluginResult();
        pluginResult.setData("");
        pluginResult.setErrorMsg("");
        pluginResult.setCode(RESULT_SUCCESS);
        callbackContext.success(pluginResult);
    }


    /**
     * 返回已搜索到的设备
     */
    @QAPPluginAnno
    public void getDevices(String params, CallbackContext callbackContext) {
        // Requires an open adapter and a scan started since the last reset. It lists whatever the
        // cache holds, in HashMap iteration order, with advertisData filled from the address just
        // as in the scan events.
        if (bluetoothAdapter != null && scanCallback != null) {
            JSONArray devices = new JSONArray();
            for (FoundDevice foundDevice : foundDevices.values()) {
                JSONObject device = new JSONObject();
                device.put("uuid", foundDevice.device.getAddress());
                device.put("name", foundDevice.device.getName());
                device.put("type", "peripheral");
                device.put("rssi", foundDevice.rssi);
                device.put("advertisData", foundDevice.device.getAddress());
                devices.add(device);
            }

            JSONObject result = new JSONObject();
            result.put("devices", devices);


            ApiPluginResult pluginResult = new ApiPluginResult();
            pluginResult.setCode(RESULT_SUCCESS);
            pluginResult.setErrorMsg("");

            pluginResult.setData(result);

            callbackContext.success(pluginResult);
        } else {
            failAdapterUnavailable(callbackContext);
        }
    }


    /**
     * Never fails. With no adapter it answers success with available and discovering false, so
     * plugins can probe state before open2. Otherwise available mirrors isEnabled, and discovering
     * combines the system flag with the local one.
     */
    public void getAdapterState(String params, CallbackContext callbackContext) {
        if (bluetoothAdapter != null) {
            JSONObject result = new JSONObject();
            result.put("available", bluetoothAdapter.isEnabled());
            result.put("discovering", bluetoothAdapter.isDiscovering() || discovering);

            ApiPluginResult pluginResult = new ApiPluginResult();
            pluginResult.setCode(RESULT_SUCCESS);
            pluginResult.setData(result);
            pluginResult.setErrorMsg("");

            callbackContext.success(pluginResult);

        } else {
            JSONObject result = new JSONObject();
            result.put("available", false);
            result.put("discovering", false);
            ApiPluginResult pluginResult = new ApiPluginResult();
            pluginResult.setCode(RESULT_SUCCESS);
            pluginResult.setData(result);
            pluginResult.setErrorMsg("");
            callbackContext.success(pluginResult);
        }
    }


    /**
     * 只需要 uuid
     */
    public void connect2(Context context, String params, CallbackContext callbackContext, String pluginId) {
        // params needs a uuid field holding the device address string reported by the scan events.
        // The device must be in foundDevices, so a scan must have seen it since the cache was last
        // cleared.
        QAPLogger.info(TAG, "connect() called with: mContext = [" + context + "], param = [" + params + "], callbackContext = [" + callbackContext + "], pluginId = [" + pluginId + "]");
        if (bluetoothAdapter != null) {
            JSONObject configuration = JSON.parseObject(params);
            String uuid = configuration.getString("uuid");
            //之前发现的设备里面找 uuid 连接
            if (foundDevices == null || foundDevices.isEmpty()) {
                // The two messages tell the cases apart: 'device not found 1' means the cache is
                // empty, and 'device not found 2' means no cached address matched.
                ApiPluginResult pluginResult = new ApiPluginResult();
                pluginResult.setCode(RESULT_FAILURE);
                pluginResult.setErrorMsg("device not found 1");
                callbackContext.fail(pluginResult);
                connectedDevice = null;
            } else {
                boolean deviceFound = false;
                for (FoundDevice foundDevice : foundDevices.values()) {
                    // Matching is an exact string comparison of the requested uuid against each
                    // cached device address.
                    if (TextUtils.equals(uuid, foundDevice.device.getAddress())) {
                        // Set before connecting so the later connected or disconnected events can
                        // describe the device.
                        connectedDevice = foundDevice;
                        doConnect2(context, callbackContext, foundDevice, pluginId);
                        deviceFound = true;
                        break;
                    }
                }
                if (!deviceFound) {
                    ApiPluginResult pluginResult = new ApiPluginResult();
                    pluginResult.setCode(RESULT_FAILURE);
                    pluginResult.setErrorMsg("device not found 2");
                    callbackContext.fail(pluginResult);
                    connectedDevice = null;
                }

            }

        } else {
            failAdapterUnavailable(callbackContext);
        }
    }

    /**
     * 连接指定设备 SDK<23 时通过反射指定 LE 传输方式
     */
    public final void doConnect2(Context context, CallbackContext callbackContext, FoundDevice foundDevice, String pluginId) {
        QAPLogger.info(TAG, "doConnect() called with: mContext = [" + context + "], callbackContext = [" + callbackContext + "], bluetoothDevice = [" + foundDevice + "], pluginId = [" + pluginId + "]");
        // Only starts the connection. The caller is answered later, from handleGattEvent on
        // connect or disconnect, or from onConnectionStateChange for any other state. It is
        // answered here only if connectGatt gives no object.
        if (gattCallback == null) {
            gattCallback = new GattCallbackImpl(context, pluginId);
        }
        if (gattCallback != null) {
            // An existing retry state is reused with only its callback swapped, so its retryCount
            // carries over. A fresh state starts at zero.
            if (connectRetry == null) {
                connectRetry = new ConnectRetryState(callbackContext);
            } else {
                connectRetry.callbackContext = callbackContext;
            }

            QAPLogger.info(TAG, "doConnect: " + (foundDevice.device.getAddress()));

            // Closing any previous GATT object first keeps one connection at a time. During a
            // status 133 retry, the disconnect handler has already closed and nulled it.
            if (bluetoothGatt != null) {
                bluetoothGatt.disconnect();
                bluetoothGatt.close();
                bluetoothGatt = null;
            }
            // From API 23 the LE transport is requested directly. autoConnect is false, so the
            // attempt is made at once instead of waiting for the device to appear.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                bluetoothGatt = foundDevice.device.connectGatt(context, false, gattCallback, BluetoothDevice.TRANSPORT_LE);
            } else {
                //反射机制 需要考虑异常 如果方法不存在 就走正常流程
                Method connectGatt = null;
                // Below API 23 the four-argument connectGatt is looked up by reflection. If it is
                // absent, or invoking it throws one of the caught exceptions, the three-argument
                // overload without a transport choice is used instead.
                try {
                    Class<?> bluetoothDeviceClass = foundDevice.device.getClass();
                    connectGatt = bluetoothDeviceClass.getMethod("connectGatt", Context.class, boolean.class, BluetoothGattCallback.class, int.class);
                } catch (NoSuchMethodException e) {
                    connectGatt = null;
                    e.printStackTrace();
                }
                if (connectGatt == null) {
                    bluetoothGatt = foundDevice.device.connectGatt(context, false, gattCallback);
                } else {
                    try {
                        bluetoothGatt = (BluetoothGatt) connectGatt.invoke(foundDevice.device, context, false, gattCallback, BluetoothDevice.TRANSPORT_LE);
                    } catch (IllegalAccessException e) {
                        bluetoothGatt = foundDevice.device.connectGatt(context, false, gattCallback);
                        QAPLogger.error(TAG, "doConnect: ", e);
                        e.printStackTrace();
                    } catch (IllegalArgumentException e) {
                        bluetoothGatt = foundDevice.device.connectGatt(context, false, gattCallback);
                        e.printStackTrace(); QAPLogger.error(TAG, "doConnect: ", e);
                    } catch (InvocationTargetException e) {
                        bluetoothGatt = foundDevice.device.connectGatt(context, false, gattCallback);
                        e.printStackTrace();
                        QAPLogger.error(TAG, "doConnect: ", e);
                    }
                }

            }
            // A null GATT object means the connection could not even be started. That is reported
            // here, and the retry state is dropped so no later event answers the same callback.
            if (bluetoothGatt == null) {
                ApiPluginResult pluginResult = new ApiPluginResult();

                //如果 bluetoothGatt == null 则认为失败了
                pluginResult.setCode(RESULT_FAILURE);
                pluginResult.setErrorMsg("device connect failed");
                callbackContext.fail(pluginResult);

                connectRetry = null;
            }

        } else {
            ApiPluginResult pluginResult = new ApiPluginResult();

            pluginResult.setCode(RESULT_FAILURE);
            pluginResult.setErrorMsg("device connect failed");
            callbackContext.fail(pluginResult);

            connectRetry = null;
        }

    }


    /**
     * 中断当前的连接
     */
    public void disconnect2(Context context, String params, CallbackContext callbackContext) {
        QAPLogger.info(TAG, "disconnect() called with: context = [" + context + "], param = [" + params + "], callbackContext = [" + callbackContext + "]");
        // With nothing connected this answers success immediately. Otherwise the callback is
        // parked, and handleGattEvent answers it when the disconnected state arrives.
        if (connectedDevice == null) {
            ApiPluginResult pluginResult = new ApiPluginResult();
            pluginResult.setCode(RESULT_SUCCESS);
            pluginResult.setErrorMsg("already disconnect or  not connected");
            callbackContext.success(pluginResult);
        } else {
            if (bluetoothGatt != null) {
                // Stored before disconnect() so the state callback, which runs later on the main
                // looper, can find it.
                disconnectCallback = callbackContext;
                bluetoothGatt.disconnect();
            } else {
                // connectedDevice can still be set without a GATT object, for example after
                // connectGatt returned null, so this case counts as already disconnected.
                ApiPluginResult pluginResult = new ApiPluginResult();
                pluginResult.setCode(RESULT_SUCCESS);
                callbackContext.success(pluginResult);
            }
        }
    }

    /**
     * bluetoothGatt 对象为 null 服务不可用
     */
    public void getServices2(String params, CallbackContext callbackContext) {
        QAPLogger.info(TAG, "getServices() called with: param = [" + params + "], callbackContext = [" + callbackContext + "]");
        // discoverServices only starts discovery. The parked servicesCallback is answered from
        // onServicesDiscovered with the list built by reportServices.
        if (bluetoothGatt != null) {
            this.servicesCallback = callbackContext;
            boolean result = bluetoothGatt.discoverServices();
            // A false return means discovery could not start, so the caller fails right away
            // instead of waiting.
            if (!result) {
                ApiPluginResult pluginResult = new ApiPluginResult();

                pluginResult.setCode(RESULT_FAILURE);
                pluginResult.setErrorMsg("getServiceFailed ");
                callbackContext.fail(pluginResult);
            }

        } else {
            ApiPluginResult pluginResult = new ApiPluginResult();

            //如果 bluetoothGatt == null 则认为失败了
            pluginResult.setCode(RESULT_FAILURE);
            pluginResult.setErrorMsg("cannot get services with no connection ");
            callbackContext.fail(pluginResult);
        }
    }


    /**
     * bluetoothGatt 对象为 null 服务不可用
     */
    public void getCharacteristics2(String params, CallbackContext callbackContext) {
        QAPLogger.info(TAG, "getCharacteristics() called with: param = [" + params + "], callbackContext = [" + callbackContext + "]");
        // Works on the services already cached in the GATT object, so it is meant to follow a
        // completed getServices2. Before discovery the service list is empty, and the answer is an
        // empty characteristics array.
        JSONObject configuration = JSON.parseObject(params);
        String serviceId = null;
        if (configuration.containsKey("serviceId")) {
            serviceId = configuration.getString("serviceId");
        }
        if (bluetoothGatt != null) {
            JSONObject data = new JSONObject();
            JSONArray characteristics = new JSONArray();
            // Without a serviceId, every characteristic of every service is listed. With one, only
            // that service's characteristics are listed, and an unknown service fails the call.
            if (TextUtils.isEmpty(serviceId)) {
                List<BluetoothGattService> bluetoothGattServices = bluetoothGatt.getServices();
                for (BluetoothGattService bluetoothGattService : bluetoothGattServices) {
                    List<BluetoothGattCharacteristic> bluetoothGattCharacteristics = bluetoothGattService.getCharacteristics();
                    for (BluetoothGattCharacteristic characteristic : bluetoothGattCharacteristics) {
                        JSONObject oneCharactreristic = new JSONObject();
                        oneCharactreristic.put("uuid", characteristic.getUuid().toString());
                        oneCharactreristic.put("type", "characteristic");
                        //一定要通过properties 来判断是否可读可写等等，不只是权限
                        oneCharactreristic.put("readable", (characteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_READ) > 0);
                        // For example, properties 0x1A (READ 0x02, WRITE 0x08 and NOTIFY 0x10)
                        // give readable, writable and notifiable true and broadcast false.
                        // WRITE_NO_RESPONSE (0x04) on its own is also enough for writable.
                        oneCharactreristic.put("writable", (characteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_WRITE) > 0 || (characteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE) > 0);
                        oneCharactreristic.put("notifiable", (characteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_NOTIFY) > 0);
                        //这里没有屏蔽广播特性
                        oneCharactreristic.put("broadcast", (characteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_BROADCAST) > 0);

                        JSONObject service = new JSONObject();
                        service.put("uuid", bluetoothGattService.getUuid().toString());
                        service.put("type", "service");
                        // isPrimary is true only for SERVICE_TYPE_PRIMARY, so a secondary service
                        // reports false.
                        service.put("isPrimary", bluetoothGattService.getType() == BluetoothGattService.SERVICE_TYPE_PRIMARY);

                        oneCharactreristic.put("service", service);

                        characteristics.add(oneCharactreristic);

                    }
                }
            } else {
                // UUID.fromString expects the 8-4-4-4-12 hex form. A service the connection does
                // not expose returns null and fails the call.
                BluetoothGattService gattService = bluetoothGatt.getService(UUID.fromString(serviceId));
                if (gattService == null) {
                    ApiPluginResult pluginResult = new ApiPluginResult();
                    pluginResult.setCode(RESULT_FAILURE);
                    pluginResult.setErrorMsg("can not find service with uuid " + serviceId);
                    callbackContext.fail(pluginResult);
                    return;
                }
                List<BluetoothGattCharacteristic> bluetoothGattCharacteristics = gattService.getCharacteristics();
                for (BluetoothGattCharacteristic characteristic : bluetoothGattCharacteristics) {
                    JSONObject oneCharactreristic = new JSONObject();
                    oneCharactreristic.put("uuid", characteristic.getUuid().toString());
                    oneCharactreristic.put("type", "characteristic");
                    //一定要通过properties 来判断是否可读可写等等，不只是权限
                    oneCharactreristic.put("readable", (characteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_READ) > 0);
                    oneCharactreristic.put("writable", (characteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_WRITE) > 0 || (characteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE) > 0);
                    oneCharactreristic.put("notifiable", (characteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_NOTIFY) > 0);
                    //这里没有屏蔽广播特性
                    oneCharactreristic.put("broadcast", (characteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_BROADCAST) > 0);

                    JSONObject service = new JSONObject();
                    service.put("uuid", bluetoothGatt.getService(UUID.fromString(serviceId)).getUuid().toString());
                    service.put("type", "service");
                    service.put("isPrimary", bluetoothGatt.getService(UUID.fromString(serviceId)).getType() == BluetoothGattService.SERVICE_TYPE_PRIMARY);

                    oneCharactreristic.put("service", service);

                    characteristics.add(oneCharactreristic);

                }
            }

            // Success data has the form {characteristics:[...]}, and each entry carries its uuid,
            // property flags and a nested service object.
            data.put("characteristics", characteristics);


            ApiPluginResult pluginResult = new ApiPluginResult();
            pluginResult.setCode(RESULT_SUCCESS);
            pluginResult.setData(data);

            callbackContext.success(pluginResult);
            QAPLogger.info(TAG, "getCharacteristics: success  " + characteristics);


        } else {
            ApiPluginResult pluginResult = new ApiPluginResult();

            //如果 bluetoothGatt == null 则认为失败了
            pluginResult.setCode(RESULT_FAILURE);
            pluginResult.setErrorMsg("cannot get services with no connection ");
            callbackContext.fail(pluginResult);
        }
    }

    /**
     * 读取特征值 读到的数据在 onCharacteristicRead 中回调给 readCallback
     */
    public void readCharacteristic(String params, CallbackContext callbackContext) {
        try {
            // params carries {characteristic:{uuid}}. A parse error, a missing characteristic
            // object or a malformed uuid all land in the catch below and fail the call.
            JSONObject configuration = JSON.parseObject(params);
            String uuid = configuration.getJSONObject("characteristic").getString("uuid");
            if (bluetoothGatt != null) {
                if (!TextUtils.isEmpty(uuid)) {
                    List<BluetoothGattService> bluetoothGattServices = bluetoothGatt.getServices();

                    for (BluetoothGattService bluetoothGattService : bluetoothGattServices) {
                        // Services are searched in list order, and the first one holding the uuid
                        // is used.
                        BluetoothGattCharacteristic bluetoothGattCharacteristic = bluetoothGattService.getCharacteristic(UUID.fromString(uuid));
                        if (bluetoothGattCharacteristic != null) {
                            //这个实现马虎了 忘记属性可读 不可读就不能读取
                            this.readCallback = callbackContext;
                            // The answer comes from onCharacteristicRead, which is why
                            // readCallback was set before the read starts. If the read cannot
                            // start, the callback is cleared and the caller fails at once.
                            boolean readResult = bluetoothGatt.readCharacteristic(bluetoothGattCharacteristic);
                            if (!readResult) {
                                readCallback = null;
                                ApiPluginResult pluginResult = new ApiPluginResult();
                                pluginResult.setCode(RESULT_FAILURE);
                                pluginResult.setErrorMsg("readCharacteristic failed : " + uuid);
                                callbackContext.fail(pluginResult);
                            }

                            // Returning here, even on failure, stops the search at the first
                            // matching service.
                            return;
                        }

                    }
                    ApiPluginResult pluginResult = new ApiPluginResult();
                    pluginResult.setCode(RESULT_FAILURE);
                    pluginResult.setErrorMsg("can not find characteristic with uuid " + uuid);
                    callbackContext.fail(pluginResult);
                } else {
                    ApiPluginResult pluginResult = new ApiPluginResult();
                    pluginResult.setCode(RESULT_FAILURE);
                    pluginResult.setErrorMsg("characteristic uuid is necessary");
                    callbackContext.fail(pluginResult);
                }

            } else {
                ApiPluginResult pluginResult = new ApiPluginResult();

                //如果 bluetoothGatt == null 则认为失败了
                pluginResult.setCode(RESULT_FAILURE);
                pluginResult.setErrorMsg("cannot read characteristic with no connection or low api");
                callbackContext.fail(pluginResult);
            }

        } catch (Exception e) {
            ApiPluginResult pluginResult = new ApiPluginResult();

            pluginResult.setCode(RESULT_FAILURE);
            pluginResult.setErrorMsg("cannot read characteristic with exception " + e);
            callbackContext.fail(pluginResult);
        }
    }

    /**
     * params carries {characteristic:{uuid}, value}. The value string is encoded as GBK bytes: for
     * example "AB" becomes the two bytes 0x41 0x42, and each Chinese character takes two bytes.
     * Both uuid and value must be non-empty, so an empty write is refused.
     */
    public void writeCharacteristic2(String params, CallbackContext callbackContext) {
        QAPLogger.info(TAG, "writeCharacteristic() called with: param = [" + params + "], callbackContext = [" + callbackContext + "]");
        // Start time for the cost logged after writeCharacteristic returns. It measures only the
        // local setup, not the device round trip.
        final long time = System.currentTimeMillis();
        try {
            JSONObject configuration = JSON.parseObject(params);
            String uuid = configuration.getJSONObject("characteristic").getString("uuid");
            String value = configuration.getString("value");
            configuration.getString("type");
            if (!TextUtils.isEmpty(uuid) && !TextUtils.isEmpty(value)) {
                if (bluetoothGatt != null) {
                    List<BluetoothGattService> bluetoothGattServices = bluetoothGatt.getServices();

                    for (BluetoothGattService bluetoothGattService : bluetoothGattServices) {
                        BluetoothGattCharacteristic bluetoothGattCharacteristic = bluetoothGattService.getCharacteristic(UUID.fromString(uuid));
                        if (bluetoothGattCharacteristic != null) {
                            // The write sends whatever value is stored on the characteristic
                            // object, so setValue must come first.
                            bluetoothGattCharacteristic.setValue(value.getBytes(Charset.forName("GBK")));
                            this.writeCallback = callbackContext;
                            // The caller is answered from onCharacteristicWrite. A false return
                            // means the write was not queued, so the callback is cleared and the
                            // caller fails immediately.
                            boolean writeResult = bluetoothGatt.writeCharacteristic(bluetoothGattCharacteristic);
                            QAPLogger.debug("write :" + bluetoothGattCharacteristic.getUuid().toString() + " time cost" + (System.currentTimeMillis() - time) + "result = " + writeResult);
                            if (!writeResult) {
                                writeCallback = null;
                                ApiPluginResult pluginResult = new ApiPluginResult();
                                pluginResult.setCode(RESULT_FAILURE);
                                pluginResult.setErrorMsg("write failed " + uuid);
                                callbackContext.fail(pluginResult);
                            }

                            return;
                        }

                    }
                    ApiPluginResult pluginResult = new ApiPluginResult();
                    pluginResult.setCode(RESULT_FAILURE);
                    pluginResult.setErrorMsg("can not find characteristic with uuid " + uuid);
                    callbackContext.fail(pluginResult);
                } else {
                    ApiPluginResult pluginResult = new ApiPluginResult();

                    //如果 bluetoothGatt == null 则认为失败了
                    pluginResult.setCode(RESULT_FAILURE);
                    pluginResult.setErrorMsg("write characteristic requires api level 18 but current is  " + Build.VERSION.SDK_INT);
                    callbackContext.fail(pluginResult);
                }
            } else {
                ApiPluginResult pluginResult = new ApiPluginResult();
                pluginResult.setCode(RESULT_FAILURE);
                pluginResult.setErrorMsg("both uuid and value are necessary ");
                callbackContext.fail(pluginResult);
            }

        } catch (Exception e) {
            ApiPluginResult pluginResult = new ApiPluginResult();

            pluginResult.setCode(RESULT_FAILURE);
            pluginResult.setErrorMsg("write characteristic with exception  " + e);
            callbackContext.fail(pluginResult);
        }
    }

    public void setCharacteristicNotify2(String params, CallbackContext callbackContext) {
        // params carries {characteristic:{uuid}, enable}. enable is read as a string and parsed
        // with Boolean.parseBoolean, so "true" in any letter case turns notifications on, and
        // anything else, "1" included, turns them off.
        QAPLogger.info(TAG, "setCharacteristicNotify() called with: param = [" + params + "], callbackContext = [" + callbackContext + "]");
        try {
            JSONObject configuration = JSON.parseObject(params);
            String uuid = configuration.getJSONObject("characteristic").getString("uuid");
            String enable = configuration.getString("enable");
            if (!TextUtils.isEmpty(uuid) && !TextUtils.isEmpty(enable)) {
                if (bluetoothGatt != null) {
                    List<BluetoothGattService> bluetoothGattServices = bluetoothGatt.getServices();

                    for (BluetoothGattService bluetoothGattService : bluetoothGattServices) {
                        BluetoothGattCharacteristic bluetoothGattCharacteristic = bluetoothGattService.getCharacteristic(UUID.fromString(uuid));
                        if (bluetoothGattCharacteristic != null) {
                            // setCharacteristicNotification only changes local delivery. The peer
                            // starts sending once its configuration descriptor holds the enable
                            // value, hence the descriptor writes that follow.
                            boolean result = bluetoothGatt.setCharacteristicNotification(bluetoothGattCharacteristic, Boolean.parseBoolean(enable));

                            // 设置成功后给所有描述符写入开启或关闭通知的值
                            if (result) {
                                List<BluetoothGattDescriptor> bluetoothGattDescriptors = bluetoothGattCharacteristic.getDescriptors();
                                if (bluetoothGattDescriptors != null && bluetoothGattDescriptors.size() > 0) {
                                    for (BluetoothGattDescriptor bluetoothGattDescriptor : bluetoothGattDescriptors) {
                                        // Every descriptor of the characteristic gets the
                                        // notification value. The writeDescriptor return values
                                        // are not checked, and onDescriptorWrite only logs the
                                        // outcome.
                                        bluetoothGattDescriptor.setValue(Boolean.parseBoolean(enable) ? BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE : BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE);
                                        bluetoothGatt.writeDescriptor(bluetoothGattDescriptor);
                                    }
                                }
                            }


                            // The answer depends only on setCharacteristicNotification, so success
                            // is sent before the descriptor writes have completed.
                            if (result) {
                                ApiPluginResult pluginResult = new ApiPluginResult();
                                pluginResult.setCode(RESULT_SUCCESS);
                                callbackContext.success(pluginResult);
                            } else {
                                ApiPluginResult pluginResult = new ApiPluginResult();
                                pluginResult.setCode(RESULT_FAILURE);
                                pluginResult.setErrorMsg("can not set characteristic with uuid " + uuid + " to value " + enable);
                                callbackContext.fail(pluginResult);
                            }
                            return;
                        }

                    }
                    ApiPluginResult pluginResult = new ApiPluginResult();
                    pluginResult.setCode(RESULT_FAILURE);
                    pluginResult.setErrorMsg("can not find characteristic with uuid " + uuid);
                    callbackContext.fail(pluginResult);
                } else {
                    ApiPluginResult pluginResult = new ApiPluginResult();

                    //如果 bluetoothGatt == null 则认为失败了
                    pluginResult.setCode(RESULT_FAILURE);
                    pluginResult.setErrorMsg("setCharacteristicNotify requires api level 18 but current is  " + Build.VERSION.SDK_INT);
                    callbackContext.fail(pluginResult);
                }
            } else {
                ApiPluginResult pluginResult = new ApiPluginResult();
                pluginResult.setCode(RESULT_FAILURE);
                pluginResult.setErrorMsg("both uuid and enable are necessary ");
                callbackContext.fail(pluginResult);
            }

        } catch (Exception e) {
            ApiPluginResult pluginResult = new ApiPluginResult();

            pluginResult.setCode(RESULT_FAILURE);
            pluginResult.setErrorMsg("setCharacteristicNotify with exception  " + e);
            callbackContext.fail(pluginResult);
        }
    }

    /**
     * 搜索到的蓝牙设备及其信号强度
     */
    public class FoundDevice {
        /**
         * rssi is the signal strength from the first sighting in the current scan. A cached device
         * is not updated when it is seen again.
         */
        public FoundDevice(BluetoothDevice device, int rssi) {
            this.device = device;
            this.rssi = rssi;
        }

        public BluetoothDevice device;
        public int rssi;
    }

    /**
     * Receives GATT events and posts each one to mainHandler, so state changes and callback
     * completion run on the main thread in arrival order. The context and plugin id captured here
     * choose the target of app-scoped events.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    public class GattCallbackImpl extends BluetoothGattCallback {
        public final Context context;
        public final String pluginId;

        public GattCallbackImpl(Context context, String pluginId) {
            super();
            this.context = context;
            this.pluginId = pluginId;
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    QAPLogger.info(TAG, "onConnectionStateChange() called with: gatt = [" + gatt + "], status = [" + status + "], newState = [" + newState + "]");
                    // Only connected and disconnected are routed to handleGattEvent. Any other new
                    // state is treated as a failed connection.
                    if (newState == BluetoothProfile.STATE_CONNECTED) {
                        //连接成功
                        handleGattEvent(context, QAPBluetoothManager.ACTION_GATT_CONNECTED, pluginId, status + "");
                    } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                        handleGattEvent(context, QAPBluetoothManager.ACTION_GATT_DISCONNECTED, pluginId, status + "");
                    } else {
                        //应该是连接失败了
                        if (connectRetry != null) {


                            // The pending connect is failed and the retry state dropped, so later
                            // events cannot answer it a second time.
                            ApiPluginResult pluginResult = new ApiPluginResult();
                            pluginResult.setData("connect error with status code " + status);
                            pluginResult.setCode(RESULT_FAILURE);
                            connectRetry.callbackContext.fail(pluginResult);

                            connectRetry = null;
                        }

                        // A pending disconnect2 caller is also answered and cleared here.
                        if (disconnectCallback != null) {


                            ApiPluginResult pluginResult = new ApiPluginResult();
                            pluginResult.setData("connect error with status code " + status);
                            pluginResult.setCode(RESULT_SUCCESS);
                            disconnectCallback.fail(pluginResult);

                            disconnectCallback = null;
                        }
                    }
                }
            });
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    QAPLogger.info(TAG, "onServicesDiscovered() called with: gatt = [" + gatt + "], status = [" + status + "]");
                    // On success the parked getServices2 caller receives the service list. The
                    // services and characteristics are then broadcast as app events whether or not
                    // anyone asked.
                    if (status == BluetoothGatt.GATT_SUCCESS) {
                        if (servicesCallback != null && bluetoothGatt != null) {
                            reportServices(servicesCallback);
                            servicesCallback = null;
                        }
                        handleGattEvent(context, QAPBluetoothManager.ACTION_GATT_SERVICES_DISCOVERED, pluginId, status + "");
                    } else if (status == 129 || status == 133) {
                        // Statuses 129 and 133 fail a pending request the same way as the generic
                        // branch below, and are additionally logged as warnings.
                        if (servicesCallback != null) {


                            ApiPluginResult pluginResult = new ApiPluginResult();
                            pluginResult.setData("read error with status code " + status);
                            pluginResult.setCode(RESULT_FAILURE);
                            servicesCallback.fail(pluginResult);

                            servicesCallback = null;
                        }
                        QAPLogger.warn("onServicesDiscovered + status" + status);

                    } else {


                        //error
                        if (servicesCallback != null) {


                            ApiPluginResult pluginResult = new ApiPluginResult();
                            pluginResult.setData("read error with status code " + status);
                            pluginResult.setCode(RESULT_FAILURE);
                            servicesCallback.fail(pluginResult);

                            servicesCallback = null;
                        }
                    }
                }
            });
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    QAPLogger.info(TAG, "onCharacteristicRead() called with: gatt = [" + gatt + "], characteristic = [" + characteristic + "], status = [" + status + "]");
                    // A successful read is completed through resolveBLEAction with
                    // ACTION_DATA_AVAILABLE. A failed one fails readCallback directly and clears
                    // it.
                    if (status == BluetoothGatt.GATT_SUCCESS) {
                        resolveBLEAction(context, QAPBluetoothManager.ACTION_DATA_AVAILABLE, characteristic, pluginId);
                    } else if (readCallback != null) {
                        //error
                        ApiPluginResult pluginResult = new ApiPluginResult();
                        pluginResult.setData("read error with status code " + status);
                        pluginResult.setCode(RESULT_FAILURE);
                        readCallback.fail(pluginResult);

                        readCallback = null;
                    }
                }
            });

        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    QAPLogger.info(TAG, "onCharacteristicWrite() called with: gatt = [" + gatt + "], characteristic = [" + characteristic + "], status = [" + status + "]");
                    // A confirmed write is completed through resolveBLEAction with
                    // ACTION_DATA_WRITE_SUCCESS. Any other status fails writeCallback directly.
                    if (status == BluetoothGatt.GATT_SUCCESS) {
                        resolveBLEAction(context, QAPBluetoothManager.ACTION_DATA_WRITE_SUCCESS, characteristic, pluginId);
                    } else {


                        //error
                        if (writeCallback != null) {

                            ApiPluginResult pluginResult = new ApiPluginResult();
                            pluginResult.setCode(RESULT_FAILURE);
                            pluginResult.setData("write error with status code " + status);
                            writeCallback.fail(pluginResult);
                            writeCallback = null;
                        }
                    }
                }
            });

        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    QAPLogger.info(TAG, "onCharacteristicChanged() called with: gatt = [" + gatt + "], characteristic = [" + characteristic + "]");

                    // Notifications have no pending caller, so each one becomes a
                    // BluetoothCharacteristicChange app event for the plugin.
                    resolveBLEAction(context, QAPBluetoothManager.ACTION_GATT_CHARACTERISTICS_CHANGED, characteristic, pluginId);
                }
            });
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            // Descriptor writes from setCharacteristicNotify2 end here and are only logged, so
            // their outcome never reaches the caller.
            QAPLogger.info(TAG, "onDescriptorWrite() called with: gatt = [" + gatt + "], descriptor = [" + descriptor + "], status = [" + status + "]");
            super.onDescriptorWrite(gatt, descriptor, status);
        }
    }

    /**
     * Dispatches a characteristic result by action string. Changed values are broadcast to the
     * plugin, read values answer readCallback, and write confirmations answer writeCallback. An
     * action outside these three does nothing.
     */
    public final void resolveBLEAction(Context context, String action, BluetoothGattCharacteristic characteristic, String pluginId) {
        if (QAPBluetoothManager.ACTION_GATT_CHARACTERISTICS_CHANGED.equals(action)) {
            //发起 BluetoothCharacteristicChange 事件
            JSONObject result = new JSONObject();

            //假设这个特征值是字符串

            byte[] b = characteristic.getValue();
            // Bytes are decoded as GBK, the same charset used for writes. A null or empty value
            // leaves out the value key entirely.
            if (b != null && b.length > 0) {
                result.put("value", new String(b, Charset.forName("GBK")));
            }

            result.put("event", "BluetoothCharacteristicChange");

            JSONObject characteristicDetail = new JSONObject();
            characteristicDetail.put("uuid", characteristic.getUuid().toString());
            characteristicDetail.put("type", "characteristic");
            //一定要通过properties 来判断是否可读可写等等，不只是权限
            characteristicDetail.put("readable", (characteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_READ) > 0);
            characteristicDetail.put("writable", (characteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_WRITE) > 0 || (characteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE) > 0);
            characteristicDetail.put("notifiable", (characteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_NOTIFY) > 0);
            //这里没有屏蔽广播特性
            characteristicDetail.put("broadcast", (characteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_BROADCAST) > 0);

            JSONObject service = new JSONObject();
            // characteristic.getService() gives the owning service, so the event can name it
            // without searching the connection.
            service.put("uuid", characteristic.getService().getUuid().toString());
            service.put("type", "service");
            service.put("isPrimary", characteristic.getService().getType() == BluetoothGattService.SERVICE_TYPE_PRIMARY);

            characteristicDetail.put("service", service);

            result.put("characteristic", characteristicDetail);

            result.put("event", "BluetoothCharacteristicChange");
            sendAppEventBroadcast2(context, "BluetoothCharacteristicChange", result, pluginId);


        } else if (QAPBluetoothManager.ACTION_DATA_AVAILABLE.equals(action)) {

            byte[] b = characteristic.getValue();
            String valueString = null;
            // A null or empty value is answered with a null value.
            if (b != null && b.length > 0) {
                valueString = new String(b, Charset.forName("GBK"));
            }

            // With no parked caller, the value is dropped after a debug log.
            if (readCallback != null) {
                JSONObject result = new JSONObject();
                result.put("value", valueString);
                ApiPluginResult pluginResult = new ApiPluginResult();
                pluginResult.setData(result);
                pluginResult.setCode(RESULT_SUCCESS);
                readCallback.success(pluginResult);
                readCallback = null;
            } else {
                QAPLogger.debug(TAG, "resolveBLEAction: mReadCharacteristicCallback is null");
            }

        } else if (QAPBluetoothManager.ACTION_DATA_WRITE_SUCCESS.equals(action)) {

            // A write confirmation carries no data, so the caller only receives the success code.
            if (writeCallback != null) {
                QAPLogger.debug("write success callback " + characteristic.getUuid().toString());
                ApiPluginResult pluginResult = new ApiPluginResult();
                pluginResult.setCode(RESULT_SUCCESS);
                writeCallback.success(pluginResult);
                writeCallback = null;
            } else {
                QAPLogger.debug(TAG, "resolveBLEAction: mWriteCharacteristicCallback is null");
            }

        }
    }


    /**
     * Turns connection and discovery events into callback answers and broadcasts. status arrives
     * as the decimal string of the GATT status, for example "133", and only the disconnect branch
     * reads it.
     */
    public final void handleGattEvent(Context context, String action, String pluginId, String status) {
        if (QAPBluetoothManager.ACTION_GATT_CONNECTED.equals(action)) {

            // The global connection event goes out before the connect callback is answered.
            if (connectedDevice != null) {
                JSONObject result = new JSONObject();
                result.put("connected", true);
                result.put("event", "BluetoothConnectionChange");
                JSONObject device2 = new JSONObject();
                device2.put("uuid", connectedDevice.device.getAddress());
                device2.put("name", connectedDevice.device.getName());
                device2.put("type", "peripheral");
                device2.put("rssi", connectedDevice.rssi);
                result.put("device", device2);
                sendGlobalEvent(context, "BluetoothConnectionChange", result);
            }

            // Answering the connect and dropping the retry state ends any status 133 retry
            // sequence.
            if (connectRetry != null) {


                ApiPluginResult pluginResult = new ApiPluginResult();
                pluginResult.setCode(RESULT_SUCCESS);
                connectRetry.callbackContext.success(pluginResult);

                connectRetry = null;
            }
        } else if (QAPBluetoothManager.ACTION_GATT_DISCONNECTED.equals(action)) {
            // The GATT object is closed on every disconnect, so the next doConnect2 starts from a
            // fresh connectGatt.
            if (bluetoothGatt != null) {
                bluetoothGatt.close();
                bluetoothGatt = null;
            }

            //因为retry 期间可能连接断开
            if (connectRetry != null) {
                // With status 133 the connect is retried while retryCount is at most 2, and the
                // delay is read before the increment. The first disconnect posts at 0 ms and sets
                // retryCount to 1, the second at 200 ms (count 2), and the third at 400 ms (count
                // 3). A fourth 133 finds 3 and fails the caller, so at most three reconnects
                // follow the first attempt.
                if (TextUtils.equals(status, "133") && connectRetry.retryCount <= 2) {
                    QAPLogger.info(TAG, "resolveBLEAction: 133 retry times =  " + connectRetry.retryCount);
                    // 状态码 133 时按重试次数延时重新连接
                    mainHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                connectRetry.retryCount = connectRetry.retryCount + 1;
                                // doConnect2 reuses connectRetry, so the count survives. Any
                                // exception, including one caused by a cleared connectedDevice,
                                // fails the caller and reports the device as disconnected.
                                doConnect2(context, connectRetry.callbackContext, connectedDevice, pluginId);

                            } catch (Exception e) {
                                e.printStackTrace();

                                ApiPluginResult pluginResult = new ApiPluginResult();
                                pluginResult.setData("connect error with status code " + status + " and retry failed " + e.getMessage());
                                pluginResult.setCode(RESULT_FAILURE);
                                connectRetry.callbackContext.fail(pluginResult);

                                connectRetry = null;

                                if (connectedDevice != null) {
                                    JSONObject result = new JSONObject();
                                    result.put("connected", false);
                                    result.put("event", "BluetoothConnectionChange");
                                    JSONObject device2 = new JSONObject();
                                    device2.put("uuid", connectedDevice.device.getAddress());
                                    device2.put("name", connectedDevice.device.getName());
                                    device2.put("type", "peripheral");
                                    device2.put("rssi", connectedDevice.rssi);
                                    result.put("device", device2);

                                    connectedDevice = null;

                                    sendGlobalEvent(context, "BluetoothConnectionChange", result);
                                }
                            }
                        }
                    }, connectRetry.retryCount * (200));
                    // Returning skips the connection-change event and the disconnect callback
                    // below. Containers see no disconnect while a retry is pending, and
                    // connectedDevice stays set so the retry can use it.
                    return;
                } else {

                    // Any other status, or exhausted retries, fails the connect and then falls
                    // through to announce the disconnect.
                    ApiPluginResult pluginResult = new ApiPluginResult();
                    pluginResult.setData("connect error with status code " + status);
                    pluginResult.setCode(RESULT_FAILURE);
                    connectRetry.callbackContext.fail(pluginResult);

                    connectRetry = null;
                }
            }

            // Sent for requested and unexpected disconnects alike. connectedDevice is cleared
            // before the broadcast.
            if (connectedDevice != null) {
                JSONObject result = new JSONObject();
                result.put("connected", false);
                result.put("event", "BluetoothConnectionChange");
                JSONObject device2 = new JSONObject();
                device2.put("uuid", connectedDevice.device.getAddress());
                device2.put("name", connectedDevice.device.getName());
                device2.put("type", "peripheral");
                device2.put("rssi", connectedDevice.rssi);
                result.put("device", device2);

                connectedDevice = null;

                sendGlobalEvent(context, "BluetoothConnectionChange", result);
            }

            // A disconnect2 caller is answered only after the connection-change event above.
            if (disconnectCallback != null) {


                ApiPluginResult pluginResult = new ApiPluginResult();
                pluginResult.setCode(RESULT_SUCCESS);
                disconnectCallback.success(pluginResult);

                disconnectCallback = null;
            }


        } else if (QAPBluetoothManager.ACTION_GATT_SERVICES_DISCOVERED.equals(action)) {
            // Builds both arrays in one pass. Each characteristic embeds the same service JSON
            // object that is listed in services.
            if (bluetoothGatt != null) {
                JSONArray services = new JSONArray();
                JSONArray characteristics = new JSONArray();
                //发送 BluetoothServiceFound  和 BluetoothCharacteristicFound 2个广播事件
                List<BluetoothGattService> bluetoothGattServices = bluetoothGatt.getServices();
                for (BluetoothGattService service : bluetoothGattServices) {
                    JSONObject service2 = new JSONObject();
                    service2.put("uuid", service.getUuid().toString());
                    service2.put("type", "service");
                    service2.put("isPrimary", service.getType() == BluetoothGattService.SERVICE_TYPE_PRIMARY);
                    services.add(service2);

                    List<BluetoothGattCharacteristic> bluetoothGattCharacteristics = service.getCharacteristics();
                    for (BluetoothGattCharacteristic characteristic : bluetoothGattCharacteristics) {
                        JSONObject oneCharactreristic = new JSONObject();
                        oneCharactreristic.put("uuid", characteristic.getUuid().toString());
                        oneCharactreristic.put("type", "characteristic");
                        //一定要通过properties 来判断是否可读可写等等，不只是权限
                        oneCharactreristic.put("readable", (characteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_READ) > 0);
                        oneCharactreristic.put("writable", (characteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_WRITE) > 0 || (characteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE) > 0);
                        oneCharactreristic.put("notifiable", (characteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_NOTIFY) > 0);
                        //这里没有屏蔽广播特性
                        oneCharactreristic.put("broadcast", (characteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_BROADCAST) > 0);
                        oneCharactreristic.put("service", service2);
                        characteristics.add(oneCharactreristic);
                    }
                }

                JSONObject result1 = new JSONObject();
                result1.put("services", services);

                result1.put("event", "BluetoothServiceFound");
                // Services go out before characteristics, as two separate app events to the plugin
                // the callback was built for.
                sendAppEventBroadcast2(context, "BluetoothServiceFound", result1, pluginId);

                JSONObject result2 = new JSONObject();
                result2.put("characteristics", characteristics);
                result2.put("event", "BluetoothCharacteristicFound");
                sendAppEventBroadcast2(context, "BluetoothCharacteristicFound", result2, pluginId);


            } else {
                QAPLogger.debug("ACTION GATT SERVICE FOUND BUT API IS TOO LOW");
            }


        }
    }

    /**
     * Sends a LocalBroadcastManager intent whose action ends with the plugin id, so only receivers
     * registered for that plugin get it. The payload is wrapped as {"info": object} and
     * serialized, for example {"info":{"event":"BluetoothServiceFound","services":[...]}}. The key
     * extra names the event, and the type extra is 0.
     */
    public final void sendAppEventBroadcast2(Context mContext, String key, JSONObject object, String pluginId) {
        QAPLogger.info(TAG, "sendAppEventBroadcast() called with: mContext = [" + mContext + "], key = [" + key + "], object = [" + object + "], pluginId = [" + pluginId + "]");
        Intent strResultIntent = new Intent("com.taobao.qianniu.qap.broadcast.action_app_" + pluginId);
        strResultIntent.putExtra("com.taobao.qianniu.qap.broadcast.key", key);
        strResultIntent.putExtra("com.taobao.qianniu.qap.broadcast.type", 0);
        JSONObject eventJSONObject = new JSONObject();
        eventJSONObject.put("info", object);
        strResultIntent.putExtra("com.taobao.qianniu.qap.broadcast.value", eventJSONObject.toJSONString());
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(strResultIntent);
    }

    /**
     * Same wrapping as sendAppEventBroadcast2, but on one fixed action with no type extra, so
     * every listening container receives it.
     */
    public final void sendGlobalEvent(Context mContext, String key, JSONObject object) {
        QAPLogger.info(TAG, "sendGlobalEventBroadcast() called with: mContext = [" + mContext + "], key = [" + key + "], object = [" + object + "]");
        Intent strResultIntent = new Intent("com.taobao.qianniu.qap.broadcast.action_global");
        strResultIntent.putExtra("com.taobao.qianniu.qap.broadcast.key", key);
        JSONObject eventJSONObject = new JSONObject();
        eventJSONObject.put("info", object);
        strResultIntent.putExtra("com.taobao.qianniu.qap.broadcast.value", eventJSONObject.toJSONString());
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(strResultIntent);
    }


    public static final String OPEN_METHOD_NAME = "openBluetooth";

    /**
     * Internal action names passed from the GATT callback to handleGattEvent and resolveBLEAction.
     * They are only compared with equals and are never broadcast by this class.
     */
    public static final String ACTION_GATT_CONNECTED = "com.qap.bluetooth.le.ACTION_GATT_CONNECTED";
    public static final String ACTION_GATT_DISCONNECTED = "com.qap.bluetooth.le.ACTION_GATT_DISCONNECTED";
    public static final String ACTION_GATT_SERVICES_DISCOVERED = "com.qap.bluetooth.le.ACTION_GATT_SERVICES_DISCOVERED";
    public static final String ACTION_GATT_CHARACTERISTICS_CHANGED = "com.qap.bluetooth.le.ACTION_GATT_CHARACTERISTICS_CHANGED";
    public static final String ACTION_DATA_AVAILABLE =
            "com.qap.bluetooth.le.ACTION_DATA_AVAILABLE";
    public static final String ACTION_DATA_WRITE_SUCCESS =
            "com.qap.bluetooth.le.ACTION_DATA_WRITE_SUCCESS";
    public static final String EXTRA_DATA = "com.qap.bluetooth.le.EXTRA_DATA";
    /**
     * Result codes set on ApiPluginResult. failAdapterUnavailable and failWithMessage use the
     * different string QAP_FAILED instead of RESULT_FAILURE.
     */
    public static final String RESULT_FAILURE = "QAP_FAILURE";
    public static final String RESULT_SUCCESS = "QAP_SUCCESS";
    public static final int MODE_NORMAL = 0;
    public static final int MODE_RETRY = 1;
    public static final int MODE_FAILED = 2;

    /**
     * 发现蓝牙设备 返回的回调
     */
    @RequiresApi(api = 18)
    public class LeScanCallbackImpl implements BluetoothAdapter.LeScanCallback {

        /**
         * Captured when startDiscovery2 first builds the callback. Found devices are announced to
         * this plugin id.
         */
        public Context context;
        public String pluginId;


        public LeScanCallbackImpl(Context context, String pluginId) {
            this.context = context;
            this.pluginId = pluginId;
        }

        @Override
        public void onLeScan(final BluetoothDevice device, final int rssi, byte[] scanRecord) {
            // The containsKey test runs when the scan reports a device, while the insert happens
            // later on the main looper. A device already cached is ignored.
            if (!foundDevices.containsKey(device.getAddress())) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {

                        // Each new device is cached and immediately announced as a one-element
                        // BluetoothDevicesFound event. advertisData holds the address rather than
                        // scanRecord.
                        FoundDevice foundDevice = new FoundDevice(device, rssi);
                        foundDevices.put(device.getAddress(), foundDevice);

                        //发布事件
                        JSONObject result = new JSONObject();
                        JSONObject deviceJson = new JSONObject();
                        deviceJson.put("uuid", device.getAddress());
                        deviceJson.put("name", device.getName());
                        deviceJson.put("type", "peripheral");
                        deviceJson.put("rssi", rssi);
                        deviceJson.put("advertisData", device.getAddress());

                        JSONArray devices = new JSONArray();
                        devices.add(deviceJson);

                        result.put("devices", devices);
                        result.put("event", "BluetoothDevicesFound");
                        sendAppEventBroadcast2(context, "BluetoothDevicesFound", result, pluginId);
                    }
                });
            }
        }
    }

    /**
     * 连接回调及状态码 133 时的重试次数
     */
    public class ConnectRetryState {
        /**
         * callbackContext is replaced whenever a connect reuses this state. retryCount counts
         * reconnects after status 133: it is read when a retry is scheduled and incremented when
         * that retry runs.
         */
        public CallbackContext callbackContext;
        public volatile int retryCount = 0;

        public ConnectRetryState(CallbackContext callbackContext) {
            this.callbackContext = callbackContext;
            retryCount = 0;
        }
    }


    public final void registerStateReceiver(Context mContext) {
        // A second open2 keeps the existing registration instead of adding another.
        if (stateChangedReceiver != null) {
            return;
        }
        stateChangedReceiver = new BluetoothStateChangedReceiver();
        final IntentFilter filter = new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
        // Registered on the given context rather than through LocalBroadcastManager, because
        // ACTION_STATE_CHANGED is a system broadcast.
        mContext.registerReceiver(stateChangedReceiver, filter);
    }


    public final void unregisterStateReceiver(Context mContext) {
        if (stateChangedReceiver != null) {
            // The field is cleared even if unregistering throws, for instance when the receiver is
            // not registered on this context, so a later open2 can register again.
            try {
                mContext.unregisterReceiver(stateChangedReceiver);
                stateChangedReceiver = null;
            } catch (Exception e) {
                QAPLogger.error(TAG, "unregisterBluetoothStateChangedReceiver: ", e);
                stateChangedReceiver = null;
            }
        }
    }

    /**
     * Shared failure for calls made before open2 or after close. The message points the plugin at
     * open().
     */
    public final void failAdapterUnavailable(CallbackContext callbackContext) {

        ApiPluginResult pluginResult = new ApiPluginResult();

        pluginResult.setCode("QAP_FAILED");
        pluginResult.setErrorMsg("adapter not available, call open() first ");
        callbackContext.fail(pluginResult);
    }

    /**
     * Same failure shape and code as failAdapterUnavailable, but with a message chosen by the
     * caller.
     */
    public final void failWithMessage(CallbackContext callbackContext, String message) {

        ApiPluginResult pluginResult = new ApiPluginResult();

        pluginResult.setCode("QAP_FAILED");
        pluginResult.setErrorMsg(message);
        callbackContext.fail(pluginResult);

    }

    /**
     * Requires bluetoothGatt to be non-null, which onServicesDiscovered checks before calling. It
     * lists only the services, as {services:[{uuid,type,isPrimary}]}, without characteristics.
     */
    public final void reportServices(CallbackContext callbackContext) {
        JSONObject result = new JSONObject();
        JSONArray services = new JSONArray();
        List<BluetoothGattService> bluetoothGattServices = bluetoothGatt.getServices();
        for (BluetoothGattService service : bluetoothGattServices) {
            JSONObject service2 = new JSONObject();
            service2.put("uuid", service.getUuid().toString());
            service2.put("type", "service");
            service2.put("isPrimary", service.getType() == BluetoothGattService.SERVICE_TYPE_PRIMARY);

            services.add(service2);
        }


        result.put("services", services);
        ApiPluginResult pluginResult = new ApiPluginResult();
        pluginResult.setCode(RESULT_SUCCESS);
        pluginResult.setData(result);
        callbackContext.success(pluginResult);
    }


    /**
     * Relays system Bluetooth on/off changes as global BluetoothStateChange events.
     */
    public class BluetoothStateChangedReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) {
                // A missing extra counts as STATE_OFF. The turning-on and turning-off states match
                // no case and send nothing.
                final int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_OFF);
                switch (state) {
                    case BluetoothAdapter.STATE_OFF:
                    case BluetoothAdapter.STATE_ON:
                        final JSONObject result = new JSONObject();
                        result.put("available", state == BluetoothAdapter.STATE_ON);
                        // discovering can be true only when the radio is on and this manager still
                        // holds an adapter, so after a reset it is always false.
                        result.put("discovering", state == BluetoothAdapter.STATE_ON && (bluetoothAdapter != null && (bluetoothAdapter.isDiscovering() || discovering)));
                        result.put("event", "BluetoothStateChange");
                        sendGlobalEvent(context, "BluetoothStateChange", result);
                        break;
                }
            }
        }

    }

}
