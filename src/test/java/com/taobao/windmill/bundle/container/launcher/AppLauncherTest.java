package com.taobao.windmill.bundle.container.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.microsoft.clarity.lj0.LauncherContext;
import com.microsoft.clarity.lj0.JobError;
import com.taobao.windmill.bridge.ExecuteCallback;
import com.taobao.windmill.bridge.IWMLBridge;
import com.taobao.windmill.bundle.bridge.WeexBridge;
import com.taobao.windmill.bundle.container.core.IWMLContext;
import com.taobao.windmill.bundle.container.launcher.jobs.AppConfigJob;
import com.taobao.windmill.bundle.container.launcher.jobs.AppInstanceJob;
import com.taobao.windmill.bundle.container.launcher.jobs.AppJsJob;
import com.taobao.windmill.bundle.container.launcher.jobs.PackageJob;
import com.taobao.windmill.bundle.container.launcher.jobs.PluginJsJob;
import com.taobao.windmill.service.WMLLocalAppService;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** A mini app's launch jobs, run by the launcher as WMLActivity joins them, on a local package folder. */
@RunWith(RobolectricTestRunner.class)
public class AppLauncherTest {
    @Rule
    public TemporaryFolder packages = new TemporaryFolder();

    private final List<String> updates = new ArrayList<>();
    private final List<String> errors = new ArrayList<>();
    private LauncherContext finalState;

    @Before
    public void setUp() {
        System.setProperty(WMLLocalAppService.FOLDER_PROPERTY, packages.getRoot().getPath());
        com.microsoft.clarity.gj0.b.f().h(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        System.clearProperty(WMLLocalAppService.FOLDER_PROPERTY);
    }

    private void writeApp(String appId, String config) throws Exception {
        File folder = packages.newFolder(appId);
        Files.write(new File(folder, "app.info.json").toPath(), ("{\"appId\":\"" + appId + "\",\"appName\":\"Demo\",\"version\":\"1.0\"}").getBytes(StandardCharsets.UTF_8));
        Files.write(new File(folder, "app.config.json").toPath(), config.getBytes(StandardCharsets.UTF_8));
        Files.write(new File(folder, "app.js").toPath(), "App({});".getBytes(StandardCharsets.UTF_8));
    }

    /** Opens the app as the mini-app route does and waits until the launch has started the app or failed. */
    private void launch(String appId) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        IWMLContext host = (IWMLContext) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[]{IWMLContext.class},
                (proxy, method, args) -> "getTraceId".equals(method.getName()) ? "trace-1" : null);
        LauncherJobListener listener = new LauncherJobListener() {
            @Override
            public void update(String jobName, LauncherContext state) {
                updates.add(jobName);
                finalState = state;
            }

            @Override
            public void afterJob(LauncherContext state) {
            }
        };
        JobLauncher launcher = new JobLauncher.Builder(context, host).addJob("Package", PackageJob.class)
                .addJob("AppConfig", AppConfigJob.class)
                .addJob("Runtime", AppInstanceJob.class)
                .addJob("PluginJs", PluginJsJob.class)
                .addJob("AppJs", AppJsJob.class)
                .addListener("AppConfig", listener)
                .addListener("Runtime", listener)
                .addListener("AppJs", listener)
                .setErrorListener(new LauncherErrorListener() {
                    @Override
                    public void onError(String jobName, LauncherContext job, JobError error) {
                        errors.add(jobName + ":" + error.code);
                    }
                }).build();
        Intent intent = new Intent().putExtra("mini_original_url", "mini://platformapi/startapp?_ariver_appid=" + appId + "&page=index");
        launcher.launch(com.microsoft.clarity.lj0.a.e(intent), new com.microsoft.clarity.fj0.WMLPerfLog(), new com.microsoft.clarity.uj0.a(3, "AppLaunch"), null);
        for (int i = 0; i < 300 && errors.isEmpty() && !updates.contains(AppJsJob.JOB_STATUS_FINISH); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void launchReadsTheLocalPackageAndStartsTheRuntime() throws Exception {
        writeApp("demo", "{\"appType\":\"webview\",\"pages\":[{\"pageName\":\"index\",\"pageUrl\":\"index.html\",\"navigationBarTitleText\":\"Home\"}],"
                + "\"tabBar\":{\"list\":[{\"pageName\":\"index\",\"text\":\"Start\"}]}}");

        launch("demo");

        assertEquals(new ArrayList<String>(), errors);
        assertEquals(AppConfigJob.JOB_STATUS_FINISH, updates.get(0));
        assertEquals(AppInstanceJob.JOB_STATUS_FINISH, updates.get(1));
        assertEquals(AppJsJob.JOB_STATUS_FINISH, updates.get(2));
        assertEquals("Home", finalState.appManifest.findPageByPageName("index").window.defaultTitle);
        assertEquals("Start", finalState.appManifest.tabPageModel.tabs.get(0).getItemText());
        assertEquals("index.html", finalState.appManifest.tabPageModel.tabs.get(0).url);
        assertEquals("local", finalState.storageType);
        assertNotNull(finalState.appInstance);
        assertEquals("demo", finalState.appInstance.getCurrentAppId());
    }

    @Test
    public void launchErrorsGoToTheErrorListener() throws Exception {
        launch("missing");
        assertEquals("Package:AI_APP_NOT_FOUND", errors.get(0));

        errors.clear();
        writeApp("noplugin", "{\"appType\":\"webview\",\"pages\":[{\"pageName\":\"index\",\"pageUrl\":\"index.html\"}],"
                + "\"plugins\":{\"map\":{\"pluginId\":\"p1\",\"bundlePath\":\"plugin/index.js\"}}}");
        launch("noplugin");
        assertEquals("PluginJs:PL_PLUGIN_FILE_LOSE", errors.get(0));

        errors.clear();
        writeApp("nopages", "{\"appType\":\"webview\"}");
        launch("nopages");
        assertEquals("AppConfig:MANIFEST_NO_PAGES", errors.get(0));

        assertTrue(!updates.contains(AppJsJob.JOB_STATUS_FINISH));
    }

    @Test
    public void aPluginThatNeverStartsFailsTheLaunchAfterTheWait() throws Exception {
        writeApp("plugged", "{\"appType\":\"webview\",\"pages\":[{\"pageName\":\"index\",\"pageUrl\":\"index.html\"}],"
                + "\"plugins\":{\"map\":{\"pluginId\":\"p1\",\"bundlePath\":\"plugin/index.js\"}}}");
        new File(packages.getRoot(), "plugged/plugin").mkdirs();
        Files.write(new File(packages.getRoot(), "plugged/plugin/index.js").toPath(), "Plugin({});".getBytes(StandardCharsets.UTF_8));
        // A script engine that starts the app's context but never answers for the plugin's.
        com.microsoft.clarity.fj0.a.j().bridge = (IWMLBridge) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[]{IWMLBridge.class},
                (proxy, method, args) -> {
                    if ("createAppContext".equals(method.getName()) && !((Map<?, ?>) args[2]).containsKey("pluginId")) {
                        ((ExecuteCallback) args[3]).afterExecute(true);
                    }
                    Class<?> type = method.getReturnType();
                    return type == boolean.class ? Boolean.TRUE : type == int.class ? 1 : null;
                });
        try {
            launch("plugged");
        } finally {
            com.microsoft.clarity.fj0.a.j().bridge = new WeexBridge();
        }

        assertEquals("[PluginJs:PL_PLUGIN_EXECUTE_TIME_OUT]", errors.toString());
        assertTrue(!updates.contains(AppJsJob.JOB_STATUS_FINISH));
    }
}
