/*
 * Displays one campaign card with an image, title, validity date range, badge and countdown.
 * BindData stores the deadline on the SystemClock.elapsedRealtime time base and draws the
 * countdown once. After that, the owning widget's timer calls setCountdownText each second, which
 * formats the time left as DD:HH:MM:SS. A click on the card passes the campaign's redirect URL
 * with type 3.
 */
package com.global.seller.center.home.widgets.campaign;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.global.seller.center.business.dynamic.framework.WidgetClickListener;
import com.global.seller.center.home.HomeResources;
import com.global.seller.center.middleware.net.TimeUtils;
import com.microsoft.clarity.vd0.d;

public class CampaignsView extends FrameLayout {
    private TextView titleTextView;
    private ImageView imageView;
    private ImageView badgeImageView;
    private TextView timeTextView;
    private TextView countdownTextView;
    /**
     * Deadline in milliseconds on the elapsedRealtime time base; it stays 0 until BindData runs.
     */
    private long countdownTimeInterval = 0;
    private String TAG = "CampaignsView";
    private WidgetClickListener widgetClickListener;

    /**
     * The DAY, HOUR and MINUTE units are in seconds, because setCountdownText works with whole
     * seconds.
     */
    private static final long DAY = 24 * 60 * 60;
    private static final long HOUR = 60 * 60;
    private static final long MINUTE = 60;
    private static final String TIME_FORMAT = "yyyy/MM/dd";

    public CampaignsView(Context context, WidgetClickListener widgetClickListener) {
        // Only this constructor stores the click listener.
        this(context, null, null);
        this.widgetClickListener = widgetClickListener;
    }

    public CampaignsView(Context context, AttributeSet attrs, WidgetClickListener widgetClickListener) {
        this(context, attrs, 0);

    }

    public CampaignsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // The layout is inflated with attachToRoot true, so its views become children of this
        // FrameLayout.
        View inflate = LayoutInflater.from(context).inflate(HomeResources.Layout2.campaigns_item, this, true);
        imageView = inflate.findViewById(HomeResources.Id.campagins_image);
        titleTextView = inflate.findViewById(HomeResources.Id.title);
        timeTextView = inflate.findViewById(HomeResources.Id.valid_time);
        countdownTextView = inflate.findViewById(HomeResources.Id.countdown_time);
        badgeImageView = inflate.findViewById(HomeResources.Id.campaign_badge);

        setBackgroundResource(HomeResources.DrawableRes2.home_campaigns_bg);
    }


    public void BindData(final CampaignEntity.CampaignContent content) {
        // countDown is multiplied by 1000 to get milliseconds. Subtracting TimeUtils.b() and
        // adding the current elapsedRealtime gives a deadline that setCountdownText can compare
        // against a later elapsedRealtime.
        countdownTimeInterval = content.contentMap.countDown * 1000L - TimeUtils.b() + SystemClock.elapsedRealtime();
        setCountdownText(SystemClock.elapsedRealtime());
        titleTextView.setText(content.contentMap.title);
        // Start and end times are multiplied by 1000 to get milliseconds, formatted as yyyy/MM/dd,
        // and joined with " - ".
        this.timeTextView.setText(d.a(content.contentMap.startTime * 1000L, TIME_FORMAT) + " - " + d.a(content.contentMap.endTime * 1000L, TIME_FORMAT));

        // Posting the load puts off reading the image's width and height until the queued task
        // runs, instead of reading them during binding.
        imageView.post(new Runnable() {
            @Override
            public void run() {
                com.microsoft.clarity.nl.b.h(imageView, content.imgUrl, imageView.getWidth(), imageView.getHeight());

            }
        });

        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (widgetClickListener != null) {
                    widgetClickListener.onClick(v, content.reDirectUrl, 3);
                }
            }
        });
    }


    public void setCountdownBackground(int background, int color) {
        countdownTextView.setBackgroundResource(background);
        // color is a resource id and is turned into a color value here.
        countdownTextView.setTextColor(getContext().getResources().getColor(color));
    }


    public void setCountdownText(long SystemElapsedRealTime) {
        StringBuffer stringBuffer = new StringBuffer();
        // Integer division gives whole seconds left; negative values are clamped so an expired
        // campaign shows 00:00:00:00.
        long remaining = (countdownTimeInterval - SystemElapsedRealTime) / 1000;
        if (remaining < 0) {
            remaining = 0;
        }
//        设置日
        if (remaining >= DAY) {
            // For example, 93784 s gives 1 day and leaves 7384 s, which gives 2 h and leaves 184
            // s, which gives 3 min and leaves 4 s, so the text is "01:02:03:04".
            int day = (int) (remaining / DAY);
            // Units below 10 get a leading zero; 100 or more days print as three digits.
            if (day < 10) {
                stringBuffer.append("0");
            }
            stringBuffer.append(day);
            stringBuffer.append(":");
            remaining = remaining - (DAY * day);
        } else {
            stringBuffer.append("00:");
        }
//        设置时
        if (remaining >= HOUR) {
            int hour = (int) (remaining / HOUR);
            if (hour < 10) {
                stringBuffer.append("0");
            }
            stringBuffer.append(hour);
            stringBuffer.append(":");
            remaining = remaining - (HOUR * hour);
        } else {
            stringBuffer.append("00:");
        }
//        设置分
        if (remaining >= MINUTE) {
            int minute = (int) (remaining / MINUTE);
            if (minute < 10) {
                stringBuffer.append("0");
            }
            stringBuffer.append(minute);
            stringBuffer.append(":");
            remaining = remaining - (MINUTE * minute);
        } else {
            stringBuffer.append("00:");
        }
//        设置秒
        if (remaining < 10) {
            stringBuffer.append("0");
        }
        stringBuffer.append(remaining).append("");
        countdownTextView.setText(stringBuffer.toString());
    }

    public TextView getTimeTextView() {
        return timeTextView;
    }

    public TextView getTitleTextView() {
        return titleTextView;
    }

    public void setShowBadge(boolean isShow) {
        // GONE also removes the badge's space from the layout.
        badgeImageView.setVisibility(isShow ? VISIBLE : GONE);
    }
}
