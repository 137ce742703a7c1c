/*
 * Welcome screen for eligible sellers, built from the qualify object stored in the arguments by
 * newInstance. It shows a header image, a video button, a conditions link, and a checkbox that
 * must be checked to enable confirm. Confirm passes qualify to presenter.checkAutoQualify. The
 * presenter answers through applySuccess, which opens campaign creation and closes the activity,
 * or through gotoInfoPage, which opens the info page for a result. onActivityResult closes the
 * screen when that page returns RESULT_OK, and showErrorTip reports failures as a toast.
 */
package com.global.seller.center.business.ads.view.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.fragment.app.FragmentActivity;

import com.global.seller.center.business.ads.data.model.resp.AutoApplyInfo;
import com.global.seller.center.business.ads.data.model.resp.AutoQualify;
import com.global.seller.center.business.ads.databinding.AdsFragmentWelcomeBinding;
import com.global.seller.center.business.ads.presenter.AdsWelcomeFragmentPresenter;
import com.global.seller.center.middleware.core.nav.Dragon;
import com.global.seller.center.middleware.core.nav.NavUri;
import com.global.seller.center.router.api.InternalURLSpan;
import com.microsoft.clarity.aj.AppUriConfig;
import com.sc.lazada.R;
import com.microsoft.clarity.g9.a;

import java.util.Map;

public class AdsWelcomeFragment extends BaseWelcomeFragment<AdsFragmentWelcomeBinding> implements View.OnClickListener, AdsWelcomeFragmentPresenter.IView {
    /**
     * Request code for the info page; onActivityResult acts only on a result with this code.
     */
    public static final int REQUEST_INFO = 100;
    public AdsWelcomeFragmentPresenter presenter;

    public static AdsWelcomeFragment newInstance(AutoQualify autoQualify) {
        Bundle args = new Bundle();
        AdsWelcomeFragment fragment = new AdsWelcomeFragment();
        BaseWelcomeFragment.putQualify(args, autoQualify);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData(Bundle savedInstanceState, Bundle arguments) {
        super.initData(savedInstanceState, arguments);
        // The presenter is created in initData and must exist before onViewCreated observes it and
        // before confirm is clicked.
        presenter = new AdsWelcomeFragmentPresenter(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other code, or a cancelled result, leaves the welcome screen open.
        if (requestCode == REQUEST_INFO && resultCode == Activity.RESULT_OK) {
            finish();
        }
    }

    @Nullable
    @Override
    public AdsFragmentWelcomeBinding onCreateViewBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return AdsFragmentWelcomeBinding.inflate(inflater, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setLightStatusBar(false);
        // Loading state is tied to the view's lifecycle, so observation stops when the view is
        // destroyed.
        presenter.observeLoading(getViewLifecycleOwner(), this);
        com.microsoft.clarity.nl.b.e(viewBinding.headerImage, qualify.appVideoImageLink);
        viewBinding.playButton.setOnClickListener(this);
        // Confirm is enabled only while the box is checked; its state before the first change
        // comes from the layout.
        viewBinding.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                viewBinding.confirmButton.setEnabled(isChecked);
            }
        });
        final String conditionTxt = getString(R.string.ads_welcome_conditions);
        // The conditions text links to policyLink through an InternalURLSpan, and the movement
        // method set below makes that link tappable.
        com.microsoft.clarity.xe.b.D3(getString(R.string.ads_welcome_condition_pre))
                .x(conditionTxt).G3(new InternalURLSpan(qualify.policyLink, false))
                .J2(viewBinding.conditionText);
        viewBinding.conditionText.setMovementMethod(com.microsoft.clarity.ye.a.getInstance());
        viewBinding.confirmButton.setOnClickListener(this);
    }

    @Override
    public void showErrorTip(String message) {
        // The callback can arrive after the fragment is detached, so a null context skips the
        // toast.
        Context context = getContext();
        if (context != null) {
            com.microsoft.clarity.rl.TipHelper.showToast(context, message);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.play_btn) {
            a.d();
            Context context = v.getContext();
            // Opens the in-app video player route and passes qualify.appVideoLink as the
            // "video_url" extra.
            Dragon.navigation(context, NavUri.get().scheme(AppUriConfig.getScheme())
                    .host(AppUriConfig.getHost()).path("/advisor/video_play")).thenExtra()
                    .putString("video_url", qualify.appVideoLink).start();
        } else if (id == R.id.confirm_btn) {
            a.a();
            // The presenter reports the outcome through applySuccess, gotoInfoPage or
            // showErrorTip.
            presenter.checkAutoQualify(qualify);
        }
    }

    @Override
    public Map<String, String> getPageArgs() {
        Map<String, String> params = new ArrayMap<>();
        params.put("type", "success");
        return params;
    }

    @Override
    public void applySuccess() {
        // Does nothing when detached. Otherwise it starts campaign creation with key_welcome_flow
        // set to true and then finishes the host activity.
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        Dragon.navigation(activity, NavUri.get().scheme(AppUriConfig.getScheme()).host(AppUriConfig.getHost())
                .path("/searchads/create")).thenExtra()
                .putBoolean("key_welcome_flow", true).start();
        activity.finish();
    }

    @Override
    public void gotoInfoPage(AutoQualify qualify, AutoApplyInfo applyInfo) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        // setFragment(this) routes the result back to this fragment's onActivityResult under
        // REQUEST_INFO, with the banner URL and apply info passed as extras.
        Dragon.navigation(activity, NavUri.get().scheme(AppUriConfig.getScheme())
                .host(AppUriConfig.getHost()).path("/searchads/welcome/info"))
                .setFragment(this).thenExtra().putString("key_banner_url", qualify.appImageLink)
                .putParcelable("key_apply_info", applyInfo)
                .startForResult(REQUEST_INFO);

    }
}
