/*
 * Landing screen for a wallet that is not active yet. The activate button opens
 * ActivateSellerWalletFirstActivity, and the tutorial and FAQ rows open help pages through
 * QAPInstance. The page addresses come from the fragment's arguments, with a fixed address used
 * when a value is empty. onResume reports the page appearance and each tap reports its click
 * through UTTrackUtil.
 */
package com.global.seller.center.business.wallet.entry;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.global.seller.center.business.wallet.R;
import com.global.seller.center.business.wallet.activate.ActivateSellerWalletFirstActivity;
import com.global.seller.center.foundation.plugin.QAPInstance;
import com.global.seller.center.middleware.ui.base.AbsBaseFragment;
import com.microsoft.clarity.bl.UTTrackUtil;
import com.microsoft.clarity.ob.a;
import com.microsoft.clarity.oj.StringHelper;

/**
 * 未激活钱包界面的Fragment
 */
public class WalletInActiveFragment extends AbsBaseFragment implements View.OnClickListener {

    /**
     * Read from the "extra_tutorial_url" argument in onCreateView; onClick may replace an empty
     * value with the fixed address.
     */
    public String tutorialUrl;

    /**
     * Read from the "extra_faqs_url" argument, with the same fallback in onClick.
     */
    public String faqsUrl;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View resultView = inflater.inflate(R.layout.fragment_wallet_inacitve, container, false);
        Button btnActive = (Button)resultView.findViewById(R.id.btn_active);
        LinearLayout inactiveTutorial = (LinearLayout)resultView.findViewById(R.id.inactive_tutorial);
        LinearLayout inactiveFaqs = (LinearLayout)resultView.findViewById(R.id.inactive_faqs);
        // getArguments() must return a Bundle here, since it is used without a null check. A
        // missing key leaves the address null, which onClick then checks with
        // StringHelper.isEmpty.
        tutorialUrl = getArguments().getString("extra_tutorial_url");
        faqsUrl = getArguments().getString("extra_faqs_url");

        // One listener, this fragment, serves all three views and tells them apart by id in
        // onClick.
        btnActive.setOnClickListener(this);
        inactiveTutorial.setOnClickListener(this);
        inactiveFaqs.setOnClickListener(this);

        return resultView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reported on every resume, not only when the view is created.
        UTTrackUtil.pageAppear(getActivity(), "Page_Wallet_Landing", a.k, null);
    }

    @Override
    public void onClick(View v) {
        // Each branch opens its target, then calls UTTrackUtil.commitClickEvent with this page name and its own action
        // name.
        if (v.getId() == R.id.btn_active) {
            Intent intent = new Intent();
            intent.setClass(getActivity(), ActivateSellerWalletFirstActivity.class);
            startActivity(intent);
            UTTrackUtil.commitClickEvent("Page_Wallet_Landing", "activation");
        } else if (v.getId() == R.id.inactive_tutorial) {
            // When StringHelper.isEmpty returns true for the stored value, a fixed help page address replaces it.
            // The replacement is kept for later taps.
            if (StringHelper.isEmpty(tutorialUrl)) {
                tutorialUrl = "https://sellerhelp.example/hc/en-us/articles/115009725627-Your-Payments#howdoigetpaid";
            }
            QAPInstance.getInstance().openPage(getActivity(), tutorialUrl);
            UTTrackUtil.commitClickEvent("Page_Wallet_Landing", "tutorials");
        } else if (v.getId() == R.id.inactive_faqs) {
            // Same fallback as the tutorial branch, with its own fixed address kept in faqsUrl.
            if (StringHelper.isEmpty(faqsUrl)) {
                faqsUrl = "https://sellerhelp.example/hc/en-us/sections/201734527-Top-Questions";
            }
            QAPInstance.getInstance().openPage(getActivity(), faqsUrl);
            UTTrackUtil.commitClickEvent("Page_Wallet_Landing", "faqs");
        }

    }

}
