package mtop;

import com.taobao.tao.remotebusiness.MtopBusiness;

import appcontext.AppContextHolder;
import mtopsdk.mtop.domain.MtopRequest;
import mtopsdk.mtop.intf.Mtop;
import mtopsdk.mtop.intf.MtopBuilder;

/**
 * Mtop request builders of the app's mtop instance: a business request for calls that need the
 * signed-in session's security code, a plain builder for the rest.
 */
public class MtopBuilderFactory {

    public static MtopBuilder secureBuilder(MtopRequest request) {
        return MtopBusiness.build(Mtop.instance(AppContextHolder.getContext()), request);
    }

    public static MtopBuilder plainBuilder(MtopRequest request) {
        Mtop mtop = Mtop.instance(AppContextHolder.getContext());
        return mtop.build(request, mtop.ttid);
    }
}
