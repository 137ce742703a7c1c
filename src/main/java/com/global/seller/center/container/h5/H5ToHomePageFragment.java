/*
 * Reuses H5Fragment's web page but hides its title bar and places the whole page inside the
 * fragment_h5_skip layout, which also holds a skip text view. Back and skip both finish the
 * activity and route to "/launcher/main" as a new task with clear-top. OrangeConfig decides the
 * skip view's starting visibility under "LOGIN_PAGE", using a key built from the country code and
 * defaulting to "true". WindVane events 1005 or 1006 force the skip view visible. A second
 * listener follows the same pause and resume registration as the parent's.
 */
package com.global.seller.center.container.h5;

import android.content.Intent;
import android.os.Bundle;
import android.taobao.windvane.service.WVEventContext;
import android.taobao.windvane.service.WVEventListener;
import android.taobao.windvane.service.WVEventResult;
import android.taobao.windvane.service.WVEventService;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sc.lazada.R;
import com.microsoft.clarity.gf.DimensionUtil;
import com.taobao.orange.OrangeConfig;

public class H5ToHomePageFragment extends H5Fragment{

    public WVEventListener eventListener2;

    @Override
    public boolean onBack() {
        // getActivity must be non-null here. The activity is finished first, then the router
        // starts the main launcher.
        getActivity().finish();
        ARouter.getInstance().build("/launcher/main").addFlags(
            Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).navigation(getActivity());
        return true;
    }
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
        @Nullable Bundle savedInstanceState) {
        // The parent inflates the page and title bar and wires nothing else until onViewCreated.
        // That method receives the skip layout returned below.
        View webview = super.onCreateView(inflater, container, savedInstanceState);

        getTitleBar().setVisibility(View.GONE);
        View view = inflater.inflate(R.layout.fragment_h5_skip, container, false);
        // Horizontal padding is 15dp on each side, and the top padding copies the hidden title
        // bar's top padding.
        view.setPadding(DimensionUtil.dpToPx(getContext(), 15), getTitleBar().getPaddingTop(),
            DimensionUtil.dpToPx(getContext(), 15), 0);

        ((ViewGroup) view).addView(webview, 0);

        TextView textView = view.findViewById(R.id.text_view);
        String openFeedback_skip = "openFeedback_skip_" + com.microsoft.clarity.mk.CountryLanguageHelper.getCountryCode();
        String skip = OrangeConfig.getInstance().getConfig("LOGIN_PAGE", openFeedback_skip, "true");
        // Boolean.parseBoolean shows the view only for "true" in any letter case. Any other value
        // hides it until event 1005 or 1006 arrives.
        textView.setVisibility(Boolean.parseBoolean(skip) ? View.VISIBLE : View.GONE);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBack();
            }
        });

        // A listener left over from an earlier view still points at the old text view, so it is
        // unregistered before a new one is built.
        if (eventListener2 != null) {
            WVEventService.getInstance().removeEventListener(eventListener2);
        }
        {
            eventListener2 = new WVEventListener() {
                @Override
                public WVEventResult onEvent(int i, final WVEventContext wvEventContext,
                    Object... objects) {
                    if (1005 == i || 1006 == i) {
                        textView.setVisibility(View.VISIBLE);
                    }
                    return null;
                }
            };
        }
        WVEventService.getInstance().addEventListener(eventListener2);
        return view;
    }

    @Override
    public void onResume() {
        // The parent re-registers its own listener first, then this one is removed and re-added so
        // it is never registered twice.
        super.onResume();
        if (eventListener2 != null) {
            WVEventService.getInstance().removeEventListener(eventListener2);
            WVEventService.getInstance().addEventListener(eventListener2);
        }
    }

    @Override
    public void onPause() {
        if (eventListener2 != null) {
            WVEventService.getInstance().removeEventListener(eventListener2);
        }
        super.onPause();
    }
}
