/*
 * Shows seller voice entries in a horizontal RecyclerView, parsed from a JSON array model.
 * createView sets up the adapter with the widget as its item listener and adds the spacing
 * decoration. bindData parses the array and passes it to updateView, which hands it to the
 * adapter. Item taps are forwarded to the shared widget click listener along with the tapped
 * entry.
 */
package com.global.seller.center.home.widgets.sellerVoice;

import android.content.Context;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.mtl.appmonitor.AppMonitor;
import com.global.seller.center.business.dynamic.framework.WidgetClickListener;
import com.global.seller.center.business.dynamic.framework.base.BaseWidget;
import com.global.seller.center.home.HomeResources;

import java.util.List;

public class SellerVoiceWidget extends BaseWidget implements ISellerVoiceContract.IView, SellerVoiceItemView.OnClickListener {

    public static final int ITEM_SPACING_DP = 9;

    /**
     * Pixel value of the item gap, converted once in the constructor and shared by the adapter and
     * the decoration.
     */
    public final int spacingPx;

    @Nullable
    public RecyclerView voiceList;

    @Nullable
    public SellerVoiceRVAdapter voiceAdapter;


    public SellerVoiceWidget(Context context, WidgetClickListener listener) {
        super(context, SellerVoiceWidget.class.getSimpleName(), listener);
        presenter = new SellerVoicePresenter(this);
        spacingPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, ITEM_SPACING_DP, context.getResources().getDisplayMetrics());
    }

    @Override
    public void bindData() {
        // A null parse result is reported by updateView rather than handled here.
        List<SellerVoiceEntity> voices = JSON.parseArray(widgetEntity.data.model.toString(), SellerVoiceEntity.class);
        updateView(voices);
    }

    @Override
    public String getUTPageName() {
        return "HP_SellerVoice";
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup parent) {
        rootView = inflater.inflate(HomeResources.layout.layout_seller_voice, parent, false);
        voiceList = rootView.findViewById(HomeResources.id.rv_voice);
        if (voiceList != null) {
            // The adapter receives the widget as its item listener, so taps come back through
            // onClick below.
            voiceAdapter = new SellerVoiceRVAdapter(this, spacingPx);
            voiceList.setAdapter(voiceAdapter);
            voiceList.addItemDecoration(createItemDecoration());
        }
        return rootView;
    }

    @Override
    public void onClick(@NonNull View view, @Nullable SellerVoiceEntity itemBean) {
        // Passes the view, the tapped entry (which may be null) and a fixed code to the listener
        // supplied by the host.
        clickListener.onClick(view, itemBean, 115);
    }

    @MainThread
    @Override
    public void updateView(List<SellerVoiceEntity> data) {
        // A null list is reported and leaves the adapter's previous items in place; an empty list
        // is passed through and the widget stays visible.
        if(data==null){
            AppMonitor.Alarm.commitFail("Page_homepage_v2","home_widget_error","home_seller_voice","");
            return;
        }
        if (voiceAdapter != null) {
            voiceAdapter.setData(data);
        }
    }

    /**
     * The first item stays flush with the left edge, and each later item gets spacingPx on its
     * left so gaps fall only between entries.
     */
    private RecyclerView.ItemDecoration createItemDecoration() {
        return new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                                       @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                int position = parent.getChildAdapterPosition(view);
                if (position == 0) {
                    return;
                }
                outRect.left = spacingPx;
            }
        };
    }

}
