package qc;

import com.global.seller.center.middleware.net.NetUtil;
import com.global.seller.center.middleware.net.mtop.AbsMtopListener;

import java.util.HashMap;
import java.util.Map;

/**
 * The QC list's server calls. The first commit names no API for them: these names sit beside
 * mtop.lazada.item.qc.alert.current.count, the one QC API it gives.
 */
public class QcApiClient {

    public static final String API_QUERY_INFO = "mtop.lazada.item.qc.query.info";
    public static final String API_LIST = "mtop.lazada.item.qc.list";
    public static final String API_REJECT = "mtop.lazada.item.qc.reject";
    public static final String API_REJECT_REASONS = "mtop.lazada.item.qc.reject.reasons";

    public static final QcApiClient INSTANCE = new QcApiClient();

    public static QcApiClient getInstance() {
        return INSTANCE;
    }

    public void requestQueryInfo(String type, AbsMtopListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("type", type);
        NetUtil.sendRequest(API_QUERY_INFO, params, false, listener);
    }

    public void requestList(Map<String, String> params, AbsMtopListener listener) {
        NetUtil.sendRequest(API_LIST, params, false, listener);
    }

    /** ids is one product id or a comma-joined list. */
    public void requestReject(String ids, String reason, String type, AbsMtopListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("productIds", ids);
        params.put("reason", reason);
        params.put("type", type);
        NetUtil.sendRequest(API_REJECT, params, false, listener);
    }

    public void requestRejectReasons(String type, AbsMtopListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("type", type);
        NetUtil.sendRequest(API_REJECT_REASONS, params, false, listener);
    }
}
