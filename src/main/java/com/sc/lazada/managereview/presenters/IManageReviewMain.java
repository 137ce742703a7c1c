package com.sc.lazada.managereview.presenters;

/**
 * Contract of the review lists: the view names the list it shows, the presenter loads it.
 */
public interface IManageReviewMain {

    interface IManageReviewView {
        /**
         * True for the product review list, false for the seller review list.
         */
        boolean isProductReview();

        /**
         * The mtop API that serves this list.
         */
        String getApiName();

        void showReviews(java.util.List<Review> reviews, boolean hasMore);

        void showError(String message);
    }

    interface IManageReviewPresenter {
        void loadReviews(boolean reset);
    }

    /**
     * One review as the server sends it in data.list.
     */
    class Review {
        public String productTitle;
        public String buyerName;
        public String content;
        public String reviewTime;
        public int rating;
    }
}
