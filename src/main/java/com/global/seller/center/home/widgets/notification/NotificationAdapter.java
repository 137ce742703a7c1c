package com.global.seller.center.home.widgets.notification;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.global.seller.center.home.R;
import com.global.seller.center.middleware.ui.view.autoscrollviewpager.InfinitePagerAdapter;

import java.util.List;

/**
 * The notification card's pages: one notification's title a page; a tap goes to the listener.
 */
public class NotificationAdapter extends InfinitePagerAdapter {

    public interface OnItemClickListener {
        void onClick(View view, NotificationEntity notification);
    }

    public final Context context;
    public final OnItemClickListener listener;
    public List<NotificationEntity> entities;

    public NotificationAdapter(Context context, OnItemClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setData(List<NotificationEntity> entities) {
        this.entities = entities;
        notifyDataSetChanged();
    }

    @Override
    public View getItemView(int dataPosition, View convertView, ViewGroup container) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.ssu_notification_item_layout, container, false);
        }
        NotificationEntity notification = entities.get(dataPosition);
        ((TextView) convertView.findViewById(R.id.content)).setText(notification.title);
        convertView.setOnClickListener(v -> listener.onClick(v, notification));
        return convertView;
    }

    @Override
    public int getItemCount() {
        return entities == null ? 0 : entities.size();
    }
}
