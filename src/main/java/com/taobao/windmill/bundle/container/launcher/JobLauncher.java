package com.taobao.windmill.bundle.container.launcher;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.microsoft.clarity.lj0.LauncherContext;
import com.microsoft.clarity.lj0.JobError;
import com.taobao.windmill.bundle.container.core.AppCodeModel;
import com.taobao.windmill.bundle.container.core.IWMLContext;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs a mini app's launch jobs in the order they were added, each on the thread its LauncherMode
 * names, on one launch state: a job that succeeds marks its stage and tells its listeners
 * (afterJob), then the next job runs; a job that fails reports its error (reportError), which goes
 * to the error listener on the main thread, and the launch stops there; so does a job that throws.
 */
public class JobLauncher {
    public final Context context;
    public final IWMLContext wmlContext;
    private final List<AbsLauncherJob> jobs = new ArrayList<>();
    private final Map<String, List<LauncherJobListener>> listeners = new HashMap<>();
    private LauncherErrorListener errorListener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final ExecutorService launcherThread = Executors.newSingleThreadExecutor();
    private LauncherContext state;
    private volatile boolean destroyed;
    private volatile boolean failed;
    private final java.util.concurrent.CountDownLatch ended = new java.util.concurrent.CountDownLatch(1);

    /** Waits (off the main thread) until the launch's jobs have run; false when one stopped it or none ended in time. */
    public boolean waitingLauncherEnd() throws InterruptedException {
        return ended.await(30, java.util.concurrent.TimeUnit.SECONDS) && !failed;
    }

    public JobLauncher(Context context, IWMLContext wmlContext) {
        this.context = context;
        this.wmlContext = wmlContext;
    }

    public void addListener(String jobName, LauncherJobListener listener) {
        List<LauncherJobListener> list = listeners.get(jobName);
        if (list == null) {
            list = new ArrayList<>();
            listeners.put(jobName, list);
        }
        list.add(listener);
    }

    public List<LauncherJobListener> getListeners(String jobName) {
        return listeners.get(jobName);
    }

    public void reportError(final String jobName, final JobError error) {
        final LauncherErrorListener listener = errorListener;
        if (listener == null || destroyed) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onError(jobName, state, error);
            }
        });
    }

    /** Starts the jobs for the app code; a null state starts a new one. */
    public void launch(AppCodeModel appCode, com.microsoft.clarity.fj0.WMLPerfLog perfLog, com.microsoft.clarity.uj0.a timingLogger, LauncherContext launchState) {
        state = launchState == null ? new LauncherContext() : launchState;
        state.appCodeModel = appCode;
        state.perfLog = perfLog;
        state.timingLogger = timingLogger;
        runJob(0);
    }

    public void destroy() {
        destroyed = true;
        launcherThread.shutdown();
    }

    private void runJob(final int index) {
        if (destroyed || index >= jobs.size()) {
            ended.countDown();
            return;
        }
        final AbsLauncherJob job = jobs.get(index);
        final LauncherMode mode = modeOf(job);
        Runnable run = new Runnable() {
            @Override
            public void run() {
                boolean success;
                try {
                    success = !destroyed && job.execute(context.getApplicationContext(), wmlContext, state);
                } catch (RuntimeException e) {
                    JobError error = new JobError();
                    error.code = "LAUNCH_JOB_EXCEPTION";
                    error.message = job.mJobName + ": " + e;
                    reportError(job.mJobName, error);
                    failed = true;
                    ended.countDown();
                    return;
                }
                if (!success) {
                    failed = true;
                    ended.countDown();
                    return;
                }
                if (mode != null && !TextUtils.isEmpty(mode.track())) {
                    if (state.timingLogger != null) {
                        state.timingLogger.c(mode.track());
                    }
                    if (state.perfLog != null) {
                        state.perfLog.setPerfLog(mode.track());
                    }
                }
                List<LauncherJobListener> list = getListeners(job.mJobName);
                if (list != null) {
                    for (LauncherJobListener listener : list) {
                        listener.afterJob(state);
                    }
                }
                runJob(index + 1);
            }
        };
        AbsLauncherJob.ThreadType thread = mode == null ? AbsLauncherJob.ThreadType.Launcher : mode.thread();
        if (thread == AbsLauncherJob.ThreadType.Main) {
            mainHandler.post(run);
        } else if (thread == AbsLauncherJob.ThreadType.New) {
            new Thread(run, "WMLLauncherJob").start();
        } else if (!launcherThread.isShutdown()) {
            launcherThread.execute(run);
        }
    }

    private static LauncherMode modeOf(AbsLauncherJob job) {
        try {
            return job.getClass().getMethod("execute", Context.class, IWMLContext.class, LauncherContext.class).getAnnotation(LauncherMode.class);
        } catch (NoSuchMethodException e) {
            return null;
        }
    }

    public static class Builder {
        private final JobLauncher launcher;

        public Builder(Context context, IWMLContext wmlContext) {
            launcher = new JobLauncher(context, wmlContext);
        }

        public Builder addJob(String name, Class<? extends AbsLauncherJob> jobClass) {
            try {
                launcher.jobs.add(jobClass.getConstructor(String.class, JobLauncher.class).newInstance(name, launcher));
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("launch job " + jobClass.getName() + " can't be made", e);
            }
            return this;
        }

        public Builder addListener(String jobName, LauncherJobListener listener) {
            launcher.addListener(jobName, listener);
            return this;
        }

        public Builder setErrorListener(LauncherErrorListener listener) {
            launcher.errorListener = listener;
            return this;
        }

        public JobLauncher build() {
            return launcher;
        }
    }
}
