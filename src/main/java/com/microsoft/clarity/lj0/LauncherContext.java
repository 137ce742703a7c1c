package com.microsoft.clarity.lj0;

import com.taobao.windmill.bundle.container.core.AppCodeModel;
import com.taobao.windmill.bundle.container.core.AppConfigModel;
import com.taobao.windmill.bundle.container.core.AppInfoModel;
import com.taobao.windmill.bundle.container.core.WMLAppManifest;
import com.taobao.windmill.rt.runtime.AppInstance;
import com.taobao.windmill.service.IWMLAppService;

import java.io.Serializable;

/**
 * A mini app's launch state, handed from job to job by the launcher (JobLauncher): each job reads
 * what the jobs before it stored and adds its own.
 */
public class LauncherContext implements Serializable {
    /** The launch's performance tracer. */
    public com.microsoft.clarity.fj0.WMLPerfLog perfLog;
    /** The package's storage ("local" for a package folder). */
    public String storageType;
    /** The package's zCache key. */
    public String zCacheKey;
    /** The package's files. */
    public com.microsoft.clarity.pj0.c<?> fileLoader;
    /** The launch's timing logger. */
    public com.microsoft.clarity.uj0.a timingLogger;
    public AppCodeModel appCodeModel;
    public AppConfigModel appConfigModel;
    public AppInfoModel appInfoModel;
    public WMLAppManifest appManifest;
    /** The app's runtime instance. */
    public AppInstance appInstance;
    public IWMLAppService appService;
    /** True when the app hides the launch loading itself. */
    public boolean useLauncherLoading;
    public String appName;
    public String appLogo;
    /** The runtime instance that reports the app's bridge and page performance, unless disabled. */
    public AppInstance analysis;
    public boolean analysisDisabled;
}
