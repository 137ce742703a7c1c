package com.global.seller.center.business.wallet.expandablerecycleradapter.viewholder;

import androidx.annotation.CallSuper;

import com.global.seller.center.business.wallet.expandablerecycleradapter.model.ExpandableListItem;
import com.microsoft.clarity.lb.a;

/**
 * Base for list items whose model may be an ExpandableListItem. It keeps the bound position and
 * reports expand and collapse to a listener under that position.
 */
public abstract class AbstractExpandableAdapterItem extends a
{

    /**
     * This stays -1 until onUpdateViews binds a position, so a toggle before the first bind
     * reports -1.
     */
    private int itemIndex = -1;

    private ExpandableListItem mExpandableListItem;

    private ParentListItemExpandCollapseListener mParentListItemExpandCollapseListener;

    public void collapseView()
    {
        // With no listener set, neither onExpansionToggled nor the listener runs, and the toggle
        // does nothing.
        if (mParentListItemExpandCollapseListener != null)
        {
            onExpansionToggled(false);
            mParentListItemExpandCollapseListener.onParentListItemCollapsed(itemIndex);
        }
    }

    /**
     * Calls either {@link #collapseView()} or {@link #expandView()} depending on
     * whether the corresponding {@link ExpandableListItem} is currently
     * collapsed or expanded. This method will do nothing if the
     * {@link ExpandableListItem} provides no children.
     */
    public void doExpandOrUnexpand()
    {
        // Items with a null or empty child list never toggle.
        if (mExpandableListItem != null && mExpandableListItem.getChildItemList() != null && !mExpandableListItem.getChildItemList().isEmpty())
        {
            // The expanded flag is only read here, never changed, so it must be updated elsewhere
            // or every toggle repeats the same direction.
            if (getExpandableListItem().isExpanded())
            {
                collapseView();
            }
            else
            {
                expandView();
            }
        }
    }

    /**
     * Allows a custom response when this item is expanded or collapsed.
     * This method is invoked by {@link #expandView()} and {@link #collapseView()}
     * before the listener is notified.
     *
     * @param expanded True if the view was expanded, false if it was collapsed.
     */
    public abstract void onExpansionToggled(boolean expanded);

    public void expandView()
    {
        if (mParentListItemExpandCollapseListener != null)
        {
            onExpansionToggled(true);
            mParentListItemExpandCollapseListener.onParentListItemExpanded(itemIndex);
        }
    }

    @Override
    @CallSuper
    public void onUpdateViews(Object model, int position)
    {
        // The position is updated on every bind. A model that is not an ExpandableListItem keeps
        // the previously bound item.
        itemIndex = position;
        if (model instanceof ExpandableListItem)
            this.mExpandableListItem = (ExpandableListItem) model;
    }

    /**
     * Returns the {@link ExpandableListItem} which corresponds to the
     * parent data for which this ViewHolder is currently bound.
     *
     * @return A ExpandableListItem which this ViewHolder is currently bound to a parent
     * for.
     */
    public ExpandableListItem getExpandableListItem()
    {
        return mExpandableListItem;
    }

    public int getItemIndex()
    {
        return itemIndex;
    }

    public ParentListItemExpandCollapseListener getParentListItemExpandCollapseListener()
    {
        return mParentListItemExpandCollapseListener;
    }

    public void setParentListItemExpandCollapseListener(ParentListItemExpandCollapseListener listener)
    {
        mParentListItemExpandCollapseListener = listener;
    }

    /**
     * Monitors when parent list items get expanded or collapsed.
     */
    public interface ParentListItemExpandCollapseListener
    {
        void onParentListItemExpanded(int position);

        void onParentListItemCollapsed(int position);
    }

    /**
     * @return true if a click on the item view should toggle expansion.
     */
    public boolean shouldItemViewClickToggleExpansion() {
        return true;
    }
}
