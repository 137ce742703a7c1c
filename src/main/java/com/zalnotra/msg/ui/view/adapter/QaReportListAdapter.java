/*
 * Renders a single-choice list of report reasons; each row has a label, a select box, a text input
 * and a divider. Selection lives in the data, in each item's selected flag. Tapping a box calls
 * selectItem, which sets that flag on the tapped item only and redraws the list. Only a selected
 * item whose isOtherItem is true shows the input, and every edit copies the text into that item's
 * otherReason. After the user is done, callers read the choice back through getSelectedItem and
 * getSelectedOtherReason.
 */
package com.zalnotra.msg.ui.view.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.global.seller.center.middleware.ui.base.list.AbsListAdapter;
import com.global.seller.center.middleware.ui.base.list.BaseViewHolder;
import com.zalnotra.msg.ui.dto.QaReportItemDto;
import com.microsoft.clarity.ay.b;
import com.sc.lazada.R;

public class QaReportListAdapter extends AbsListAdapter<QaReportItemDto> {

    public QaReportListAdapter(Context context) {
        super(context);
    }

    @Override
    public boolean useCustomView() {
        return false;
    }

    @Override
    public View obtainItemView() {
        return null;
    }

    @Override
    public int obtainItemViewLayout() {
        return R.layout.view_qa_report_item;
    }

    @Override
    public void covert(BaseViewHolder viewHolder, QaReportItemDto item) {
        viewHolder.setText(R.id.qa_report_item_label, item.name);
        ImageView selectBox = (ImageView) viewHolder.findView(R.id.qa_report_item_select_box);
        EditText inputView = (EditText) viewHolder.findView(R.id.qa_report_item_input);
        View splitView = viewHolder.findView(R.id.qa_report_item_split);

        selectBox.setSelected(item.selected);

        // Row views are reused, so the watcher added for a previous item is kept in the input's
        // tag and removed here. Without this, typing would also overwrite the earlier item's
        // otherReason.
        Object oldWatcher = inputView.getTag();
        if (oldWatcher instanceof TextWatcher) {
            inputView.removeTextChangedListener((TextWatcher) oldWatcher);
            inputView.setTag(null);
        }

        //only other item can input some info
        if (item.selected && item.isOtherItem()) {
            inputView.setVisibility(View.VISIBLE);
            splitView.setVisibility(View.GONE);

            // The watcher captures this bind's item, so the text always lands in the item the row
            // currently shows.
            TextWatcher watcher = new b() {
                @Override
                public void afterTextChanged(Editable s) {
                    if (s == null) {
                        return;
                    }
                    item.otherReason = s.toString();
                }
            };
            inputView.addTextChangedListener(watcher);
            // Kept in the tag so the next bind of this view can detach it.
            inputView.setTag(watcher);
        } else {
            inputView.setVisibility(View.GONE);
            splitView.setVisibility(View.VISIBLE);
        }

        // The position is read from the holder at click time rather than captured now, so it
        // matches the row's position when the click happens.
        selectBox.setOnClickListener(v -> onSelectBoxClick(viewHolder, v));
    }

    /**
     * Returns the first item whose selected flag is true, or null when the list is empty or
     * nothing is selected.
     */
    public QaReportItemDto getSelectedItem() {
        for (int i = 0; i < listData.size(); i++) {
            if (listData.get(i).selected) {
                return listData.get(i);
            }
        }
        return null;
    }

    /**
     * Callers must make sure an item is selected first, since getSelectedItem returns null
     * otherwise and this dereferences it.
     */
    public String getSelectedOtherReason() {
        QaReportItemDto selectedItem = getSelectedItem();
        return selectedItem.otherReason;
    }

    private void onSelectBoxClick(BaseViewHolder viewHolder, View v) {
        selectItem(viewHolder.getItemPosition());
    }

    /**
     * Sets the selected flag on the item at position and clears it on every other item. For
     * example, with four items and position 2, items 0, 1 and 3 become false. A position outside
     * the list leaves every item unselected. The whole list is then redrawn.
     */
    public final void selectItem(int position) {
        for (int i = 0; i < listData.size(); i++) {
            if (i != position) {
                listData.get(i).selected = false;
            } else {
                listData.get(i).selected = true;
            }
        }
        notifyDataSetChanged();
    }
}
