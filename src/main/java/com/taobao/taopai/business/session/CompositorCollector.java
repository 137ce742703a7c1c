/*
 * Measures render time per frame stage over a window of about reportIntervalMs and hands the
 * totals once to each waiting listener. addListener turns collection on; onBeginFrame opens the
 * window and marks the frame as sampled, onRenderProgress adds the time since the previous
 * checkpoint to the given stage, and onEndFrame adds the whole frame's time to slot 4 and counts
 * the frame. The report fires from the first onBeginFrame that lands past the window, after which
 * collection stays off until another listener is added.
 */
package com.taobao.taopai.business.session;

import android.os.SystemClock;

import com.taobao.taopai.tracking.CompositorStatistics;
import com.taobao.taopai.tracking.FirstFrameRenderTracker;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 帧时长统计器
 * 数据格式: &lt;FrameCount, StageInfo&gt;
 * StageInfo: 0,1,2,3序列代表的是后面4个节点的完成时间
 * eg: {
 * 11, # frames
 * 20, # stage0 time(ms)
 * 30, # stage1 time
 * 40, # stage2 time
 * 50, # stage3 time
 * 60, # total time
 * }
 */
public class CompositorCollector implements CompositorStatistics {

    public static final String TAG = "CompositorCollector";


    public long startTime;

    public long frameStartTime;
    public long lastRenderTime;

    public int frameCount;

    public long minTimestamp = Long.MAX_VALUE;

    public long reportIntervalMs = 1000L;


    public static class RenderStats {
        public int frameCount;
        public int stage0Ms;
        public int stage1Ms;
        public int stage2Ms;
        public int stage3Ms;
        public int stage4Ms;
    }

    public interface OnCompositorCollectorListener {
        void onCollectorComplete(RenderStats stats);
    }

    /**
     * Slots 0 to 3 hold per-stage sums in ms and slot 4 the whole-frame sum; a stage outside 0..4
     * throws.
     */
    public final int[] stageCosts = new int[5];

    public AtomicBoolean enabled = new AtomicBoolean(false);
    public List<OnCompositorCollectorListener> listeners = new CopyOnWriteArrayList<>();
    public boolean started = false;//是否已开始统计
    public AtomicBoolean frameActive = new AtomicBoolean(false);//表示当前是否有每一帧的采样正在进行
    public AtomicBoolean firstFrameStopped = new AtomicBoolean(false);//首帧采样是否结束

    public FirstFrameRenderTracker firstFrameTracker;//首帧渲染追踪

    public final void tryReport(long timestamp) {
        // With startTime 1000 and a frame beginning at 2005, span 1005 passes the 1000 ms default,
        // so the totals go out and are zeroed.
        if (timestamp - startTime >= reportIntervalMs) {
            started = false;
            long span = timestamp - startTime;
            dispatchStats(span);

            //统计完成后重置frame cost和总的计数
            frameCount = 0;
            for (int i = 0; i < stageCosts.length; i++) {
                stageCosts[i] = 0;
            }
        }
    }

    public final void dispatchStats(long span) {
        // With no finished frames nothing is sent, listeners stay registered and enabled stays
        // true, so a fresh window opens on the next frame.
        if (frameCount == 0) {
            return;
        }
        int stage0 = stageCosts[0];
        int stage1 = stageCosts[1];
        int stage2 = stageCosts[2];
        int stage3 = stageCosts[3];
        int total = stageCosts[4];
        com.microsoft.clarity.lg0.MediaLog.debug(TAG, "render: %dframes/%dms [%d %d %d %d %d]",
                frameCount,
                span,
                stage0,
                stage1,
                stage2,
                stage3,
                total);

        RenderStats stats = new RenderStats();
        stats.frameCount = frameCount;
        stats.stage0Ms = stage0;
        stats.stage1Ms = stage1;
        stats.stage2Ms = stage2;
        stats.stage3Ms = stage3;
        stats.stage4Ms = total;

        // Disabling before notifying stops later callbacks from adding to a window already
        // reported; clearing afterwards makes each listener one-shot.
        enabled.set(false);
        for (OnCompositorCollectorListener listener : listeners) {
            listener.onCollectorComplete(stats);
        }

        //reset
        listeners.clear();
    }

    public void addListener(OnCompositorCollectorListener listener) {
        enabled.set(true);
        listeners.add(listener);
    }

    @Override
    public void onBeginFrame() {

        if (!enabled.get()) {
            frameActive.set(false);
            return;
        }

        // Frames that began while disabled stay unmarked, so their progress and end callbacks are
        // not counted partway through.
        frameActive.set(true);
        long timestamp = uptimeMillis();
        if (!started) {
            started = true;
            startTime = timestamp;
        }

        if (timestamp < minTimestamp) {
            minTimestamp = timestamp;
        }
        frameStartTime = lastRenderTime = timestamp;


        //尝试统计并输出
        tryReport(timestamp);
    }

    @Override
    public void onRenderProgress(int stage) {
        if (!enabled.get()) {
            return;
        }

        if (frameActive.get()) {
            long now = uptimeMillis();
            // A frame begun at 100 with stage 0 at 108 and stage 1 at 115 adds 8 to slot 0 and 7
            // to slot 1.
            stageCosts[stage] += (int) (now - lastRenderTime);
            lastRenderTime = now;
        }
    }

    @Override
    public void onEndFrame() {
        // The first-frame tracker stops on the first finished frame whether or not stats are
        // enabled.
        if (!firstFrameStopped.get() && firstFrameTracker != null) {
            firstFrameTracker.onStop();
            firstFrameStopped.set(true);
        }

        if (!enabled.get()) {
            return;
        }

        if (frameActive.get()) {
            long now = uptimeMillis();
            stageCosts[4] += (int) (now - frameStartTime);
            ++frameCount;
        }
    }

    public static long uptimeMillis() {
        return SystemClock.uptimeMillis();
    }


    public void setFirstFrameTracker(FirstFrameRenderTracker tracker) {
        this.firstFrameTracker = tracker;
    }
}
