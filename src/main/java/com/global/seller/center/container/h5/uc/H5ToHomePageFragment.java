/*
 * Shows a web page with its title bar hidden and a skip link that leaves the page for the app's
 * main screen. The parent's web view is placed inside an inflated layout that holds the skip text.
 * Whether the link starts visible comes from Orange config per country, and a WindVane event
 * listener makes it visible on events 1005 or 1006. The listener is registered while the view
 * exists and the fragment is resumed, and removed on pause.
 */
package com.global.seller.center.container.h5.uc;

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

import common.DisplayUtils;

import com.oblaren.sellercenter.R;
import com.taobao.orange.OrangeConfig;

import service.ServiceLocator;

import country.CountryProvider;

public class H5ToHomePageFragment extends UCWebFragment {

    public WVEventListener eventListener;
    private TextView skipTextView;
    @Override
    public @Nullable View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        getTitleBar().setVisibility(View.GONE);
        // Inflated without attaching. The parent's view is inserted at index 0 so it comes before
        // the skip text, with 15dp side padding and top padding taken from the hidden title bar.
        View v = (View) inflater.inflate(R.layout.fragment_h5_skip, container, false);
        v.setPadding(DisplayUtils.dpToPx(getContext(), 15), getTitleBar().getPaddingTop(), DisplayUtils.dpToPx(getContext(), 15), 0);
        ((ViewGroup)v).addView(view, 0);
        final TextView textView = v.findViewById(R.id.text_view);
        skipTextView = textView;
        // The key carries the country code and defaults to "true". parseBoolean treats any value
        // other than "true" (ignoring case) as false, which hides the link.
        boolean openFeedbackSkip = Boolean.parseBoolean(OrangeConfig.getInstance().getConfig("LOGIN_PAGE", "openFeedback_skip_" + CountryProvider.getCountryCode(), "true"));
        textView.setVisibility(openFeedbackSkip ? View.VISIBLE : View.GONE);
        textView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                navigateToHome();
            }
        });
        // Created once per fragment instance and reused if the view is recreated, so
        // removeEventListener later matches the same object.
        if (eventListener == null) {
            eventListener = new WVEventListener() {

                @Override
                public WVEventResult onEvent(int event, WVEventContext ctx, Object... objs) {
                    if (1005 == event || 1006 == event) {
                        skipTextView.setVisibility(View.VISIBLE);
                    }
                    return null;
                }
            };
        }
        WVEventService.getInstance().addEventListener(eventListener);
        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (eventListener != null) {
            // Removing first avoids adding the same listener on top of the registration made in
            // onCreateView.
            WVEventService.getInstance().removeEventListener(eventListener);
            WVEventService.getInstance().addEventListener(eventListener);
        }
    }

    @Override
    public void onPause() {
        if (eventListener != null) {
            WVEventService.getInstance().removeEventListener(eventListener);
        }
        super.onPause();
    }

    @Override
    public boolean navigateToHome() {
        // The current activity is finished before routing to "/launcher/main" with the CLEAR_TOP
        // and NEW_TASK flags. Returning true reports that the navigation was handled.
        getActivity().finish();
        ServiceLocator.getRouter().build("/launcher/main").addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).navigation(getActivity());
        return true;
    }
}
