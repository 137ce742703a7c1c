package com.zalnotra.live.anchor.presenter.live;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.microsoft.clarity.oe0.PowerMessage;
import com.microsoft.clarity.oe0.f;
import com.taobao.taolive.sdk.model.message.TBLiveMessage;
import com.zalnotra.live.anchor.ProductBaseActivity;
import com.zalnotra.live.anchor.ProductSelectorActivity;
import com.zalnotra.live.anchor.model.ProductItem;
import com.zalnotra.live.anchor.model.PromotionItem;
import com.zalnotra.live.anchor.model.VoucherItem;
import com.zalnotra.live.anchor.network.LiveNetService;
import com.zalnotra.live.anchor.network.Request;
import com.zalnotra.live.anchor.view.live.AnchorBasketView;
import com.zalnotra.live.powermsg.PowerMessageService;

import java.util.ArrayList;
import java.util.List;

/**
 * The go-live screen's basket. Products come a page at a time from mtop.lazada.live.queryproduct
 * (the live's own), promotions from .interactive.fix.query; products are added with
 * ProductSelectorActivity and .product.add, the shop's vouchers with .voucher.query and
 * .interactive.fix.add; a product is sent to the room as a share-good message (type 10003), a promotion pinned
 * with .interactive.fix.status.update.
 */
public class AnchorBasketPresenterImpl implements AnchorBasketPresenter {
    public static final int REQUEST_ADD_PRODUCTS = 1101;
    public static final int PAGE_SIZE = 20;
    public static final int MAX_PRODUCTS = 100;
    public static final int TYPE_SHARE_GOOD = 10003;
    private static final String KEY_LIVING = "basket_living";

    private final AnchorBasketView view;
    private final String liveUuid;
    private final String bizCode;
    private boolean living;
    private int totalProductCount;
    private int promotionCount = -1;
    private int currentPage = 1;
    private final List<PromotionItem> promotions = new ArrayList<>();

    public AnchorBasketPresenterImpl(AnchorBasketView view, String liveUuid, String bizCode) {
        this.view = view;
        this.liveUuid = liveUuid;
        this.bizCode = bizCode;
    }

    @Override
    public void onViewCreate() {
        view.onShowTotalProductCount(totalProductCount);
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            living = savedInstanceState.getBoolean(KEY_LIVING);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putBoolean(KEY_LIVING, living);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_ADD_PRODUCTS || resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        ArrayList<ProductItem> products = data.getParcelableArrayListExtra(ProductBaseActivity.EXTRA_PRODUCT_SELECTED_SET);
        if (products == null || products.isEmpty()) {
            return;
        }
        view.onShowLoading();
        LiveNetService.addProducts(liveUuid, living, products, new Request.NetworkListener() {
            @Override
            public void onSuccess(JSONObject result) {
                view.onDismissLoading();
                setTotalProductCount(totalProductCount + products.size());
                view.refreshProductUI();
            }

            @Override
            public void onFailure() {
                view.onDismissLoading();
                view.onToast(com.sc.lazada.R.string.live_anchor_basket_add_failed);
            }
        });
    }

    @Override
    public void setIsLiving(boolean living) {
        this.living = living;
        view.refreshProductUI();
    }

    @Override
    public boolean isLiving() {
        return living;
    }

    @Override
    public void setTotalProductCount(int count) {
        totalProductCount = count;
        view.onShowTotalProductCount(count);
        view.onShowCountInfo(count, promotionCount);
    }

    @Override
    public void showDetails() {
        view.onShow();
    }

    @Override
    public void addProducts(boolean landscape) {
        if (view.getContext() instanceof Activity) {
            ((Activity) view.getContext()).startActivityForResult(ProductSelectorActivity.createIntent(view.getContext(), null,
                    liveUuid, MAX_PRODUCTS - totalProductCount, landscape), REQUEST_ADD_PRODUCTS);
        }
    }

    @Override
    public void addVouchers(boolean landscape) {
        view.onShowLoading();
        LiveNetService.queryVouchers(liveUuid, new Request.NetworkListener() {
            @Override
            public void onSuccess(JSONObject result) {
                JSONArray array = result.getJSONArray("data");
                List<VoucherItem> vouchers = array == null ? new ArrayList<>() : JSON.parseArray(array.toJSONString(), VoucherItem.class);
                if (vouchers.isEmpty()) {
                    view.onDismissLoading();
                    view.onToast(com.sc.lazada.R.string.live_anchor_basket_no_voucher);
                    return;
                }
                LiveNetService.addVouchers(liveUuid, false, vouchers, new Request.NetworkListener() {
                    @Override
                    public void onSuccess(JSONObject data) {
                        view.onDismissLoading();
                        showDetails();
                    }

                    @Override
                    public void onFailure() {
                        view.onDismissLoading();
                        view.onToast(com.sc.lazada.R.string.live_anchor_basket_add_failed);
                    }
                });
            }

            @Override
            public void onFailure() {
                view.onDismissLoading();
                view.onToast(com.sc.lazada.R.string.live_anchor_basket_add_failed);
            }
        });
    }

    @Override
    public void initData(OnProductDataLoadedListener listener) {
        currentPage = 1;
        loadProducts(listener);
    }

    @Override
    public void loadMore(OnProductDataLoadedListener listener) {
        currentPage++;
        loadProducts(listener);
    }

    private void loadProducts(final OnProductDataLoadedListener listener) {
        LiveNetService.queryProducts(0, currentPage, PAGE_SIZE, liveUuid, null, new Request.NetworkListener() {
            @Override
            public void onSuccess(JSONObject result) {
                JSONArray array = result.getJSONArray("data");
                List<ProductItem> list = array == null ? new ArrayList<>() : JSON.parseArray(array.toJSONString(), ProductItem.class);
                int total = result.containsKey("totalCount") ? result.getIntValue("totalCount") : list.size();
                if (currentPage == 1) {
                    setTotalProductCount(total);
                }
                listener.onProductLoaded(list, currentPage * PAGE_SIZE < total, total);
            }

            @Override
            public void onFailure() {
                listener.onLoadFailure();
            }
        });
    }

    @Override
    public void initData(final OnPromotionDataLoadedListener listener) {
        LiveNetService.queryFixedProducts(liveUuid, new Request.NetworkListener() {
            @Override
            public void onSuccess(JSONObject result) {
                JSONArray array = result.getJSONArray("data");
                promotions.clear();
                if (array != null) {
                    promotions.addAll(JSON.parseArray(array.toJSONString(), PromotionItem.class));
                }
                promotionCount = promotions.size();
                view.onShowCountInfo(totalProductCount, promotionCount);
                listener.onPromotionLoaded(promotions);
            }

            @Override
            public void onFailure() {
                listener.onLoadFailure();
            }
        });
    }

    @Override
    public void sendProduct(ProductItem item) {
        TBLiveMessage.ShareGood good = new TBLiveMessage.ShareGood();
        good.itemId = item.auctionId;
        good.itemName = item.title;
        good.itemPic = item.getImageUrl();
        good.itemPrice = item.promotionPrice != null ? item.promotionPrice : item.originPrice;
        PowerMessage message = new PowerMessage();
        message.c_4 = liveUuid;
        message.a_9 = TYPE_SHARE_GOOD;
        message.a_7 = com.microsoft.clarity.gq.f.toByteArray(good);
        f.h(PowerMessageService.MSG_TYPE_PRIMARY, message, null);
        view.onToast(com.sc.lazada.R.string.live_anchor_basket_product_sent);
    }

    @Override
    public boolean isPined(PromotionItem item) {
        return "FIXED".equals(item.fixStatus);
    }

    @Override
    public void pin(PromotionItem item, OnActionListener listener) {
        updateFix(item, true, listener);
    }

    @Override
    public void unpin(PromotionItem item, OnActionListener listener) {
        updateFix(item, false, listener);
    }

    private void updateFix(final PromotionItem item, final boolean fixed, final OnActionListener listener) {
        LiveNetService.updateFixStatus(liveUuid, item, fixed, new Request.NetworkListener() {
            @Override
            public void onSuccess(JSONObject data) {
                item.fixStatus = fixed ? "FIXED" : "UNFIXED";
                listener.onSuccess(item);
            }

            @Override
            public void onFailure() {
                view.onToast(com.sc.lazada.R.string.live_anchor_basket_pin_failed);
                listener.onFailure(null);
            }
        });
    }
}
