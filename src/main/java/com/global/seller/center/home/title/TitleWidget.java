/*
 * Title bar for the home page showing the store avatar and store name, with optional background
 * and text colour overrides and a festival skin switch. onCreateView inflates the bar, pads it
 * when a.d() returns true, fills it through refreshShopInfo, applies the overrides and registers a
 * SkinListener. refreshShopInfo also runs on each qi.b event delivered to the @Subscribe method,
 * so the avatar and name can change after creation. The constructor and onDestroy each guard their
 * EventBus call with an o(this) check.
 */
package com.global.seller.center.home.title;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.global.seller.center.business.dynamic.framework.base.BaseWidget;
import com.global.seller.center.foundation.session.LoginModule;
import com.global.seller.center.home.R;
import com.global.seller.center.middleware.log.AppLogger;
import com.microsoft.clarity.oj.a;
import com.microsoft.clarity.oj.DisplayMetricsUtil;
import com.microsoft.clarity.vi.c;
import com.microsoft.clarity.vi.SkinListener;
import com.taobao.phenix.compat.effects.RoundedCornersBitmapProcessor;
import com.taobao.phenix.intf.Phenix;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class TitleWidget extends BaseWidget {

    public static final String TAG = "TitleWidget";

    /**
     * -1 means unset. Only ids above zero are applied, both in onCreateView and when the default
     * skin is restored.
     */
    public int backgroundResId = -1;

    public int textColorResId = -1;

    public ImageView avatarView;
    public TextView storeNameView;

    public TitleWidget(Context context) {
        super(context, "title", null);
        if (!EventBus.f().o(this)) {
            EventBus.f().v(this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup parent) {
        copyButton = layoutInflater.inflate(R.layout.home_title_bar_layout, parent, false);
        if (a.d()) {
            copyButton.setPadding(0, com.microsoft.clarity.wd0.b.c(context), 0, 0);
            ViewGroup.LayoutParams layoutParams = copyButton.getLayoutParams();
            layoutParams.height = com.microsoft.clarity.wd0.b.c(context) + context.getResources().getDimensionPixelSize(R.dimen.qw_title_bar_height);
            copyButton.setLayoutParams(layoutParams);
        } else {
            copyButton.setPadding(0, 0, 0, 0);
        }
        // Runs before the colour override because this call is what assigns storeNameView.
        // Reversing the order would leave storeNameView null at the setTextColor call.
        refreshShopInfo();
        // The setters only take effect if called before onCreateView or before the next
        // onDefaultSkin callback; they do not change an already built view.
        if (backgroundResId > 0) {
            copyButton.setBackgroundResource(backgroundResId);
        }
        if (textColorResId > 0) {
            storeNameView.setTextColor(context.getResources().getColor(textColorResId));
        }

        // onFestivalSkin() switches to the festival background; onDefaultSkin() restores the configured background and text
        // colour, falling back to white and qn_333333.
        c.e().g(com.microsoft.clarity.vi.a.g, new SkinListener() {
            @Override
            public void onFestivalSkin() {
                AppLogger.info(TAG,"showActivityResource");
                copyButton.setBackgroundResource(R.drawable.header_immersion_bg_festival);
            }

            @Override
            public void onDefaultSkin() {
                AppLogger.info(TAG,"showDefaultResource");
                if (backgroundResId > 0) {
                    copyButton.setBackgroundResource(backgroundResId);
                } else {
                    copyButton.setBackgroundColor(Color.WHITE);
                }

                if (textColorResId > 0) {
                    storeNameView.setTextColor(context.getResources().getColor(textColorResId));
                } else {
                    storeNameView.setTextColor(context.getResources().getColor(R.color.qn_333333));
                }
            }
        });
        return copyButton;
    }

    @Override
    public void onDestroy() {
        if(EventBus.f().o(this)){
            EventBus.f().A(this);
        }
        super.onDestroy();
    }

    public void refreshShopInfo() {
        // Returns early until onCreateView has inflated the root, so events that arrive before
        // then change nothing.
        if (copyButton == null) {
            return;
        }
        // The views are looked up again on every call, which is what lets onCreateView rely on
        // this method to assign storeNameView.
        avatarView = copyButton.findViewById(R.id.store_avatar);
        storeNameView = copyButton.findViewById(R.id.title_store_name);

        // The avatar comes from the session while the name comes from LoginModule, so each must be
        // current in its own source before this runs.
        String iconUrl = com.microsoft.clarity.cj.EnvironmentHelper.getSession().getAvatarUrl();
        String storeName = LoginModule.getInstance().getShopName();
        // A failed load leaves the default shop logo, the same image shown while loading; corners
        // are rounded by DisplayMetricsUtil.dpToPx(5).
        Phenix.instance().load(iconUrl)
                .placeholder(R.drawable.ic_shop_default_logo)
                .error(R.drawable.ic_shop_default_logo)
                .bitmapProcessors(new RoundedCornersBitmapProcessor(DisplayMetricsUtil.dpToPx(5), 0))
                .into(avatarView, 1.0F);
        storeNameView.setText(storeName);
    }

    /**
     * Any qi.b event re-reads the avatar and name; the content of the event itself is ignored.
     */
    @Subscribe
    public void onRefreshHeadEvent(com.microsoft.clarity.qi.b event) {
        refreshShopInfo();
    }

    public void setBackgroundResId(int backgroundResId) {
        this.backgroundResId = backgroundResId;
    }

    public void setTextColorResId(int textColorResId) {
        this.textColorResId = textColorResId;
    }
}
