package com.taobao.windmill.bundle.container.launcher;

import com.microsoft.clarity.lj0.LauncherContext;
import com.microsoft.clarity.lj0.d;

public interface LauncherErrorListener {
    void onError(String jobName, LauncherContext job, d error);
}
