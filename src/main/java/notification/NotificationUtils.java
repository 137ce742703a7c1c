package notification;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.global.seller.center.home.widgets.notification.NotificationEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The home page's notifications: read from a card's dataSource (title, appLink each), and the
 * page that lists them all (the messages).
 */
public class NotificationUtils {

    public static String getNotificationCenterUrl() {
        return com.microsoft.clarity.aj.AppUriConfig.SCHEME + "://" + com.microsoft.clarity.aj.AppUriConfig.HOST + com.microsoft.clarity.ui.a.b;
    }

    /** The notifications of the array; null when there is none. */
    public static List<NotificationEntity> parseNotifications(JSONArray dataSource) {
        if (dataSource == null) {
            return null;
        }
        List<NotificationEntity> list = new ArrayList<>();
        for (int i = 0; i < dataSource.size(); i++) {
            JSONObject item = dataSource.getJSONObject(i);
            if (item != null) {
                NotificationEntity entity = new NotificationEntity();
                entity.title = item.getString("title");
                entity.appLink = item.getString("appLink");
                list.add(entity);
            }
        }
        return list;
    }
}
