package com.sc.lazada.managereview.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sc.lazada.R;
import com.sc.lazada.managereview.presenters.IManageReviewMain;
import com.sc.lazada.managereview.presenters.ManageReviewPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of reviews. Subclasses say which list (product or seller) and which API serves it; the
 * first page loads when the view is created, the next one when the list is scrolled to its end.
 */
public abstract class ReviewParentFragment extends Fragment implements IManageReviewMain.IManageReviewView {
    private IManageReviewMain.IManageReviewPresenter presenter;
    private final List<IManageReviewMain.Review> reviews = new ArrayList<>();
    private RecyclerView listView;
    private TextView emptyView;
    private boolean hasMore;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.managereview_fragment_review, container, false);
        listView = root.findViewById(R.id.review_list);
        emptyView = root.findViewById(R.id.review_empty);
        listView.setLayoutManager(new LinearLayoutManager(getContext()));
        listView.setAdapter(new ReviewAdapter());
        listView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (hasMore && !recyclerView.canScrollVertically(1)) {
                    hasMore = false;
                    presenter.loadReviews(false);
                }
            }
        });
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter = new ManageReviewPresenter(this);
        presenter.loadReviews(true);
    }

    @Override
    public void showReviews(List<IManageReviewMain.Review> list, boolean more) {
        if (listView == null) {
            return;
        }
        hasMore = more;
        reviews.clear();
        reviews.addAll(list);
        listView.getAdapter().notifyDataSetChanged();
        emptyView.setText(R.string.managereview_empty);
        emptyView.setVisibility(reviews.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showError(String message) {
        if (emptyView == null) {
            return;
        }
        emptyView.setText(message);
        emptyView.setVisibility(View.VISIBLE);
    }

    private class ReviewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.managereview_item_review, parent, false);
            return new RecyclerView.ViewHolder(item) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            IManageReviewMain.Review review = reviews.get(position);
            View item = holder.itemView;
            TextView title = item.findViewById(R.id.review_title);
            title.setText(review.productTitle);
            title.setVisibility(isProductReview() ? View.VISIBLE : View.GONE);
            ((TextView) item.findViewById(R.id.review_rating)).setText(item.getContext().getString(R.string.managereview_rating, review.rating));
            ((TextView) item.findViewById(R.id.review_content)).setText(review.content);
            ((TextView) item.findViewById(R.id.review_meta)).setText(review.buyerName + "  " + review.reviewTime);
        }

        @Override
        public int getItemCount() {
            return reviews.size();
        }
    }
}
