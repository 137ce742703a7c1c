package com.global.seller.center.middleware.core.utils;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Detects phone-shaking motion using the built-in accelerometer. When the algorithm detects a
 * shake it invokes the {@link Listener}.
 */
public class ShakeDetector implements SensorEventListener {

    public static final int LOW_THRESHOLD = 11;
    public static final int MEDIUM_THRESHOLD = 13;
    public static final int HIGH_THRESHOLD = 15;

    public static final int DEFAULT_THRESHOLD = MEDIUM_THRESHOLD;

    public final Listener listener;

    public SensorManager sensorManager;
    public Sensor sensor;
    public int threshold = DEFAULT_THRESHOLD;

    public final SampleWindow window = new SampleWindow();

    public ShakeDetector(Listener listener) {
        this.listener = listener;
    }

    /**
     * Starts listening for shakes on devices with appropriate hardware.
     *
     * @return true if the device supports shake detection.
     */
    public boolean start(SensorManager sensorManager) {
        return startListening(sensorManager, SensorManager.SENSOR_DELAY_GAME);
    }

    /**
     * Starts listening for shakes on devices with appropriate hardware.
     *
     * @return true if the device supports shake detection.
     */
    public boolean startListening(SensorManager sensorManager, int samplingPeriodUs) {
        if (sensor != null) {
            return true;
        }
        Sensor accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        sensor = accelerometer;
        if (sensor != null) {
            this.sensorManager = sensorManager;
            sensorManager.registerListener(this, accelerometer, samplingPeriodUs);
        }
        return sensor != null;
    }

    /**
     * Stops listening. Safe to call when already stopped. Ignored on devices without appropriate
     * hardware.
     */
    public void stopListening() {
        if (sensor != null) {
            window.clear();
            sensorManager.unregisterListener(this, sensor);
            sensorManager = null;
            sensor = null;
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
        // ignore
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        boolean accelerating = isShakeEvent(event);
        long timestamp = event.timestamp;
        window.addSample(timestamp, accelerating);

        if (window.isShaking()) {
            window.clear();
            listener.hearShake();
        }
    }

    public final boolean isShakeEvent(SensorEvent event) {
        float x = event.values[0];
        float y = event.values[1];
        float z = event.values[2];

        final double accelerationSquareRoot = (x * x + y * y + z * z);
        return accelerationSquareRoot > threshold * threshold;
    }

    /**
     * Sets the shake threshold.
     *
     * @see #HIGH_THRESHOLD
     * @see #MEDIUM_THRESHOLD
     * @see #LOW_THRESHOLD
     */
    public void setThreshold(int threshold) {
        this.threshold = threshold;
    }

    /**
     * Listens for a device shake.
     */
    public interface Listener {

        /**
         * Called when shake is detected.
         */
        void hearShake();
    }

    public interface NoShake {

    }

    public static class SamplePool {
        public Sample head;

        public Sample obtain() {
            Sample result = head;
            if (result == null) {
                result = new Sample();
            } else {
                head = result.next;
            }

            return result;
        }

        public void recycle(Sample sample) {
            sample.next = head;
            head = sample;
        }
    }

    public static class Sample {
        // Ordered from first to last.
        public long timestampNanos;
        public boolean pressed;
        public Sample next;
    }

    public static class SampleWindow {

        public static final long WINDOW_NANOS = 500000000; // 0.5 seconds
        public static final long MIN_SPAN_NANOS = 250000000; // 0.25 seconds
        public static final int MIN_SAMPLES = 4; // 4 samples

        public final SamplePool pool = new SamplePool();

        public Sample head;
        public Sample tail;

        public int size;
        public int shakeCount;

        public void addSample(long timestampNanos, boolean accelerating) {
            expireBefore(timestampNanos - WINDOW_NANOS);

            Sample added = pool.obtain();
            added.timestampNanos = timestampNanos;
            added.pressed = accelerating;
            added.next = null;

            if (tail != null) {
                tail.next = added;
            }
            tail = added;
            if (head == null) {
                head = added;
            }

            size++;
            if (accelerating) {
                shakeCount++;
            }
        }

        public List<Sample> getSamples() {
            List<Sample> arrayList = new ArrayList<>();
            Sample sample = head;
            while (sample != null) {
                arrayList.add(sample);
                sample = sample.next;
            }

            return arrayList;
        }

        /**
         * Clears all samples.
         */
        public void clear() {
            while (head != null) {
                Sample sample = head;
                head = sample.next;
                pool.recycle(sample);
            }
            tail = null;
            size = 0;
            shakeCount = 0;
        }

        /**
         * Removes all samples from this window that have a timestamp before {@code timestamp}.
         */
        public void expireBefore(long timestamp) {
            Sample sample = head;
            while (size >= MIN_SAMPLES && sample != null && (timestamp - sample.timestampNanos) > 0) {
                if (sample.pressed) {
                    shakeCount--;
                }
                size--;

                head = sample.next;
                if (head == null) {
                    tail = null;
                }
                pool.recycle(sample);

                sample = head;
            }
        }

        /**
         * Check if the samples contain a shake event.
         */
        public boolean isShaking() {

            return tail != null && head != null
                    && tail.timestampNanos - head.timestampNanos >= MIN_SPAN_NANOS
                    && shakeCount >= (size >> 1) + (size >> 2);// at least 75%
        }
    }
}
