/*
 * A composite input field that inflates a layout containing an edit box, a clear button, an
 * area-code prefix with a country flag and an error label. It registers itself as the text
 * watcher, focus listener and click handler of those children. Styled attributes supply the hint,
 * label text and label colour. Every text change recomputes whether the prefix group is shown,
 * using the isValid result of a c object built from the trimmed input. Tapping the prefix opens an
 * area-code dialog, created on first use, whose selection updates both the prefix and
 * mAreaCodeItem. Child view state is saved in a nested container under this view's id, so that
 * several instances whose children share ids do not overwrite each other.
 */
package com.global.seller.center.foundation.login.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.global.seller.center.foundation.login.LoginResources;
import com.global.seller.center.foundation.login.model.dto.AreaCodeItem;
import com.global.seller.center.foundation.login.model.dto.LoginCountryItem;
import com.global.seller.center.foundation.login.utils.LoginData;
import com.global.seller.center.foundation.login.utils.LoginUtils;
import com.global.seller.center.foundation.login.widget.dialog.AreaCodeSelectDialog;
import com.global.seller.center.middleware.core.utils.ParcelableSparseArray;
import com.microsoft.clarity.wc.a;
import com.microsoft.clarity.wc.d;
import com.microsoft.clarity.wc.e;
import com.microsoft.clarity.xc.c;

public class LazFieldView extends FrameLayout implements View.OnClickListener, TextWatcher, View.OnFocusChangeListener, ILazFieldView {

    private LinearLayout llLabel;
    private EditText etInputText;
    private ImageView ivClearText;
    private TextView tvLabel;
    private TextView tvAreaCode;
    private ImageView tvAreaCodeCountryView;
    private View tvAreaCodeArrow, mLineView;
    /**
     * Null until the user picks an entry in the dialog or uploadPrefix gets a flag drawable, so
     * getAreaCodeItem can return null.
     */
    private AreaCodeItem mAreaCodeItem;

    /**
     * Set through the overridden setOnFocusChangeListener and called from onFocusChange when the
     * edit box gains or loses focus.
     */
    private View.OnFocusChangeListener mOnFocusChangeListener;
    private AreaCodeSelectDialog mAreaCodeSelectDialog;

    public LazFieldView(@NonNull Context context) {
        this(context, null);
    }

    public LazFieldView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LazFieldView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(getContext()).inflate(LoginResources.LayoutRes2.laz_login_widget_field_view, this);
        llLabel = findViewById(LoginResources.IdRes2.ll_label);
        etInputText = findViewById(LoginResources.IdRes2.et_input_text);
        ivClearText = findViewById(LoginResources.IdRes2.iv_clear_text);
        tvLabel = findViewById(LoginResources.IdRes2.tv_label);

        tvAreaCode = findViewById(LoginResources.IdRes2.tv_area_code);
        tvAreaCodeCountryView = findViewById(LoginResources.IdRes2.tv_area_code_country_view);
        tvAreaCodeArrow = findViewById(LoginResources.IdRes2.tv_area_code_arrow);
        mLineView = findViewById(LoginResources.IdRes2.laz_account_history_line);
        // Any failure while reading attributes is only logged; the hint, label and colour then
        // keep their layout defaults.
        try {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, LoginResources.StyleableRes2.LazFieldView);
            String hintText = typedArray.getString(LoginResources.StyleableRes2.LazFieldView_hint_text);
            etInputText.setHint(hintText);
            String label = typedArray.getString(LoginResources.StyleableRes2.LazFieldView_label);
            tvLabel.setText(label);
            // Falls back to the light red colour when the label_color attribute is absent.
            int labelColor = typedArray.getColor(LoginResources.StyleableRes2.LazFieldView_label_color,
                    getResources().getColor(LoginResources.ColorRes2.laz_login_color_light_red));
            tvLabel.setTextColor(labelColor);
            typedArray.recycle();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }

        // The initial prefix text and the initial flag are both derived from the same e.b result,
        // so they match until another entry is chosen.
        String countryCode = e.b(LoginUtils.findLoginData(getContext()));
        tvAreaCode.setText(LoginUtils.getDialCode(countryCode));
        tvAreaCodeCountryView.setImageResource(LoginUtils.getCountryFlagId(countryCode));

        // Because this view listens to several of its children, onClick has to tell them apart by
        // identity.
        etInputText.addTextChangedListener(this);
        etInputText.setOnFocusChangeListener(this);
        ivClearText.setOnClickListener(this);
        tvAreaCodeCountryView.setOnClickListener(this);
        tvAreaCode.setOnClickListener(this);
    }

    /**
     * 显示错误信息
     */
    @Override
    public void showLabel(String labelText) {
        // Switches the frame to the error shape and forces red text, which overrides any colour
        // from the label_color attribute; cleanLabel restores the normal shape.
        llLabel.setBackgroundResource(LoginResources.DrawableRes2.laz_login_shape_roundrect_error);
        tvLabel.setText(labelText);
        tvLabel.setVisibility(VISIBLE);
        tvLabel.setTextColor(getResources().getColor(LoginResources.ColorRes2.laz_login_color_light_red));
    }

    public void showLabel(@StringRes int stringResId) {
        showLabel(getResources().getString(stringResId));
    }

    public void setInputText(String text) {
        // Null becomes an empty string so the cursor can be placed at the end. setText also fires
        // afterTextChanged, which refreshes the clear button and the prefix.
        text = text == null ? "" : text;
        etInputText.setText(text);
        etInputText.setSelection(text.length());
    }

    /**
     * 获取输入内容
     */
    @Override
    public String getInputContent() {
        // Trimmed, so input made only of spaces yields an empty string; showAreaCode sees this
        // trimmed form.
        return etInputText.getText().toString().trim();
    }

    @Override
    public void setOnFocusChangeListener(OnFocusChangeListener l) {
        // Does not call super: the listener is only stored, and it fires for focus changes on the
        // edit box, not on this frame.
        mOnFocusChangeListener = l;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s == null) {
            return;
        }
        int length = s.toString().length();
        // INVISIBLE rather than GONE keeps the clear button's space reserved, so the input does
        // not shift when text appears or disappears.
        ivClearText.setVisibility(length > 0 ? VISIBLE : INVISIBLE);

        tvAreaCode.setVisibility(showAreaCode() ? VISIBLE : GONE);
        // The flag, arrow and divider copy the prefix's visibility, so all four appear or hide
        // together.
        tvAreaCodeCountryView.setVisibility(tvAreaCode.getVisibility() == VISIBLE? VISIBLE: GONE);
        tvAreaCodeArrow.setVisibility(tvAreaCode.getVisibility() == VISIBLE ? VISIBLE : GONE);
        mLineView.setVisibility(tvAreaCode.getVisibility() == VISIBLE ? VISIBLE : GONE);
    }

    @Override
    public void onClick(View v) {
        if (v == ivClearText) {
            // Clearing through setText triggers afterTextChanged, which hides the clear button and
            // re-evaluates the prefix.
            etInputText.setText("");
        } else if (v == tvAreaCode || v == tvAreaCodeCountryView) {
            showAreaCodeSelectDialog();
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Mirrors the edit box's focus onto the label frame's selected state before forwarding the
        // event.
        llLabel.setSelected(hasFocus);
        //将事件通过接口传出去
        if (mOnFocusChangeListener != null) {
            mOnFocusChangeListener.onFocusChange(v, hasFocus);
        }
    }

    @Override
    public void cleanLabel() {
        llLabel.setBackgroundResource(LoginResources.DrawableRes2.laz_login_shape_roundrect_normal);
        tvLabel.setText("");
        tvLabel.setVisibility(GONE);
    }

    @Override
    public Resources getResource() {
        return getResources();
    }

    @Override
    public void dispatchRestoreInstanceState(SparseArray<Parcelable> container) {
        // Uses the nested ParcelableSparseArray saved under this view's id when one is present;
        // otherwise it falls back to the shared container, for example when the view has no id.
        if (getId() != NO_ID) {
            Parcelable parcelable = container.get(getId());
            if (parcelable instanceof ParcelableSparseArray) {
                super.dispatchRestoreInstanceState((ParcelableSparseArray) parcelable);
                return;
            }
        }
        super.dispatchRestoreInstanceState(container);
    }

    @Override
    public void dispatchSaveInstanceState(SparseArray<Parcelable> container) {
        if (getId() != NO_ID) {
            // Children save into a private container stored under this id, which isolates child
            // ids that repeat across several instances on one screen.
            ParcelableSparseArray pContainer = new ParcelableSparseArray();
            super.dispatchSaveInstanceState(pContainer);
            container.put(getId(), pContainer);
        } else {
            super.dispatchSaveInstanceState(container);
        }
    }

    public String getAreaCode() {
        // Strips every plus sign from the displayed text, so "+65" yields "65". The text may have
        // been set by the constructor, by the dialog or by uploadPrefix.
        return tvAreaCode.getText().toString().replace("+", "");
    }

    public AreaCodeItem getAreaCodeItem() {
        return mAreaCodeItem;
    }

    public void showSoftBoard() {
        a.c(getContext(), etInputText);
    }

    private void showAreaCodeSelectDialog() {
        // The dialog and its area-code list are built once, from the login data present at the
        // first tap, and reused on later taps.
        if (mAreaCodeSelectDialog == null) {
            LoginData data = LoginUtils.findLoginData(getContext());
            mAreaCodeSelectDialog = new AreaCodeSelectDialog(getContext(), data, LoginUtils.buildAreaCodeList(data),
                    new AreaCodeSelectDialog.AreaCodeSelectListener() {
                        @Override
                        public void select(AreaCodeItem item) {
                            // Adds the plus sign that getAreaCode later strips.
                            tvAreaCode.setText("+" + item.areaCode);
                            tvAreaCodeCountryView.setImageResource(item.countryFlag);
                            mAreaCodeItem = item;
                        }
                    });
        }
        mAreaCodeSelectDialog.show();
    }

    private boolean showAreaCode() {
        String inputText = getInputContent();

        // A new c is built from the trimmed input on every text change.
        c phoneNumberValidator = new c(inputText);
        return phoneNumberValidator.isValid();
    }

    public void uploadPrefix(LoginCountryItem countryItem){
        if(countryItem == null){
            return;
        }
        LoginData data = LoginUtils.findLoginData(getContext());
        String  countryCode = d.b(data);
        Drawable flag = d.a(getContext(),data);
        // The shown prefix comes from d.b of the login data, while the stored item takes its code
        // from countryItem.phoneCode and its flag id from e.b. mAreaCodeItem is replaced only when
        // d.a returns a drawable; otherwise the previous item, which may be null, is kept.
        tvAreaCode.setText("+" + countryCode);
        if(flag != null) {
            tvAreaCodeCountryView.setImageDrawable(flag);
            mAreaCodeItem = new AreaCodeItem();
            mAreaCodeItem.areaCode = countryItem.phoneCode;
            mAreaCodeItem.countryFlag = LoginUtils.getCountryFlagId(e.b(data));
            mAreaCodeItem.selected = true;
        }
    }
}
