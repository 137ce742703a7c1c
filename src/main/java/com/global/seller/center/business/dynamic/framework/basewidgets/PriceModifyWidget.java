/*
 * Two-row price editor, one row for the sell price and one for the promotion price, built from a
 * single widget entity. setWidgetEntity splits the model's "sellPrice" and "promotionPrice"
 * objects into child entities that are forced to numeric input, take the shared disable flag and
 * copy the parent's underline colour. onCreateView must run before bindData, because bindData
 * writes those child entities into the row views that onCreateView finds. A confirmed dialog value
 * is checked so that the sell price stays at or above the promotion price, then written into the
 * row and passed to b.c().e. Typing in either row passes extendKey, the row key and the text to
 * b.c().f.
 */
package com.global.seller.center.business.dynamic.framework.basewidgets;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.global.seller.center.business.dynamic.framework.WidgetClickListener;
import com.global.seller.center.business.dynamic.framework.base.BaseWidget;
import com.global.seller.center.business.dynamic.framework.base.WidgetEntity;
import com.global.seller.center.business.dynamic.framework.basewidgets.inputwidget.PriceBean;
import com.sc.lazada.R;
import com.microsoft.clarity.w9.b;
import com.microsoft.clarity.z9.e;

public class PriceModifyWidget extends BaseWidget {
    public static final String TAG = "PriceModifyWidget";

    public TextView sellRequiredMark;
    public TextView sellTitle;
    public TextView sellSubtitle;
    public EditText sellPriceInput;
    public View sellDivider;
    public TextView sellLeftHolder;
    /**
     * Taken only from the sell row's model, yet both rows' text watchers skip reporting while it
     * is empty.
     */
    public String extendKey;
    /**
     * Never read or written in the shown code.
     */
    public String placeholderText;

    public TextView promoteRequiredMark;
    public TextView promoteTitle;
    public TextView promoteSubtitle;
    public EditText promotePriceInput;
    public View promoteDivider;
    public TextView promoteLeftHolder;
    /**
     * Read from inputRuleParams.alertMsg. When it is non-empty, a confirmed sell price needs a
     * second confirmation before it is applied.
     */
    public String alertMessage;

    public WidgetEntity sellEntity;
    public WidgetEntity promoteEntity;

    public PriceModifyWidget(Context context, WidgetClickListener clickListener) {
        super(context, "priceModify_widget", clickListener);
    }

    @Override
    public void setWidgetEntity(WidgetEntity widgetEntity) {
        super.setWidgetEntity(widgetEntity);
        // The model must hold "sellPrice" and "promotionPrice" objects, and the entity must have a
        // style. A missing object makes the puts below throw a NullPointerException.
        JSONObject model = (JSONObject) this.widgetEntity.data.model;
        //组成spuSellPrice实体
        sellEntity = new WidgetEntity();
        sellEntity.data = new WidgetEntity.Data();
        sellEntity.name = "input_widget";
        sellEntity.data.model = model.getJSONObject("sellPrice");
        // getBoolean returns null for an absent key, so each row then keeps its own disable
        // flag.
        Boolean disable = model.getBoolean("disable");
        if (disable != null) {
            ((JSONObject) sellEntity.data.model).put("disable", disable);
        }
        ((JSONObject) sellEntity.data.model).put("inputType", "number");
        if (sellEntity.style == null) {
            sellEntity.style = new WidgetEntity.Style();
        }
        sellEntity.style.underline_color = this.widgetEntity.style.underline_color;
        //组成spuPromotePrice实体
        promoteEntity = new WidgetEntity();
        promoteEntity.data = new WidgetEntity.Data();
        promoteEntity.name = "input_widget";
        promoteEntity.data.model = model.getJSONObject("promotionPrice");
        if (promoteEntity.style == null) {
            promoteEntity.style = new WidgetEntity.Style();
        }
        if (disable != null) {
            ((JSONObject) promoteEntity.data.model).put("disable", disable);
        }
        ((JSONObject) promoteEntity.data.model).put("inputType", "number");
        promoteEntity.style.underline_color = this.widgetEntity.style.underline_color;
    }

    @Override
    public void bindData() {
        super.bindData();
        // The sell row is applied first because it sets extendKey. The promotion row's initial
        // setText then fires its watcher with extendKey already known.
        applySellEntity(sellEntity);
        applyPromoteEntity(promoteEntity);
        JSONObject model = (JSONObject) widgetEntity.data.model;
        if (model != null) {
            JSONObject inputRuleParams = model.getJSONObject("inputRuleParams");
            if (inputRuleParams != null) {
                // A missing inputRuleParams leaves the earlier alertMessage in place.
                alertMessage = inputRuleParams.getString("alertMsg");
            }
        }
    }

    /**
     * The parameter shadows the widgetEntity field: the row data comes from the parameter, while
     * the required flag is read from the parent entity through this.widgetEntity.
     */
    public final void applySellEntity(WidgetEntity widgetEntity) {
        if (widgetEntity == null) return;

        // Any exception stops the rest of the method silently, for example views still null before
        // onCreateView or a missing model. Views after the failing step keep their old state.
        try {
            JSONObject model = (JSONObject) widgetEntity.data.model;

            // extendKey is set before setText, so the watcher already reports the initial value;
            // for example a value "100" is passed with key "sellPrice".
            extendKey = model.getString("extendKey");

            PriceBean bean = JSON.parseObject(model.toJSONString(), PriceBean.class);
            if (bean != null) {
                sellTitle.setText(bean.text);
                sellPriceInput.setText(bean.value);
                sellPriceInput.setHint(bean.inputHint);
                // getBooleanValue yields false for a missing key, so the input stays enabled
                // unless the model holds disable true.
                Boolean disable = model.getBooleanValue("disable");
                if (disable != null) {
                    sellPriceInput.setEnabled(!disable);
                }
                sellSubtitle.setText(bean.subname);
                if (!TextUtils.isEmpty(bean.leftHolder)) {
                    sellLeftHolder.setText(bean.leftHolder);
                    sellLeftHolder.setVisibility(View.VISIBLE);
                } else {
                    sellLeftHolder.setVisibility(View.GONE);
                }
            }
            String value = model.getString("inputType");

            if (TextUtils.equals(value, "number")) {
                sellPriceInput.setInputType(InputType.TYPE_CLASS_NUMBER);
            }


            // The divider shows only when the underline colour copied from the parent is
            // non-empty.
            if (TextUtils.isEmpty(widgetEntity.style.underline_color)) {
                sellDivider.setVisibility(View.GONE);
            } else {
                sellDivider.setVisibility(View.VISIBLE);
            }

            // Both rows show or hide their star together, because the flag comes from the parent
            // entity.
            Boolean required = this.widgetEntity.required;
            if (required != null && required) {
                sellRequiredMark.setVisibility(View.VISIBLE);
            } else {
                sellRequiredMark.setVisibility(View.GONE);
            }
        } catch (Exception e) {
        }

    }

    public final void applyPromoteEntity(WidgetEntity widgetEntity) {
        if (widgetEntity == null) return;

        try {
            JSONObject model = (JSONObject) widgetEntity.data.model;

            PriceBean bean = JSON.parseObject(model.toJSONString(), PriceBean.class);
            if (bean != null) {
                promoteTitle.setText(bean.text);
                promotePriceInput.setText(bean.value);
                Boolean disable = model.getBooleanValue("disable");
                if (disable != null) {
                    promotePriceInput.setEnabled(!disable);
                }
                String value = model.getString("inputType");

                if (TextUtils.equals(value, "number")) {
                    promotePriceInput.setInputType(InputType.TYPE_CLASS_NUMBER);
                }
                promoteSubtitle.setText(bean.subname);
                promotePriceInput.setHint(bean.inputHint);

                // Hiding removes the whole promotion row, and nothing here makes it visible again
                // when the flag later turns false.
                Boolean hidden = model.getBooleanValue("hidden");

                if (hidden != null && hidden) {
                    copyButton.findViewById(R.id.promote_price).setVisibility(View.GONE);
                }

                if (!TextUtils.isEmpty(bean.leftHolder)) {
                    promoteLeftHolder.setText(bean.leftHolder);
                    promoteLeftHolder.setVisibility(View.VISIBLE);
                } else {
                    promoteLeftHolder.setVisibility(View.GONE);
                }
            }
            if (TextUtils.isEmpty(widgetEntity.style.underline_color)) {
                promoteDivider.setVisibility(View.GONE);
            } else {
                promoteDivider.setVisibility(View.VISIBLE);
            }

            Boolean required = this.widgetEntity.required;
            if (required != null && required) {
                promoteRequiredMark.setVisibility(View.VISIBLE);
            } else {
                promoteRequiredMark.setVisibility(View.GONE);
            }
        } catch (Exception e) {
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup) {
        // The layout is inflated without attaching it. Each row is an included block with the same
        // child ids, so every lookup first finds the row by its own id.
        copyButton = inflater.inflate(R.layout.price_modify_widget, viewGroup, false);
        sellRequiredMark = copyButton.findViewById(R.id.seller_price).findViewById(R.id.tv_star);
        sellTitle = copyButton.findViewById(R.id.seller_price).findViewById(R.id.tv_name);
        sellSubtitle = copyButton.findViewById(R.id.seller_price).findViewById(R.id.tv_subname);
        sellPriceInput = copyButton.findViewById(R.id.seller_price).findViewById(R.id.et_value);
        sellDivider = copyButton.findViewById(R.id.seller_price).findViewById(R.id.divider_line);
        sellLeftHolder = copyButton.findViewById(R.id.seller_price).findViewById(R.id.ev_left);

        sellSubtitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final CommInputDialog dialog = new CommInputDialog(context,
                        context.getResources().getString(R.string.spu_pricemodify_sell_dialog_title),
                        context.getResources().getString(R.string.spu_pricemodify_sell_dialog_subtitle),
                        context.getResources().getString(R.string.spu_pricemodify_sell_dialog_inputhint),
                        context.getResources().getString(R.string.spu_pricemodify_sell_dialog_inputprefix));
                dialog.show();
                dialog.setOnRightBtnClicked(new CommInputDialog.OnRightBtnClicked() {
                    @Override
                    public void onConfirm(final String value) {
                        // The check runs only when both prices are present. For example, with a
                        // promotion price of 100, entering 80 fails because 80 < 100: the error
                        // text is shown and the dialog stays open. Entering 100 is accepted.
                        if (!TextUtils.isEmpty(promotePriceInput.getText().toString()) && !TextUtils.isEmpty(value)) {

                            int promotePrice = e.c(promotePriceInput.getText().toString());
                            int sellPrice = e.c(value);
                            //卖价需要大于等于促销价
                            if (sellPrice < promotePrice) {
                                dialog.errorTip.setText(context.getResources().getString(R.string.spu_pricemodify_sell_dialog_sellprice_bigger_promotion));
                                return;
                            }
                        }

                        dialog.dismiss();

                        // Without an alert message the value is applied at once. Otherwise a
                        // second dialog shows the message, and the value is applied only when that
                        // dialog is confirmed.
                        if (TextUtils.isEmpty(alertMessage)) {
                            // setText also fires the watcher below, so when extendKey is set the
                            // new value goes to both b.c().f and b.c().e.
                            sellPriceInput.setText(value);
                            b.c().e("sellPrice", sellPriceInput.getText().toString());
                        } else {
                            final CommInputDialog alartDialog = new CommInputDialog(context,
                                    alertMessage, "",
                                    "", "", true);
                            alartDialog.setOnRightBtnClicked(new CommInputDialog.OnRightBtnClicked() {
                                @Override
                                public void onConfirm(String alertInput) {
                                    sellPriceInput.setText(value);
                                    b.c().e("sellPrice", sellPriceInput.getText().toString());
                                    alartDialog.dismiss();
                                }
                            });
                            alartDialog.show();
                        }


                    }
                });

            }
        });
        sellPriceInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Text changes are not reported until applySellEntity has found an extendKey.
                if (TextUtils.isEmpty(extendKey)) {
                    return;
                }
                String value = s.toString();

                b.c().f(extendKey, "sellPrice", value);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        promoteRequiredMark = copyButton.findViewById(R.id.promote_price).findViewById(R.id.tv_star);
        promoteTitle = copyButton.findViewById(R.id.promote_price).findViewById(R.id.tv_name);
        promoteSubtitle = copyButton.findViewById(R.id.promote_price).findViewById(R.id.tv_subname);
        promotePriceInput = copyButton.findViewById(R.id.promote_price).findViewById(R.id.et_value);
        promoteDivider = copyButton.findViewById(R.id.promote_price).findViewById(R.id.divider_line);
        promoteLeftHolder = copyButton.findViewById(R.id.promote_price).findViewById(R.id.ev_left);

        promoteSubtitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final CommInputDialog dialog = new CommInputDialog(context, context.getResources().getString(R.string.spu_pricemodify_promote_dialog_title),
                        context.getResources().getString(R.string.spu_pricemodify_promote_dialog_subtitle),
                        context.getResources().getString(R.string.spu_pricemodify_promote_dialog_inputhint),
                        context.getResources().getString(R.string.spu_pricemodify_promote_dialog_inputprefix));
                dialog.show();
                dialog.setOnRightBtnClicked(new CommInputDialog.OnRightBtnClicked() {
                    @Override
                    public void onConfirm(String value) {
                        // Same ordering rule seen from the promotion side: a promotion price of
                        // 120 against a sell price of 100 is rejected. No alert confirmation step
                        // is used for this row.
                        if (!TextUtils.isEmpty(sellPriceInput.getText().toString()) && !TextUtils.isEmpty(value)) {

                            int sellPrice = e.c(sellPriceInput.getText().toString());
                            int promotePrice = e.c(value);
                            //卖价需要大于等于促销价
                            if (sellPrice < promotePrice) {
                                dialog.errorTip.setText(context.getResources().getString(R.string.spu_pricemodify_sell_dialog_sellprice_bigger_promotion));
                                return;
                            }
                        }

                        dialog.dismiss();

                        // As with the sell row, this setText also triggers the promotion watcher.
                        promotePriceInput.setText(value);
                        b.c().e("promotionPrice", promotePriceInput.getText().toString());
                    }
                });
            }
        });
        promotePriceInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(extendKey)) {
                    return;
                }
                String value = s.toString();

                b.c().f(extendKey, "promotionPrice", value);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The base onCreateView runs only after both rows are wired, so it sees the fully built
        // view.
        super.onCreateView(inflater, viewGroup);

        return copyButton;
    }

}
