/*
 * Binds one live-item row: the cover image, the title, an action button labelled by room status,
 * and the stream push URL, which is kept in a public field.
 */
package com.zalnotra.live.anchor.view;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalnotra.android.uikit.view.image.TUrlImageView;
import com.zalnotra.live.anchor.model.LiveItem;
import com.zalnotra.live.anchor.model.StreamInfo;
import com.sc.lazada.R;

public class LiveInfoVH extends RecyclerView.ViewHolder {
    public String streamUrl;
    public TUrlImageView coverImage;
    public Button actionButton;
    public TextView titleView;

    public LiveInfoVH(View itemView) {
        super(itemView);
        coverImage = itemView.findViewById(R.id.laz_anchor_live_cover);
        titleView = itemView.findViewById(R.id.laz_anchor_live_title);
        actionButton = itemView.findViewById(R.id.laz_anchor_live_btn);
    }

    public void bind(LiveItem item) {
        // Prefers the 16:9 cover and falls back to the 1:1 URL when the 16:9 one is empty.
        if (!TextUtils.isEmpty(item.ratio_16_9)) {
            coverImage.setImageUrl(item.ratio_16_9);
        } else {
            coverImage.setImageUrl(item.ratio_1_1);
        }

        titleView.setText(item.title);
        StreamInfo streamInfo = item.streamInfo;
        // When stream info is missing, streamUrl keeps the value from this holder's previous bind,
        // because holders are reused.
        if (streamInfo != null) {
            streamUrl = streamInfo.inputStreamUrl;
        }
        // Only an exact "Notice" status gives "start"; any other status, null included, gives
        // "end".
        if ("Notice".equals(item.roomStatus)) {
            actionButton.setText("start");
        } else {
            actionButton.setText("end");
        }

    }

}
