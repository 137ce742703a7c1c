/*
 * Wraps the Weex page fragment with a navigation bar supplied by IWMLNavBarService. onCreateView
 * inflates a page layout and adds the Weex view, filling it, then the nav bar's content view;
 * onViewCreated notifies the service and wires the back and close buttons. Lifecycle and
 * hidden-state changes are forwarded to the nav bar, and refreshUIWithPageModel re-initialises the
 * bar when the page model changes. Without a container context, onCreateView and onViewCreated
 * fall back to the parent's behaviour and no nav bar is created.
 */
package com.taobao.windmill.bundle.container.router.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.taobao.windmill.WMLServiceManager;
import com.taobao.windmill.bundle.container.context.IWMLContext;
import com.taobao.windmill.bundle.container.core.AppInfoModel;
import com.taobao.windmill.bundle.container.frame.INavBarBridge;
import com.taobao.windmill.bundle.container.widget.WMLNavBar;
import com.taobao.windmill.service.IWMLNavBarService;

import app.windmill.base.res.ResourceIds;

public class WMLWeexPageFragment extends WMLWeexFragment implements IBackSelfFragment {

  private INavBarBridge mNavBar;
  private AppInfoModel mAppInfo;
  private IWMLNavBarService mNavBarService;

  /**
   * 初始化数据和监听
   */
  private void setNavBarDataAndClick() {
    // Back first offers the event to the Weex page and pops the router only if unhandled; without
    // a container context or router it finishes the activity. Close always finishes the activity.
    // Called again after each refresh so listeners are set on the current bar.
    mNavBar.setOnBackClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (getWMContainerContext() != null && getWMContainerContext().getRouter() != null) {
          if (!onBackPressed()) {
            getWMContainerContext().getRouter().pop();
          }
        } else {
          getActivity().finish();
        }
      }
    });
    mNavBar.setOnCloseClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        getActivity().finish();
      }
    });
  }

  @Override
  public INavBarBridge getNavBar() {
    return mNavBar;
  }

  @Override
  public boolean onBack() {
    // Back here is handled only by the Weex page itself.
    return onBackPressed();
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable
      Bundle savedInstanceState) {
    // Without a container context there is no app info or nav bar service to use, so the parent's
    // plain view is returned.
    if (getWMContainerContext() == null) {
      return super.onCreateView(inflater, container, savedInstanceState);
    }
    mAppInfo = getWMContainerContext().getAppInfo();
    mNavBarService = (IWMLNavBarService) WMLServiceManager
        .getService(IWMLNavBarService.class);
    // The parent view must exist before the nav bar is requested, because the service receives it.
    View webView = super.onCreateView(inflater, container, savedInstanceState);
    ViewGroup rootView = (ViewGroup) inflater
        .inflate(ResourceIds.LayoutRes.wml_page_layout, container, false);
    mNavBar = mNavBarService
        .getNavBar(getContext(), (IWMLContext) getWMContainerContext(),
            mPageModel == null ? null : mPageModel.getWindow(), mPageModel, webView);
    // The Weex view goes in first at full size, then the nav bar with wrapped height.
    rootView.addView(webView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT));
    rootView.addView(mNavBar.getContentView(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT));
    return rootView;
  }

  @Override
  public void onHiddenChanged(boolean hidden) {
    super.onHiddenChanged(hidden);
    if (mNavBar != null) {
      if (!hidden) {
        mNavBar.onResume();
      } else {
        mNavBar.onPause();
      }
    }
  }

  @Override
  public void onPause() {
    super.onPause();
    if (mNavBar != null) {
      mNavBar.onPause();
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    if (mNavBar != null) {
      mNavBar.onResume();
    }
  }

  @Override
  public void onStart() {
    super.onStart();
    if (mNavBar != null) {
      mNavBar.onStart();
    }
  }

  @Override
  public void onStop() {
    // The nav bar stops before the parent, the reverse of onStart.
    if (mNavBar != null) {
      mNavBar.onStop();
    }
    super.onStop();
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    if (getWMContainerContext() == null) {
      return;
    }
    // Reached only with a container context, the same condition under which onCreateView created
    // the nav bar and fetched the service.
    mNavBarService.onPageShown(mNavBar, (IWMLContext) getWMContainerContext());
    setNavBarDataAndClick();
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
  }

  @Override
  public void refreshUIWithPageModel() {
    // 更新appInfo
    mAppInfo = getWMContainerContext().getAppInfo();
    // A WMLNavBar is fully re-initialised and announced to the service again; other bar types only
    // update their info and reset the title.
    if (mNavBar instanceof WMLNavBar) {
      ((WMLNavBar) mNavBar).init(mAppInfo, mPageModel != null ? mPageModel.getWindow() : null, mPageModel);
      mNavBarService.onPageShown(mNavBar, (IWMLContext) getWMContainerContext());
    } else {
      mNavBar.updateInfo((IWMLContext) getWMContainerContext(),
          mPageModel != null ? mPageModel.getWindow() : null, mPageModel);
      mNavBar.resetTitle();
    }
    setNavBarDataAndClick();
  }
}
