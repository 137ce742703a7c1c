/*
 * Base for a named launcher step: subclasses implement execute, while listeners and errors go
 * through the shared JobLauncher under the job's name, and getLogId reads the launcher's context.
 */
package com.taobao.windmill.bundle.container.launcher;

import android.content.Context;

import com.microsoft.clarity.lj0.LauncherContext;
import com.microsoft.clarity.lj0.JobError;
import com.taobao.windmill.basic.IBasicContext;
import com.taobao.windmill.bundle.container.core.IWMLContext;

import java.io.Serializable;
import java.util.List;

public abstract class AbsLauncherJob implements Serializable {
    
    public enum ThreadType {
        Main,
        Launcher,
        New
    }

    protected String mJobName;
    protected JobLauncher mLauncher;

    public AbsLauncherJob(String mJobName, JobLauncher mLauncher) {
        this.mJobName = mJobName;
        this.mLauncher = mLauncher;
    }

    public abstract boolean execute(Context context, IWMLContext windmillContext, LauncherContext action);

    /**
     * Registers on the launcher under whatever job name is passed, not only this job's own name.
     */
    public void addJobListener(String jobName, LauncherJobListener listener) {
        this.mLauncher.addListener(jobName, listener);
    }

    public List<LauncherJobListener> getListener() {
        return this.mLauncher.getListeners(this.mJobName);
    }

    /**
     * The error is reported under this job's own name.
     */
    public void onJobError(JobError ele) {
        mLauncher.reportError(mJobName, ele);
    }

    /**
     * Returns null unless the launcher's context implements IBasicContext.
     */
    public String getLogId() {
        Context context = mLauncher.context;
        String logId = null;
        if (context instanceof IBasicContext) {
            logId = ((IBasicContext) context).getContextId();
        }
        return logId;
    }
}
