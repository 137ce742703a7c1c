/*
 * Callbacks: update receives a job name and launch context; afterJob receives the context.
 */
package com.taobao.windmill.bundle.container.launcher;

import com.microsoft.clarity.lj0.LauncherContext;

public interface LauncherJobListener {
    void update(String jobName, LauncherContext action);

    void afterJob(LauncherContext action);
}
