/*
 * Font text view that makes every inline image in spannable text clickable, passing the image's
 * source to a listener. setText finds the ImageSpan objects in the incoming text, covers each
 * image's range with an ImageClickableSpan holding that source and the current listener, and then
 * hands the text to the parent view. The constructor installs the ServiceRegistry instance as the
 * movement method.
 */
package com.zalnotra.msg.ui.component.messageflow.message.richtext;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannedString;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;

import com.zalnotra.msg.ui.util.ServiceRegistry;
import com.zalnotra.msg.ui.view.viewwraper.MessageFontTextView;

import java.lang.ref.WeakReference;

public class ImageClickableFontTextView extends MessageFontTextView {

    public ImageClickableFontTextView(Context context) {
        this(context, null);
    }

    public ImageClickableFontTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImageClickableFontTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setMovementMethod(ServiceRegistry.getInstance());
    }

    public interface OnImageClickListener {
        void onImageClicked(View view, String url);
    }

    /**
     * Captured into each span when setText runs; changing it later does not touch spans already
     * applied, so set it before setting the text.
     */
    private OnImageClickListener mOnImageClickListener;

    public void setImageClickListener(OnImageClickListener listener) {
        mOnImageClickListener = listener;
    }

    /**
     * Returns null for text that is neither SpannedString nor Spannable, which addClickableSpan
     * treats as nothing to do.
     */
    private ImageSpan[] fetchImageSpans(CharSequence text) {
        if (text instanceof SpannedString) {
            return ((SpannedString) text).getSpans(0, text.length(), ImageSpan.class);
        } else if (text instanceof Spannable) {
            return ((Spannable) text).getSpans(0, text.length(), ImageSpan.class);
        }
        return null;
    }

    private CharSequence addClickableSpan(Spannable spannable, ImageSpan[] spans) {
        if (spans != null) {
            for (int i = 0; i < spans.length; i++) {
                ImageSpan imageSpan = spans[i];
                int start = spannable.getSpanStart(imageSpan);
                int end = spannable.getSpanEnd(imageSpan);
                String source = imageSpan.getSource();

                // Clickable spans already covering this range are removed first, so setting the
                // same Spannable again does not stack several spans on one image.
                ImageClickableFontTextView.ImageClickableSpan[] existedClickableSpans =
                        spannable.getSpans(start, end, ImageClickableFontTextView.ImageClickableSpan.class);
                if (existedClickableSpans != null && existedClickableSpans.length > 0) {
                    for (int j = 0; j < existedClickableSpans.length; j++) {
                        spannable.removeSpan(existedClickableSpans[j]);
                    }
                }

                // INCLUSIVE_EXCLUSIVE takes in text inserted at the start of the image range but
                // not at its end, so text typed right after the image is not clickable.
                spannable.setSpan(new ImageClickableFontTextView.ImageClickableSpan(
                                mOnImageClickListener, source),
                        start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        }
        return spannable;
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        ImageSpan[] spans = fetchImageSpans(text);
        CharSequence spannable = text;
        // A SpannedString yields image spans above but is not Spannable, so it passes on unchanged
        // with no clickable spans; only Spannable text is modified, in place.
        if (text instanceof Spannable) {
            spannable = addClickableSpan((Spannable) text, spans);
        }
        super.setText(spannable, type);
    }

    public static class ImageClickableSpan extends ClickableSpan {

        /**
         * Held weakly, so the span does not keep the listener alive; once it is collected, clicks
         * do nothing.
         */
        public final WeakReference<OnImageClickListener> listenerRef;
        /**
         * Null when the ImageSpan was created without a source.
         */
        public final String imageUrl;

        public ImageClickableSpan(OnImageClickListener listener, String imageUrl) {
            listenerRef = new WeakReference<>(listener);
            this.imageUrl = imageUrl;
        }

        @Override
        public void onClick(@NonNull View widget) {
            OnImageClickListener listener = listenerRef.get();
            if (listener != null) {
                listener.onImageClicked(widget, imageUrl);
            }
        }
    }
}
