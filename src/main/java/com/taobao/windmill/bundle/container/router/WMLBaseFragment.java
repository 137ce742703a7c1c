/*
 * Abstract base for mini-app page fragments that holds the per-page state a container needs: the
 * container context, tab index, page id, page model, pre-build flag, page name and monitoring
 * extras. onCreate restores the page model and the pre-build flag from the fragment arguments. The
 * container context is set through setActivity or taken lazily from the attached activity, and it
 * is dropped in onDestroy. Hooks such as pull-down refresh and the content-view setters are empty
 * defaults or return false for subclasses to override, and the monitor helpers create their extras
 * object only on first use.
 */
package com.taobao.windmill.bundle.container.router;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.microsoft.clarity.lj0.f;
import com.taobao.windmill.basic.IBasicContext;
import com.taobao.windmill.bundle.container.core.IWMLContext;
import com.taobao.windmill.bundle.container.frame.INavBarBridge;
import com.taobao.windmill.bundle.container.router.fragment.IBackSelfFragment;

import java.util.Map;

/**
 * Tab/普通 FragmentView
 */
public abstract class WMLBaseFragment extends Fragment implements IBasicContext, IBackSelfFragment {



    /**
     * Set only from an activity that implements IWMLContext, and cleared in onDestroy.
     */
    protected IWMLContext mContext;

    /**
     * 当前页面的Tab索引
     */
    public int mTabIndex = -1;

    /**
     * Fragment对应的PageID
     */
    protected String mPageId;

    /** 页面参数 */
    protected WMLPageModel mPageModel;

    /**
     * 是否预构建
     */
    protected boolean preBuild = false;

   /** Fragment在Activity中定义的页面名称 */
    private String mPageName = "Page_MiniApp";

    /** 页面键值对的 监控项目 */
    protected f mMonitorExtra;

    public WMLBaseFragment() {

    }

    /**
     * An activity that is not an IWMLContext is ignored, and any context stored earlier stays in
     * place.
     */
    public void setActivity(final Activity activity) {
        if (activity instanceof IWMLContext) {
            this.mContext = (IWMLContext) activity;
        }
    }

    /**
     * Returns the cached context, or else caches and returns the attached activity when it
     * implements IWMLContext; the result is null before attachment or for other activities, so
     * callers must check it.
     */
    public IWMLContext getWMContainerContext() {
        if (this.mContext != null) {
            return this.mContext;
        }

        if( getActivity() instanceof IWMLContext){
            this.mContext = (IWMLContext) getActivity();
            return this.mContext;
        }
        return null;
    }

    @Override
    public String getContextId() {
        // Reads the field directly rather than calling getWMContainerContext, so this returns null
        // until a context that also implements IBasicContext has been stored.
        if(mContext instanceof IBasicContext) {
            return ((IBasicContext) mContext).getContextId();
        }
        return null;
    }

    /**
     * 检测当前页面和父级页面是否已经展示
     */
    public boolean isVisibleWithParent() {
        final Fragment pf = getParentFragment();
        // Under a WMLBaseFragment parent, this fragment must be visible with the user-visible hint
        // set, and the same test repeats up the chain; the topmost such fragment falls through to
        // the view-based check below.
        if (pf instanceof WMLBaseFragment) {
            return isVisible()
                    && getUserVisibleHint()
                    && ((WMLBaseFragment) pf).isVisibleWithParent();
        }

        // A view with no window token is not attached, so it counts as invisible even when its
        // visibility is VISIBLE.
        boolean visible = !isHidden() && getView() != null
                && getView().getWindowToken() != null
                && getView().getVisibility() == View.VISIBLE
                && getUserVisibleHint();

        return visible;
    }

    @Override
    public String getPageName() {
        return mPageName;
    }

    public String getPageId() {
        return this.mPageId;
    }


    public WMLPageModel getPageModel() {
        return this.mPageModel;
    }

    /** 重置页面参数 */
    public void resetPageModel(WMLPageModel pageModel) {
        this.mPageModel = pageModel;
    }

    /**
     * 根据页面参数刷新界面
     */
    public void refreshUIWithPageModel() {

    }

    @Override
    public void updatePageName(String pageName) {
        this.mPageName = pageName;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments may be absent, and each key is read only when present, so otherwise the fields
        // keep their current values.
        Bundle arguments = getArguments();

        if(arguments != null && arguments.containsKey("key_page_model"))
        {
            // The cast relies on the value stored under this key being a WMLPageModel.
            mPageModel = (WMLPageModel) arguments.getSerializable("key_page_model");
        }
        if(arguments != null && arguments.containsKey("key_pre_build"))
        {
            preBuild = arguments.getBoolean("key_pre_build", false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropping the reference releases the activity; getWMContainerContext can resolve it again
        // while the fragment is still attached.
        mContext = null;
    }

    // ----------------------接口----------------------

    /**
     * 页面TitleBar状态接口
     */
    public abstract INavBarBridge getNavBar();


    /**
     * 是否下拉容器
     */
    public void enableContentPullDown(boolean enable) {
    }


    /**
     * 重新加载页面，清除预构建标记
     */
    public void reload() {
        // Only the pre-build flag is cleared here; reloading content is left to overriding
        // subclasses.
        preBuild = false;
    }

    /**
     * 设置contentview的顶部位置
     *
     * @param top      设置Top变量
     * @param topValue 设置Top变量的数值
     */
    public void setContentViewTop(String top, String topValue) {
    }

    /**
     * 设置contentview的背景及状态
     *
     * @param top       顶部偏移量
     * @param height    背高
     * @param backColor 背景颜色
     */
    public void setContentViewBg(String top, String height, String backColor) {
    }


    /**
     * 开始刷新
     */
    public boolean startPullDownRefresh() {
        return false;
    }

    /**
     * 关闭下拉刷新
     */
    public boolean stopPullDownRefresh() {
        return false;
    }

    /**
     * 设置背景样式
     */
    public boolean setBackgroundTextStyle(String textStyle) {
        return false;
    }

    /**
     *  获取页面监控数据
     */
    public f getMonitorExtra() {
        // Null until a non-empty measure or dimension map has been added.
        return mMonitorExtra;
    }

    public void addMonitorMeasure(final Map<String, String> measures) {
        // Null or empty maps are ignored, so the monitor object is created only when there is
        // something to add; later calls add to the same object.
        if (measures == null || measures.isEmpty()) {
            return;
        }
        if (mMonitorExtra == null) {
            mMonitorExtra = new f();
        }
        mMonitorExtra.b.putAll(measures);
    }

    public void addMonitorDimension(final Map<String, String> dimensions) {
        if (dimensions == null || dimensions.isEmpty()) {
            return;
        }
        if (mMonitorExtra == null) {
            // Dimensions share the monitor object with measures, created lazily in the same way,
            // but go into a different field.
            mMonitorExtra = new f();
        }
        mMonitorExtra.a.putAll(dimensions);
    }

}
