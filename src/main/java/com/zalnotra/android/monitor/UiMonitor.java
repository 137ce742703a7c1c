/*
 * Samples the main thread's stack on a background HandlerThread every checkInterval milliseconds
 * and logs each sample as an exception stack trace until stop is called. Each handled message
 * reschedules the next one, so sampling is a self-repeating message loop. Once stopped, an
 * instance cannot be restarted, because isStoped is never reset.
 */
package com.zalnotra.android.monitor;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

public class UiMonitor{

  public static final String TAG = "lazada_startup";
  /**
   * Volatile because stop writes it on the caller's thread while handleMessage reads it on the
   * monitor thread.
   */
  private volatile boolean isStoped = false;
  private int checkInterval = 10;
  private long startTime;

  private DetectHandler detectHandler;
  private HandlerThread handlerThread;

  public void start(int checkIntervalParam) {
    if (isStoped) {
      Log.e(TAG, "UiHelperMonitor is already stoped");
      return;
    }
    checkInterval = checkIntervalParam;
    // A repeated start only changes checkInterval, and the running loop uses the new value from
    // its next reschedule.
    if (handlerThread == null) {
      startTime = System.currentTimeMillis();
      handlerThread = new HandlerThread("UiHelperMonitor");
      handlerThread.start();
      detectHandler = new DetectHandler(handlerThread.getLooper());
      detectHandler.sendEmptyMessageDelayed(0, checkInterval);
    }
  }

  /**
   * Call only after start, since it uses the handler and thread that start creates.
   */
  public void stop() {
    Log.e(TAG, "cost time="+(System.currentTimeMillis()-startTime));
    // Set before removing messages, so a message already being handled will not schedule another
    // one.
    isStoped = true;
    detectHandler.removeMessages(0);
    handlerThread.getLooper().quit();
    handlerThread = null;
  }

  public class DetectHandler extends Handler {

    Thread uiThread;

    public DetectHandler(Looper looper) {
      super(looper);
      uiThread = Looper.getMainLooper().getThread();
    }

    @Override
    public void handleMessage(Message msg) {
      super.handleMessage(msg);
      if (!isStoped) {
        // The exception is never thrown; it only carries the main thread's current stack so Log.e
        // prints it.
        Throwable throwable = new Exception("detect");
        throwable.setStackTrace(uiThread.getStackTrace());
        Log.e(TAG, "detect", throwable);
        sendEmptyMessageDelayed(0, checkInterval);
      }
    }
  }
}
