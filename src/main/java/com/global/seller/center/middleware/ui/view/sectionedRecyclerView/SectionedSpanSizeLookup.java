package com.global.seller.center.middleware.ui.view.sectionedRecyclerView;

import androidx.recyclerview.widget.GridLayoutManager;

/** Lets a section's header and footer take the whole row of a grid, and each item one cell. */
public class SectionedSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    private final SectionedRecyclerViewAdapter<?, ?, ?> adapter;
    private final GridLayoutManager layoutManager;

    public SectionedSpanSizeLookup(SectionedRecyclerViewAdapter<?, ?, ?> adapter, GridLayoutManager layoutManager) {
        this.adapter = adapter;
        this.layoutManager = layoutManager;
    }

    @Override
    public int getSpanSize(int position) {
        int type = adapter.getItemViewType(position);
        return type == SectionedRecyclerViewAdapter.TYPE_SECTION_HEADER || type == SectionedRecyclerViewAdapter.TYPE_SECTION_FOOTER
                ? layoutManager.getSpanCount() : 1;
    }
}
