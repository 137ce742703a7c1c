/*
 * Hosts a template view in a FrameLayout and hands creation and rendering to a
 * CMLContainerProcessor that is created once, lazily. The first create call fixes the processor's
 * mode: createTemplateView builds it without auto-create, while the autoCreate methods build it
 * with auto-create and their listener. Later calls reuse that processor, even if they pass a
 * different chameleon or listener. Public entry points catch any Throwable and report it through
 * CMLMonitor instead of throwing. bindBizData returns false until a create call has made the
 * processor.
 */
package com.global.seller.center.chameleon.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.RequiresApi;

import com.alibaba.fastjson.JSONObject;
import com.global.seller.center.chameleon.CMLTemplate;
import com.global.seller.center.chameleon.CMLTemplateRequester;
import com.global.seller.center.chameleon.Chameleon;
import com.global.seller.center.chameleon.bridge.CMLLazEventCenter;
import com.global.seller.center.chameleon.interfaces.LazNativeCallListener;
import com.global.seller.center.chameleon.monitor.CMLMonitor;

public class ChameleonContainer extends FrameLayout {

    /**
     * The last data passed to bindBizData, or preset through autoCreateTemplateViewWithData.
     * refresh() re-binds it.
     */
    private JSONObject bizData;

    private Chameleon chameleon;

    private CMLContainerProcessor processor;
    private LazNativeCallListener mNativeCallListener;
    private ChameleonContainer mParentContainer;
    private boolean isLazTemplate = false;
    /**
     * Copied into the processor on every create call, so a setting made before creation takes
     * effect.
     */
    private boolean reuseOldTemplateView = false;
    /**
     * A per-view JSON object that is created empty and exposed through getMutableDataOfView.
     */
    private JSONObject mutableDataOfView = new JSONObject();

    public ChameleonContainer(Context context) {
        super(context);
    }

    public ChameleonContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChameleonContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public ChameleonContainer(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }


    /**
     * 通过 ChameleonContainer 自动创建一个绑定指定布局的模版视图
     *
     * @param chameleon Chameleon 模版
     * @param requester  请求的模版类型
     * @param autoCreateListener   模板视图创建监听器
     */
    public void autoCreateTemplateView(Chameleon chameleon, CMLTemplateRequester requester,
            TemplateViewAutoCreateListener autoCreateListener) {
        autoCreateTemplateView(chameleon, requester, autoCreateListener, false);
    }

    /**
     * 同 autoCreateTemplateView 方法，但可预先设置业务数据
     *
     * @param chameleon Chameleon 模版
     * @param requester  请求的模版类型
     * @param autoCreateListener   模板视图创建监听器
     * @param bindBizData          模版已就绪时是否回调创建结果
     * @param bizData              业务数据，为 null 时不覆盖
     */
    public void autoCreateTemplateViewWithData(Chameleon chameleon, CMLTemplateRequester requester,
            TemplateViewAutoCreateListener autoCreateListener, boolean bindBizData, JSONObject bizData) {
        // Stored before the try block, so getChameleon and bindBizData see it even if creation
        // throws.
        this.chameleon = chameleon;
        try {
            // A null argument keeps the previously stored data.
            if (bizData != null) {
                this.bizData = bizData;
            }
            // Only the first call builds the processor, so the listener and mode of later calls
            // are ignored.
            if (processor == null) {
                processor = new CMLContainerProcessor(chameleon, this, true, autoCreateListener);
            }
            processor.setReuseOldTemplateView(reuseOldTemplateView);
            processor.onAutoCreateTemplateView(requester, bindBizData);
        } catch (Throwable e) {
            // The domain name falls back to an empty string when no chameleon is set.
            CMLMonitor.reportInvokeException(chameleon != null ? chameleon.getDomainName() : "", e.toString());
        }
    }

    /**
     * 通过 ChameleonContainer 自动创建一个绑定指定布局的模版视图
     *
     * @param chameleon Chameleon 模版
     * @param requester  请求的模版类型
     * @param autoCreateListener   模板视图创建监听器
     * @param bindBizData          模版已就绪时是否回调创建结果
     */
    public void autoCreateTemplateView(Chameleon chameleon, CMLTemplateRequester requester,
            TemplateViewAutoCreateListener autoCreateListener, boolean bindBizData) {
        autoCreateTemplateViewWithData(chameleon, requester, autoCreateListener, bindBizData, null);
    }

    /**
     * 为当前 ChameleonContainer 绑定模版数据，请注意在调用 bindBizData 方法前请先调用 createTemplateView 方法进行
     * 模版 View 创建，否则无法执行赋值
     *
     * @param bizData 模版数据
     * @return true 表示渲染成功
     */
    public boolean bindBizData(JSONObject bizData) {
        return bindBizData(bizData, false);
    }



    /**
     * 根据模版请求器创建模版
     *
     * @param requester 模版请求器
     * @return 创建是否成功
     */
    public boolean createTemplateView(Chameleon chameleon, CMLTemplateRequester requester) {
        this.chameleon = chameleon;
        try {
            if (processor == null) {
                // Built in non-auto-create mode. If an autoCreate call runs later, it reuses this
                // processor and never gets auto-create behaviour.
                processor = new CMLContainerProcessor(chameleon, this);
            }
            processor.setReuseOldTemplateView(reuseOldTemplateView);
            return processor.onCreateTemplateView(requester);
        } catch (Throwable e) {
            CMLMonitor.reportInvokeException(chameleon != null ? chameleon.getDomainName() : "", e.toString());
        }
        return false;
    }

    /**
     * 为当前 ChameleonContainer 绑定模版数据，请注意在调用 bindBizData 方法前请先调用 createTemplateView 方法进行
     * 模版 View 创建，否则无法执行赋值
     *
     * @param bizData 模版数据
     * @return true 表示渲染成功
     */
    public boolean bindBizData(JSONObject bizData, boolean postRenderOnFirstFrame) {
        return bindBizData(bizData, postRenderOnFirstFrame, null, null);
    }

    public boolean bindBizData(JSONObject bizData, boolean postRenderOnFirstFrame, Integer widthSpec, Integer heightSpec) {
        // Null data is rejected without touching the stored bizData.
        if (bizData == null) {
            return false;
        }

        // When the chameleon reports updated mutable data, a clone is stored and the flag is
        // cleared, so only one bind takes the clone path per update.
        if (chameleon != null && chameleon.isMutableDataUpdated()) {
            this.bizData = bizData.clone();
            chameleon.setMutableDataUpdated(false);
        } else {
            this.bizData = bizData;
        }

        try {
            // No create call has built a processor yet, so nothing is rendered and false is
            // returned.
            if (processor != null) {
                return processor.onBindBizData(this.bizData, postRenderOnFirstFrame, widthSpec, heightSpec);
            }
        } catch (Throwable e) {
            CMLMonitor.reportInvokeException("", e.toString());
        }
        return false;
    }

    /**
     * 获取上一次通过 bindBizData 方法绑定的模版数据
     *
     * @return 模版数据
     */
    public JSONObject getBizData() {
        return bizData;
    }

    public Chameleon getChameleon() {
        return chameleon;
    }


    /**
     * 获取 dxRootView
     */
    public View getDXRootView(){
        return processor != null ? processor.getDXRootView() : null;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (processor != null) {
            // Lets the processor notify the engine that the view disappeared, if a root view
            // exists.
            processor.onDetachFromWindow();
        }
    }

    /**
     * 刷新动态化视图
     */
    public void refresh() {
        // Either way the processor receives a clone: bindBizData clones when the flag is set, and
        // otherwise the clone is made here. Null stored data makes bindBizData return false.
        if (chameleon != null && chameleon.isMutableDataUpdated()) {
            bindBizData(bizData);
        } else {
            bindBizData(bizData != null ? bizData.clone() : null);
        }
    }

    public boolean isLazTemplate() {
        return isLazTemplate;
    }

    public void setLazTemplate(boolean lazTemplate) {
        isLazTemplate = lazTemplate;
    }

    public JSONObject getMutableDataOfView() {
        return mutableDataOfView;
    }

    public CMLLazEventCenter getLazEventCenter() {
        return chameleon != null ? chameleon.getLazEventCenter() : null;
    }

    public void setNativeCallListener(LazNativeCallListener nativeCallListener) {
        mNativeCallListener = nativeCallListener;
    }

    public LazNativeCallListener getNativeCallListener() {
        return mNativeCallListener;
    }

    public void setParentContainer(ChameleonContainer parentContainer) {
        mParentContainer = parentContainer;
    }

    /**
     * 设置模板视图是否复用
     */
    public void setReuseOldTemplateView(boolean reuseOldTemplateView) {
        this.reuseOldTemplateView = reuseOldTemplateView;
    }

    /**
     * 模版自动创建回调监听器
     */
    public interface TemplateViewAutoCreateListener {

        /**
         * 模版自动创建结果回调
         *
         * @param result 模版自动创建结果
         */
        void onFinish(TemplateAutoCreateResult result);
    }

    /**
     * 模版自动创建结果
     */
    public static class TemplateAutoCreateResult {

        /**
         * 是否成功
         */
        private boolean success;

        /**
         * 模版
         */
        private CMLTemplate template;


        /**
         * An immutable pair of the outcome and the template. The template is null when creation
         * fails before one was resolved.
         */
        public TemplateAutoCreateResult(boolean success, CMLTemplate template) {
            this.success = success;
            this.template = template;
        }

        /**
         * 获取模版数据
         *
         * @return 模版数据
         */
        public CMLTemplate getTemplate() {
            return template;
        }
        /**
         * 是否创建成功
         *
         * @return true 表示创建成功
         */
        public boolean isSuccess() {
            return success;
        }

        @Override
        public String toString() {
            return "TemplateAutoCreateResult{" +
                    "success=" + success +
                    ", template=" + template +
                    '}';
        }
    }
}
