/*
 * Declares Retrofit calls for one group of server operations. Each method POSTs the caller's map
 * as form fields to its own path and returns an RxJava Single that emits the parsed response
 * wrapped in Model.
 */
package com.global.seller.center.business.cashback.data.service;

import com.global.seller.center.business.cashback.data.model.resp.History;
import com.global.seller.center.business.cashback.data.model.resp.Program;
import com.global.seller.center.middleware.net.model.Model;
import io.reactivex.Single;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.POST;

public interface ProgramService {
    @POST("mtop.oblaren.ump.seller.cofunding.campaign.available.list")
    Single<Model<List<Program>>> getAvailableProgram(@FieldMap Map<String,String> param);

    @POST("mtop.oblaren.ump.seller.cofunding.campaign.join.history.list")
    Single<Model<List<History>>> getJoinHistory(@FieldMap Map<String,String> param);

    @POST("mtop.oblaren.ump.seller.cofunding.campaign.joined.list")
    Single<Model<List<Program>>> getJoinedProgram(@FieldMap Map<String,String> param);

    /**
     * Unlike the three list calls, this one yields a single Boolean rather than a list.
     */
    @POST("mtop.oblaren.ump.seller.cofunding.campaign.operate")
    Single<Model<Boolean>> operate(@FieldMap Map<String,String> param);
}
