package mediacenter;

import com.alibaba.fastjson.JSONObject;
import com.taobao.message.kit.network.ConnectionAdapterManager;
import com.taobao.message.kit.network.IResultListener;
import com.zalnotra.msg.ui.mediacenter.IMediaCenterRepository;

import java.util.HashMap;
import java.util.Map;

/**
 * The media center's video records through the IM connection. No file gives the query APIs' names:
 * these follow the media center's upload API (mtop.lazada.taemediacenter.video.add).
 */
public class MediaCenterRepository implements IMediaCenterRepository {
    public static final String API_VIDEO_INFO = "mtop.lazada.taemediacenter.video.query";
    public static final String API_VIDEO_INFO_BY_KEY = "mtop.lazada.taemediacenter.video.querybykey";

    @Override
    public void getVideoInfo(String videoId, IResultListener listener) {
        request(API_VIDEO_INFO, "videoIds", "[" + videoId + "]", listener);
    }

    @Override
    public void getVideoInfoByVideoKey(String videoKey, IResultListener listener) {
        request(API_VIDEO_INFO_BY_KEY, "videoKey", videoKey, listener);
    }

    private void request(String api, String key, String value, IResultListener listener) {
        Map<String, Object> params = new HashMap<>();
        params.put("apiName", api);
        params.put("apiVersion", "1.0");
        params.put("needSession", true);
        JSONObject requestData = new JSONObject();
        requestData.put(key, value);
        params.put("requestData", requestData.toJSONString());
        ConnectionAdapterManager.instance().getConnection(1).asyncRequest(params, listener);
    }
}
