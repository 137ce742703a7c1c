/*
 * Hosts one live room inside a swipeable pager: onCreate reads the anchor user id from the
 * arguments, and onActivityCreated then builds a presenter wired to a view over the fragment's
 * root FrameLayout. Page events (init, show or hide by swipe or by background, resume, destroy,
 * orientation change) are forwarded to that presenter. The presenter's queries about slide
 * direction, live uuid and position are answered by reading the hosting FansLiveActivity, with
 * defaults when the fragment is detached. While the page is shown by swiping, a local broadcast
 * receiver passes auth-success and cart-count events to the presenter.
 */
package com.zalnotra.live.fans.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.zalnotra.live.fans.FansLiveActivity;
import com.zalnotra.live.fans.presenter.FansLivePresenter;
import com.zalnotra.live.fans.presenter.FansLivePresenterImpl;
import com.zalnotra.live.fans.view.FansLiveViewImpl;
import com.sc.lazada.R;
import com.ut.mini.UTAnalytics;

public class FansLiveFragment extends BaseViewPagerFragment
                              implements FansLivePresenterImpl.IViewPagerInfo{
    /**
     * onActivityResult closes the host activity only when a result with this code comes back
     * cancelled, so whoever launches the request must use this public constant.
     */
    public static final int REQUEST_CODE = 10001;

    /**
     * Null until onActivityCreated runs, which is why onConfigurationChanged, onResume and the
     * receiver check it first.
     */
    public FansLivePresenter presenter;

    /**
     * Stays 0 when the fragment has no arguments, as with createEmptyFragment, because onCreate
     * only reads it from a present Bundle.
     */
    public long anchorUserId;

    /**
     * A new instance is made on each onShownBySwitch, and unregisterReceiver2 removes whichever
     * instance is held here; it stays null if the page was never shown by swiping.
     */
    public LiveReceiver receiver;

    /**
     * Stores the id under "anchor_user_id", the same key onCreate reads back with a default of 0.
     */
    public static FansLiveFragment newInstance(long anchorUserId) {
        FansLiveFragment fansLiveFragment = new FansLiveFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("anchor_user_id", anchorUserId);
        fansLiveFragment.setArguments(bundle);
        return fansLiveFragment;
    }

    @Override
    public void onInitialize() {
        super.onInitialize();
        // Depends on onActivityCreated having already created the presenter.
        presenter.onInit();
    }

    @Override
    public void onHiddenByBackground() {
        super.onHiddenByBackground();
        presenter.onPageHideByBackground();
    }

    @Override
    public void onHiddenBySwitch() {
        super.onHiddenBySwitch();
        presenter.onPageHideBySwitch();
        // Only a swipe away stops event delivery; a background hide leaves the receiver
        // registered.
        unregisterReceiver2();
    }

    @Override
    public void onShownByBackground() {
        super.onShownByBackground();
        presenter.onPageShowByBackground();
    }

    @Override
    public int getAction() {
        // The cast assumes the host is FansLiveActivity; a detached fragment reports 0.
        return getActivity() != null ? ((FansLiveActivity) getActivity()).getSlideDirection() : 0;
    }

    @Override
    public String getCurLiveUuid() {
        return getActivity() != null ? ((FansLiveActivity) getActivity()).getLiveUuid() : null;
    }

    @Override
    public int getCurrentItem() {
        return getActivity() != null ? ((FansLiveActivity) getActivity()).getCurrentPosition() : 0;
    }

    @Override
    public long getFirstUserId() {
        return getActivity() != null ? ((FansLiveActivity) getActivity()).getStartTime() : 0;
    }

    @Override
    public void onShownBySwitch() {
        super.onShownBySwitch();
        if(getActivity() != null){
            ((FansLiveActivity)getActivity()).setCurrentFragment(this);
        }
        presenter.onPageShowBySwitch();
        // Both actions share one filter, and registration uses the application context's
        // LocalBroadcastManager, the same instance unregisterReceiver2 uses, so the removal finds
        // this receiver.
        receiver = new FansLiveFragment.LiveReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(FansLiveFragment.LiveReceiver.ACTION_AUTH_SUCCESS);
        intentFilter.addAction(FansLiveFragment.LiveReceiver.ACTION_CART_ITEM_COUNT_CHANGED);
        LocalBroadcastManager.getInstance(getContext().getApplicationContext()).registerReceiver(receiver, intentFilter);
    }

    /**
     * Called from both onHiddenBySwitch and onDestroy, so the same receiver can be passed here
     * more than once.
     */
    public final void unregisterReceiver2(){
        if(receiver != null){
            LocalBroadcastManager.getInstance(getContext().getApplicationContext()).unregisterReceiver(receiver);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Built here rather than in onCreate because it needs the host activity and getView(); the
        // layout's root must be a FrameLayout for the cast to hold, and anchorUserId is already
        // set by onCreate.
        presenter = new FansLivePresenterImpl(new FansLiveViewImpl((FansLiveActivity) getActivity(), this, (FrameLayout) getView()), anchorUserId, this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code, or a non-cancelled result, leaves the activity running.
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_CANCELED) {
            if (getActivity() != null) {
                getActivity().finish();
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (presenter != null) {
            // Guarded because a configuration change can arrive before onActivityCreated has
            // created the presenter.
            presenter.onOrientationChanged(newConfig.orientation);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if(bundle != null){
            anchorUserId = bundle.getLong("anchor_user_id",0L);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
        unregisterReceiver2();
    }

    @Override
    public void onPause() {
        super.onPause();
        UTAnalytics.getInstance().getDefaultTracker().pageDisAppear(getActivity());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page tracking pairs this appear call, under the page name "lazlive_fans_room", with the
        // disappear call in onPause.
        UTAnalytics.getInstance().getDefaultTracker().pageAppearDonotSkip(
                getActivity(),"lazlive_fans_room");
        if(presenter!=null){
            presenter.onResume();
        }
    }

    /**
     * Static accessor used by LiveReceiver; it returns null before onActivityCreated.
     */
    public static FansLivePresenter getPresenter(FansLiveFragment fansLiveFragment) {
        return fansLiveFragment.presenter;
    }

    /**
     * Has no arguments, so anchorUserId stays 0.
     */
    public static FansLiveFragment createEmptyFragment() {
        return new FansLiveFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_live_fans, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * An inner, non-static class so it can reach the enclosing fragment's presenter; it dispatches
     * on the intent action.
     */
    public class LiveReceiver extends BroadcastReceiver {
        public static final String ACTION_AUTH_SUCCESS = "com.zalnotra.android.auth.AUTH_SUCCESS";
        public static final String ACTION_CART_ITEM_COUNT_CHANGED = "laz_cart_item_count_changed";

        @Override
        public void onReceive(Context context, Intent intent) {
            String str = intent.getAction();
            // TextUtils.equals tolerates a null action, in which case neither branch matches and
            // the intent is ignored.
            if (TextUtils.equals(str, ACTION_AUTH_SUCCESS)) {
                if (getPresenter(FansLiveFragment.this) != null) {
                    getPresenter(FansLiveFragment.this).handleAuthSuccess();
                }
            } else if (TextUtils.equals(str, ACTION_CART_ITEM_COUNT_CHANGED)) {
                if (getPresenter(FansLiveFragment.this) != null) {
                    getPresenter(FansLiveFragment.this).transforAddCartMsg();
                }
            }
        }
    }
}
