/*
 * Samples process memory, battery charge and CPU usage and hands them to a listener in one
 * PerformanceInfo. collect runs on the calling thread and blocks for about 200 ms while
 * getCpuUsage takes two snapshots of /proc tick counters. collectLater instead posts a delayed
 * Runnable to the capturer's Handler, which starts a separate collection task. Tick counts come
 * from the hidden Process.readProcFile method through reflection. The sampling helpers log
 * failures and return zeros instead of throwing, but collect itself has no such guard.
 */
package com.taobao.taopai.tracking;

import android.app.ActivityManager;
import android.content.Context;
import android.os.BatteryManager;
import android.os.Debug;
import android.os.Handler;

import com.microsoft.clarity.cg0.s;
import com.microsoft.clarity.lg0.MediaLog;

import java.lang.reflect.Method;

public class PerformanceCapturer {

    public static final String LOG_TAG = "Tracking";

    public static final int FLAG_STAT_ALL = 32;

    public static final int FLAG_PROC_READ = 256;

    public static final int FLAG_PROC_MEM = 512;

    public static final int FLAG_PROC_CPU = 8192;

    public static final int FIELD_COUNT_PID = 2;

    public static final int FIELD_COUNT_STAT = 3;

    /**
     * One flag word per space-separated field of /proc/<pid>/stat. readProcFile writes one long
     * for each entry carrying FLAG_PROC_CPU, in order. The four such entries are the 10th, 12th,
     * 14th and 15th fields, so the 14th and 15th land at indexes 2 and 3 of the output.
     */
    public static final int[] PROC_PID_STAT_FIELDS = new int[]{
            FLAG_STAT_ALL,
            FLAG_STAT_ALL | FLAG_PROC_MEM,
            FLAG_STAT_ALL,
            FLAG_STAT_ALL,
            FLAG_STAT_ALL,
            FLAG_STAT_ALL,
            FLAG_STAT_ALL,
            FLAG_STAT_ALL,
            FLAG_STAT_ALL,
            FLAG_STAT_ALL | FLAG_PROC_CPU,
            FLAG_STAT_ALL,
            FLAG_STAT_ALL | FLAG_PROC_CPU,
            FLAG_STAT_ALL,
            FLAG_STAT_ALL | FLAG_PROC_CPU,
            FLAG_STAT_ALL | FLAG_PROC_CPU
    };

    /**
     * The first field of /proc/stat is read but not stored. The next seven carry FLAG_PROC_CPU and
     * fill output indexes 0 to 6.
     */
    public static final int[] PROC_STAT_FIELDS = new int[]{
            FLAG_STAT_ALL | FLAG_PROC_READ,
            FLAG_STAT_ALL | FLAG_PROC_CPU,
            FLAG_STAT_ALL | FLAG_PROC_CPU,
            FLAG_STAT_ALL | FLAG_PROC_CPU,
            FLAG_STAT_ALL | FLAG_PROC_CPU,
            FLAG_STAT_ALL | FLAG_PROC_CPU,
            FLAG_STAT_ALL | FLAG_PROC_CPU,
            FLAG_STAT_ALL | FLAG_PROC_CPU
    };

    public Context context;

    public BatteryManager batteryManager;

    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the capturer. That
     * thread therefore needs a Looper, and collectLater's Runnable runs on it.
     */
    public Handler handler = new Handler();

    public static class PerformanceInfo {
        public float memory;
        public float memoryIncrement;
        public int batteryRemain;
        public double batteryCapacity;
        public float cpuUsage;

        @Override
        public String toString() {
            return "PerformanceInfo{" +
                    "memory=" + memory +
                    ", memoryIncrement=" + memoryIncrement +
                    ", batteryRemain=" + batteryRemain +
                    ", batteryCapacity=" + batteryCapacity +
                    ", cpuUsage=" + cpuUsage +
                    '}';
        }
    }

    public interface OnPerformanceListener {
        void onComplete(PerformanceInfo info);
    }

    public PerformanceCapturer(s taopaiContext) {
        this.context = taopaiContext.f().getApplicationContext();
        batteryManager = (BatteryManager) taopaiContext.f().getSystemService(Context.BATTERY_SERVICE);
    }

    public static void collectAndNotify(PerformanceCapturer capturer, OnPerformanceListener listener) {
        capturer.collect(listener);
    }

    public final void collect(OnPerformanceListener listener) {
        long[] pssMemInfo = getProcessMemory(context,android.os.Process.myPid());

        // BATTERY_PROPERTY_CAPACITY is the remaining charge as an integer percentage.
        // memoryIncrement and batteryCapacity are never set here and stay 0.
        int currRemaining = batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
        PerformanceInfo info = new PerformanceInfo();
        // Total PSS is in kilobytes, so dividing by 1024 gives megabytes: 153600 kB becomes 150.0.
        // A failed memory query leaves 0.
        info.memory = pssMemInfo[2] * 1.0f / 1024;
        info.batteryRemain = currRemaining;
        info.cpuUsage = getCpuUsage();
        if (listener != null) {
            listener.onComplete(info);
        }
    }

    /**
     * Gives the process's share, in percent, of the system-wide CPU ticks over a 200 ms window.
     * The division is integer and truncates: a process delta of 10 against a system delta of 80
     * gives 1000 / 80 = 12, returned as 12.0. It returns 0 when the two system readings are equal,
     * which includes both reads failing and giving 0, or when the sleep is interrupted.
     */
    public final float getCpuUsage() {
        try {
            long sysCputime = getSystemCpuTime();
            long procCpuTime = getProcessCpuTime();
            // Blocks the calling thread for the whole sampling window.
            Thread.sleep(200);
            long endCputime = getSystemCpuTime();
            long endprocCpuTime = getProcessCpuTime();
            long sysTimeMis = endCputime - sysCputime;
            if (sysTimeMis != 0) {
                return (100 * (endprocCpuTime - procCpuTime)) / sysTimeMis;
            }
        } catch (Exception e) {
            MediaLog.error(LOG_TAG,"",e);
        }
        return 0;
    }

    /**
     * 获取进程的CPU时间，包括用户态+核心态
     * 用户态时间cpuTime[2]核心态时间 cpuTime[3]
     */
    public long getProcessCpuTime() {

        try {
            // Sized to exactly the four longs that PROC_PID_STAT_FIELDS asks readProcFile to
            // store.
            final long[] cpuTime = new long[FIELD_COUNT_STAT + 1];
            String path = "/proc/" + android.os.Process.myPid() + "/stat";
            final Method readProcFile = android.os.Process.class.getMethod("readProcFile", String.class,
                    int[].class, String[].class, long[].class, float[].class);
            readProcFile.setAccessible(true);
            // readProcFile is looked up by reflection on every call. A false return means the file
            // was not read, and the method falls through to 0.
            if ((Boolean) readProcFile.invoke(null, path, PROC_PID_STAT_FIELDS, null, cpuTime, null)) {
                long user_time = cpuTime[FIELD_COUNT_STAT - 1];
                long kernel_time = cpuTime[FIELD_COUNT_STAT];
                return user_time + kernel_time;
            }
        } catch (Exception e) {
            MediaLog.error(LOG_TAG,"",e);
        }

        return 0;
    }

    public final long getSystemCpuTime() {

        try {
            // 3 + 2 + 2 gives exactly the seven longs that PROC_STAT_FIELDS stores.
            final long[] cpuTime = new long[FIELD_COUNT_STAT + FIELD_COUNT_PID + 2];
            final Method readProcFile = android.os.Process.class.getMethod("readProcFile", String.class,
                    int[].class, String[].class, long[].class, float[].class);
            readProcFile.setAccessible(true);
            if ((Boolean) readProcFile.invoke(null, "/proc/stat", PROC_STAT_FIELDS, null, cpuTime, null)) {
                // Sums the seven stored tick counters of the first /proc/stat line.
                long systemTime = cpuTime[0] + cpuTime[1] + cpuTime[2] + cpuTime[3] + cpuTime[4]
                        + cpuTime[5] + cpuTime[6];
                return systemTime;
            }
        } catch (Exception e) {
            MediaLog.error(LOG_TAG,"",e);
        }

        return 0;
    }

    /**
     * 获取进程内存信息
     * @return [dalvik, native, total]
     */
    public long[] getProcessMemory(Context context, int processId) {
        long[] ret = new long[3];
        try {
            // Negative ids yield zeros. An exception inside leaves the unfilled slots at zero, so
            // callers always get a three-element array.
            if (processId >= 0) {
                int[] pid = new int[1];
                pid[0] = processId;
                ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
                // One entry comes back per requested id, so info[0] belongs to processId.
                Debug.MemoryInfo[] info = am.getProcessMemoryInfo(pid);
                ret[0] = info[0].dalvikPss; // dalvik heap pss
                ret[1] = info[0].nativePss; // native heap pss
                ret[2] = info[0].getTotalPss(); // total pss
            } else {
                ret[0] = ret[1] = ret[2] = 0;
            }
        } catch (Throwable e) {
            MediaLog.error(LOG_TAG,"",e);
        }
        return ret;
    }

    /**
     * Reads the battery capacity through the hidden PowerProfile class.
     */
    public double readBatteryCapacity(Context context) {
        Object mPowerProfile_ = null;
        double batteryCapacity = 0;
        final String POWER_PROFILE_CLASS = "com.android.internal.os.PowerProfile";

        try {
            mPowerProfile_ = Class.forName(POWER_PROFILE_CLASS).getConstructor(Context.class).newInstance(context);
            batteryCapacity = (Double) Class.forName(POWER_PROFILE_CLASS).getMethod("getBatteryCapacity").invoke(mPowerProfile_);

        } catch (Exception e) {
            MediaLog.error(LOG_TAG,"",e);
            batteryCapacity = 0;
        }

        return batteryCapacity;
    }

    public void collectLater(OnPerformanceListener listener) {
        // Returns at once. After 150 ms the posted Runnable starts the collection task, and the
        // listener is reached from there.
        handler.postDelayed(new PerformanceCapturer$DelayedCollect(this,listener),150);
    }
}
