/*
 * A LinearLayout that inflates a two-part item picker: a horizontal strip at the top showing
 * chosen items, and a bottom panel from which items are toggled in and out. Toggles from the
 * bottom panel's callback update the shared selectedItems list, which the top adapter renders.
 * Done, close and data events are forwarded to a host listener. The bottom panel's resting Y is
 * kept in its view tag, and drag, snap-back and close all return to that value. A downward drag
 * started on the handle moves the panel; releasing past a quarter of the screen height dismisses
 * it, otherwise it snaps back.
 */
package com.global.seller.center.business.feed.newitems.views;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.global.seller.center.business.feed.newitems.adapters.TopItemsAdapter;
import com.global.seller.center.business.feed.newitems.beans.ItemBean;

import com.sc.lazada.R;
import com.microsoft.clarity.oj.DisplayMetricsUtil;

import java.util.ArrayList;
import java.util.List;

public class ItemSelectedView extends LinearLayout {

    private BottomItemSelectedView bottomSelectedView;
    private RecyclerView topRecyclerView;
    private TopItemsAdapter topItemsAdapter;
    private Context mContext;
    /**
     * Created once and afterwards only edited, cleared or refilled, never reassigned, so the list
     * given to TopItemsAdapter stays the one being changed.
     */
    private List<ItemBean> selectedItems;
    private TextView mBtnDone;
    private RelativeLayout mTopSelectedViewRoot;

    private View mCloseView;

    //拖动相关
    private boolean mDragTag = false;
    private final static int FLING_MIN_DISTANCE = 20;
    private final static int FLING_MIN_VELOCITY = 200;
    private VelocityTracker mVelocityTracker = null;

    /**
     * Handle view; a drag begins only when ACTION_DOWN lands inside its on-screen bounds.
     */
    private View mDragView;
    /**
     * Local Y of the ACTION_DOWN that started the drag; move offsets are measured from it.
     */
    private float startY;

    private void initFindView() {
        mTopSelectedViewRoot = findViewById(R.id.top_selected_view_root);
        bottomSelectedView = findViewById(R.id.layout_bottom_selected_view);
        mCloseView = findViewById(R.id.close_view);

        mDragView = findViewById(R.id.drag_tag);

        // Posting defers reading Y until after layout, so the tag holds the laid-out rest
        // position. The touch and close handlers cast this tag to Float, so it must be set before
        // any drag or exit.
        bottomSelectedView.post(new Runnable() {
            @Override
            public void run() {
                bottomSelectedView.setTag(bottomSelectedView.getY());
            }
        });

        mBtnDone = findViewById(R.id.top_btn_confirm);
        // The list must exist before initRecyerView, which hands it to the adapter.
        selectedItems = new ArrayList<>();
        initRecyerView();

        // The list was just created, so the strip starts invisible; fromIntentData or a selection
        // can show it later.
        if (selectedItems.isEmpty()) {
            mTopSelectedViewRoot.setVisibility(INVISIBLE);
        } else {
            mTopSelectedViewRoot.setVisibility(VISIBLE);
        }

        mCloseView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The strip is visible only while items are selected, so tapping close runs the
                // exit only when nothing is chosen.
                if (mTopSelectedViewRoot.getVisibility() != View.VISIBLE) {
                    onItemSelectedViewOut();
                }
            }
        });

        mBtnDone.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onViewOperation != null) {
                    // The host receives the live list, not a copy.
                    onViewOperation.onDoneClicked(selectedItems);
                }
            }
        });

        bottomSelectedView.setOnItemSelected(new BottomItemSelectedView.OnProductItemOperation() {
            @Override
            public void onDataGet() {
                if (onViewOperation != null) {
                    onViewOperation.onGetData();
                }
            }

            @Override
            public void onDataError() {
                if (onViewOperation != null) {
                    onViewOperation.onGetDataError();
                }
            }

            @Override
            public void onItemSelected(ItemBean itemBean) {
                // Toggle by ItemBean equality: a present item is removed at its first index,
                // otherwise it is appended. With [A,B], selecting B gives [A]; selecting C then
                // gives [A,C].
                if (selectedItems.contains(itemBean)) {
                    int i = selectedItems.indexOf(itemBean);
                    if (i >= 0) {
                        selectedItems.remove(i);
                    }
                } else {
                    selectedItems.add(itemBean);
                }

                topItemsAdapter.notifyDataSetChanged();

                if (selectedItems.isEmpty()) {
                    mTopSelectedViewRoot.setVisibility(INVISIBLE);
                } else {
                    mTopSelectedViewRoot.setVisibility(VISIBLE);
                    // Scrolls to the last entry so a newly appended item is in view; this also
                    // runs after a removal.
                    topRecyclerView.getLayoutManager().scrollToPosition(topItemsAdapter.getItemCount() - 1);
                }
            }

            @Override
            public void onTouchMove(float y) {
                // The Y value is truncated to int and applied as top padding of the bottom panel.
                int topMargin = (int) y;
                Log.d("======", "" + topMargin);
                setBottomSelectedViewMargin(topMargin);
            }

            @Override
            public void onClose() {
                onItemSelectedViewOut();
            }
        });
    }

    private void initRecyerView() {
        topRecyclerView = findViewById(R.id.top_recycleview);
        topItemsAdapter = new TopItemsAdapter(selectedItems, mContext);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        topRecyclerView.setLayoutManager(layoutManager);
        int px = getResources().getDimensionPixelOffset(R.dimen.top_item_decoration_padding);
        TopItemDecoration itemDecoration = new TopItemDecoration(px);
        topRecyclerView.addItemDecoration(itemDecoration);
        topRecyclerView.setAdapter(topItemsAdapter);
    }

    /**
     * Each constructor routes here, so inflation into this view and binding happen once per
     * instance.
     */
    private void initWholeView(Context context) {
        mContext = context;
        LayoutInflater.from(context).inflate(R.layout.whole_item_selected_layout, this);
        initFindView();
    }

    public ItemSelectedView(Context context) {
        super(context);
        initWholeView(context);
    }

    public ItemSelectedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initWholeView(context);
    }

    public ItemSelectedView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initWholeView(context);
    }

    public interface OnItemSelectedViewOperation {
        /**
         * 数据请求到来
         */
        void onGetData();

        /**
         * 数据请求失败
         */
        void onGetDataError();

        /**
         * 关闭
         */
        void onClose();

        /**
         * 点击Done
         *
         * @param selectedItems 选中的数据
         */
        void onDoneClicked(List<ItemBean> selectedItems);
    }

    private OnItemSelectedViewOperation onViewOperation;

    /**
     * 判断手指点到的位置是否到真正需要点击的View区域内
     *
     * @param v 相应控件的对象
     * @param x 点击时x
     * @param y 点击时y
     */
    private boolean isTouchPointInView(View v, int x, int y) {
        // With no handle view, no touch counts as inside it, so no drag can start.
        if (v == null) {
            return false;
        }

        // Screen coordinates are compared with the event's raw coordinates, and edges are
        // inclusive: left 100 and width 50 accept x from 100 to 150.
        int[] location = new int[2];
        v.getLocationOnScreen(location);

        int left = location[0];
        int top = location[1];
        int right = left + v.getMeasuredWidth();
        int bottom = top + v.getMeasuredHeight();
        if (y >= top && y <= bottom && x >= left && x <= right) {
            return true;
        }
        return false;
    }

    private void setBottomSelectedViewMargin(int margin) {
        bottomSelectedView.setPadding(0, margin, 0, 0);
    }

    public void fromIntentData(List<ItemBean> itemBeans) {
        if (itemBeans != null) {
            // A null list leaves the current selection alone; an empty list clears it.
            selectedItems.clear();
            selectedItems.addAll(itemBeans);

            if (topItemsAdapter != null) {
                // The strip is shown only when the passed list holds items.
                mTopSelectedViewRoot.setVisibility(selectedItems.isEmpty() ? INVISIBLE : VISIBLE);
                topItemsAdapter.notifyDataSetChanged();
            }

            if (bottomSelectedView != null) {
                // The bottom panel receives the same list instance, so both parts start from the
                // same selection.
                bottomSelectedView.setInitSelectedData(selectedItems);
            }
        }
    }

    public void onItemSelectedViewIn() {
        Animation bottom_in = AnimationUtils.loadAnimation(mContext, R.anim.bottom_select_item_view_in);
        bottom_in.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Re-records the rest Y once the slide-in ends, so later drags and snap-backs
                // measure from where the panel settled.
                bottomSelectedView.setTag(bottomSelectedView.getY());
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        Animation top_in = AnimationUtils.loadAnimation(mContext, R.anim.top_select_item_in);
        mTopSelectedViewRoot.startAnimation(top_in);
        bottomSelectedView.startAnimation(bottom_in);
    }

    public void onItemSelectedViewOut() {
        Animation bottom_out = AnimationUtils.loadAnimation(mContext, R.anim.bottom_select_item_view_out);
        bottom_out.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Restores the rest Y before notifying the host, so the next show starts from the
                // saved spot and not from the dragged offset.
                bottomSelectedView.setY((Float) bottomSelectedView.getTag());
                if (onViewOperation != null) {
                    onViewOperation.onClose();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        Animation top_out = AnimationUtils.loadAnimation(mContext, R.anim.top_select_item_out);
        // The strip is animated out only when it is showing.
        if (mTopSelectedViewRoot.getVisibility() == View.VISIBLE) {
            mTopSelectedViewRoot.startAnimation(top_out);
        }
        bottomSelectedView.startAnimation(bottom_out);
    }



    @Override
    public boolean onTouchEvent(MotionEvent ev) {

        // The action is read without masking, so multi-pointer actions match no case and change
        // nothing.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (isTouchPointInView(mDragView, (int) ev.getRawX(), (int) ev.getRawY())) {
                    mDragTag = true;
                    startY = ev.getY();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mDragTag) {
                    // Only downward offsets move the panel; an upward move leaves it where it was.
                    // With rest Y 400, startY 30 and current Y 90, the panel goes to 460.
                    if (ev.getY() - startY > 0) {
                        bottomSelectedView.setY((Float) bottomSelectedView.getTag() + ev.getY() - startY);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragTag = false;
                // The dismiss threshold is a quarter of the screen height. With a 2000 px screen
                // it is 500: a 600 px drag exits, a 300 px drag snaps back. A release without a
                // drag leaves Y equal to the tag, so the snap-back changes nothing.
                if (bottomSelectedView.getY() - (Float) bottomSelectedView.getTag() > (DisplayMetricsUtil.getScreenHeight() / 4f)) {
                    onItemSelectedViewOut();
                } else {
                    bottomSelectedView.setY((Float) bottomSelectedView.getTag());
                }
                break;
        }

        // Returns true only while a drag is active. After an ACTION_DOWN outside the handle it
        // returns false, so this view receives no further events of that gesture.
        return mDragTag;
    }

    /**
     * May be null; every callback site checks for null before calling it.
     */
    public void setOnViewOperation(OnItemSelectedViewOperation onViewOperation) {
        this.onViewOperation = onViewOperation;
    }
}
