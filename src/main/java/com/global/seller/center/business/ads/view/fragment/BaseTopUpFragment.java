/*
 * Shared base for top-up screens. It reads the launch arguments, creates the presenter, loads a
 * TopUpDetail when the screen resumes, and sends presenter callbacks to the subclass hooks
 * showDetail and updateButtonState. The requesting flag stops onResume from starting a second load
 * or re-render while one is pending. Only showErrorTip, and getDetailSuccess when no view exists,
 * clear it. If the layout has a StateView with id state_view, it is hidden on success, shows an
 * error on failure and retries the load on click. In the welcome flow a successful top-up opens
 * the created-success page and finishes the activity.
 */
package com.global.seller.center.business.ads.view.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alibaba.fastjson.util.TypeUtils;
import com.global.seller.center.business.ads.data.model.Amount;
import com.global.seller.center.business.ads.data.model.resp.TopUpDetail;
import com.global.seller.center.business.ads.presenter.TopUpPresenter;
import com.global.seller.center.middleware.core.nav.Dragon;
import com.global.seller.center.middleware.core.nav.NavUri;
import com.global.seller.center.middleware.ui.base.ViewBindingFragment;
import com.global.seller.center.middleware.ui.view.statelayout.StateView;
import com.microsoft.clarity.aj.AppUriConfig;
import com.sc.lazada.R;
import com.microsoft.clarity.gf.ToastHelper;

public abstract class BaseTopUpFragment<P extends TopUpPresenter<? extends TopUpPresenter.IView>, T extends ViewBinding> extends ViewBindingFragment<T> implements TopUpPresenter.IView {
    public P presenter;
    public TopUpDetail topUpDetail;
    public StateView stateView;
    /**
     * Once a successful load has been shown with a view present, this stays true, so later resumes
     * only refresh the button state.
     */
    public boolean requesting = false;
    public Long campaignId;
    public Long dailyBudget;
    /**
     * Stays 0 unless the arguments carry a source value.
     */
    public int source = 0;
    public boolean welcomeFlow;

    @Override
    public void initData(Bundle arguments, Bundle savedInstanceState) {
        super.initData(arguments, savedInstanceState);
        // Created here, so the presenter exists before onViewCreated and onResume use it.
        presenter = createPresenter();
        welcomeFlow = arguments.getBoolean("key_welcome_flow");
        Object sourceParam = arguments.get("source");
        if (sourceParam != null) {
            // castToInt and castToLong accept either numbers or numeric strings, so "3" and 3L
            // both give 3. campaignId and dailyBudget stay null when they are absent.
            this.source = TypeUtils.castToInt(sourceParam);
        }
        this.campaignId = TypeUtils.castToLong(arguments.get("campaignId"));
        this.dailyBudget = TypeUtils.castToLong(arguments.get("dailyBudget"));
    }

    public abstract P createPresenter();

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Stays null for layouts without state_view, so every use checks for null first.
        stateView = view.findViewById(R.id.state_view);
        if (stateView != null) {
            stateView.setOnStateClickListener(new StateView.OnStateClickListener() {
                @Override
                public void onStateActionClick(View v, int state) {
                    presenter.loadTopUpDetail(source, campaignId, dailyBudget);
                }
            });
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.stateView = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume starts a load. A later resume with a cached detail and no pending
        // request renders it once, for example when the detail arrived while the view was gone.
        if (!requesting && topUpDetail == null) {
            requesting = true;
            presenter.loadTopUpDetail(source, campaignId, dailyBudget);
        } else if (!requesting) {
            requesting = true;
            showDetail(topUpDetail);
        }
        updateButtonState(topUpDetail);
    }

    public abstract void showDetail(TopUpDetail detail);

    public abstract void updateButtonState(TopUpDetail detail);

    @Override
    public void showErrorTip(String tip) {
        // Clearing the flag lets the next onResume try the load again after a failure.
        requesting = false;
        Context context = getContext();
        if (context == null) return;
        ToastHelper.showToast(context, tip);
    }

    @Override
    public void getDetailError(String errorMsg) {
        showErrorTip(errorMsg);
        if (stateView != null) {
            stateView.showError();
        }
    }

    @Override
    public void getDetailSuccess(TopUpDetail detail, Amount amount) {
        if (stateView != null) {
            stateView.hide();
        }
        this.topUpDetail = detail;
        // The detail is cached even without a view, and requesting is cleared so that the next
        // onResume renders it.
        if (viewBinding == null) {
            requesting = false;
            return;
        }
        showDetail(detail);
        updateButtonState(detail);
    }

    @Override
    public void topUpSuccess(boolean autoTopUpTurnOn) {
        if (welcomeFlow) {
            // welcome flow: open the created-success page
            final Activity activity = getActivity();
            if (activity != null) {
                // Passes this fragment's own arguments on to the success page, then finishes the
                // activity so that going back does not return here.
                Dragon.navigation(activity, NavUri.get()
                                .scheme(AppUriConfig.getScheme())
                                .host(AppUriConfig.getHost())
                                .path("/searchads/created/success")
                        )
                        .thenExtra()
                        .putExtras(getArguments())
                        .start();
                activity.finish();
            }
        }
    }
}
