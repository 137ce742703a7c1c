/*
 * Inflates one row of the user media list and fills it from a UserMedia: the duration is shown as
 * plain text and the poster is loaded from a content URI built from the item's base URI and id.
 */
package com.zalnotra.android.videoproduction.tixel.spielplatz.content;

import android.content.ContentUris;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalnotra.android.videoproduction.R;
import com.zalnotra.android.videoproduction.tixel.android.content.UserMedia;
import com.zalnotra.android.videoproduction.tixel.android.ui.ImageViewSupport;

public class UserMediaItemViewHolder extends RecyclerView.ViewHolder {

    public static UserMediaItemViewHolder newInstance(ViewGroup parent) {
        // attachToRoot is false so the RecyclerView adds the row itself, while parent still
        // supplies the layout params.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_user_media, parent, false);
        return new UserMediaItemViewHolder(v);
    }

    public UserMediaItemViewHolder(View itemView) {
        super(itemView);
    }

    public void onBind(UserMedia media) {
        TextView durationView = itemView.findViewById(R.id.tv_duration);
        durationView.setText("" + media.duration);

        ImageView posterView = itemView.findViewById(R.id.iv_poster);
        // withAppendedId adds the numeric id as a last path segment, e.g. a base ending in /media
        // with id 42 gives /media/42.
        Uri posterUri = ContentUris.withAppendedId(media.baseUri, media.id);
        ImageViewSupport.setImageUrl(posterView, posterUri.toString());
    }
}
