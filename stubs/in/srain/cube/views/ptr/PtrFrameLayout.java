// Stand-in for in.srain.cube.views.ptr.PtrFrameLayout (the fork with a footer): a layout holding a header,
// one content view and a footer; pulling the content down past the refresh offset starts a refresh,
// pulling it up starts a load-more, refreshComplete() moves it back.
package in.srain.cube.views.ptr;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import in.srain.cube.views.ptr.indicator.PtrIndicator;

public class PtrFrameLayout extends ViewGroup {
    public static final byte PTR_STATUS_INIT = 1;
    public static final byte PTR_STATUS_PREPARE = 2;
    public static final byte PTR_STATUS_LOADING = 3;
    public static final byte PTR_STATUS_COMPLETE = 4;

    protected View mContent;
    private View mHeaderView;
    private View mFooterView;
    private PtrHandler mPtrHandler;
    private final List<PtrUIHandler> mUIHandlers = new ArrayList<>();
    private final PtrIndicator mPtrIndicator = new PtrIndicator();
    private PtrUIHandlerHook mRefreshCompleteHook;
    private byte mStatus = PTR_STATUS_INIT;
    private boolean mUnderTouch;
    private float mLastY;
    private int mDurationToClose = 200;
    private int mDurationToBack = 200;
    private int mLoadingMinTime = 500;

    public PtrFrameLayout(Context context) {
        this(context, null);
    }

    public PtrFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount() && mContent == null; i++) {
            View child = getChildAt(i);
            if (child != mHeaderView && child != mFooterView) {
                mContent = child;
            }
        }
    }

    public void setHeaderView(View header) {
        mHeaderView = replace(mHeaderView, header);
    }

    public void setFooterView(View footer) {
        mFooterView = replace(mFooterView, footer);
    }

    private View replace(View old, View view) {
        if (old != null && old != view) {
            removeView(old);
        }
        if (view != null && view.getParent() == null) {
            addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        return view;
    }

    public View getHeaderView() {
        return mHeaderView;
    }

    public View getContentView() {
        return mContent;
    }

    public void setPtrHandler(PtrHandler ptrHandler) {
        mPtrHandler = ptrHandler;
    }

    public void addPtrUIHandler(PtrUIHandler handler) {
        if (handler != null && !mUIHandlers.contains(handler)) {
            mUIHandlers.add(handler);
        }
    }

    public void removePtrUIHandler(PtrUIHandler handler) {
        mUIHandlers.remove(handler);
    }

    public PtrIndicator getPtrIndicator() {
        return mPtrIndicator;
    }

    public void setRefreshCompleteHook(PtrUIHandlerHook hook) {
        mRefreshCompleteHook = hook;
    }

    public void setOffsetToRefresh(int offset) {
        mPtrIndicator.setOffsetToRefresh(offset);
    }

    public void setOffsetToKeepHeaderWhileLoading(int offset) {
        mPtrIndicator.setOffsetToKeepHeaderWhileLoading(offset);
    }

    public void setDurationToClose(int duration) {
        mDurationToClose = duration;
    }

    public void setDurationToBack(int duration) {
        mDurationToBack = duration;
    }

    public void setLoadingMinTime(int time) {
        mLoadingMinTime = time;
    }

    public boolean isRefreshing() {
        return mStatus == PTR_STATUS_LOADING;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        measureChildren(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int pos = mPtrIndicator.getCurrentPosY();
        int left = getPaddingLeft();
        int top = getPaddingTop() + pos;
        int height = b - t;
        if (mContent != null) {
            mContent.layout(left, top, left + mContent.getMeasuredWidth(), top + mContent.getMeasuredHeight());
        }
        if (mHeaderView != null) {
            mHeaderView.layout(left, top - mHeaderView.getMeasuredHeight(), left + mHeaderView.getMeasuredWidth(), top);
        }
        if (mFooterView != null) {
            mFooterView.layout(left, height + pos, left + mFooterView.getMeasuredWidth(), height + pos + mFooterView.getMeasuredHeight());
        }
    }

    public boolean dispatchTouchEventSupper(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int pos = mPtrIndicator.getCurrentPosY();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = ev.getY();
                mUnderTouch = true;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mLastY;
                mLastY = ev.getY();
                if (mStatus == PTR_STATUS_LOADING) {
                    break;
                }
                boolean down = pos > 0 || (pos == 0 && dy > 0 && canRefresh());
                boolean up = pos < 0 || (pos == 0 && dy < 0 && canLoadMore());
                if (down || up) {
                    float target = pos + dy / 2;
                    movePos((down ? Math.max(0, target) : Math.min(0, target)) - pos);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mUnderTouch = false;
                if (pos != 0) {
                    onRelease();
                    return true;
                }
                break;
        }
        return dispatchTouchEventSupper(ev);
    }

    private boolean canRefresh() {
        return mPtrHandler != null && mPtrHandler.checkCanDoRefresh(this, mContent, mHeaderView);
    }

    private boolean canLoadMore() {
        return mPtrHandler instanceof PtrHandler2 && mFooterView != null
                && ((PtrHandler2) mPtrHandler).checkCanDoLoadMore(this, mContent, mFooterView);
    }

    private void onRelease() {
        int pos = mPtrIndicator.getCurrentPosY();
        if (mStatus == PTR_STATUS_PREPARE && mPtrIndicator.isOverOffsetToRefresh()) {
            int keep = mPtrIndicator.getOffsetToKeepHeaderWhileLoading();
            movePos((pos > 0 ? keep : -keep) - pos);
            mStatus = PTR_STATUS_LOADING;
            for (PtrUIHandler handler : new ArrayList<>(mUIHandlers)) {
                handler.onUIRefreshBegin(this);
            }
            if (pos > 0) {
                mPtrHandler.onRefreshBegin(this);
            } else {
                ((PtrHandler2) mPtrHandler).onLoadMoreBegin(this);
            }
        } else if (mStatus != PTR_STATUS_LOADING) {
            movePos(-pos);
            reset();
        }
        onPtrScrollFinish();
    }

    /** Pulls the header down and starts a refresh, as a user's pull would. */
    public void autoRefresh() {
        if (mStatus == PTR_STATUS_INIT) {
            movePos(mPtrIndicator.getOffsetToRefresh());
            onRelease();
        }
    }

    public void refreshComplete() {
        if (mStatus != PTR_STATUS_LOADING) {
            return;
        }
        if (mRefreshCompleteHook != null) {
            mRefreshCompleteHook.takeOver(this::notifyUIRefreshComplete);
        } else {
            notifyUIRefreshComplete();
        }
    }

    private void notifyUIRefreshComplete() {
        mStatus = PTR_STATUS_COMPLETE;
        boolean header = mPtrIndicator.isHeader();
        for (PtrUIHandler handler : new ArrayList<>(mUIHandlers)) {
            handler.onUIRefreshComplete(this, header);
        }
        movePos(-mPtrIndicator.getCurrentPosY());
        onPtrScrollFinish();
        reset();
    }

    private void reset() {
        if (mStatus != PTR_STATUS_INIT && mPtrIndicator.isInStartPosition()) {
            mStatus = PTR_STATUS_INIT;
            for (PtrUIHandler handler : new ArrayList<>(mUIHandlers)) {
                handler.onUIReset(this);
            }
        }
    }

    public void onPtrScrollFinish() {
    }

    private void movePos(float deltaY) {
        int pos = mPtrIndicator.getCurrentPosY();
        int to = Math.round(pos + deltaY);
        if (to == pos) {
            return;
        }
        if (pos == 0 && mStatus == PTR_STATUS_INIT) {
            mStatus = PTR_STATUS_PREPARE;
            for (PtrUIHandler handler : new ArrayList<>(mUIHandlers)) {
                handler.onUIRefreshPrepare(this);
            }
        }
        mPtrIndicator.setCurrentPos(to);
        requestLayout();
        for (PtrUIHandler handler : new ArrayList<>(mUIHandlers)) {
            handler.onUIPositionChange(this, mUnderTouch, mStatus, mPtrIndicator);
        }
    }
}
