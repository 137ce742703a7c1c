/*
 * Binds free-shipping promotions to list rows and sends each row's changes to the server. Each
 * bind fills the display views and sets up the amount field for the row's condition type. It also
 * attaches switch, edit and save listeners that capture that row's promotion. Switching active on
 * goes through a confirm dialog before updateActive, while switching off calls it directly. The
 * edit and pick listeners write this adapter's conditionType and a tag on the row. Save reads that
 * tag, checks the amount, writes the promotion's fields and calls updateCondition. Successful
 * requests are passed on to contracts when it is set.
 */
package com.global.seller.center.business.freeshipping.freeshipping;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.global.seller.center.business.freeshipping.FreeShippingResources;
import com.global.seller.center.middleware.log.AppLogger;
import com.global.seller.center.middleware.net.NetUtil;
import com.global.seller.center.middleware.ui.view.CommonSwitchButton;
import com.global.seller.center.middleware.ui.view.DialogImp;
import com.global.seller.center.middleware.ui.view.recyclerview.BaseRecyclerAdapter;
import com.global.seller.center.middleware.ui.view.recyclerview.RecyclerViewHolder;
import com.microsoft.clarity.ea.FreeShippingPromotion;
import com.taobao.tao.remotebusiness.IRemoteBaseListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;
import mtopsdk.mtop.util.ReflectUtil;

public class FreeShippingRVAdapter extends BaseRecyclerAdapter<FreeShippingPromotion> {
    public static final String TAG = "FreeShippingRVAdapter";
    /**
     * Kept from the constructor and used for resource strings, toasts, and the main looper of the
     * delayed refresh. When it is an Activity, save also uses it to hide the keyboard.
     */
    public Context context2;
    /**
     * Shared by every row. It holds -100 until an edit click copies a row's type into it, and the
     * last edit click or condition pick wins. Each row keeps its own type as the tag of its
     * condition_select view, which its save handler compares against.
     */
    public int conditionType = -100;
    /**
     * Rebuilt on every condition_select click. The pick handler turns its indexes 0, 1 and 2
     * (order value, item quantity, no condition) into types 1, 2 and 0.
     */
    public ArrayList<String> conditionOptions = new ArrayList<>(3);
    /**
     * Set after construction through setContracts and may stay null; both success callbacks check
     * it before use.
     */
    public IContracts contracts;

    public FreeShippingRVAdapter(Context contextin, List<FreeShippingPromotion> dataList) {
        super(contextin, FreeShippingResources.LayoutRes2.lyt_freeshipping_order_item, dataList);
        this.context2 = contextin;
    }

    public void setContracts(IContracts contracts) {
        this.contracts = contracts;
    }


    /**
     * active is the switch state last confirmed by the server. Events matching it are ignored.
     * Switching on goes through a confirm dialog, and switching off sends the request at once.
     */
    private void onCheckedChanged(final FreeShippingPromotion shippingOrder, final RecyclerViewHolder holder, CompoundButton compoundButton, boolean isChecked) {
        AppLogger.info(TAG, "switch OnCheckedChange : cur=" + shippingOrder.active + " to=" + isChecked);
        if (shippingOrder.active == isChecked) {
            AppLogger.info(TAG, "switch onCheckedChangeListener : same Status=" + isChecked);
        } else {
            AppLogger.info(TAG, "switch onCheckedChangeListener : to=" + isChecked);
            if (isChecked) {
                // The switch already shows on while the dialog is open, so the dialog's decline
                // path has to turn it back off.
                showConfirmDialog(holder, shippingOrder);
            } else {
                updateActive(shippingOrder, isChecked);
            }
        }
    }


    /**
     * Sends the row's stored name, type (conditionType) and getAmountText(). The save handler writes those fields before
     * calling this, so the order of those steps matters.
     */
    public final void updateCondition(FreeShippingPromotion shippingOrder) {
        AppLogger.info(TAG, "update condition : to=" + conditionType + "; shippingOrder=" + shippingOrder.toString());
        Map<String, String> updateParam = new HashMap<>();
        // Ids and the type go out as strings. The amount goes out as getAmountText(), the same
        // text the row shows in condition_amount, not the raw double.
        updateParam.put("promotionId", "" + shippingOrder.promotionId);
        updateParam.put("promotionName", shippingOrder.promotionName);
        updateParam.put("conditionType", "" + shippingOrder.conditionType);
        updateParam.put("conditionAmount", shippingOrder.getAmountText());
        String paramStr = ReflectUtil.convertMapToDataStr(com.microsoft.clarity.ee.i.a(updateParam));
        AppLogger.info(TAG, "update active : paramStr=" + paramStr);
        // On success the row is handed to contracts. On either error kind only a toast is shown,
        // and the promotion keeps the fields that save already wrote.
        NetUtil.request("mtop.lazada.lsms.campaign.freeshipping.update", paramStr, false, new IRemoteBaseListener() {
            @Override
            public void onSuccess(int i, MtopResponse mtopResponse, BaseOutDo baseOutDo, Object o) {
                AppLogger.info(TAG, "update update success : retr=" + i + " response=" + mtopResponse.toString() + " mConstracts=" + contracts);
                if (contracts != null) {
                    AppLogger.info(TAG, "update update success :  mConstracts.get()=" + contracts);
                    // A Handler on context2's main looper runs updateCurrentFragment 800 ms later
                    // on the main thread, whatever thread onSuccess itself runs on.
                    Handler handler = new Handler(context2.getMainLooper());
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            contracts.updateCurrentFragment(shippingOrder);
                        }
                    }, 800);
                }
            }

            @Override
            public void onError(int i, MtopResponse mtopResponse, Object o) {
                AppLogger.info(TAG, "update update onError: retr=" + i + " response=" + mtopResponse.toString());
                // getRetMsg() is the message carried in the server response; onSystemError below
                // shows a local string instead.
                Toast.makeText(context2, mtopResponse.getRetMsg(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSystemError(int i, MtopResponse mtopResponse, Object o) {
                AppLogger.info(TAG, "update update onSystemError : retr=" + i + " response=" + mtopResponse.toString());
                Toast.makeText(context2, context2.getResources().getString(FreeShippingResources.StringRes2.lazada_mtop_serviceerror), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 后台更新Active状态
     */
    public final void updateActive(final FreeShippingPromotion shippingOrder, final boolean status) {
        AppLogger.info(TAG, "switch update active : to=" + status + "; shippingOrder=" + shippingOrder.toString());
        Map<String, String> updateParam = new HashMap<>();
        updateParam.put("promotionId", "" + shippingOrder.promotionId);
        // The boolean goes out as 1 for on and 0 for off.
        updateParam.put("status", "" + (status ? 1 : 0));
        String paramStr = ReflectUtil.convertMapToDataStr(com.microsoft.clarity.ee.i.a(updateParam));

        NetUtil.request("mtop.lazada.lsms.campaign.freeshipping.active", paramStr, false, new IRemoteBaseListener() {
            @Override
            public void onSuccess(int i, MtopResponse mtopResponse, BaseOutDo baseOutDo, Object o) {
                AppLogger.info(TAG, "switch update active ret=" + i + " response: " + mtopResponse.toString() + " status=" + status + " current=" + shippingOrder.active);
                // active changes only on success. On error or system error the row is bound again,
                // which puts its switch back to active, and the user is told.
                shippingOrder.active = status;
                // contracts is called only after active has been updated, so it sees the new
                // value.
                if (contracts != null) {
                    contracts.updateActiveStatus(shippingOrder);
                } else {
                    AppLogger.error(TAG, " mContracts is null");
                }
            }

            @Override
            public void onError(int i, MtopResponse mtopResponse, Object o) {
                AppLogger.error(TAG, "update active onError ret=" + i + " response: " + mtopResponse.toString());
                notifyDataSetChanged();
                Toast.makeText(context2, mtopResponse.getRetMsg(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSystemError(int i, MtopResponse mtopResponse, Object o) {
                AppLogger.error(TAG, "update active onSystemError ret=" + i + " response: " + mtopResponse.toString());
                notifyDataSetChanged();
                Toast.makeText(context2, context2.getResources().getString(FreeShippingResources.StringRes2.lazada_mtop_serviceerror), Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * Runs for each bind of a possibly recycled holder. Every listener is therefore set again here
     * and captures this call's order and holder, not those of the row bound to the holder before.
     */
    @Override
    public void convertView(RecyclerViewHolder holder, final FreeShippingPromotion order) {

        AppLogger.info(TAG, "shippingOrder data : " + order);

        ((TextView) holder.getItemView().findViewById(FreeShippingResources.IdRes2.condition_amount)).setText(order.getAmountText());

        ((TextView) holder.getItemView().findViewById(FreeShippingResources.IdRes2.condition_name)).setText(order.getConditionName());

        ((TextView) holder.getItemView().findViewById(FreeShippingResources.IdRes2.period)).setText(order.period);

        ((TextView) holder.getItemView().findViewById(FreeShippingResources.IdRes2.promo_apply_to)).setText(order.promoApplyTo);

        ((TextView) holder.getItemView().findViewById(FreeShippingResources.IdRes2.promotion_name)).setText(order.promotionName);

        ((TextView) holder.getItemView().findViewById(FreeShippingResources.IdRes2.region)).setText(order.region);

        CommonSwitchButton s = holder.getItemView().findViewById(FreeShippingResources.IdRes2.is_active);

        EditText conditionAmountEdit = holder.getItemView().findViewById(FreeShippingResources.IdRes2.condition_edittxt);

        TextView textView = holder.getItemView().findViewById(FreeShippingResources.IdRes2.value_unit);

        //SettleConditionEdit
        setupConditionEdit(order.conditionType, order.conditionAmount, conditionAmountEdit, textView);

        s.setCheckedImmediatelyNoEvent(order.active);

        // The lambda captures this bind's order and holder and replaces any listener left from an
        // earlier binding of the same holder.
        s.setOnCheckedChangeListener((compoundButton, isChecked) -> onCheckedChanged(order, holder, compoundButton, isChecked));
        holder.getItemView().findViewById(FreeShippingResources.IdRes2.edit).setOnClickListener(new EditConditionClickListener(
                this, holder, order, conditionAmountEdit
        ));
        ((TextView) holder.getItemView().findViewById(FreeShippingResources.IdRes2.condition_edittxt)).setText(order.getAmountText());
        // Save puts the row back in display mode and hides the keyboard whether or not anything is
        // sent. It sends an update only when the type, the name or the amount differs from the
        // stored promotion.
        holder.getItemView().findViewById(FreeShippingResources.IdRes2.save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppLogger.info(TAG, "save onClick shippingOrder: " + order.toString());
                // hideKeyboard needs an Activity; with any other kind of context the keyboard is
                // left as it is.
                if (context2 != null) {
                    if (context2 instanceof Activity) {
                        hideKeyboard((Activity) context2);
                    }
                }
                holder.getItemView().findViewById(FreeShippingResources.IdRes2.edit).setVisibility(View.VISIBLE);
                holder.getItemView().findViewById(FreeShippingResources.IdRes2.condition_for_show).setVisibility(View.VISIBLE);
                holder.getItemView().findViewById(FreeShippingResources.IdRes2.promotion_name).setVisibility(View.VISIBLE);
                EditText conditionAmountEdit = holder.getItemView().findViewById(FreeShippingResources.IdRes2.condition_edittxt);
                conditionAmountEdit.setVisibility(View.GONE);
                holder.getItemView().findViewById(FreeShippingResources.IdRes2.condition_for_edit).setVisibility(View.GONE);
                EditText editPromotionName = holder.getItemView().findViewById(FreeShippingResources.IdRes2.edit_promotion_name);
                editPromotionName.setVisibility(View.GONE);
                holder.getItemView().findViewById(FreeShippingResources.IdRes2.save).setVisibility(View.GONE);
                TextView conditionSelectTextView = (TextView) holder.getItemView().findViewById(FreeShippingResources.IdRes2.condition_select);
                try {
                    // This row's type, set by its edit click or condition pick, not the shared one of the row edited last.
                    int conditionType = (Integer) conditionSelectTextView.getTag();
                    // The amount is parsed before any order field is assigned below. If its text is
                    // empty or not a number, parseDouble throws and the catch ends the save without
                    // a request, the row unchanged. For type 0 the amount is not parsed.
                    double conditionAmount = conditionType != 0 ? Double.parseDouble(conditionAmountEdit.getText().toString()) : order.conditionAmount;
                    // Example: the row is stored as type 1, its name is unchanged, and "no
                    // condition" is picked. The tag is 0, which differs from 1, so the update goes
                    // out and the old amount is kept. isAmountChanged is given the new type, not
                    // the stored one.
                    if (
                            conditionType != order.conditionType ||
                                    !TextUtils.equals(order.promotionName, editPromotionName.getText().toString()) ||
                                    order.isAmountChanged(conditionType, conditionAmount)
                    ) {
                        order.promotionName = editPromotionName.getText().toString();
                        order.conditionType = conditionType;
                        // The label on condition_select, set by the edit click or by the last
                        // pick, becomes the stored condition name.
                        order.conditionName =  conditionSelectTextView.getText().toString();
                        // For type 0 conditionAmount keeps its previous value.
                        if(conditionType != 0){
                            order.conditionAmount = conditionAmount;
                        }

                        updateCondition(order);
                    }
                } catch (Exception e) {
                    // Any exception in the block lands here, including the unboxing of a null tag,
                    // and only the input-error toast is shown. The views stay in display mode and
                    // the promotion stays as it was.
                    e.printStackTrace();
                    Toast.makeText(context2, context2.getResources().getString(FreeShippingResources.StringRes2.freeshipping_input_error), Toast.LENGTH_SHORT).show();
                }
            }

        });
    }

    /**
     * Does nothing when the activity is null or no view has focus. Otherwise it hides the soft
     * keyboard by using the focused view's window token.
     */
    public final void hideKeyboard(Activity activity) {
        if (activity != null) {
            InputMethodManager imm =
                    (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
            //获取焦点view
            View focusedView = activity.getCurrentFocus();
            if (focusedView != null)
                com.microsoft.clarity.zi.i.b(TAG, "hideKeyboard: " + imm.hideSoftInputFromWindow(focusedView.getWindowToken(), 0));
        }

    }

    /**
     * Prepares the amount field and unit label for a condition type. Type 0 hides the field and
     * clears it. Types 1 and 2 show the field filled with the amount's text, and only type 1
     * accepts a decimal point and shows a unit. Any other type leaves both views untouched. A null
     * field only logs an error, and a null unit label is skipped.
     */
    public final void setupConditionEdit(int theConditionType, double theConditionAmount, EditText conditionAmountEdit, TextView textView) {
        if (conditionAmountEdit == null) {
            AppLogger.error(TAG, "SettleConditionEdit : conditionAmountEdit is null");
            return;
        }
        // A scratch instance set to the given type and amount, used only for getAmountText() and getAmountUnit() below.
        FreeShippingPromotion order = new FreeShippingPromotion();
        order.conditionType = theConditionType;
        order.conditionAmount = theConditionAmount;
        switch (theConditionType) {
            case 0:
                // INVISIBLE, unlike GONE, keeps the field's space in the layout.
                conditionAmountEdit.setVisibility(View.INVISIBLE);
                conditionAmountEdit.setText("");
                if (textView != null) {
                    textView.setText("");
                    textView.setVisibility(View.GONE);
                }
                ;

                break;
            case 1:
                conditionAmountEdit.setVisibility(View.VISIBLE);
                conditionAmountEdit.setText(order.getAmountText());
                // Digits and a dot let an order value carry decimals, for example 12.5, which save
                // then parses with parseDouble.
                conditionAmountEdit.setKeyListener(DigitsKeyListener.getInstance("0123456789."));
                if (textView != null) {
                    // The unit text comes from getAmountUnit on the scratch instance, using
                    // context2 for resources.
                    textView.setText(order.getAmountUnit(context2));
                    textView.setVisibility(View.VISIBLE);
                }
                ;
                break;
            case 2:
                conditionAmountEdit.setVisibility(View.VISIBLE);
                conditionAmountEdit.setText(order.getAmountText());
                // Item quantities accept digits only, so save parses whole numbers; for example, 3
                // becomes 3.0.
                conditionAmountEdit.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
                if (textView != null) {
                    textView.setText("");
                    textView.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * Asks before a promotion is switched on. It is reached only when active is false and the
     * switch was turned on.
     */
    public final void showConfirmDialog(RecyclerViewHolder holder, final FreeShippingPromotion shippingOrder) {
        AppLogger.info(TAG, "switch showConfirmDialog : shippingOrder=" + shippingOrder.toString());
        DialogImp.Builder dialogBuilder = new DialogImp.Builder();
        dialogBuilder.setTitle(context2.getResources().getString(FreeShippingResources.StringRes2.lazada_free_shipping_dialog_title));
        dialogBuilder.setContent(context2.getResources().getString(FreeShippingResources.StringRes2.lazada_free_shipping_dialog_content));
        dialogBuilder.setConfirmButton(context2.getResources().getString(FreeShippingResources.StringRes2.lazada_feedback_cancel), null);
        // setConfirmButton is given the cancel label and no listener, and setCancelButton is given
        // the confirm label and this listener. Only onCancel sends the activation. onConfirm
        // dismisses the dialog and sets the switch back off without an event, so active stays
        // false.
        dialogBuilder.setCancelButton(context2.getResources().getString(FreeShippingResources.StringRes2.lazada_feedback_confirm), new DialogImp.DialogImpListener() {
            @Override
            public void onCancel(DialogImp dialog) {
                AppLogger.info(TAG, "switch confirm : onCancel");
                dialog.dismiss();
                updateActive(shippingOrder, true);

            }

            @Override
            public void onConfirm(DialogImp dialog) {
                AppLogger.info(TAG, "switch cancel : onConfirm");
                dialog.dismiss();
                CommonSwitchButton s = holder.getItemView().findViewById(FreeShippingResources.IdRes2.is_active);
                s.setCheckedImmediatelyNoEvent(false);
            }
        });

        DialogImp dialog = dialogBuilder.build(context2);
        dialog.show();
    }

    /**
     * Static pass-throughs that let the listener classes reach this adapter's methods and fields.
     */
    public static void refreshCondition(FreeShippingRVAdapter adapter, int theConditionType, double theConditionAmount, EditText conditionAmountEdit, TextView textView) {
        adapter.setupConditionEdit(theConditionType, theConditionAmount, conditionAmountEdit, textView);
    }

    /**
     * Returns the adapter's own list, not a copy, so the clear and add calls made through it
     * change the shared options.
     */
    public static ArrayList<String> getConditionOptions(FreeShippingRVAdapter adapter) {
        return adapter.conditionOptions;
    }

    public static Context getAdapterContext(FreeShippingRVAdapter adapter) {
        return adapter.context2;
    }

    public static void hideKeyboardOf(FreeShippingRVAdapter adapter, Activity activity) {
        adapter.hideKeyboard(activity);
    }

    public static void updateConditionOf(FreeShippingRVAdapter adapter, FreeShippingPromotion shippingOrder) {
        adapter.updateCondition(shippingOrder);
    }

    public static void updateActiveOf(FreeShippingRVAdapter adapter, FreeShippingPromotion shippingOrder, boolean status) {
        adapter.updateActive(shippingOrder, status);
    }

    public static IContracts getContracts(FreeShippingRVAdapter adapter) {
        return adapter.contracts;
    }
}
