package com.zalnotra.android.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.zalnotra.android.threadpool.TaskExecutor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TaskSchedulingTest {

    private static Task task(String name, List<String> log, OnStatisticListener listener) {
        return new Task(name, listener) {
            @Override
            public void run() {
                log.add("run " + name);
            }
        }.setIsUiThread(true);
    }

    @Test
    public void chainedTasksRunInOrderAndReportStartAndEnd() {
        List<String> log = new ArrayList<>();
        OnStatisticListener listener = new OnStatisticListener() {
            @Override
            public void onTaskStart(String taskName) {
                log.add("start");
            }

            @Override
            public void onTaskEnd(String taskName) {
                log.add("end");
            }
        };
        Task first = task("first", log, listener);
        Task second = task("second", log, listener);
        first.addNextTask(second);

        first.execute(null);
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("start", "run first", "end", "start", "run second", "end"), log);
    }

    @Test
    public void thePoolsRunTheWorkOnTheirOwnThreads() throws Exception {
        String thread = TaskExecutor.submit(() -> Thread.currentThread().getName()).get(5, TimeUnit.SECONDS);
        assertTrue(thread, thread.startsWith("laz_global_"));
        String ioThread = TaskExecutor.submit(TaskExecutor.IO, () -> Thread.currentThread().getName()).get(5, TimeUnit.SECONDS);
        assertTrue(ioThread, ioThread.startsWith("laz_io_"));
    }
}
