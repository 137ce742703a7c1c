/*
 * Re-runs a Runnable after a delay chosen by a RetryStrategy and counts the attempts for each
 * Runnable. scheduleRetry raises the count and asks the strategy for a delay. It then posts the
 * Runnable in a MSG_RETRY message to a Handler on the given Looper, the main one by default, and
 * the Handler's callback runs it. A negative delay ends the retries and forgets the count. The
 * count resets only through cancel or a negative delay, so a later scheduleRetry with the same
 * Runnable continues from the earlier count.
 */
package com.zalnotra.live.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.HashMap;

public class RetryExecutor {

    public interface RetryStrategy {
        /**
         *
         * @param attempt 当前重试次数
         * @return 当前重试时需要延时的时间,小于0表示失败,0表示立即执行,大于0表示需要延时的时间，单位为毫秒
         */
        long calculateNextDelayTime(int attempt);
    }

    public static final int MSG_RETRY = 102;
    /**
     * Keyed by the Runnable's equals and hashCode, so the same instance must be passed each time
     * for the attempts to add up. Access is guarded by locking on the map itself.
     */
    public final HashMap<Runnable,Integer> attempts = new HashMap<>();
    public Handler handler;
    public RetryStrategy strategy;

    public RetryExecutor() {
        this(Looper.getMainLooper());
    }

    public RetryExecutor(Looper looper) {
        handler = new Handler(looper, new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == MSG_RETRY) {
                    Runnable command = (Runnable) msg.obj;
                    if (null != command) {
                        command.run();// 执行重试行为
                    }
                    return true;
                }

                return false;
            }
        });
    }

    public RetryExecutor setStrategy(RetryStrategy strategy) {
        this.strategy = strategy;
        return this;
    }

    /**
     * With no strategy set, each attempt waits a fixed 2000 ms and retries never stop.
     */
    public final void ensureStrategy() {
        if (null == strategy) {
            strategy = new RetryStrategy() {
                @Override
                public long calculateNextDelayTime(int attempt) {
                    return 2000L;
                }
            };
        }
    }

    /**
     * 提交一个重试任务，该任务是否会被实际运行取决于当前设置的重试策略
     * <pre>
     *     此方法应该只能在提交重试的线程中执行，如果在多线程敬爱下执行结果不可知
     * </pre>
     *
     * @param command 需要执行的任务
     *
     * @return true 表示任务将被执行，false表示不会被执行
     *
     * @see #setStrategy(RetryStrategy)
     */
    public boolean scheduleRetry(Runnable command) {
        ensureStrategy();

        Integer attempt;
        synchronized (attempts) {
            Integer prev = attempts.get(command);
            // Counting starts at one: the first call for a command asks the strategy about attempt
            // 1.
            attempt = prev == null? 0 : prev.intValue();
            attempt += 1;
            attempts.put(command, attempt);
        }

        long delay = strategy.calculateNextDelayTime(attempt);

        if (delay < 0) {// 小于0表示失败
            cancel(command);
            return false;
        }

        if (delay == 0) {// 等于0表示立即执行
            Message msg = handler.obtainMessage(MSG_RETRY, command);
            handler.sendMessage(msg);
        } else {// 大于0表示延时
            Message msg = handler.obtainMessage(MSG_RETRY, command);
            handler.sendMessageDelayed(msg, delay);
        }

        return true;
    }

    /**
     * 取消当前任务的重试，如果该任务已经被开始运行则不影响
     * @param command 需要取消的任务
     */
    public void cancel(Runnable command) {
        // Matches queued messages whose object is this command, so only its pending retries are
        // dropped. A run already in progress is not stopped.
        handler.removeMessages(MSG_RETRY, command);
        synchronized (attempts) {
            attempts.remove(command);
        }
    }

    /**
     * 另一种形式的线性重试策略
     * <pre>
     *     maxRetries <= 0 表示无限重试
     *     maxDelay 表示最长的延时
     *     baseDelay 表示重试的递进因子
     * </pre>
     */
    public static class LinearRetryStrategy implements RetryStrategy {
        public int maxRetries = -1;
        public long maxDelay = 30000L;
        public long baseDelay= 300L;

        /**
         * 当{@code attempt > maxRetries}时返回-1表示不再重试
         */
        @Override
        public long calculateNextDelayTime(int attempt) {
            // With maxRetries 3, attempts 1 to 3 get a delay and attempt 4 returns -1. A value of
            // 0 or less never stops.
            if (maxRetries > 0 && attempt > maxRetries) {
                return -1L;
            }

            // With the defaults, attempt 1 gives 0 ms and runs at once, attempt 2 gives 300 and
            // attempt 3 gives 600. Attempt 101 reaches 300 × 100 = 30000, and every later attempt
            // stays capped at maxDelay.
            long next = baseDelay * (attempt - 1);
            return next > maxDelay ? maxDelay : next;
        }

        public LinearRetryStrategy setMaxRetries(int maxRetries) {
            this.maxRetries = maxRetries;
            return this;
        }

        public LinearRetryStrategy setMaxDelay(long maxDelay) {
            this.maxDelay = maxDelay;
            return this;
        }

        public LinearRetryStrategy setBaseDelay(long baseDelay) {
            this.baseDelay = baseDelay;
            return this;
        }
    }
}
