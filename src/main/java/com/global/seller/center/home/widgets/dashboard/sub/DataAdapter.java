/*
 * Shows the DataGroup list as a sectioned list. Each group is one section: its header shows the
 * group's text, its rows are its DataItems, and it ends with a footer. setData replaces the
 * contents and redraws. Each new row holder is handed the IAddDataUpdate from the constructor, so
 * a toggle tap can report when its network call starts and ends. Bounds checks in the count and
 * bind methods make an out-of-range section report zero rows and leave a holder untouched.
 */
package com.global.seller.center.home.widgets.dashboard.sub;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.global.seller.center.home.HomeResources;
import com.global.seller.center.home.widgets.dashboard.model.DataGroup;
import com.global.seller.center.middleware.ui.view.sectionedRecyclerView.HeaderViewHolder;
import com.global.seller.center.middleware.ui.view.sectionedRecyclerView.SectionedRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class DataAdapter extends SectionedRecyclerViewAdapter<HeaderViewHolder, ItemViewHolder, FooterViewHolder> {

    /**
     * Owned by the adapter; setData copies the caller's entries into it rather than keeping the
     * caller's list.
     */
    public List<DataGroup> items = new ArrayList<>();

    public IAddDataUpdate updater;

    public DataAdapter(IAddDataUpdate updater) {
        this.updater = updater;
    }

    @Override
    public int getSectionCount() {
        return items.size();
    }

    @Override
    public boolean hasFooterInSection(int section) {
        // Every section gets a footer, and since its bind method does nothing the footer shows its
        // layout as inflated.
        return true;
    }

    @Override
    public FooterViewHolder onCreateSectionFooterViewHolder(ViewGroup parent, int viewType) {

        View footerView = LayoutInflater.from(parent.getContext())
                .inflate(HomeResources.Layout2.add_footer, parent, false);

        return new FooterViewHolder(footerView);
    }

    @Override
    public HeaderViewHolder onCreateSectionHeaderViewHolder(ViewGroup parent, int viewType) {

        View headerView = LayoutInflater.from(parent.getContext())
                .inflate(HomeResources.Layout2.add_header, parent, false);

        return new HeaderViewHolder(headerView, HomeResources.Id.add_header_title);
    }

    @Override
    public int getItemCountForSection(int section) {
        // A section index past the end of the list reports zero rows instead of throwing.
        if (section < items.size()) {
            return items.get(section).array.size();
        }
        return 0;
    }

    public void setData(List<DataGroup> items) {
        // A null list is ignored and leaves the current data and display as they are, while an
        // empty list clears every section.
        if (items != null) {
            this.items.clear();
            this.items.addAll(items);
            this.notifyDataSetChanged();
        }
    }

    @Override
    public void onBindItemViewHolder(ItemViewHolder holder, int section, int relativePosition) {
        if (section < items.size()) {
            DataGroup item = items.get(section);
            // A null group or a position past its items leaves the holder showing whatever it was
            // last bound to.
            if (item != null && relativePosition < item.array.size()) {
                holder.bind(item.array.get(relativePosition));
            }
        }
    }

    @Override
    public ItemViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(HomeResources.Layout2.add_item, parent, false);

        ItemViewHolder itemHolder = new ItemViewHolder(itemView);
        // Every row shares the one updater, so all toggles report their network start and end to
        // the same place.
        itemHolder.setUpdater(updater);

        return itemHolder;
    }

    @Override
    public void onBindSectionHeaderViewHolder(HeaderViewHolder holder, int section) {

        // Same bounds guard as the row binding; an out-of-range or null group leaves the header
        // title unchanged.
        if (section < items.size()) {
            DataGroup item = items.get(section);
            if (item != null) {
                holder.setTitle(item.text);
            }
        }
    }

    @Override
    public void onBindSectionFooterViewHolder(FooterViewHolder holder, int section) {

    }

}
