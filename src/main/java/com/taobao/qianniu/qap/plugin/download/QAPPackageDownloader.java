/*
 * Downloads, verifies and deploys plugin packages, choosing between a full archive and an
 * incremental one and reporting progress through UpdateCallback. The public downloadPackage
 * registers the caller's callback under the app key, so concurrent requests for one app share a
 * single run. downloadPackageInternal then uses the installed package and the MD5 fields to decide
 * which archives to fetch. The private downloadPackage fetches one archive through download, which
 * either reuses a cached file whose MD5 matches or hands off to QAPDownloader. Its callback
 * deploys the archive, saves the updated MD5 fields to QAPRepository and sends tracking events,
 * and results flow back through the wrapping callbacks to every registered caller.
 */
package com.taobao.qianniu.qap.plugin.download;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.alibaba.fastjson.JSONObject;
import com.microsoft.clarity.ed0.ApiPluginResult;
import com.microsoft.clarity.vd0.i;
import com.microsoft.clarity.vd0.QAPLogger;
import com.microsoft.clarity.vd0.n;
import com.taobao.qianniu.qap.QAP;
import com.taobao.qianniu.qap.QAPCore;
import com.taobao.qianniu.qap.adapter.IQAPUserTrackAdapter;
import com.taobao.qianniu.qap.data.entitiy.QAPAppEntity;
import com.taobao.qianniu.qap.data.source.QAPRepository;
import com.taobao.qianniu.qap.plugin.QAPApp;
import com.taobao.qianniu.qap.plugin.packages.QAPPackageManager;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QAPPackageDownloader {
  private static String mTAG = QAPPackageDownloader.class.getSimpleName();
  private static final int STATUS_START = 1;
  private static final int STATUS_SUCCESS = 2;
  private static final int STATUS_FAIL = 3;

  /**
   * Created eagerly when the class loads; the private constructor leaves getInstance as the only
   * way to reach it, so the callback map below is shared by all callers.
   */
  private static QAPPackageDownloader sInstance = new QAPPackageDownloader();

  private QAPPackageDownloader() {
  }

  public static QAPPackageDownloader getInstance() {
    return sInstance;
  }

  /**
   * Maps an app key to the callbacks waiting on its current run; a present key means a run is in
   * progress for that app. Start and download-success events only read the list, while
   * download-fail and both unzip events remove the entry and so end the run. Guarded by
   * downLoadSync.
   */
  private Map<String, List<UpdateCallback>> simpleCallbackMap = new HashMap<>();
  /**
   * Lock for every read and write of simpleCallbackMap, including the loops that relay events to
   * the waiting callbacks.
   */
  private Object downLoadSync = new Object();

  /**
   * Returns true only when the file exists, is readable and regular, and n.a accepts the expected
   * MD5 against the value i.d returns for the file. On a mismatch the file is deleted so the next
   * download starts from scratch; an exception while checking yields false without deleting.
   */
  private boolean checkPackageFileMD5(@NonNull String packageApplyMD5, File targetFile) {
    if (!(targetFile.exists() && targetFile.canRead() && targetFile.isFile())) {
      return false;
    }
    try {
      String packageFileMD5 = i.d(targetFile);
      if (!n.a(packageApplyMD5, packageFileMD5)) {
        targetFile.delete();
        QAPLogger.debug(mTAG, "Download qap package failed, file md5 not same! file: " + targetFile +
            " ,md5: " + packageApplyMD5);
        return false;
      }
      return true;
    } catch (Exception e) {
      QAPLogger.error(mTAG, "checkPackageFileMD5() failed !", e);
      return false;
    }
  }

  /**
   * The cache file name comes from the expected MD5 and the URL ending, so a package already
   * fetched with that MD5 is found again: md5 "abc" with a URL ending ".7z" gives
   * "abc_package.7z", any other URL gives "abc_package.zip". A cached file that passes the check
   * is reported at once through onDownloadSuccess, on the calling thread, with no onDownloadStart
   * and no network request.
   */
  public void download(Context context, String appName, String url, String md5, @Nullable final UpdateCallback updateCallback) {
    final File QAP_DOWNLOAD_ROOT_CATEGORY = PackageUtils.getZipRootCategory(context);
    String filename = md5 + "_package";
    if (url.endsWith(".7z")) {
      filename += ".7z";
    } else {
      filename += ".zip";
    }
    final File targetFile = new File(QAP_DOWNLOAD_ROOT_CATEGORY, filename);
    if (targetFile.exists() && checkPackageFileMD5(md5, targetFile)) {
      if (updateCallback != null) {
        updateCallback.onDownloadSuccess(targetFile);
      }
      return;
    }

    QAPLogger.info(mTAG, "--->Start downloadPackage plugin package url:" + url);

    // QAPDownloader writes to the same directory and file name that the cache check above looks
    // for, and reports through the caller's callback.
    QAPDownloader.getInstane().download(context, appName, url, md5, QAP_DOWNLOAD_ROOT_CATEGORY.getAbsolutePath(),
        filename, updateCallback);
  }

  /**
   * Chooses which archives to fetch; the incremental route is possible only when both the
   * incremental URL and MD5 are set. An installed full package matching getPackageMD5 is reported
   * straight through onUnzipSuccess if the incremental base MD5 equals the incremental MD5 or no
   * increment is offered. If they differ and an increment is offered, only the incremental archive
   * is fetched on top of it.
   */
  @WorkerThread
  private void downloadPackageInternal(String bizType, QAPApp qapApp, @Nullable final UpdateCallback updateCallback) {
    QapNativePackageManager.unzipPackage(qapApp);
    String spaceId = qapApp.getSpaceId();
    String id = qapApp.getId();
    boolean isUseIncrement = false;
    if (!TextUtils.isEmpty(qapApp.getIncrPackageUrl()) && !TextUtils.isEmpty(qapApp.getIncrPackageMD5())) {
      isUseIncrement = true;
    }
    File installedPackage = QAPPackageManager.getInstance().getInstalledPackage(spaceId, id, qapApp.getPackageMD5());
    boolean isCover = false;
    if (installedPackage != null && installedPackage.exists()) { //如果全量包已经存在
      if (!TextUtils.equals(qapApp.getIncrBasePackageMD5(), qapApp.getIncrPackageMD5())) { //判断本地增量包和服务器的是否一样
        if (isUseIncrement) { //如果本地和服务器返回的增量包md5不一致，需要重新下载了
          isCover = true;
        } else {
          if (updateCallback != null) {
            updateCallback.onUnzipSuccess(installedPackage);
          }
          return; //保持全量包后退出
        }
      } else {
        if (updateCallback != null) {
          updateCallback.onUnzipSuccess(installedPackage);
        }
        return;
      }

    }

    if (isCover) {//全量包已存在，只需下载增量包
      downloadPackage(bizType, qapApp, true, updateCallback);
    } else if (isUseIncrement) {//先下载全量包，解压成功后再下载增量包
      // Full archive first. This intermediate callback drops the start and download-success events
      // of the full download and passes failures up. Only after a successful deploy does it start
      // the incremental download with the caller's callback, so the caller's onUnzipSuccess comes
      // from the incremental step or its full-package fallback.
      downloadPackage(bizType, qapApp, false, new UpdateCallback() {
        @Override
        public void onDownloadStart() {

        }

        @Override
        public void onDownloadFail(String errorCode, String errorMsg) {
          if (updateCallback != null) {
            updateCallback.onDownloadFail(errorCode, errorMsg);
          }
        }

        @Override
        public void onDownloadSuccess(File localFile) {

        }

        @Override
        public void onUnzipSuccess(File outPath) {
          downloadPackage(bizType, qapApp, true, updateCallback);
        }

        @Override
        public void onUnzipFail(String errorCode, String errorMsg) {
          if (updateCallback != null) {
            updateCallback.onUnzipFail(errorCode, errorMsg);
          }
        }
      });
    } else {//全量包
      downloadPackage(bizType, qapApp, false, updateCallback);
    }
  }

  /**
   * Entry point that merges concurrent requests per app key. A null app fails at once with code
   * "qapApp null". The first caller for an appKey creates the list and starts the run; later
   * callers only join the list and return, receiving the events still to come. Only the map update
   * is locked; downloadPackageInternal runs outside the lock on the caller's thread.
   */
  public void downloadPackage(final String bizType, final QAPApp qapApp, @Nullable final UpdateCallback updateCallback) {

    if (qapApp == null) {
      if (updateCallback != null) {
        updateCallback.onDownloadFail("qapApp null", "");
      }
      return;
    }
    synchronized (downLoadSync) { // 同一插件已在更新中时只加入回调队列，否则立即更新
      if (simpleCallbackMap.containsKey(qapApp.getAppKey())) {
        List<UpdateCallback> simpleCallbacks = simpleCallbackMap.get(qapApp.getAppKey());
        if (simpleCallbacks == null) {
          simpleCallbacks = new ArrayList<>();
        }
        if (updateCallback != null) {
          simpleCallbacks.add(updateCallback);
        }
        return;
      }
      List<UpdateCallback> simpleCallbacks = new ArrayList<>();
      if (updateCallback != null) {
        simpleCallbacks.add(updateCallback);
      }
      simpleCallbackMap.put(qapApp.getAppKey(), simpleCallbacks);
    }
    // Each event is relayed to every callback registered for the appKey at the moment it fires, so
    // a caller that joins after onDownloadStart still gets the later events.
    downloadPackageInternal(bizType, qapApp, new UpdateCallback() {
      @Override
      public void onDownloadStart() {
        synchronized (downLoadSync) {
          List<UpdateCallback> updateCallbacks = simpleCallbackMap.get(qapApp.getAppKey());
          for (UpdateCallback sc : updateCallbacks) {
            sc.onDownloadStart();
          }
        }
      }

      @Override
      public void onDownloadFail(String errorCode, String errorMsg) {
        synchronized (downLoadSync) {
          // Removing the entry ends the run, so the next request for this appKey starts a fresh
          // download instead of joining.
          List<UpdateCallback> updateCallbacks = simpleCallbackMap.remove(qapApp.getAppKey());
          for (UpdateCallback sc : updateCallbacks) {
            sc.onDownloadFail(errorCode, errorMsg);
          }
        }
      }

      @Override
      public void onDownloadSuccess(File localFile) {
        synchronized (downLoadSync) {
          // Download success keeps the entry because the deploy still follows, and its outcome is
          // what ends the run.
          List<UpdateCallback> updateCallbacks = simpleCallbackMap.get(qapApp.getAppKey());
          for (UpdateCallback sc : updateCallbacks) {
            sc.onDownloadSuccess(localFile);
          }
        }
      }

      @Override
      public void onUnzipSuccess(File outPath) {
        synchronized (downLoadSync) {
          // The entry is removed before callbacks run, so requesting the same appKey from inside
          // one starts a new run rather than joining the finished one.
          List<UpdateCallback> updateCallbacks = simpleCallbackMap.remove(qapApp.getAppKey());
          for (UpdateCallback sc : updateCallbacks) {
            sc.onUnzipSuccess(outPath);
          }
        }
      }

      @Override
      public void onUnzipFail(String errorCode, String errorMsg) {
        synchronized (downLoadSync) {
          List<UpdateCallback> updateCallbacks = simpleCallbackMap.remove(qapApp.getAppKey());
          for (UpdateCallback sc : updateCallbacks) {
            sc.onUnzipFail(errorCode, errorMsg);
          }
        }
      }
    });
  }

  /**
   * 下载指定插件的zip包
   */
  private void downloadPackage(
      final String uuid,
      final QAPApp final_qapApp,
      boolean finalIsUseIncrement,
      @Nullable final UpdateCallback updateCallback) {
    // uuid receives bizType from callers and is used only as the id passed to onTroubleShooting.
    final String spaceId = final_qapApp.getSpaceId();
    final String pluginId = final_qapApp.getId();
    // tlogArg goes into every trackAlarm event of this attempt: app key, version name, type "1"
    // for incremental or "0" for full, and the URL.
    JSONObject tlogArg = new JSONObject();
    tlogArg.put("appKey", final_qapApp.getAppKey());
    tlogArg.put("qapAppVersion", final_qapApp.getVersionName());

    // result starts as QAP_SUCCESS and gets the failure code and message on each failure path
    // before its troubleshooting report; urlObject records the URL chosen below.
    final ApiPluginResult result = new ApiPluginResult();
    final JSONObject urlObject = new JSONObject();
    result.setCode("QAP_SUCCESS");

    String downloadUrl;
    String md5;
    // Incremental mode takes the incremental URL and MD5, full mode the package URL and MD5; the
    // MD5 later names and validates the cached file in download.
    if (finalIsUseIncrement) {
      urlObject.put("url", final_qapApp.getIncrPackageUrl());
      tlogArg.put("type", "1");
      tlogArg.put("url", final_qapApp.getIncrPackageUrl());
      downloadUrl = final_qapApp.getIncrPackageUrl();
      md5 = final_qapApp.getIncrPackageMD5();
    } else {
      tlogArg.put("type", "0");
      urlObject.put("url", final_qapApp.getPackageUrl());
      tlogArg.put("url", final_qapApp.getPackageUrl());
      downloadUrl = final_qapApp.getPackageUrl();
      md5 = final_qapApp.getPackageMD5();
    }

    // The package_time stat reports the elapsed milliseconds from here to a successful deploy, so
    // it covers both download and unzip, or only unzip on a cache hit.
    final long startTime =  SystemClock.elapsedRealtime();
    // Deploys the archive inside onDownloadSuccess and reports the outcome; its own unzip events
    // are ignored because the deploy result is produced there.
    UpdateCallback ucb = new UpdateCallback() {
      @Override
      public void onDownloadStart() {
        if (updateCallback != null) {
          updateCallback.onDownloadStart();
        }
      }

      @Override
      public void onDownloadSuccess(final File localFile) {
        // Download success is forwarded before the file is checked, so a caller can get
        // onDownloadSuccess followed by onDownloadFail with "file_not_exist" for a null or missing
        // file.
        if (updateCallback != null) {
          updateCallback.onDownloadSuccess(localFile);
        }
        if (localFile == null || !localFile.exists()) {
          if (updateCallback != null) {
            updateCallback.onDownloadFail("file_not_exist", "");
          }
          return;
        }

        QAPPackageManager.UnzipResult unzipResult = null;
        if (finalIsUseIncrement) {
          //增量更新
          unzipResult = QAPPackageManager.getInstance().deployIncrementPackage(spaceId,
              pluginId,
              final_qapApp.getBasePackageMD5(),
              final_qapApp.getPackageMD5(),
              final_qapApp.getIncrPackageMD5(),
              localFile);
          // A failed incremental deploy falls back to downloading the full archive with the same
          // callback, so the caller sees a second download sequence instead of an error.
          if (unzipResult == null || !unzipResult.success || !unzipResult.absPath.exists()) {
            //升级全量包
            downloadPackage(uuid, final_qapApp, false, updateCallback);
            return;
          }
          // Recording the applied incremental MD5 as the base lets downloadPackageInternal treat
          // this increment as installed the next time it compares the two values.
          final_qapApp.setIncrBasePackageMD5(final_qapApp.getIncrPackageMD5());

          QAPApp.Mapper mapper = new QAPApp.Mapper();
          List<QAPAppEntity> entities = new ArrayList<>();
          entities.add(mapper.toEntity(final_qapApp));
          //更新到本地
          QAPRepository.getInstance().updatePlugins(final_qapApp.getSpaceId(), entities);
        } else {
          //全量包
          unzipResult = QAPPackageManager.getInstance().deployFullPackage(final_qapApp, localFile);
        }
        // Full deploys are checked here; incremental results reach this point only after passing a
        // similar check above.
        if (unzipResult == null || !unzipResult.success || unzipResult.absPath == null || !unzipResult.absPath.exists()) {
          if (updateCallback != null) {
            updateCallback.onUnzipFail("ERR_UNZIP_FAILED", "Unzip package failed!");
          }

          JSONObject args = new JSONObject();
          args.put("isSuccess", Boolean.FALSE);
          args.put("increment", finalIsUseIncrement);
          args.put("arg", tlogArg);
          args.put("errorMsg", "UNZIP_FAIL");
          if (unzipResult != null && unzipResult.stackPrint != null) {
            // errorCode joins errorMsg with the first 30 characters of the stack trace: errorMsg
            // "E1" with a stack beginning "java.io.IOException: disk full at" gives
            // "E1_java.io.IOException: disk full".
            args.put("errorCode", unzipResult.errorMsg + "_" + TextUtils.substring(unzipResult.stackPrint, 0, 30));
          } else {
            args.put("errorCode", "_");
          }
          // 上报打点
          QAPCore.getInstance().getUserTrackAdapter().trackAlarm("qn-qap",
              "package",
              args);

          IQAPUserTrackAdapter.QapTrackInfo trackInfo = new IQAPUserTrackAdapter.QapTrackInfo();
          if (final_qapApp != null) {
            trackInfo.appName = final_qapApp.getAppKey();
            trackInfo.type = final_qapApp.getAppType();
          }
          QAPCore.getInstance().getUserTrackAdapter().onPackageDownloadError("QAP_UNZIP_FAIL", "UNZIP_FAIL", trackInfo);
          result.setCode("QAP_UNZIP_FAIL");
          result.setErrorMsg(
              QAP.getContext().getString(com.sc.lazada.R.string.qappackage_updater_unzipping_full_package_failed) + "UNZIP_FAIL");
          result.setData(urlObject);
          QAPCore.getInstance().getUserTrackAdapter().onTroubleShooting(uuid,
              QAP.getContext().getString(com.sc.lazada.R.string.qappackage_updater_offline_package_download), false,
              result.toJSONObject());
          QAPLogger.debug(pluginId, "downloadPackageAndRegQAP() zip package解压失败 !");
          return;
        }

        //更新本地DB
        final_qapApp.setBasePackageMD5(final_qapApp.getPackageMD5());
        // The base MD5 now matches the deployed full package and the app is saved again; on the
        // incremental path this is the second save of the same app in this callback.
        QAPApp.Mapper mapper = new QAPApp.Mapper();
        List<QAPAppEntity> entities = new ArrayList<>();
        entities.add(mapper.toEntity(final_qapApp));
        QAPRepository.getInstance().updatePlugins(final_qapApp.getSpaceId(), entities);

        if (finalIsUseIncrement) {
          result.setErrorMsg(QAP.getContext().getString(com.sc.lazada.R.string.qappackage_updater_increment_package_downloaded));
        } else {
          result.setErrorMsg(QAP.getContext().getString(com.sc.lazada.R.string.qappackage_updater_full_package_downloaded));
        }
        result.setData(urlObject);
        QAPCore.getInstance().getUserTrackAdapter().onTroubleShooting(uuid,
            QAP.getContext().getString(com.sc.lazada.R.string.qappackage_updater_offline_package_download), true,
            result.toJSONObject());

        JSONObject args = new JSONObject();
        args.put("isSuccess", Boolean.TRUE);
        args.put("increment", finalIsUseIncrement);
        args.put("arg", tlogArg);
        QAPCore.getInstance().getUserTrackAdapter().trackAlarm("qn-qap", "package", args);

        IQAPUserTrackAdapter.QapTrackInfo trackInfo = new IQAPUserTrackAdapter.QapTrackInfo();
        if (final_qapApp != null) {
          trackInfo.appName = final_qapApp.getAppKey();
          trackInfo.type = final_qapApp.getAppType();
        }
        QAPCore.getInstance().getUserTrackAdapter().onPackageDownloadSuccess(trackInfo);

        JSONObject dimension = new JSONObject();
        // dimension's appKey holds getId, whereas tlogArg and trackInfo use getAppKey.
        dimension.put("appKey", final_qapApp.getId());
        dimension.put("increment", String.valueOf(finalIsUseIncrement));

        JSONObject measure = new JSONObject();
        measure.put("time", SystemClock.elapsedRealtime() - startTime);

        JSONObject statArgs = new JSONObject();
        statArgs.put("dimensionValues", dimension);
        statArgs.put("measureValues", measure);

        QAPCore.getInstance().getUserTrackAdapter().trackStat("qn-qap", "package_time", statArgs);

        QAPLogger.info(pluginId, "downloadPackageAndRegQAP() 成功 !");
        // The caller hears success last, after the database update and all tracking calls.
        if (updateCallback != null) {
          updateCallback.onUnzipSuccess(unzipResult.absPath);
        }
      }

      @Override
      public void onDownloadFail(String errorCode, String msg) {
        if (updateCallback != null) {
          updateCallback.onDownloadFail(errorCode, msg);
        }

        // 错误码 -23 不上报打点
        if (!errorCode.equals("-23")) {
          JSONObject args = new JSONObject();
          args.put("isSuccess", Boolean.FALSE);
          args.put("increment", finalIsUseIncrement);
          args.put("arg", tlogArg);
          args.put("errorCode", errorCode);
          args.put("errorMsg", msg);
          // 上报打点
          QAPCore.getInstance().getUserTrackAdapter().trackAlarm("qn-qap",
              "package",
              args);
        }
        // Troubleshooting and onPackageDownloadError run for every download failure, including
        // "-23", which only skips the alarm above.
        result.setCode(errorCode);
        result.setErrorMsg(msg);
        result.setData(urlObject);
        QAPCore.getInstance().getUserTrackAdapter().onTroubleShooting(uuid,
            QAP.getContext().getString(com.sc.lazada.R.string.qappackage_updater_offline_package_download), false,
            result.toJSONObject());

        IQAPUserTrackAdapter.QapTrackInfo trackInfo = new IQAPUserTrackAdapter.QapTrackInfo();
        if (final_qapApp != null) {
          trackInfo.appName = final_qapApp.getAppKey();
          trackInfo.type = final_qapApp.getAppType();
        }
        QAPCore.getInstance().getUserTrackAdapter().onPackageDownloadError(errorCode, msg, trackInfo);
      }

      @Override
      public void onUnzipSuccess(File outPath) {
      }

      @Override
      public void onUnzipFail(String errorCode, String errorMsg) {
      }
    };

    // An empty URL returns before any download and reports a download failure.
    if (TextUtils.isEmpty(downloadUrl)) {
      if (updateCallback != null) {
        updateCallback.onDownloadFail("url empty", "");
      }
      return;
    }

    // pluginId is passed as the app name. On a cache hit, download calls ucb synchronously, so the
    // deploy runs on this thread before the call returns.
    download(QAP.getContext(), pluginId, downloadUrl, md5, ucb);
  }
}
