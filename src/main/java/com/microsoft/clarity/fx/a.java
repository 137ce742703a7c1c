package com.microsoft.clarity.fx;

import com.global.seller.center.middleware.net.exception.NullSuccessException;
import com.global.seller.center.middleware.net.model.Model;
import com.google.gson.reflect.TypeToken;
import com.microsoft.clarity.api.ProductApi;
import io.reactivex.Single;
import com.zalnotra.msg.ui.data.api.NotificationApi;
import com.zalnotra.msg.ui.data.model.Notification;
import com.zalnotra.msg.ui.data.model.NotificationTab;
import com.zalnotra.msg.ui.data.model.req.NotificationReq;
import com.zalnotra.msg.ui.data.model.req.ReadReq;
import com.zalnotra.msg.ui.data.model.resp.ModelList;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * The notification center's calls (NotificationApi): each sends its params to the mtop API and
 * emits the reply's data (the list page itself, the others its model field): b the detail of one notification, c one page of a
 * tab's inbox, d the tabs, e marks notifications read.
 */
public class a {
    private static final a INSTANCE = new a();

    public static a a() {
        return INSTANCE;
    }

    public Single<Notification> b(long id) {
        return model(NotificationApi.DETAIL, Collections.singletonMap("messageId", String.valueOf(id)),
                new TypeToken<Model<Notification>>() {}.getType());
    }

    public Single<ModelList<Notification>> c(NotificationReq req) {
        return ProductApi.request(NotificationApi.NOTIFICATIONS, req.getParams(),
                new TypeToken<ModelList<Notification>>() {}.getType());
    }

    public Single<List<NotificationTab>> d() {
        return model(NotificationApi.TABS, Collections.<String, String>emptyMap(),
                new TypeToken<Model<List<NotificationTab>>>() {}.getType());
    }

    public Single<Boolean> e(ReadReq req) {
        return model(NotificationApi.READ, req.getParams(), new TypeToken<Model<Boolean>>() {}.getType());
    }

    /** The calls whose reply data holds the value in its model field. */
    private static <T> Single<T> model(String api, Map<String, String> params, Type type) {
        return ProductApi.<Model<T>>request(api, params, type).map(reply -> {
            if (reply.model == null) {
                throw new NullSuccessException(reply);
            }
            return reply.model;
        });
    }
}
