/*
 * Runs the feed screen: a tab strip and ViewPager of FeedMainFragment pages, an entry bar for new
 * items, lookbook photos and vouchers, and a status bar that replaces the new-item entry when the
 * shared FeedPostModel reports a failed post. onCreate finds the views, attaches click handlers
 * and then creates FeedMainListener, which loads tabs and feed config and answers through the view
 * callbacks refreshTable, refreshContent, loadContent, setFeedConfig and the delete results. Each
 * result is routed to the tab whose page value matches the result's feedType. The FeedPostModel
 * callback is registered in bindListeners and cleared in onDestroy, so post results reach this
 * screen only while it exists.
 */
package com.global.seller.center.business.feed.feedmain;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.global.seller.center.business.feed.feedmain.beans.FeedResultBean;
import com.global.seller.center.business.feed.feedmain.beans.FeedTabBean;
import com.global.seller.center.business.feed.feedmain.callback.DoubleClick;
import com.global.seller.center.business.feed.feedmain.model.FeedPostModel;
import com.global.seller.center.photo.crop.PhotoCropActivity;
import com.global.seller.center.business.feed.newitems.PubilshNewItemChooseActivity;
import com.global.seller.center.business.feed.newitems.views.BottomItemSelectedView;
import com.global.seller.center.business.feed.voucher.VoucherSelectActivity;
import com.global.seller.center.foundation.plugin.module.photopicker.PhotoPicker;
import com.global.seller.center.middleware.log.AppLogger;
import com.global.seller.center.middleware.log.LZDLogBase;
import com.global.seller.center.middleware.ui.base.AbsBaseActivity;
import com.global.seller.center.middleware.ui.view.CircleImageView;
import com.global.seller.center.middleware.ui.view.tablayout.CommonTabLayout;
import com.sc.lazada.R;
import com.microsoft.clarity.aj.i;
import com.microsoft.clarity.bl.UTTrackUtil;
import com.microsoft.clarity.nl.b;
import com.taobao.qui.component.titlebar.CoTitleBar;

import java.util.ArrayList;

public class FeedMainActivity extends AbsBaseActivity implements IFeedMain.IFeedMainView {

    public static String feedSpName = "feed_sp";
    public static String openedFeedSpName = "opened_feed_sp";
    public static String clickedNewSpName = "clicked_new_sp";
    public static final int REQUEST_CODE_PICK_PHOTO = 0x0001;
    public static final String PAGE_NAME = "Page_feed";
    /**
     * Computed once, when the class is initialised; FEED_SPM appends ".feed" to it and is reported
     * in onPause.
     */
    public static final String SPM_PREFIX = com.microsoft.clarity.cj.EnvironmentHelper.getSpmPrefix();
    public static final String FEED_SPM = SPM_PREFIX + ".feed";

    public CommonTabLayout tabLayout;
    public ViewPager viewPager;
    /**
     * The currently selected tab. It is set to the first tab when tabs are built and then follows
     * page selection; delete results and the title-bar double tap act on it.
     */
    public FeedMainFragment feedFragment;
    public ArrayList<Fragment> fragments;
    public String[] tabLabels;
    public View newItemLayout;
    public View lookbookLayout;
    public View postStateLayout;
    public ImageView postRetryView;
    public ImageView postCloseView;
    public View guideLayout;
    public CircleImageView avatarView;
    public ProgressBar progressBar;
    public CoTitleBar titleBar;
    public View voucherLayout;
    public FeedMainListener feedPresenter;
    /**
     * Starts true so publishing is allowed until the first config arrives; setFeedConfig
     * overwrites it on every config load.
     */
    public boolean canPublish = true;
    /**
     * Built from the runtime class's simple name and handed out unchanged by getGroupCodeInfo.
     */
    public final com.microsoft.clarity.vi.a groupCodeInfo = new com.microsoft.clarity.vi.a(getClass().getSimpleName());

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppLogger.log(LZDLogBase.Module.HOME, "Feed", "onCreate");
        setContentView(R.layout.layout_feed_main);
        // The order matters: bindListeners sets handlers on fields that initViews fills, and
        // setupContent starts loading only after the post callback is registered.
        setStatusBarTranslucent();
        initViews();
        bindListeners();
        setupContent();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        AppLogger.log(LZDLogBase.Module.HOME, "Feed", "onNewIntent");
        // A new intent replays the short loading animation, re-syncs the post-state bar and
        // reloads config, but it does not rebuild the tabs.
        if (progressBar != null) {
            progressBar.setProgress(0);
            progressBar.setVisibility(View.VISIBLE);
            // Runs for 200 ms with 1 ms ticks. Progress is half the elapsed time, so with 150 ms
            // left it is (200-150)/2 = 25, and the bar ends at 100 on finish.
            new CountDownTimer(200, 1) {
                @Override
                public void onTick(long millisUntilFinished) {
                    com.microsoft.clarity.zi.i.b("Feed","progress:"+millisUntilFinished);
                    progressBar.setProgress(((int)(200-millisUntilFinished))/2);
                }

                @Override
                public void onFinish() {
                    progressBar.setProgress(100);
                    // Keeps the full bar visible for 30 ms before it is hidden.
                    progressBar.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            progressBar.setVisibility(View.GONE);
                        }
                    },30);
                }
            }.start();
        }
        // Only the FAILED state shows the retry/close bar; every other state shows the new-item
        // entry.
        if (FeedPostModel.getInstance().getItemPostState() == FeedPostModel.PostState.FAILED) {
            newItemLayout.setVisibility(View.GONE);
            postStateLayout.setVisibility(View.VISIBLE);
        } else {
            newItemLayout.setVisibility(View.VISIBLE);
            postStateLayout.setVisibility(View.GONE);
        }
        if (feedPresenter != null) {
            feedPresenter.loadFeedConfig();
        }
    }

    public final void setupContent() {
        // The presenter is created here, so it is null before setupContent; onNewIntent checks for
        // that before reloading config.
        feedPresenter = new FeedMainListener(this);
        // loadTabs leads to refreshTable, which builds the fragments; until then fragmentOf and
        // the page listener have no fragments to work with.
        feedPresenter.loadTabs();
        feedPresenter.loadFeedConfig();
        // The avatar URL comes from the current session each time content is set up.
        b.b(avatarView, com.microsoft.clarity.cj.EnvironmentHelper.getSession().getAvatarUrl(), 1.0f);
        if (FeedPostModel.getInstance().getItemPostState() == FeedPostModel.PostState.FAILED) {
            newItemLayout.setVisibility(View.GONE);
            postStateLayout.setVisibility(View.VISIBLE);
        } else {
            newItemLayout.setVisibility(View.VISIBLE);
            postStateLayout.setVisibility(View.GONE);
        }
    }

    public final void bindListeners() {
        lookbookLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the picker without the camera and with a limit of 3 photos; the choice
                // returns through onActivityResult under REQUEST_CODE_PICK_PHOTO.
                PhotoPicker.from(FeedMainActivity.this).pickMode(1).needCamera(false).maxCount(3).startForResult(REQUEST_CODE_PICK_PHOTO);
            }
        });

        newItemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the latest config left no remaining publish count, the chooser is not
                // opened and the over-limit message is shown.
                if (canPublish) {
                    i.k(feedSpName, clickedNewSpName, Boolean.TRUE);
                    Intent intent = new Intent(FeedMainActivity.this, PubilshNewItemChooseActivity.class);
                    startActivity(intent);
                } else {
                    com.microsoft.clarity.rl.TipHelper.showLongToast(FeedMainActivity.this, getString(R.string.lazada_feed_publish_over_limit));
                }
            }
        });

        voucherLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 优惠券列表
                Intent intent = new Intent(FeedMainActivity.this, VoucherSelectActivity.class);
                startActivity(intent);
            }
        });

        postRetryView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only starts the repost; the entry and status bars change later, through the
                // callback's onPostFailed or onPostSuccess.
                FeedPostModel.getInstance().rePostNewItem();
                progressBar.setProgress(0);
                progressBar.setVisibility(View.VISIBLE);
                // Same 200 ms animation as in onNewIntent: progress runs from 0 to 100, and the
                // bar is hidden 30 ms after it finishes.
                new CountDownTimer(200, 1) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        com.microsoft.clarity.zi.i.b("Feed","progress:"+millisUntilFinished);
                        progressBar.setProgress(((int)(200-millisUntilFinished))/2);
                    }

                    @Override
                    public void onFinish() {
                        progressBar.setProgress(100);
                        progressBar.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                progressBar.setVisibility(View.GONE);
                            }
                        },30);
                    }
                }.start();
            }
        });

        postCloseView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resets the post model before the entry bar comes back, so the failed post is
                // dropped rather than retried.
                FeedPostModel.getInstance().initPost();
                newItemLayout.setVisibility(View.VISIBLE);
                postStateLayout.setVisibility(View.GONE);
            }
        });

        FeedPostModel.getInstance().setCallBack(new FeedPostModel.PostItemCallBack() {
            @Override
            public void onPostFailed(final String errorStr) {
                // Views are touched only inside runOnUiThread, so these callbacks may arrive on
                // any thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        newItemLayout.setVisibility(View.GONE);
                        postStateLayout.setVisibility(View.VISIBLE);
                        com.microsoft.clarity.rl.TipHelper.showLongToast(FeedMainActivity.this, errorStr);
                    }
                });
            }

            @Override
            public void onPostSuccess() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        newItemLayout.setVisibility(View.VISIBLE);
                        postStateLayout.setVisibility(View.GONE);
                        // After a successful post, only the selected tab reloads from its first
                        // page; other tabs keep their items.
                        if (feedFragment != null) {
                            feedPresenter.refreshContent(String.valueOf(feedFragment.getPage()));
                        }
                    }
                });
            }
        });

        // A double tap on the title bar scrolls the selected tab to the top; a single tap does
        // nothing.
        titleBar.setOnClickListener(new DoubleClick(new DoubleClick.DoubleClickListener() {
            @Override
            public void onDoubleClick(View v) {
                if (feedFragment != null) {
                    feedFragment.scrollToTop();
                }
            }

            @Override
            public void onSingleClick(View v) {
            }
        }));
    }

    public final void initViews() {
        tabLayout = (CommonTabLayout) findViewById(R.id.tab_feed);
        viewPager = (ViewPager) findViewById(R.id.vp_feed);
        newItemLayout = findViewById(R.id.layout_new_item);
        lookbookLayout = findViewById(R.id.layout_lookbook_item);
        postStateLayout = findViewById(R.id.layout_post_state);
        postRetryView = (ImageView) findViewById(R.id.post_retry);
        postCloseView = (ImageView) findViewById(R.id.post_close);
        avatarView = (CircleImageView) findViewById(R.id.iv_feed_avatar);
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);
        guideLayout = findViewById(R.id.layout_guide);
        titleBar = (CoTitleBar) findViewById(R.id.title_bar);
        voucherLayout = findViewById(R.id.layout_voucher_item);
    }

    @Override
    public void loadContent(FeedResultBean feedConfig) {
        // Unlike refreshContent, this appends items for a further page and leaves the total page
        // count unchanged.
        FeedMainFragment feedFragment = fragmentOf(feedConfig);
        // A result whose feedType matches no tab is dropped.
        if (feedFragment != null) {
            feedFragment.setCategory(feedConfig.getAttachInfo());
            feedFragment.appendItems(feedConfig.getModel().getFeedList());
        }
    }

    @Override
    public void showErrorToast() {
        // The toast uses the environment's context, not this activity.
        com.microsoft.clarity.rl.TipHelper.showToast(com.microsoft.clarity.cj.EnvironmentHelper.getContext(), R.string.opt_failed_try_later);
        // Null when the tabs themselves failed to load.
        if (feedFragment != null) {
            feedFragment.finishRefresh();
        }
    }

    @Override
    public void showErrorPage() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports a page appearance under PAGE_NAME on every resume, not only the first.
        UTTrackUtil.pageAppear(this, PAGE_NAME);
    }

    @Override
    public void onPause() {
        super.onPause();
        UTTrackUtil.updatePageProperties(this, FEED_SPM, null);
    }

    @Override
    public void onDestroy() {
        FeedPostModel.getInstance().setCallBack(null);
        super.onDestroy();
    }

    @Override
    public com.microsoft.clarity.vi.a getGroupCodeInfo() {
        return groupCodeInfo;
    }

    @Override
    public void refreshContent(final FeedResultBean feedConfig) {
        // The model is read now, while the list is handed over inside the delayed task.
        final FeedResultBean.ModelBean model = feedConfig.getModel();
        // The tab the page was asked for, which may no longer be the current one.
        final FeedMainFragment feedFragment = fragmentOf(feedConfig);
        if (feedFragment != null) {
            feedFragment.setCategory(feedConfig.getAttachInfo());

            // After 100 ms the fragment's items are replaced, and it gets the result's total page
            // count for paging.
            com.microsoft.clarity.cj.EnvironmentHelper.postDelayed(new Runnable() {
                @Override
                public void run() {
                    feedFragment.setItems(model.getFeedList(), feedConfig.getTotalPage());
                }
            }, 100);
        }
    }

    /** The tab whose feed type the page was asked for, or null. */
    public FeedMainFragment fragmentOf(FeedResultBean feedConfig) {
        // Tabs are compared by their page value as text, so page 2 matches feedType "2". The first
        // matching tab wins.
        for (Fragment fragment : fragments) {
            if (String.valueOf(((FeedMainFragment) fragment).getPage()).equals(feedConfig.feedType)) {
                return (FeedMainFragment) fragment;
            }
        }
        return null;
    }

    @Override
    public void refreshTable(ArrayList<FeedTabBean> selectTabs) {
        // A null or empty tab list leaves the existing tabs and fragments unchanged.
        if (selectTabs == null || selectTabs.isEmpty()) {
            return;
        }
        // Labels and fragments share indices, and the tab layout relies on that when it binds them
        // to the pager.
        tabLabels = new String[selectTabs.size()];
        fragments = new ArrayList<>();
        for (int i = 0; i < selectTabs.size(); i++) {
            tabLabels[i] = selectTabs.get(i).getLabel();
            FeedMainFragment feedFragment = new FeedMainFragment();
            // Each fragment talks to the same presenter, which sends results back here through
            // fragmentOf.
            feedFragment.setListener(feedPresenter);
            feedFragment.setPage(selectTabs.get(i).getType());
            fragments.add(feedFragment);
        }
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                feedFragment = (FeedMainFragment) fragments.get(position);
                // An empty category means the tab's first page has not arrived yet, since
                // setCategory is filled only from a loaded result. So revisiting a loaded tab does
                // not fetch it again.
                if (TextUtils.isEmpty(feedFragment.getCategory())) {
                    feedPresenter.refreshContent(String.valueOf(feedFragment.getPage()));
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        tabLayout.setViewPager(viewPager, tabLabels, this, fragments);

        // The loop's local variable shadows the field, so the current fragment is only set here,
        // to the first tab.
        feedFragment = (FeedMainFragment) fragments.get(0);
        // Only the first tab is fetched up front; other tabs load the first time they are
        // selected.
        feedPresenter.refreshContent(String.valueOf(feedFragment.getPage()));
    }

    @Override
    public void setFeedConfig(int defaultAddCount, int remainCount, int maxCount) {
        // Publishing follows the latest config. While remainCount is zero or below, tapping the
        // new-item entry shows the over-limit message.
        canPublish = remainCount > 0;
        // A zero value keeps the shared DefaultAddCount that BottomItemSelectedView already holds;
        // any other value replaces it for every later use.
        if (defaultAddCount != 0) {
            BottomItemSelectedView.DefaultAddCount = defaultAddCount;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks, and results without data, are ignored.
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == REQUEST_CODE_PICK_PHOTO) {
                Intent intent = new Intent(FeedMainActivity.this, PhotoCropActivity.class);
                // The picked paths are passed on under the same "k_photo_list" key to the crop
                // screen.
                intent.putStringArrayListExtra("k_photo_list", data.getStringArrayListExtra("k_photo_list"));
                setResult(RESULT_OK, intent);
                startActivity(intent);
            }
        }
    }

    @Override
    public void deleteItemFailed() {
        // Both delete results go to the selected tab, which is the one that asked for the delete.
        feedFragment.notifyDeleteItem(false);
    }

    @Override
    public void deleteItemSuccess() {
        // The fragment gets true here and false on failure, and updates its list from that.
        feedFragment.notifyDeleteItem(true);
    }
}
