/*
 * Registers plugin packages bundled in the app's assets so a plugin can run before anything is
 * downloaded. setNativePackageConfig stores a static list of per-appKey package MD5s, and the two
 * synchronized entry points, unzipBuiltinPackage and unzipPackage, scan that list for the given
 * QAPApp. Both go through deployAssetsIfNotExist, which asks QAPPackageManager for an installed
 * package and, only when none exists, copies the asset named "<md5>.7z" to a local file and hands
 * it to deployFullPackage. unzipPackage also writes the resulting base MD5s back through
 * QAPRepository, and a counter event records which install case was hit.
 */
package com.taobao.qianniu.qap.plugin.download;

import android.content.res.AssetManager;

import com.alibaba.fastjson.JSONObject;
import com.microsoft.clarity.vd0.h;
import com.microsoft.clarity.vd0.QAPLogger;
import com.taobao.qianniu.qap.QAP;
import com.taobao.qianniu.qap.QAPEnvironment;
import com.taobao.qianniu.qap.adapter.IQAPUserTrackAdapter;
import com.taobao.qianniu.qap.data.entitiy.QAPAppEntity;
import com.taobao.qianniu.qap.data.source.QAPRepository;
import com.taobao.qianniu.qap.exceptions.RegisterAppException;
import com.taobao.qianniu.qap.plugin.QAPApp;
import com.taobao.qianniu.qap.plugin.packages.QAPPackageManager;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;

public class QapNativePackageManager {

    /**
     * One bundled package entry: the appKey it belongs to, the MD5 naming the full package asset,
     * and the MD5 of an incremental package that unzipPackage copies into the app as its
     * incremental base.
     */
    public static class NativePackageConfig{
        public String appKey;

        public String newIncrPackageMd5;

        public String newPackageMd5;

        public NativePackageConfig(String appKey, String newPackageMd5, String newIncrPackageMd5){
            this.appKey = appKey;
            this.newPackageMd5 = newPackageMd5;
            this.newIncrPackageMd5 = newIncrPackageMd5;
        }

        public NativePackageConfig(String appKey, String newPackageMd5){
            this.appKey = appKey;
            this.newPackageMd5 = newPackageMd5;
            // Without an incremental package the field is the empty string rather than null, so
            // unzipPackage stores an empty incremental base MD5.
            this.newIncrPackageMd5 = "";
        }
    }

    /**
     * Static and replaced whole by setNativePackageConfig. Until it is set, both public entry
     * points return false without touching any package.
     */
    private static List<NativePackageConfig> nativePackageConfig;

    private static final String UT_MODULE = "nativePackage";
    private static final String UT_PAGE = "QAP";

    /**
     * Sends a counter event of value "1" with the given case code, and does nothing when no
     * user-track adapter is configured. unzipPackage sends "0" on an MD5 match, "1" with no
     * recorded base, "2" with an installed base, and "3" with a recorded but missing base.
     */
    private static void packageTrack(String arg) {
        IQAPUserTrackAdapter adapter = QAPEnvironment.getInstance().getUserTrackAdapter();
        if (adapter != null) {
            JSONObject obj = new JSONObject();
            obj.put("value", "1");
            obj.put("arg", arg);

            adapter.trackCounter(UT_PAGE, UT_MODULE, obj);
        }
    }

    /**
     * Returns null both when a package for this space, id and MD5 is already installed and when
     * registration throws, so a caller checking success reports false for an already-installed
     * package. A RegisterAppException is printed and not rethrown.
     */
    private static QAPPackageManager.UnzipResult deployAssetsIfNotExist(QAPApp qapApp) {
        File targetZipFile = QAPPackageManager.getInstance().getInstalledPackage(qapApp.getSpaceId(), qapApp.getId(), qapApp.getPackageMD5());
        QAPPackageManager.UnzipResult unzipResult = null;
        if (targetZipFile == null || !targetZipFile.exists()) {
            try {
                unzipResult = unzipFromAssetsAndRegister(qapApp);
            } catch (RegisterAppException e) {
                e.printStackTrace();
            }
        }

        return unzipResult;
    }

    /**
     * 返回是否成功从assets下解压，并且注册。
     */
    public synchronized static boolean unzipBuiltinPackage(final QAPApp qapApp) {

        // A null app or no configuration yet means nothing can match.
        if (qapApp == null || nativePackageConfig == null) {
            return false;
        }

        for (NativePackageConfig config : nativePackageConfig) {
            // Matches on appKey only; several entries with the same appKey are each tried until
            // one deploys successfully.
            if ((config.appKey).equals(qapApp.getAppKey())) {
                QAPApp app = qapApp;
                // When the bundled MD5 differs from the app's, a fresh QAPApp carrying the app's
                // identity with the bundled MD5 is built, so the asset of that MD5 is deployed and
                // the caller's object is left unchanged.
                if (!config.newPackageMd5.equals(qapApp.getPackageMD5())) {
                    app = new QAPApp();
                    app.setAppKey(qapApp.getAppKey());
                    app.setSpaceId(qapApp.getSpaceId());
                    app.setId(qapApp.getId());
                    app.setName(qapApp.getName());
                    app.setPackageMD5(config.newPackageMd5);
                }
                QAPPackageManager.UnzipResult unzipResult = deployAssetsIfNotExist(app);
                // The first successful deploy ends the scan. A null result, including the
                // already-installed case, moves on to the next entry.
                if (unzipResult != null && unzipResult.success) {
                    return true;
                }
            }
        }

        return false;
    }


    private static QAPPackageManager.UnzipResult unzipFromAssetsAndRegister(QAPApp plugin) throws RegisterAppException {
        BufferedSink sink = null;
        BufferedSource source = null;
        File tempFile;
        try {
            QAPLogger.warn("unzip nest package from assets");
            AssetManager assetManager = QAP.getContext().getAssets();
            // Destination is the local package root plus getZipPackageFilePath, so MD5 "abc" lands
            // at "<root>/abc/package.7z". The parent directories are created only when the file
            // does not exist yet.
            tempFile = new File(QAPPackageManager.getInstance().getLocalZipPackageRootDirectory(), getZipPackageFilePath(plugin.getPackageMD5()));
            if (!tempFile.exists()) {
                tempFile.getParentFile().mkdirs();
            }
            sink = Okio.buffer(Okio.sink(tempFile));
            // The asset is looked up by the package MD5 plus ".7z". A missing asset throws
            // IOException here, which the catch below turns into a null result.
            source = Okio.buffer(Okio.source(assetManager.open(plugin.getPackageMD5() + ".7z")));
            sink.writeAll(source);
            sink.flush();

            // The copy has been flushed before this point, so deployFullPackage reads the complete
            // archive.
            return QAPPackageManager.getInstance().deployFullPackage(plugin, tempFile);
        } catch (IOException e) {
            QAPLogger.error("Can not unzip nest package from assets:", e);
            return null;
        } finally {
            h.a(sink);
            h.a(source);
        }
    }

    /**
     * 返回是否成功从assets下解压，并且注册。
     */
    public synchronized static boolean unzipPackage(final QAPApp qapApp) {
        if (qapApp == null || nativePackageConfig == null) {
            return false;
        }

        for (NativePackageConfig config : nativePackageConfig) {
            //如果包的md5等于新包的md5
            if (config.newPackageMd5.equals(qapApp.getPackageMD5())) {
                QAPLogger.warn("md5 euqals, unzip nest package from assets:" + qapApp.toString());
                packageTrack("0");
                QAPPackageManager.UnzipResult unzipResult = deployAssetsIfNotExist(qapApp);
                if (unzipResult != null && unzipResult.success) {
                    // After a successful deploy, the app's own MD5 becomes its base MD5 and the
                    // entry's incremental MD5 its incremental base. The app is then persisted
                    // under its space so these survive.
                    qapApp.setBasePackageMD5(qapApp.getPackageMD5());
                    qapApp.setIncrBasePackageMD5(config.newIncrPackageMd5);
                    QAPApp.Mapper mapper = new QAPApp.Mapper();
                    List<QAPAppEntity> appEntities = new ArrayList<>();
                    appEntities.add(mapper.toEntity(qapApp));
                    QAPRepository.getInstance().updatePlugins(qapApp.getSpaceId(), appEntities);
                    return true;
                }
            } else if (config.appKey.equals(qapApp.getAppKey())) {
                QAPLogger.warn("md5 not euqals, unzip old nest package from assets:" + qapApp.toString());
                // A non-empty base MD5 whose package is still installed means an earlier run
                // already deployed it. The method returns true without deploying or persisting
                // anything.
                if (qapApp.getBasePackageMD5() != null && !qapApp.getBasePackageMD5().isEmpty()) {
                    File targetZipFile = QAPPackageManager.getInstance().getInstalledPackage(qapApp.getSpaceId(), qapApp.getId(), qapApp.getBasePackageMD5());
                    if (targetZipFile != null && targetZipFile.exists()) {
                        packageTrack("2");//基础包存在，非首次安装
                        QAPLogger.warn("md5 not euqals, has base md5:" + qapApp.getAppKey());
                        return true;
                    } else {
                        packageTrack("3");//基础包都不存在了，非首次安装
                    }
                } else {
                    QAPLogger.warn("md5 not euqals, first install" + qapApp.getAppKey());
                    packageTrack("1");//首次安装
                }

                //包md5不相等，需要重新解压assets中的原始资源包
                QAPLogger.warn("md5 not euqals, unzip assets package:" + qapApp.getAppKey());

                // As in unzipBuiltinPackage, a copy with the bundled MD5 is deployed. The caller's
                // app keeps its own MD5 and only gains the bundled MD5 as its base before being
                // persisted.
                QAPApp app = new QAPApp();
                app.setAppKey(qapApp.getAppKey());
                app.setSpaceId(qapApp.getSpaceId());
                app.setId(qapApp.getId());
                app.setName(qapApp.getName());
                app.setPackageMD5(config.newPackageMd5);
                deployAssetsIfNotExist(app);
                qapApp.setBasePackageMD5(app.getPackageMD5());
                QAPApp.Mapper mapper = new QAPApp.Mapper();
                List<QAPAppEntity> appEntities = new ArrayList<>();
                appEntities.add(mapper.toEntity(qapApp));
                QAPRepository.getInstance().updatePlugins(qapApp.getSpaceId(), appEntities);
                return true;
            }
        }

        return false;
    }

    /**
     * Example: MD5 "abc" gives "abc/package.7z", relative to the local zip package root.
     */
    private static String getZipPackageFilePath(String packageMD5) {
        return packageMD5 + File.separator + "package.7z";
    }

    /**
     * Replaces the whole list reference. Unlike the entry points this setter is not synchronized.
     */
    public static void setNativePackageConfig(List<NativePackageConfig> config) {
        nativePackageConfig = config;
    }
}
