/*
 * Hosts the seller order list. onCreate builds a widget container that renders the order screen
 * from a server query. A local event bus listener keeps three pieces of shared state current from
 * messages the widgets send: the search field list, the active tab status and the query API name.
 * That state is read when a row is tapped, to pick the forward or reverse detail screen, and when
 * the title bar search action is tapped, to hand the fields, API and tab to the search screen. A
 * load error may carry a notice, which is shown in a separate banner slot.
 */
package com.sc.lazada.order.list;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.global.seller.center.business.dynamic.framework.IWidgetCreatedExListener;
import com.global.seller.center.business.dynamic.framework.base.IWidget;
import com.global.seller.center.foundation.plugin.QAPInstance;
import com.global.seller.center.middleware.core.event.ILocalEventCallback;
import com.global.seller.center.middleware.core.event.LocalMessage;
import com.global.seller.center.middleware.core.nav.Dragon;
import com.global.seller.center.middleware.core.nav.NavUri;
import com.global.seller.center.middleware.log.LZDLogBase;
import com.global.seller.center.middleware.ui.base.AbsBaseActivity;
import com.global.seller.center.middleware.ui.view.NoticeLayout;
import com.global.seller.center.middleware.ui.view.statelayout.MultipleStatusView;
import com.sc.lazada.order.detail.OrderDetailActivity;
import com.sc.lazada.order.protocol.SearchField;
import com.sc.lazada.order.reverse.detail.OrderReverseDetailActivity;
import com.sc.lazada.order.search.OrderSearchActivity;
import com.sc.lazada.order.search.SearchFieldData;
import com.sc.lazada.order.widgets.orderlist.OrderListWidget;
import com.taobao.qui.component.titlebar.CoTitleBar;

import shared.order.module.core.OrderTrackConstants;
import shared.order.module.core.R;
import shared.order.module.core.widgets.order.OrderListItemWidget;
import shared.order.module.core.widgets.order.OrdersWidget;
import shared.order.module.core.widgets.sort.SortListWidget;
import shared.order.module.core.widgets.tabs.TabsWidget;
import shared.platform.core.common.dynamic.framework.engine.WidgetContainer;
import shared.platform.core.common.foundation.params.RequestParamsHelper;
import shared.platform.core.common.kit.bus.event.LocalEventBus;
import shared.platform.core.common.kit.config.NavConfig;
import shared.platform.core.common.kit.config.env.ConfigCenter;
import shared.platform.core.common.kit.log.Logger;
import shared.platform.core.common.kit.track.UserTrackHelper;
import d.w.s.d.e.c_2;

import java.util.List;
import java.util.Map;

import mtopsdk.mtop.util.ReflectUtil;

public class OrderListActivityV2 extends AbsBaseActivity {

    /**
     * Intent extra key whose value is read in onCreate and given to the orders widget after the
     * widgets are created, to preselect a tab.
     */
    public static final String KEY_TAB = "tab";
    private String initialTab;
    /**
     * Set only by event type 23 and null until one arrives, so the detail and search intents can
     * carry a null tab.
     */
    private String currentTabStatus;
    /**
     * Last non-null list passed to updateSearchFields. The search click listener reads it at tap
     * time, so a later update changes what the next tap sends without recreating the action.
     */
    private List<SearchField> searchFields;
    /**
     * Created on the first non-null updateSearchFields call and reused afterwards.
     */
    private c_2 searchAction;
    private static final String LOG_TAG = "OrderActivity";
    public static final String KEY_TYPE = "type";
    /**
     * Key under which onSaveInstanceState stores mCurrentFragmentId.
     */
    private static final String KEY_LAST_TAB = "last_tab";
    /**
     * Starts as entry 0, the forward order query, and is replaced whenever event type 24 arrives.
     * The static array below is filled at class load, before any instance field initialiser runs,
     * so index 0 is already set here.
     */
    private String currentMtopApi = orderQueryApis[0];
    /**
     * Both names are looked up in the environment config at class load. Entry 0 is the order query
     * and entry 1 the reverse order query, and either is null if its key is absent.
     */
    private static final String[] orderQueryApis = new String[]{
            (String) ConfigCenter.getInstance().getEnvConfig().getOrderMtopApi().get("MTOP_LAZADA_LSMS_ORDER_QUERY"),
            (String) ConfigCenter.getInstance().getEnvConfig().getOrderMtopApi().get("MTOP_LAZADA_LSMS_REVERSE_ORDER_QUERY")
    };
    private WidgetContainer widgetContainer;
    private CoTitleBar titleBar;
    private MultipleStatusView statusView;

    /**
     * Handles messages of the "searchFields" event type, and the numeric type picks which state to
     * update. All branches sit in one try, so a bad payload is logged and dropped. Examples are
     * malformed JSON, or a click message without isReverse, whose Boolean unboxing throws.
     */
    private ILocalEventCallback eventCallback = new ILocalEventCallback() {
        @Override
        public void onEvent(LocalMessage event) {
            try {
                if (event != null && event.getType() == 22) {
                    String searchFieldsString = event.getStringValue();
                    Logger.debug(LOG_TAG, "onEvent, searchFieldsString: " + searchFieldsString);
                    // parseArray may yield null for an empty string, and updateSearchFields treats
                    // null as a request to remove the search action.
                    List<SearchField> fields = JSON.parseArray(searchFieldsString, SearchField.class);
                    updateSearchFields(fields);
                } else if (event != null && event.getType() == 23) {
                    currentTabStatus = event.getStringValue();
                    Logger.debug(LOG_TAG, "onEvent, curTabOrderStatus: " + currentTabStatus);
                } else if (event != null && event.getType() == 24) {
                    currentMtopApi = event.getStringValue();
                    Logger.debug(LOG_TAG, "onEvent, curMtopApi: " + currentMtopApi);
                } else if (event != null && event.getType() == 25) {
                    JSONObject object = event.getJsonValue();
                    Logger.debug(LOG_TAG, "onEvent, click: " + object.toJSONString());
                    boolean isReverse = object.getBoolean("isReverse");
                    openDetailPage(isReverse, object.getString("orderId"), object.getString("reverseOrderId"));
                }
            } catch (Exception e) {
                Logger.exception(LOG_TAG, e);
            }
        }

        @Override
        public String getEventType() {
            return "searchFields";
        }
    };
    
    /**
     * Rebuilds the widget tree from scratch. It runs from onCreate and again from the retry
     * button, so the content frame is cleared first to avoid stacking a second tree. Each
     * registered name must match a widget name in the server response, since the container maps
     * names to classes.
     */
    private void initData() {
        final FrameLayout content = findViewById(R.id.flyt_content);
        content.removeAllViews();
        widgetContainer = new WidgetContainer(this, null, null);
        widgetContainer.registerWidget("Orders", OrdersWidget.class);
        widgetContainer.registerWidget("tabs", TabsWidget.class);
        widgetContainer.registerWidget("sortList", SortListWidget.class);
        widgetContainer.registerWidget("OrderList", OrderListWidget.class);
        widgetContainer.registerWidget("OrderListItem", OrderListItemWidget.class);
        // Common request parameters, converted to the string form that createView sends with the
        // query.
        Map bizParams = RequestParamsHelper.buildParams(null);
        View view = widgetContainer.createView("mtop.global.merchant.mobile.order.query", ReflectUtil.convertMapToDataStr(bizParams), new IWidgetCreatedExListener() {

            @Override
            public void onError(String errorCode, String msg) {
                // The notice banner is updated before the state view. The error state is shown
                // only when the content frame is not visible.
                handleLoadError(errorCode, msg);
                if (content.getVisibility() == View.VISIBLE){
                    return;
                }
                statusView.showError();
            }

            @Override
            public void onWidgetsCreated(List<IWidget> widgets) {
                // Only the first OrdersWidget in the list receives the initial tab. With no
                // initial tab, the widgets keep their own default.
                statusView.showContent();
                if (!TextUtils.isEmpty(initialTab) && widgets != null) {
                    for (IWidget widget : widgets) {
                        if (widget instanceof OrdersWidget) {
                            ((OrdersWidget) widget).selectTab(initialTab);
                            break;
                        }
                    }
                }
                // Clears any notice left over from an earlier failed load.
                showNoticeFor(null, null);
            }
        });
        content.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        statusView.showLoading();
    }

    /**
     * A reverse order opens by reverseOrderId alone. A forward order also gets the current tab
     * status, under both "tab" and "activeKey".
     */
    private void openDetailPage(boolean isReversOrder, String orderId, String reversOrderId) {

        if (isReversOrder) {
            Intent intent = new Intent(this, OrderReverseDetailActivity.class);
            intent.putExtra("reverseOrderId", reversOrderId);
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, OrderDetailActivity.class);
            intent.putExtra("orderId", orderId);
            intent.putExtra("tab", currentTabStatus);
            intent.putExtra("activeKey", currentTabStatus);
            startActivity(intent);
        }
    }

    /**
     * A banner appears only when the code is the notice code and msg parses to an object whose
     * "notice" holds a non-empty "msg", with "url" optional. Every other case, including a missing
     * notice, clears the banner. parseObject throws on malformed text, and nothing here catches
     * it.
     */
    private void handleLoadError(String errorCode, String msg) {
        if ("GLOBAL_MERCHANT_APP_NOTICE".equals(errorCode)&&!TextUtils.isEmpty(msg)){
            JSONObject object = JSON.parseObject(msg);
            if (object!=null){
                JSONObject objectNotice = object.getJSONObject("notice");
                if (objectNotice!=null){
                    String noticeMsg = objectNotice.getString("msg");
                    if (!TextUtils.isEmpty(noticeMsg)){
                        showNoticeFor(noticeMsg, objectNotice.getString("url"));
                        return;
                    }
                }
            }
        }
        showNoticeFor(null, null);
    }

    /**
     * The slot is always emptied first, so an empty msg works as "hide". A tap opens the url only
     * when it is non-empty.
     */
    private void showNoticeFor(String msg, final String url) {
        FrameLayout flytNotice = findViewById(R.id.flyt_notice);
        flytNotice.removeAllViews();
        if (TextUtils.isEmpty(msg)){
            return;
        }
        NoticeLayout noticeLayout = new NoticeLayout(this);
        noticeLayout.setData(msg,url);
        noticeLayout.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(url)){
                    QAPInstance.getInstance().openUrl(OrderListActivityV2.this, url);
                }
            }
        });
        flytNotice.addView(noticeLayout);
    }

    /**
     * Builds three default fields (order number, customer, product) as JSON and parses them into
     * SearchField objects. They are applied only if no list has been set yet, so fields already
     * delivered by event type 22 are kept.
     */
    private void initSearchFields() {
        JSONArray jsonArray = new JSONArray();

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("title", getResources().getString(R.string.order_list_v2_order_type_order_number));
        jsonObject.put("key", "orderNumber");
        jsonArray.add(jsonObject);

        JSONObject jsonObject2 = new JSONObject();
        jsonObject2.put("title", getResources().getString(R.string.order_list_v2_order_type_customer));
        jsonObject2.put("key", "customer");
        jsonArray.add(jsonObject2);

        JSONObject jsonObject3 = new JSONObject();
        jsonObject3.put("title", getResources().getString(R.string.order_list_v2_order_type_product));
        jsonObject3.put("key", "product");
        jsonArray.add(jsonObject3);

        String json = jsonArray.toJSONString();
        List<SearchField> list = JSON.parseArray(json, SearchField.class);
        if (searchFields == null || searchFields.size() <= 0) {
            updateSearchFields(list);
        }
    }

    /**
     * A null list removes the search action from the title bar. Otherwise the list is stored, the
     * action is created once, and it is added only when the title bar does not already hold it, so
     * repeated updates never add a duplicate.
     */
    public void updateSearchFields(final List<SearchField> searchFields) {
        if (searchFields == null) {
            titleBar.removeAction(searchAction);
            return;
        }
        this.searchFields = searchFields;
        if (searchAction == null) {
            searchAction = new c_2(R.drawable.order_title_search);
            searchAction.g(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Under either of the two setting-page configurations, the native search
                    // activity opens with the fields as parcelables. Otherwise the route is
                    // navigated with the same three extras, and the fields are passed as a
                    // serializable.
                    if (ConfigCenter.getInstance().getSettingConfig().isLazadaSettingPage() || ConfigCenter.getInstance().getSettingConfig().isOblarenSettingPage()) {
                        Intent searchIntent = new Intent(OrderListActivityV2.this, OrderSearchActivity.class);
                        searchIntent.putParcelableArrayListExtra("search_field", SearchFieldData.fromList(OrderListActivityV2.this.searchFields));
                        searchIntent.putExtra("mtop_api", currentMtopApi);
                        searchIntent.putExtra("key_cur_tab", currentTabStatus);
                        startActivity(searchIntent);
                    } else {
                        Dragon.navigation(v.getContext(), NavUri.get().scheme(NavConfig.getScheme()).host(NavConfig.getHost()).path("order/tw_search")).thenExtra().putString("mtop_api", currentMtopApi).putString("key_cur_tab", currentTabStatus).
                                putSerializable("search_field", SearchFieldData.fromList(OrderListActivityV2.this.searchFields)).start();
                    }
                }
            });
        }
        if (!titleBar.contains(searchAction)) {
            titleBar.addRightAction(searchAction);
        }
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.info(LZDLogBase.Module.HOME, LOG_TAG, "Open order Page");
        setContentView(R.layout.lyt_order_list_main_v2);
        getWindow().setBackgroundDrawable(null);
        setStatusBarTranslucent();
        // Read before initData so onWidgetsCreated can apply it.
        initialTab = getIntent().getStringExtra(KEY_TAB);
        titleBar = findViewById(R.id.title_bar);
        statusView = findViewById(R.id.multiple_status_view);
        // Retry reruns the whole build, which clears and recreates the content view.
        statusView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initData();
            }
        });
        // Registered before initData so messages from the widgets it builds reach the listener. It
        // is paired with the unregister in onDestroy.
        LocalEventBus.getInstance().register(eventCallback);
        initData();
        // Runs after registration, so a field list that has already arrived through the bus takes
        // precedence over the defaults.
        initSearchFields();
        UserTrackHelper.initPage(this);
    }

    @Override
    public void onDestroy() {
        // Unregistered before super.onDestroy so the bus stops calling into this activity once it
        // is torn down.
        LocalEventBus.getInstance().unregister(eventCallback);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Disappearance is tracked with the shared order-page spm constant, while onResume uses a
        // literal page name for appearance.
        String spmb = OrderTrackConstants.PAGE_SPM;
        UserTrackHelper.pageDisappear(this, spmb, null);
        super.onPause();
    }



    @Override
    public void onResume() {
        String spma = "Page_Order_List";
        UserTrackHelper.pageAppear(this, spma);
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves mCurrentFragmentId under KEY_LAST_TAB, together with a "pagefragment" flag set to
        // true.
        outState.putString(KEY_LAST_TAB, mCurrentFragmentId);
        outState.putBoolean("pagefragment", true);
    }


}
