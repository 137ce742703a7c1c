/*
 * Turns accelerometer readings into shake callbacks. The constructor fetches the sensor service
 * and registers this object; start and stop re-register or detach it, and release drops the
 * manager. Each accepted reading is compared with the previous one, and OnShakeListener.onShake
 * fires when the change in acceleration is large enough. lastShakeTime and the last x, y and z
 * values are the state carried between events, and readings are sampled at most once per
 * minShakeInterval.
 */
package com.taobao.windmill.api.basic.device;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.util.Log;

public class ShakeListener implements SensorEventListener {

    public SensorManager sensorManager;
    public Context context;
    //上次檢測搖動的時間，用來和現在的時間比較
    public long lastShakeTime;
    //兩次搖動之間的最小間隔（毫秒）
    public long minShakeInterval = 1000;

    public OnShakeListener shakeListener;

    public float lastX;
    public float lastY;
    public float lastZ;
    public static final int SHAKE_THRESHOLD = 10;

    public ShakeListener(Context context){
        this.context = context;
        // Registration happens in the constructor, so readings start arriving before
        // setOnShakeListener is called. Until then no callback fires, but the last values and time
        // are still recorded.
        register();
    }

    /**
     * 停止搖一搖
     */
    public void stop(){
        if(null != sensorManager){
            sensorManager.unregisterListener(this);
        }
    }

    /**
     * 開始搖一搖
     */
    public void start(){
        if (null != sensorManager) {
            // Unregistering first keeps a repeated start from leaving the listener registered
            // twice. After release, sensorManager is null and start does nothing until register
            // runs again.
            sensorManager.unregisterListener(this);
            boolean isSupported = sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_UI);
            if (!isSupported) {
                sensorManager.unregisterListener(this);
                Log.w("ShakeListener", "start: Accelerometer not supported");
            }
        }
    }

    public void register() {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);

        if (sensorManager == null) {//沒有感測器服務
            Log.w("ShakeListener", "start: Sensors not supported");
            return;
        }

        boolean isSupported = sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_UI);
        if (!isSupported) {
            sensorManager.unregisterListener(this);
            Log.w("ShakeListener", "start: Accelerometer not supported");
        }
    }

    /**
     * 釋放感應器
     */
    public void release() {
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
            sensorManager = null;
        }
    }

    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() != Sensor.TYPE_ACCELEROMETER) {
            return;
        }

        long currentTime = System.currentTimeMillis();
        //現在的時間
        if (currentTime - lastShakeTime < minShakeInterval) { //確保兩次的搖動至少有1秒鐘的時間間隔
            return;
        }

        float x = event.values[0];
        float y = event.values[1];
        float z = event.values[2];

        float deltaX = x - lastX;
        float deltaY = y - lastY;
        float deltaZ = z - lastZ;

        // This is the straight-line length of the change between two samples: a previous sample of
        // (0.5, 9.8, 0.3) and a current one of (11.5, 9.8, 0.3) give 11.0, which is above
        // SHAKE_THRESHOLD of 10.
        double delta = Math.sqrt(deltaX * deltaX + deltaY * deltaY + deltaZ * deltaZ);
        if (delta > SHAKE_THRESHOLD && null != shakeListener) { //當加速度的差值大於指定的閥值，認爲這是個有效的搖動
            // The previous values start at 0, so the first compared reading can never fire. A
            // previous sample with any axis exactly 0 is also skipped.
            if (null != shakeListener && Math.abs(lastX) > 0 && Math.abs(lastY) > 0 && Math.abs(lastZ) > 0) {
                shakeListener.onShake();
            }
        }

        lastShakeTime = currentTime;
        lastX = x;
        lastY = y;
        lastZ = z;
    }

    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    public void setOnShakeListener(OnShakeListener onShakeListener) {
        this.shakeListener = onShakeListener;
    }

    public interface OnShakeListener{
        void onShake();
    }
}
