/*
 * Wraps a ThreadPoolExecutor so that tasks which wait too long in its queue trigger a stall
 * report. When the config has a positive BLOCK_TIME, execute wraps each command in a
 * RunnableWrapper. The wrapper records when the command was queued and the stack it was queued
 * from, and moves between a waiting set and a running set as it starts and finishes. One shared
 * DetectHandler, on its own HandlerThread, wakes up for each executor and scans the waiting set.
 * Once any task has waited BLOCK_TIME ms, it builds a text report of the running tasks and passes
 * it to the static IBlockListener, at most once per BLOCK_UPLOAD_INTERVAL.
 */
package com.zalnotra.android.threadpool;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

@SuppressWarnings("unused")
class ExecutorServiceWrapper extends ThreadPoolExecutor {
    public static final String TAG = "ExecutorServiceWrapper";

    private static final String INDENT = "\n\t";
    //未检测状态下监测的ThreadPool的id
    public static final int BLOCK_UNMONITOR = -1;
    //最大的阻塞调试时间,全局线程池
    private static final int BLOCK_MAX_GLOBAL = 20 * 1000;
    //最大的阻塞调试时间,网络线程池
    private static final int BLOCK_MAX_NETWORK = 4 * 60 * 1000;

    //最大的两次线程阻塞上报时间间隔3分钟
    private static final int UPLOAD_INTERVAL = 3 * 60 * 1000;

    /**
     * Wall-clock ms of the last report passed to the listener; only block reads and writes it, on
     * the detect thread.
     */
    private long lastUploadBlockTime = 0L;

    /**
     * Holder class whose static block runs on first access, so the detect thread starts when the
     * first wrapper is queued and is shared by all executors.
     */
    public static class LazyDetectHandler {
        static DetectHandler detectHandler;

        static {
            HandlerThread handlerThread = new HandlerThread("threadpool detect");
            handlerThread.start();
            detectHandler = new DetectHandler(handlerThread.getLooper());
        }
    }

    /**
     * Set by setThreadPoolConfig, which has to be called before the first execute because execute
     * reads config; a BLOCK_TIME of zero or less turns wrapping and detection off.
     */
    private ThreadPoolConfig config;

    /**
     * True while a detect loop is active for this executor; initTask sets it under the
     * mWaitingTasks lock and handleMessage clears it, so a new loop starts only after the previous
     * one has stopped.
     */
    private volatile boolean isDetecting = false;

    /**
     * The constructors only forward to ThreadPoolExecutor; config stays unset until
     * setThreadPoolConfig.
     */
    public ExecutorServiceWrapper(int corePoolSize, int maximumPoolSize, long keepAliveTime, TimeUnit unit, BlockingQueue<Runnable> workQueue) {
        super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue);
    }

    public ExecutorServiceWrapper(int corePoolSize, int maximumPoolSize, long keepAliveTime, TimeUnit unit, BlockingQueue<Runnable> workQueue, ThreadFactory threadFactory) {
        super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue, threadFactory);
    }

    public ExecutorServiceWrapper(int corePoolSize, int maximumPoolSize, long keepAliveTime, TimeUnit unit, BlockingQueue<Runnable> workQueue, RejectedExecutionHandler handler) {
        super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue, handler);
    }

    public ExecutorServiceWrapper(int corePoolSize, int maximumPoolSize, long keepAliveTime, TimeUnit unit, BlockingQueue<Runnable> workQueue, ThreadFactory threadFactory, RejectedExecutionHandler handler) {
        super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue, threadFactory, handler);
    }

    /**
     * Per-pool settings: the name used in the monitor id and the report, the ms a queued task may
     * wait before it counts as a stall, and the minimum ms between two reports.
     */
    public static class ThreadPoolConfig {
        public final String THREAD_POOL_NAME;
        public final int BLOCK_TIME;
        public final int BLOCK_UPLOAD_INTERVAL;

        public ThreadPoolConfig(String poolname, int blockTime, int uploadInterval) {
            THREAD_POOL_NAME = poolname;
            BLOCK_TIME = blockTime;
            BLOCK_UPLOAD_INTERVAL = uploadInterval;
        }
    }

    /**
     * A single instance serves every executor; each message carries its executor in msg.obj, and
     * all the work runs on the detect looper thread.
     */
    public static class DetectHandler extends Handler {
        public static final int MSG_DETECT_BLOCK = 0;
        /**
         * Reused scratch set for queued tasks whose Future is already done; it is touched only on
         * the looper thread.
         */
        private HashSet<RunnableWrapper> cancledTasks = new HashSet<>();

        public DetectHandler(Looper looper) {
            super(looper);
        }

        /**
         * Builds the stall report and delivers it; handleMessage calls it after a timeout.
         */
        private void block(ExecutorServiceWrapper executor) {
            // 当前时间和前次上报时间作比较，小于阀值，忽略上报
            if (System.currentTimeMillis() - executor.lastUploadBlockTime < executor.config.BLOCK_UPLOAD_INTERVAL) {
                Log.e(TAG, "block detect but upload time too frequency！ignore");
                return;
            }

            // Read once into a local, so the null check and the later call use the same listener.
            IBlockListener listener = sBlockListener;
            if (listener == null) {
                // 无效listener，忽略上报
                return;
            }

            String monitorid = "threadpool_" + executor.config.THREAD_POOL_NAME;
            // The timestamp is taken only when a report will really be sent, so a throttled stall
            // or one with no listener does not delay the next report.
            executor.lastUploadBlockTime = System.currentTimeMillis();

            // Copied under the lock so that sorting and iterating do not race with tasks that
            // start or finish meanwhile.
            List<RunnableWrapper> taskSnapshot;
            synchronized (executor.mRunningTasks) {
                taskSnapshot = new ArrayList<>(executor.mRunningTasks);
            }
            StringBuilder report;
            try {
                report = new StringBuilder(4096);
                report.append("poolname:").append(executor.config.THREAD_POOL_NAME).append(" coreSize:").append(executor.getCorePoolSize()).append(" runningSize:").append(executor.mRunningTasks.size()).append(INDENT);
                //按启动时间排序
                Collections.sort(taskSnapshot, new Comparator<RunnableWrapper>() {
                    @Override
                    public int compare(RunnableWrapper lhs, RunnableWrapper rhs) {
                        // Compares by the sign of the difference instead of casting the long to
                        // int, which could overflow; the earliest launch comes first.
                        long result = lhs.launchTime - rhs.launchTime;
                        return result == 0 ? 0 : (result > 0 ? 1 : -1);
                    }
                });

                long current = System.currentTimeMillis();
                for (RunnableWrapper task : taskSnapshot) {
                    report.append("--task:").append(task.taskName).append(" runningTime:").append((current - task.launchTime)).append(INDENT);
                    // This trace was captured when the wrapper was created on the submitting
                    // thread, so it shows where the task was queued from, not what it is doing
                    // now.
                    for (StackTraceElement element : task.stackTrace.getStackTrace()) {
                        String className = element.getClassName();
                        // Framework frames, whose class starts with java (which also covers
                        // javax), android or com.android.internal, are shortened unless the name
                        // contains "atlas"; every other frame is printed in full through toString.
                        if (className.startsWith("java") || className.startsWith("android") || className.startsWith("com.android.internal")) {
                            if (className.contains("atlas")) {
                                report.append(element.toString()).append(INDENT);
                            } else {
                                int index = className.lastIndexOf(".");
                                if (index <= 0 || index + 1 >= className.length()) {
                                    report.append(className);
                                } else {
                                    report.append(className.substring(index + 1));
                                }
                                report.append(".").append(element.getMethodName());
                                // Native frames print (native), and frames with a negative line
                                // number print (-1).
                                if (element.isNativeMethod()) {
                                    report.append("(native)");
                                } else if (element.getLineNumber() >= 0) {
                                    report.append("(").append(element.getLineNumber()).append(")");
                                } else {
                                    report.append("(-1)");
                                }
                                report.append(INDENT);
                            }
                        } else {
                            report.append(element.toString()).append(INDENT);
                        }
                    }
                }
            } catch (Throwable ignore) {
                // If building the detailed text throws anything, a one-line summary with the
                // exception message is sent instead, so the listener is still called.
                report = new StringBuilder().append("poolname:").append(executor.config.THREAD_POOL_NAME).append(" coreSize:").append(executor.getCorePoolSize()).append(" runningSize:").append(executor.mRunningTasks.size()).append(" build exception:").append(ignore.getMessage());
            }

            // The listener runs on the detect thread, not on a pool thread.
            listener.onThreadPoolBlock(monitorid, report.toString());// 线程池运行阻塞
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // msg.obj is the executor attached in initTask or in the reschedule below.
            ExecutorServiceWrapper executor = (ExecutorServiceWrapper) msg.obj;
            if (executor == null) {
                Log.e(TAG, "ExecutorService is null!");
                return;
            }

            // A message for an executor that is no longer detecting ends its loop without
            // rescheduling.
            if (!executor.isDetecting) {
                return;
            }

            boolean isCurrentMsgTimeout = false;
            long maxIntervalTime = 0;
            synchronized (executor.mWaitingTasks) {
                HashSet<RunnableWrapper> taskSnapshot = executor.mWaitingTasks;
                // An empty waiting set ends the loop; the next queued task starts a new one in
                // initTask.
                if (taskSnapshot.isEmpty()) {
                    executor.isDetecting = false;
                    return;
                }
                long current = System.currentTimeMillis();
                for (RunnableWrapper runnableWrapper : taskSnapshot) {
                    // A task submitted through submit reaches execute as a FutureTask; if that
                    // Future is already done, for example cancelled before it started, it is
                    // dropped from the waiting set after the loop.
                    if (runnableWrapper.isSubmmitDone()) {
                        cancledTasks.add(runnableWrapper);
                        continue;
                    }
                    // scheudleTime was set when the wrapper was created, that is, inside execute.
                    long interval = current - runnableWrapper.scheudleTime;
                    // Under the limit, the longest wait seen so far is kept to time the next
                    // check.
                    if (interval < executor.config.BLOCK_TIME) {
                        if (maxIntervalTime < interval) {
                            maxIntervalTime = interval;
                        }
                        continue;
                    } else {
                        // One task that has waited BLOCK_TIME or more counts as a stall: the whole
                        // waiting set is forgotten and the loop stops, so each stall is reported
                        // once and the next queued task starts a fresh loop.
                        taskSnapshot.clear();
                        cancledTasks.clear();
                        executor.isDetecting = false;
                        isCurrentMsgTimeout = true;
                        break;
                    }
                }

                if (cancledTasks.size() > 0) {
                    taskSnapshot.removeAll(cancledTasks);
                    cancledTasks.clear();
                }
            }

            if (isCurrentMsgTimeout) {
                block(executor);
            } else {
                // The next check comes when the longest-waiting task reaches the limit: with
                // BLOCK_TIME 20000 and the oldest task waiting 15000 ms, the message returns in
                // 5000 ms; if every task was done, maxIntervalTime stays 0 and the delay is the
                // full BLOCK_TIME.
                this.sendMessageDelayed(Message.obtain(this, MSG_DETECT_BLOCK, executor), executor.config.BLOCK_TIME - maxIntervalTime);
            }
        }
    }

    /**
     * Tasks queued but not yet started; guarded by its own monitor and shared with the detect
     * thread.
     */
    private final HashSet<RunnableWrapper> mWaitingTasks = new HashSet<>();
    /**
     * Tasks currently running; guarded by its own monitor and snapshotted by block for the report.
     */
    private final HashSet<RunnableWrapper> mRunningTasks = new HashSet<>();

    /**
     * Static, so one listener receives stalls from every pool; while it is null nothing is
     * reported.
     */
    static IBlockListener sBlockListener;

    public static class RunnableWrapper extends TRunnable {
        private final Throwable stackTrace;
        private long scheudleTime;
        private long launchTime;
        private ExecutorServiceWrapper executorService;
        private Runnable delegateTask;

        /**
         * Reuses the name of a TRunnable so the report can label the task; any other runnable gets
         * an empty name.
         */
        public static RunnableWrapper create(ExecutorServiceWrapper executorService, Runnable runnable) {
            String taskName;
            if (runnable instanceof TRunnable) {
                taskName = ((TRunnable) runnable).taskName;
            } else {
                taskName = "";
            }
            return new RunnableWrapper(executorService, runnable, taskName);
        }

        private RunnableWrapper(ExecutorServiceWrapper executorService, Runnable delegateTask, String taskName) {
            super(taskName);
            this.executorService = executorService;
            this.delegateTask = delegateTask;
            // Created on the thread that calls execute, only so its stack trace can appear in the
            // report.
            this.stackTrace = new Exception();

            // Registered in the waiting set before super.execute receives it, so the detect loop
            // sees the task even if a worker starts it at once.
            initTask();
        }

        private void initTask() {
            scheudleTime = System.currentTimeMillis();
            synchronized (executorService.mWaitingTasks) {
                executorService.mWaitingTasks.add(this);
                // Starts a detect loop only if none is active; the first check comes BLOCK_TIME ms
                // after this task was queued.
                if (!executorService.isDetecting && executorService.config.BLOCK_TIME > 0) {
                    executorService.isDetecting = true;
                    Message msg = Message.obtain(LazyDetectHandler.detectHandler, DetectHandler.MSG_DETECT_BLOCK, executorService);
                    LazyDetectHandler.detectHandler.sendMessageDelayed(msg, executorService.config.BLOCK_TIME);
                }
            }
        }

        /**
         * Only a Future delegate can report done; a plain Runnable always counts as not done and
         * leaves the waiting set only when it starts or when a stall clears the set.
         */
        public boolean isSubmmitDone() {
            if (delegateTask instanceof Future) {
                Future f = (Future) delegateTask;
                if (f.isDone()) {
                    return true;
                } else {
                    return false;
                }
            }
            return false;
        }

        @Override
        public void run() {
            // Leaves the waiting set first, so the detect loop stops timing its wait once a worker
            // picks it up.
            synchronized (executorService.mWaitingTasks) {
                executorService.mWaitingTasks.remove(this);
            }
            synchronized (executorService.mRunningTasks) {
                // launchTime is set inside the same lock as the add, so block's snapshot never
                // sees this task without its start time.
                launchTime = System.currentTimeMillis();
                executorService.mRunningTasks.add(this);
            }
            // The finally block removes the task from the running set even if the delegate throws.
            try {
                delegateTask.run();
            } finally {
                synchronized (executorService.mRunningTasks) {
                    executorService.mRunningTasks.remove(this);
                }
            }
        }
    }

    @Override
    public void execute(Runnable command) {
        // Without a positive BLOCK_TIME, commands go straight to the pool unwrapped and are not
        // tracked.
        if (config.BLOCK_TIME > 0) {
            Runnable wrapper = RunnableWrapper.create(this, command);
            super.execute(wrapper);
        } else {
            super.execute(command);
        }
    }

    public void setThreadPoolConfig(ThreadPoolConfig config) {
        this.config = config;
    }
}
