/*
 * Callback that receives a failed launcher job's name, its launch context and the error.
 */
package com.taobao.windmill.bundle.container.launcher;

import com.microsoft.clarity.lj0.LauncherContext;
import com.microsoft.clarity.lj0.JobError;

public interface LauncherErrorListener {
    void onError(String jobName, LauncherContext job, JobError error);
}
