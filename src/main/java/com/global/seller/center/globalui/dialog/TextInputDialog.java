/*
 * Shows a dialog holding one material text field and lets callers read what was typed. The Builder
 * collects text, hint, input type and error settings, and in a(helper) copies them into the
 * dialog's TextInputController. The controller stores each value in a field and also pushes it to
 * the views once m has found them, so values set before or after the views exist both take effect.
 * An optional ErrorChecker runs after every edit, and whatever it returns is shown as the field's
 * error.
 */
package com.global.seller.center.globalui.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatDialog;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

@SuppressLint("RestrictedApi")
public class TextInputDialog extends BaseAlertDialog<TextInputDialog.TextInputController> {
    public TextInputDialog(Context context, int themeId) {
        super(context, themeId);
        // STATE_VISIBLE asks for the soft keyboard as soon as the dialog shows, and ADJUST_PAN
        // pans the window to keep the field in view instead of resizing it.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN | WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    @NonNull
    @Override
    public TextInputController createDialogHelper() {
        return new TextInputController(getContext(), this, getWindow());
    }

    /**
     * Reads the live field contents, so it needs m to have run first; before that, inputView is
     * still null.
     */
    public CharSequence getInputText() {
        return dialogHelper.inputView.getText();
    }

    public static class Builder extends com.microsoft.clarity.le.a<Builder> {
        public CharSequence text;
        public CharSequence hint;
        /**
         * Defaults to true, and a(helper) always copies it, so the controller's hint is enabled
         * unless the builder turns it off.
         */
        public boolean hintEnabled = true;
        public int inputType;
        /**
         * Records that setInputType was called, because 0 in inputType cannot tell "unset" apart
         * from a chosen value.
         */
        public boolean hasInputType;
        public boolean errorEnabled;
        public ErrorChecker errorChecker;

        public Builder(@NonNull Context context) {
            super(context);
        }

        public Builder(@NonNull Context context, int themeId) {
            super(context, themeId);
        }

        @NonNull
        public Builder setTextResId(@StringRes int resId) {
            return setText(a_10.getText(resId));
        }

        @NonNull
        public Builder setText(@Nullable CharSequence text) {
            this.text = text;
            return this;
        }

        @NonNull
        public Builder setErrorChecker(@Nullable ErrorChecker errorChecker) {
            this.errorChecker = errorChecker;
            return this;
        }

        @NonNull
        public Builder setErrorEnabled(boolean enabled) {
            this.errorEnabled = enabled;
            return this;
        }

        @NonNull
        public Builder setHintResId(@StringRes int resId) {
            return setHint3(a_10.getText(resId));
        }

        @NonNull
        public Builder setHint3(@Nullable CharSequence hint) {
            this.hint = hint;
            return this;
        }

        @NonNull
        public Builder setHintEnabled(boolean enabled) {
            this.hintEnabled = enabled;
            return this;
        }

        @NonNull
        public Builder setInputType(int inputType) {
            this.inputType = inputType;
            hasInputType = true;
            return this;
        }

        @Override
        public BaseAlertDialog<?> f() {
            return new TextInputDialog(a_10, a_11);
        }

        /**
         * Calls super first, then copies this builder's settings into the controller. Text, hint
         * and checker are passed on only when non-null, so the controller's own defaults stay
         * otherwise. The two enabled flags are always passed on.
         */
        @Override
        public void a(com.microsoft.clarity.le.b helper) {
            super.a(helper);
            TextInputController controller = (TextInputController) helper;
            if (text != null) {
                controller.setText(text);
            }
            controller.setHintEnabled(hintEnabled);
            if (hint != null) {
                controller.setHint2(hint);
            }

            if (hasInputType) {
                controller.setInputType(inputType);
            }
            controller.setErrorEnabled(errorEnabled);
            if (errorChecker != null) {
                controller.setErrorChecker(errorChecker);
            }
        }

        @Override
        public TextInputDialog E() {
            return (TextInputDialog) super.E();
        }
    }

    public static class TextInputController extends com.microsoft.clarity.le.b {
        public TextInputEditText inputView;
        public CharSequence text;
        public CharSequence hint;
        public boolean hintEnabled;
        public int inputType;
        public boolean inputTypeSet;
        public TextInputLayout inputLayout;
        public boolean errorEnabled;
        public ErrorChecker errorChecker;

        /**
         * Passes the dialog's text-input layout resource to j.
         */
        public TextInputController(Context context, AppCompatDialog dialog, Window window) {
            super(context, dialog, window);
            j(com.sc.lazada.R.layout.globalui_content_dialog_text_input);
        }

        /**
         * Finds the TextInputLayout and its EditText in the given view, then applies every value
         * the setters stored earlier. The input type is applied before the text, and the hint is
         * set on both the layout and the field.
         */
        @Override
        public void m(ViewGroup view) {
            inputLayout = view.findViewById(com.sc.lazada.R.id.text_input);
            inputLayout.setHint(hint);
            inputLayout.setHintEnabled(hintEnabled);
            inputLayout.setErrorEnabled(errorEnabled);
            inputView = (TextInputEditText) inputLayout.getEditText();
            if (inputTypeSet) {
                inputView.setInputType(inputType);
            }
            inputView.setText(text);
            if (!TextUtils.isEmpty(text)) {
                // Puts the cursor after prefilled text. For example, "abc" gives selection 3 so
                // typing appends. Empty or null text is skipped.
                inputView.setSelection(text.length());
            }
            inputView.setHint(hint);
            inputView.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // The checker is read again on each change, so one set after binding still
                    // applies. A null result passed to setError clears any shown error.
                    if (getErrorChecker(TextInputController.this) != null) {
                        inputLayout.setError(getErrorChecker(TextInputController.this).checkError((TextInputDialog) a_13, editable.toString()));
                    }
                }
            });
        }

        /**
         * Stores the text for m and, if the field already exists, updates it at once with the
         * cursor moved to the end.
         */
        public void setText(CharSequence text) {
            this.text = text;
            if (inputView != null) {
                inputView.setText(text);
                if (!TextUtils.isEmpty(text)) {
                    inputView.setSelection(text.length());
                }
            }
        }

        public void setErrorEnabled(boolean enabled) {
            this.errorEnabled = enabled;
            if (inputLayout != null) inputLayout.setErrorEnabled(enabled);
        }

        public void setHint2(@Nullable CharSequence hint) {
            this.hint = hint;
            if (inputView != null) inputView.setHint(hint);
            if (inputLayout != null) inputLayout.setHint(hint);
        }

        public void setHintEnabled(boolean enabled) {
            this.hintEnabled = enabled;
            if (inputLayout != null) inputLayout.setHintEnabled(enabled);
        }

        /**
         * Sets inputTypeSet so that m applies the type only when it was chosen explicitly.
         */
        public void setInputType(int inputType) {
            this.inputType = inputType;
            this.inputTypeSet = true;
            if (inputView != null) inputView.setInputType(inputType);
        }

        public static ErrorChecker getErrorChecker(TextInputController controller) {
            return controller.errorChecker;
        }

        /**
         * Only stores the checker; it first runs on the next edit rather than on the current text.
         */
        public void setErrorChecker(ErrorChecker checker) {
            this.errorChecker = checker;
        }
    }

    /**
     * The dialog passed in is the one whose field changed, and the returned text becomes the
     * field's error.
     */
    public interface ErrorChecker {
        CharSequence checkError(@NonNull TextInputDialog dialog, String inputTest);
    }
}
