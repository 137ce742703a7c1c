/*
 * Lists the vouchers available to the basket in one list that is loaded once, with a pin toggle on
 * each row while the session is live. onViewCreated builds the adapter, then onActivityCreated
 * asks the parent dialog's presenter for the promotions and switches between the loading, empty
 * and list states. The pin button reads and changes pinned state through the same presenter, then
 * rebinds all rows so each button's selected state is read again. Unlike the product page there is
 * no paging and no total count.
 */
package com.zalnotra.live.anchor.fragment.live;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnotra.android.base.LazLoadingFragment;
import com.zalnotra.live.anchor.base.IPresenter;
import com.zalnotra.live.anchor.model.PromotionItem;
import com.zalnotra.live.anchor.presenter.live.AnchorBasketPresenter;
import com.zalnotra.live.slimadapter.SlimAdapter;
import com.zalnotra.live.slimadapter.SlimInjector;
import com.zalnotra.live.slimadapter.viewinjector.IViewInjector;
import com.sc.lazada.R;

import java.util.List;

public class BasketPromotionPageFragment extends BasketViewFragment.BasketPageFragment {

    private SlimAdapter adapter;
    private View emptyView;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_basket_page_promotion;
    }

    @Override
    public String getPageName() {
        return null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        emptyView = view.findViewById(R.id.emptyView);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        setupRecyclerView(recyclerView);
    }

    private void setupRecyclerView(@NonNull RecyclerView recyclerView) {
        // No load-more hook is added, so the list holds exactly what initData delivers.
        adapter = SlimAdapter.create()
                .register(R.layout.item_live_basket_page_promotion, new SlimInjector<PromotionItem>() {
                    @Override
                    public void onInject(final PromotionItem item, IViewInjector viewInjector, int position) {
                        // Title, discount text and timeline all come from the item's voucher.
                        viewInjector.text(R.id.titleTextView, item.voucher.title)
                                .text(R.id.priceTextView, item.voucher.getDiscountInfoString())
                                .text(R.id.timelineTextView, item.voucher.timeline)
                                .with(R.id.pinButton, new IViewInjector.Action() {
                                    @Override
                                    public void action(View view) {
                                        // With no presenter, the button keeps whatever visibility
                                        // and click listener the recycled row already had.
                                        final AnchorBasketPresenter presenter = getPresenter();
                                        if (presenter != null) {
                                            if (!presenter.isLiving()) {
                                                view.setVisibility(View.GONE);
                                            } else {
                                                view.setVisibility(View.VISIBLE);
                                                // Selected marks the voucher as pinned, so the
                                                // button's look follows the presenter's pin state at
                                                // bind time.
                                                view.setSelected(presenter.isPined(item));
                                                view.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View view) {
                                                        // The pinned state is checked again at click time,
                                                        // so each tap toggles whichever state the presenter
                                                        // holds then, not the one shown at bind time.
                                                        if (!presenter.isPined(item)) {
                                                            presenter.pin(item, new IPresenter.OnActionListener() {
                                                                @Override
                                                                public void onSuccess(Object data) {
                                                                    // Rebinding all rows refreshes every pin button's
                                                                    // selected state from the presenter, not only the
                                                                    // one that was tapped.
                                                                    adapter.notifyDataSetChanged();
                                                                }

                                                                // A failed pin leaves the list unchanged, so the
                                                                // button keeps its earlier selected state.
                                                                @Override
                                                                public void onFailure(Throwable throwable) {

                                                                }
                                                            });
                                                        } else {
                                                            presenter.unpin(item, new IPresenter.OnActionListener() {
                                                                @Override
                                                                public void onSuccess(Object data) {
                                                                    adapter.notifyDataSetChanged();
                                                                }

                                                                // As with pinning, a failed unpin changes nothing on
                                                                // screen.
                                                                @Override
                                                                public void onFailure(Throwable throwable) {

                                                                }
                                                            });
                                                        }
                                                    }
                                                });
                                            }
                                        }
                                    }
                                });
                    }
                })
                .attachTo(recyclerView);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        AnchorBasketPresenter presenter = getPresenter();
        if (presenter != null) {
            // Shows the loading view first; exactly one of the END or FAIL states below replaces
            // it.
            setLoadingState(LazLoadingFragment.LoadingState.LOADING_STATE);
            // This overload takes the promotion listener, which receives only the list, with no
            // paging flag or total.
            presenter.initData(new AnchorBasketPresenter.OnPromotionDataLoadedListener() {
                @Override
                public void onPromotionLoaded(List<PromotionItem> datas) {
                    setLoadingState(LazLoadingFragment.LoadingState.END_STATE);
                    // An empty result shows the empty view and leaves the adapter unchanged. A
                    // non-empty result hides the empty view and replaces the adapter's data.
                    if (datas.size() == 0) {
                        emptyView.setVisibility(View.VISIBLE);
                    } else {
                        emptyView.setVisibility(View.GONE);
                        adapter.updateData(datas);
                    }
                }

                @Override
                public void onLoadFailure() {
                    setLoadingState(LazLoadingFragment.LoadingState.FAIL_STATE);
                }
            });
        }
    }
}
