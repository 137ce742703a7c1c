/*
 * Exposes Bluetooth calls to pages, passing nearly all work to the QAPBluetoothManager singleton.
 * open first gets the default adapter; if Bluetooth is off it asks the user through the system
 * enable screen and continues in onActivityResult with the stored open arguments. open,
 * startDiscovery and connect need the page's plugin id and fail when there is no page context,
 * while the other calls pass their arguments straight through.
 */
package com.taobao.qianniu.qap.bridge.api;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;

import com.microsoft.clarity.ed0.ApiPlugin;
import com.microsoft.clarity.ed0.ApiPluginResult;
import com.microsoft.clarity.vd0.QAPLogger;
import com.taobao.qianniu.qap.bridge.CallbackContext;
import com.taobao.qianniu.qap.bridge.QAPPluginAnno;

public class QAPBluetooth extends ApiPlugin {

    public static final String QAP_SUCCESS = "QAP_SUCCESS";
    public static final String QAP_FAILED = "QAP_FAILURE";
    public static final String OPEN_BLUETOOTH = "openBluetooth";

    private static final String TAG = "QAPBluetooth";

    private BluetoothAdapter mBluetoothAdapter;

    /**
     * Holds one pending open only; a second open before the enable result overwrites the first
     * one's arguments.
     */
    private String mOpenArgs;

    @Override
    public void onActivityResult(CallbackContext callbackContext, String requestName, int requestCode, int resultCode, Intent data) {
        super.onActivityResult(callbackContext, requestName, requestCode, resultCode, data);
        // Matches the name registered through saveRequest when the enable screen was started.
        if(OPEN_BLUETOOTH.equals(requestName)) {
            if(resultCode == Activity.RESULT_OK && getPageContext() != null) {
                // The original open arguments are kept across the enable prompt and passed on.
                QAPBluetoothManager.getInstance().open2(getPageContext().getPluginId(), getRealContext(), mOpenArgs, callbackContext);
            } else {
                // Reached when the user declines or the page context is gone. The code here is the
                // constant's value "QAP_FAILURE".
                ApiPluginResult result = new ApiPluginResult();
                result.setCode(QAP_FAILED);
                result.setData("");
                result.setErrorMsg("bluetooth open failed");
                callbackContext.fail(result);
            }
        }
    }

    private void adapterNotAvailableCallback(CallbackContext callbackContext){
        ApiPluginResult result = new ApiPluginResult();
        // This helper reports the literal "QAP_FAILED", so its failures carry a different code
        // from onActivityResult's failure.
        result.setCode("QAP_FAILED");
        result.setErrorMsg("adapter not available or no page context");
        callbackContext.fail(result);
    }

    @QAPPluginAnno(runOnUIThread = true)
    public void open(String actionArgs, CallbackContext callbackContext) {
        //1.获取手机的蓝牙管理者对象
        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // getDefaultAdapter returns null on a device without Bluetooth.
        if(mBluetoothAdapter == null) {
            adapterNotAvailableCallback(callbackContext);
            return;
        }

        //2.蓝牙是否打开
        if (!mBluetoothAdapter.isEnabled()) {
            //3.请求用户打开蓝牙
            if(getRealContext() instanceof Activity) {
                // Stored for onActivityResult, which answers the callback once the user has
                // responded.
                mOpenArgs = actionArgs;
                // The result comes back to onActivityResult under the request name registered by
                // saveRequest.
                Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                ((Activity) getRealContext()).startActivityForResult(enableBtIntent,
                        saveRequest(OPEN_BLUETOOTH));
            } else {
                // Only an Activity can start the enable screen for a result, so other contexts
                // fail at once.
                adapterNotAvailableCallback(callbackContext);
            }
        } else {
            if(getPageContext() != null) {
                // Bluetooth is already on, so opening proceeds without the prompt.
                QAPBluetoothManager.getInstance().open2(getPageContext().getPluginId(), getRealContext(), actionArgs, callbackContext);
            } else {
                QAPLogger.debug(TAG, "open: ");
                adapterNotAvailableCallback(callbackContext);
            }
        }
    }

    @QAPPluginAnno(runOnUIThread = true)
    public void close(String actionArgs, CallbackContext callbackContext) {
        // The calls that need no plugin id are forwarded without a page-context check.
        QAPBluetoothManager.getInstance().close(getRealContext(), actionArgs, callbackContext);
    }

    @QAPPluginAnno(runOnUIThread = true)
    public void getState(String actionArgs, CallbackContext callbackContext) {
        QAPBluetoothManager.getInstance().getAdapterState(actionArgs, callbackContext);
    }

    @QAPPluginAnno(runOnUIThread = true)
    public void startDiscovery(String actionArgs, CallbackContext callbackContext) {
        if(getPageContext() != null) {
            // The plugin id is passed along, so this call needs a page context.
            QAPBluetoothManager.getInstance().startDiscovery2(getRealContext(), actionArgs, callbackContext, getPageContext().getPluginId());
        } else {
            QAPLogger.debug(TAG, "startDiscovery: ");
            adapterNotAvailableCallback(callbackContext);
        }
    }

    @QAPPluginAnno(runOnUIThread = true)
    public void stopDiscovery(String actionArgs, CallbackContext callbackContext) {
        QAPBluetoothManager.getInstance().stopDiscovery(getRealContext(), actionArgs, callbackContext);
    }

    @QAPPluginAnno(runOnUIThread = true)
    public void getDevices(String actionArgs, CallbackContext callbackContext) {
        QAPBluetoothManager.getInstance().getDevices(actionArgs, callbackContext);
    }

    @QAPPluginAnno(runOnUIThread = true)
    public void connect(String actionArgs, CallbackContext callbackContext) {
        if(getPageContext() != null) {
            QAPBluetoothManager.getInstance().connect2(getRealContext(), actionArgs, callbackContext, getPageContext().getPluginId());
        } else {
            QAPLogger.debug(TAG, "connect: ");
            adapterNotAvailableCallback(callbackContext);
        }
    }

    @QAPPluginAnno(runOnUIThread = true)
    public void disconnect(String actionArgs, CallbackContext callbackContext) {
        QAPBluetoothManager.getInstance().disconnect2(getRealContext(), actionArgs, callbackContext);
    }

    @QAPPluginAnno(runOnUIThread = true)
    public void getServices(String actionArgs, CallbackContext callbackContext) {
        QAPBluetoothManager.getInstance().getServices2(actionArgs, callbackContext);
    }

    @QAPPluginAnno(runOnUIThread = true)
    public void getCharacteristics(String actionArgs, CallbackContext callbackContext) {
        QAPBluetoothManager.getInstance().getCharacteristics2(actionArgs, callbackContext);
    }

    @QAPPluginAnno(runOnUIThread = true)
    public void readCharacteristic(String actionArgs, CallbackContext callbackContext) {
        QAPBluetoothManager.getInstance().readCharacteristic(actionArgs, callbackContext);
    }

    @QAPPluginAnno(runOnUIThread = true)
    public void writeCharacteristic(String actionArgs, CallbackContext callbackContext) {
        QAPBluetoothManager.getInstance().writeCharacteristic2(actionArgs, callbackContext);
    }

    @QAPPluginAnno(runOnUIThread = true)
    public void setCharacteristicNotify(String actionArgs, CallbackContext callbackContext) {
        QAPBluetoothManager.getInstance().setCharacteristicNotify2(actionArgs, callbackContext);
    }
}
