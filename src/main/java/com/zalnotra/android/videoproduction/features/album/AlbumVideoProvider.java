package com.zalnotra.android.videoproduction.features.album;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.microsoft.clarity.iu.c;
import com.zalnotra.android.videoproduction.R;
import com.zalnotra.android.videoproduction.tixel.android.ui.ImageViewSupport;

/** A video of the album list: its poster and length; a tap picks it. */
public class AlbumVideoProvider implements c.Provider<VideoInfo> {

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_user_media, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull VideoInfo item, c.OnItemClickListener listener) {
        TextView duration = holder.itemView.findViewById(R.id.tv_duration);
        duration.setText(holder.itemView.getContext().getString(R.string.vp_album_duration, item.getDuration() / 1000));
        ImageViewSupport.setImageUrl((ImageView) holder.itemView.findViewById(R.id.iv_poster), item.getPath());
        holder.itemView.setOnClickListener(v -> listener.onItemClick(item));
    }
}
