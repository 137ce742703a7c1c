/*
 * Gives tab pages the current search type and keyword through a host whose requireSearchParams is
 * declared @NonNull.
 */
package com.sc.lazada.addproduct.advisor;

import androidx.annotation.NonNull;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface SearchHost {

    @NonNull
    SearchParams requireSearchParams();

    class SearchParams {
        public static final int TYPE_TEXT = 0;

        public static final int TYPE_NUMBER = 1;

        @Retention(RetentionPolicy.SOURCE)
        public @interface SearchType {}

        public int type;
        public String keyword;

        public SearchParams(SearchParams source) {
            this(source.type, source.keyword);
        }

        public SearchParams(int type, String keyword) {
            this.type = type;
            // The keyword is trimmed on construction, so "  ab " is stored as "ab" and an
            // all-space keyword becomes empty.
            this.keyword = keyword == null ? null : keyword.trim();
        }

        public boolean isKeywordEmpty() {
            // True for null or empty text; a keyword of spaces alone counts as empty only when it
            // was set through a constructor.
            return this.keyword == null || this.keyword.isEmpty();
        }
    }
}
