/*
 * Queues template downloads on one shared background thread and routes the results back to the
 * callers' listeners. downloadTemplate deduplicates by template key: a key already in
 * downloadingTemplates is not requested again, but a param that has a listener is still added to
 * templateKeyParamMap. When dxNotificationListener later receives finished, failed or update
 * items, it notifies every param waiting on that key and then drops the key.
 * downloadTemplateOriginally skips that bookkeeping and instead chains a listener onto
 * extraNotificationListener that forwards whole notifications to its own param. onDestroy clears
 * the pending state and makes both listener paths ignore later notifications.
 */
package com.global.seller.center.chameleon.template;

import android.os.Handler;
import android.os.HandlerThread;

import com.global.seller.center.chameleon.CMLDinamicTracker;
import com.global.seller.center.chameleon.CMLTemplate;
import com.global.seller.center.chameleon.debug.CMLDebugSupport;
import com.global.seller.center.chameleon.log.CMLLogger;
import com.global.seller.center.chameleon.utils.CMLUtil;
import com.taobao.android.dinamicx.n0_2;
import com.taobao.android.dinamicx.notification.IDXNotificationListener;
import com.taobao.android.dinamicx.template.download.DXTemplateItem;

import d10.b_2;
import d10.c_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CMLTemplateDownloader {

    private static CMLLogger logger = CMLLogger.get("TemplateDownloader");

    /**
     * This thread is static and shared by every downloader instance. The first constructor call
     * creates it, and all queued downloads from all instances then run in order on it.
     */
    private static HandlerThread downloadHandlerThread;

    private static Handler downloadHandler;

    /**
     * Maps a template key to the params waiting on it; only params with a listener are stored. The
     * queued download work, onNotificationListener (a synchronized method of the same object) and
     * onDestroy all guard it with the dxNotificationListener lock.
     */
    private Map<String, List<CMLTemplateDownloadParam>> templateKeyParamMap = new HashMap<>();

    /**
     * Holds keys that have been requested from the engine and not yet reported back in any of the
     * three lists, so repeat requests for them are skipped.
     */
    private Set<String> downloadingTemplates = new HashSet<>();

    /**
     * onDestroy sets this once and nothing resets it; both notification listeners return early
     * when it is true.
     */
    private volatile boolean destroyed = false;

    private volatile IDXNotificationListener extraNotificationListener = null;

    /**
     * This listener is registered with each param's engine. For each notification it treats items
     * in list a as finished, items in b as failed, and entries in c as update requests, in that
     * order.
     */
    private IDXNotificationListener dxNotificationListener = new IDXNotificationListener() {
        @Override
        public synchronized void onNotificationListener(final b_2 notification) {
            logger.debugObject("onNotificationListener in normal download", notification);

            // This is checked first, so after onDestroy the chain from downloadTemplateOriginally
            // receives nothing through this path either.
            if (destroyed) {
                logger.d("destroyed, ignore notification");
                return;
            }

            // The chain is called before the null check, so it also receives a null notification
            // and must handle it itself.
            if (extraNotificationListener != null) {
                extraNotificationListener.onNotificationListener(notification);
            }

            if (notification == null) {
                return;
            }

            List<DXTemplateItem> finishedList = notification.a;
            // 下载成功
            if (!CMLUtil.isCollectionEmpty(finishedList)) {
                for (DXTemplateItem dxTemplateItem : finishedList) {
                    // The key is the concatenation of item fields a and b. It must equal what
                    // CMLTemplate.getTemplateKey produced at registration, or no waiting param is
                    // found.
                    String templateKey = dxTemplateItem.a + dxTemplateItem.b;
                    List<CMLTemplateDownloadParam> downloadParamList = templateKeyParamMap.get(templateKey);
                    if (!CMLUtil.isCollectionEmpty(downloadParamList)) {
                        for (CMLTemplateDownloadParam downloadParam : downloadParamList) {
                            if (downloadParam != null) {
                                if (downloadParam.listener != null) {
                                    // A fresh single-item notification is built for each param, so
                                    // each listener receives only this template even when several
                                    // finished together.
                                    CMLTemplate cmlTemplate = CMLTemplate.fromDXTemplateItem(dxTemplateItem);
                                    CMLTemplateNotification cmlNotification = new CMLTemplateNotification();
                                    cmlNotification.finishedTemplateList.add(cmlTemplate);
                                    downloadParam.listener.onNotify(cmlNotification);
                                }
                                if (downloadParam.dxEngine != null) {
                                    // The tracker gets a one-item b_2 with the item in the first
                                    // slot, matching the list it arrived in.
                                    b_2 items = new b_2(Arrays.asList(dxTemplateItem), null, null);
                                    CMLDinamicTracker.reportDownLoadFinish(downloadParam.dxEngine, items);
                                }
                            }
                        }
                    }
                    // Dropping the key after notifying means a later downloadTemplate call for the
                    // same key requests it again, and waits for a new notification.
                    downloadingTemplates.remove(templateKey);
                    templateKeyParamMap.remove(templateKey);
                    CMLDebugSupport.sendDebugMsg("download template success: " + dxTemplateItem.a + "_" + dxTemplateItem.b);
                }
            }

            // 失败的
            List<DXTemplateItem> failedList = notification.b;
            if (!CMLUtil.isCollectionEmpty(failedList)) {
                for (DXTemplateItem dxTemplateItem : failedList) {
                    String templateKey = dxTemplateItem.a + dxTemplateItem.b;
                    List<CMLTemplateDownloadParam> downloadParamList = templateKeyParamMap.get(templateKey);
                    if (!CMLUtil.isCollectionEmpty(downloadParamList)) {
                        for (CMLTemplateDownloadParam downloadParam : downloadParamList) {
                            if (downloadParam != null) {
                                if (downloadParam.listener != null) {
                                    CMLTemplate cmlTemplate = CMLTemplate.fromDXTemplateItem(dxTemplateItem);
                                    CMLTemplateNotification cmlNotification = new CMLTemplateNotification();
                                    cmlNotification.failedTemplateList.add(cmlTemplate);
                                    downloadParam.listener.onNotify(cmlNotification);
                                }
                                if (downloadParam.dxEngine != null) {
                                    // For failed items, the one-item b_2 puts the item in the
                                    // second slot.
                                    b_2 items = new b_2(null, Arrays.asList(dxTemplateItem), null);
                                    CMLDinamicTracker.reportDownLoadFinish(downloadParam.dxEngine, items);
                                }
                            }
                        }
                    }
                    downloadingTemplates.remove(templateKey);
                    templateKeyParamMap.remove(templateKey);
                    CMLDebugSupport.sendDebugMsg("download template fail: " + dxTemplateItem.a + "_" + dxTemplateItem.b);
                }
            }

            // Update entries only reach listeners and get no tracker report. An entry whose a is
            // null is skipped without clearing any key.
            List<c_2> updateList = notification.c;
            if (!CMLUtil.isCollectionEmpty(updateList)) {
                for (c_2 item : updateList) {
                    DXTemplateItem dxTemplateItem = item.a;
                    if (dxTemplateItem != null) {
                        String templateKey = dxTemplateItem.a + dxTemplateItem.b;
                        List<CMLTemplateDownloadParam> downloadParamList = templateKeyParamMap.get(templateKey);
                        if (!CMLUtil.isCollectionEmpty(downloadParamList)) {
                            for (CMLTemplateDownloadParam downloadParam : downloadParamList) {
                                if (downloadParam != null) {
                                    if (downloadParam.listener != null) {
                                        CMLTemplateUpdateRequest cmlTemplateUpdateRequest = CMLTemplateUpdateRequest.from(item);
                                        CMLTemplateNotification cmlNotification = new CMLTemplateNotification();
                                        cmlNotification.updateRequestList.add(cmlTemplateUpdateRequest);
                                        downloadParam.listener.onNotify(cmlNotification);
                                    }
                                }
                            }
                        }
                        downloadingTemplates.remove(templateKey);
                        templateKeyParamMap.remove(templateKey);
                    }
                }
            }
        }
    };

    /**
     * Returns an empty list for input that CMLUtil.isCollectionEmpty treats as empty, so the
     * chained listener's addAll calls need no checks of their own.
     */
    private static List<CMLTemplate> fromDXTemplateItem(List<DXTemplateItem> items) {
        List<CMLTemplate> cmlTemplateList = new ArrayList<>();
        if (!CMLUtil.isCollectionEmpty(items)) {
            for (DXTemplateItem item : items) {
                cmlTemplateList.add(CMLTemplate.fromDXTemplateItem(item));
            }
        }
        return cmlTemplateList;
    }

    /**
     * Creates the thread and its Handler once; later calls find downloadHandlerThread already set
     * and do nothing.
     */
    private static void initHandlerThread() {
        if (downloadHandlerThread == null) {
            downloadHandlerThread = new HandlerThread("ChameleonDownloadThread");
            downloadHandlerThread.start();
            downloadHandler = new Handler(downloadHandlerThread.getLooper());
        }
    }

    public CMLTemplateDownloader() {
        initHandlerThread();
    }

    /**
     * Returns true once the work is queued, not when it completes. It returns false for a null or
     * invalid param, or if no handler exists. The method's own lock only orders posting; the
     * queued work takes the dxNotificationListener lock instead.
     */
    public synchronized boolean downloadTemplate(final CMLTemplateDownloadParam param) {
        logger.debugObject("downloadTemplate", param);
        if (param == null || !param.isValid() || downloadHandler == null) {
            return false;
        }
        downloadHandler.post(new Runnable() {
            @Override
            public void run() {
                // Taking the same lock as onNotificationListener keeps another thread from
                // processing a notification between marking a key as downloading and registering
                // the param for it.
                synchronized (dxNotificationListener) {
                    n0_2 dxEngine = param.dxEngine;
                    dxEngine.i0(dxNotificationListener);
                    for (CMLTemplate cmlTemplate : param.templateList) {
                        if (cmlTemplate == null) {
                            continue;
                        }
                        String templateKey = cmlTemplate.getTemplateKey();
                        DXTemplateItem dxTemplateItem = cmlTemplate.toDXTemplateItem();
                        // For a key that is still pending, no second download is requested, but
                        // the report call and param registration below still run. For example, two
                        // calls for one template before it completes make one downLoadTemplates
                        // call and two reportDownLoadTemplates calls, and both listeners are
                        // notified by the single result.
                        if (!downloadingTemplates.contains(templateKey)) {
                            downloadingTemplates.add(templateKey);
                            CMLDinamicTracker.downLoadTemplates(dxEngine, Arrays.asList(dxTemplateItem));
                        }
                        CMLDinamicTracker.reportDownLoadTemplates(dxEngine, Arrays.asList(dxTemplateItem));
                        // A param without a listener is not stored, so it gets no per-item finish
                        // report when its template completes.
                        if (param.listener != null) {
                            if (!templateKeyParamMap.containsKey(templateKey)) {
                                List<CMLTemplateDownloadParam> downloadParamList = new ArrayList<>();
                                downloadParamList.add(param);
                                templateKeyParamMap.put(templateKey, downloadParamList);
                            } else {
                                templateKeyParamMap.get(templateKey).add(param);
                            }
                        }
                    }
                }
            }
        });
        return true;
    }

    /**
     * Uses the same guards as downloadTemplate, but returns nothing and does no deduplication.
     * Every template in the param is requested on each call, and results reach the param through
     * the chained listener below rather than through templateKeyParamMap.
     */
    public synchronized void downloadTemplateOriginally(final CMLTemplateDownloadParam param) {
        if (param == null || !param.isValid() || downloadHandler == null) {
            return;
        }
        downloadHandler.post(new Runnable() {
            @Override
            public void run() {
                final n0_2 dxEngine = param.dxEngine;
                dxEngine.i0(dxNotificationListener);

                // Built for every call and chained in front of the earlier one, so each call's param
                // and dxEngine keep receiving notifications.
                final IDXNotificationListener previousListener = extraNotificationListener;
                {
                    // Each link calls the previous one first, so the oldest link runs first. Each
                    // link also forwards the whole notification, not just the templates its own
                    // param asked for.
                    extraNotificationListener = new IDXNotificationListener() {
                        @Override
                        public void onNotificationListener(b_2 notification) {
                            if (previousListener != null) {
                                previousListener.onNotificationListener(notification);
                            }
                            logger.debugObject("onNotificationListener in originally download", notification);

                            // A link whose param has no listener still forwards to the earlier
                            // links but adds nothing itself.
                            if (destroyed || param.listener == null) {
                                logger.d("destroyed or no need, ignore notification");
                                return;
                            }

                            // A null notification still reaches the listener, as a notification
                            // with three empty lists.
                            CMLTemplateNotification cmlNotification = new CMLTemplateNotification();
                            if (notification != null) {
                                cmlNotification.finishedTemplateList.addAll(fromDXTemplateItem(notification.a));
                                cmlNotification.failedTemplateList.addAll(fromDXTemplateItem(notification.b));

                                if (!CMLUtil.isCollectionEmpty(notification.c)) {
                                    for (c_2 item : notification.c) {
                                        CMLTemplateUpdateRequest updateRequest = CMLTemplateUpdateRequest.from(item);
                                        cmlNotification.updateRequestList.add(updateRequest);
                                    }
                                }

                                // The tracker receives the engine captured by this link, which can
                                // differ from the engine that sent the notification.
                                CMLDinamicTracker.reportDownLoadFinish(dxEngine, notification);
                            }
                            if (param.listener != null) {
                                param.listener.onNotify(cmlNotification);
                            }
                        }
                    };
                }

                List<DXTemplateItem> dxTemplateItemList = new ArrayList<>();
                for (CMLTemplate cmlTemplate : param.templateList) {
                    if (cmlTemplate != null) {
                        DXTemplateItem dxTemplateItem = cmlTemplate.toDXTemplateItem();
                        dxTemplateItemList.add(dxTemplateItem);
                    }
                }
                // All templates are requested in one batch, with null templates skipped. If every
                // template is null, an empty list is still passed.
                CMLDinamicTracker.downLoadTemplates(dxEngine, dxTemplateItemList);
                CMLDinamicTracker.reportDownLoadTemplates(dxEngine, dxTemplateItemList);
            }
        });
    }

    /**
     * Clearing under the listener lock keeps this from interleaving with a notification or with
     * queued download work. Work already posted to the handler thread is not removed here.
     */
    public void onDestroy() {
        synchronized (dxNotificationListener) {
            templateKeyParamMap.clear();
            downloadingTemplates.clear();
        }
        // This is set after clearing and outside the lock. From then on, both listener paths
        // return early.
        destroyed = true;
    }
}
