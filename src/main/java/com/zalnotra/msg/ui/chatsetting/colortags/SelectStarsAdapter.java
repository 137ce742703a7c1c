/*
 * RecyclerView adapter that draws a list of ColorTagInfo entries as selectable rows, each showing
 * the tag's colour text, an icon and a check mark. It keeps the list it is given by reference, so
 * the list's owner can change entries or their check flags and then call notifyDataSetChanged to
 * redraw. A tap is only forwarded, with the tapped entry, to an optional OnItemClickListener.
 */
package com.zalnotra.msg.ui.chatsetting.colortags;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sc.lazada.R;
import com.taobao.message.common.inter.service.model.pdo.ColorTagInfo;

import java.util.List;

public class SelectStarsAdapter extends RecyclerView.Adapter<SelectStarsAdapter.ViewHolder> {

    /**
     * Holds the four child views of one row, looked up once when the row is inflated so each bind
     * does not search the view tree again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        public RelativeLayout root;
        public TextView contentText;
        public ImageView iconView;
        public ImageView checkView;

        public ViewHolder(View itemView) {
            super(itemView);
            root = itemView.findViewById(R.id.item_star_root);
            contentText = itemView.findViewById(R.id.item_star_content);
            iconView = itemView.findViewById(R.id.item_star_icon);
            checkView = itemView.findViewById(R.id.item_star_check);
        }
    }

    public interface OnItemClickListener {
        void onItemClicked(ColorTagInfo item);
    }

    public Context context;
    /**
     * This is the same list object the caller passed in, and getItemCount and every bind read it
     * live.
     */
    public List<ColorTagInfo> colorTags;
    public OnItemClickListener onItemClickListener;

    public SelectStarsAdapter(List<ColorTagInfo> colorTags, Context context) {
        this.colorTags = colorTags;
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.chatting_dialog_select_colors_tags_item, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.contentText.setText(colorTags.get(position).getTagColor());
        holder.iconView.setBackgroundResource(colorTags.get(position).getTagIconId());
        holder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClicked(colorTags.get(position));
                }
            }
        });
        // Checked rows show the check mark and take their background from the tag. A check icon id
        // of zero or less keeps the check view's current background, which may be left over from
        // an earlier bind of a recycled row.
        if (colorTags.get(position).isCheck()) {
            holder.checkView.setVisibility(View.VISIBLE);
            if (colorTags.get(position).getCheckIcon() > 0) {
                holder.checkView.setBackgroundResource(colorTags.get(position).getCheckIcon());
            }
            holder.root.setBackgroundResource(colorTags.get(position).getBackgroundId());
        } else {
            holder.checkView.setVisibility(View.GONE);
            // Unchecked rows use fixed drawables: the entry whose id is star-empty gets a dotted
            // outline, and every other entry gets a grey fill.
            if (TextUtils.equals(colorTags.get(position).getTagId(), "star-empty")) {
                holder.root.setBackgroundResource(R.drawable.shape_item_background_dotted);
            } else {
                holder.root.setBackgroundResource(R.drawable.shape_dialog_star_tag_grey_background);
            }
        }
    }

    @Override
    public int getItemCount() {
        return colorTags.size();
    }
}
