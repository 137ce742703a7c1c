package com.sc.lazada.addproduct.richeditor;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.ArrayList;
import java.util.List;

/**
 * A rich text editor on a WebView: assets/richeditor/editor.html holds an editable body, and each
 * command runs one of its RE functions. The page reports each change through a re-callback:// URL,
 * which keeps the HTML here and tells the text change listener.
 */
public class RichEditor extends WebView {
    private static final String SETUP_HTML = "file:///android_asset/richeditor/editor.html";
    private static final String CALLBACK_SCHEME = "re-callback://";

    public interface OnTextChangeListener {
        void onTextChange(String text);
    }

    private boolean isReady;
    private String contents;
    private OnTextChangeListener textChangeListener;
    private final List<String> pending = new ArrayList<>();

    public RichEditor(Context context) {
        this(context, null);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public RichEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVerticalScrollBarEnabled(false);
        setHorizontalScrollBarEnabled(false);
        getSettings().setJavaScriptEnabled(true);
        setWebViewClient(new EditorWebViewClient());
        loadUrl(SETUP_HTML);
    }

    public void setOnTextChangeListener(OnTextChangeListener listener) {
        textChangeListener = listener;
    }

    public void setHtml(String html) {
        contents = html == null ? "" : html;
        exec("javascript:RE.setHtml('" + encode(contents) + "');");
    }

    public String getHtml() {
        return contents;
    }

    public void setEditorFontColor(int color) {
        exec("javascript:RE.setBaseTextColor('" + String.format("#%06X", 0xFFFFFF & color) + "');");
    }

    public void setEditorFontSize(int px) {
        exec("javascript:RE.setBaseFontSize('" + px + "px');");
    }

    @Override
    public void setPadding(int left, int top, int right, int bottom) {
        super.setPadding(left, top, right, bottom);
        exec("javascript:RE.setPadding('" + left + "px', '" + top + "px', '" + right + "px', '" + bottom + "px');");
    }

    @Override
    public void setBackgroundColor(int color) {
        super.setBackgroundColor(color);
    }

    public void setEditorHeight(int px) {
        exec("javascript:RE.setHeight('" + px + "px');");
    }

    public void setPlaceholder(String placeholder) {
        exec("javascript:RE.setPlaceholder('" + encode(placeholder) + "');");
    }

    public void setInputEnabled(Boolean inputEnabled) {
        exec("javascript:RE.setInputEnabled(" + inputEnabled + ")");
    }

    public void setBold() {
        exec("javascript:RE.command('bold');");
    }

    public void setItalic() {
        exec("javascript:RE.command('italic');");
    }

    public void setUnderline() {
        exec("javascript:RE.command('underline');");
    }

    public void setHeading(int heading) {
        exec("javascript:RE.setHeading('" + heading + "');");
    }

    public void setAlignLeft() {
        exec("javascript:RE.command('justifyLeft');");
    }

    public void setAlignCenter() {
        exec("javascript:RE.command('justifyCenter');");
    }

    public void setAlignRight() {
        exec("javascript:RE.command('justifyRight');");
    }

    public void setBullets() {
        exec("javascript:RE.command('insertUnorderedList');");
    }

    public void setNumbers() {
        exec("javascript:RE.command('insertOrderedList');");
    }

    public void insertImage(String url, String alt) {
        exec("javascript:RE.insertImage('" + encode(url) + "', '" + encode(alt) + "');");
    }

    public void focusEditor() {
        requestFocus();
        exec("javascript:RE.focus();");
    }

    /** URL-encodes text for a quoted JavaScript argument; Uri.encode leaves the quote as it is. */
    private static String encode(String text) {
        return Uri.encode(text == null ? "" : text).replace("'", "%27");
    }

    /** Commands given before the page has loaded wait for it. */
    protected void exec(String trigger) {
        if (isReady) {
            evaluateJavascript(trigger.substring("javascript:".length()), null);
        } else {
            pending.add(trigger);
        }
    }

    private void onCallback(String url) {
        contents = Uri.decode(url.substring(CALLBACK_SCHEME.length()));
        if (textChangeListener != null) {
            textChangeListener.onTextChange(contents);
        }
    }

    private class EditorWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            isReady = SETUP_HTML.equals(url);
            if (isReady) {
                for (String trigger : new ArrayList<>(pending)) {
                    exec(trigger);
                }
                pending.clear();
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (url.startsWith(CALLBACK_SCHEME)) {
                onCallback(url);
                return true;
            }
            return super.shouldOverrideUrlLoading(view, url);
        }
    }
}
