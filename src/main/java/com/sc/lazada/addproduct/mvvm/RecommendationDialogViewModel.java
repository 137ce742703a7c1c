/*
 * Runs a two-step image flow for one product. removeBackground sends advisor.image to the api and
 * publishes the returned URL as a RemoveBackgroundEvent. updateWhiteImage then reads the latest
 * event's URL and submits it as a "missingWhiteImage" update for the product, so it must come
 * after a removal that produced a non-empty URL. Until then it returns null without sending
 * anything. Failures go to messageEvent, and a confirmed single update also sets updateSuccess.
 */
package com.sc.lazada.addproduct.mvvm;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.global.seller.center.middleware.core.livedata.ConsumableLiveData;
import com.microsoft.clarity.ri.a;
import com.microsoft.clarity.zj.BaseApiObserver;
import com.sc.lazada.addproduct.AddProductResources;
import com.sc.lazada.addproduct.data.model.ProductAdvisor;
import com.sc.lazada.addproduct.data.model.RemoveBackgroundEvent;
import com.sc.lazada.addproduct.data.model.req.RemoveBackgroundReq;
import com.sc.lazada.addproduct.data.model.req.UpdateReq;
import com.sc.lazada.addproduct.data.model.resp.UpdateResp;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class RecommendationDialogViewModel extends BaseAdvisorViewModel {
    /**
     * Holds the latest removal result, which updateWhiteImage later reads as its input.
     */
    @NonNull
    public final MutableLiveData<RemoveBackgroundEvent> backgroundEvent = new ConsumableLiveData<>();
    /**
     * Set true only when the update returns exactly one entry and that entry reports success.
     */
    @NonNull
    public final MutableLiveData<Boolean> updateSuccess = new MutableLiveData<>();

    public RecommendationDialogViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * 去除背景图
     * @param advisor 当前操作的商品对象
     */
    public void removeBackground(ProductAdvisor advisor) {
        // This request does not touch loadingState, unlike the update below.
        RemoveBackgroundReq req = new RemoveBackgroundReq(advisor.image);
        api.g(req).subscribeWith(new BaseApiObserver<String>() {
            @Override
            public void onSuccess(String imageUrl) {
                backgroundEvent.setValue(new RemoveBackgroundEvent(advisor, imageUrl));
            }

            @Override
            public void onError(boolean isSystemError, @Nullable String errorCode, @Nullable String errorMsg, @Nullable Object errorData) {
                // A failure still publishes an event, with an empty URL, and that empty URL makes
                // a later updateWhiteImage return null.
                backgroundEvent.setValue(new RemoveBackgroundEvent(advisor, ""));
                messageEvent.setValue(new a(isSystemError, errorCode, errorMsg));
            }
        }).addToComposite(copyButton);
    }

    /**
     * 更新白底图
     * @param advisor 当前操作的商品对象
     */
    public Disposable updateWhiteImage(ProductAdvisor advisor) {
        // The URL comes from the last published event, not from the advisor argument.
        RemoveBackgroundEvent event = backgroundEvent.getValue();
        if (event == null) {
            return null;
        }
        String imageUrl = event.imageUrl;
        if (TextUtils.isEmpty(imageUrl)) {
            return null;
        }
        // Loading is switched on only after both checks pass, so the early null returns leave it
        // untouched.
        loadingState.setValue(true);
        UpdateReq<UpdateReq.UpdateImageProduct> req = new UpdateReq<>("missingWhiteImage");
        // The product id comes from the advisor passed in, paired with the URL from the stored
        // event.
        req.addProduct(new UpdateReq.UpdateImageProduct(advisor.id, imageUrl));
        return api.k(req).subscribeWith(new BaseApiObserver<List<UpdateResp>>() {
            @Override
            public void onSuccess(List<UpdateResp> datas) {
                loadingState.setValue(false);
                // Only a reply of exactly one entry is handled. Any other size clears loading and
                // posts no message.
                if (datas.size() == 1) {
                    UpdateResp resp = datas.get(0);
                    if (resp.success) {
                        messageEvent.setValue(new a(AddProductResources.StringRes2.add_product_advisor_success_update_image));
                        updateSuccess.setValue(true);
                    } else {
                        // A rejected update shows the server's message and leaves updateSuccess
                        // unchanged.
                        messageEvent.setValue(new a(resp.message));
                    }
                }
            }

            @Override
            public void onError(boolean isSystemError, @Nullable String errorCode, @Nullable String errorMsg, @Nullable Object errorData) {
                loadingState.setValue(false);
                messageEvent.setValue(new a(isSystemError, errorCode, errorMsg));
            }
        }).addToComposite(copyButton);
    }

    public LiveData<RemoveBackgroundEvent> getBackgroundEvent() {
        return backgroundEvent;
    }

    public LiveData<Boolean> getUpdateSuccess() {
        return updateSuccess;
    }
}
