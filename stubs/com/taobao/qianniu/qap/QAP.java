package com.taobao.qianniu.qap;

import android.app.Application;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.taobao.qianniu.qap.data.source.QAPRepository;
import com.taobao.qianniu.qap.exceptions.StartAppException;
import com.taobao.qianniu.qap.plugin.QAPApp;
import com.taobao.qianniu.qap.plugin.QAPAppPageIntent;
import com.taobao.qianniu.qap.plugin.download.QAPPackageDownloader;
import com.taobao.qianniu.qap.plugin.download.UpdateCallback;
import com.taobao.qianniu.qap.plugin.packages.QAPAppPage;
import com.taobao.qianniu.qap.stack.QAPAppPageRecord;
import com.taobao.qianniu.qap.stack.QAPStackInstance;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Stand-in for the QAP plugin runtime. There is no download server: plugins are read from a local
 * package folder given by the system property "qap.packages", one folder a plugin holding a
 * qap.json (see QAPApp) and its pages, or the package that holds them (downloaded and deployed by
 * QAPPackageDownloader before the page opens). A page opens in the app's plugin page host (QAPEnvironment).
 */
public class QAP {
    private static final QAP INSTANCE = new QAP();
    private static Application application;

    public static QAP d() {
        return INSTANCE;
    }

    public static QAP getInstance() {
        return INSTANCE;
    }

    public static Application b() {
        return application;
    }

    public static Application getContext() {
        return application;
    }

    public void init(Application app) {
        application = app;
    }

    /** The plugin of the given space that has the given page, or null. */
    public QAPApp e(String spaceId, String page) {
        String dir = System.getProperty("qap.packages");
        File[] folders = dir == null ? null : new File(dir).listFiles();
        if (folders == null) {
            return null;
        }
        for (File folder : folders) {
            File json = new File(folder, "qap.json");
            if (!json.isFile()) {
                continue;
            }
            try {
                QAPApp app = new QAPApp(folder, JSON.parseObject(new String(Files.readAllBytes(json.toPath()), StandardCharsets.UTF_8)));
                if (!TextUtils.isEmpty(app.getPackageUrl())) {
                    QAPRepository.getInstance().restore(app);
                }
                if ((spaceId == null || spaceId.equals(app.getSpaceId())) && app.pageUrl(page) != null) {
                    return app;
                }
            } catch (Exception ignored) {
                // an unreadable qap.json is not a plugin
            }
        }
        return null;
    }

    /**
     * Opens the requested page, its parameters as the URL's query, in the page host the app named
     * (QAPEnvironment), whose page fragment loads it in the web container.
     */
    public void p(final Context context, final QAPAppPageIntent intent) throws StartAppException {
        final QAPApp app = e(intent.spaceId, intent.pageValue);
        if (app != null && !TextUtils.isEmpty(app.getPackageUrl())) {
            final Handler main = new Handler(Looper.getMainLooper());
            new Thread(() -> QAPPackageDownloader.getInstance().downloadPackage("openPage", app, new UpdateCallback() {
                @Override
                public void onDownloadStart() {
                }

                @Override
                public void onDownloadSuccess(File localFile) {
                }

                @Override
                public void onDownloadFail(String errorCode, String errorMsg) {
                    Log.w("QAP", "package of " + app.getAppKey() + " not downloaded: " + errorCode + " " + errorMsg);
                }

                @Override
                public void onUnzipSuccess(File outPath) {
                    main.post(() -> {
                        try {
                            open(context, app, intent);
                        } catch (StartAppException ex) {
                            Log.w("QAP", ex.getMessage());
                        }
                    });
                }

                @Override
                public void onUnzipFail(String errorCode, String errorMsg) {
                    Log.w("QAP", "package of " + app.getAppKey() + " not deployed: " + errorCode + " " + errorMsg);
                }
            }), "qap-package").start();
            return;
        }
        open(context, app, intent);
    }

    private void open(Context context, QAPApp app, QAPAppPageIntent intent) throws StartAppException {
        String url = app != null ? app.pageUrl(intent.pageValue) : intent.pageValue;
        if (url == null || (app == null && Uri.parse(url).getScheme() == null)) {
            throw new StartAppException("no plugin page " + intent.pageValue);
        }
        if (intent.pageParams != null && !intent.pageParams.isEmpty()) {
            Uri.Builder builder = Uri.parse(url).buildUpon();
            for (String key : intent.pageParams.keySet()) {
                builder.appendQueryParameter(key, intent.pageParams.getString(key));
            }
            url = builder.build().toString();
        }
        QAPAppPage page = new QAPAppPage();
        page.setSpaceId(intent.spaceId);
        page.setAppId(app != null ? String.valueOf(app.getId()) : intent.appId);
        page.setValue(url);
        QAPStackInstance.start(context, null, new QAPAppPageRecord(app, page, intent));
    }
}
