/*
 * Declares the Retrofit calls for notification topics. The topic list has a fixed endpoint, while
 * updateTopic takes the whole endpoint name as its path, so TopicModel uses it for both mute and
 * unmute.
 */
package com.sc.lazada.notice.model;

import io.reactivex.Single;
import com.sc.lazada.notice.domain.Topic;
import com.sc.lazada.notice.domain.resp.Module;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface NoticeApiService {

    /**
     * fetch all topics
     */
    @POST("mtop.oblaren.seller.message.topic.list")
    Single<Module<List<Topic>>> getTopics(@FieldMap Map<String, String> params);

    /**
     * update single topic
     */
    @POST("{path}")
    Single<Module<Boolean>> updateTopic(@Path("path") String path, @FieldMap Map<String, String> params);
}
