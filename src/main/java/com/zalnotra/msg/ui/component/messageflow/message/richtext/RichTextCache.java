/*
 * Parses HTML strings into styled text once, keeps the result keyed by the string, and tracks
 * inline images that are still downloading. loadHtml returns cached text when present; otherwise
 * it parses with an HtmlHttpImageGetter, counts the resulting ImageSpan objects as pending
 * downloads and stores the result. Each finished download scales the drawable to the width from
 * getMaxImageWidth, lowers the pending count and notifies every registered callback still
 * reachable. Both maps are shared through the single instance from getInstance, and nothing here
 * removes entries.
 */
package com.zalnotra.msg.ui.component.messageflow.message.richtext;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import androidx.annotation.Nullable;

import com.oblaren.sellercenter.R;
import com.zalnotra.msg.ui.component.messageflow.message.richtext.HtmlHttpImageGetter.OnImageDownloadedCallback;
import com.taobao.message.kit.util.Env;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RichTextCache {

    public static class CacheEntry {
        /**
         * Set to the number of ImageSpan objects after parsing and lowered once per downloaded
         * image; the callback list is cleared when it reaches zero or less.
         */
        public int pendingCount;
        /**
         * Weak references, so a waiting view that is collected simply stops receiving updates.
         */
        public List<WeakReference<OnImageDownloadedCallback>> callbacks;
    }

    /**
     * Keyed by the whole string passed to loadHtml, which is the HTML itself.
     */
    public final Map<String, CharSequence> textCache = new HashMap<>();
    public final Map<String, CacheEntry> entries = new HashMap<>();
    public final TextPaint textPaint = new TextPaint();

    public RichTextCache() {
        // 14dp converted to pixels with the application's display metrics, so Env.getApplication
        // must be available when the instance is first created.
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, Env.getApplication().getResources().getDisplayMetrics());
        textPaint.setTextSize(textSize);
    }

    public static class InstanceHolder {
        /**
         * Created on first access to InstanceHolder, which the class loader performs once.
         */
        public static final RichTextCache INSTANCE = new RichTextCache();

        public static RichTextCache getInstance() {
            return INSTANCE;
        }
    }

    public static RichTextCache getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * Screen width less 12dp on each side and four item dimensions; at 1080 px wide and density 3,
     * 12dp is 36 px, so 1080 - 72 = 1008 before the four dimensions are subtracted.
     */
    public static int getMaxImageWidth() {
        int width;
        Context context = Env.getApplication();
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        width = (int) (metrics.widthPixels
                - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, metrics) * 2
                - context.getResources().getDimensionPixelSize(R.dimen.wx_avart_layout_width)
                - context.getResources().getDimensionPixelSize(R.dimen.wx_item_margin_small)
                - context.getResources().getDimensionPixelSize(R.dimen.wx_item_margin_between)
                - context.getResources().getDimensionPixelSize(R.dimen.wx_item_margin_big));
        return width;
    }

    @Nullable
    public CharSequence loadHtml(@Nullable final String url, @Nullable final OnImageDownloadedCallback callback) {
        // Empty or null input returns null and registers nothing.
        if (TextUtils.isEmpty(url)) {
            return null;
        }

        CacheEntry cacheEntry = entries.get(url);
        // Every input gets an entry even when no callback is given, and the same entry serves
        // later calls.
        if (cacheEntry == null) {
            cacheEntry = new CacheEntry();
            cacheEntry.callbacks = new ArrayList<>();
            entries.put(url, cacheEntry);
        }
        List<WeakReference<OnImageDownloadedCallback>> cacheCallbacks = cacheEntry.callbacks;

        CharSequence cacheChars = textCache.get(url);
        // On a cache hit the callback is kept only while images are still pending; once all have
        // arrived it is neither stored nor called.
        if (cacheChars != null) {
            if (cacheEntry.pendingCount > 0 && callback != null) {
                // wait for image downloaded
                cacheCallbacks.add(new WeakReference<>(callback));
            }
            return cacheChars;
        }
        if (callback != null) {
            // wait for image downloaded
            cacheCallbacks.add(new WeakReference<>(callback));
        }

        // The getter reports each downloaded image through this callback, so it runs once per
        // image.
        Html.ImageGetter imgGetter = new HtmlHttpImageGetter(new OnImageDownloadedCallback() {
            @Override
            public void onImageDownloaded(Drawable drawable) {
                int width;
                width = drawable.getBounds().width();
                int maxWidth = getMaxImageWidth();
                // Only oversized images are scaled, keeping their aspect ratio: 1500 by 1000 with
                // a limit of 900 gives a ratio of 0.6 and bounds of 900 by 600.
                if (maxWidth < width) {
                    float ratio = maxWidth * 1.0f / width;
                    drawable.setBounds(0,
                            0,
                            (int) (drawable.getBounds().width() * ratio),
                            (int) (drawable.getBounds().height() * ratio));
                }

                CacheEntry cacheEntry = entries.get(url);
                if (cacheEntry != null) {
                    // Every stored callback, including ones added by later cache hits, is told
                    // about each image that finishes.
                    cacheEntry.pendingCount--;
                    List<WeakReference<OnImageDownloadedCallback>> cacheCallbacks = cacheEntry.callbacks;
                    if (cacheCallbacks != null && !cacheCallbacks.isEmpty()) {
                        for (WeakReference<OnImageDownloadedCallback> ref : cacheCallbacks) {
                            if (ref.get() != null) {
                                OnImageDownloadedCallback callback = ref.get();
                                callback.onImageDownloaded(drawable);
                            }
                        }
                        if (cacheEntry.pendingCount <= 0) {
                            // all images downloaded, clear callback list
                            cacheCallbacks.clear();
                        }
                    }
                }
            }
        });

        // From API 24 the compact mode with line-break separators for div and heading tags is
        // used; older versions use the legacy form with the same image getter.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            cacheChars = Html.fromHtml(url,
                    Html.FROM_HTML_MODE_COMPACT | Html.FROM_HTML_SEPARATOR_LINE_BREAK_DIV | Html.FROM_HTML_SEPARATOR_LINE_BREAK_HEADING,
                    imgGetter, null);
        } else {
            cacheChars = Html.fromHtml(url, imgGetter, null);
        }
        // pendingCount is set only after parsing returns, and any result that is not a
        // SpannableStringBuilder leaves it at zero.
        if (cacheChars instanceof SpannableStringBuilder) {
            ImageSpan[] spans = ((SpannableStringBuilder) cacheChars).getSpans(0, cacheChars.length(), ImageSpan.class);
            cacheEntry.pendingCount = spans.length;
        }
        // The text is cached right away, before its images finish downloading, so later calls take
        // it from the cache and only register callbacks.
        textCache.put(url, cacheChars);
        return cacheChars;
    }

}
