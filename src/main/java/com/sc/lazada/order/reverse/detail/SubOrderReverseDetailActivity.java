/*
 * Shows one reverse-order item and lets the seller act on it. onCreate sets the layout and
 * titleBar, then loadIntentData parses the item JSON from the launching Intent into orderItem, and
 * bindOrderItem fills the info rows, the history rows and the action button. Picking a sub-action
 * from the action sheet calls the validate API. handleValidateResponse then either shows a confirm
 * dialog that calls the submit API, or starts a reject or evidence screen for a result. The id and
 * title read from the Intent are shared state, reused by the requests and passed on to the child
 * screens.
 */
package com.sc.lazada.order.reverse.detail;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.global.seller.center.middleware.net.NetUtil;
import com.global.seller.center.middleware.net.mtop.AbsMtopListener;
import com.global.seller.center.middleware.ui.base.AbsBaseActivity;
import com.global.seller.center.middleware.ui.view.DialogImp;
import com.sc.lazada.R;
import com.microsoft.clarity.bl.UTTrackUtil;
import com.microsoft.clarity.v30.j;
import com.microsoft.clarity.vi.a;
import com.microsoft.clarity.vi.SkinListener;
import com.sc.lazada.order.detail.protocol.Item;
import com.sc.lazada.order.detail.protocol.ItemActions;
import com.sc.lazada.order.detail.protocol.ItemInfo;
import com.sc.lazada.order.detail.protocol.Style;
import com.sc.lazada.order.reverse.detail.despute.ProvideEvidenceActivity;
import com.sc.lazada.order.reverse.detail.history.OrderReverseHistoryActivity;
import com.sc.lazada.order.reverse.detail.negotiation.OrderNegotiationHistoryActivity;
import com.sc.lazada.order.reverse.detail.reject.OrderRejectActivity;
import com.sc.lazada.order.widgets.ActionSheet;
import com.sc.lazada.order.widgets.OrderDialogImp;
import com.taobao.qui.component.titlebar.CoTitleBar;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class SubOrderReverseDetailActivity extends AbsBaseActivity {
    /**
     * Request code for the reject and evidence screens; onActivityResult reacts only to RESULT_OK
     * under this code, and then closes this screen with RESULT_OK as well.
     */
    public static final int REQUEST_CODE_ACTION = 100;
    public static final String TAG = "OrderDetailActivity";
    /**
     * Intent extra that holds the item as a JSON string; the same key passes the item on to the
     * evidence screen.
     */
    public static final String KEY_ORDER_ITEM_DATA = "key_order_item_data";
    /**
     * Intent extra key for reverseOrderId; the same key forwards the id to the reject and evidence
     * screens.
     */
    public static final String KEY_ORDER_REVERSE_ID = "key_order_reverse_id";
    public static final String KEY_ORDER_REVERSE_TITLE = "key_order_reverse_title";
    /**
     * Read from the Intent in loadIntentData and sent as reverseOrderId by the validate and submit
     * requests.
     */
    public String reverseOrderId;
    /**
     * Parsed item from the Intent; the requests read its reverseOrderItemId, and the child screens
     * receive it serialized back to JSON.
     */
    public Item orderItem;
    public String reverseOrderTitle;

    public String actionLabel;
    public CoTitleBar titleBar;

    /**
     * Handed to the group callback in bindOrderItem through getGroupCodeInfo.
     */
    public final a logger = new a(this.getClass().getSimpleName());

    /**
     * Appends a full-width line one pixel high in a fixed color; bindOrderItem uses it to separate
     * rows within a container.
     */
    public final void addDivider(LinearLayout container) {
        View divider = new View(this);
        divider.setBackgroundColor(getResources().getColor(R.color.qn_dcdee2));
        container.addView(divider, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                1));
    }

    /**
     * Must run after titleBar is assigned, because a non-empty title extra is applied to it here.
     * If the JSON parse throws, the method returns before bindOrderItem, so nothing is bound and
     * the hideProgress call at the end of bindOrderItem is never reached.
     */
    public void loadIntentData() {
        Intent intent = getIntent();
        String orderItemDataString = intent.getStringExtra(KEY_ORDER_ITEM_DATA);
        reverseOrderId = getIntent().getStringExtra(KEY_ORDER_REVERSE_ID);
        reverseOrderTitle = getIntent().getStringExtra(KEY_ORDER_REVERSE_TITLE);
        if (!TextUtils.isEmpty(reverseOrderTitle)) {
            titleBar.setTitle(reverseOrderTitle);
        }
        Item orderItem = null;
        try {
            orderItem = JSON.parseObject(orderItemDataString, Item.class);
            this.orderItem = orderItem;
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        // If the parser yields null instead of throwing, bindOrderItem returns at its null check
        // and the screen stays empty.
        bindOrderItem(orderItem);
    }

    /**
     * Fills three areas from the item: info rows, history rows and the action button. Each area is
     * hidden when its list or action is missing. Rows are only appended to their containers and
     * never cleared, so each call adds a fresh set.
     */
    public void bindOrderItem(Item action) {
        if (action == null) {
            return;
        }
        j.c(findViewById(R.id.lyt_order_return_detail_list_content), action, true);
        // The shared item layout may carry an arrow view; it is hidden only when present.
        View arrowView = findViewById(R.id.order_item_arrow);
        if (arrowView != null) {
            arrowView.setVisibility(View.GONE);
        }
        LayoutInflater inflater = LayoutInflater.from(this);
        // info部分
        LinearLayout infoContainer = findViewById(R.id.tv_detail_info_container);
        List<ItemInfo> infoList = action.itemDetailInfos;
        if (infoList != null) {
            int infoSize = infoList.size();
            for (int i = 0; i < infoSize; i++) {
                // Each row shows a name and a value; the value color is overridden only when the
                // style gives a non-empty textColor.
                final ItemInfo detailInfo = action.itemDetailInfos.get(i);
                View infoView = inflater.inflate(R.layout.lyt_sub_order_item_detail_info_content, infoContainer, false);
                infoContainer.addView(infoView);
                TextView nameView = infoView.findViewById(R.id.tv_detail_info_name);
                nameView.setText(detailInfo.name);
                TextView valueView = infoView.findViewById(R.id.tv_detail_info_value);
                valueView.setText(detailInfo.value);
                Style style = detailInfo.style;
                if (style != null && !TextUtils.isEmpty(style.textColor)) {
                    valueView.setTextColor(j.s(detailInfo.style.textColor));
                }
                // Dividers go only between rows. With 3 rows, i = 0 and i = 1 each add one and i =
                // 2 adds none, giving 2 dividers; a single row gets none.
                if (infoSize > 1 && i < infoSize - 1) {
                    addDivider(infoContainer);
                }
            }
        } else {
            // Only a null list hides the block; an empty list leaves it visible with no rows.
            infoContainer.setVisibility(View.GONE);
        }

        // 订单操作部分
        LinearLayout operationContainer = findViewById(R.id.tv_detail_operation_container);
        List<ItemActions> operationList = action.itemHistories;
        if (operationList != null) {
            int optSize = operationList.size();
            for (int i = 0; i < optSize; i++) {
                final ItemActions itemActions = action.itemHistories.get(i);
                View optView = inflater.inflate(R.layout.lyt_sub_order_item_detail_operation_content, operationContainer, false);
                operationContainer.addView(optView);
                // Each history row opens its page through openHistoryPage; a row whose actionType
                // matches neither history API does nothing when tapped.
                optView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openHistoryPage(itemActions);
                    }
                });
                TextView optNameView = optView.findViewById(R.id.sub_order_operation_text);
                optNameView.setText(itemActions.text);
                if (optSize > 1 && i < optSize - 1) {
                    addDivider(operationContainer);
                }
            }
        } else {
            operationContainer.setVisibility(View.GONE);
        }
        final TextView actionView = findViewById(R.id.tv_sub_order_take_action);
        actionView.setLetterSpacing(0.2F);
        // The group callback decides which background the action button gets
        com.microsoft.clarity.vi.c.e().g(getGroupCodeInfo(), new SkinListener() {
            @Override
            public void onFestivalSkin() {
                actionView.setBackgroundResource(R.drawable.order_highlight_button_bg_activity);
            }

            @Override
            public void onDefaultSkin() {
                actionView.setBackgroundColor(0xFFFF7E0A);
            }
        });
        // 动作区域
        if (action.itemActions != null && !TextUtils.isEmpty(action.itemActions.text)
                && action.itemActions.subActions != null && action.itemActions.subActions.size() > 0) {

            // The button stays visible only when the action has non-empty text and at least one
            // sub-action; in every other case the else branch hides it.
            actionView.setText(action.itemActions.text);
            final List<ItemActions> subActionList = action.itemActions.subActions;
            actionView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The sheet theme is set on the activity each time, just before the sheet is
                    // built.
                    setTheme(R.style.ActionSheetStyleiOS7);
                    int size = subActionList.size();
                    String[] labels = new String[size];
                    for (int index = 0; index < size; ++index) {
                        labels[index] = subActionList.get(index).text;
                    }

                    // Labels are taken in list order, so the clicked index maps straight back to
                    // subActionList. The range check ignores any index outside the list, and a
                    // cancel or dismiss does nothing.
                    ActionSheet.createBuilder(SubOrderReverseDetailActivity.this, getSupportFragmentManager()).setCancelButtonTitle(R.string.lazada_global_cancel).setOtherButtonTitles(labels).setCancelable(true).setListener(new ActionSheet.ActionSheetListener() {
                        @Override
                        public void onOtherButtonClick(ActionSheet actionSheet, int index) {
                            if (index >= 0 && index < subActionList.size()) {
                                ItemActions actions = subActionList.get(index);
                                validateAction(actions);
                            }
                        }

                        @Override
                        public void onDismiss(ActionSheet actionSheet, boolean isCancel) {

                        }
                    }).show();
                }
            });
        } else {
            actionView.setVisibility(View.GONE);
        }
        // Progress is hidden only here, after a non-null item has been bound.
        hideProgress();
    }

    /**
     * First step of every sub-action: asks the validate API whether the action may run. It sends
     * the reverse order id, a one-element JSON array string holding this item's id, and the action
     * type. On success the response data goes to handleValidateResponse; on failure only a
     * retry-later toast is shown.
     */
    public final void validateAction(final ItemActions action) {
        Map<String, String> params = new HashMap<>();

        params.put("reverseOrderId", String.valueOf(reverseOrderId));
        JSONArray jsonArray = new JSONArray();
        jsonArray.put(orderItem.reverseOrderItemId);
        params.put("reverseOrderItemIds", jsonArray.toString());
        params.put("actionType", action.actionType);
        NetUtil.requestMtop("mtop.lazada.lsms.reverse.order.validate", params, new AbsMtopListener() {
            @Override
            public void onResponseSuccess(String apiName, String responseString, JSONObject data) {
                handleValidateResponse(action, data);
            }

            @Override
            public void onResponseError(String apiName, String responseString, JSONObject data) {
                com.microsoft.clarity.rl.TipHelper.showToast(com.microsoft.clarity.cj.EnvironmentHelper.getContext(), R.string.opt_failed_try_later);
            }
        });
    }

    /**
     * Here actionType carries an API name. Only the status history and negotiation history values
     * open a screen, and each screen gets the item JSON and its reverseOrderItemId as text. The
     * negotiation screen also gets the row text as its title.
     */
    public final void openHistoryPage(ItemActions action) {
        String actionType = action.actionType;
        if ("mtop.lazada.lsms.reverse.order.status.history".equals(actionType)) {
            Intent intent = new Intent(SubOrderReverseDetailActivity.this, OrderReverseHistoryActivity.class);
            intent.putExtra("key_return_order_item_info", JSON.toJSONString(orderItem));
            intent.putExtra("key_return_order_id", String.valueOf(orderItem.reverseOrderItemId));
            startActivity(intent);
        } else if ("mtop.lazada.lsms.reverse.order.negotiation.history".equals(actionType)) {
            Intent intent = new Intent(SubOrderReverseDetailActivity.this, OrderNegotiationHistoryActivity.class);
            intent.putExtra("key_return_order_item_info", JSON.toJSONString(orderItem));
            intent.putExtra("key_return_order_id", String.valueOf(orderItem.reverseOrderItemId));
            intent.putExtra("key_return_order_title", action.text);
            startActivity(intent);
        }
    }

    /**
     * Routes a validated action by its type. The four confirm types (instantRefund, agreeRefund,
     * agreeReturn, confirmDelivery) show the item dialog with the server's popUpText. Both refuse
     * types open the reject screen with the server's reasonInfos, and disputeRespond opens the
     * evidence screen. Any other type, a null action or data, or a response without model does
     * nothing.
     */
    public final void handleValidateResponse(ItemActions action, JSONObject data) {
        if (action == null || data == null) {
            return;
        }
        JSONObject model = data.optJSONObject("model");
        if (model == null) {
            return;
        }
        if ("instantRefund".equals(action.actionType)
                || "agreeRefund".equals(action.actionType)) {
            showOrderConfirmDialog(model.optString("popUpText"), action);
        } else if ("agreeReturn".equals(action.actionType)
                || "confirmDelivery".equals(action.actionType)) {
            showOrderConfirmDialog(model.optString("popUpText"), action);
        } else if ("refuseReturn".equals(action.actionType) || "refuseRefund".equals(action.actionType)) {
            Intent intent = new Intent(this, OrderRejectActivity.class);
            intent.putExtra("order_item_data", JSON.toJSONString(orderItem));
            intent.putExtra("order_item_reject_select_reason_info", model.optString("reasonInfos"));
            intent.putExtra("key_order_item_action_type", action.actionType);
            intent.putExtra(KEY_ORDER_REVERSE_ID, reverseOrderId);
            intent.putExtra(KEY_ORDER_REVERSE_TITLE, reverseOrderTitle);
            intent.putExtra("key_order_item_action_text", action.text);
            // Started for a result, so that a successful reject also closes this screen through
            // onActivityResult.
            startActivityForResult(intent, REQUEST_CODE_ACTION);
        } else if ("disputeRespond".equals(action.actionType)) {
            Intent intent = new Intent(this, ProvideEvidenceActivity.class);
            intent.putExtra(KEY_ORDER_ITEM_DATA, JSON.toJSONString(orderItem));
            intent.putExtra("key_order_item_action_type", action.actionType);
            intent.putExtra(KEY_ORDER_REVERSE_ID, reverseOrderId);
            intent.putExtra(KEY_ORDER_REVERSE_TITLE, reverseOrderTitle);
            intent.putExtra("key_order_item_action_text", action.text);
            // Started under the same request code as the reject screen, so onActivityResult treats
            // both screens alike.
            startActivityForResult(intent, REQUEST_CODE_ACTION);
        }
    }

    /**
     * Plain confirm dialog. Confirm sends the submit request with the same three parameters as
     * validation and dismisses the dialog at once, without waiting for the reply. Success shows a
     * toast and finishes this screen without setting a result; failure shows a retry-later toast.
     * Cancel only dismisses.
     */
    public final void showConfirmDialog(String content, final ItemActions actions) {
        DialogImp.DialogImpListener listener = new DialogImp.DialogImpListener() {
            @Override
            public void onConfirm(DialogImp dialogImp) {
                Map<String, String> params = new HashMap<>();

                params.put("reverseOrderId", reverseOrderId);
                JSONArray jsonArray = new JSONArray();
                jsonArray.put(orderItem.reverseOrderItemId);
                params.put("reverseOrderItemIds", jsonArray.toString());
                params.put("actionType", actions.actionType);
                NetUtil.requestMtop("mtop.lazada.lsms.reverse.order.submit", params, new AbsMtopListener() {
                    @Override
                    public void onResponseSuccess(String s, String s1, JSONObject jsonObject) {
                        com.microsoft.clarity.xd0.c.c(SubOrderReverseDetailActivity.this, R.string.lazada_global_toast_success, true);
                        finish();
                    }

                    @Override
                    public void onResponseError(String s, String s1, JSONObject jsonObject) {
                        com.microsoft.clarity.rl.TipHelper.showToast(com.microsoft.clarity.cj.EnvironmentHelper.getContext(), R.string.opt_failed_try_later);
                    }
                });
                // Dismissal happens right after the request is queued, so the reply arrives after
                // the dialog is gone.
                dialogImp.dismiss();
            }

            @Override
            public void onCancel(DialogImp dialogImp) {
                dialogImp.dismiss();
            }
        };

        DialogImp.Builder builder = new DialogImp.Builder();
        builder.setTitle(actions.text);
        builder.setContent(content);
        builder.setCancelButton(getResources().getString(R.string.lazada_global_cancel), listener);
        builder.setConfirmButton(getResources().getString(R.string.lazada_global_confirm), listener);
        DialogImp dialogImp = builder.build(this);
        dialogImp.show();
    }

    /**
     * Same submit flow as showConfirmDialog. It differs in the dialog type and in the j.c call on
     * the dialog's item view with orderItem before the dialog is shown.
     */
    public final void showOrderConfirmDialog(String content, final ItemActions actions) {
        OrderDialogImp.DialogImpListener listener = new OrderDialogImp.DialogImpListener() {
            @Override
            public void onConfirm(OrderDialogImp dialogImp) {
                Map<String, String> params = new HashMap<>();

                params.put("reverseOrderId", reverseOrderId);
                JSONArray jsonArray = new JSONArray();
                jsonArray.put(orderItem.reverseOrderItemId);
                params.put("reverseOrderItemIds", jsonArray.toString());
                params.put("actionType", actions.actionType);
                NetUtil.requestMtop("mtop.lazada.lsms.reverse.order.submit", params, new AbsMtopListener() {
                    @Override
                    public void onResponseSuccess(String s, String s1, JSONObject jsonObject) {
                        com.microsoft.clarity.xd0.c.c(SubOrderReverseDetailActivity.this, R.string.lazada_global_toast_success, true);
                        // finish without setResult leaves the caller with RESULT_CANCELED, unlike
                        // the child-screen path through onActivityResult.
                        finish();
                    }

                    @Override
                    public void onResponseError(String s, String s1, JSONObject jsonObject) {
                        com.microsoft.clarity.rl.TipHelper.showToast(com.microsoft.clarity.cj.EnvironmentHelper.getContext(), R.string.opt_failed_try_later);
                    }
                });
                dialogImp.dismiss();
            }

            @Override
            public void onCancel(OrderDialogImp dialogImp) {
                dialogImp.dismiss();
            }
        };
        OrderDialogImp.Builder builder = new OrderDialogImp.Builder();

        builder.setTitle(actions.text);
        builder.setContent(content);
        builder.setCancel(getResources().getString(R.string.lazada_global_cancel), listener);
        builder.setConfirm(getResources().getString(R.string.lazada_global_confirm), listener);
        OrderDialogImp dialogImp = builder.build(this);

        // orderItem is set by the time this runs, because the action button that leads here exists
        // only after a non-null item was bound.
        j.c(dialogImp.getItemView(), orderItem, true);
        dialogImp.show();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_ACTION) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lyt_sub_order_detail_main);
        getWindow().setBackgroundDrawable(null);
        setStatusBarTranslucent();
        titleBar = findViewById(R.id.title_bar);
        loadIntentData();
        UTTrackUtil.pageDisappear(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        UTTrackUtil.pageDisappear(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        UTTrackUtil.pageAppear(this, null);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores a boolean flag under the key pagefragment next to the default saved state.
        outState.putBoolean("pagefragment", true);
    }

    @Override
    public a getGroupCodeInfo() {
        return logger;
    }
}
