/*
 * Lists variant property members by label and sets the selected state on the row view of each
 * member found in the selected list. Taps on unselected rows go to an optional listener. Taps on
 * rows that are already selected are swallowed, so the same member cannot be picked twice.
 * setMembersAndSelection replaces members and selection together and rebinds.
 */
package com.sc.lazada.addproduct.view.variation.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.oblaren.sellercenter.R;
import com.sc.lazada.addproduct.bean.PropertyMember;

import java.util.ArrayList;
import java.util.List;

public class VariationSelectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    /**
     * Both lists start empty so binding works before data arrives; selectedMembers may later be
     * set to null.
     */
    public List<PropertyMember> members = new ArrayList<>();
    public List<PropertyMember> selectedMembers = new ArrayList<>();
    public boolean multiSelect;

    public OnRecyclerViewItemClickListener<PropertyMember> itemClickListener;

    public VariationSelectAdapter(Context context) {
        this.context = context;
    }

    public void setItemClickListener(OnRecyclerViewItemClickListener<PropertyMember> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setMembers(List<PropertyMember> members) {
        // Passes a null selection, which isSelected treats as nothing selected.
        setMembersAndSelection(members, null);
    }

    public void setMembersAndSelection(List<PropertyMember> members, List<PropertyMember> selectedMembers) {
        // A null member list leaves both the old members and the old selection in place. Otherwise
        // both references are stored without copying.
        if (members == null) {
            return;
        }
        this.members = members;
        this.selectedMembers = selectedMembers;
        notifyDataSetChanged();
    }

    public final PropertyMember getMember(int position) {
        return members.get(position);
    }

    @Override
    public int getItemCount() {
        return members.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        SelectViewHolder selectViewHolder = (SelectViewHolder)viewHolder;
        final PropertyMember member = getMember(i);
        selectViewHolder.titleView.setText(member.label);
        selectViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isSelected is checked when the tap happens, so a change to the selected list
                // made after binding still blocks or allows the tap.
                if (itemClickListener != null && !isSelected(member)) {
                    itemClickListener.onItemClick(v, member);
                }
            }
        });
        boolean isSelected = isSelected(member);
        // Reset on every bind, since a recycled row would otherwise keep the previous member's
        // selected state.
        selectViewHolder.itemView.setSelected(isSelected);
    }

    public final boolean isSelected(PropertyMember member) {
        if (selectedMembers == null || selectedMembers.isEmpty()) {
            return false;
        }
        // contains compares with equals, so an equal member instance also counts as selected.
        return selectedMembers.contains(member);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_variation_select_dialog, viewGroup, false);
        return new SelectViewHolder(view);
    }

    public static class SelectViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public ImageView selectIcon;
        public SelectViewHolder(@NonNull View view) {
            super(view);
            titleView = view.findViewById(R.id.tv_title);
            selectIcon = view.findViewById(R.id.iv_select);
        }
    }

    public interface OnRecyclerViewItemClickListener<T> {
        void onItemClick(View v, PropertyMember member);
    }
}
