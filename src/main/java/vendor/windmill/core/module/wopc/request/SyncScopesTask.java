package vendor.windmill.core.module.wopc.request;

import com.alibaba.fastjson.JSONObject;
import com.taobao.windmill.service.IWMLAppService;

/** Asks the server for the states of the app's granted remote scopes: the data maps each scope to "true" or "false". */
public class SyncScopesTask {
    private final Params params;

    public SyncScopesTask(Params params) {
        this.params = params;
    }

    public IWMLAppService.Result execute() {
        JSONObject data = new JSONObject();
        data.put("appKey", params.appKey);
        data.put("scopes", params.scopes);
        data.put("accessToken", params.accessToken);
        return WopcRequest.send("mtop.taobao.wopc.scope.sync", data);
    }

    public static class Params {
        public final String appKey;
        public final String scopes;
        public final String accessToken;

        public Params(String appKey, String scopes, String accessToken) {
            this.appKey = appKey;
            this.scopes = scopes;
            this.accessToken = accessToken;
        }
    }
}
