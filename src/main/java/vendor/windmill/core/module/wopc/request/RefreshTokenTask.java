package vendor.windmill.core.module.wopc.request;

import com.alibaba.fastjson.JSONObject;
import com.taobao.windmill.bundle.wopc.model.WopcAccessToken;
import com.taobao.windmill.service.IWMLAppService;

/** Asks the server for a new access token of the app's scopes: the data is the token. */
public class RefreshTokenTask {
    private final Params params;

    public RefreshTokenTask(Params params) {
        this.params = params;
    }

    public IWMLAppService.Result execute() {
        JSONObject data = new JSONObject();
        data.put("appKey", params.appKey);
        data.put("scopes", params.scopes);
        IWMLAppService.Result<JSONObject> reply = WopcRequest.send("mtop.taobao.wopc.accesstoken.refresh", data);
        IWMLAppService.Result<WopcAccessToken> result = new IWMLAppService.Result<>();
        result.apiName = reply.apiName;
        result.errorCode = reply.errorCode;
        result.errorMessage = reply.errorMessage;
        result.data = reply.data == null ? null : reply.data.toJavaObject(WopcAccessToken.class);
        result.success = reply.success && result.data != null;
        return result;
    }

    public static class Params {
        public final String appKey;
        public final String scopes;

        public Params(String appKey, String scopes) {
            this.appKey = appKey;
            this.scopes = scopes;
        }
    }
}
