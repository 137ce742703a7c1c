/*
 * Hosts a QAP page in an AndroidX Fragment. Lifecycle callbacks, activity results, key-up, back
 * presses, new-intent notices and touch events are forwarded to qapPresenter, which onCreate
 * builds. Render-listener callbacks (view created, refreshed, progress, error) and hidden changes
 * go to the QAPNavigator that onCreateView builds. onCreateView inflates the page container and
 * hands its title bar, progress bar, loading layout, view container and page container to the
 * navigator. It then gives the view container to the presenter. Neither field is null-checked, so
 * each callback relies on the creating callback having run first.
 */
package com.taobao.qianniu.qap.container;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.fragment.app.Fragment;

import com.microsoft.clarity.md0.QAPNavigator;
import com.microsoft.clarity.md0.e;
import com.taobao.qianniu.qap.IQAPRenderListener;
import com.taobao.qui.component.CoPageContainer;
import com.taobao.qui.component.titlebar.CoTitleBar;

public class DefaultQAPFragment extends Fragment implements IQAPFragment, IQAPRenderListener{

    /**
     * Receives this fragment in both constructor arguments, once as IQAPFragment and once as
     * IQAPRenderListener. It is dereferenced without a null check by every forwarding method.
     */
    public e qapPresenter;
    public String containerTag = "DefaultWeexContainer";
    /**
     * Assigned only in onCreateView, so onHiddenChanged and the render-listener callbacks assume
     * the view has already been created.
     */
    public QAPNavigator pageHelper;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        qapPresenter.I();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        qapPresenter.J(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fragment calls onCreate before onCreateView and onActivityCreated, and both of those use
        // qapPresenter, so it must be assigned here.
        qapPresenter=new e(this,this);
        qapPresenter.K(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // attachToRoot is false because the Fragment framework adds the returned view to the
        // container itself.
        View pageContainerView = inflater.inflate(com.sc.lazada.R.layout.qap_frag_page_container, container, false);
        pageHelper = new QAPNavigator(this, qapPresenter);
        CoPageContainer pageContainer = (CoPageContainer)pageContainerView.findViewById(com.sc.lazada.R.id.page_container);
        pageContainer.setContentView(com.sc.lazada.R.layout.qap_frag_page);
        ContentLoadingProgressBar pbLoading = (ContentLoadingProgressBar)pageContainerView.findViewById(com.sc.lazada.R.id.pb_loading);
        View loadingContainer = pageContainerView.findViewById(com.sc.lazada.R.id.pb_loading_layout);
        ViewGroup gePojectViewContainer = (ViewGroup)pageContainerView.findViewById(com.sc.lazada.R.id.lyt_ge_view_container);
        CoTitleBar tiBar = pageContainer.getTitleBar();
        // The navigator is handed to the presenter before the title is read and before setUp runs,
        // so the presenter already holds it when L later receives the view container.
        qapPresenter.Y(pageHelper);
        tiBar.setTitle(qapPresenter.v());
        pageHelper.setTitleBar(tiBar);
        pageHelper.setProgressBar(pbLoading);
        pageHelper.setLoadingLayout(loadingContainer);
        pageHelper.setViewContainer(gePojectViewContainer);
        pageHelper.setPageContainer(pageContainer);
        // setUp runs only after all five views have been set on the navigator.
        pageHelper.setUp();
        // Receives the same savedInstanceState that onCreate passed to K.
        qapPresenter.L(gePojectViewContainer,savedInstanceState);
        return pageContainerView;

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        qapPresenter.M();

    }

    @Override
    public void onHiddenChanged(final boolean hidden) {
        super.onHiddenChanged(hidden);
        pageHelper.onHiddenChanged(hidden);
        qapPresenter.N(hidden);
    }

    /**
     * The presenter's result is returned as-is, so it alone decides whether the key-up was
     * handled.
     */
    @Override
    public boolean onKeyUp(final int keyCode, final KeyEvent event) {
        return qapPresenter.T(keyCode,event);
    }

    @Override
    public void onPause() {
        super.onPause();
        qapPresenter.O();
    }

    @Override
    public void onResume() {
        super.onResume();
        qapPresenter.P();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
       // The presenter writes into outState before the superclass saves its own state.
       qapPresenter.Q(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();
        qapPresenter.R();
    }

    @Override
    public void onStop() {
        super.onStop();
        qapPresenter.S();
    }

    @Override
    public boolean onBackPressed() {
        // onBack is asked first, and goBack is tried only when onBack returns false. The press
        // counts as handled if either returns true.
        return qapPresenter.onBack() || qapPresenter.goBack();
    }

    @Override
    public void onViewRefreshed(String url) {
        pageHelper.onPageLoaded();
    }

    @Override
    public void onError(String errorCode, String description) {
        pageHelper.onError(errorCode,description);
    }

    @Override
    public void onViewCreated(View webView, String url) {
        pageHelper.onViewCreated(webView);

    }

    @Override
    public void onNewIntent() {
        qapPresenter.U();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Returns false after forwarding, so this method never reports the event as consumed.
        qapPresenter.q(event);
        return false;
    }

    @Override
    public void onProgress(int progress) {
        pageHelper.onProgress(progress);
    }
}
