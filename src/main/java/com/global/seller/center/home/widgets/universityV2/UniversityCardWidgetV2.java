/*
 * Shows a home card listing course modules from the component's JSON model, with a "more" link and
 * a load-more control. onCreateView inflates the full layout only when the model has a non-empty
 * "modules" array. Otherwise it returns a bare View and leaves the view fields null. bindData
 * reads the same model, stores "url" as moreUrl and passes the parsed modules to showView. The
 * load-more click goes through refresh to reloadData, which serializes the current cardList into
 * the presenter's request params and asks the presenter to load. showLoading, hideLoading and
 * showView implement the view side of the contract.
 */
package com.global.seller.center.home.widgets.universityV2;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.global.seller.center.business.dynamic.framework.WidgetClickListener;
import com.global.seller.center.business.dynamic.framework.base.BaseWidget;
import com.global.seller.center.foundation.router.service.component.IComponentService;
import com.global.seller.center.home.HomeResources;
import com.global.seller.center.router.api.INavigatorService;
import com.taobao.uikit.extend.feature.view.TUrlImageView;

import tracking.TrackUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import service.ServiceLocator;

public class UniversityCardWidgetV2 extends BaseWidget implements UniversityContractV2.View<UniversityCardEntityV2> {
    public LinearLayout cardContainer;
    public LinearLayout loadMoreView;
    public ImageView loadingIcon;
    public TextView loadingHint;
    public String moreUrl;
    public List<UniversityCardEntityV2> cardList;

    public UniversityCardWidgetV2(@NonNull Context context, WidgetClickListener widgetClickListener) {
        super(context, "UniversityCardWidgetV2", widgetClickListener);
        // The presenter gets this widget as its view.
        presenter = new UniversityPresenterV2(this);
    }

    @Override
    public void bindData() {
        // Casts the model to JSONObject. A missing or empty "modules" array becomes
        // showView(null), which changes nothing.
        JSONObject jdo = (JSONObject) component.data.model;
        JSONArray modules = jdo.getJSONArray("modules");
        moreUrl = jdo.getString("url");
        showView((modules == null || modules.isEmpty()) ?
                null : JSON.parseArray(modules.toString(), UniversityCardEntityV2.class));
    }

    @Override
    public String getUTPageName() {
        return "Page_homepagev2_new_lu_card_expose";
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        rootView = createContentView(inflater, container);
        if (rootView instanceof ViewGroup) {
            TextView titleTextView = rootView.findViewById(HomeResources.id.university_card_title);
            // The biz code picks the brand word, which fills the placeholder of the title string
            // resource.
            String bizCode = ServiceLocator.getInstance().getService(IComponentService.class).getBizCode();
            String title = "Lazada";
            // Title brand by biz code: "shop" gives "Shop", "oblaren" gives "Oblaren", anything else
            // gives "Lazada".
            if (TextUtils.equals(bizCode, "shop")) {
                title = "Shop";
            } else if (TextUtils.equals(bizCode, "oblaren")) {
                title = "Oblaren";
            }
            titleTextView.setText(rootView.getContext().getString(HomeResources.string.lazada_home_tools_university_title, title));

            cardContainer = rootView.findViewById(HomeResources.id.university_card_layout);

            loadMoreView = rootView.findViewById(HomeResources.id.university_card_load_more);
            loadingIcon = rootView.findViewById(HomeResources.id.university_card_loading);
            loadingHint = rootView.findViewById(HomeResources.id.university_card_loading_hint);

            loadMoreView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    refresh(UniversityCardWidgetV2.this);
                }
            });

            // The "more" button opens moreUrl, which bindData sets.
            rootView.findViewById(HomeResources.id.university_card_more).setOnClickListener(v -> {
                onMoreClick(v);
            });
        }
        return rootView;
    }

    private void onMoreClick(View v) {
        TrackUtils.trackClick("Page_homepagev2", "Page_homepagev2_new_lu_more_click");
        if (!TextUtils.isEmpty(moreUrl)) {
            INavigatorService service = ServiceLocator.getInstance().getService(INavigatorService.class);
            // An empty moreUrl makes the click do nothing but record the event.
            service.navigate(context, moreUrl);
        }

    }

    private void reloadData() {
        TrackUtils.trackClick("Page_homepagev2", "Page_homepagev2_new_lu_refresh_click");
        // cardList stays null until showView first receives non-empty data; until then the
        // presenter loads without params being set here.
        if (cardList != null) {
            presenter.setMtopParams(JSON.toJSONString(cardList));
        }
        // The request loads with false.
        presenter.loadData(false);
    }

    @Override
    public void showLoading() {
        Drawable loading = ContextCompat.getDrawable(context, HomeResources.drawable.home_university_card_load);
        loadingIcon.setImageDrawable(loading);
        loadingHint.setTextColor(context.getResources().getColor(HomeResources.color.color_858b9c));
        // The linear interpolator keeps the rotation speed even. hideLoading clears it and swaps
        // in the retry icon.
        Animation rotate = AnimationUtils.loadAnimation(context, HomeResources.anim.home_university_card_load_anim);
        rotate.setInterpolator(new LinearInterpolator());
        loadingIcon.startAnimation(rotate);
    }

    @Override
    public void hideLoading() {
        loadingIcon.clearAnimation();
        Drawable d = ContextCompat.getDrawable(context, HomeResources.drawable.home_university_card_retry);
        loadingIcon.setImageDrawable(d);
        // The hint text is reset only here; showLoading changes just its color.
        loadingHint.setText(HomeResources.string.lzd_lu_loadmore);
        loadingHint.setTextColor(context.getResources().getColor(HomeResources.color.color_primary));
    }

    @Override
    public void showView(List<UniversityCardEntityV2> data) {
        if (data != null && !data.isEmpty()) {
            cardList = data;
            // Old rows are removed only when new data is present, so an empty or null result keeps
            // the previous cards.
            cardContainer.removeAllViews();
            for (UniversityCardEntityV2 card : data) {
                cardContainer.addView(createItemView(card));
            }
        }
    }

    public final View createItemView(UniversityCardEntityV2 entity) {
        View item = LayoutInflater.from(context)
                .inflate(HomeResources.layout.home_university_card_item, null, false);
        TUrlImageView imageView = item.findViewById(HomeResources.id.university_card_item_img);
        TextView titleTV = item.findViewById(HomeResources.id.university_card_item_title);
        TextView liveOpenTV = item.findViewById(HomeResources.id.university_card_item_live);
        TextView viewTimesTV = item.findViewById(HomeResources.id.university_card_item_view_times);

        imageView.setImageUrl(entity.thumbnailUrl);
        titleTV.setText(entity.name);
        // The live badge shows only when entity.liveOpen() returns true.
        liveOpenTV.setVisibility(entity.liveOpen() ? View.VISIBLE : View.GONE);
        viewTimesTV.setText(entity.viewCount);

        item.setOnClickListener(v -> onItemClick(entity, v));
        Map<String, String> params = new HashMap<>();
        params.put("id", entity.id);
        // Exposure is recorded every time a row is built, so each showView records it again for
        // every card.
        TrackUtils.trackExposure("Page_homepagev2", "Page_homepagev2_new_lu_item_expose", params);

        return item;
    }

    // An empty placeholder view when there are no modules to show.
    public final View createContentView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        // Same modules check as bindData. When this returns a bare View, the instanceof test in
        // onCreateView fails and the card's views are never looked up.
        JSONObject jdo = (JSONObject) component.data.model;
        JSONArray modules = jdo.getJSONArray("modules");
        if (modules == null || modules.isEmpty()) {
            return new View(context);
        }
        return inflater.inflate(HomeResources.layout.home_university_card_layout_v2, container, false);
    }

    public final void onItemClick(UniversityCardEntityV2 entity, View v) {
        TrackUtils.trackClick("Page_homepagev2", "Page_homepagev2_new_lu_item_click");
        INavigatorService service = ServiceLocator.getInstance().getService(INavigatorService.class);
        // The module's own url goes to the navigator as is.
        service.navigate(context, entity.url);
    }

    private static void refresh(UniversityCardWidgetV2 widget) {
        // Static helper used by the load-more listener to call reloadData on this widget.
        widget.reloadData();
    }
}
