package com.microsoft.clarity.p9;

import android.content.Context;

import com.global.seller.center.business.cashback.data.model.Banner;
import com.global.seller.center.business.cashback.data.model.req.OperateReq;
import com.global.seller.center.business.cashback.data.model.req.ProgramReq;
import com.global.seller.center.business.cashback.data.model.req.SceneIdReq;
import com.global.seller.center.business.cashback.data.model.resp.BannerResp;
import com.global.seller.center.business.cashback.data.model.resp.History;
import com.global.seller.center.business.cashback.data.model.resp.Program;
import com.global.seller.center.business.cashback.data.service.ProgramService;
import com.global.seller.center.middleware.net.exception.NullSuccessException;
import com.global.seller.center.middleware.net.model.Model;
import com.google.gson.Gson;
import io.reactivex.Single;
import com.taobao.orange.OrangeConfig;

import java.util.List;

/**
 * The cashback programs' repository: each call sends its request's params to the ProgramService API
 * (made by the mtop service factory vj.c) and emits the reply's model. The banners come from the
 * Orange config.
 */
public class a {
    private static final a INSTANCE = new a();

    public final ProgramService service = com.microsoft.clarity.vj.c.b().a(ProgramService.class);

    public static a b() {
        return INSTANCE;
    }

    private static <T> Single<T> model(Single<Model<T>> reply) {
        return reply.map(m -> {
            if (m.model == null) {
                throw new NullSuccessException(m);
            }
            return m.model;
        });
    }

    /** The banners of the seller's country (BannerResp in Orange "lsms_cashback", key "banners"). */
    public Single<List<Banner>> a(Context context) {
        String json = OrangeConfig.getInstance().getConfig("lsms_cashback", "banners", "{}");
        return Single.just(new Gson().fromJson(json, BannerResp.class).getBanner());
    }

    public Single<List<History>> c(SceneIdReq req) {
        return model(service.getJoinHistory(req.getParams()));
    }

    /** Tab key 0 lists the available programs, any other the joined ones. */
    public Single<List<Program>> d(int tabKey, ProgramReq req) {
        return model(tabKey == 0 ? service.getAvailableProgram(req.getParams()) : service.getJoinedProgram(req.getParams()));
    }

    public Single<Boolean> e(OperateReq req) {
        return model(service.operate(req.getParams()));
    }
}
