/*
 * Shows why a seller cannot start ads, based on the qualify object that newInstance stores in the
 * arguments through BaseWelcomeFragment.putQualify. onViewCreated picks one of three cases: ads
 * not active, not a marketplace seller, or eligibility not met. Each case fills the title,
 * description and button texts and sets navigationUrl. The confirm button later opens that URL
 * through the router service, and close goes back.
 */
package com.global.seller.center.business.ads.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import com.global.seller.center.business.ads.data.model.resp.AutoQualify;
import com.global.seller.center.business.ads.databinding.AdsFragmentWelcomeErrorBinding;
import com.global.seller.center.router.api.INavigatorService;
import com.global.seller.center.router.api.InternalURLSpan;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sc.lazada.R;
import com.microsoft.clarity.zi.d;

import java.util.Map;

public class AdsWelcomeErrorFragment extends BaseWelcomeFragment<AdsFragmentWelcomeErrorBinding> implements View.OnClickListener {
    /**
     * Target for the confirm button. It is assigned in onViewCreated for every case and is null
     * before then.
     */
    public String navigationUrl;

    public static AdsWelcomeErrorFragment newInstance(@NonNull AutoQualify autoQualify) {
        AdsWelcomeErrorFragment fragment = new AdsWelcomeErrorFragment();
        Bundle args = new Bundle();
        BaseWelcomeFragment.putQualify(args, autoQualify);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Map<String, String> getPageArgs() {
        // The "error" type separates this page's arguments from the welcome page, which sends
        // "success".
        Map<String, String> params = new ArrayMap<>();
        params.put("type", "error");
        return params;
    }

    @Nullable
    @Override
    public AdsFragmentWelcomeErrorBinding onCreateViewBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return AdsFragmentWelcomeErrorBinding.inflate(inflater, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Context context = requireContext();
        setLightStatusBar(true);
        viewBinding.closeButton.setOnClickListener(this);
        viewBinding.confirmButton.setOnClickListener(this);
        // adActive is checked first, so an inactive account takes this branch even when
        // marketPlace is also false.
        boolean isAccountReason = !qualify.adActive;
        if (isAccountReason) {
            final String emailStart = com.microsoft.clarity.e9.a.b();
            viewBinding.titleText.setText(R.string.ads_welcome_error_title_ad_active);
            // A link movement method is set so the spans built below respond to taps.
            viewBinding.descriptionText.setMovementMethod(com.microsoft.clarity.ye.a.getInstance());

            // The chain receives the localized pre, link and end texts, an InternalURLSpan to
            // policyLink, and a mailto: URL built from the email string, and writes the result
            // into descriptionText.
            com.microsoft.clarity.xe.b.D3(context.getString(R.string.ads_welcome_error_desc_ad_active_pre)).b(' ')
                    .L3().c(context.getString(R.string.ads_welcome_error_desc_ad_active_link)).h2()
                    .G3(new InternalURLSpan(qualify.policyLink, false))
                    .b(' ').c(context.getString(R.string.ads_welcome_error_desc_ad_active_end)).b(' ')
                    .L3().c(emailStart).h2().t4(String.format("mailto:%s", emailStart), false).J2(viewBinding.descriptionText);

            viewBinding.confirmButton.setText(R.string.ads_contact_help_center);
            // In this case the confirm button, labelled for the help center, opens the URL
            // returned here instead of policyLink.
            navigationUrl = d.a();
        } else if (!qualify.marketPlace) {
            // The marketplace case uses plain strings with no links, and the button opens
            // policyLink.
            viewBinding.titleText.setText(R.string.ads_welcome_error_title_market_place);
            viewBinding.descriptionText.setText(R.string.ads_welcome_error_desc_market_place);
            viewBinding.confirmButton.setText(R.string.ads_go_to_oblaren_university);
            navigationUrl = qualify.policyLink;
        } else {
            final String emailEnd = com.microsoft.clarity.e9.a.b();
            // Only this case fills errorText, linking its middle text to policyLink, and puts a
            // mailto: link for the email string in descriptionText.
            viewBinding.titleText.setText(R.string.ads_welcome_error_title_meet_eligibility);
            viewBinding.errorText.setMovementMethod(com.microsoft.clarity.ye.a.getInstance());

            com.microsoft.clarity.xe.b.D3(context.getString(R.string.ads_welcome_error_msg_meet_eligibility_pre))
                    .b(' ').L3().c(context.getString(R.string.ads_welcome_error_msg_meet_eligibility_link))
                    .h2().G3(new InternalURLSpan(qualify.policyLink, false))
                    .b(' ').c(context.getString(R.string.ads_welcome_error_msg_meet_eligibility_end))
                    .J2(viewBinding.errorText);
            // errorText is made visible only in this branch.
            viewBinding.errorText.setVisibility(View.VISIBLE);

            viewBinding.descriptionText.setMovementMethod(com.microsoft.clarity.ye.a.getInstance());
            com.microsoft.clarity.xe.b.D3(context.getString(R.string.ads_welcome_error_desc_meet_eligibility))
                    .b(' ').L3().c(emailEnd).h2().t4(String.format("mailto:%s", emailEnd), false)
                    .J2(viewBinding.descriptionText);

            viewBinding.confirmButton.setText(R.string.ads_go_to_oblaren_university);
            navigationUrl = qualify.policyLink;
        }
    }

    @Override
    public void onClick(View v) {
        // Views are matched by id: close_btn goes back, and confirm_btn navigates to navigationUrl
        // from the hosting activity.
        int id = v.getId();
        if (id == R.id.close_btn) {
            onBackPressed();
        } else if (id == R.id.confirm_btn) {
            ARouter.getInstance().navigation(INavigatorService.class).navigate(getActivity(), navigationUrl);
        }
    }
}
