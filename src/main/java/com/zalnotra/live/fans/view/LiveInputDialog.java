/*
 * Full-screen dialog for typing and sending a chat message. onCreate inflates the layout, wires
 * the send button, the IME send action and a touch-to-dismiss listener on the window's decor view,
 * and styles the field from an optional JSON config. onShow records the decor view's height and
 * registers a global-layout listener that compares the visible height with it to detect the soft
 * keyboard; the keyboard closing dismisses the dialog. onDismiss removes that listener and clears
 * the keyboard state and the text, so each show starts fresh. Non-empty text closes the dialog and
 * is handed to the registered callback.
 */
package com.zalnotra.live.fans.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSONObject;
import com.zalnotra.android.uikit.view.iconfont.IconFontTextView;
import com.sc.lazada.R;
import com.microsoft.clarity.uf0.g;

public class LiveInputDialog extends Dialog implements DialogInterface.OnShowListener, DialogInterface.OnDismissListener, View.OnClickListener {

  public Activity activity;
  /**
   * Optional styling keys read by applyInputConfig; when null the field keeps its layout defaults.
   */
  public JSONObject config;
  public View decorView;
  public View contentChild;
  /**
   * decorView的高度
   */
  public int rootHeight;

  /**
   * Set once the visible height falls by more than a quarter of rootHeight, so onKeyboardHidden
   * only fires after the keyboard has been seen.
   */
  public boolean keyboardShown;
  /**
   * Last visible height checked; layout passes that leave the height unchanged are ignored.
   */
  public int lastVisibleHeight;
  public EditText editText;
  public IconFontTextView sendButton;

  public LiveInputDialog(@NonNull Activity context) {
    super(context);
    this.activity = context;
  }

  public LiveInputDialog(@NonNull Activity context, int themeResId) {
    super(context, themeResId);
    this.activity = context;
  }

  public LiveInputDialog(@NonNull Activity context, int themeResId, JSONObject config) {
    super(context, themeResId);
    this.activity = context;
    this.config = config;
  }

  /**
   * Height of the decor view's locally visible rectangle, which checkKeyboardVisibility compares
   * against rootHeight.
   */
  public final int getVisibleHeight() {
    Rect r = new Rect();
    decorView.getLocalVisibleRect(r);
    return r.bottom - r.top;
  }


  /**
   * textSize, textColor and textColorHint are applied without a check, so the config is expected
   * to carry them as integers; if any read throws, the keys after it are left unapplied.
   */
  public final void applyInputConfig() {
    if (config != null) {
      try {
        int size = config.getInteger("textSize");
        if (size > 0)
          editText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size);
        int color = config.getInteger("textColor");
        editText.setTextColor(color);
        int hintColor = config.getInteger("textColorHint");
        editText.setHintTextColor(hintColor);

        int ems = config.getInteger("ems");
        if (ems > 0) {
          editText.setEms(ems);
        }
        // A positive maxLength replaces any filters from the layout with a single length filter;
        // zero or less leaves them as they are.
        int maxLength = config.getInteger("maxLength");
        if (maxLength > 0)
          editText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(maxLength) });
        String hint = config.getString("hint");
        if (!g.c(hint))
          editText.setHint(hint);
      } catch (Exception e) {

      }
    }
  }

  public ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
    @Override
    public void onGlobalLayout() {
      checkKeyboardVisibility();
    }
  };

  /**
   * Example: with rootHeight 2000, a visible height of 1400 (drop 600 > 500) counts as keyboard
   * shown, while 1600 (drop 400) counts as hidden.
   */
  public final void checkKeyboardVisibility() {
    int visibleHeight = getVisibleHeight();

    if (visibleHeight != lastVisibleHeight) {
      if (rootHeight - visibleHeight > rootHeight / 4) {
        // Ok, keyboard is currently shown
        keyboardShown = true;
        onKeyboardShown(visibleHeight, contentChild);

      } else {
        // Ok, keyboard is currently hidden
        if (keyboardShown) {
          // Hidden is only reported after a shown state, so layout passes before the keyboard
          // first appears do not close the dialog.
          onKeyboardHidden(rootHeight, contentChild);
          keyboardShown = false;
        }
      }
      lastVisibleHeight = visibleHeight;
    }
  }

  public void onKeyboardShown(int visibleHeight, View rootView) {
  }

  /**
   * The dialog's reaction to the keyboard closing is to close itself; subclasses may override
   * this.
   */
  public void onKeyboardHidden(int visibleHeight, View rootView) {
    dismiss();
  }

  /**
   * Empty text shows a hint toast and keeps the dialog open; otherwise dismiss runs first, which
   * clears editText through onDismiss, and the callback then receives the string captured
   * beforehand.
   */
  public final void submit(String text) {
    int length = text.length();
    if (TextUtils.isEmpty(text)) {
      Toast.makeText(getContext(), R.string.lazlive_send_chat_hint, Toast.LENGTH_SHORT).show();
      return;
    }
    if (!TextUtils.isEmpty(text)) {
      this.dismiss();
      if (sendChatMsgCallback != null) {
        sendChatMsgCallback.OnSendChatMsg(text);
      }
    }
  }

  public OnSendChatMsgCallback sendChatMsgCallback;

  public void setSendChatMsgCallback(OnSendChatMsgCallback callback) {
    this.sendChatMsgCallback = callback;
  }

  @Override
  public void onClick(View v) {
    int id = v.getId();
    if (id == R.id.send_btn) {
      String text = editText.getText().toString();
      submit(text);
    }

  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.lazada_live_input_dialog_layout);
    Window window = getWindow();
    decorView = window.getDecorView();
    // First child of the content frame, i.e. the inflated layout root, which is passed to the
    // keyboard hooks.
    contentChild = ((ViewGroup)decorView.findViewById(android.R.id.content)).getChildAt(0);
    // A match-parent window makes the decor view span the whole window, so its height is the
    // reference for keyboard detection.
    window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    setOnShowListener(this);
    setOnDismissListener(this);

    editText = findViewById(R.id.edit_text);
    editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the send action is consumed; every other action falls through to default handling.
        if ( actionId == EditorInfo.IME_ACTION_SEND){
          String text = v.getText().toString();
          submit(text);
          return true;
        }
        return false;
      }
    });
    applyInputConfig();
    View mDecorView = editText.getRootView();
    Window mWindow = activity.getWindow();
    mDecorView = mWindow.getDecorView();
    sendButton = findViewById(R.id.send_btn);
    sendButton.setOnClickListener(this);
    // Touches that reach the decor view itself close the dialog; returning false leaves the event
    // unconsumed.
    decorView.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        LiveInputDialog.this.dismiss();
        return false;
      }
    });
  }


  /**
   * Removing the listener pairs with its registration in onShow, so repeated shows do not stack
   * listeners.
   */
  @Override
  public void onDismiss(DialogInterface dialog) {
    // Resets lastVisibleHeight and keyboardShown so the next show starts its change check from zero.
    decorView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
    lastVisibleHeight = 0;
    keyboardShown = false;
    editText.setText("");
  }

  @Override
  public void onShow(DialogInterface dialog) {
    // rootHeight is read once per show and serves as the reference for every keyboard check until
    // the next show.
    decorView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    rootHeight = decorView.getHeight();
    editText.setFocusable(true);
  }

  @Override
  public void onStart() {
    super.onStart();
    editText.setFocusable(true);
  }

  public interface OnSendChatMsgCallback {
    void OnSendChatMsg(String msg);
  }

}
