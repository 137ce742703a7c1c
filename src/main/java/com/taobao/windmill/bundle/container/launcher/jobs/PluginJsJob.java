/*
 * Loads the script of every plugin listed in the app config and starts each one in the app
 * runtime, blocking the launcher thread until they report back. It first reads each plugin's
 * bundle through the launcher context's file loader into a list of name/script pairs. A missing
 * config entry, an empty bundle path or an empty script stops the job with a file-missing error
 * before any plugin starts. It then starts every plugin with a shared result object and a latch
 * sized to the pair count, waits, and turns a reported failure or a timeout into a job error.
 * Alarms and launch status are committed only outside PREVIEW and DEBUG run modes.
 */
package com.taobao.windmill.bundle.container.launcher.jobs;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import com.microsoft.clarity.lj0.LauncherContext;
import com.microsoft.clarity.lj0.JobError;
import com.taobao.windmill.analyzer.LogStatus;
import com.taobao.windmill.bundle.container.core.AppCodeModel;
import com.taobao.windmill.bundle.container.core.AppConfigModel;
import com.taobao.windmill.bundle.container.core.AppInfoModel;
import com.taobao.windmill.bundle.container.core.IWMLContext;
import com.taobao.windmill.bundle.container.core.RunMode;
import com.taobao.windmill.bundle.container.launcher.AbsLauncherJob;
import com.taobao.windmill.bundle.container.launcher.JobLauncher;
import com.taobao.windmill.bundle.container.launcher.LauncherMode;
import com.taobao.windmill.bundle.container.utils.MonitorUtils;
import com.taobao.windmill.rt.runtime.AppInstance;

import java.util.ArrayList;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class PluginJsJob extends AbsLauncherJob {


    public PluginJsJob(String logId,JobLauncher launcher){
        super(logId,launcher);
    }

    @LauncherMode(
            desc = "read plugin.js,run plugin.js",
            track = "pluginJsComplete",
            thread = ThreadType.Launcher, tag = "PluginJs")
    @Override
    public boolean execute(Context context, IWMLContext wmlContext, LauncherContext launcherContext) {
        AppConfigModel appConfigModel = launcherContext.appConfigModel;
        // With no plugin map, or an empty one, the job reports success without reading files,
        // logging plugin ids or starting anything.
        if(appConfigModel.plugins == null || appConfigModel.plugins.isEmpty()){
            //没有插件可以直接跳过
            return true;
        }
        AppCodeModel appCodeModel = launcherContext.appCodeModel;
        RunMode runMode = appCodeModel.runMode;



        com.microsoft.clarity.pj0.c<?> taopackageAppCodeResourceProvider = launcherContext.fileLoader;
        com.microsoft.clarity.fj0.WMLPerfLog runtimeContext = launcherContext.perfLog;
        AppInstance appRuntime = launcherContext.appInstance;
        AppInfoModel appInfoModel = launcherContext.appInfoModel;
        String traceId = launcherContext.storageType;

        // The keys are the plugin names, and they are used again to look up each model when
        // starting it; the key set's iteration order decides both the read order and the start
        // order.
        Set<String> jsFileSet = appConfigModel.plugins.keySet();
        ArrayList<Pair<String,String>> jsKeyPairArrayList = new ArrayList<>();
        boolean totalResult = true;
        StringBuilder pluginIds = new StringBuilder();
        for (String jsFileName : jsFileSet) {
            AppConfigModel.PluginModel pluginModel = appConfigModel.plugins.get(jsFileName);

            // The first bad entry ends the loop, so plugins after it are neither read nor added to
            // pluginIds.
            if(pluginModel == null|| TextUtils.isEmpty(pluginModel.bundlePath)){
                totalResult = false;
                break;
            }
            // Each id is appended before its script is read and is followed by a comma, so plugins
            // p1 and p2 log "p1,p2,", and an id whose script turns out empty is still included.
            pluginIds.append(pluginModel.pluginId).append(",");
            String pluginJs = taopackageAppCodeResourceProvider.g(pluginModel.bundlePath);
            if(!TextUtils.isEmpty(pluginJs)){
                jsKeyPairArrayList.add(new Pair<>(jsFileName, pluginJs));
            }else {
                totalResult = false;
                break;
            }
        }
        // Logged on both paths, so the id list is recorded even when loading fails.
        com.microsoft.clarity.ti0.WMLAnalyzer.putValue(getLogId(), "pluginIds", pluginIds.toString());
        // load failed
        if(!totalResult){

            JobError errorInfo = new JobError();
            errorInfo.code = "PL_PLUGIN_FILE_LOSE";
            errorInfo.message = "插件文件缺失";
            onJobError(errorInfo);
            // The final flag is false only in DEBUG run mode.
            com.microsoft.clarity.ti0.WMLAnalyzer.Log.error(getLogId(),"launch","PLUGIN_JS",LogStatus.ERROR,errorInfo.code,errorInfo.message,null,runMode != RunMode.DEBUG);
            // PREVIEW and DEBUG runs still raise the job error and log it, but skip alarm and
            // launch-status reporting.
            if(runMode  == RunMode.PREVIEW || runMode == RunMode.DEBUG){
                //只有线上版本才降级
            }else{
                MonitorUtils.Alarm.commitFail(appCodeModel.getAppId(),appInfoModel.appInfo.templateAppId,appInfoModel.appInfo.version,"FAIL_PLUGIN_PLUGIN_FILE_LOSE",errorInfo.message);
                MonitorUtils.Stat.commitLaunchStatus(context,wmlContext,runtimeContext,traceId,"FAIL_PLUGIN_PLUGIN_FILE_LOSE",errorInfo.message);
            }
            // Returning here means no plugin has been started in the runtime.
            return false;
        }


        // The timing logger is optional; when it is null, no plugin count or read-complete mark is
        // recorded.
        if(launcherContext.timingLogger != null){
            launcherContext.timingLogger.a("pluginCount",""+jsKeyPairArrayList.size());
            launcherContext.timingLogger.c("pluginJsReadComplete");
        }

        //launch
        final PluginInitResult result = new PluginInitResult();
        // onFailed, or a plugin that has not called back when the wait ends, sets succeeded to
        // false. Completing plugins leave it unchanged.
        result.succeeded = true;
        // The timeout code and message are preset because a timed-out wait changes only the
        // succeeded flag; any onFailed overwrites them, and with several failures the last plugin
        // to call back wins.
        result.errorCode = "PLUGIN_EXECUTE_TIME_OUT";//default
        result.message = "插件初始化超时";

        // Holds one count per started plugin; each callback, success or failure, counts down once,
        // so await returns early as soon as all have called back.
        final CountDownLatch  latch = new CountDownLatch(jsKeyPairArrayList.size());
        for (Pair<String,String> jsKeyPair : jsKeyPairArrayList) {

            // Looked up again by the same key; the first loop already checked that this entry is
            // non-null and has a bundle path.
            AppConfigModel.PluginModel pluginModel = appConfigModel.plugins.get(jsKeyPair.first);


            AppInstance.LaunchCallback launchCallback = new AppInstance.LaunchCallback() {
                @Override
                public void onFailed(String s, String s1) {
                    result.succeeded = false;
                    result.message = s;
                    result.errorCode = s1;
                    // A failure does not end the wait early; the latch still needs the remaining
                    // plugins to call back or the ten seconds to pass.
                    latch.countDown();
                }

                @Override
                public void onCompleted() {
                    latch.countDown();
                }
            };
            appRuntime.startPluginContext(pluginModel.pluginId,jsKeyPair.second,pluginModel.bundlePath,launchCallback);
        }
        // Waits until every plugin has called back or ten seconds pass. If the time runs out,
        // the job fails with the timeout code and message unless a plugin failure set others.
        try {
            //最多等待十秒钟
            if (!latch.await(10, TimeUnit.SECONDS)) {
                result.succeeded = false;
            }
        } catch (InterruptedException e) {
            // An interrupt ends the wait with whatever the callbacks have set so far; succeeded is
            // not changed here.
            com.microsoft.clarity.qj0.d.b("[AppLauncher]", "thread dispatch error", e);
        }

        if (!result.succeeded) {
            JobError errorInfo = new JobError();
            // Codes get a "PL_" prefix for the job error and a "FAIL_PLUGIN_" prefix for
            // monitoring, so a timeout reports PL_PLUGIN_EXECUTE_TIME_OUT and
            // FAIL_PLUGIN_PLUGIN_EXECUTE_TIME_OUT.
            errorInfo.code = "PL_" + result.errorCode;
            errorInfo.message = result.message;
            onJobError(errorInfo);
            com.microsoft.clarity.ti0.WMLAnalyzer.Log.error(getLogId(),"launch","PLUGIN_JS",LogStatus.ERROR,errorInfo.code,errorInfo.message,null,runMode != RunMode.DEBUG);
            if(runMode == RunMode.DEBUG|| runMode == RunMode.PREVIEW){

            }else {
                MonitorUtils.Alarm.commitFail(appCodeModel.getAppId(),appInfoModel.appInfo.templateAppId,appInfoModel.appInfo.version,"FAIL_PLUGIN_" + result.errorCode,result.message);
                MonitorUtils.Stat.commitLaunchStatus(context,wmlContext,runtimeContext,traceId,"FAIL_PLUGIN_" + result.errorCode,result.message);
            }
            return false;
        }
        // Reached when succeeded is still true: no plugin reported failure and the wait did not
        // time out.
        com.microsoft.clarity.ti0.WMLAnalyzer.Log.step(getLogId(),"launch","PLUGIN_JS",LogStatus.SUCCESS,null);
        return true;

    }


    /**
     * One instance is shared by all callbacks of a single execute call; as a non-static inner
     * class, each instance holds a reference to the job.
     */
    public class PluginInitResult {
        public boolean succeeded;
        public String errorCode;
        public String message;
    }


}
