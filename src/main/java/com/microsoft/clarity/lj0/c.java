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
public class c implements Serializable {
    /** The launch's performance tracer. */
    public com.microsoft.clarity.fj0.b a;
    /** The package's storage ("local" for a package folder). */
    public String c;
    /** The package's zCache key. */
    public String d;
    /** The package's files. */
    public com.microsoft.clarity.pj0.c<?> a_6;
    /** The launch's timing logger. */
    public com.microsoft.clarity.uj0.a a_7;
    public AppCodeModel a_8;
    public AppConfigModel a_9;
    public AppInfoModel a_10;
    public WMLAppManifest a_11;
    /** The app's runtime instance. */
    public AppInstance a_12;
    public IWMLAppService a_13;
    /** True when the app hides the launch loading itself. */
    public boolean a_15;
    public String appName;
    public String appLogo;
    /** The runtime instance that reports the app's bridge and page performance, unless disabled. */
    public AppInstance analysis;
    public boolean analysisDisabled;
}
