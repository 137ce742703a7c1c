package com.microsoft.clarity.vj;

import com.global.seller.center.middleware.net.NetUtil;
import com.taobao.tao.remotebusiness.MtopBusiness;

import mtopsdk.mtop.domain.MtopRequest;
import mtopsdk.mtop.intf.Mtop;

/** The app's mtop requests. */
public class b {
    /** The language changed: answers cached in the old one are dropped. */
    public static void l() {
        NetUtil.clearCache();
    }

    /** The request on the app's gateway client. */
    public static MtopBusiness c(MtopRequest request) {
        return MtopBusiness.build(Mtop.instance(com.microsoft.clarity.cj.EnvironmentHelper.getContext()), request);
    }

    /** Same as c. */
    public static MtopBusiness b(MtopRequest request) {
        return c(request);
    }

    /** The app's gateway client. */
    public static Mtop e() {
        return Mtop.instance(com.microsoft.clarity.cj.EnvironmentHelper.getContext());
    }
}
