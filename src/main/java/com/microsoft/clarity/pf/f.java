package com.microsoft.clarity.pf;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.global.seller.center.business.dynamic.framework.IAllNetworkTasksFinishCallback;
import com.global.seller.center.business.dynamic.framework.NetworkTaskListener;
import com.global.seller.center.business.dynamic.framework.WidgetClickListener;
import com.global.seller.center.business.dynamic.framework.base.BaseWidget;
import com.global.seller.center.business.dynamic.framework.base.BaseSsuWidget;
import com.global.seller.center.business.dynamic.framework.base.SsuPluginEntity;
import com.global.seller.center.business.dynamic.framework.base.WidgetEntity;
import com.alibaba.fastjson.JSON;
import com.global.seller.center.home.product.ChangeNumberWidget;
import com.global.seller.center.home.product.ProductSpuDraftWidget;
import com.global.seller.center.home.product.ProductSpuOffShelvesWidget;
import com.global.seller.center.home.product.ProductSpuReviewFailedWidget;
import com.global.seller.center.home.product.ProductSpuReviewWidget;
import com.global.seller.center.home.widgets.home_order.HomeOrderWidget;
import com.global.seller.center.home.widgets.notification.NotificationWidget;
import com.global.seller.center.home.widgets.voucher.VoucherWidget;
import com.global.seller.center.home.product.SsuProductWidget;
import com.global.seller.center.home.widgets.advisor.ProductAdvisorWidget;
import com.global.seller.center.home.widgets.banner.SsuHomeBannerWidget;
import com.global.seller.center.home.widgets.eticket.ETicketWidget;
import com.global.seller.center.home.widgets.business_advisor.BusinessAdvisorCardWidget;
import com.global.seller.center.home.widgets.campaign.CampaignWidget;
import com.global.seller.center.home.widgets.campaign.widget.SsuCampaignWidget;
import com.global.seller.center.home.widgets.functionentry.SsuHomeFunctionEntryCard;
import com.global.seller.center.home.widgets.growth_center.GrowthCenterCardWidget;
import com.global.seller.center.home.widgets.functionentry.SsuHomeOblarenMallCardWidget;
import com.global.seller.center.home.widgets.holiday.SsuHomeHolidayWidget;
import com.global.seller.center.home.widgets.home_order.SsuHomeOrderWidget;
import com.global.seller.center.home.widgets.key_data.KeyDataWidget;
import com.global.seller.center.home.widgets.must_do_task.SsuNsmdWidget;
import com.global.seller.center.home.widgets.must_do_task.old.MustDoTaskWidget;
import com.global.seller.center.home.widgets.notification.SsuNotificationWidget;
import com.global.seller.center.home.widgets.onboarding.OnboardingTodoWidget;
import com.global.seller.center.home.widgets.opportunitycenter.OpportunityCenterWidget;
import com.global.seller.center.home.widgets.performance.SsuHomeStorePerformanceWidget;
import com.global.seller.center.home.widgets.sellerVoice.SellerVoiceWidget;
import com.global.seller.center.home.widgets.store_management.StoreManagementWidget;
import com.global.seller.center.home.widgets.ssutip.SsuHomeTipWidget;
import com.global.seller.center.home.widgets.storehead.SsuHomeStoreProfileWidget;
import com.global.seller.center.home.widgets.todo.SsuTodoWidget;
import com.global.seller.center.home.widgets.university.UniversityCardWidget;
import com.global.seller.center.home.widgets.universityV2.UniversityCardWidgetV2;

import com.taobao.android.dinamicx.DXEngineConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * The home page's cards: one card a plugin entity, made by the entity's name, shown in the workbench list, given the entity and loaded. When every card that
 * sent a request has answered, the page is told. Also holds the store header and the tips.
 */
public class f extends RecyclerView.Adapter<f.Holder> {

    public final Context context;
    public final LifecycleOwner lifecycleOwner;
    public final WidgetClickListener clickListener;
    public final IAllNetworkTasksFinishCallback finishCallback;
    public final List<BaseWidget> widgets = new ArrayList<>();
    public final List<SsuPluginEntity> entities = new ArrayList<>();
    public final List<SsuHomeTipWidget> tips = new ArrayList<>();
    public SsuHomeStoreProfileWidget header;
    /** The DinamicX engine the server-driven cards render their templates with. */
    public com.taobao.android.dinamicx.l dxEngine;
    public int pendingTasks;

    private final NetworkTaskListener taskListener = new NetworkTaskListener() {
        @Override
        public void onNetworkTaskFinished() {
            if (pendingTasks > 0 && --pendingTasks == 0 && finishCallback != null) {
                finishCallback.onAllNetworkTasksFinished();
            }
        }
    };

    public f(Context context, LifecycleOwner lifecycleOwner, WidgetClickListener clickListener,
             IAllNetworkTasksFinishCallback finishCallback) {
        this.context = context;
        this.lifecycleOwner = lifecycleOwner;
        this.clickListener = clickListener;
        this.finishCallback = finishCallback;
    }

    /** The card of an entity, or null when the app has none for it. */
    public BaseWidget createWidget(SsuPluginEntity entity) {
        String name = entity.name == null ? "" : entity.name;
        switch (name) {
            case "orders":
                return new SsuHomeOrderWidget(context, clickListener);
            case "product":
                return new SsuProductWidget(context, clickListener);
            case "performance":
                return new SsuHomeStorePerformanceWidget(context, clickListener);
            case "ssu":
                return new SsuTodoWidget(context, clickListener);
            case "sellerholidaymode":
                return new SsuHomeHolidayWidget(context, clickListener);
            case "nsmd":
                return new SsuNsmdWidget(context, clickListener);
            case "campaigns":
                return new SsuCampaignWidget(context, clickListener);
            case "productadvisormobile":
                return new ProductAdvisorWidget(context, clickListener);
            case "darazmall":
                return new SsuHomeOblarenMallCardWidget(context, name, clickListener);
            case "RoundCornerBannerWidget":
                return new SsuHomeBannerWidget(context, name, clickListener);
            case "NotificationWidget":
                // The notification-center card of the older model shows the entity's dataSource.
                return entity.data == null ? new SsuNotificationWidget(context, name, clickListener)
                        : new NotificationWidget(context, clickListener);
            case "ETicketWidget":
                ETicketWidget eTicket = new ETicketWidget(context, clickListener);
                if (dxEngine == null) {
                    dxEngine = new com.taobao.android.dinamicx.l(new DXEngineConfig.Builder("home").build());
                }
                eTicket.setDxTemplate(dxEngine);
                return eTicket;
            case "KeyDataWidget":
                return new KeyDataWidget(context, name, clickListener);
            case "UniversityCardWidget":
                return new UniversityCardWidget(context, clickListener);
            case "UniversityCardWidgetV2":
                return new UniversityCardWidgetV2(context, clickListener);
            case StoreManagementWidget.TAG:
                return new StoreManagementWidget(context, clickListener);
            case "SellerVoiceWidget":
                return new SellerVoiceWidget(context, clickListener);
            case "OpportunityCenterWidget":
                return new OpportunityCenterWidget(context, clickListener);
            case "OnboardingTodoWidget":
                return new OnboardingTodoWidget(context, clickListener);
            case "MustDoTaskWidget":
                return new MustDoTaskWidget(context, clickListener);
            case "CampaignWidget":
                return new CampaignWidget(context, clickListener);
            case BusinessAdvisorCardWidget.CARD_TYPE:
            case BusinessAdvisorCardWidget.MP3_CARD_TYPE:
                return new BusinessAdvisorCardWidget(context, clickListener);
            case GrowthCenterCardWidget.WIDGET_NAME:
                return new GrowthCenterCardWidget(context, clickListener);
            case "VoucherWidget":
                return new VoucherWidget(context, clickListener);
            case "HomeOrderWidget":
                return new HomeOrderWidget(context, clickListener);
            case "spudraft":
                return new ProductSpuDraftWidget(context, clickListener);
            case "spuoffshelves":
                return new ProductSpuOffShelvesWidget(context, clickListener);
            case "spureview":
                return new ProductSpuReviewWidget(context, clickListener);
            case "spureviewfailed":
                return new ProductSpuReviewFailedWidget(context, clickListener);
            case "change_price":
                return new ChangeNumberWidget(context, clickListener);
            case "digitalgoods":
            case "package":
            case "livechat":
            case "facebook":
                return new SsuHomeFunctionEntryCard(context, name, clickListener);
            default:
                return null;
        }
    }

    /** Shows the entities in the list: a card each, given its entity, then loaded. */
    public void l(RecyclerView list, List<SsuPluginEntity> pluginEntities) {
        for (BaseWidget widget : widgets) {
            widget.onDestroy();
        }
        widgets.clear();
        entities.clear();
        if (pluginEntities != null) {
            for (SsuPluginEntity entity : pluginEntities) {
                if (entity == null || "0".equals(entity.on)) {
                    continue;
                }
                BaseWidget widget = createWidget(entity);
                if (widget != null) {
                    widget.setNetworkTaskListener(taskListener);
                    widgets.add(widget);
                    entities.add(entity);
                }
            }
        }
        if (list.getLayoutManager() == null) {
            list.setLayoutManager(new LinearLayoutManager(context));
        }
        if (list.getAdapter() != this) {
            list.setAdapter(this);
        }
        notifyDataSetChanged();
    }

    /** Loads every card again; refresh asks the cards to skip their caches. */
    public void F(boolean refresh) {
        pendingTasks = 0;
        for (BaseWidget widget : widgets) {
            if (widget.getRootView() != null && load(widget, refresh)) {
                pendingTasks++;
            }
        }
        if (pendingTasks == 0 && finishCallback != null) {
            finishCallback.onAllNetworkTasksFinished();
        }
    }

    /** Starts a card's load, its own or its presenter's; true when a request was sent. */
    private boolean load(BaseWidget widget, boolean refresh) {
        if (widget.loadData(refresh)) {
            return true;
        }
        if (widget.presenter == null || widget.presenter.model == null) {
            return false;
        }
        widget.presenter.loadData(false);
        return true;
    }

    /** Items added on another screen (the tools the seller picked); the cards reload. */
    public void K(String[] addedData) {
        F(true);
    }

    public void G(boolean hidden, String pageName) {
        for (BaseWidget widget : widgets) {
            widget.onHiddenChanged(hidden);
        }
    }

    public void O(String pageName) {
        for (BaseWidget widget : widgets) {
            widget.onPause();
        }
    }

    /** The store header card. */
    public BaseWidget R(Context context) {
        if (header == null) {
            header = new SsuHomeStoreProfileWidget(context);
        }
        return header;
    }

    /** Shows the store of the entity in the header. */
    public void Q(SsuPluginEntity storeEntity) {
        if (header != null && header.getRootView() != null) {
            header.setPluginData(storeEntity);
        }
    }

    /** Shows a tip of the given type in the container, replacing the one of that type. */
    public void P(Object page, ViewGroup container, int type, SsuPluginEntity item) {
        S(container, type);
        SsuHomeTipWidget tip = new SsuHomeTipWidget(context, type, clickListener);
        View view = tip.onCreateView(LayoutInflater.from(context), container);
        container.addView(view);
        tip.setPluginData(item);
        tips.add(tip);
    }

    /** Removes the tip of the given type from the container. */
    public void S(ViewGroup container, int type) {
        for (int i = tips.size() - 1; i >= 0; i--) {
            SsuHomeTipWidget tip = tips.get(i);
            if (tip.getMargin() == type) {
                container.removeView(tip.getRootView());
                tips.remove(i);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int position) {
        BaseWidget widget = widgets.get(position);
        View view = widget.getRootView();
        if (view == null) {
            // The cards of the older model read their entity (name, model) from the first.
            WidgetEntity older = widget instanceof BaseSsuWidget ? null : widgetEntity(entities.get(position));
            if (older != null) {
                widget.setWidgetEntity(older);
            }
            // Their presenters load the API the entry names.
            SsuPluginEntity.Api api = entities.get(position).api;
            if (!(widget instanceof BaseSsuWidget) && widget.presenter != null && api != null) {
                widget.presenter.setMtopApi(api.name);
            }
            view = widget.onCreateView(LayoutInflater.from(parent.getContext()), parent);
            widget.setPluginData(entities.get(position));
            if (older != null) {
                widget.bindData();
            }
            if (load(widget, false)) {
                pendingTasks++;
            }
        } else if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        if (!(view.getLayoutParams() instanceof RecyclerView.LayoutParams)) {
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        widget.onResume();
        return new Holder(view);
    }

    /** The entity as the older cards take it: its data is their model; null when it has none. */
    private static WidgetEntity widgetEntity(SsuPluginEntity entity) {
        if (entity.data == null || entity.data.isEmpty()) {
            return null;
        }
        WidgetEntity widgetEntity = new WidgetEntity();
        widgetEntity.name = entity.name;
        widgetEntity.data = new WidgetEntity.Data();
        widgetEntity.data.model = JSON.parse(entity.data);
        return widgetEntity;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return widgets.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public Holder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
