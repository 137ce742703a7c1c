/*
 * Bottom-sheet list of a live room's product basket from which a viewer adds items to the cart.
 * The fragment loads nothing itself. A FansBasketPresenter injected through setPresenter supplies
 * the first page in onActivityCreated and later pages through the adapter's load-more hook, and it
 * also receives add-to-cart clicks. setupList binds each product row, switching between flash-sale
 * and regular pricing, and numbers rows from basketCount downward. basketCount, set through
 * updateBasketCount, also drives the title, which is written only while the count is positive.
 */
package com.zalnotra.live.fans.fragment;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnotra.android.uikit.view.image.TUrlImageView;
import com.zalnotra.live.anchor.model.ProductItem;
import com.zalnotra.live.anchor.view.widget.FixHeightBottomSheetDialogFragment;
import com.zalnotra.live.anchor.view.widget.FlashSaleStateView;
import com.zalnotra.live.fans.presenter.FansBasketPresenter;
import com.zalnotra.live.slimadapter.SlimAdapter;
import com.zalnotra.live.slimadapter.SlimAdapterEx;
import com.zalnotra.live.slimadapter.SlimInjector;
import com.zalnotra.live.slimadapter.ex.loadmore.SlimMoreLoader;
import com.zalnotra.live.slimadapter.viewinjector.IViewInjector;
import com.microsoft.clarity.bv.a;

import java.util.List;

public class FansBasketViewFragment extends FixHeightBottomSheetDialogFragment {

  public static final String BASKET_FRAGMENT_NAME = "com.zalnotra.live.fans.fragment.FansBasketViewFragment";

  public TextView titleTextView;
  public View emptyView;
  public SlimAdapter adapter;
  /**
   * Whether the presenter reported further pages; the initial and load-more callbacks update it,
   * and the loader's hasMore reads it.
   */
  public boolean moreAvailable = true;
  /**
   * -1 means no count yet; the title stays untouched until a positive count arrives, and row
   * numbers are derived from this value.
   */
  public int basketCount = -1;

  /**
   * Must be set before onActivityCreated for the first page to load; while it is null, clicks and
   * load-more never reach a presenter.
   */
  public FansBasketPresenter presenter;

  @Nullable @Override public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle bundle) {
    return inflater.inflate(com.sc.lazada.R.layout.fragment_fans_basket_view, container, false);
  }

  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setStyle(STYLE_NORMAL, com.sc.lazada.R.style.LiveBasketViewBottomSheetDialogTheme);
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    titleTextView = view.findViewById(com.sc.lazada.R.id.productsTitleTextView);
    emptyView = view.findViewById(com.sc.lazada.R.id.emptyView);
    // Applies a count that arrived before the view existed, because updateBasketCount writes the
    // title only while the fragment is visible.
    if (basketCount > 0) {
      titleTextView.setText(getString(com.sc.lazada.R.string.live_fans_basket_title, basketCount));
    }
    RecyclerView recyclerView = view.findViewById(com.sc.lazada.R.id.recyclerView);
    recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    setupList(recyclerView);
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // Requested after onViewCreated has created adapter and emptyView, both of which the callback
    // uses.
    FansBasketPresenter presenter = getPresenter();
    if (presenter != null) {
      presenter.initData(new FansBasketPresenter.DataCallback() {
        @Override public void onData(List<ProductItem> list, boolean isMoreAvailable, int totalCount) {
          moreAvailable = isMoreAvailable;
          // An empty first page shows the empty view and leaves the adapter's data as it was;
          // totalCount is not used here.
          if (list.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
          } else {
            emptyView.setVisibility(View.GONE);
            adapter.updateData(list);
          }
        }
        // A failed first page leaves the list and the empty view unchanged.
        @Override public void onError() {
        }
      });
    }
  }

  /**
   * Builds a single-layout adapter whose rows are filled by the injector below, with paging
   * handled by SlimMoreLoader.
   */
  public final void setupList(RecyclerView recyclerView) {
    adapter = SlimAdapter.create(SlimAdapterEx.class)
        .register(com.sc.lazada.R.layout.item_live_fans_basket_page, new SlimInjector<ProductItem>() {
          // The row index counts down: with basketCount 5, position 0 shows 5 and position 4 shows
          // 1; while basketCount is still -1, position 0 shows -1.
          @Override
          public void onInject(final ProductItem product, final IViewInjector slimHelper, final int pos) {
            // The flash-sale view's action also fills the title and price views, so those are set
            // each time this row is bound.
            IViewInjector injector = slimHelper.with(com.sc.lazada.R.id.flashSaleStateView, new IViewInjector.Action<FlashSaleStateView>() {
              @Override public void action(FlashSaleStateView view) {
                TextView titleView = (TextView) slimHelper.findViewById(com.sc.lazada.R.id.titleTextView);
                titleView.setText(product.getTitle(getActivity()));
                // Flash-sale rows get one title line, the regular price struck through, and the
                // discount price as the main price. Regular rows get two title lines and no struck
                // price, and their flash-sale view is hidden and given null info.
                if (product.isFlashSale()) {
                  titleView.setMaxLines(1);
                  SpannableString spannableString = new SpannableString(product.flashSaleInfo.itemPriceFormatted);
                  spannableString.setSpan(new StrikethroughSpan(), 0, spannableString.length(),
                      Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                  slimHelper.text(com.sc.lazada.R.id.deletingPriceTextView, (CharSequence) spannableString)
                      .visible(com.sc.lazada.R.id.deletingPriceTextView)
                      .text(com.sc.lazada.R.id.priceTextView, product.flashSaleInfo.itemDiscountPriceFormatted);
                  view.setVisibility(View.VISIBLE);
                  view.updateFlashSaleInfo(product.flashSaleInfo);
                } else {
                  titleView.setMaxLines(2);
                  slimHelper.gone(com.sc.lazada.R.id.deletingPriceTextView)
                      .text(com.sc.lazada.R.id.priceTextView, product.discountPriceFormatted);
                  view.setVisibility(View.GONE);
                  view.updateFlashSaleInfo(null);
                }
              }
            })
                .text(com.sc.lazada.R.id.indexTextView, basketCount - pos + "")
                .with(com.sc.lazada.R.id.iconImageView, new IViewInjector.Action<TUrlImageView>() {
                  @Override public void action(TUrlImageView view) {
                    view.setImageUrl(product.getImageUrl());
                  }
                });
                // The whole row and the send button both call addToCart for the same product, so
                // tapping either has the same effect.
                final int sendButtonID = com.sc.lazada.R.id.sendButton;
                injector.image(sendButtonID, com.sc.lazada.R.drawable.ic_live_basket_buy)
                .clicked(com.sc.lazada.R.id.item, new View.OnClickListener() {
                  @Override
                  public void onClick(View v) {
                    FansBasketPresenter presenter = getPresenter();
                    if (presenter != null) {
                      presenter.addToCart(product);
                    }
                  }
                })
                .clicked(sendButtonID, new View.OnClickListener() {
                  @Override
                  public void onClick(View v) {
                    FansBasketPresenter presenter = getPresenter();
                    if (presenter != null) {
                      presenter.addToCart(product);
                    }
                  }
                });
          }
        })
        .enableLoadMore(new SlimMoreLoader(getActivity(), new a(getActivity())) {
          @Override public void loadMore(final SlimMoreLoader.LoadMoreCallback callback) {
            FansBasketPresenter presenter = getPresenter();
            if (presenter != null) {
              presenter.loadMore(new FansBasketPresenter.DataCallback() {
                @Override public void onData(List<ProductItem> list, boolean isMoreAvailable, int totalCount) {
                  // The flag is updated before the loader gets the page, so hasMore reflects the
                  // latest response. On error the loader shows its error view.
                  moreAvailable = isMoreAvailable;
                  callback.onData(list);
                }
                @Override public void onError() {
                  callback.showError();
                }
              });

            }
          }
          // Answered from the most recent response; stays true until a page reports otherwise.
          @Override public boolean hasMore() {
            return moreAvailable;
          }
        })
        .attachTo(recyclerView);
  }

  @Override public void onDestroyView() {
    // Clears the view reference, so updateBasketCount skips the title while no view exists.
    titleTextView = null;
    super.onDestroyView();
  }

  /**
   * Rebinds every row without changing the data, so rows pick up, for example, a new basketCount
   * for their index numbers.
   */
  public void refreshList() {
    if (adapter != null) {
      adapter.notifyDataSetChanged();
    }
  }

  public void updateBasketCount(int count) {
    basketCount = count;
    // While the fragment is hidden only the field changes; onViewCreated copies it into the title
    // the next time the view is created.
    if (isVisible()) {
      if (titleTextView != null && count > 0) {
        titleTextView.setText(getString(com.sc.lazada.R.string.live_fans_basket_title, basketCount));
      }
    }

  }

  public FansBasketPresenter getPresenter() {
    return presenter;
  }

  public void setPresenter(FansBasketPresenter presenter) {
    this.presenter = presenter;
  }
}
