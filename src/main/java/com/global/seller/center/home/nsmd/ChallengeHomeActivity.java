/*
 * Hosts a challenge list and a rewards list as two fragments in one frame, and a two-tab view
 * switches between them by showing one and hiding the other, logging each tab click. Intent extras
 * can preselect the rewards tab or hide the tabs entirely. When the challenge list fragment
 * reports its first non-empty load through hasInitChallengeList, the activity waits for the list's
 * next layout pass, links up to four guide models into a chain and shows them one overlay at a
 * time, each dismissal opening the next. A global preference flag lets the guide start at most
 * once, and skip stops the rest of the chain.
 */
package com.global.seller.center.home.nsmd;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.binioter.guideview.Guide;
import com.binioter.guideview.GuideBuilder;
import com.global.seller.center.home.HomeResources;
import com.global.seller.center.home.advisor.widget.listener.GuideSkipListener;
import com.global.seller.center.home.advisor.widget.model.GuideViewModel;
import com.global.seller.center.home.nsmd.widget.ChallengeHomeTabView;
import com.global.seller.center.middleware.ui.base.AbsBaseActivity;
import com.global.seller.center.middleware.ui.view.LazadaTitleBar;
import com.microsoft.clarity.aj.PreferenceStore;
import com.microsoft.clarity.bl.UTTrackUtil;
import com.microsoft.clarity.gf.DimensionUtil;
import com.microsoft.clarity.tf.b;

import java.util.HashMap;
import java.util.Map;

public class ChallengeHomeActivity extends AbsBaseActivity implements ChallengeHomeTabView.TabClickListener, GuideSkipListener {

    private ChallengeHomeTabView tabView;

    private Fragment challengeListFragment;
    private Fragment rewardListFragment;
    private FrameLayout challengeListFrame;
    private LazadaTitleBar titleBar;

    //已完成任务时，默认进入任务列表页面，且不可切换；
    private boolean doneChallengeList = false;

    /**
     * Head of the guide chain, built by initGuideViewList; it stays null until then, and
     * startShowGuide shows nothing while it is null.
     */
    private GuideViewModel guideViewModel;

    /**
     * The overlay of the current guide step; each step replaces it, so skip acts on the latest
     * one.
     */
    private Guide guide;
    /**
     * Cleared by skip and never set back to true, so after a skip every later showGuideDownView
     * call returns early.
     */
    private boolean isGuide = true;

    private ViewGroup challengeGuideCard;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarTranslucent();

        setContentView(HomeResources.Layout2.activity_nsmd_challenge_home);

        // initView must run first because initData reads tabView and titleBar, which initView
        // looks up.
        initView();

        //设置首页内容
        initFragment();
        initData();

    }

    /**
     * 切换fragment
     *
     * @param index 对应fragment的tab的index
     */
    private void checkoutFragment(int index) {
        // Index 0 shows the challenge list and any other index shows the rewards list; both
        // fragment fields must already be set by initFragment.
        if (index == 0) {
            getSupportFragmentManager().beginTransaction().show(challengeListFragment).hide(rewardListFragment).commit();
        } else {
            getSupportFragmentManager().beginTransaction().show(rewardListFragment).hide(challengeListFragment).commit();
        }
    }

    private void initData() {
        // Any value other than "open_reward", including a missing extra, keeps the challenge list
        // that initFragment shows first.
        String challlengeOrRewardTab = getIntent().getStringExtra("open_challenge_or_reward_tab");
        doneChallengeList = getIntent().getBooleanExtra("done_challenge_list", false);
        if ("open_reward".equals(challlengeOrRewardTab)) {
            switchFragment(1);
        }
        // This only hides the tab view and sets the rewards title; which fragment is visible still
        // follows the open_challenge_or_reward_tab extra.
        if (doneChallengeList) {
            //隐藏两个tab
            tabView.setVisibility(View.GONE);
            titleBar.setTitle(getString(HomeResources.StringRes2.nsmd_home_widget_rewards_title));
        }
    }

    private void initFragment() {
        //创建两个tab对应的fragment
        challengeListFragment = new ChallengeListFragment();
        rewardListFragment = new RewardsListFragment();

        // Both fragments go into the same frame in one transaction, challenge list shown and
        // rewards hidden, so later switches only show and hide them and neither is recreated.
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(HomeResources.Id.challenge_home_frame, challengeListFragment).show(challengeListFragment);
        fragmentTransaction.add(HomeResources.Id.challenge_home_frame, rewardListFragment).hide(rewardListFragment);
        fragmentTransaction.commit();
    }

    private void initView() {
        tabView = findViewById(HomeResources.Id.challenge_home_tab);
        challengeListFrame = findViewById(HomeResources.Id.challenge_home_frame);
        tabView.setOnTabClickListener(this);
        titleBar = findViewById(HomeResources.Id.nsmd_challenge_home_title);
        challengeGuideCard = findViewById(HomeResources.Id.nsmd_challenge_home_guide_layout);
        // The same card is also the target of the first guide step.
        challengeGuideCard.setOnClickListener(v -> {
            startActivity(new Intent(v.getContext(), ChallengeGuideActivity.class));
        });
    }

    /**
     * Public so ChallengeListFragment can open the rewards tab with index 1; it goes through the
     * tab view's click methods rather than calling checkoutFragment directly.
     */
    public void switchFragment(int index) {
        if (index == 0) {
            tabView.clickFirstTab();
        } else {
            tabView.clickSecondTab();
        }
    }

    /**
     * Called back by the tab view; after swapping fragments it logs the index as a string, for
     * example 1 becomes "1".
     */
    @Override
    public void clickTab(int index) {
        checkoutFragment(index);
        Map<String, String> args = new HashMap<>();
        args.put("tab", "" + index);
        UTTrackUtil.commitClickEvent("Page_challengeList", "clickTab", args);
    }

    @Override
    public String getUTPageName() {
        return "Page_challengeList";
    }

    /**
     * Called by ChallengeListFragment once, after its first non-empty load. It returns when the
     * list view does not exist yet; otherwise the guide is deferred to the next global layout so
     * the first list row is laid out when initGuideViewList asks for it.
     */
    public void hasInitChallengeList() {
        if (!(challengeListFragment instanceof ChallengeListFragment)) {
            return;
        }
        ChallengeListFragment fragment = (ChallengeListFragment) challengeListFragment;
        View listView = fragment.getListView();
        if (listView == null) {
            return;
        }
        ViewTreeObserver viewTreeObserver = fragment.getListView().getViewTreeObserver();
        viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (fragment == null || fragment.getListView() == null) {
                    return;
                }
                // The listener removes itself on its first call, so one registration builds and
                // starts the guide only once.
                fragment.getListView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
                runOnUiThread(() -> {
                    initGuideViewList();//初始化指引数据
                    startShowGuide();//开启指引流程
                });
            }
        });

    }

    /**
     * Builds a singly linked chain: guide card, first tab, the first list row when the list has a
     * child, then the second tab. With an empty list the chain is card, first tab, second tab.
     */
    private void initGuideViewList() {
        GuideViewModel firstViewModel = new GuideViewModel();
        firstViewModel.view = challengeGuideCard;
        firstViewModel.guideTitle = getString(HomeResources.StringRes2.nsmd_guide_title_1);
        firstViewModel.guideContent = getString(HomeResources.StringRes2.nsmd_guide_content_1);

        GuideViewModel secondViewModel = new GuideViewModel();
        secondViewModel.view = tabView.getFirstTab();
        secondViewModel.guideTitle = getString(HomeResources.StringRes2.nsmd_guide_title_2);
        secondViewModel.guideContent = getString(HomeResources.StringRes2.nsmd_guide_content_2);
        secondViewModel.xOffset = 50;
        firstViewModel.nextViewModel = secondViewModel;

        GuideViewModel thirdViewModel = null;
        if (challengeListFragment instanceof ChallengeListFragment) {
            ChallengeListFragment fragment = (ChallengeListFragment) challengeListFragment;
            View listFirstView = fragment.getFirstItemView();
            if (listFirstView != null) {
                thirdViewModel = new GuideViewModel();
                thirdViewModel.view = fragment.getFirstItemView();
                thirdViewModel.guideTitle = getString(HomeResources.StringRes2.nsmd_guide_title_3);
                thirdViewModel.guideContent = getString(HomeResources.StringRes2.nsmd_guide_content_3);
                secondViewModel.nextViewModel = thirdViewModel;
            }
        }


        GuideViewModel lastViewModel = new GuideViewModel();
        lastViewModel.view = tabView.getSecondTab();
        lastViewModel.guideTitle = getString(HomeResources.StringRes2.nsmd_guide_title_4);
        lastViewModel.guideContent = getString(HomeResources.StringRes2.nsmd_guide_content_4);
        lastViewModel.xOffset = -50;
        // 120 dp is converted to pixels for the current screen density.
        lastViewModel.lineXOffSet = DimensionUtil.dpToPx(this, 120);
        // The third step is optional, so the last step is linked from whichever step precedes it.
        if (thirdViewModel != null) {
            thirdViewModel.nextViewModel = lastViewModel;
        } else {
            secondViewModel.nextViewModel = lastViewModel;
        }
        this.guideViewModel = firstViewModel;
    }

    /**
     * isGuide is cleared before the current guide is touched, so any showGuideDownView call
     * reached afterwards, such as from a dismissal, returns early.
     */
    @Override
    public void skip() {
        isGuide = false;
        if (guide != null) {
            guide.e();
        }
    }

    /**
     * 开启指引流程
     */
    private void startShowGuide() {
        // The default of true lets the very first call through; the flag is written false before
        // anything is shown, so every later call returns here, even if the chain is empty or the
        // user leaves partway through.
        if (!PreferenceStore.global().getBoolean("show_challenge_guide", true)) {
            return;
        }
        PreferenceStore.global().putBoolean("show_challenge_guide", false);
        if (this.guideViewModel != null) {
            showGuideDownView(this.guideViewModel);
        }
    }

    /**
     * 通过指引model显示蒙层
     */
    private void showGuideDownView(final GuideViewModel guideViewModel) {
        // Returns without showing anything for a null model, a null target view, or after skip.
        if (guideViewModel == null) {
            return;
        }
        View guideView = guideViewModel.view;
        if (guideView == null) {
            return;
        }
        if (!isGuide) {
            return;
        }
        //创建蒙层创建器
        GuideBuilder builder = new GuideBuilder();
        //设置需要高亮的目标View
        builder.s(guideView)
                .c(150)
                .h(20)//背景四边的外扩距离
                .j(10)//镂空矩形的四边角圆
        ;
        builder.p(new GuideBuilder.OnVisibilityChangedListener() {
            @Override
            public void onShown() {
            }

            @Override
            public void onDismiss() {
                // Advances only when a next model exists and its guideType is 0; a nonzero type or
                // the end of the chain stops the sequence.
                GuideViewModel next = guideViewModel.nextViewModel;
                if (next == null) {
                    return;
                }
                int type = next.guideType;
                if (type != 0) {
                    return;
                }
                showGuideDownView(next);
            }
        });

        b guideTip = new b(guideViewModel);
        guideTip.c(this);
        builder.a(guideTip);
        // Each step builds a new guide and stores it here before showing it on this activity.
        this.guide = builder.b();
        this.guide.m(this);
    }
}
