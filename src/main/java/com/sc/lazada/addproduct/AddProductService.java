/*
 * Opens quick-edit dialogs for a product's price or stock after first asking the server to render
 * the edit. Both public methods share one flow. They show a loading indicator when the activity is
 * an AbsBaseActivity and hand the request from createUpdateObservable to e_2.l1. Both lambdas then
 * hide the indicator, and the response either opens the matching dialog with the returned JSON or
 * leads to a service-error toast.
 */
package com.sc.lazada.addproduct;

import android.app.Activity;
import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSONObject;
import com.global.seller.center.globalui.base.AbsBaseActivity;
import com.global.seller.center.middleware.net.mtop.rxjava2.MtopRequestBuilder;
import com.sc.lazada.addproduct.api.IAddProductService;
import com.sc.lazada.addproduct.view.EditPriceDialog;
import com.sc.lazada.addproduct.view.EditStockDialog;

import fc0.e_2;

import io.reactivex.ObservableOnSubscribe;

import nh.ToastUtil;

import oc0.j_2;

import qs.ResponseParser;

@Route(path = "/service/product/add")
public class AddProductService implements IAddProductService {

    @Override
    public void init(Context context) {

    }

    @Override
    public void quickEditPrice(Activity activity, String itemId, JSONObject editObj) {
        if (activity instanceof AbsBaseActivity) {
            ((AbsBaseActivity) activity).showLazLoading();
        }
        // The first lambda given to y5 receives the response JSONObject, the second a Throwable;
        // each hides the loading indicator first, so it is cleared on whichever of them runs.
        e_2.l1(createUpdateObservable(itemId, editObj))
                .C5(j_2.c())
                .U3(ic0.a_2.b())
                .y5(
                        jsonObject -> {
                            if (activity instanceof AbsBaseActivity) {
                                ((AbsBaseActivity) activity).hideLazLoading();
                            }
                            // An empty response clears the loading state but opens no dialog and
                            // shows no message.
                            if (jsonObject.isEmpty()) {
                                return;
                            }
                            EditPriceDialog.showDialog(activity, editObj, jsonObject);
                        },
                        throwable -> {
                            if (activity instanceof AbsBaseActivity) {
                                ((AbsBaseActivity) activity).hideLazLoading();
                            }
                            // Every error, whatever its type, is reported with the same generic
                            // service-error string.
                            ToastUtil.showToast(activity, activity.getString(AppResources.string.lazada_mtop_serviceerror));
                        }
                );
    }

    @Override
    public void quickEditStock(Activity activity, String itemId, JSONObject editObj) {
        if (activity instanceof AbsBaseActivity) {
            ((AbsBaseActivity) activity).showLazLoading();
        }
        // Same flow as quickEditPrice; only the dialog opened on a non-empty response differs.
        e_2.l1(createUpdateObservable(itemId, editObj))
                .C5(j_2.c())
                .U3(ic0.a_2.b())
                .y5(
                        jsonObject -> {
                            if (activity instanceof AbsBaseActivity) {
                                ((AbsBaseActivity) activity).hideLazLoading();
                            }
                            if (jsonObject.isEmpty()) {
                                return;
                            }
                            EditStockDialog.showDialog(activity, editObj, jsonObject);
                        },
                        throwable -> {
                            if (activity instanceof AbsBaseActivity) {
                                ((AbsBaseActivity) activity).hideLazLoading();
                            }
                            ToastUtil.showToast(activity, activity.getString(AppResources.string.lazada_mtop_serviceerror));
                        }
                );
    }

    /**
     * Renders the edit of the item: editObj, with the item id as productId, is sent as a JSON string
     * in a POST, parsed by ResponseParser. editObj must be non-null because it is serialized here.
     */
    public static ObservableOnSubscribe<JSONObject> createUpdateObservable(String itemId, JSONObject editObj) {
        // This mutates the caller's editObj: productId is added or overwritten before
        // serialization, so the same object later handed to EditPriceDialog or EditStockDialog
        // carries it too.
        editObj.put("productId", itemId);
        return new MtopRequestBuilder<JSONObject>().setParser(new ResponseParser()).setApi("mtop.lazada.merchant.product.app.manager.operation.render").setParams(editObj.toJSONString()).usePost(true).build();
    }

}
