/*
 * A LinearLayout that reports whether it can scroll by asking a RecyclerView among its direct
 * children. That child is found once, in onFinishInflate. Until it is found, or when there is
 * none, the usual LinearLayout answers apply.
 */
package com.global.seller.center.home.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewParentLinearLayout extends LinearLayout{

    /**
     * Set only by onFinishInflate, so a RecyclerView added in code after inflation is never picked
     * up.
     */
    private RecyclerView mRecyclerView;

    public RecyclerViewParentLinearLayout(Context context) {
        super(context);
    }

    public RecyclerViewParentLinearLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RecyclerViewParentLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = 21)
    public RecyclerViewParentLinearLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public boolean canScrollHorizontally(int direction)
    {
        if( mRecyclerView != null )
        {
            // Defers to the child so that an enclosing scroll or gesture check sees the list's own
            // scroll limits.
            return mRecyclerView.canScrollHorizontally(direction);
        }

        return super.canScrollHorizontally(direction);
    }

    @Override
    public boolean canScrollVertically(int direction)
    {
        if( mRecyclerView != null )
        {
            return mRecyclerView.canScrollVertically(direction);
        }

        return super.canScrollVertically(direction);
    }

    @Override
    public void onFinishInflate()
    {
        super.onFinishInflate();

        // The scan runs from the last child backwards, so when several direct children are
        // RecyclerViews the last one wins. Nested RecyclerViews deeper in the tree are not
        // searched.
        for( int nChildIndex = getChildCount()-1; nChildIndex >= 0; nChildIndex-- )
        {
            View   v  = getChildAt( nChildIndex);

            if( v instanceof RecyclerView)
            {
                mRecyclerView = (RecyclerView) v;
                break;
            }
        }
    }
}
