/*
 * Drives one container through its template lifecycle: it resolves a template for a requester,
 * creates the DX root view inside the container, renders bound data into it, and reports
 * display-session metrics. Callers start with onCreateTemplateView, which works only when the
 * template is already present, or with onAutoCreateTemplateView, which may start an asynchronous
 * download and reports through autoCreateListener. They then call onBindBizData. State shared
 * across calls includes the requester, the created dxRootView with its dxTemplateItem, the last
 * measure specs and the last fetch result. If data is bound while an auto-create download is
 * pending, rendering waits for the download callback, which re-renders with the stored bizData.
 */
package com.global.seller.center.chameleon.view;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.global.seller.center.chameleon.CMLDinamicTracker;
import com.global.seller.center.chameleon.CMLTemplate;
import com.global.seller.center.chameleon.CMLTemplateRequester;
import com.global.seller.center.chameleon.CMLTemplateStatus;
import com.global.seller.center.chameleon.Chameleon;
import com.global.seller.center.chameleon.debug.CMLDebugSupport;
import com.global.seller.center.chameleon.log.CMLLogger;
import com.global.seller.center.chameleon.monitor.CMLDisplaySessionTracker;
import com.global.seller.center.chameleon.template.CMLTemplateDownloadParam;
import com.global.seller.center.chameleon.template.CMLTemplateFetchResult;
import com.global.seller.center.chameleon.template.CMLTemplateManager;
import com.global.seller.center.chameleon.template.CMLTemplateNotification;
import com.global.seller.center.chameleon.template.CMLTemplateNotificationListener;
import com.global.seller.center.chameleon.utils.CMLUtil;
import com.taobao.android.dinamicx.DXRootView;
import com.taobao.android.dinamicx.e0;
import com.taobao.android.dinamicx.n0_2;
import com.taobao.android.dinamicx.template.download.DXTemplateItem;
import com.taobao.android.dinamicx.widget.DXWidgetNode;

import d20.d_2;

import java.util.Arrays;
import java.util.List;
import java.util.UUID;

class CMLContainerProcessor {
    private CMLLogger logger = CMLLogger.get("ContainerProcessor");

    private Chameleon chameleon;
    private ViewGroup container;
    private CMLTemplateRequester requester;
    private DXRootView dxRootView;
    private JSONObject bizData;
    private CMLTemplateManager templateManager;
    private n0_2 dxEngine;
    private boolean needPostRender;
    /**
     * The item the current root view was created from. It is passed to every render call and
     * compared in the reuse check in createTemplate.
     */
    private DXTemplateItem dxTemplateItem;

    /**
     * The last explicit measure specs. Later renders that pass null reuse them.
     */
    private Integer mWidthMeasureSpec = null;
    private Integer mHeightMeasureSpec = null;
    /**
     * Collects requester, fetch, download, bind and render info across calls, and sends it when
     * report() is called.
     */
    private CMLDisplaySessionTracker displaySessionTracker;

    /**
     * 是否当前正在下载模版
     */
    private volatile boolean isDownloadingTemplate = false;

    /**
     * 是否自动创建模版视图
     */
    private boolean autoCreateTemplateView;

    /**
     * 模版创建监听器，当设置 autoCreateTemplateView 为 true 时，最终结果会通过这个类返回
     */
    private ChameleonContainer.TemplateViewAutoCreateListener autoCreateListener;

    /**
     * 是否重用旧的模板视图
     */
    private boolean reuseOldTemplateView = false;

    /**
     * 记录请求模板结果
     */
    private CMLTemplateFetchResult reportResult;

    public CMLContainerProcessor(Chameleon chameleon, ViewGroup container) {
        // Auto-create is off and there is no listener, so onAutoCreateTemplateView returns at once
        // and no notification reaches anyone.
        this(chameleon, container, false,  null);
    }

    public CMLContainerProcessor(Chameleon chameleon, ViewGroup container, boolean autoCreateTemplateView,
            ChameleonContainer.TemplateViewAutoCreateListener autoCreateListener) {
        this.chameleon = chameleon;
        // With a null chameleon, templateManager and dxEngine stay null, so fetchTemplate yields
        // INVALID and downloadTemplate returns early.
        if (chameleon != null) {
            this.templateManager = chameleon.getTemplateManager();
            this.dxEngine = chameleon.getDXEngine();
        }
        this.container = container;

        this.autoCreateTemplateView = autoCreateTemplateView;
        this.autoCreateListener = autoCreateListener;
        this.displaySessionTracker = new CMLDisplaySessionTracker();
    }

    public View getDXRootView() {
        return this.dxRootView;
    }

    /**
     * 如果不提前知道模版类型，则需要先为 ChameleonView 设置一个模版加载完成后的 Listener，这个Listener会返回模版类型，
     * 如果返回的模版存在，则可以直接使用 onBindBizData 方法为模版绑定数据，如果不存在，则可调用此方法自动处理
     *
     * @param requester 模版请求器
     */
    public void onAutoCreateTemplateView(CMLTemplateRequester requester, boolean callPostFromAutoCreate) {
        logger.debugObject("onAutoCreateTemplateView", requester);

        this.displaySessionTracker.initRequesterInfo(chameleon, requester);

        this.requester = requester;

        // Outside auto-create mode the listener is told of failure without any fetch.
        if (!autoCreateTemplateView) {
            notifyAutoCreateResult(false, null);
            return;
        }

        // Passes false so the manager does not download on a miss, because the NOT_READY branch
        // below handles the download itself.
        CMLTemplateFetchResult result = fetchTemplate(false);

        this.displaySessionTracker.initFetchInfo(result, false);

        switch (result.status) {
            case INVALID:
                setVisible(false);
                notifyAutoCreateResult(false, null);
                break;
            case NOT_READY:
                setVisible(false);
                // The container stays hidden. The listener is notified later from the download
                // callback, not here.
                downloadTemplate();
                break;
            case DOWNGRADE_READY:
                // 降级模版先触发状态检查，再继续按就绪模版创建
                if (this.chameleon != null) {
                    CMLTemplateManager manager = this.chameleon.getTemplateManager();
                    if (manager != null) {
                        manager.checkTemplateStatus(requester);
                    }
                }
            // DOWNGRADE_READY has no break and falls through to this case, so both statuses create
            // from result.item.
            case FULLY_READY:
                boolean created = createTemplate(dxEngine, result.item);
                // When callPostFromAutoCreate is false, a synchronous creation, successful or not,
                // is never reported to the listener.
                if (callPostFromAutoCreate) {
                    notifyAutoCreateResult(created, CMLTemplate.fromDXTemplateItem(result.item));
                }
                break;
        }
    }

    /**
     * 根据模版请求器创建模版
     *
     * @param requester 模版请求器
     * @return 创建是否成功
     */
    public boolean onCreateTemplateView(CMLTemplateRequester requester) {
        logger.debugObject("onCreateTemplateView", requester);

        this.displaySessionTracker.initRequesterInfo(chameleon, requester);

        this.requester = requester;

        // Passes true so the manager may download on a miss. This call still decides only on the
        // current status, so NOT_READY returns false.
        CMLTemplateFetchResult result = fetchTemplate(true);

        logger.debugObject("onCreateTemplateView fetch result ", result);

        this.displaySessionTracker.initFetchInfo(result, false);

        switch (result.status) {
            case FULLY_READY:
            case DOWNGRADE_READY:
                return createTemplate(dxEngine, result.item);
            case INVALID:
            case NOT_READY:
                setVisible(false);
                break;
        }
        return false;
    }

    /**
     * 为模版绑定数据
     *
     * @param bizData 数据
     * @return true 模板绑定数据成功
     */
    public boolean onBindBizData(JSONObject bizData, boolean postRenderOnFirstFrame, Integer widthMeasureSpec,
            Integer heightMeasureSpec) {
        // Stored so that the download callback in downloadTemplate can render this data once the
        // template arrives.
        this.bizData = bizData;
        this.needPostRender = postRenderOnFirstFrame;
        return renderTemplate(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * 从窗口移除时通知 DX 引擎视图消失
     */
    public void onDetachFromWindow() {
        onDXViewDisappear();
    }

    /**
     * 创建模版
     *
     * @param item 模版数据
     * @return 创建是否成功
     */
    private boolean createTemplate(n0_2 dxEngine, DXTemplateItem item) {
        // Keeps the existing view and only updates the item when reuse is enabled, a view exists,
        // and templateEqual matches fields a, b and c.
        if (reuseOldTemplateView && dxRootView != null && templateEqual(dxTemplateItem, item)) {
            this.dxTemplateItem = item;
            logger.d("reuse old template view");
            return true;
        }
        e0 dxResult = CMLDinamicTracker
                .createView(dxEngine, container.getContext(), item);
        // Creation counts as successful only for a non-null result whose c() returns false.
        boolean resultOK = dxResult != null && !dxResult.c();

        String errMsg = "";

        if (resultOK) {
            logger.d("createTemplate ok");
            dxRootView = (DXRootView) dxResult.a;
            // Clearing first ensures the container holds just the new root, plus the optional
            // debug label added after it.
            container.removeAllViews();
            container.addView(dxRootView);
            // The debug label shows item.b with a suffix chosen by item.g. Tapping it hides the
            // label.
            if (CMLDebugSupport.isChameleonViewTagEnable()) {
                TextView textView = new TextView(container.getContext());
                String origin = "变色龙_" + item.b;
                final String source;

                if (item.g) {
                    source = origin + "_预置";
                } else {
                    source = origin + "_下载";
                }

                textView.setText(source);
                textView.setTextColor(Color.WHITE);
                textView.setBackgroundColor(Color.parseColor("#5099cc00"));
                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                container.addView(textView, layoutParams);
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        textView.setVisibility(View.GONE);
                    }
                });
            }
            setVisible(true);
        } else {
            if (dxResult != null) {
                errMsg = dxResult.a();
            }
            logger.e("createTemplate error %s", errMsg);
        }
        // The item is recorded whether or not creation succeeded.
        this.dxTemplateItem = item;

        return resultOK;
    }

    /**
     * 根据当前渲染容器 Container 大小，使用动态化进行模版渲染，注意，此方法会先判断 dxRootView 是否存在，如果不存在
     * 则先使用 createTemplate 方法进行模版 View 创建
     *
     * @return 渲染结果，渲染成功返回 true，渲染失败返回 false
     */
    private boolean renderTemplate(Integer widthMeasureSpec, Integer heightMeasureSpec) {
        boolean ok = false;
        String errMsg = "";
        // Null data hides the container instead of rendering.
        if (bizData == null) {
            setVisible(false);
            return false;
        }

        // While an auto-create download is pending this returns false. The download callback later
        // calls renderTemplate(null, null) with the stored bizData.
        if (autoCreateTemplateView && isDownloadingTemplate) {
            logger.d("bindBizData before downloading template finish");
            return ok;
        }

        // Creates the view lazily with the stored requester. If creation fails, dxRootView stays
        // null and the method returns false.
        if (dxRootView == null) {
            onCreateTemplateView(requester);
        }

        if (dxRootView != null) {
            final long startTimeNs = System.nanoTime();
            final e0<DXRootView> dxResult;
            // Explicit specs win and are remembered. Otherwise the remembered specs are used, and
            // otherwise the engine's default sizing. For example, bind with (w, h), then refresh
            // with nulls, and the second render still uses w and h.
            if (widthMeasureSpec != null && heightMeasureSpec != null) {
                dxResult = CMLDinamicTracker.renderTemplateWithSize(dxEngine, dxTemplateItem, dxRootView, bizData, widthMeasureSpec, heightMeasureSpec);
                mWidthMeasureSpec = widthMeasureSpec;
                mHeightMeasureSpec = heightMeasureSpec;
            } else if (mWidthMeasureSpec != null && mHeightMeasureSpec != null) {
                dxResult = CMLDinamicTracker.renderTemplateWithSize(dxEngine, dxTemplateItem, dxRootView, bizData, mWidthMeasureSpec, mHeightMeasureSpec);
            } else {
                dxResult = CMLDinamicTracker.renderTemplate(dxEngine, dxTemplateItem, dxRootView, bizData);
            }
            // The duration covers only the render call itself, measured in nanoseconds.
            final long durationNs = System.nanoTime() - startTimeNs;
            ok = dxResult != null && !dxResult.c();

            this.displaySessionTracker.initBindInfo(ok, CMLDinamicTracker.generateErrorInfo(dxResult), durationNs, reportResult);

            if (ok) {
                // With post-render, showing the view, the appear notification and reporting all
                // wait for a second render that runs after layout.
                if (needPostRender) {
                    container.post(new Runnable() {
                        @Override
                        public void run() {
                            ViewParent parent = container.getParent();
                            // If the parent is not a ViewGroup, the posted render does nothing at
                            // all.
                            if (parent instanceof ViewGroup) {
                                ViewGroup parentGroup = (ViewGroup) parent;
                                // The width is the parent's measured width minus its horizontal
                                // padding, as an EXACTLY spec. For example, 1080 − 24 − 24 gives
                                // 1032.
                                int width = DXWidgetNode.DXMeasureSpec.d(
                                        parentGroup.getMeasuredWidth() - parentGroup.getPaddingLeft() - parentGroup.getPaddingRight(),
                                        View.MeasureSpec.EXACTLY);
                                int height = d_2.e();
                                e0<DXRootView> dxResult2 = CMLDinamicTracker.renderTemplateWithSize(dxEngine, dxTemplateItem, dxRootView, bizData,
                                        width, height);
                                if (dxResult2 != null && !dxResult2.c()) {
                                    logger.d("postRender ok");
                                    setVisible(true);
                                    container.invalidate();
                                    onDXViewAppear();
                                    // Reporting here uses the first render's result, not
                                    // dxResult2.
                                    reportDisplaySessionInfo(dxEngine, dxTemplateItem, dxResult, true);
                                } else {
                                    String errMsg = "";
                                    if (dxResult2 != null) {
                                        errMsg = dxResult2.a();
                                    }
                                    logger.e("postRender Template error %s", errMsg);
                                }
                            }
                        }
                    });
                } else {
                    logger.d("renderTemplate ok");
                    setVisible(true);
                    container.invalidate();
                    onDXViewAppear();
                    reportDisplaySessionInfo(dxEngine, dxTemplateItem, dxResult, true);
                }
            } else {
                if (dxResult != null) {
                    errMsg = dxResult.a();
                }
                // Failed renders are still reported, so the tracker records the error.
                reportDisplaySessionInfo(dxEngine, dxTemplateItem, dxResult, false);
                logger.e("renderTemplate error %s", errMsg);
            }
        }

        return ok;
    }

    private void reportDisplaySessionInfo(final n0_2 dxEngine, final DXTemplateItem dxTemplateItem, final e0<DXRootView> dxResult, final boolean resultOK) {
        // Nothing is reported, and the tracker is not flushed, without a result and its root view.
        if (dxResult == null || dxResult.a == null) {
            return;
        }

        final DXRootView dxView = dxResult.a;

        // Posting to the view means the height is read after the pending layout pass, not before
        // it.
        dxView.post(new Runnable() {
            @Override
            public void run() {
                // 展开节点可见但视图高度为 0 时视为渲染异常
                int expandState = 1;
                DXWidgetNode node = dxView.getExpandWidgetNode();
                // If the expand node is visible but the view's height is 0 or less, the render is
                // treated as failed and reported as an error with the flag set to true.
                if (node != null && node.getVisibility() == View.VISIBLE && dxView.getHeight() <= 0) {
                    expandState = 0;
                }

                if (!resultOK) {
                    displaySessionTracker.initRenderResult(false, bizData, false);
                    CMLDinamicTracker.reportRenderTemplateError(dxEngine, dxTemplateItem, dxResult, false);
                } else if (expandState == 0) {
                    CMLDinamicTracker.reportRenderTemplateError(dxEngine, dxTemplateItem, dxResult, true);
                    displaySessionTracker.initRenderResult(false, bizData, true);
                } else {
                    displaySessionTracker.initRenderResult(true, bizData, false);
                }
                // Sends everything the tracker collected in this session, including the render
                // result just set.
                displaySessionTracker.report();
            }
        });
    }


    /**
     * 通知 DX 引擎视图出现
     */
    private void onDXViewAppear() {
        if (dxEngine != null) {
            dxEngine.P(dxRootView);
        }
    }

    /**
     * 通知 DX 引擎视图消失
     */
    private void onDXViewDisappear() {
        // Both the engine and a created root view are required before the engine call.
        if (dxEngine != null && dxRootView != null) {
            dxEngine.R(dxRootView);
        }
    }

    /**
     * 设置模版 View 是否展示，设置为 true，会恢复模版 View 的高度为 WRAP_CONTENT 并设置为 VISIBLE，设置为 false，
     * 则会强制高度为 0px，并设置为 GONE
     *
     * @param visible 是否展示
     */
    public void setVisible(boolean visible) {
        // The visibility change also forces the height, so a hidden container takes no space in
        // its parent.
        if (container == null) {
            return;
        }

        if (visible) {
            container.setVisibility(View.VISIBLE);
            resetHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            container.setVisibility(View.GONE);
            resetHeight(0);
        }
    }

    /**
     * 重置模版高度
     *
     * @param height 重置高度
     */
    private void resetHeight(int height) {
        if (container != null) {
            ViewGroup.LayoutParams layoutParams = container.getLayoutParams();
            // Layout params are null until the container has been given them by a parent, so the
            // height then stays unchanged.
            if (layoutParams != null) {
                layoutParams.height = height;
                container.setLayoutParams(layoutParams);
            }
        }
    }

    /**
     * 当前预期模版不存在先走下载动作
     */
    private void downloadTemplate() {
        if (templateManager == null) {
            return;
        }

        // Resolves the template from the manager each time, without the requester's cached
        // template that fetchTemplate may use.
        final CMLTemplate potentialTemplate = templateManager.getPotentialTemplate(requester);
        if (potentialTemplate == null) {
            notifyAutoCreateResult(false, null);
            return;
        }
        // A random task id tags this download in the tracker, for both the success path and the
        // failure path.
        final String downloadTaskId = UUID.randomUUID().toString();
        final long downloadStartNs = System.nanoTime();

        CMLTemplateDownloadParam downloadParam = new CMLTemplateDownloadParam();
        downloadParam.dxEngine = dxEngine;
        downloadParam.templateList = Arrays.asList(potentialTemplate);
        downloadParam.listener = new CMLTemplateNotificationListener() {
            @Override
            public void onNotify(CMLTemplateNotification notification) {
                final long cost = System.nanoTime()-downloadStartNs;
                logger.debugObject("download onNotify", notification);
                List<CMLTemplate> downloadSuccessItems = notification.finishedTemplateList;
                if (!CMLUtil.isCollectionEmpty(downloadSuccessItems)) {
                    for (CMLTemplate item : downloadSuccessItems) {
                        // A notification may list other templates. Only the one equal to
                        // potentialTemplate is acted on.
                        if (item.equals(potentialTemplate)) {
                            isDownloadingTemplate = false;
                            displaySessionTracker.initDownloadInfo(downloadTaskId, item, true, cost);
                            // The view is created only if a requester is still set when the
                            // callback fires.
                            if (requester != null) {
                                boolean ok = createTemplate(dxEngine, item.toDXTemplateItem());
                                notifyAutoCreateResult(ok, item);

                                // Renders automatically if data was bound while the download was
                                // pending; renderTemplate skipped it then.
                                if (ok && bizData != null) {
                                    logger.d("auto render");
                                    renderTemplate(null, null);
                                }
                            }
                        }
                    }
                }

                List<CMLTemplate> downloadFailItems = notification.failedTemplateList;
                if (!CMLUtil.isCollectionEmpty(downloadFailItems)) {
                    for (CMLTemplate item : downloadFailItems) {
                        if (item.equals(potentialTemplate)) {
                            isDownloadingTemplate = false;
                            displaySessionTracker.initDownloadInfo(downloadTaskId, item, false, cost);
                            // On failure, the fetch info is re-recorded from reportResult with the
                            // flag set to true, and the session is reported immediately.
                            displaySessionTracker.initFetchInfo(reportResult, true);
                            displaySessionTracker.report();
                            notifyAutoCreateResult(false, null);
                        }
                    }
                }
            }
        };

        templateManager.downloadTemplate(downloadParam);
        // The flag is set after the request is issued, and is cleared in the callback above.
        isDownloadingTemplate = true;
    }

    /**
     * 提前获取模板
     *
     * @return CMLTemplateFetchResult 所需要的模板结果
     */
    private CMLTemplateFetchResult fetchTemplate(boolean needDownloadOnMiss) {

        CMLTemplateFetchResult result = null;
        // Any missing prerequisite yields INVALID with a null item.
        if (requester == null || !requester.isValid() || container == null || templateManager == null) {
            result = new CMLTemplateFetchResult(CMLTemplateStatus.INVALID, null);
        } else {
            CMLTemplate potentialTemplate = null;
            // The requester's cached template is preferred, and the manager is asked only when
            // none is cached.
            if (requester.isCachePotentialTemplate()) {
                potentialTemplate = requester.getPotentialTemplate();
                logger.debugObject("use cache potential template", potentialTemplate);
            }
            if (potentialTemplate == null) {
                potentialTemplate = templateManager.getPotentialTemplate(requester);
            }
            if (potentialTemplate == null) {
                result = new CMLTemplateFetchResult(CMLTemplateStatus.INVALID, null);
            } else {
                result = templateManager.fetchTemplate(dxEngine, potentialTemplate, needDownloadOnMiss);
            }
        }

        logger.debugObject("fetchTemplate, result", result);
        // Kept for bind reporting in renderTemplate and for failure reporting in downloadTemplate.
        reportResult = result;
        return result;
    }

    /**
     * 设置模版视图是否复用
     */
    public void setReuseOldTemplateView(boolean reuseOldTemplateView) {
        this.reuseOldTemplateView = reuseOldTemplateView;
    }

    /**
     * 回调模版自动创建结果
     */
    private void notifyAutoCreateResult(boolean ok, CMLTemplate template) {
        // Without a listener, the result is dropped silently.
        if (autoCreateListener != null) {
            logger.d("notifyAutoCreateResult %s, %s", ok, template);
            ChameleonContainer.TemplateAutoCreateResult result = new ChameleonContainer.TemplateAutoCreateResult(ok, template);
            autoCreateListener.onFinish(result);
        }
    }

    private boolean templateEqual(DXTemplateItem item1, DXTemplateItem item2) {
        // Returns false if either item is null, so a first creation never counts as reuse.
        return item1 != null && item2 != null && TextUtils.equals(item1.a, item2.a)
                && item1.b == item2.b && TextUtils.equals(item1.c, item2.c);
    }

}
