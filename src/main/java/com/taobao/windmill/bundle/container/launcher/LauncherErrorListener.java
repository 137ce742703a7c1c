package com.taobao.windmill.bundle.container.launcher;

import com.microsoft.clarity.lj0.c;
import com.microsoft.clarity.lj0.d;

public interface LauncherErrorListener {
    void onError(String jobName, c job, d error);
}
