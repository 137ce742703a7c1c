/*
 * Builds parameter maps for product-list operations and sends each through NetUtil to a fixed API
 * name, passing the caller's listener along. getBaseParams supplies bizParam from the static
 * appParams JSON of app version and platform; rejectReason and renderList send an extended copy
 * instead. One shared instance comes from getInstance through the holder class. Static helpers
 * turn a batch response into a success flag and a cleaned title, or pick a message to show.
 */
package product;

import android.text.TextUtils;
import android.util.Pair;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.global.seller.center.middleware.net.NetUtil;
import com.global.seller.center.middleware.net.mtop.AbsMtopListener;
import com.global.seller.center.products_v2.repository.IProductRepository;

import appcontext.AppContextHolder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProductRepositoryImpl implements IProductRepository {

    /**
     * Built once at class initialisation, so the version read then stays fixed for the process.
     */
    public static final String appParams = "{\"appVersion\":\"" + AppContextHolder.getAppVersion() + "\",\"platform\":\"android\"}";


    /**
     * Holder idiom: INSTANCE is created on first use of this class, which the JVM initialises only
     * once even with concurrent callers.
     */
    public static final class ProductRepositoryHolder {
        public static final IProductRepository INSTANCE = new ProductRepositoryImpl();

        public static IProductRepository getInstance() {
            return INSTANCE;
        }
    }

    public static IProductRepository getInstance() {
        return ProductRepositoryHolder.getInstance();
    }

    /**
     * Removes one leading word-and-colon, then one leading "words, (word)" group from what
     * remains, keeping any space that follows it. Example: "Tip: Item A, (B) done" becomes " Item
     * A, (B) done", then " done". Null or empty input comes back unchanged.
     */
    public static String stripPrefix(String title) {
        if (TextUtils.isEmpty(title)) {
            return title;
        }
        // 去除 xxx: 或 xxx, (xxx) 等前缀
        return title.replaceFirst("^\\w+:", "").replaceFirst("^[\\w ]+,\\s*\\(\\w+\\)", "");
    }

    /**
     * Returns non-null only when the parsed message has success false and a non-empty
     * msg.batchMessage.detailMsg. The pair holds whether the first detail's type is "success",
     * plus that detail's stripped title. A true success flag, a missing key or any parse error
     * yields null.
     */
    public static Pair<Boolean,String> parseBatchResult(org.json.JSONObject responseData){
        if (responseData == null || !responseData.has("message")){
            return null;
        }
        try {
            JSONObject jsonObject = JSON.parseObject(responseData.optString("message"));
            if(!jsonObject.getBooleanValue("success") && jsonObject.containsKey("msg")){
                JSONObject msg = jsonObject.getJSONObject("msg");
                if (msg.containsKey("batchMessage")) {
                    JSONObject batchMessage = msg.getJSONObject("batchMessage");
                    if (!batchMessage.containsKey("detailMsg")) {
                        return null;
                    }
                    JSONArray detailMsg = batchMessage.getJSONArray("detailMsg");
                    if (detailMsg.isEmpty()) {
                        return null;
                    }
                    JSONObject firstDetailMsg = detailMsg.getJSONObject(0);
                    String title = firstDetailMsg.getString("title");
                    return new Pair<>(TextUtils.equals("success", firstDetailMsg.getString("type")), stripPrefix(title));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Uses the response's message field, falling back to message2 when that field is empty. It
     * gives null if there is no message field and message2 is empty, or an empty string if the
     * field is empty and message2 is empty too.
     */
    public static String pickMessage(String message1, String message2, org.json.JSONObject responseData){
        String realMessage = null;
        if (responseData != null && responseData.has("message")) {
            realMessage = responseData.optString("message");
        }
        if(TextUtils.isEmpty(realMessage) && !TextUtils.isEmpty(message2)){
            realMessage = message2;
        }
        return realMessage;
    }

    public final Map<String, String> getBaseParams() {
        Map<String, String> params = new HashMap<>();
        params.put("bizParam", getAppParams());
        return params;
    }

    @Override
    public void batchOperation(List<String> auctionIds, String action, AbsMtopListener listener) {
        // Sends nothing, and this method never calls the listener, when the id list or action is
        // empty. Unlike operation, the action is sent as optId unchanged, and the ids go in
        // {"auctionids":[...]}.
        if(auctionIds != null && !auctionIds.isEmpty() && !TextUtils.isEmpty(action)) {
            Map<String, String> params = getBaseParams();
            JSONArray array = new JSONArray();
            array.addAll(auctionIds);
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("auctionids", array);
            params.put("optId", action);
            params.put("jsonBody", jsonObject.toJSONString());
            NetUtil.sendRequest("mtop.lazada.merchant.product.app.manager.operation.submit", params, false, listener);
        }
    }

    public final String getAppParams() {
        return appParams;
    }

    /**
     * An unknown action gives null; a null action throws NullPointerException from the string
     * switch.
     */
    public final String toOperationId(String action){
        switch (action){
            case "restore": return "restore";
            case "draft_delete_server": return "deleteDraft";
            case "activate": return "upShelfProduct";
            case "inactivate": return "downShelfProduct";
            case "delete": return "deleteProduct";
            default:
                return null;
        }
    }

    @Override
    public void hiddenReason(String auctionId, String lang, AbsMtopListener listener) {
        // Sends no base params; the id, version "1.0" and language go to NetUtil as given.
        NetUtil.sendVersionedRequest(auctionId, "1.0", lang, listener);
    }

    @Override
    public void operation(String tab, String productId, String operationId, AbsMtopListener listener) {
        Map<String, String> params = getBaseParams();
        if(!TextUtils.isEmpty(tab)) {
            params.put("tab", tab);
        }
        // The one productId is sent as productId, as draftId and as the single itemId in jsonBody.
        // An unmapped operationId leaves optId null.
        params.put("productId", productId);
        JSONArray array = new JSONArray();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("itemId", productId);
        array.add(jsonObject);
        JSONObject jsonObject1 = new JSONObject();
        jsonObject1.put("auctionids", array);
        params.put("jsonBody", jsonObject1.toJSONString());
        params.put("draftId", productId);
        params.put("single", String.valueOf(1));
        params.put("optId", toOperationId(operationId));
        NetUtil.sendRequest("mtop.lazada.merchant.product.app.manager.operation.submit", params, false, listener);
    }

    @Override
    public void qcAlertCount(AbsMtopListener listener) {
        NetUtil.sendRequest("mtop.lazada.item.qc.alert.current.count", new HashMap<>(), false, listener);
    }

    @Override
    public void rejectReason(String tab, String productId, String subTab, AbsMtopListener listener) {
        Map<String, String> params = getBaseParams();
        params.put("tab", tab);
        params.put("productId", productId);
        params.put("single", String.valueOf(1));
        params.put("optId", "simpleSpuQcReject");
        // Overwrites the base bizParam with appParams plus subTab.
        JSONObject jsonObject = JSON.parseObject(getAppParams());
        jsonObject.put("subTab", subTab);
        params.put("bizParam", jsonObject.toJSONString());
        NetUtil.sendRequest("mtop.lazada.merchant.product.app.manager.operation.render", params, false, listener);
    }

    @Override
    public void renderList(JSONObject jsonObject, Map<String, String> params1, boolean updateCache, AbsMtopListener listener) {
        Map<String, String> params = new HashMap<>();
        // params1 is merged into a fresh appParams object, so any appVersion or platform keys in
        // it override the defaults; jsonObject must be non-null.
        if(params1 != null && !params1.isEmpty()) {
            JSONObject bizParam = JSON.parseObject(getAppParams());
            bizParam.putAll(params1);
            params.put("bizParam",bizParam.toJSONString());
        } else {
            params.put("bizParam",getAppParams());
        }

        params.put("jsonBody",jsonObject.toJSONString());
        NetUtil.sendRequest("mtop.lazada.merchant.product.app.manager.simple.render.list", params, updateCache, listener);
    }

    @Override
    public void renderTabsLayout(String tab, boolean updateCache, AbsMtopListener listener) {
        Map<String, String> params = getBaseParams();
        if(!TextUtils.isEmpty(tab)) {
            params.put("tab", tab);
        }
        NetUtil.sendRequest("mtop.lazada.merchant.product.app.manager.simple.render.layout",params,updateCache,listener);
    }
}
