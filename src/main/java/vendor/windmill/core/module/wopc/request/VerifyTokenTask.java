package vendor.windmill.core.module.wopc.request;

import com.alibaba.fastjson.JSONObject;
import com.taobao.windmill.service.IWMLAppService;

/** Asks the server whether the app's access token still holds: the data is true or false. */
public class VerifyTokenTask {
    private final Params params;

    public VerifyTokenTask(Params params) {
        this.params = params;
    }

    public IWMLAppService.Result execute() {
        JSONObject data = new JSONObject();
        data.put("appKey", params.appKey);
        data.put("accessToken", params.accessToken);
        IWMLAppService.Result<JSONObject> reply = WopcRequest.send("mtop.taobao.wopc.accesstoken.verify", data);
        IWMLAppService.Result<Boolean> result = new IWMLAppService.Result<>();
        result.apiName = reply.apiName;
        result.success = reply.success;
        result.errorCode = reply.errorCode;
        result.errorMessage = reply.errorMessage;
        result.data = reply.success && reply.data != null && reply.data.getBooleanValue("valid");
        return result;
    }

    public static class Params {
        public final String appKey;
        public final String accessToken;

        public Params(String appKey, String accessToken) {
            this.appKey = appKey;
            this.accessToken = accessToken;
        }
    }
}
