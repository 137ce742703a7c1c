/*
 * Shows a three-page introduction in a ViewPager2 that moves forward every two seconds until the
 * last page, where a start button appears. PageSwitchHandler drives the automatic paging on the
 * main looper. onResume schedules the first message and onPause removes pending ones, so paging
 * stops while the screen is hidden. Tapping start stores false under a per-user preference key,
 * opens the advisor homepage route and closes this screen.
 */
package com.sc.lazada.addproduct.advisor;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.global.seller.center.foundation.router.service.login.ISessionService;
import com.global.seller.center.middleware.core.nav.Dragon;
import com.global.seller.center.middleware.core.nav.NavUri;
import com.global.seller.center.middleware.ui.base.ViewBindingCompatActivity;
import com.microsoft.clarity.aj.PreferenceStore;
import com.microsoft.clarity.o00.c;
import com.sc.lazada.addproduct.AddProductResources;
import com.sc.lazada.addproduct.advisor.uttrack.AdvisorUTTrackHelper;
import com.sc.lazada.addproduct.databinding.ActivityAdvisorWelcomeBinding;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class AdvisorWelcomeActivity extends ViewBindingCompatActivity<ActivityAdvisorWelcomeBinding>
        implements View.OnClickListener {

    /**
     * Identifies the automatic paging message, so onPause removes just these messages.
     */
    public static final int MSG_PAGE_SWITCH = 1999;

    /**
     * Delay in milliseconds before each automatic page change.
     */
    public static final int PAGE_SWITCH_DELAY_MS = 2000;

    /**
     * Created in initView; onResume and onPause check it for null before use.
     */
    public Handler switchHandler;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColorCompat(Color.TRANSPARENT);
        setLightStatusBars(true);
        setContentViewWithViewBinding(ActivityAdvisorWelcomeBinding.inflate(getLayoutInflater()));
        initView();
    }

    public final void initView() {
        List<c> items = new ArrayList<>();
        items.add(new c(AddProductResources.drawable.welcome_item_img_1,
                AddProductResources.string.product_advisor_welcome_title_1,
                AddProductResources.string.product_advisor_welcome_subtitle_1));
        items.add(new c(AddProductResources.drawable.welcome_item_img_2,
                AddProductResources.string.product_advisor_welcome_title_2,
                AddProductResources.string.product_advisor_welcome_subtitle_2));
        items.add(new c(AddProductResources.drawable.welcome_item_img_3,
                AddProductResources.string.product_advisor_welcome_title_3,
                AddProductResources.string.product_advisor_welcome_subtitle_3));

        // The handler holds the pager only through a weak reference, so a pending message does not
        // keep the pager alive after the activity is gone.
        switchHandler = new PageSwitchHandler(getMainLooper(), binding.welcomeViewPager);
        // With three pages, an offscreen limit of 2 keeps every page laid out whichever page is
        // showing.
        binding.welcomeViewPager.setOffscreenPageLimit(2);
        AdvisorWelcomePageAdapter adapter = new AdvisorWelcomePageAdapter(items);
        binding.welcomeViewPager.setAdapter(adapter);
        binding.dotsIndicator.setupWithViewPager(binding.welcomeViewPager);
        binding.welcomeStartNowBt.setOnClickListener(this);
        binding.welcomeViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // The button is only ever made visible and never hidden again, so swiping back
                // from the last page keeps it showing.
                if (position == items.size() - 1) {
                    binding.welcomeStartNowBt.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        if (switchHandler != null) {
            // Each resume restarts the timer; once the last page is reached, the handler sends no
            // further message.
            switchHandler.sendEmptyMessageDelayed(MSG_PAGE_SWITCH, PAGE_SWITCH_DELAY_MS);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (switchHandler != null) {
            // Dropping queued messages stops automatic paging while paused, so no switch arrives
            // while the screen is hidden.
            switchHandler.removeMessages(MSG_PAGE_SWITCH);
        }
    }

    @Override
    public String getUTPageName() {
        return "Page_Advisor_Welcome";
    }

    @Override
    public String getUTSpm() {
        return AdvisorUTTrackHelper.ADVISOR_WELCOME_SPM;
    }

    @Override
    public void onClick(View view) {
        if (view == binding.welcomeStartNowBt) {
            AdvisorUTTrackHelper.clickStartNow();
            ISessionService sessionService = com.alibaba.android.arouter.launcher.ARouter.getInstance().navigation(ISessionService.class);
            // Stores false under this key in preferences scoped to the current user id, then opens
            // the homepage route and finishes, so back does not return to this screen.
            PreferenceStore.of(sessionService.getUserId()).putBoolean("key_new_product_advisor", false);
            Dragon.navigation(this, NavUri.get().scheme(com.microsoft.clarity.aj.AppUriConfig.getScheme())
                    .host(com.microsoft.clarity.aj.AppUriConfig.getHost())
                    .path("/productAdvisor/homepage"))
                    .start();
            finish();
        }
    }

    /**
     * Moves the pager to the next page until the last page is reached.
     */
    public static class PageSwitchHandler extends Handler {
        public WeakReference<ViewPager2> pagerRef;

        public PageSwitchHandler(@NonNull Looper looper, ViewPager2 pager) {
            super(looper);
            pagerRef = new WeakReference<>(pager);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // Quits when the pager has been collected or has no adapter, and schedules nothing in
            // that case, which ends the cycle.
            if (pagerRef.get() == null) {
                return;
            }
            ViewPager2 pager = pagerRef.get();
            if (pager.getAdapter() == null) {
                return;
            }
            int currentItem = pager.getCurrentItem();
            int count = pager.getAdapter().getItemCount();
            // Advances and reschedules only while not on the last page. With three pages, item 0
            // moves to 1 and item 1 moves to 2, and at item 2 the chain stops.
            if (count > 0 && currentItem < count - 1) {
                pager.setCurrentItem((currentItem + 1) % count, true);
                sendEmptyMessageDelayed(MSG_PAGE_SWITCH, PAGE_SWITCH_DELAY_MS);
            }
        }
    }

}
