// Stand-in for the IM SDK's card data transformers (transform): a card message's data (its
// templateData JSON text) as the DinamicX template binds it; every card type reads it the same way.
package transform;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taobao.message.uicommon.model.MessageVO;

public class DxTransformerFactory {
    public interface Transformer {
        JSONObject transform(Context context, MessageVO vo);
    }

    public static Transformer getTransformer(int type) {
        return (context, vo) -> TextUtils.isEmpty(vo.templateData) ? new JSONObject() : JSON.parseObject(vo.templateData);
    }
}
