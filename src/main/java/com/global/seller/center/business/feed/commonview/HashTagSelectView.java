/*
 * Shows the hashtag list as a bottom sheet that slides in and out with animations and can be
 * dragged down to close. The sheet's resting Y is kept in its view tag: stored once after the
 * first layout and again after each slide-in, then used as the base for drags and as the place to
 * snap back to. Choosing a tag, tapping cancel, or dragging far enough all run the slide-out,
 * which puts the sheet back at rest and then calls onClose; a choice calls onItemSelect first.
 * setItenId passes the items and feed type to the list so it loads.
 */
package com.global.seller.center.business.feed.commonview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.global.seller.center.business.feed.voucher.beans.HashTagItem;
import com.sc.lazada.R;
import com.microsoft.clarity.oj.DisplayMetricsUtil;

public class HashTagSelectView extends LinearLayout {

    private RelativeLayout mTopSelectedViewRoot;
    private Context mContext;
    private HashTagListView bottomSelectedView;
    private OnItemSelectedViewOperation onViewOperation;
    private View mDragView;

    private void initFindView() {
        mTopSelectedViewRoot = findViewById(R.id.hashtag_title_bar);
        bottomSelectedView = findViewById(R.id.layout_bottom_selected_view);
        mDragView = findViewById(R.id.drag_tag);
        // Cancel closes with the same slide-out as a selection.
        findViewById(R.id.tv_hashtag_cancel).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemSelectedViewOut();
            }
        });
        // Posted so getY is read after layout; the drag and slide-out code casts this tag to
        // Float, so it needs the value stored here first.
        bottomSelectedView.post(new Runnable() {
            @Override
            public void run() {
                bottomSelectedView.setTag(bottomSelectedView.getY());
            }
        });
        bottomSelectedView.setOnHashTagItemOperation(new HashTagListView.OnHashTagItemOperation() {
            @Override
            public void onItemSelected(HashTagItem item) {
                // The listener hears of the choice before the sheet starts sliding out; onClose
                // follows when the animation ends.
                if (onViewOperation != null) {
                    onViewOperation.onItemSelect(item);
                }
                onItemSelectedViewOut();
            }
        });

    }

    /**
     * True while a gesture that began on the drag handle is in progress; it is also what
     * onTouchEvent returns.
     */
    private boolean mDragTag = false;
    /**
     * Y of the first touch in this view's coordinates; move offsets are measured from it.
     */
    private float startY;

    public HashTagSelectView(Context context) {
        super(context);
        initWholeView(context);
    }

    public HashTagSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initWholeView(context);
    }

    public HashTagSelectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initWholeView(context);
    }


    private void initWholeView(Context context) {
        mContext = context;
        LayoutInflater.from(context).inflate(R.layout.voucher_hashtag_select_layout, this);
        initFindView();
    }


    /**
     * Compares screen coordinates with the view's on-screen bounds, edges included; for a view at
     * top 1500 with measured height 40, a touch at y 1540 is inside and y 1541 is not.
     */
    private boolean isTouchPointInView(View view, int x, int y) {
        if (view == null) {
            return false;
        }
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int left = location[0];
        int top = location[1];
        int right = left + view.getMeasuredWidth();
        int bottom = top + view.getMeasuredHeight();
        if (y >= top && y <= bottom && x >= left && x <= right) {
            return true;
        }
        return false;
    }

    public void onItemSelectedViewIn() {
        // When this animation ends the sheet's Y is stored again, so the drag base matches where
        // the sheet came to rest.
        Animation bottomAni = AnimationUtils.loadAnimation(mContext, R.anim.bottom_select_item_view_in);
        bottomAni.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                bottomSelectedView.setTag(bottomSelectedView.getY());
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        Animation topArrowAni = AnimationUtils.loadAnimation(mContext, R.anim.top_select_item_in);
        // Both animations start together; only the bottom one's end is handled.
        mTopSelectedViewRoot.startAnimation(topArrowAni);
        bottomSelectedView.startAnimation(bottomAni);
    }

    public void onItemSelectedViewOut() {
        Animation bottomAni = AnimationUtils.loadAnimation(mContext, R.anim.bottom_select_item_view_out);
        bottomAni.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Resets the sheet to its stored rest Y so a dragged sheet starts from there next
                // time, then tells the listener it has closed.
                bottomSelectedView.setY((Float) bottomSelectedView.getTag());
                if (onViewOperation != null) {
                    onViewOperation.onClose();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        Animation topArrowAni = AnimationUtils.loadAnimation(mContext, R.anim.top_select_item_out);
        // The title bar animates out only if it is visible.
        if (mTopSelectedViewRoot.getVisibility() == View.VISIBLE) {
            mTopSelectedViewRoot.startAnimation(topArrowAni);
        }
        bottomSelectedView.startAnimation(bottomAni);

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A drag starts only when the press lands on the handle; raw coordinates are used
                // because the hit test works in screen coordinates.
                if (isTouchPointInView(mDragView, (int) event.getRawX(), (int) event.getRawY())) {
                    mDragTag = true;
                    startY = event.getY();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mDragTag) {
                    float offset = event.getY() - startY;
                    // Only downward movement moves the sheet: with rest at 800 and the finger 120
                    // px below startY, the sheet goes to 920; moving back up past startY leaves it
                    // where it last was.
                    if (offset > 0) {
                        bottomSelectedView.setY((Float) bottomSelectedView.getTag() + offset);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Up and cancel always end the drag and settle the sheet; if no drag took place,
                // the offset is 0 and the sheet just snaps to rest.
                mDragTag = false;
                float y = bottomSelectedView.getY() - (Float) bottomSelectedView.getTag();
                // Releasing more than a quarter of DisplayMetricsUtil.getScreenHeight() below rest closes the sheet. With DisplayMetricsUtil.getScreenHeight() =
                // 2000, over 500 px closes and less snaps back.
                if (y > DisplayMetricsUtil.getScreenHeight() / 4f) {
                    onItemSelectedViewOut();
                } else {
                    bottomSelectedView.setY((Float) bottomSelectedView.getTag());
                }
                break;
            default:
                break;
        }
        // The event is consumed only while a drag is active, so a press outside the handle returns
        // false and, per Android touch dispatch, this view gets no further events from that
        // gesture.
        return mDragTag;
    }

    public interface OnItemSelectedViewOperation {
        void onItemSelect(HashTagItem itemEntity);

        void onClose();
    }

    /**
     * Passes on to the embedded list, which clears its state and requests fresh data.
     */
    public void setItenId(String itenId, String mFeedType) {
        bottomSelectedView.setItenId(itenId, mFeedType);
    }

    public void setOnViewOperation(OnItemSelectedViewOperation onViewOperation) {
        this.onViewOperation = onViewOperation;
    }
}
