package com.taobao.windmill.bundle.container.launcher;

import com.microsoft.clarity.lj0.c;

public interface LauncherJobListener {
    void update(String jobName, c action);

    void afterJob(c action);
}
