package com.microsoft.clarity.vv;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.microsoft.clarity.nl.b;
import com.sc.lazada.R;
import com.zalnotra.msg.ui.data.model.BannerParam;
import com.zalnotra.msg.ui.data.model.Notification;

/**
 * The view of one notification, in the list or on its detail page: icon, title, text, picture
 * (a banner's image), time and, in the list, an unread dot. a_5 is its root.
 */
public class f {
    public final View a_5;
    public final ImageView icon;
    public final TextView title;
    public final TextView content;
    public final ImageView picture;
    public final TextView time;
    public final View unread;

    public f(View root) {
        a_5 = root;
        icon = root.findViewById(R.id.notification_icon);
        title = root.findViewById(R.id.notification_title);
        content = root.findViewById(R.id.notification_content);
        picture = root.findViewById(R.id.notification_picture);
        time = root.findViewById(R.id.notification_time);
        unread = root.findViewById(R.id.notification_unread);
    }

    /** The view of a notification of the given type (NotificationTypes), not yet attached. */
    public static f b(ViewGroup parent, int dataType) {
        return new f(LayoutInflater.from(parent.getContext()).inflate(R.layout.message_ui_item_notification, parent, false));
    }

    /** Whether the view takes taps (the list's rows do, the detail page does not). */
    public void e(boolean clickable) {
        a_5.setClickable(clickable);
    }

    /** Shows the notification; in the list the text is cut to two lines and unread ones get the dot. */
    public void a(Notification item, boolean inList) {
        title.setText(item.title);
        String text = item.content != null && item.content.templateParams != null ? item.content.templateParams.content : null;
        content.setText(text);
        content.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        content.setMaxLines(inList ? 2 : Integer.MAX_VALUE);
        time.setText(item.sendTimeFormatted);
        unread.setVisibility(inList && !item.read ? View.VISIBLE : View.GONE);
        b.e(icon, item.icon);
        String image = item.content != null && item.content.templateParams instanceof BannerParam
                ? ((BannerParam) item.content.templateParams).banner : item.picture;
        picture.setVisibility(TextUtils.isEmpty(image) ? View.GONE : View.VISIBLE);
        if (!TextUtils.isEmpty(image)) {
            b.e(picture, image);
        }
    }

    /** Lets go of the images before the view is reused or dropped. */
    public void d() {
        icon.setImageDrawable(null);
        picture.setImageDrawable(null);
    }
}
