package com.global.seller.center.home.widgets.sellerVoice;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.global.seller.center.home.HomeResources;
import com.taobao.uikit.extend.feature.view.TUrlImageView;

/**
 * One seller voice of the list: picture, title and words; a tap goes to the click listener.
 */
public class SellerVoiceItemView extends FrameLayout {

    public interface OnClickListener {
        void onClick(@NonNull View view, @Nullable SellerVoiceEntity itemBean);
    }

    public final TUrlImageView iconView;
    public final TextView titleView;
    public final TextView contentView;

    public SellerVoiceItemView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(HomeResources.layout.item_seller_voice, this, true);
        iconView = findViewById(HomeResources.id.iv_voice_icon);
        titleView = findViewById(HomeResources.id.tv_voice_title);
        contentView = findViewById(HomeResources.id.tv_voice_content);
    }

    public void bind(SellerVoiceEntity entity, OnClickListener listener) {
        iconView.setImageUrl(entity.iconUrl);
        titleView.setText(entity.title);
        contentView.setText(entity.value);
        setOnClickListener(v -> listener.onClick(v, entity));
    }
}
