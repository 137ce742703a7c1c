package vendor.windmill.core.module.wopc.request;

import com.alibaba.fastjson.JSONObject;
import com.taobao.windmill.service.IWMLAppService;

/** Sends the user's switches of the app's remote scopes: the data maps each scope to its state on the server. */
public class UpdateScopesTask {
    private final Params params;

    public UpdateScopesTask(Params params) {
        this.params = params;
    }

    public IWMLAppService.Result execute() {
        JSONObject data = new JSONObject();
        data.put("scopes", params.scopes);
        data.put("accessToken", params.accessToken);
        return WopcRequest.send("mtop.taobao.wopc.scope.update", data);
    }

    public static class Params {
        public final String scopes;
        public final String accessToken;

        public Params(String scopes, String accessToken) {
            this.scopes = scopes;
            this.accessToken = accessToken;
        }
    }
}
