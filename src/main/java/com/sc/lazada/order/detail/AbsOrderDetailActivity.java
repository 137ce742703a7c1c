/*
 * Supplies the shared behaviour of order detail screens: it reads the order id and other extras
 * from the launching intent, adds a title bar cancel action, and renders the order's actions as
 * styled buttons. initData rebuilds orderDetail from carried JSON, and addActionButtons then reads
 * it, so initData must run first. Each created button, and the floating copy of a suspension
 * action, is collected in actionButtons. Styling, skin switching and enabling all walk that list.
 * Clicks reach this activity's onClick, which is empty here, so an overriding class supplies the
 * handling.
 */
package com.sc.lazada.order.detail;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.global.seller.center.foundation.plugin.QAPInstance;
import com.global.seller.center.middleware.ui.base.AbsBaseActivity;
import com.global.seller.center.middleware.ui.view.DialogImp;
import com.microsoft.clarity.oj.DisplayMetricsUtil;
import com.microsoft.clarity.vi.a;
import com.microsoft.clarity.vi.c;
import com.microsoft.clarity.vi.SkinListener;
import com.sc.lazada.order.detail.protocol.OrderDetailModel;
import com.sc.lazada.order.widgets.ObservableScrollView;
import com.taobao.qui.component.titlebar.CoTitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 订单详情界面基类
 */
public abstract class AbsOrderDetailActivity extends AbsBaseActivity implements View.OnClickListener {
    /**
     * A child result is passed back up only when the child was started with this code and returned
     * RESULT_OK; see onActivityResult.
     */
    public static final int requestCode = 1023;

    /**
     * These are intent extra names. orderId is also read as a URL query parameter, and that value
     * takes precedence.
     */
    public static final String orderIdKey = "orderId";
    public static final String tabKey = "tab";
    public static final String hasActionKey = "hasAction";
    // 点完操作之后的下一动作
    public static final String nextActionKey = "order_next_action";
    // 返回的json串
    public static final String resultJsonKey = "order_result_json";
    // 携带的OrderDetailModel对象的json串
    public static final String originalDataKey = "order_original_data";
    public static final String itemIdsKey = "order_item_ids";
    // 订单传过来的标题key
    public static final String detailTitleKey = "order_detail_title";
    // 打印面单格式的key
    public static final String printTypeKey = "order_detail_print_type";
    // 取消原因id的key
    public static final String cancelReasonIdKey = "cancel_seleted_reason_id";

    /**
     * initData fills these from the launching intent; any extra that is absent leaves its field
     * null.
     */
    public String orderId;
    public String tab;
    public String resultJson;
    public String nextAction;
    public String itemIds;
    public String printType;
    public String title;

    public CoTitleBar titleBar;

    /**
     * Built from the concrete subclass's simple name, so each detail screen gets its own value. It
     * is returned by getGroupCodeInfo and passed along when addActionButtons registers the skin
     * listener.
     */
    public final a groupInfo = new a(getClass().getSimpleName());

    /**
     * Buttons added by addActionButtons carry their Actions as tag, which the styling loops cast
     * back.
     */
    public List<TextView> actionButtons = new ArrayList<>();
    public OrderDetailModel orderDetail;
    public ObservableScrollView scrollView;
    public boolean actionsEnabled = true;
    /**
     * A scratch array reused for getLocationOnScreen so visibility checks allocate nothing; index
     * 1 holds the y coordinate.
     */
    public int[] locationOnScreen = new int[2];
    /**
     * This must be assigned before addActionButtons meets an action with suspension set, because
     * that branch dereferences it.
     */
    public TextView floatingButton;
    /**
     * The inline button whose on-screen position decides whether floatingButton shows; it stays
     * null when no suspension action was added.
     */
    public TextView suspensionAnchor;

    @Override
    public a getGroupCodeInfo() {
        return groupInfo;
    }

    @Override
    public void setStatusBarTranslucent() {
        super.setStatusBarTranslucent();

        // 布局延伸到状态栏下方
        View decorView = getWindow().getDecorView();
        // LAYOUT_STABLE keeps the reported system insets constant while the bars show and hide, so
        // content laid out under the status bar does not jump.
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    public void initData() {
        Intent intent = getIntent();
        Uri uri = intent.getData();
        if (uri != null) {
            // 优先从url取值
            orderId = uri.getQueryParameter(orderIdKey);
        }
        // An empty query value counts as missing, so a URL with an empty orderId still falls back
        // to the extra.
        if (TextUtils.isEmpty(orderId)) {
            // 如果url没传值就从intent中取
            orderId = intent.getStringExtra(orderIdKey);
        }
        tab = intent.getStringExtra(tabKey);
        resultJson = intent.getStringExtra(resultJsonKey);
        nextAction = intent.getStringExtra(nextActionKey);
        itemIds = intent.getStringExtra(itemIdsKey);
        printType = intent.getStringExtra(printTypeKey);
        String orderDetailJson = intent.getStringExtra(originalDataKey);
        // The order model arrives as JSON text and is rebuilt here; addActionButtons later reads
        // this object.
        orderDetail = JSON.parseObject(orderDetailJson, OrderDetailModel.class);
        title = intent.getStringExtra(detailTitleKey);
        // Only initTitleBar assigns titleBar, so calling it first lets a passed title replace the
        // default. Otherwise the title is kept only in the field.
        if (titleBar != null && !TextUtils.isEmpty(title)) {
            titleBar.setTitle(title);
        }

    }

    @Override
    public void hideProgress() {
        super.hideProgress();
    }

    @Override
    public void showProgress() {
        super.showProgress();
    }

    /**
     * Creates the handler lazily on the main looper and caches it in the inherited mHandler, so
     * posts from any thread run on the UI thread.
     */
    public Handler getMainHandler() {
        if (mHandler == null) {
            mHandler = new Handler(Looper.getMainLooper());
        }
        return mHandler;
    }

    /**
     * 初始化标题栏
     *
     * @param hasCancelAction 是否有取消按钮
     */
    public void initTitleBar(boolean hasCancelAction) {
        // The current layout must contain R.id.title_bar; the cancel action is attached to its
        // right side.
        titleBar = findViewById(com.sc.lazada.R.id.title_bar);

        if (hasCancelAction) {
            com.microsoft.clarity.yd0.TextAction cancelAction = new com.microsoft.clarity.yd0.TextAction(getString(com.sc.lazada.R.string.lazada_global_cancel), new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // This call is made only when both the page name and the page args are
                    // non-empty. Because the base getUTPageArgs returns null, it is skipped unless
                    // an override supplies args.
                    String pageName = getUTPageName();
                    String pageArg = getUTPageArgs();
                    if (!TextUtils.isEmpty(pageName) && !TextUtils.isEmpty(pageArg)) {
                        com.microsoft.clarity.w30.a.w(pageName, pageArg);
                    }

                    // Confirming closes this screen with RESULT_OK; onCancel takes no action, so
                    // the screen stays open.
                    showConfirmDialog(getString(com.sc.lazada.R.string.lazada_order_rts_cancel_tips),
                            new DialogImp.DialogImpListener() {
                                @Override
                                public void onConfirm(DialogImp dialogImp) {
                                    dialogImp.dismiss();
                                    setResult(Activity.RESULT_OK);
                                    finish();
                                }

                                @Override
                                public void onCancel(DialogImp dialogImp) {

                                }
                            });
                }
            });
            titleBar.addRightAction(cancelAction);
        }
    }

    public void showEmptyView(boolean empty) {
    }

    /**
     * 添加分割线
     */
    public void addDivider(LinearLayout parent) {
        View divider = new View(this);
        // The divider is 1 pixel high whatever the screen density.
        divider.setBackgroundColor(getResources().getColor(com.sc.lazada.R.color.qn_dcdee2));
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
        parent.addView(divider, layoutParams);
    }

    /**
     * 添加阴影分割
     */
    public void addShadowSpacer(LinearLayout parent) {
        View divider = new View(this);
        divider.setBackgroundResource(com.sc.lazada.R.drawable.shap_card_shadow);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayMetricsUtil.dpToPx(10));
        parent.addView(divider, layoutParams);
    }

    /**
     * 显示确认弹窗
     *
     * @param content  弹窗内容
     * @param listener 事件监听器
     */
    public void showConfirmDialog(String content, DialogImp.DialogImpListener listener) {
        DialogImp.Builder builder = new DialogImp.Builder();
        builder.setContent(content);
        // Both buttons receive the same listener, so the caller tells them apart through its
        // onConfirm and onCancel methods.
        builder.setCancelButton(getResources().getString(com.sc.lazada.R.string.lazada_global_cancel), listener);
        builder.setConfirmButton(getResources().getString(com.sc.lazada.R.string.lazada_global_confirm), listener);
        DialogImp dialog = builder.build(this);
        dialog.show();
    }

    public static void dismissAndOpenSettings(String url, Dialog dialog, View v) {
        QAPInstance.getInstance().openUrl(v.getContext(), url);
        dialog.dismiss();
    }

    public void showSetAddressDialog(String url) {
        // The content comes from dialog_set_address. Only its tv_setting view gets a click
        // handler, which opens url and dismisses the dialog.
        Dialog dialog = new Dialog(AbsOrderDetailActivity.this, com.sc.lazada.R.style.AlertDialog);
        View view = LayoutInflater.from(AbsOrderDetailActivity.this).inflate(com.sc.lazada.R.layout.dialog_set_address, null);
        dialog.setContentView(view);
        view.findViewById(com.sc.lazada.R.id.tv_setting).setOnClickListener(v -> {
            dismissAndOpenSettings(url, dialog, v);
        });
        // The window attributes are changed after setContentView and before show, so the dialog
        // opens centred at the reduced width.
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = window.getAttributes();
        // The width is 0.9 times DisplayMetricsUtil.getScreenWidth(); for example, 1080 gives 972.
        lp.width = (int) (DisplayMetricsUtil.getScreenWidth() * 0.9);
        window.setAttributes(lp);
        dialog.show();
    }

    /**
     * 根据订单的操作添加按钮
     */
    public void addActionButtons(LinearLayout parent) {
        // When the order has no actions or no sub-action list, no buttons are built, but the
        // styling and the listener registration below still run.
        if (orderDetail.actions != null && orderDetail.actions.subActions != null) {
            int size = orderDetail.actions.subActions.size();
            for (int i = 0; i < size; i++) {
                OrderDetailModel.Actions act = orderDetail.actions.subActions.get(i);
                // A print action is skipped when the order carries no printOperations.
                if ("print".equals(act.action)) {
                    if (orderDetail.printOperations == null) {
                        continue;
                    }
                }
                TextView button = new TextView(this);
                button.setTextSize(14);
                // The button is styled first so that the floating copy below can take over its
                // background and text colours.
                styleButton(button, act);
                button.setGravity(Gravity.CENTER);
                button.setText(act.text);
                button.setTag(act);
                button.setOnClickListener(this);
                button.getPaint().setFakeBoldText(true);
                button.setLetterSpacing(0.2f);
                actionButtons.add(button);
                // For a suspension action, the floating button copies this button's look, text and
                // tag. It is also added to actionButtons, so enabling and skin changes reach it
                // too. If several actions set suspension, the last one becomes the anchor.
                if (act.suspension) {
                    // 此条件为悬浮按钮, 加入悬浮按钮
                    suspensionAnchor = button;
                    floatingButton.setBackground(button.getBackground());
                    floatingButton.setTextColor(button.getTextColors());
                    floatingButton.getPaint().setFakeBoldText(button.getPaint().isFakeBoldText());
                    floatingButton.setText(act.text);
                    // getTextSize returns pixels, so the unit is passed as PX to avoid scaling the
                    // size a second time.
                    floatingButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, button.getTextSize());
                    floatingButton.setTag(act);
                    floatingButton.setOnClickListener(this);
                    floatingButton.setLetterSpacing(0.2f);
                    actionButtons.add(floatingButton);
                }
                parent.addView(button, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayMetricsUtil.dpToPx(48)));
                // Spacers go only between buttons: with 3 actions, one follows index 0 and one
                // follows index 1, but none follows index 2.
                if (size > 1 && i < size - 1) {
                    addShadowSpacer(parent);
                }
            }
            // This is posted so it runs after layout, when the anchor's screen position is
            // meaningful.
            parent.post(new Runnable() {
                @Override
                public void run() {
                    updateFloatingButtonVisibility();
                }
            });
        }
        // The default style is applied before the callback is registered. In that callback, onFestivalSkin()
        // switches every button to the highlight styles and onDefaultSkin() restores the default ones.
        refreshButtonStyles();
        c.e().g(getGroupCodeInfo(), new SkinListener() {
            @Override
            public void onFestivalSkin() {
                applyHighlightStyles();
            }

            @Override
            public void onDefaultSkin() {
                refreshButtonStyles();
            }
        });
    }

    /**
     * In the default look, highlighted actions are white text on a solid blue background. Other
     * actions use the order_button_color state list on a bordered background.
     */
    public final void styleButton(TextView button, OrderDetailModel.Actions act) {
        if (act.highlight) {
            button.setTextColor(Color.WHITE);
            button.setBackgroundResource(com.sc.lazada.R.drawable.common_blue_button_bg_solid);
        } else {
            button.setTextColor(ContextCompat.getColorStateList(this, com.sc.lazada.R.color.order_button_color));
            button.setBackgroundResource(com.sc.lazada.R.drawable.common_blue_button_bg_border);
        }
    }

    /**
     * Festival-skin counterpart of styleButton, using the activity-themed drawables and colour
     * list for both kinds of action.
     */
    public final void applyHighlightStyles() {
        for (TextView tv : actionButtons) {
            OrderDetailModel.Actions act = (OrderDetailModel.Actions) tv.getTag();
            if (act.highlight) {
                tv.setTextColor(Color.WHITE);
                tv.setBackgroundResource(com.sc.lazada.R.drawable.order_highlight_button_bg_activity);
            } else {
                tv.setTextColor(getResources().getColorStateList(com.sc.lazada.R.color.order_button_color_activity));
                tv.setBackgroundResource(com.sc.lazada.R.drawable.order_shape_button_activity);
            }
        }
    }

    /**
     * Reapplies the default look to every collected button, undoing applyHighlightStyles.
     */
    public final void refreshButtonStyles() {
        for (TextView tv : actionButtons) {
            styleButton(tv, (OrderDetailModel.Actions) tv.getTag());
        }
    }

    /**
     * entry_id is "outside" when the launching intent carries a data URI, and "order_list"
     * otherwise.
     */
    public Map<String, String> getOutParam() {
        Map<String, String> map = new HashMap();
        if (getIntent().getData() != null) {
            // 如果是外部跳转过来的,需要记录入口位置
            map.put("entry_id", "outside");
        } else {
            map.put("entry_id", "order_list");
        }
        return map;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The parameter shadows the class constant, hence the qualified name in the comparison.
        if (resultCode == RESULT_OK && requestCode == AbsOrderDetailActivity.requestCode) {
            // 向上传递结果
            setResult(RESULT_OK, data);
            finish();
        }
    }

    /**
     * 操作成功时显示的toast
     */
    public void showOperationSuccess() {
        // The toast uses the context from EnvironmentHelper rather than this activity.
        com.microsoft.clarity.rl.TipHelper.showLongToast(com.microsoft.clarity.cj.EnvironmentHelper.getContext(), com.sc.lazada.R.string.op_success);
    }

    /**
     * Shows the empty state, stops the progress indicator and shows a generic try-later message;
     * showLoadError does the same with a caller-supplied message.
     */
    public void onLoadDataError() {
        showEmptyView(true);
        hideProgress();
        com.microsoft.clarity.rl.TipHelper.showToast(com.microsoft.clarity.cj.EnvironmentHelper.getContext(), com.sc.lazada.R.string.opt_failed_try_later);
    }

    public void showLoadError(String errorMsg) {
        showEmptyView(true);
        hideProgress();
        com.microsoft.clarity.rl.TipHelper.showLongToast(this, errorMsg);
    }

    /**
     * Receives clicks from every action button and from the floating button; the view's tag holds
     * the OrderDetailModel.Actions to act on.
     */
    @Override
    public void onClick(View v) {
    }

    /**
     * 子类重写,返回UT埋点所需的arg
     */
    public String getUTPageArgs() {
        return null;
    }

    /**
     * This also covers the floating button, since it is held in actionButtons.
     */
    public void setButtonsEnabled(boolean enabled) {
        for (TextView tv : actionButtons) {
            tv.setEnabled(enabled);
        }
    }

    /**
     * 锚点按钮滚出悬浮按钮的位置之下时显示悬浮按钮, 否则隐藏
     */
    public void updateFloatingButtonVisibility() {
        // With no suspension action, this returns early and leaves floatingButton as it is.
        if (suspensionAnchor == null) {
            return;
        }
        suspensionAnchor.getLocationOnScreen(locationOnScreen);
        int foldTopY = locationOnScreen[1];
        floatingButton.getLocationOnScreen(locationOnScreen);
        // A larger y is lower on screen. If the anchor's top is at 1800 and the floating button's
        // at 1600, the anchor lies below it, so the floating button shows. Once scrolling brings
        // the anchor up to 1500, the floating button hides.
        if (foldTopY > locationOnScreen[1]) {
            // Visibility is set only when it differs, which avoids needless work on repeated
            // calls.
            if (floatingButton.getVisibility() != View.VISIBLE) {
                floatingButton.setVisibility(View.VISIBLE);
            }
        } else {
            // INVISIBLE rather than GONE keeps the floating button's layout slot, so its position
            // stays measurable for the next comparison.
            if (floatingButton.getVisibility() != View.INVISIBLE) {
                floatingButton.setVisibility(View.INVISIBLE);
            }
        }
    }
}
