/*
 * Sets up a screen that renders one DinamicX template from a fixed JSON payload. onCreate first
 * builds a DXEngineConfig and wraps it in a DinamicXEngineRouter. It then gives the router's inner
 * engine to a DinamicXAccessExampleAdapter and registers a listener that asks the adapter to
 * remove view-type keys when matching template requests arrive. Next it parses the embedded JSON,
 * creates a DinamicXView, gives it the router and a template name and version, starts an animated
 * loading background and makes the view the content. About one second later a posted task hands
 * the parsed data to renderTemplate, which asks the view to render it.
 */
package com.global.seller.center.home.widgets.eticket;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.global.seller.center.home.HomeResources;
import com.microsoft.clarity.notifications.AppResources;
import com.microsoft.clarity.notifications.EditHistory;
import com.microsoft.clarity.templates.TemplateInfo;
import com.taobao.android.dinamicx.DXEngineConfig;
import com.taobao.android.dinamicx.DinamicXEngineRouter;
import com.taobao.android.dinamicx.notification.IDXNotificationListener;

/**
 * Activity that owns the engine router and the adapter as public fields. Both are assigned inside
 * onCreate and are null until then, so any outside code that reads them must run after creation.
 * The view that shows the template is built locally in onCreate and is not kept in a field. After
 * onCreate returns, it is reachable only through the content view and the pending posted task.
 */
public class DinamicXActivity extends AppCompatActivity {

    /**
     * Router built from the config in onCreate. The same instance registers the notification
     * listener and is handed to the DinamicXView through setEngineRouter. Template-update
     * notifications and the render therefore go through one router, and replacing it in one place
     * without the other would split them.
     */
    public DinamicXEngineRouter engine;

    /**
     * Adapter built over the engine that the router exposes. The notification listener reaches it
     * through this field at callback time rather than capturing a local copy, so reassigning the
     * field changes which adapter later notifications act on.
     */
    public DinamicXAccessExampleAdapter adapter;

    public JSONObject pendingTemplate;

    /**
     * The order of steps matters. The config comes first, then the router built from it, then the
     * adapter built from the router's engine, and then the listener that uses the adapter. After
     * that come the parsed data, the view bound to the router and template identity, the loading
     * background, setContentView, and finally the delayed render. Each step uses only what the
     * earlier steps have produced.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Needs to run before anything else here. Activity raises SuperNotCalledException when a
        // subclass skips it, and the AppCompat setup it performs must be done before
        // setContentView runs further down.
        super.onCreate(savedInstanceState);

        // 新建引擎配置
        DXEngineConfig config = new DXEngineConfig.Builder("lazada_seller")
                .withDowngradeType(2)
                .build();

        // 创建引擎
        engine = new DinamicXEngineRouter(config);
        // Assigned before the listener is registered, so any notification delivered after
        // registration finds a non-null adapter field. The adapter receives engine.getEngine(),
        // the engine wrapped by the router, and not a second engine built from the config.
        // View-type removals requested by the listener therefore concern the engine the router
        // already uses.
        adapter = new DinamicXAccessExampleAdapter(this, engine.getEngine());


        // 监听模版更新
        engine.registerNotificationListener(new IDXNotificationListener() {
            // Called by the router for each notification. It reads only the templateRequests list
            // of the EditHistory; the templateResults list is only checked for size in the guard
            // and is otherwise not read.
            @Override
            public void onNotificationListener(EditHistory notification) {
                // The guard passes when either list has at least one entry, but the loop walks
                // templateRequests alone. A notification with 0 requests and 2 results passes the
                // guard and then loops zero times, so nothing changes. When both lists are empty,
                // the whole block is skipped.
                if (notification.templateRequests.size() > 0 || notification.templateResults.size() > 0) {
                    // 更新模版
                    for (AppResources appNotification: notification.templateRequests) {
                        // Only requests whose type equals 1000 lead to a removal; requests of any
                        // other type are passed over. For a match, the key taken from the
                        // request's data is handed to removeViewTypeKey. A notification holding
                        // two matching requests for the same key calls removal twice with that
                        // key.
                        if (appNotification.type == 1000) {
                            // 指定更新的类型
                            adapter.removeViewTypeKey(appNotification.data.getKey());
                        }
                    }
                }
            }
        });

        // Payload rendered by the template, kept as one Java string. Its top level holds
        // reuseTemplateID, an empty template object, a header object with colour and image fields,
        // a numeric entry of 221, and a list array with eight entries. Each entry has one element
        // in its tags array and one in its items array, plus title, colour, link and id fields.
        // The sixth and eighth entries have no topOfferIds field. In Java, \" becomes a quote and
        // \\/ becomes \/ in the JSON text, which a JSON parser reads as /. The leading newline and
        // spaces are whitespace that JSON parsing skips.
        String json = "\n  " +
                "{\n" +
                "    \"reuseTemplateID\": \"home_v31more\",\n" +
                "    \"template\": {\n" +
                "    },\n" +
                "    \"header\": {\n" +
                "      \"bgColor\": \"#ff7300\",\n" +
                "      \"linkUrl\": \"\",\n" +
                "      \"bgImageUrl\": \"https://gw.alicdn.com/tfs/TB1CCOnM4TpK1RjSZFKXXa2wXXa-751-70.png\"\n" +
                "    },\n" +
                "    \"AMPromotionEnterCollectionCell_375.000000_height_\": 221,\n" +
                "    \"list\": [\n" +
                "      {\n" +
                "        \"subTitle\": \"好货让利\",\n" +
                "        \"topOfferIds\": \"552765830871;\",\n" +
                "        \"cover_rec\": false,\n" +
                "        \"subTitleColor\": \"\",\n" +
                "        \"tags\": [\n" +
                "          {\n" +
                "            \"bgColor\": \"\",\n" +
                "            \"bgImageUrl\": \"\",\n" +
                "            \"text\": \"\"\n" +
                "          }\n" +
                "        ],\n" +
                "        \"items\": [\n" +
                "          {\n" +
                "            \"linkUrl\": \"https:\\/\\/cui.m.1688.com\\/weex\\/undefined\\/11074.html?__positionId__=undefined&__pageId__=11074&__weex__=true&traceId=0b11ce3615428096093458127e04e4&topOfferIds=552765830871&zpSortType=&poolId=781&bizId=5991&sceneidentity=zp&zpResourceId=&abScmId=&spm=a262eq.10462506\\/.14287724.1\",\n" +
                "            \"textColor\": \"\",\n" +
                "            \"icon\": \"\",\n" +
                "            \"imageUrl\": \"https:\\/\\/cbu01.alicdn.com\\/img\\/ibank\\/2018\\/609\\/004\\/9400906_1860724748.jpg\",\n" +
                "            \"bgImageUrl\": \"https:\\/\\/ilce.alicdn.com\\/montage\\/65333-a784056339eb330c5dfebfc055863f67.jpg?content=%7B%223%22%3A%7B%22attrs%22%3A%7B%22value%22%3A%22%E5%A5%BD%E8%B4%A7%E8%AE%A9%E5%88%A9%22%7D%7D%7D&channel=12&img_path=https:\\/\\/img.alicdn.com\\/tfs\\/TB1M5.WhY_I8KJjy1XaXXbsxpXa-164-28.jpg&set=\"\n" +
                "          }\n" +
                "        ],\n" +
                "        \"bgImgUrl\": \"\",\n" +
                "        \"posNum\": \"1\",\n" +
                "        \"mainTitleImg\": \"\",\n" +
                "        \"schemaId\": \"2485\",\n" +
                "        \"expo_data\": \"poolId@781^bizId@5991^traceId@0b11ce3615428096093458127e04e4^poolId@781^bizId@5991^sceneidentity@zp^topOfferIds@552765830871;^zpResourceId@\",\n" +
                "        \"id\": \"5991\",\n" +
                "        \"subTitleImg\": \"\",\n" +
                "        \"identityId\": \"781\",\n" +
                "        \"mainTitleIcon\": \"\",\n" +
                "        \"linkUrl\": \"https:\\/\\/cui.m.1688.com\\/weex\\/undefined\\/11074.html?__positionId__=undefined&__pageId__=11074&__weex__=true&traceId=0b11ce3615428096093458127e04e4&topOfferIds=552765830871&zpSortType=&poolId=781&bizId=5991&sceneidentity=zp&zpResourceId=&abScmId=&spm=a262eq.10462506\\/.14287724.1\",\n" +
                "        \"subDacuTitle\": \"好货让利\",\n" +
                "        \"mainDacuTitle\": \"实商主会场\",\n" +
                "        \"mainTitleColor\": \"\",\n" +
                "        \"bgColor\": \"\",\n" +
                "        \"mainTitle\": \"实商主会场\",\n" +
                "        \"identityName\": \"1121超级实商日-8门洞\",\n" +
                "        \"spmd\": \"1\"\n" +
                "      },\n" +
                "      {\n" +
                "        \"subTitle\": \"甄选推荐\",\n" +
                "        \"topOfferIds\": \"567658132594;\",\n" +
                "        \"cover_rec\": false,\n" +
                "        \"subTitleColor\": \"\",\n" +
                "        \"tags\": [\n" +
                "          {\n" +
                "            \"bgColor\": \"\",\n" +
                "            \"bgImageUrl\": \"\",\n" +
                "            \"text\": \"\"\n" +
                "          }\n" +
                "        ],\n" +
                "        \"items\": [\n" +
                "          {\n" +
                "            \"linkUrl\": \"https:\\/\\/cui.m.1688.com\\/weex\\/undefined\\/11111.html?__positionId__=undefined&__pageId__=11111&__weex__=true&traceId=0b11ce3615428096093458127e04e4&topOfferIds=567658132594&zpSortType=日用百货&poolId=781&bizId=5993&sceneidentity=zp&zpResourceId=&abScmId=&spm=a262eq.10462506\\/.14287724.2\",\n" +
                "            \"textColor\": \"\",\n" +
                "            \"icon\": \"\",\n" +
                "            \"imageUrl\": \"https:\\/\\/cbu01.alicdn.com\\/img\\/ibank\\/2018\\/488\\/354\\/9453884_641665445.jpg\",\n" +
                "            \"bgImageUrl\": \"https:\\/\\/ilce.alicdn.com\\/montage\\/65333-f2ec538db390b2a419ff20c304781349.jpg?content=%7B%223%22%3A%7B%22attrs%22%3A%7B%22value%22%3A%22%E7%94%84%E9%80%89%E6%8E%A8%E8%8D%90%22%7D%7D%7D&channel=12&img_path=https:\\/\\/img.alicdn.com\\/tfs\\/TB1M5.WhY_I8KJjy1XaXXbsxpXa-164-28.jpg&set=\"\n" +
                "          }\n" +
                "        ],\n" +
                "        \"bgImgUrl\": \"\",\n" +
                "        \"posNum\": \"1\",\n" +
                "        \"mainTitleImg\": \"\",\n" +
                "        \"schemaId\": \"2485\",\n" +
                "        \"expo_data\": \"poolId@781^bizId@5993^traceId@0b11ce3615428096093458127e04e4^poolId@781^bizId@5993^sceneidentity@zp^topOfferIds@567658132594;^zpResourceId@\",\n" +
                "        \"id\": \"5993\",\n" +
                "        \"subTitleImg\": \"\",\n" +
                "        \"identityId\": \"781\",\n" +
                "        \"mainTitleIcon\": \"\",\n" +
                "        \"linkUrl\": \"https:\\/\\/cui.m.1688.com\\/weex\\/undefined\\/11111.html?__positionId__=undefined&__pageId__=11111&__weex__=true&traceId=0b11ce3615428096093458127e04e4&topOfferIds=567658132594&zpSortType=日用百货&poolId=781&bizId=5993&sceneidentity=zp&zpResourceId=&abScmId=&spm=a262eq.10462506\\/.14287724.2\",\n" +
                "        \"subDacuTitle\": \"甄选推荐\",\n" +
                "        \"mainDacuTitle\": \"热销爆款\",\n" +
                "        \"mainTitleColor\": \"\",\n" +
                "        \"bgColor\": \"\",\n" +
                "        \"mainTitle\": \"热销爆款\",\n" +
                "        \"identityName\": \"1121超级实商日-8门洞\",\n" +
                "        \"spmd\": \"2\"\n" +
                "      },\n" +
                "      {\n" +
                "        \"subTitle\": \"畅销精选\",\n" +
                "        \"topOfferIds\": \"574213630319;\",\n" +
                "        \"cover_rec\": false,\n" +
                "        \"subTitleColor\": \"\",\n" +
                "        \"tags\": [\n" +
                "          {\n" +
                "            \"bgColor\": \"\",\n" +
                "            \"bgImageUrl\": \"\",\n" +
                "            \"text\": \"\"\n" +
                "          }\n" +
                "        ],\n" +
                "        \"items\": [\n" +
                "          {\n" +
                "            \"linkUrl\": \"https:\\/\\/cui.m.1688.com\\/weex\\/undefined\\/11082.html?__positionId__=undefined&__pageId__=11082&__weex__=true&traceId=0b11ce3615428096093458127e04e4&topOfferIds=574213630319&zpSortType=服饰配件&poolId=781&bizId=6333&sceneidentity=zp&zpResourceId=&abScmId=&spm=a262eq.10462506\\/.14287724.3\",\n" +
                "            \"textColor\": \"\",\n" +
                "            \"icon\": \"\",\n" +
                "            \"imageUrl\": \"https:\\/\\/cbu01.alicdn.com\\/img\\/ibank\\/2018\\/377\\/304\\/10403773_1683568252.jpg\",\n" +
                "            \"bgImageUrl\": \"https:\\/\\/ilce.alicdn.com\\/montage\\/65333-9180ad3d188a28b4af9847ec68a71994.jpg?content=%7B%223%22%3A%7B%22attrs%22%3A%7B%22value%22%3A%22%E7%95%85%E9%94%80%E7%B2%BE%E9%80%89%22%7D%7D%7D&channel=12&img_path=https:\\/\\/img.alicdn.com\\/tfs\\/TB1M5.WhY_I8KJjy1XaXXbsxpXa-164-28.jpg&set=\"\n" +
                "          }\n" +
                "        ],\n" +
                "        \"bgImgUrl\": \"\",\n" +
                "        \"posNum\": \"1\",\n" +
                "        \"mainTitleImg\": \"\",\n" +
                "        \"schemaId\": \"2485\",\n" +
                "        \"expo_data\": \"poolId@781^bizId@6333^traceId@0b11ce3615428096093458127e04e4^poolId@781^bizId@6333^sceneidentity@zp^topOfferIds@574213630319;^zpResourceId@\",\n" +
                "        \"id\": \"6333\",\n" +
                "        \"subTitleImg\": \"\",\n" +
                "        \"identityId\": \"781\",\n" +
                "        \"mainTitleIcon\": \"\",\n" +
                "        \"linkUrl\": \"https:\\/\\/cui.m.1688.com\\/weex\\/undefined\\/11082.html?__positionId__=undefined&__pageId__=11082&__weex__=true&traceId=0b11ce3615428096093458127e04e4&topOfferIds=574213630319&zpSortType=服饰配件&poolId=781&bizId=6333&sceneidentity=zp&zpResourceId=&abScmId=&spm=a262eq.10462506\\/.14287724.3\",\n" +
                "        \"subDacuTitle\": \"畅销精选\",\n" +
                "        \"mainDacuTitle\": \"实力品牌\",\n" +
                "        \"mainTitleColor\": \"\",\n" +
                "        \"bgColor\": \"\",\n" +
                "        \"mainTitle\": \"实力品牌\",\n" +
                "        \"identityName\": \"1121超级实商日-8门洞\",\n" +
                "        \"spmd\": \"3\"\n" +
                "      },\n" +
                "      {\n" +
                "        \"subTitle\": \"镇店之宝\",\n" +
                "        \"topOfferIds\": \"556949106004;\",\n" +
                "        \"cover_rec\": false,\n" +
                "        \"subTitleColor\": \"\",\n" +
                "        \"tags\": [\n" +
                "          {\n" +
                "            \"bgColor\": \"\",\n" +
                "            \"bgImageUrl\": \"\",\n" +
                "            \"text\": \"\"\n" +
                "          }\n" +
                "        ],\n" +
                "        \"items\": [\n" +
                "          {\n" +
                "            \"linkUrl\": \"https:\\/\\/cui.m.1688.com\\/weex\\/undefined\\/11103.html?__positionId__=undefined&__pageId__=11103&__weex__=true&traceId=0b11ce3615428096093458127e04e4&topOfferIds=556949106004&zpSortType=数码电脑&poolId=781&bizId=5994&sceneidentity=zp&zpResourceId=&abScmId=&spm=a262eq.10462506\\/.14287724.4\",\n" +
                "            \"textColor\": \"\",\n" +
                "            \"icon\": \"\",\n" +
                "            \"imageUrl\": \"https:\\/\\/cbu01.alicdn.com\\/img\\/ibank\\/2018\\/186\\/182\\/9281681_400815284.jpg\",\n" +
                "            \"bgImageUrl\": \"https:\\/\\/ilce.alicdn.com\\/montage\\/65333-4c7c1c7e1564a6122e9b6b97a6fdeff9.jpg?content=%7B%223%22%3A%7B%22attrs%22%3A%7B%22value%22%3A%22%E9%95%87%E5%BA%97%E4%B9%8B%E5%AE%9D%22%7D%7D%7D&channel=12&img_path=https:\\/\\/img.alicdn.com\\/tfs\\/TB1M5.WhY_I8KJjy1XaXXbsxpXa-164-28.jpg&set=\"\n" +
                "          }\n" +
                "        ],\n" +
                "        \"bgImgUrl\": \"\",\n" +
                "        \"posNum\": \"1\",\n" +
                "        \"mainTitleImg\": \"\",\n" +
                "        \"schemaId\": \"2485\",\n" +
                "        \"expo_data\": \"poolId@781^bizId@5994^traceId@0b11ce3615428096093458127e04e4^poolId@781^bizId@5994^sceneidentity@zp^topOfferIds@556949106004;^zpResourceId@\",\n" +
                "        \"id\": \"5994\",\n" +
                "        \"subTitleImg\": \"\",\n" +
                "        \"identityId\": \"781\",\n" +
                "        \"mainTitleIcon\": \"\",\n" +
                "        \"linkUrl\": \"https:\\/\\/cui.m.1688.com\\/weex\\/undefined\\/11103.html?__positionId__=undefined&__pageId__=11103&__weex__=true&traceId=0b11ce3615428096093458127e04e4&topOfferIds=556949106004&zpSortType=数码电脑&poolId=781&bizId=5994&sceneidentity=zp&zpResourceId=&abScmId=&spm=a262eq.10462506\\/.14287724.4\",\n" +
                "        \"subDacuTitle\": \"镇店之宝\",\n" +
                "        \"mainDacuTitle\": \"专利优品\",\n" +
                "        \"mainTitleColor\": \"\",\n" +
                "        \"bgColor\": \"\",\n" +
                "        \"mainTitle\": \"专利优品\",\n" +
                "        \"identityName\": \"1121超级实商日-8门洞\",\n" +
                "        \"spmd\": \"4\"\n" +
                "      },\n" +
                "      {\n" +
                "        \"subTitle\": \"限时让利\",\n" +
                "        \"topOfferIds\": \"546351643195;\",\n" +
                "        \"cover_rec\": false,\n" +
                "        \"subTitleColor\": \"\",\n" +
                "        \"tags\": [\n" +
                "          {\n" +
                "            \"bgColor\": \"\",\n" +
                "            \"bgImageUrl\": \"\",\n" +
                "            \"text\": \"\"\n" +
                "          }\n" +
                "        ],\n" +
                "        \"items\": [\n" +
                "          {\n" +
                "            \"linkUrl\": \"https:\\/\\/cui.m.1688.com\\/weex\\/undefined\\/11108.html?__positionId__=undefined&__pageId__=11108&__weex__=true&traceId=0b11ce3615428096093458127e04e4&topOfferIds=546351643195&zpSortType=家纺家饰&poolId=781&bizId=5959&sceneidentity=zp&zpResourceId=&abScmId=&spm=a262eq.10462506\\/.14287724.5\",\n" +
                "            \"textColor\": \"\",\n" +
                "            \"icon\": \"\",\n" +
                "            \"imageUrl\": \"https:\\/\\/cbu01.alicdn.com\\/img\\/ibank\\/2018\\/789\\/086\\/9680987_961994868.jpg\",\n" +
                "            \"bgImageUrl\": \"https:\\/\\/ilce.alicdn.com\\/montage\\/65333-db14f12126f94b88a4e38d1d84363fae.jpg?content=%7B%223%22%3A%7B%22attrs%22%3A%7B%22value%22%3A%22%E9%99%90%E6%97%B6%E8%AE%A9%E5%88%A9%22%7D%7D%7D&channel=12&img_path=https:\\/\\/img.alicdn.com\\/tfs\\/TB1M5.WhY_I8KJjy1XaXXbsxpXa-164-28.jpg&set=\"\n" +
                "          }\n" +
                "        ],\n" +
                "        \"bgImgUrl\": \"\",\n" +
                "        \"posNum\": \"1\",\n" +
                "        \"mainTitleImg\": \"\",\n" +
                "        \"schemaId\": \"2485\",\n" +
                "        \"expo_data\": \"poolId@781^bizId@5959^traceId@0b11ce3615428096093458127e04e4^poolId@781^bizId@5959^sceneidentity@zp^topOfferIds@546351643195;^zpResourceId@\",\n" +
                "        \"id\": \"5959\",\n" +
                "        \"subTitleImg\": \"\",\n" +
                "        \"identityId\": \"781\",\n" +
                "        \"mainTitleIcon\": \"\",\n" +
                "        \"linkUrl\": \"https:\\/\\/cui.m.1688.com\\/weex\\/undefined\\/11108.html?__positionId__=undefined&__pageId__=11108&__weex__=true&traceId=0b11ce3615428096093458127e04e4&topOfferIds=546351643195&zpSortType=家纺家饰&poolId=781&bizId=5959&sceneidentity=zp&zpResourceId=&abScmId=&spm=a262eq.10462506\\/.14287724.5\",\n" +
                "        \"subDacuTitle\": \"限时让利\",\n" +
                "        \"mainDacuTitle\": \"限时秒批\",\n" +
                "        \"mainTitleColor\": \"\",\n" +
                "        \"bgColor\": \"\",\n" +
                "        \"mainTitle\": \"限时秒批\",\n" +
                "        \"identityName\": \"1121超级实商日-8门洞\",\n" +
                "        \"spmd\": \"5\"\n" +
                "      },\n" +
                "      {\n" +
                "        \"subTitle\": \"限时让利\",\n" +
                "        \"cover_rec\": false,\n" +
                "        \"subTitleColor\": \"\",\n" +
                "        \"tags\": [\n" +
                "          {\n" +
                "            \"bgColor\": \"\",\n" +
                "            \"bgImageUrl\": \"\",\n" +
                "            \"text\": \"\"\n" +
                "          }\n" +
                "        ],\n" +
                "        \"items\": [\n" +
                "          {\n" +
                "            \"linkUrl\": \"https:\\/\\/cui.m.1688.com\\/weex\\/undefined\\/11113.html?__positionId__=undefined&__pageId__=11113&__weex__=true&traceId=0b11ce3615428096093458127e04e4&poolId=781&bizId=5963&sceneidentity=zp&zpResourceId=&abScmId=&spm=a262eq.10462506\\/.14287724.6\",\n" +
                "            \"textColor\": \"\",\n" +
                "            \"icon\": \"\",\n" +
                "            \"imageUrl\": \"https:\\/\\/img.alicdn.com\\/tfs\\/TB10bHnpgTqK1RjSZPhXXXfOFXa-220-220.png\",\n" +
                "            \"bgImageUrl\": \"https:\\/\\/ilce.alicdn.com\\/montage\\/65333-db14f12126f94b88a4e38d1d84363fae.jpg?content=%7B%223%22%3A%7B%22attrs%22%3A%7B%22value%22%3A%22%E9%99%90%E6%97%B6%E8%AE%A9%E5%88%A9%22%7D%7D%7D&channel=12&img_path=https:\\/\\/img.alicdn.com\\/tfs\\/TB1M5.WhY_I8KJjy1XaXXbsxpXa-164-28.jpg&set=\"\n" +
                "          }\n" +
                "        ],\n" +
                "        \"bgImgUrl\": \"\",\n" +
                "        \"posNum\": \"1\",\n" +
                "        \"mainTitleImg\": \"\",\n" +
                "        \"schemaId\": \"2485\",\n" +
                "        \"expo_data\": \"poolId@781^bizId@5963^traceId@0b11ce3615428096093458127e04e4^poolId@781^bizId@5963^sceneidentity@zp^zpResourceId@\",\n" +
                "        \"id\": \"5963\",\n" +
                "        \"subTitleImg\": \"\",\n" +
                "        \"identityId\": \"781\",\n" +
                "        \"mainTitleIcon\": \"\",\n" +
                "        \"linkUrl\": \"https:\\/\\/cui.m.1688.com\\/weex\\/undefined\\/11113.html?__positionId__=undefined&__pageId__=11113&__weex__=true&traceId=0b11ce3615428096093458127e04e4&poolId=781&bizId=5963&sceneidentity=zp&zpResourceId=&abScmId=&spm=a262eq.10462506\\/.14287724.6\",\n" +
                "        \"subDacuTitle\": \"限时让利\",\n" +
                "        \"mainDacuTitle\": \"好货特卖\",\n" +
                "        \"mainTitleColor\": \"\",\n" +
                "        \"bgColor\": \"\",\n" +
                "        \"mainTitle\": \"好货特卖\",\n" +
                "        \"identityName\": \"1121超级实商日-8门洞\",\n" +
                "        \"spmd\": \"6\"\n" +
                "      },\n" +
                "      {\n" +
                "        \"subTitle\": \"店长推荐\",\n" +
                "        \"topOfferIds\": \"567680558842;\",\n" +
                "        \"cover_rec\": false,\n" +
                "        \"subTitleColor\": \"\",\n" +
                "        \"tags\": [\n" +
                "          {\n" +
                "            \"bgColor\": \"\",\n" +
                "            \"bgImageUrl\": \"\",\n" +
                "            \"text\": \"\"\n" +
                "          }\n" +
                "        ],\n" +
                "        \"items\": [\n" +
                "          {\n" +
                "            \"linkUrl\": \"https:\\/\\/cui.m.1688.com\\/weex\\/undefined\\/11123.html?__positionId__=undefined&__pageId__=11123&__weex__=true&traceId=0b11ce3615428096093458127e04e4&topOfferIds=567680558842&zpSortType=配饰&poolId=781&bizId=5964&sceneidentity=zp&zpResourceId=&abScmId=&spm=a262eq.10462506\\/.14287724.7\",\n" +
                "            \"textColor\": \"\",\n" +
                "            \"icon\": \"\",\n" +
                "            \"imageUrl\": \"https:\\/\\/cbu01.alicdn.com\\/img\\/ibank\\/2018\\/694\\/001\\/10100496_618442356.jpg\",\n" +
                "            \"bgImageUrl\": \"https:\\/\\/ilce.alicdn.com\\/montage\\/65333-084c4d6a72d78d7b13ab02bc477c8b50.jpg?content=%7B%223%22%3A%7B%22attrs%22%3A%7B%22value%22%3A%22%E5%BA%97%E9%95%BF%E6%8E%A8%E8%8D%90%22%7D%7D%7D&channel=12&img_path=https:\\/\\/img.alicdn.com\\/tfs\\/TB1M5.WhY_I8KJjy1XaXXbsxpXa-164-28.jpg&set=\"\n" +
                "          }\n" +
                "        ],\n" +
                "        \"bgImgUrl\": \"\",\n" +
                "        \"posNum\": \"1\",\n" +
                "        \"mainTitleImg\": \"\",\n" +
                "        \"schemaId\": \"2485\",\n" +
                "        \"expo_data\": \"poolId@781^bizId@5964^traceId@0b11ce3615428096093458127e04e4^poolId@781^bizId@5964^sceneidentity@zp^topOfferIds@567680558842;^zpResourceId@\",\n" +
                "        \"id\": \"5964\",\n" +
                "        \"subTitleImg\": \"\",\n" +
                "        \"identityId\": \"781\",\n" +
                "        \"mainTitleIcon\": \"\",\n" +
                "        \"linkUrl\": \"https:\\/\\/cui.m.1688.com\\/weex\\/undefined\\/11123.html?__positionId__=undefined&__pageId__=11123&__weex__=true&traceId=0b11ce3615428096093458127e04e4&topOfferIds=567680558842&zpSortType=配饰&poolId=781&bizId=5964&sceneidentity=zp&zpResourceId=&abScmId=&spm=a262eq.10462506\\/.14287724.7\",\n" +
                "        \"subDacuTitle\": \"店长推荐\",\n" +
                "        \"mainDacuTitle\": \"镇店之宝\",\n" +
                "        \"mainTitleColor\": \"\",\n" +
                "        \"bgColor\": \"\",\n" +
                "        \"mainTitle\": \"镇店之宝\",\n" +
                "        \"identityName\": \"1121超级实商日-8门洞\",\n" +
                "        \"spmd\": \"7\"\n" +
                "      },\n" +
                "      {\n" +
                "        \"subTitle\": \"30天低价\",\n" +
                "        \"cover_rec\": false,\n" +
                "        \"subTitleColor\": \"#NANNANNAN\",\n" +
                "        \"tags\": [\n" +
                "          {\n" +
                "            \"bgColor\": \"\",\n" +
                "            \"bgImageUrl\": \"\",\n" +
                "            \"text\": \"\"\n" +
                "          }\n" +
                "        ],\n" +
                "        \"items\": [\n" +
                "          {\n" +
                "            \"linkUrl\": \"https:\\/\\/cui.m.1688.com\\/weex\\/undefined\\/11115.html?__positionId__=undefined&__pageId__=11115&__weex__=true&traceId=0b11ce3615428096093458127e04e4&poolId=781&bizId=5965&sceneidentity=zp&zpResourceId=&abScmId=&spm=a262eq.10462506\\/.14287724.8\",\n" +
                "            \"textColor\": \"\",\n" +
                "            \"icon\": \"\",\n" +
                "            \"imageUrl\": \"https:\\/\\/img.alicdn.com\\/tfs\\/TB1gr2rpkvoK1RjSZFNXXcxMVXa-220-220.jpg\",\n" +
                "            \"bgImageUrl\": \"https:\\/\\/ilce.alicdn.com\\/montage\\/65333-8a9213516d3ffe379720c3a88484d1bd.jpg?content=%7B%223%22%3A%7B%22attrs%22%3A%7B%22value%22%3A%2230%E5%A4%A9%E4%BD%8E%E4%BB%B7%22%7D%7D%7D&channel=12&img_path=https:\\/\\/img.alicdn.com\\/tfs\\/TB1M5.WhY_I8KJjy1XaXXbsxpXa-164-28.jpg&set=\"\n" +
                "          }\n" +
                "        ],\n" +
                "        \"bgImgUrl\": \"\",\n" +
                "        \"posNum\": \"1\",\n" +
                "        \"mainTitleImg\": \"\",\n" +
                "        \"schemaId\": \"2485\",\n" +
                "        \"expo_data\": \"poolId@781^bizId@5965^traceId@0b11ce3615428096093458127e04e4^poolId@781^bizId@5965^sceneidentity@zp^zpResourceId@\",\n" +
                "        \"id\": \"5965\",\n" +
                "        \"subTitleImg\": \"\",\n" +
                "        \"identityId\": \"781\",\n" +
                "        \"mainTitleIcon\": \"\",\n" +
                "        \"linkUrl\": \"https:\\/\\/cui.m.1688.com\\/weex\\/undefined\\/11115.html?__positionId__=undefined&__pageId__=11115&__weex__=true&traceId=0b11ce3615428096093458127e04e4&poolId=781&bizId=5965&sceneidentity=zp&zpResourceId=&abScmId=&spm=a262eq.10462506\\/.14287724.8\",\n" +
                "        \"subDacuTitle\": \"30天低价\",\n" +
                "        \"mainDacuTitle\": \"疯狂店促\",\n" +
                "        \"mainTitleColor\": \"\",\n" +
                "        \"bgColor\": \"\",\n" +
                "        \"mainTitle\": \"疯狂店促\",\n" +
                "        \"identityName\": \"1121超级实商日-8门洞\",\n" +
                "        \"spmd\": \"8\"\n" +
                "      }\n" +
                "    ]\n" +
                "  }\n" +
                "";
        // fastjson turns the literal into a JSONObject once, on the main thread, during onCreate.
        // Nested objects come back as JSONObject and arrays as JSONArray. Text that is not valid
        // JSON makes parseObject throw a JSONException, and because nothing catches it here,
        // onCreate would fail. The resulting object is captured by the delayed lambda, so the
        // parse happens about a second before the render uses it.
        JSONObject parseObject = JSON.parseObject(json);

        // Holds the template identity that is passed to the view. Only name and version are
        // assigned below. The group field keeps whatever value a new TemplateInfo starts with, and
        // setTemplateInfo receives it unchanged as the middle argument.
        TemplateInfo info = new TemplateInfo();
        // The version is a long. Together with the name and group, it is what setTemplateInfo
        // gives the view to pick the template. Changing the name without a matching version, or
        // the reverse, makes the view ask for a different name and version pair.
        info.version = 6L;
        // Template name, which is a separate value from the business identifier given to the
        // DXEngineConfig builder. The builder string configures the engine and this one names the
        // template, so editing one leaves the other as it is.
        info.name = "lazada_seller_test";

        // Create DXView
        DinamicXView view = new DinamicXView(this);

        // Set the router
        view.setEngineRouter(engine);

        // Set template information
        view.setTemplateInfo(info.name, info.group, info.version);
        // Loading background shown while the delayed render is pending. The next statement casts
        // it, so this resource must inflate to an AnimationDrawable such as an animation-list; any
        // other drawable type makes the cast throw ClassCastException. The background has to be
        // set before getBackground() is read. A fresh view has no background, so getBackground()
        // would return null and start() would throw NullPointerException.
        view.setBackgroundResource(HomeResources.Drawables.dinamicx_loading_bg);
        ((AnimationDrawable)view.getBackground()).start();

        // Set DXView Content view
        setContentView(view);


        // View.post方法，确保异步执行行为
        view.postDelayed(() -> renderTemplate(view, parseObject), 1000L);
    }

    /**
     * Static, taking the view and data as arguments, so it depends on none of the activity's
     * fields. It renders on whatever thread calls it. From onCreate it is reached through
     * View.postDelayed, whose Runnable runs on the main thread about 1000 ms after posting, by
     * which point the view has been set as content. Every call from onCreate passes the same
     * parsed JSONObject, and calling it again hands that same data to renderView again.
     */
    public static void renderTemplate(DinamicXView templateView, JSONObject dinamicData) {
        // 开始渲染
        templateView.renderView(dinamicData);
    }
}
