package vendor.windmill.core.module.wopc.request;

import com.alibaba.fastjson.JSONObject;
import com.taobao.windmill.service.IWMLAppService;

import mtopsdk.mtop.domain.MtopRequest;
import mtopsdk.mtop.domain.MtopResponse;
import mtopsdk.mtop.intf.Mtop;

/** Sends one license request to the gateway and waits for it: the reply's data is the result's data. */
class WopcRequest {

    static IWMLAppService.Result<JSONObject> send(String api, JSONObject params) {
        MtopRequest request = new MtopRequest();
        request.setApiName(api);
        request.setVersion("1.0");
        request.setNeedEcode(true);
        request.setData(params.toJSONString());
        MtopResponse response = Mtop.instance(com.microsoft.clarity.gj0.b.f().b()).build(request, null).syncRequest();
        IWMLAppService.Result<JSONObject> result = new IWMLAppService.Result<>();
        result.apiName = api;
        result.success = response != null && response.isApiSuccess();
        if (response != null) {
            result.errorCode = response.getRetCode();
            result.errorMessage = response.getRetMsg();
            result.data = response.getDataJsonObject() == null ? null : JSONObject.parseObject(response.getDataJsonObject().toString());
        }
        return result;
    }
}
