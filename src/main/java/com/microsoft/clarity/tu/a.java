package com.microsoft.clarity.tu;

import android.app.Activity;
import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zalnotra.live.anchor.CreateActivity;
import com.zalnotra.live.anchor.model.LiveItem;
import com.zalnotra.live.anchor.model.ProductItem;
import com.zalnotra.live.anchor.network.LiveNetService;
import com.zalnotra.live.anchor.network.Request;
import com.zalnotra.live.anchor.presenter.create.ICreatePresenter;
import com.zalnotra.live.anchor.view.create.ICreateView;
import com.zalnotra.live.anchor.view.imageselector.IImageSelectorResultView;
import com.sc.lazada.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The create form's presenter: prefills from the anchor's latest live (query.latest), then sends
 * the form as live.create, or as live.edit when the screen edits a live. An approval-created live
 * (needApprove) is created as a special room.
 */
public class a implements ICreatePresenter {
    private static final String KEY_ITEM = "create_live_item";
    public final ICreateView view;
    public final boolean needApprove;
    public LiveItem currentItem;

    public a(ICreateView view, boolean needApprove) {
        this.view = view;
        this.needApprove = needApprove;
    }

    @Override
    public void setupItem(LiveItem item) {
        currentItem = item;
    }

    @Override
    public LiveItem getCurrentLiveItem() {
        return currentItem;
    }

    @Override
    public void reqLastLive() {
        LiveNetService.queryLatestLive(new Request.NetworkListener() {
            @Override
            public void onSuccess(JSONObject data) {
                if (data == null || data.isEmpty()) {
                    return;
                }
                List<ProductItem> products = new ArrayList<>();
                JSONArray array = data.getJSONArray("products");
                if (array != null) {
                    products = array.toJavaList(ProductItem.class);
                }
                view.onReqLastLive(JSON.toJavaObject(data, LiveItem.class), products);
            }

            @Override
            public void onFailure() {
            }
        });
    }

    @Override
    public void submit(String squareCoverUrl, String secondCoverUrl, String jfyCoverUrl,
                       IImageSelectorResultView.ImageInfo ipCover, boolean landscape, int inputCodeLevel,
                       String title, String intro, long appointmentTime, String location, List<ProductItem> products) {
        Request.NetworkListener listener = new Request.NetworkListener() {
            @Override
            public void onSuccess(JSONObject data) {
                view.onSubmitSuccess(data == null ? currentItem : JSON.toJavaObject(data, LiveItem.class));
            }

            @Override
            public void onFailure() {
                view.onSubmitFailure(view.getContext().getString(R.string.live_create_submit_failed));
            }
        };
        Activity activity = (Activity) view.getContext();
        if (CreateActivity.ACTION_EDIT_LIVE.equals(activity.getIntent().getAction()) && currentItem != null) {
            LiveNetService.editLive(currentItem.uuid, title, squareCoverUrl, secondCoverUrl, jfyCoverUrl, ipCover,
                landscape, location, intro, appointmentTime, inputCodeLevel, listener);
        } else {
            LiveNetService.createLive(title, squareCoverUrl, secondCoverUrl, jfyCoverUrl, ipCover, landscape, location,
                intro, appointmentTime, products == null ? null : new ArrayList<>(products), inputCodeLevel, needApprove, listener);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putParcelable(KEY_ITEM, currentItem);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        if (savedInstanceState != null && savedInstanceState.getParcelable(KEY_ITEM) != null) {
            currentItem = savedInstanceState.getParcelable(KEY_ITEM);
        }
    }
}
