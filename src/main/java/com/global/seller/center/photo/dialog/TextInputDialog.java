/*
 * A dialog for typing new text or editing an existing TextComponent and picking its color. The
 * constructor takes text, size and color from the component, or uses defaults when none is given.
 * onCreate binds the views, wires their listeners and puts the values into the input field and
 * color bar. The done button reads the text and color back, reports them to the completion
 * listener and dismisses. Closing or cancelling reports nothing.
 */
package com.global.seller.center.photo.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.global.seller.center.photo.editor.R;
import com.global.seller.center.photo.widget.ColorSeekbar;
import com.global.seller.center.photo.widget.drawcomponent.TextComponent;
import com.google.android.material.color.MaterialColors;

public class TextInputDialog extends AppCompatDialog {
    /**
     * Converted to pixels in the constructor using the display metrics. At a scaled density of
     * 2.0, 24 sp becomes 48 px.
     */
    public static final int DEFAULT_TEXT_SIZE = 24; //sp
    @Nullable
    public final TextComponent textComponent;

    public ColorSeekbar colorSeekbar;
    public AppCompatEditText inputEditText;
    public AppCompatButton doneButton;

    public CharSequence text;
    /**
     * Held in pixels. The dialog never changes it, so the listener gets back the size it started
     * with.
     */
    public float textSize;
    public int textColor;
    public OnCompletedListener completedListener;

    public TextInputDialog(@NonNull Context context) {
        this(context, null);
    }

    public TextInputDialog(@NonNull Context context, @Nullable TextComponent component) {
        super(context, R.style.ThemeOverlay_Oblaren_Dialog_PhotoEditor_TextInput);

        textComponent = component;
        if (component != null) {
            text = component.getText();
            textSize = component.getTextSize();
            textColor = component.getTextColor();
        } else {
            Context ctx = getContext();
            textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, DEFAULT_TEXT_SIZE,
                    ctx.getResources().getDisplayMetrics());
            // Default color comes from the theme's colorPrimary. The class name is only used in
            // the error MaterialColors raises if that attribute cannot be resolved.
            textColor = MaterialColors.getColor(ctx, R.attr.colorPrimary,
                    TextInputDialog.class.getCanonicalName());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.photo_editor_dialog_text_input);

        // These view fields stay null until onCreate runs.
        colorSeekbar = findViewById(R.id.color_seekbar);
        inputEditText = findViewById(R.id.input_et);
        doneButton = findViewById(R.id.done_btn);

        findViewById(R.id.parent_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // hideSoftInputFromWindow returns true only when it actually hid the keyboard. So
                // a tap outside the input while typing just closes the keyboard, and the next tap
                // cancels the dialog.
                boolean hideSoftInput = false;
                InputMethodManager inputMethodManager = ContextCompat.getSystemService(getContext(), InputMethodManager.class);
                if (inputMethodManager != null) {
                    boolean isInputActive = inputMethodManager.isActive(inputEditText);
                    if (isInputActive) {
                        hideSoftInput = inputMethodManager.hideSoftInputFromWindow(inputEditText.getWindowToken(), 0);
                    }
                }
                if (!hideSoftInput) {
                    cancel();
                }
            }
        });
        findViewById(R.id.close_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
            }
        });
        colorSeekbar.setOnColorChangedListener(new ColorSeekbar.OnColorChangedListener() {
            @Override
            public void onColorChanged(int color) {
                // Live preview only. The chosen color is read from the color bar again when done
                // is tapped.
                inputEditText.setTextColor(color);
            }

            @Override
            public void onColorSelected(int color, int value) {
                ColorSeekbar.OnColorChangedListener.super.onColorSelected(color, value);
            }
        });
        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                text = inputEditText.getText().toString();
                // The color comes from the color bar, not the input field, so it matches what the
                // bar shows.
                textColor = colorSeekbar.getColor();
                if (completedListener != null) {
                    completedListener.onCompleted(textComponent,text,textColor,textSize);
                }
                // Dismiss rather than cancel, so a cancel listener on the dialog is not triggered
                // by a completed edit.
                dismiss();
            }
        });

        // The size is already in pixels, so unit PX avoids scaling it a second time as sp.
        inputEditText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        inputEditText.setTextColor(textColor);
        colorSeekbar.setColor(textColor);
        // Only non-empty text is restored. The cursor is then moved to its end so typing continues
        // after the existing words.
        if (!TextUtils.isEmpty(text)) {
            inputEditText.setText(text);
            inputEditText.setSelection(text.length());
        }
    }



    /**
     * May be set before or after showing. It is only read when done is tapped, and a null listener
     * means the result is dropped.
     */
    public void setOnCompletedListener(OnCompletedListener completedListener) {
        this.completedListener = completedListener;
    }

    public interface OnCompletedListener {
        /**
         * fontSize is in pixels, and color is the color bar's value at the moment done was tapped.
         */
        void onCompleted(@Nullable TextComponent component, CharSequence text, @ColorInt int color, float fontSize);
    }
}
