/*
 * Shows a live-session manager screen: a header with shop avatar, name and follower count, a
 * swipe-to-refresh list of sessions, foreshow and live creation buttons, and an optional
 * live-check tips bar. The fragment is the passive view of an MVP pair. It builds the presenter in
 * onCreate and asks it to reload in onViewCreated. The presenter answers through onShowLiveInfo,
 * onLoadLiveError, onShowUserInfo and onShowLiveCheckTips. One injector binds every row, choosing
 * buttons, handlers and time text from the item's roomStatus, while paging state lives in the
 * shared hasMore field.
 */
package com.zalnotra.live.anchor.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.widget.TextViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalnotra.android.base.LazLoadingFragment;
import com.zalnotra.android.share.api.ShareRequest;
import com.zalnotra.android.uikit.features.RoundFeature;
import com.zalnotra.android.uikit.view.image.TUrlImageView;
import com.zalnotra.live.anchor.AnchorLiveInfoActivity;
import com.zalnotra.live.anchor.base.view.MVPBaseLoadingFragment;
import com.zalnotra.live.anchor.model.LiveItem;
import com.zalnotra.live.anchor.model.user.UserInfo;
import com.zalnotra.live.anchor.presenter.manager.AnchorMgrPresenter;
import com.zalnotra.live.anchor.presenter.manager.IAnchorMgrPresenter;
import com.zalnotra.live.anchor.view.manager.IAnchorMgrView;
import com.zalnotra.live.anchor.view.widget.CommonDialogFragment;
import com.zalnotra.live.anchor.view.widget.CopyLinkDialog;
import com.zalnotra.live.slimadapter.SlimAdapter;
import com.zalnotra.live.slimadapter.SlimAdapterEx;
import com.zalnotra.live.slimadapter.SlimInjector;
import com.zalnotra.live.slimadapter.ex.loadmore.SlimMoreLoader;
import com.zalnotra.live.slimadapter.viewinjector.IViewInjector;
import com.zalnotra.nav.LazTRouter;
import com.microsoft.clarity.bv.a;
import com.microsoft.clarity.bv.c;
import com.microsoft.clarity.ov.f;
import com.microsoft.clarity.ru.d;
import com.taobao.taolive.sdk.utils.IHandler;
import com.ut.mini.UTAnalytics;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implements the refresh and click listeners itself, so the swipe layout reaches onRefresh and all
 * three live-check controls reach onClick on this instance.
 */
public class AnchorMgrFragment extends MVPBaseLoadingFragment implements IAnchorMgrView,
                                                                         SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {
    public TextView nameTextView;
    public TextView followerInfoText;
    public TUrlImageView avatarImageView;
    public SwipeRefreshLayout swipeRefreshLayout;
    public RecyclerView liveListView;
    public View emptyView;
    /**
     * Created in onCreate, so it exists before onViewCreated and every later callback uses it; it
     * is handed the saved Bundle on both restore and save.
     */
    public IAnchorMgrPresenter presenter;
    public View liveCheckTipsLayout;
    public View liveCheckIcon;
    public SlimAdapter adapter;
    /**
     * Read by the load-more loader and overwritten on each full reload and each successful
     * load-more page; it starts true so the first scroll to the end may ask for a page.
     */
    public boolean hasMore = true;


    @Override
    public int getLayoutResId() {
        return com.sc.lazada.R.layout.laz_anchor_live_mgr;
    }

    @Override
    public boolean isAddLoadingView() {
        return true;
    }



    public static AnchorMgrFragment newInstance() {
        return new AnchorMgrFragment();
    }

    /**
     * Must run before the presenter is touched; onCreate calls it first, so onRestoreInstanceState
     * and everything after it see a non-null presenter.
     */
    public final void createPresenter() {
        presenter = new AnchorMgrPresenter(this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        createPresenter();
        // On a first launch savedInstanceState is null and is passed through as is.
        presenter.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        liveCheckTipsLayout = view.findViewById(com.sc.lazada.R.id.live_check_tips_layout);
        liveCheckIcon = view.findViewById(com.sc.lazada.R.id.liveCheckIv);
        // All three live-check controls share this fragment's onClick, which tells them apart by
        // view id.
        liveCheckIcon.setOnClickListener(this);
        view.findViewById(com.sc.lazada.R.id.entryTipsBtn).setOnClickListener(this);
        view.findViewById(com.sc.lazada.R.id.cancelBtn).setOnClickListener(this);

        view.findViewById(com.sc.lazada.R.id.backButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the whole host activity rather than only this fragment.
                getActivity().finish();
            }
        });
        swipeRefreshLayout = view.findViewById(com.sc.lazada.R.id.swipeRefreshLayout);
        swipeRefreshLayout.setOnRefreshListener(this);
        liveListView = view.findViewById(com.sc.lazada.R.id.my_live_list);
        emptyView = view.findViewById(com.sc.lazada.R.id.emptyView);
        avatarImageView = view.findViewById(com.sc.lazada.R.id.avatarImageView);
        avatarImageView.addFeature(new RoundFeature());
        nameTextView = view.findViewById(com.sc.lazada.R.id.nameTextView);
        followerInfoText = view.findViewById(com.sc.lazada.R.id.followerInfo);
        TextView foreshowButton = view.findViewById(com.sc.lazada.R.id.laz_create_foreshow);
        foreshowButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap utParam = new HashMap();
                // The spm-url property for the next page is set before the presenter call, so it
                // is already in place for whatever the presenter opens.
                utParam.put("spm-url", com.microsoft.clarity.gv.b.a_5 + ".lazlive_anchor_mgr.tab.foreshow");
                UTAnalytics.getInstance().getDefaultTracker().updateNextPageProperties(utParam);
                presenter.createForeshow();
            }
        });
        // Shrinks the label uniformly between 6 and 14 dip in steps of 2, so it can take 6, 8, 10,
        // 12 or 14 dip to fit the button.
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(foreshowButton, 6, 14, 2, TypedValue.COMPLEX_UNIT_DIP);
        TextView createLiveButton = view.findViewById(com.sc.lazada.R.id.laz_create_live);
        createLiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap utParam = new HashMap();
                utParam.put("spm-url", com.microsoft.clarity.gv.b.a_5 + ".lazlive_anchor_mgr.tab.start");
                UTAnalytics.getInstance().getDefaultTracker().updateNextPageProperties(utParam);
                presenter.createLive();
            }
        });
        // Same sizing as the foreshow button, so both labels scale alike.
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(createLiveButton, 6, 14, 2, TypedValue.COMPLEX_UNIT_DIP);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(),
                                                                    LinearLayoutManager.VERTICAL, false);
        liveListView.setLayoutManager(layoutManager);
        adapter = createAdapter(liveListView);
        // The loading view stays up until the presenter answers: onShowLiveInfo sets END_STATE,
        // and onLoadLiveError sets FAIL_STATE only when no items exist.
        setLoadingState(LazLoadingFragment.LoadingState.LOADING_STATE);
        presenter.reloadData();
        // Paired with the B(this) call in onDestroyView.
        com.microsoft.clarity.ru.a.a().s(this);
    }

    /**
     * Builds a diffing adapter with one LiveItem row layout and a load-more footer, attaches it to
     * the list and returns it. RecyclerView reuses row views, so each branch below sets the
     * visibility and listeners of every button it touches. That way a row bound earlier in one
     * state never keeps another state's buttons or handlers.
     */
    public final SlimAdapter createAdapter(RecyclerView liveListView) {
        final SlimAdapter adapter = SlimAdapter.create(SlimAdapterEx.class)
            .register(com.sc.lazada.R.layout.item_live_anchor_mgr_live_list, new SlimInjector<LiveItem>() {
                @Override
                public void onInject(final LiveItem liveItem, IViewInjector injector, final int position) {
                    // Kept in a local because the time text is written here, then overwritten or
                    // hidden by the roomStatus branches below.
                    final int liveTimeTextView = com.sc.lazada.R.id.liveTimeTextView;
                    injector.text(com.sc.lazada.R.id.titleTextView, liveItem.title)
                        .with(com.sc.lazada.R.id.stateTextView, new IViewInjector.Action<TextView>() {
                            @Override
                            public void action(TextView view) {
                                view.setVisibility(View.VISIBLE);
                                // Online adds the live icon at the start. Notice and History clear
                                // compound drawables a recycled Online row may have left. An
                                // unknown status is INVISIBLE, so the badge still holds its space.
                                if ("Online".equals(liveItem.roomStatus)) {
                                    view.setText(com.sc.lazada.R.string.live_state_live);
                                    view.setBackgroundResource(com.sc.lazada.R.drawable.bg_live_state_live);
                                    view.setCompoundDrawablesWithIntrinsicBounds(com.sc.lazada.R.drawable.icon_live_state_live, 0, 0, 0);
                                } else if ("Notice".equals(liveItem.roomStatus)) {
                                    view.setText(com.sc.lazada.R.string.live_state_foreshow);
                                    view.setBackgroundResource(com.sc.lazada.R.drawable.bg_live_state_foreshow);
                                    view.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                                } else if ("History".equals(liveItem.roomStatus)) {
                                    view.setText(com.sc.lazada.R.string.live_state_replay);
                                    view.setBackgroundResource(com.sc.lazada.R.drawable.lazlive_live_state_replay);
                                    view.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                                } else {
                                    view.setVisibility(View.INVISIBLE);
                                }
                            }
                        }).text(liveTimeTextView, liveItem.getStartTime().toLocaleString())
                        .with(com.sc.lazada.R.id.avatarImageView, new IViewInjector.Action<TUrlImageView>() {
                            @Override
                            public void action(TUrlImageView view) {
                                view.setImageUrl(liveItem.ratio_1_1);
                            }
                        });
                    final int copyLinkBtnId = com.sc.lazada.R.id.copy_link_btn;
                    // Hidden first and shown only for PC-streamed items, so a recycled row never
                    // keeps the copy link button from an earlier item.
                    injector.visibility(copyLinkBtnId, View.GONE);
                    if (liveItem.isStreamingFromPC()) {
                        injector.visibility(copyLinkBtnId, View.VISIBLE)
                            .clicked(copyLinkBtnId, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    showCopyLinkDialog(v, liveItem);
                                }
                            });
                    }

                    // Notice rows can be edited while unchecked and deleted by long press. They
                    // show either Start or Share, depending on how close the start time is.
                    if ("Notice".equals(liveItem.roomStatus)) {

                        final int itemViewId = com.sc.lazada.R.id.item;
                        injector.with(itemViewId, new IViewInjector.Action() {
                            @Override
                            public void action(View view) {
                                // Edit is offered only when features exist and liveChecked is
                                // false. Otherwise the listener is cleared, so a recycled row
                                // cannot edit the wrong item.
                                if (liveItem.features != null && !liveItem.features.liveChecked) {
                                    view.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            presenter.editLive(liveItem);
                                        }
                                    });
                                } else {
                                    view.setOnClickListener(null);
                                }
                            }
                        }).longClicked(itemViewId, new View.OnLongClickListener() {
                            @Override
                            public boolean onLongClick(View v) {
                                // Deletion happens only after OK in the confirmation dialog;
                                // Cancel just closes it. Returning true consumes the long press,
                                // so no click follows.
                                new AlertDialog.Builder(getActivity())
                                    .setTitle(com.sc.lazada.R.string.live_anchor_manager_delete_item)
                                    .setPositiveButton(com.sc.lazada.R.string.live_action_ok, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            presenter.deleteItem(liveItem);
                                        }
                                    })
                                    .setNegativeButton(com.sc.lazada.R.string.live_action_cancel, null)
                                    .show();
                                return true;
                            }
                        });
                        // 600000 ms is ten minutes. A start of 14:05 with a now of 13:58 gives
                        // 14:08, at or past 14:05, so Start shows. A start of 14:30 is still after
                        // 14:08, so Share shows. Start times already in the past also take the
                        // Start branch.
                        if (System.currentTimeMillis() + 600000 >= liveItem.getStartTime().getTime()) {

                            injector.visibility(com.sc.lazada.R.id.shareButton, View.GONE)
                                .visibility(com.sc.lazada.R.id.setReminderButton, View.GONE)
                                .visibility(com.sc.lazada.R.id.continueButton, View.GONE);

                            // Start hands the item to startPushLive, and the time is written in
                            // month-day hour:minute form.
                            injector.visibility(com.sc.lazada.R.id.startButton, View.VISIBLE)
                                .clicked(com.sc.lazada.R.id.startButton, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        presenter.startPushLive(liveItem);
                                        HashMap utParam = new HashMap();
                                        utParam.put("spm-url", com.microsoft.clarity.gv.b.a_5 + ".lazlive_anchor_mgr.list.start");
                                        UTAnalytics.getInstance().getDefaultTracker().updateNextPageProperties(utParam);
                                    }
                                })
                                .visible(liveTimeTextView)
                                .text(liveTimeTextView, new SimpleDateFormat("MM-dd HH:mm").format(liveItem.getStartTime()));
                        } else {
                            // More than ten minutes ahead, only Share shows. The time reads as
                            // month-day hour:minute, for example 03-07 14:30, in the device's
                            // default locale and time zone.
                            injector.visibility(com.sc.lazada.R.id.shareButton, View.VISIBLE)
                                .clicked(com.sc.lazada.R.id.shareButton, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        com.microsoft.clarity.gv.b.e("lazlive_anchor_mgr", com.microsoft.clarity.gv.b.B, null);
                                        // The share title embeds the start time in HH:mm MM/dd
                                        // order, for example 14:30 03/07, and the activity id is
                                        // the item's uuid behind a fixed prefix.
                                        ShareRequest
                                            .build(getActivity())
                                            .withPanelTitle(getString(com.sc.lazada.R.string.lazlive_share_panel_title))
                                            .withActivityId("Lazlive-" + liveItem.uuid)
                                            .withWeb(liveItem.shareUrl)
                                            .withTitle(getString(com.sc.lazada.R.string.lazlive_anchor_share_upcoming, new SimpleDateFormat("HH:mm MM/dd").format(liveItem.getStartTime())))
                                            .withImage(liveItem.ratio_1_1)
                                            .withBizCode(800)
                                            .share();
                                    }
                                })
                                .visibility(com.sc.lazada.R.id.setReminderButton, View.GONE)
                                .visibility(com.sc.lazada.R.id.continueButton, View.GONE)
                                .visibility(com.sc.lazada.R.id.startButton, View.GONE)
                                .visible(liveTimeTextView)
                                .text(liveTimeTextView, new SimpleDateFormat("MM-dd HH:mm").format(liveItem.getStartTime()));
                        }
                    } else if ("Online".equals(liveItem.roomStatus)) {
                        // Online rows offer only Continue, which calls the same startPushLive as
                        // Start. The time is hidden, and item click and long click are cleared so
                        // no handler from a recycled Notice or History row remains.
                        injector
                            .visibility(com.sc.lazada.R.id.shareButton, View.GONE)
                            .visibility(com.sc.lazada.R.id.setReminderButton, View.GONE)
                            .visibility(com.sc.lazada.R.id.continueButton, View.VISIBLE)
                            .clicked(com.sc.lazada.R.id.continueButton, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    HashMap utParam = new HashMap();
                                    utParam.put("spm-url", com.microsoft.clarity.gv.b.a_5 + ".lazlive_anchor_mgr.list.start");
                                    UTAnalytics.getInstance().getDefaultTracker().updateNextPageProperties(utParam);
                                    presenter.startPushLive(liveItem);
                                }
                            })
                            .visibility(com.sc.lazada.R.id.startButton, View.GONE)
                            .gone(liveTimeTextView)
                            .clicked(com.sc.lazada.R.id.item, null)
                            .longClicked(com.sc.lazada.R.id.item, null);
                    } else {
                        // Every other status, History included, hides all action buttons and the
                        // time and can be deleted by long press after confirmation.
                        injector
                            .visibility(com.sc.lazada.R.id.shareButton, View.GONE)
                            .visibility(com.sc.lazada.R.id.setReminderButton, View.GONE)
                            .visibility(com.sc.lazada.R.id.continueButton, View.GONE)
                            .visibility(com.sc.lazada.R.id.startButton, View.GONE)
                            .gone(liveTimeTextView)
                            .longClicked(com.sc.lazada.R.id.item, new View.OnLongClickListener() {
                                @Override
                                public boolean onLongClick(View v) {
                                    new AlertDialog.Builder(getActivity())
                                        .setTitle(com.sc.lazada.R.string.live_anchor_manager_delete_item)
                                        .setPositiveButton(com.sc.lazada.R.string.live_action_ok, new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                presenter.deleteItem(liveItem);
                                            }
                                        })
                                        .setNegativeButton(com.sc.lazada.R.string.live_action_cancel, null)
                                        .show();
                                    return true;
                                }
                            });
                        // Only History rows open details on tap; any other status clears the item
                        // click listener.
                        if ("History".equals(liveItem.roomStatus)) {
                            injector.clicked(com.sc.lazada.R.id.item, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // With no panelUrl the info activity opens with mode 1.
                                    // Otherwise a liveUid query parameter holding the uuid is
                                    // appended after any parameters panelUrl already has, and the
                                    // router opens the result.
                                    if (TextUtils.isEmpty(liveItem.panelUrl)) {
                                        startActivity(AnchorLiveInfoActivity.createIntent(getActivity(), liveItem, 1));
                                    } else {
                                        Uri uri = Uri.parse(liveItem.panelUrl).buildUpon().appendQueryParameter("liveUid", liveItem.uuid).build();
                                        LazTRouter.navigate(getContext(), uri.toString()).start();
                                    }
                                }
                            });
                        } else {
                            injector.clicked(com.sc.lazada.R.id.item, null);
                        }
                    }
                }
            })
            .enableDiff()
            .enableLoadMore(new SlimMoreLoader(getActivity(), new a(getActivity())) {
                @Override
                public boolean hasMore() {
                    // Read on each check, so a full reload that reports no more pages stops
                    // further load-more requests at once.
                    return AnchorMgrFragment.this.hasMore;
                }

                @Override
                public void loadMore(final SlimMoreLoader.LoadMoreCallback callback) {
                    presenter.loadMore(new IAnchorMgrPresenter.OnLoadedListener() {
                        @Override
                        public void onLoaded(List<LiveItem> data, boolean hasMore) {
                            // The page goes to the loader before hasMore is updated. A failure
                            // only shows the loader's error state and leaves hasMore unchanged.
                            callback.onData(data);
                            AnchorMgrFragment.this.hasMore = hasMore;
                        }

                        @Override
                        public void onLoadFailed() {
                            callback.showError();
                        }
                    });
                }
            })
            .attachTo(liveListView);
        return adapter;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onRefresh() {
        // Swipe-to-refresh and reTry both end here; onShowLiveInfo or onLoadLiveError stops the
        // spinner when the presenter answers.
        presenter.reloadData();
    }

    @Override
    public void reTry(View errorView) {
        super.reTry(errorView);
        // Brings the loading view back before reloading, as onViewCreated does on the first load.
        setLoadingState(LazLoadingFragment.LoadingState.LOADING_STATE);
        onRefresh();
    }


    /**
     * Each of the four onEventMainThread handlers reloads the whole list, which also resets
     * hasMore through onShowLiveInfo.
     */
    public void onEventMainThread(com.microsoft.clarity.ru.f eventObj) {
        presenter.reloadData();
    }

    public void onEventMainThread(com.microsoft.clarity.ru.b eventObj) {
        presenter.reloadData();
    }

    public void onEventMainThread(d eventObj) {
        presenter.reloadData();
    }

    public void onEventMainThread(com.microsoft.clarity.ru.c e) {
        presenter.reloadData();
    }

    @Override
    public void onLoadLiveError(String pageName, List<LiveItem> data) {
        // An error keeps whatever list is already shown. Failing the first load with an empty list
        // shows FAIL_STATE, while failing a refresh over five rows keeps those rows on screen.
        swipeRefreshLayout.setRefreshing(false);
        if (data.size() == 0) {
            setLoadingState(LazLoadingFragment.LoadingState.FAIL_STATE);
        }
    }

    @Override
    public void onShowLiveInfo(List<LiveItem> data, boolean hasMore) {
        swipeRefreshLayout.setRefreshing(false);
        // hasMore is overwritten here, so paging restarts from what the presenter reports for this
        // full load.
        this.hasMore = hasMore;
        // With zero items the empty view replaces the list and the adapter keeps its old data.
        // With items, the adapter gets a copy of the list and the view scrolls back to the first
        // row.
        if (data.size() == 0) {
            liveListView.setVisibility(View.INVISIBLE);
            emptyView.setVisibility(View.VISIBLE);
        } else {
            liveListView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
            adapter.updateData(new ArrayList<Object>(data));
            // Move the list back to the top after the data update.
            liveListView.post(new Runnable() {
                @Override
                public void run() {
                    liveListView.scrollToPosition(0);
                }
            });
        }
        // END_STATE is set in both cases, so the loading view clears even for an empty result.
        setLoadingState(LazLoadingFragment.LoadingState.END_STATE);
    }

    @Override
    public void onShowUserInfo(UserInfo user) {
        // A blank logo keeps the current avatar image. The name and follower count are always
        // written, the count formatted into the follower_info string.
        if (!TextUtils.isEmpty(user.shopLogo)) {
            avatarImageView.setImageUrl(user.shopLogo);
        }
        nameTextView.setText(user.shopName);
        followerInfoText.setText(getString(com.sc.lazada.R.string.live_anchor_manager_follower_info, user.followersNumber));
    }

    @Override
    public void onShowLiveCheckTips(boolean show , boolean _show) {
        // The tips bar needs both flags, while the icon needs only show. For example, show true
        // with _show false leaves the icon visible and the bar gone.
        liveCheckTipsLayout.setVisibility(show && _show ? View.VISIBLE : View.GONE);
        liveCheckIcon.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The icon and the entry button both start a live check; the cancel button instead asks
        // whether to stop showing the tips.
        if (v.getId() == com.sc.lazada.R.id.liveCheckIv || v.getId() == com.sc.lazada.R.id.entryTipsBtn) {
            presenter.checkLive();
        } else if (v.getId() == com.sc.lazada.R.id.cancelBtn) {
            Context context = getView().getContext();
            com.microsoft.clarity.ov.c.i(context,
                    com.sc.lazada.R.string.live_check_not_show_again_title,
                    com.sc.lazada.R.string.live_check_not_show_again_summary,
                    com.sc.lazada.R.string.live_check_not_show_again_title,
                    com.sc.lazada.R.string.live_check_not_show_again_cancel,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Only the negative button stores KEY_SHOW_LIVE_CHECK_TIPS as false
                            // and hides the bar. commit writes the flag synchronously before the
                            // bar hides, and any other button leaves both unchanged.
                            if (which == DialogInterface.BUTTON_NEGATIVE) {
                                c.a(v.getContext()).edit().putBoolean("KEY_SHOW_LIVE_CHECK_TIPS", false).commit();
                                liveCheckTipsLayout.setVisibility(View.GONE);
                            }
                        }
                    }).x();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // The presenter writes into outState before the base class saves, so onCreate can later
        // hand the same Bundle back to onRestoreInstanceState.
        presenter.onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroyView() {
        // Undoes the s(this) call from onViewCreated before the view is torn down, keeping the
        // pair balanced per view creation.
        com.microsoft.clarity.ru.a.a().B(this);
        super.onDestroyView();
    }

    /**
     * Opens the copy-link dialog with the item's input stream URL, or an empty string when it has
     * no streamInfo. On confirm, it shows the success popup and passes that same URL along with
     * the label Link.
     */
    public final void showCopyLinkDialog(final View view, LiveItem liveItem) {
        String streamUrl = "";
        if (liveItem.streamInfo != null) {
            streamUrl = liveItem.streamInfo.inputStreamUrl;
        }
        // A separate final copy is needed because streamUrl is reassigned, and the anonymous
        // callback can only capture an effectively final local.
        final String finalStreamUrl = streamUrl;
        CopyLinkDialog
            .newInstance(streamUrl)
            .setCallback(new CommonDialogFragment.EmptyCallback() {
                @Override
                public void onPositiveClick() {
                    super.onPositiveClick();
                    showCopySuccessPopup();
                    com.microsoft.clarity.ov.a.a(view.getContext(), "Link", finalStreamUrl);
                }
            })
            .show(getChildFragmentManager(), null);
    }

    /**
     * Shows a transparent popup centred over the activity's content view and dismisses it about
     * two seconds later.
     */
    public final void showCopySuccessPopup() {
        PopupWindow popupWindow = new PopupWindow(getContext());
        View view = LayoutInflater.from(getContext()).inflate(com.sc.lazada.R.layout.lazlive_popup_pc_stream_copy_link_successfully, null, false);
        popupWindow.setContentView(view);
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(f.a(44.0F));
        // Not focusable, so the popup does not take focus from the screen behind it.
        popupWindow.setFocusable(false);
        popupWindow.setOutsideTouchable(true);//设置响应外部的触摸事件
        // A background drawable is set so outside touches can dismiss the popup; being
        // transparent, it leaves only the inflated layout visible.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View rootView = getActivity().getWindow().findViewById(android.R.id.content);
        popupWindow.showAtLocation(rootView, Gravity.CENTER, 0, 0);

        com.microsoft.clarity.jv.f uiHandler = new com.microsoft.clarity.jv.f(new IHandler() {
            @Override
            public void handleMessage(Message message) {
                // Checks isShowing because an outside touch may already have dismissed the popup.
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }
        });
        // Fires once after 2000 ms; the message value 1 plays no part, since handleMessage never
        // reads it.
        uiHandler.sendEmptyMessageDelayed(1, 2000);
    }
}
