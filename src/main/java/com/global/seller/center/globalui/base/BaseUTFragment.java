/*
 * Sends page-appear tracking for a fragment only when it is both resumed and user-visible.
 * mIsPageStarted pairs each appear with at most one disappear. Both resume/pause and
 * setUserVisibleHint feed the same flag, and whichever of the two completes the
 * visible-and-resumed condition triggers the event. When the host activity is a UTTrackHost, its
 * enablePageUTTrack decides whether tracking runs. Subclasses provide the page name, spm and args;
 * pageAppear sends nothing if the name or spm is empty, and pageDisappear does nothing here.
 */
package com.global.seller.center.globalui.base;

import android.text.TextUtils;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.global.seller.center.middleware.track.UTTrackHost;
import com.microsoft.clarity.bl.UTTrackUtil;

import java.util.Map;

/**
 * Fragment 页面追踪基类
 */
public class BaseUTFragment extends Fragment implements UTTrackHost {

    /**
     * True between an appear and the matching disappear; it stops duplicate events when lifecycle
     * calls and visibility hints both fire.
     */
    private boolean mIsPageStarted = false;

    public BaseUTFragment() {
        super();
    }

    public BaseUTFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    /**
     * Returns true when the fragment is not attached or its activity is not a UTTrackHost.
     */
    @Override
    public boolean enablePageUTTrack() {
        FragmentActivity activity = getActivity();
        if (activity instanceof UTTrackHost) {
            return ((UTTrackHost) activity).enablePageUTTrack();
        }
        return true;
    }

    @Override
    public String getUTPageName() {
        return null;
    }

    public Map<String, String> getPageArgs() {
        return null;
    }

    public String getUTSpm() {
        return null;
    }

    public String getActivityUTPageName() {
        FragmentActivity activity = getActivity();
        if (activity instanceof UTTrackHost) {
            return ((UTTrackHost) activity).getUTPageName();
        }
        return null;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (enablePageUTTrack()) {
            // A page already hidden by setUserVisibleHint(false) has sent its disappear, so the
            // pause sends nothing more.
            if (mIsPageStarted && getUserVisibleHint()) {
                mIsPageStarted = false;
                pageDisappear();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (enablePageUTTrack()) {
            if (!mIsPageStarted && getUserVisibleHint()) {
                mIsPageStarted = true;
                pageAppear();
            }
        }
    }

    public void pageAppear() {
        Log.d("BaseUTFragment", "page " + this);

        FragmentActivity activity = getActivity();
        String pageName = getUTPageName();
        String spm = getUTSpm();

        // The flag is already set before this point, so an empty name or spm still marks the page
        // as started and blocks further appears until a disappear.
        if (activity == null || TextUtils.isEmpty(pageName) || TextUtils.isEmpty(spm)) {
            return;
        }

        UTTrackUtil.pageAppear(activity, pageName, spm, getPageArgs());
    }

    public void pageDisappear() {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (enablePageUTTrack()) {
            // For example, a fragment resumed while its hint is false sends nothing; when the hint
            // later turns true, the appear is sent here.
            if (!mIsPageStarted && isVisibleToUser && isResumed()) {
                // just resume and setUserVisibleHint(false) -> setUserVisibleHint(true)
                mIsPageStarted = true;
                pageAppear();
            } else if (mIsPageStarted && !isVisibleToUser) {
                // just pause and setUserVisibleHint(true) -> setUserVisibleHint(false)
                mIsPageStarted = false;
                pageDisappear();
            }
        }
    }
}
