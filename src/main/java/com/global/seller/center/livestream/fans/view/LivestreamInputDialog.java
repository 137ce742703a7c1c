/*
 * Chat input dialog that detects the soft keyboard from decor-view height changes and closes
 * itself when the keyboard goes away. onShow records the full decor height and adds a global
 * layout listener. Each layout pass then compares the visible height against that baseline to
 * decide whether the keyboard is open, and a shown-to-hidden change dismisses the dialog. The send
 * button passes non-empty text to the registered callback after dismissing. onDismiss removes the
 * listener and resets the keyboard state and the text, so each show starts over.
 */
package com.global.seller.center.livestream.fans.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.global.seller.center.livestream.R;

/**
 * The dialog registers itself as its own show and dismiss listener in onCreate, so those callbacks
 * only run after onCreate.
 */
public class LivestreamInputDialog extends Dialog implements DialogInterface.OnShowListener, DialogInterface.OnDismissListener ,View.OnClickListener{

    public EditText inputEditText;
    public Activity activity;
    public ImageView sendButton;
    /**
     * Stays null until setSendChatMsgCallback is called; a send with no callback still dismisses
     * the dialog but delivers the text nowhere.
     */
    public OnSendChatMsgCallback sendChatMsgCallback;


    public interface OnSendChatMsgCallback{
        void OnSendChatMsg(String msg);
    }


    public LivestreamInputDialog(@NonNull Activity activity) {
        super(activity);
        this.activity = activity;
    }

    public LivestreamInputDialog(@NonNull Activity activity, int themeResId) {
        super(activity, themeResId);
        this.activity = activity;
    }

    /**
     * Set in onCreate; the height checks and the listener calls dereference it, so they must not
     * run before creation.
     */
    public View decorView;

    /**
     * content length
     */
    public int windowHeight;

    /**
     * last visible height
     */
    public int lastVisibleHeight;

    /**
     * is keyboard opened
     */
    public boolean keyboardShown;

    /**
     * Runs on every layout pass of the decor view, but only while the dialog is shown, because
     * onShow adds it and onDismiss removes it.
     */
    public ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            checkKeyboardState();
        }
    };

    /**
     * Measures in the decor view's own coordinates; the keyboard check treats a drop in this value
     * as the keyboard covering part of the window.
     */
    public final int getVisibleHeight() {
        Rect rect = new Rect();
        decorView.getLocalVisibleRect(rect);
        return rect.bottom - rect.top;
    }

    public final void checkKeyboardState() {
        // get visible length
        int visibleHeight = getVisibleHeight();

        // Skips layout passes that leave the height unchanged. Because lastVisibleHeight starts at
        // 0, the first nonzero measurement is always evaluated.
        if (visibleHeight == lastVisibleHeight) {
            return;
        }

        // The keyboard counts as open when more than a quarter of the height is hidden; with
        // windowHeight 2000 the limit is 500, so visible 1200 (gap 800) means shown and visible
        // 1800 (gap 200) means hidden.
        if (windowHeight - visibleHeight > windowHeight / 4) {
            keyboardShown = true;
            //post current visible length, when it visible finish
            onKeyboardShown(visibleHeight, contentView);
        }else {
            // visible part covers at least 3/4 of the window
            //means keyboard closed
            // last status open then current status closed
            if (keyboardShown) {
                // Fires only on a shown-to-hidden change, so a hidden state seen at first layout
                // does not dismiss the dialog.
                onKeyboardHidden(windowHeight, contentView);
                keyboardShown = false;
            }
        }
        // Updated in both branches, so each distinct height is handled once.
        lastVisibleHeight = visibleHeight;
    }

    /**
     * close
     */
    public void onKeyboardHidden(int windowHeight, View contentView) {
        // Closing the keyboard closes the whole dialog, which then runs onDismiss and its reset.
        dismiss();
    }

    /**
     * Empty hook; it is called on each height change while the keyboard counts as open.
     */
    public void onKeyboardShown(int visibleHeight, View contentView) {}


    /**
     * First child of the content frame, which is the root of the inflated layout; it is handed to
     * the keyboard hooks.
     */
    public View contentView;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must precede the findViewById calls below, which look up views in this layout.
        setContentView(R.layout.lazada_live_input_dialog_layout);

        Window window = getWindow();
        decorView = window.getDecorView();

        ViewGroup contentFrameLayout = decorView.findViewById(android.R.id.content);
        contentView = contentFrameLayout.getChildAt(0);

        // Full-screen size makes the decor height recorded in onShow equal the window height used
        // as the keyboard baseline.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

        setOnShowListener(this);
        setOnDismissListener(this);

        inputEditText = findViewById(R.id.edit_text);
        inputEditText.getRootView();

        activity.getWindow();
        activity.getWindow().getDecorView();


        sendButton = findViewById(R.id.send_btn);
        sendButton.setOnClickListener(this);

        // Touches that no child view consumes reach this listener and dismiss the dialog;
        // returning false leaves the event unconsumed.
        decorView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                dismiss();
                return false;
            }
        });
    }
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id ==  R.id.send_btn)
        {
            String inStr = inputEditText.getText().toString();
            int inLength = inStr.length();

            // Empty input shows a hint toast and keeps the dialog open.
            if (TextUtils.isEmpty(inStr))
            {
                Toast.makeText(getContext(), R.string.lazlive_send_chat_hint, Toast.LENGTH_SHORT).show();
                return;
            }

            if (!TextUtils.isEmpty(inStr))
            {
                // Dismissing first clears the field in onDismiss, but inStr already holds the
                // text, so the callback still gets it.
                dismiss();
                if (sendChatMsgCallback != null)
                {
                    sendChatMsgCallback.OnSendChatMsg(inStr);
                }
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        inputEditText.setFocusable(true);
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {

        // Reads the height at show time, when the decor view has been laid out, as the keyboard
        // baseline.
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
        windowHeight = decorView.getHeight();
        inputEditText.setFocusable(true);
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        decorView.getViewTreeObserver().removeOnGlobalLayoutListener(globalLayoutListener);
        // Resetting to 0 stops the next show's first layout pass from being skipped as unchanged.
        lastVisibleHeight = 0;
        keyboardShown = false;

        inputEditText.setText("");
    }

    public void setSendChatMsgCallback(OnSendChatMsgCallback callback)
    {
        sendChatMsgCallback = callback;
    }

}
