package fileupload;

import android.app.Activity;

import com.alibaba.fastjson.JSONObject;
import com.global.seller.center.image.api.IImageCallBack;
import com.global.seller.center.middleware.net.NetUtil;
import com.global.seller.center.middleware.net.mtop.AbsMtopListener;

import java.util.HashMap;
import java.util.Map;

import filedata.FileDataLoader;

/**
 * Uploads the file that params "path" names to the seller center through
 * mtop.lazada.lsms.image.upload (its bytes in Base64); the callback gets the reply's data.
 */
public class FileUploader {
    public static final String API = "mtop.lazada.lsms.image.upload";

    private final Activity activity;

    public FileUploader(Activity activity) {
        this.activity = activity;
    }

    public void upload(JSONObject params, final IImageCallBack callBack) {
        new FileDataLoader(activity).loadFileData(params, new IImageCallBack() {
            @Override
            public void success(String result) {
                Map<String, String> request = new HashMap<>();
                request.put("base64", JSONObject.parseObject(result).getString("data"));
                NetUtil.request(API, request, new AbsMtopListener() {
                    @Override
                    public void onResponseSuccess(String code, String message, org.json.JSONObject data) {
                        callBack.success(data == null ? "" : data.toString());
                    }

                    @Override
                    public void onResponseError(String code, String message, org.json.JSONObject data) {
                        callBack.fail(1, message);
                    }
                });
            }

            @Override
            public void fail(int code, String message) {
                callBack.fail(code, message);
            }
        });
    }
}
