/*
 * Text view for generated content with fixed 13 sp black text and a 16 dp line height, plus two
 * action-mode callbacks that report the selected range to an ISelectTextCallback. Each callback
 * holds the view weakly and clears the action menu; on prepare it sends the selected text, or the
 * whole text when the view is not focused, and on destroy it sends an empty string.
 * SelectTextCallback2 repeats the same logic on the Callback2 base.
 */
package com.sc.lazada.addproduct.bean.revamp.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.widget.AppCompatTextView;

import com.microsoft.clarity.oj.DisplayMetricsUtil;

import java.lang.ref.WeakReference;

public class GPTGenerateContentView extends AppCompatTextView {
    private ISelectTextCallback selectTextCallback;

    public GPTGenerateContentView(@NonNull Context context) {
        this(context, null);
    }

    public GPTGenerateContentView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GPTGenerateContentView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public void setSelectListener(ISelectTextCallback selectTextCallback) {
        this.selectTextCallback = selectTextCallback;
    }

    /**
     * setTextSize takes scaled pixels here, while the line height is converted from dp to pixels
     * before use.
     */
    private void initView() {
        setTextSize(13);
        setTextColor(Color.BLACK);
        setLineHeight(DisplayMetricsUtil.dpToPx(16));
    }


    /**
     * Holds the text view weakly so a lingering action mode does not keep the view alive.
     */
    public static class SelectTextActionCallback implements ActionMode.Callback {
        public WeakReference<AppCompatTextView> textRef;
        public ISelectTextCallback callback;

        public SelectTextActionCallback(@NonNull WeakReference<AppCompatTextView> textRef, ISelectTextCallback callback) {
            this.textRef = textRef;
            this.callback = callback;
        }

        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            return true;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            // Clearing first removes every default item such as copy. Returning false when the
            // view or listener is gone reports the menu as not updated.
            menu.clear();
            if (textRef.get() == null || callback == null) {
                return false;
            }
            AppCompatTextView textView = this.textRef.get();
            int min = 0;
            int max = textView.getText().length();
            // An unfocused view reports the whole text. When focused, the ends are ordered and
            // floored at 0, since getSelectionStart returns -1 with no selection and start can
            // exceed end after a backward drag; for example start 12 and end 5 give subSequence(5,
            // 12).
            if (textView.isFocused()) {
                int selStart = textView.getSelectionStart();
                int selEnd = textView.getSelectionEnd();

                min = Math.max(0, Math.min(selStart, selEnd));
                max = Math.max(0, Math.max(selStart, selEnd));
            }
            CharSequence selectedText = textView.getText().subSequence(min, max);
            this.callback.selectText(selectedText);
            return true;
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            return false;
        }

        /**
         * Sends an empty string so the listener can clear any selection state it holds.
         */
        @Override
        public void onDestroyActionMode(ActionMode mode) {
            if (callback != null) {
                callback.selectText("");
            }
        }
    }


    /**
     * Same behavior as SelectTextActionCallback, on the Callback2 base that exists from API 23.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    public static class SelectTextCallback2 extends ActionMode.Callback2 {
        public WeakReference<AppCompatTextView> textRef;
        public ISelectTextCallback callback;

        public SelectTextCallback2(@NonNull WeakReference<AppCompatTextView> textRef, ISelectTextCallback callback) {
            this.textRef = textRef;
            this.callback = callback;
        }

        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            return true;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            menu.clear();
            if (textRef.get() == null || callback == null) {
                return false;
            }
            AppCompatTextView textView = this.textRef.get();
            int min = 0;
            int max = textView.getText().length();
            if (textView.isFocused()) {
                int selStart = textView.getSelectionStart();
                int selEnd = textView.getSelectionEnd();

                min = Math.max(0, Math.min(selStart, selEnd));
                max = Math.max(0, Math.max(selStart, selEnd));
            }
            CharSequence selectedText = textView.getText().subSequence(min, max);
            this.callback.selectText(selectedText);
            return true;
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            return false;
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {
            if (callback != null) {
                callback.selectText("");
            }
        }
    }

    /**
     * Receives the selected text, or an empty string when the action mode ends.
     */
    public interface ISelectTextCallback {
        void selectText(CharSequence text);

    }

}
