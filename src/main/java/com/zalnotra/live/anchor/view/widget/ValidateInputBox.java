/*
 * Composite form row that inflates a title, a value text view, a check icon, an optional tip, a
 * spinner and a cover-image area, then uses styled attributes to pick a mode: a spinner of fixed
 * entries, a read-only text, a click-only cover-image field, or the default editable text. Every
 * text change or spinner pick goes through checkValid, which tests the current validator and, only
 * when the result flips, shows or hides the icon and calls the listener with this box's key.
 * isValid() answers differently: it tests the stored data object, which is the selected position
 * in spinner mode and otherwise only what setData stored.
 */
package com.zalnotra.live.anchor.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.R;

import com.zalnotra.android.uikit.view.image.TUrlImageView;
import com.zalnotra.core.view.FontTextView;

/**
 * input box with title, check state icon and input view
 */
public class ValidateInputBox extends RelativeLayout {

    private TextView titleTextView;
    private TextView valueEditText;
    private ImageView checkStateOkIcon;
    private RatioWidthFrameLayout ipCoverContainer;
    private TUrlImageView tUrlImageView;
    private Spinner spinner;

    public interface Validator{
        boolean test(Object t);
    }

    public interface OnValidStateChangeListener{
        void onValidStateChanged(int key, boolean isValid);
    }

    public class NonEmptyValidator implements Validator{

        @Override
        public boolean test(Object o) {
            // Any non-null object that is not a CharSequence passes, so an Integer spinner
            // position such as 0 is valid, while a null value or a zero-length text fails.
            return o != null && (!(o instanceof CharSequence) || ((CharSequence) o).length() > 0);
        }
    }

    /**
     * Stays in use until setValidator replaces it; a null validator makes checkValid and isValid()
     * report false.
     */
    private Validator validator = new NonEmptyValidator();
    /**
     * Starts false, so the first valid input flips the state, shows the icon and notifies the
     * listener; further invalid input before that changes nothing.
     */
    private boolean isValid = false;
    private OnValidStateChangeListener onValidStateChangeListener = null;
    /**
     * Passed back in every state-change callback so one listener can tell several boxes apart.
     */
    private int key = 0;

    /**
     * Set to the selected spinner position in spinner mode; in the other modes it changes only
     * through setData.
     */
    private Object data;


    private OnSpinnerItemSelectedListener onSpinnerItemSelectedListener = null;

    private OnCoverImageSelectListener onCoverImageSelectListener = null;


    public ValidateInputBox(Context context) {
        this(context, null);
    }

    public ValidateInputBox(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ValidateInputBox(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater.from(context).inflate(
                com.sc.lazada.R.layout.view_live_validate_inputbox,
                this,
                true
        );
        checkStateOkIcon = (ImageView) findViewById(com.sc.lazada.R.id.checkStateImageView);
        titleTextView = (TextView) findViewById(com.sc.lazada.R.id.titleTextView);

        FontTextView optionalTextView = (FontTextView) findViewById(com.sc.lazada.R.id.optionalTipView);
        spinner = (Spinner) findViewById(com.sc.lazada.R.id.spinner);

        // read attributes
        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                com.sc.lazada.R.styleable.ValidateInputBox);
        String title = typedArray.getString(com.sc.lazada.R.styleable.ValidateInputBox_title);
        String value = typedArray.getString(com.sc.lazada.R.styleable.ValidateInputBox_value);
        String hint = typedArray.getString(com.sc.lazada.R.styleable.ValidateInputBox_hint);
        boolean isEditable = typedArray.getBoolean(com.sc.lazada.R.styleable.ValidateInputBox_enableEdit, true);
        Drawable okIcon = typedArray.getDrawable(com.sc.lazada.R.styleable.ValidateInputBox_checkStateOkIcon);
        boolean showOptional = typedArray.getBoolean(com.sc.lazada.R.styleable.ValidateInputBox_showOptional, false);
        // A non-empty entries array switches the box to spinner mode and takes precedence over
        // enableEdit.
        final CharSequence[] entries = typedArray.getTextArray(com.sc.lazada.R.styleable.ValidateInputBox_entries);
        boolean showTriangle = typedArray.getBoolean(com.sc.lazada.R.styleable.ValidateInputBox_showTriangle, false);

        boolean showCoverImg =  typedArray.getBoolean(com.sc.lazada.R.styleable.ValidateInputBox_showCoverImg, false);
        typedArray.recycle();

        if(showTriangle){
            findViewById(com.sc.lazada.R.id.spinner_triangle).setVisibility(View.VISIBLE);
        }

        if(showOptional){
            optionalTextView.setVisibility(View.VISIBLE);
        }

        valueEditText = (TextView) findViewById(com.sc.lazada.R.id.valueEditText);
        if(entries != null && entries.length > 0){
            // Seeds data with position 0 and validates entry 0, so the state reflects the first
            // entry before any selection callback.
            data = 0;
            checkValid(entries[0]);
            ArrayAdapter arrayAdapter = new ArrayAdapter(context, com.sc.lazada.R.layout.item_live_create_spinner, entries);
            arrayAdapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
            spinner.setAdapter(arrayAdapter);
            spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // The position is stored before validating, so getData and isValid() match the
                    // entry just checked.
                    data = position;
                    checkValid(entries[position]);
                    // Selections are forwarded only while the entry passes validation; an invalid
                    // pick updates the state and goes no further.
                    if(isValid && onSpinnerItemSelectedListener != null){
                        onSpinnerItemSelectedListener.onItemSelected(position, entries[position].toString());
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
            valueEditText.setVisibility(GONE);
            spinner.setVisibility(VISIBLE);
        } else if(!isEditable){
            valueEditText.setVisibility(GONE);
            // The field is repointed at the read-only view, so the text watcher, setText, getValue
            // and setValue below all act on it instead of the hidden editable one.
            valueEditText = (TextView) findViewById(com.sc.lazada.R.id.disableEditTextView);
            valueEditText.setVisibility(VISIBLE);
        }


        // Cover mode runs after the other branches and repoints valueEditText at the read-only
        // view again.
        if(showCoverImg){
            valueEditText.setVisibility(GONE);
            valueEditText = (TextView) findViewById(com.sc.lazada.R.id.disableEditTextView);
            valueEditText.setVisibility(VISIBLE);
            //Attention: make the editText not editable and not focusable, it only reacts to clicks
            valueEditText.setCursorVisible(false);
            valueEditText.setFocusable(false);
            valueEditText.setFocusableInTouchMode(false);
            // onClickListener is already set here because field initializers run before the rest
            // of the constructor body.
            valueEditText.setOnClickListener(onClickListener);
            // Forces enabled so the view can still deliver clicks, since a disabled view does not
            // fire its click listener.
            isEditable = true;

            this.ipCoverContainer = findViewById(com.sc.lazada.R.id.ipCoverContainer);
            ipCoverContainer.setOnClickListener(onClickListener);
            tUrlImageView = findViewById(com.sc.lazada.R.id.ipCoverImageView);
            // The image area stays hidden until setIpCoverImage receives a non-empty URL.
            ipCoverContainer.setVisibility(GONE);
        }

        // Registered before setText below, so the initial value from attributes is validated
        // through afterTextChanged.
        valueEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                checkValid(editable);
            }
        });

        // update view status
        titleTextView.setText(title);
        valueEditText.setText(value);
        valueEditText.setHint(hint);
        valueEditText.setEnabled(isEditable);
        if(okIcon != null){
            checkStateOkIcon.setImageDrawable(okIcon);
        } else{
            // Falls back to the built-in check drawable when the layout gives no icon.
            checkStateOkIcon.setImageResource(com.sc.lazada.R.drawable.ic_lazlive_live_create_check);
        }

    }

    /**
     * Shared by the read-only text and the cover container in cover mode; both open the cover
     * picker.
     */
    OnClickListener onClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // Clicks from any other view, or with no cover listener set, are ignored.
            if((v.getId() == com.sc.lazada.R.id.disableEditTextView || v.getId() == com.sc.lazada.R.id.ipCoverContainer) && onCoverImageSelectListener != null){
              onCoverImageSelectListener.onCoverImageSelect();
            }
        }
    };

    public Object getData() {
        return data;
    }

    public String getValue() {
        return valueEditText.getText().toString();
    }

    /**
     * Returns 0 when the layout has no spinner; otherwise the adapter position, which matches data
     * after a selection.
     */
    public int getSpinnerSelection(){
        return spinner != null ? spinner.getSelectedItemPosition() : 0;
    }

    /**
     * In text modes data stays null unless setData was called, so the default validator returns
     * false here even when the text is non-empty.
     */
    public boolean isValid(){
        return validator != null && validator.test(getData());
    }

    public void setCoverImageEditListener(OnCoverImageSelectListener onCoverImageSelectListener) {
        this.onCoverImageSelectListener = onCoverImageSelectListener;
    }

    public interface OnCoverImageSelectListener {
      void onCoverImageSelect();
    }

    /**
     * Needs cover mode, because ipCoverContainer and tUrlImageView are only looked up when
     * showCoverImg is true; an empty or null URL swaps back to the text field.
     */
    public void setIpCoverImage(String url, int ratioWidth, int ratioHeight){
        if(TextUtils.isEmpty(url)){
            valueEditText.setVisibility(VISIBLE);
            ipCoverContainer.setVisibility(GONE);
        } else {
            valueEditText.setVisibility(GONE);
            ipCoverContainer.setVisibility(VISIBLE);
            ipCoverContainer.setRatio(ratioWidth, ratioHeight);
            tUrlImageView.setImageUrl(url);
        }
    }

    @UiThread
    private void checkValid(CharSequence cs){
        boolean result = false;
        if(validator != null){
            result = validator.test(cs);
        }
        // XOR acts only on a change: false to true shows the icon and notifies, true to true does
        // nothing; INVISIBLE keeps the icon's layout space.
        if(isValid ^ result){
            isValid = result;

            checkStateOkIcon.setVisibility(isValid ? View.VISIBLE : View.INVISIBLE);
            if(onValidStateChangeListener != null){
                onValidStateChangeListener.onValidStateChanged(key, isValid);
            }
        }
    }


    public void setData(Object data) {
        this.data = data;
    }

    public void setOnValidStateChangeListener(int key, OnValidStateChangeListener onValidStateChangeListener){
        this.key = key;
        this.onValidStateChangeListener = onValidStateChangeListener;
    }


    public interface OnSpinnerItemSelectedListener {
        void onItemSelected(int position, String value);
    }

    public void setOnSpinnerItemSelectedListener(OnSpinnerItemSelectedListener onSpinnerItemSelectedListener) {
        this.onSpinnerItemSelectedListener = onSpinnerItemSelectedListener;
    }

    public void setSpinnerSelection(int position){
        if(spinner != null){
            // Passing false asks the spinner not to animate the jump to the new position.
            spinner.setSelection(position, false);
        }
    }

    public void setValidator(Validator validator){
        this.validator = validator;
        // Re-checks the current text or selected entry so the icon and listener follow the new rule at once.
        if(spinner != null && spinner.getAdapter() != null){
            // Spinner entries come from a CharSequence array, so the selected item can be
            // validated as text.
            checkValid((CharSequence) spinner.getSelectedItem());
        } else {
            checkValid(valueEditText.getText());
        }
    }

    public void setValue(String value){
        valueEditText.setText(value);
        // setText already fires the watcher's check on a text view; repeating it with the same
        // text leaves the state unchanged and sends no second callback.
        checkValid(value);
    }
}
