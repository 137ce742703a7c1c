/*
 * Shows the currently available package discounts in a pull-to-refresh list, together with an
 * optional material card and an optional contact entry. onCreateView inflates the layout and binds
 * views in initView. initData then fills the card and contact entry from entities looked up by
 * key, and starts the first load through PackageDiscountModel, which answers in obtainDiscount.
 * The first load, pull-down and the retry view all go through refreshData. Each result either
 * fills the adapter or switches the exception panel to its error or no-data state.
 */
package com.global.seller.center.home.nsmd;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.global.seller.center.business.dynamic.framework.base.SsuPluginEntity;
import com.global.seller.center.foundation.router.service.container.IContainerService;
import com.global.seller.center.home.R;
import com.global.seller.center.home.nsmd.adapter.PackageDiscountAdapter;
import com.global.seller.center.home.nsmd.dto.PackageDiscountDto;
import com.global.seller.center.home.nsmd.model.PackageDiscountModel;
import com.global.seller.center.middleware.ui.base.AbsBaseFragment;
import com.global.seller.center.middleware.ui.view.SpannableTextView;
import com.global.seller.center.onboarding.api.bean.UIEntity;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.alibaba.android.arouter.launcher.ARouter;
import com.microsoft.clarity.fh.b;
import com.microsoft.clarity.gf.ToastHelper;
import com.microsoft.clarity.pm.i;
import com.taobao.qui.component.refresh.CoPullToRefreshView;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own DiscountListener, so every model request made by refreshData calls back into
 * obtainDiscount on this instance.
 */
public class PackageDiscountCurrentFragment extends AbsBaseFragment implements PackageDiscountModel.DiscountListener {

    private RecyclerView packageDiscountListView;

    private PackageDiscountModel model;

    private View exceptionView;

    private View responseErrorView;

    private View noDataView;

    private View retry;

    /**
     * Created in initView with type 1, while the expired tab uses type 2 with the same adapter
     * class; only here does it get a tip listener, which opens the terms bottom sheet.
     */
    private PackageDiscountAdapter adapter;

    /**
     * Its spinner is stopped in obtainDiscount on every outcome; pull-up does nothing, so the list
     * is always loaded whole.
     */
    private CoPullToRefreshView refreshView;

    private TextView mTitle;

    private TextView mStatus;

    private SpannableTextView mContent;

    private ImageView mLogo;

    private ImageView mArrow;

    private View mBg;

    private ImageView dmBg;

    private TextView anyIssue;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment system attaches the returned view
        // itself.
        View view = inflater.inflate(R.layout.fragment_current_package_discount, container, false);
        // Views must be bound before initData, since the card setup and the first load write into
        // them.
        initView(view);
        initData();
        return view;
    }

    private void initView(View view) {
        packageDiscountListView = view.findViewById(R.id.current_package_discount_list);
        packageDiscountListView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new PackageDiscountAdapter();
        adapter.setType(1);
        packageDiscountListView.setAdapter(adapter);
        adapter.setClickListener(new PackageDiscountAdapter.ItemClickListener() {
            @Override
            public void clickTip() {
                showTermConditionDialog();
            }
        });
        exceptionView = view.findViewById(R.id.package_discount_exception_view);
        // The error, no-data and retry views use the wallet module's resource ids but are looked
        // up inside this fragment's layout.
        responseErrorView = view.findViewById(com.global.seller.center.business.wallet.R.id.response_error_view);
        noDataView = view.findViewById(com.global.seller.center.business.wallet.R.id.no_data_view);
        retry = view.findViewById(com.global.seller.center.business.wallet.R.id.error_retry_view);
        // Retry runs the same request as pull-down, and the next result decides the panel state
        // again.
        retry.setOnClickListener(v -> refreshData());
        refreshView = view.findViewById(R.id.package_discount_list_refresh_view);
        refreshView.setOnRefreshListener(new CoPullToRefreshView.OnRefreshListener() {
            @Override
            public void onPullDown() {
                refreshData();
            }

            // Left empty because the discount request has no paging; only pull-down reloads.
            @Override
            public void onPullUp() {
            }
        });

        mTitle = view.findViewById(R.id.ssu_home_function_entry_title);
        mStatus = view.findViewById(R.id.multi_function_card_status);
        mContent = view.findViewById(R.id.ssu_home_function_entry_content);
        mLogo = view.findViewById(R.id.ssu_home_function_entry_logo);
        mBg = view.findViewById(R.id.ssu_home_function_entry_bg);
        mArrow = view.findViewById(R.id.multi_function_card_arrow);
        dmBg = view.findViewById(R.id.dm_bg_shape);
        anyIssue = view.findViewById(R.id.current_package_discount_any_issue);
    }

    /**
     * Shows the contact entry only when an entity comes back for the "live_chat" key; on null the
     * entry is hidden and gets no click listener.
     */
    private void handleContact() {
        SsuPluginEntity chatPlugin = b.b().a("live_chat");
        if (chatPlugin == null) {
            anyIssue.setVisibility(View.GONE);
            return;
        }
        anyIssue.setVisibility(View.VISIBLE);
        // 设置点击事件
        anyIssue.setOnClickListener(v -> {
            // With an empty link the entry stays visible but a tap does nothing.
            if (!TextUtils.isEmpty(chatPlugin.linkUrl)) {
                ARouter.getInstance().navigation(IContainerService.class).gotoContainerPage(
                        getContext(), chatPlugin.linkUrl, ""
                );
            }
        });
    }

    /**
     * Fills the card from the "package_material" entity, or hides the whole card when none comes
     * back; the logo is always the bundled drawable, never taken from the entity.
     */
    private void handleMaterialCard() {
        SsuPluginEntity def = b.b().a("package_material");
        if (def == null) {
            mBg.setVisibility(View.GONE);
            return;
        }
        mBg.setVisibility(View.VISIBLE);
        // 设置标题
        mTitle.setText(def.title);
        // 设置正文
        mContent.setText(def.description);
        // 设置logo
        mLogo.setImageResource(R.drawable.ssu_material_design_logo);
        // 背景点击事件
        mBg.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(def.linkUrl)) {
                // The link is first wrapped in the app's own deep-link scheme and started with
                // ACTION_VIEW; if starting it throws, for example because no activity resolves the
                // URI, the raw link opens in the container page instead.
                try {
                    Uri content_uri_webs = Uri.parse(obtainOblarenDeeplink(def.linkUrl));
                    Intent webIntent = new Intent(Intent.ACTION_VIEW, content_uri_webs);
                    v.getContext().startActivity(webIntent);
                } catch (Exception e) {
                    ARouter.getInstance().navigation(IContainerService.class).gotoContainerPage(
                            getContext(), def.linkUrl, ""
                    );
                }
            }

        });
        // 设置更多样式
        if (def.more == null || TextUtils.isEmpty(def.more.linkUrl)) {
            return;
        }
        // The more title is appended after a space and followed by a zero-width space, so the text
        // reads "description title" plus one invisible trailing character; the module below pairs
        // that title text with its click handler.
        String content = def.description + " " + def.more.title + "\u200B";

        mContent.setText(content);
        SpannableTextView.SpannableModule module = new SpannableTextView.SpannableModule();
        module.text = def.more.title;
        module.clickListener = v -> {
            // Builds three question-and-answer options from string resources; only the second one
            // carries an inline action, which opens the string returned by a.a() in the container
            // page.
            List<UIEntity.Option> list = new ArrayList<UIEntity.Option>();
            UIEntity.Option option1 = new UIEntity.Option();
            option1.label = getContext().getString(R.string.ssu_widget_material_learn1_title);
            option1.value = getContext().getString(R.string.ssu_widget_material_learn1_value);
            list.add(option1);

            UIEntity.Option option2 = new UIEntity.Option();
            option2.label = getContext().getString(R.string.ssu_widget_material_learn2_title);
            option2.value = getContext().getString(R.string.ssu_widget_material_learn2_value);
            option2.spannableValue = getContext().getString(R.string.ssu_widget_material_learn2_action);
            option2.spannableListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String url = com.microsoft.clarity.fh.a.a();
                    ARouter.getInstance().navigation(IContainerService.class).gotoContainerPage(
                            getContext(), url, ""
                    );
                }
            };
            list.add(option2);

            UIEntity.Option option3 = new UIEntity.Option();
            option3.label = getContext().getString(R.string.ssu_widget_material_learn3_title);
            option3.value = getContext().getString(R.string.ssu_widget_material_learn3_value);
            list.add(option3);

            // The options and the ask-question title are passed to i, whose show() is called at
            // once; a new instance is built on every tap.
            i dialog = new i(
                    getContext(), getContext().getString(R.string.ssu_home_ask_quest), list
            );
            dialog.show();

        };
        mContent.setSpannableText(module);
    }

    /**
     * Card and contact setup run once per view creation, and the model must exist before
     * refreshData, which calls it.
     */
    private void initData() {
        handleMaterialCard();
        handleContact();
        model = new PackageDiscountModel();
        refreshData();
    }

    private void refreshData() {
        model.obtainDiscountList(this);
    }

    @Override
    public void obtainDiscount(boolean success, PackageDiscountDto result, String error) {
        // The refresh indicator is cleared first, so it stops on failure, on empty results and on
        // filled results alike.
        refreshView.setRefreshComplete("");
        if (!success) {
            // A failed request shows the error panel, whose retry view reloads, and passes the
            // message to ToastHelper.showToast.
            showExceptionView(true);
            ToastHelper.showToast(getContext(), error);
            return;
        }
        // A successful response with no available list, or an empty one, counts as no data rather
        // than as an error.
        if (result == null || result.available == null || result.available.isEmpty()) {
            showExceptionView(false);
        } else {
            // Only the available list is used here; the expired tab reads the expire list of the
            // same DTO.
            adapter.setData(result.available);
            exceptionView.setVisibility(View.GONE);
        }
    }

    /**
     * Makes the panel visible with exactly one of its two states: true shows the response-error
     * view, false shows the no-data view.
     */
    private void showExceptionView(boolean isError) {
        exceptionView.setVisibility(View.VISIBLE);
        if (isError) {
            responseErrorView.setVisibility(View.VISIBLE);
            noDataView.setVisibility(View.GONE);
        } else {
            responseErrorView.setVisibility(View.GONE);
            noDataView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A new bottom sheet is built on each tip tap, and its layout is inflated with no parent.
     */
    private void showTermConditionDialog() {
        BottomSheetDialog dialog = new BottomSheetDialog(getContext());
        View view = getLayoutInflater().inflate(R.layout.package_discount_term_condition_dialog, null);
        dialog.setContentView(view);
        // The sheet's own container is made transparent, so only the inflated layout's background
        // is drawn.
        dialog.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundColor(Color.TRANSPARENT);
        dialog.show();
    }

    private String obtainOblarenDeeplink(String origin) {
        // Wraps a link in the oblaren scheme, with the current country code as host. Uri.encode
        // escapes the link so it survives as a single query value; for example, "/" and "?" in the
        // origin become %2F and %3F in the url parameter.
        return "oblaren://" + com.microsoft.clarity.mk.CountryLanguageHelper.getCountryCode() + "/web?url=" + Uri.encode(origin);
    }
}
