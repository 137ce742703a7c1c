/*
 * Static entry point for running work on pools, on background threads or on the main thread.
 * execute and submit pick one of three pools from ThreadPoolFactory by a byte flag, using GLOBAL
 * by default and for unknown flags. The post methods queue work on one of two lazily started
 * HandlerThreads, each running its tasks one after another, or on the main thread. The variants
 * that take a task name wrap the runnable in a TRunnable that reports start and end to the
 * optional statistic listener. They return that wrapper, which is the object cancle or cancelIO
 * must receive.
 */
package com.zalnotra.android.threadpool;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.zalnotra.android.task.OnStatisticListener;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

public class TaskExecutor {
    /**
     * Bound to the main looper when the class loads, so UI posts work from any thread.
     */
    private static Handler uiHandler = new Handler(Looper.getMainLooper());

    /**
     * Read each time a named proxy runs, not when it is posted, so setting it later also affects
     * tasks already queued.
     */
    private static OnStatisticListener mStatisticListner = null;

    public static void execute(Runnable command) {
        execute(
                GLOBAL,
                command
        );
    }

    /**
     * Any flag other than GLOBAL, IO or NETWORK falls back to the global pool.
     */
    private static ExecutorService getExecutorService(byte flag) {
        ExecutorService threadPoolExecutor = null;
        switch (flag) {
            case GLOBAL:
                threadPoolExecutor = ThreadPoolFactory.getGlobalThreadPool();
                break;
            case IO:
                threadPoolExecutor = ThreadPoolFactory.getIOThreadPool();
                break;
            case NETWORK:
                threadPoolExecutor = ThreadPoolFactory.getNetworkThreadPool();
                break;
            default:
                threadPoolExecutor = ThreadPoolFactory.getGlobalThreadPool();
                break;
        }

        return threadPoolExecutor;
    }

    public static void post(Runnable run) {
        // The first use starts the background HandlerThread through its holder class.
        LazyBgHandler.handler.post(run);
    }

    /**
     * delay is in milliseconds, as Handler.postDelayed expects.
     */
    public static void postDelay(Runnable run, int delay) {
        LazyBgHandler.handler.postDelayed(run, delay);
    }

    public static void postIO(Runnable run) {
        LazIOHandler.ioHandler.post(run);
    }

    public static void postIODelay(Runnable run, int delay) {
        LazIOHandler.ioHandler.postDelayed(run, delay);
    }

    /**
     * The returned Future's get yields null once the task finishes.
     */
    public static Future<?> submit(Runnable task) {
        return submit(
                GLOBAL,
                task
        );
    }

    public static void execute(byte flag, Runnable command) {
        ExecutorService executorService = getExecutorService(flag);
        executorService.execute(command);
    }

    /**
     * The returned proxy, not run, is what gets posted, so pass the proxy to cancle to remove it
     * before it runs.
     */
    public static Runnable post(String taskName, Runnable run) {
        Runnable proxyRunnble = getProxyRunnble(taskName, run);
        LazyBgHandler.handler.post(proxyRunnble);
        return proxyRunnble;
    }

    public static Runnable postDelay(String taskName, Runnable run, int delay) {
        Runnable proxyRunnble = getProxyRunnble(taskName, run);
        LazyBgHandler.handler.postDelayed(proxyRunnble, delay);
        return proxyRunnble;
    }

    /**
     * The same applies to the IO thread: cancel with the returned proxy through cancelIO.
     */
    public static Runnable postIO(String taskName, Runnable run) {
        Runnable proxyRunnble = getProxyRunnble(taskName, run);
        LazIOHandler.ioHandler.post(proxyRunnble);
        return proxyRunnble;
    }

    public static Runnable postIODelay(String taskName, Runnable run, int delay) {
        Runnable proxyRunnble = getProxyRunnble(taskName, run);
        LazIOHandler.ioHandler.postDelayed(proxyRunnble, delay);
        return proxyRunnble;
    }

    public static <T> Future<T> submit(Callable<T> task) {
        return submit(
                GLOBAL,
                task
        );
    }

    public static <T> Future<T> submit(Runnable task, T result) {
        return submit(
                GLOBAL,
                task,
                result
        );
    }

    public static Future<?> submit(byte flag, Runnable task) {
        ExecutorService executorService = getExecutorService(flag);
        return executorService.submit(task);
    }

    public static <T> Future<T> submit(byte flag, Callable<T> task) {
        ExecutorService executorService = getExecutorService(flag);
        return executorService.submit(task);
    }

    public static <T> Future<T> submit(byte flag, Runnable task, T result) {
        ExecutorService executorService = getExecutorService(flag);

        return executorService.submit(task, result);
    }


    /**
     * removeCallbacks matches by identity, so a task posted with a name has to be cancelled with
     * the returned proxy.
     */
    public static void cancelIO(Runnable task) {
        LazIOHandler.ioHandler.removeCallbacks(task);
    }

    /**
     * Removes only posts still pending on the background thread; a task already running keeps
     * running.
     */
    public static void cancle(Runnable bgTask) {
        LazyBgHandler.handler.removeCallbacks(bgTask);
    }

    public static void cancleUI(Runnable runnable) {
        uiHandler.removeCallbacks(runnable);
    }

    public static Handler getBgHandler() {
        return LazyBgHandler.handler;
    }

    public static Handler getIOHandler() {
        return LazIOHandler.ioHandler;
    }

    /**
     * The proxy carries taskName, and when a listener is set it reports start and end around the
     * run, on the handler's own thread.
     */
    private static Runnable getProxyRunnble(String taskName, Runnable runnable) {
        return new TRunnable(taskName) {
            @Override
            public void run() {
                if (mStatisticListner != null) {
                    mStatisticListner.onTaskStart(taskName);
                    runnable.run();
                    mStatisticListner.onTaskEnd(taskName);
                } else {
                    runnable.run();
                }
            }
        };
    }


    //ui task

    public static Handler getUiHandler() {
        return uiHandler;
    }

    public static void postUI(Runnable run) {
        uiHandler.post(run);
    }

    public static void postUIAtFront(Runnable run) {
        // Runs ahead of every message already waiting on the main thread.
        uiHandler.postAtFrontOfQueue(run);
    }

    public static void postUIDelay(Runnable task, int delay) {
        uiHandler.postDelayed(task, delay);
    }


    /**
     * Holder class: its static block runs on first access, so the thread starts once; the private
     * constructor prevents instances.
     */
    public static class LazyBgHandler {
        private static Handler handler;

        static {
            HandlerThread handlerThread = new HandlerThread("TaskExecutor bgthread");
            handlerThread.start();
            handler = new Handler(handlerThread.getLooper());
        }

        private LazyBgHandler() {
        }
    }

    /**
     * The same pattern for a separate IO thread, so IO posts do not wait behind background posts.
     */
    public static class LazIOHandler {
        private static Handler ioHandler;

        static {
            HandlerThread handlerThread = new HandlerThread("IO handler");
            handlerThread.start();
            ioHandler = new Handler(handlerThread.getLooper());
        }

        private LazIOHandler() {
        }
    }

    public static void setStatisticListener(OnStatisticListener listener) {
        mStatisticListner = listener;
    }

    /**
     * Flag values accepted by execute and submit.
     */
    public static final byte GLOBAL = 1;
    public static final byte IO = 2;
    public static final byte NETWORK = 3;


}
