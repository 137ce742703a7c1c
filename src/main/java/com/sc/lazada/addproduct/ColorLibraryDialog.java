/*
 * Shows a color picker dialog with a group list and a list of the current group's colors, both
 * filled from the JSON in the property member's cascade data source. The static showColorDialog
 * builds, fills and shows one dialog at a time, guarded by a static flag that the dismiss listener
 * clears. bindListeners parses the groups into allOptions, marks colors that are already selected,
 * builds chips for them and picks the first group with children. Search narrows groups and colors
 * through filterChildren. Both adapters share one click listener, which switches the current group
 * or toggles a color and then refreshes the lists.
 */
package com.sc.lazada.addproduct;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.oblaren.sellercenter.R;
import com.global.seller.center.middleware.kit.utils.ScreenUtil;
import com.global.seller.center.middleware.kit.utils.StringUtils2;
import com.sc.lazada.addproduct.bean.PropertyMember;
import com.sc.lazada.addproduct.bean.PropertyOptions;
import com.sc.lazada.addproduct.view.variation.dialog.VariantOptionSelectBaseDialog;
import optionview.OptionViewFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ColorLibraryDialog extends VariantOptionSelectBaseDialog {

    public RecyclerView groupRecyclerView;

    public RecyclerView optionRecyclerView;

    public GroupAdapter groupAdapter;

    public OptionAdapter optionAdapter;

    /**
     * Static, so it is shared by every dialog in the process; it is true from show until dismiss
     * and makes a second showColorDialog call return early meanwhile.
     */
    public static boolean isDialogShowing = false;

    public ColorLibraryDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * Used as the dismiss listener in showColorDialog; clearing the flag lets the next call show a
     * dialog again.
     */
    public static void onDialogDismiss(DialogInterface dialog) {
        isDialogShowing = false;
    }

    /**
     * Returns without showing anything when the context is null, belongs to a finishing activity,
     * or a dialog from this method is still open. The dismiss listener is attached before show so
     * that closing this dialog resets the flag.
     */
    public static void showColorDialog(Context context, PropertyMember member, List<PropertyOptions> options, int maxCount, AbsBottomDialog.Callback<List<PropertyOptions>> selectCallback) {
        if (context == null || (context instanceof Activity && ((Activity) context).isFinishing())) {
            // activity not exists
            return;
        }
        if (isDialogShowing) {
            // multiple dialog
            return;
        }
        ColorLibraryDialog dialog = new ColorLibraryDialog(context);
        dialog.setData(member, options, maxCount);
        dialog.setOnDismissListener(ColorLibraryDialog::onDialogDismiss);
        dialog.setSelectCallback(selectCallback);
        dialog.show();
        isDialogShowing = true;
    }

    @Override
    public void showAddLayout() {
        super.showAddLayout();
        // Re-shows both lists, which showEmptyResult hides when a search matches nothing.
        this.groupRecyclerView.setVisibility(View.VISIBLE);
        this.optionRecyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public int getMaxCount() {
        // With no groups or a customizable property the limit is just mode. Otherwise it is the
        // total number of colors across all groups, capped by mode when mode is positive: groups
        // of 3 and 5 colors give 8 for mode 0 and 5 for mode 5.
        if (allOptions == null || allOptions.isEmpty() || isCustomizable()) {
            return mode;
        }
        int size = 0;
        for (PropertyOptions option : allOptions) {
            size += option.children == null ? 0 : option.children.size();
        }
        return mode <= 0 ? size : Math.min(mode, size);
    }

    @Override
    public int getDialogWidth() {
        // Three quarters of the screen width, truncated: 1080 px gives 810.
        return (int) (ScreenUtil.getScreenWidth() * 0.75);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.dialog_color_options_select;
    }

    @Override
    public void loadOptions() {
        this.groupRecyclerView = findViewById(R.id.dialog_options_select_group_recycler_view);
        this.optionRecyclerView = findViewById(R.id.dialog_options_select_recycler_view);

        // Both adapters get the same listener; the group adapter calls its onGroupClick and the
        // option adapter its onItemClick.
        this.groupAdapter = new GroupAdapter();
        groupAdapter.setOnItemClickListener(itemClickListener);
        this.optionAdapter = new OptionAdapter();
        optionAdapter.setOnItemClickListener(itemClickListener);

        groupRecyclerView.setAdapter(groupAdapter);
        optionRecyclerView.setAdapter(optionAdapter);
    }

    @Override
    public void bindListeners() {
        JSONArray cascadeDataSource;
        // An empty or absent data source, or one that parses to null, becomes an empty array, so
        // the loops below and the search-box check see zero groups.
        if (!TextUtils.isEmpty(propertyMember.cascadeDataSource)) {
            cascadeDataSource = JSON.parseArray(propertyMember.cascadeDataSource);
        } else {
            cascadeDataSource = null;
        }
        if (cascadeDataSource == null) {
            cascadeDataSource = new JSONArray();
        }
        if (selectedOptions == null) {
            selectedOptions = new ArrayList<>();
        }
        // copied holds the selected colors not yet matched in the data source, and the inner scan
        // stops once it is empty. Every selected color is flagged as selected up front, including
        // ones that never match a group child.
        List<PropertyOptions> copied = new ArrayList<>(selectedOptions);
        for (PropertyOptions option : copied) {
            option.selected = true;
        }
        for (int i = 0; i < cascadeDataSource.size(); i++) {
            // Each entry is parsed from its JSON string into a new group object, so the selected
            // flags set below live on these fresh children, matched to selectedOptions by equals.
            PropertyOptions o = JSON.parseObject(cascadeDataSource.getString(i), PropertyOptions.class);
            if (o.children != null && !o.children.isEmpty()) {
                for (PropertyOptions option : o.children) {
                    for (PropertyOptions selectedOption : selectedOptions) {
                        if (selectedOption.equals(option)) {
                            copied.remove(selectedOption);
                            option.selected = true;
                            break;
                        }
                    }
                    if (copied.isEmpty()) {
                        break;
                    }
                }
            }
            // Every parsed group is appended, with or without children; allOptions is added to
            // here, not cleared.
            allOptions.add(o);
        }
        // show the selected options
        for (PropertyOptions selectedOption : selectedOptions) {
            // Each selected color becomes a chip; tapping a chip toggles that color through
            // toggleOption.
            selectedFlexBox.addView(
                    OptionViewFactory.createOptionView(getContext(), selectedFlexBox, selectedOption, v -> onOptionClicked(selectedOption, v))
            );
        }
        // The chip area is hidden when nothing is selected, and the search box is hidden when
        // there are no groups to search.
        optionsScrollView.setVisibility(selectedOptions.size() == 0 ? View.GONE : View.VISIBLE);
        searchInput.setVisibility(cascadeDataSource.size() > 0 ? View.VISIBLE : View.GONE);
        // select first group and show options
        if (!allOptions.isEmpty()) {
            // The first group becomes the current one, unless a later group is the first that has
            // children; that group is then current and shown in the right list.
            allOptions.get(0).selected = true;
        }
        groupAdapter.setData(allOptions);
        if (!allOptions.isEmpty()) {
            for (PropertyOptions group : allOptions) {
                if (group.children != null && !group.children.isEmpty()) {
                    allOptions.get(0).selected = false;
                    group.selected = true;
                    optionAdapter.setData(group.children);
                    break;
                }
            }
        }
        // The title shows the selection count against the limit from getMaxCount.
        updateTitle(getSelectionHint(selectedOptions.size(), getMaxCount()));
    }

    @Override
    public void removeOption(PropertyOptions option) {
        // After the base removal, the matching child in every group (found with indexOf, so by
        // equals) loses its selected flag, so the color list stops showing it as chosen.
        super.removeOption(option);
        for (int i = 0; i < allOptions.size(); i++) {
            PropertyOptions o = allOptions.get(i);
            if (o == null || o.children == null || o.children.isEmpty()) {
                continue;
            }
            int index = o.children.indexOf(option);
            if (index != -1) {
                PropertyOptions child = o.children.get(index);
                child.selected = false;
            }
        }

    }

    @Override
    public void showEmptyResult() {
        super.showEmptyResult();
        groupRecyclerView.setVisibility(View.GONE);
        optionRecyclerView.setVisibility(View.GONE);
    }

    @Override
    public void toggleOption(PropertyOptions option) {
        super.toggleOption(option);
        // The color list is redrawn in full so each row's selected state follows the toggle.
        optionAdapter.notifyDataSetChanged();
    }

    private void onOptionClicked(PropertyOptions option, View v) {
        toggleOption(option);
    }

    @Override
    public void onSearchTextChanged(String string) {

        // A group whose own name contains the query is kept with filterChildren null, so all its
        // colors show; otherwise it is kept only if some colors match, and filterChildren holds
        // just those. Matching is a case-insensitive substring test: for the query "ed", group
        // "Red" keeps all its colors, while group "Blue" with "Faded" and "Navy" keeps only
        // "Faded".
        List<PropertyOptions> filteredData = new ArrayList<>();
        if (!allOptions.isEmpty()) {
            for (PropertyOptions option : allOptions) {
                // Reset first so that a group no longer matching does not keep the children
                // filtered by the previous query.
                option.filterChildren = null;
                if (StringUtils2.contains(option.text.toLowerCase(), string.toLowerCase())) {
                    filteredData.add(option);
                } else if (option.children != null && !option.children.isEmpty()) {
                    List<PropertyOptions> filteredChildren = null;
                    for (PropertyOptions child : option.children) {
                        if (StringUtils2.contains(child.text.toLowerCase(), string.toLowerCase())) {
                            if (filteredChildren == null) {
                                filteredChildren = new ArrayList<>();
                                option.filterChildren = filteredChildren;
                                filteredData.add(option);
                            }
                            filteredChildren.add(child);
                        }
                    }
                }
                // A current group that the query filtered out is deselected, so the fallback below
                // picks one that is visible.
                if (option.selected && !filteredData.contains(option)) {
                    option.selected = false;
                }
            }
        }

        // No match clears both lists and shows the empty state.
        if (filteredData.size() == 0) {
            this.showEmptyResult();
            groupAdapter.setData(null);
            optionAdapter.setData(null);
            return;
        }


        groupAdapter.setData(filteredData);
        // The current group stays current if it survived the filter; otherwise the first filtered
        // group becomes current.
        PropertyOptions selected = null;
        for (PropertyOptions group : filteredData) {
            if (group.selected) {
                selected = group;
                break;
            }
        }
        if (selected == null) {
            selected = filteredData.get(0);
            selected.selected = true;
        }
        optionAdapter.setData(selected.filterChildren == null ? selected.children : selected.filterChildren);
        showAddLayout();
    }

    /**
     * A group click marks as current each group equal to the clicked one, clears the others, and
     * shows its filtered colors during a search or all its colors otherwise; a color click toggles
     * that color.
     */
    public BaseAdapter.OnItemClickListener itemClickListener = new BaseAdapter.OnItemClickListener() {
        @Override
        public void onGroupClick(PropertyOptions option) {
            for (PropertyOptions o : allOptions) {
                o.selected = Objects.equals(o, option);
                if (o.selected) {
                    optionAdapter.setData(o.filterChildren != null ? o.filterChildren : o.children);
                }
            }
            groupAdapter.notifyDataSetChanged();
            optionAdapter.notifyDataSetChanged();
        }

        @Override
        public void onItemClick(PropertyOptions option) {
            toggleOption(option);

        }
    };

    public static abstract class BaseAdapter<VH extends BaseAdapter.ItemViewHolder> extends RecyclerView.Adapter<VH> implements View.OnClickListener {

        /**
         * Owned by the adapter: setData copies the given entries in, and null or an empty list
         * leaves it empty.
         */
        public final List<PropertyOptions> data = new ArrayList<>();
        public OnItemClickListener listener;

        @Override
        public void onBindViewHolder(@NonNull VH holder, int position) {
            holder.bind(data.get(position));
        }

        public void setOnItemClickListener(OnItemClickListener listener) {
            this.listener = listener;
        }

        @Override
        public int getItemCount() {
            return data.size();
        }

        public void setData(List<PropertyOptions> data) {
            this.data.clear();
            if (data != null && !data.isEmpty()) {
                this.data.addAll(data);
            }
            notifyDataSetChanged();
        }

        public interface OnItemClickListener {
            void onGroupClick(PropertyOptions option);
            void onItemClick(PropertyOptions option);
        }

        public static class ItemViewHolder extends RecyclerView.ViewHolder {

            public final ImageView colorImage;
            public final TextView colorName;

            public ItemViewHolder(@NonNull View itemView) {
                super(itemView);
                this.colorImage = itemView.findViewById(R.id.iv_color);
                this.colorName = itemView.findViewById(R.id.tv_color);
            }

            public void bind(PropertyOptions option) {
                // The tag carries the bound option so the adapters' onClick can hand it to the
                // listener.
                itemView.setTag(option);
                itemView.setSelected(option.selected);
                try {
                    colorImage.setVisibility(View.VISIBLE);
                    // Color.parseColor throws on a value it cannot parse; the swatch is then made
                    // INVISIBLE, which keeps its space in the row.
                    colorImage.setImageDrawable(new ColorDrawable(Color.parseColor(option.color)));
                } catch (Exception e) {
                    e.printStackTrace();
                    colorImage.setVisibility(View.INVISIBLE);
                }
                colorName.setText(option.text);
            }
        }
    }

    public static class GroupAdapter extends BaseAdapter<BaseAdapter.ItemViewHolder> {

        @NonNull
        @Override
        public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_color_options_group, parent, false);
            // Each row shares this adapter as its click handler; onClick reads the option back
            // from the tag set in bind.
            view.setOnClickListener(this);
            return new ItemViewHolder(view);
        }

        @Override
        public void onClick(View v) {
            if (listener != null && v.getTag() instanceof PropertyOptions) {
                listener.onGroupClick((PropertyOptions) v.getTag());
            }
        }
    }

    public static class OptionAdapter extends BaseAdapter<BaseAdapter.ItemViewHolder> {

        @NonNull
        @Override
        public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Color rows use their own layout with the same holder; their clicks go to
            // onItemClick.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_color_options_value, parent, false);
            view.setOnClickListener(this);
            return new ItemViewHolder(view);
        }

        @Override
        public void onClick(View v) {
            if (listener != null && v.getTag() instanceof PropertyOptions) {
                listener.onItemClick((PropertyOptions) v.getTag());
            }
        }
    }

}
