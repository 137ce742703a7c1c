/*
 * Builds a search bar from an inflated layout holding a type spinner, a text field, a search
 * button and a dropdown icon. Styled attributes set the icon, its tint, the text appearance, the
 * hint and the spinner entries. Both the keyboard's search action and the button run search().
 * search() passes the trimmed keyword to the listener and hides the keyboard unless the listener
 * returns false. The spinner's dropdown follows the view's width, and its horizontal offset is the
 * negative of the left padding.
 */
package com.global.seller.center.globalui.base.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;

import com.google.android.material.internal.ViewUtils;
import com.sc.lazada.R;

import java.util.List;

public class OblarenSearchView extends LinearLayout {

    private final AppCompatSpinner mSpinner;
    private final AppCompatEditText mSearchEt;
    private final AppCompatImageButton mSearchBtn;
    private final AppCompatImageView mDropdownIconImg;
    private OnSearchListener mOnSearchListener;

    public OblarenSearchView(Context context) {
        this(context, null);
    }

    public OblarenSearchView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @SuppressLint("RestrictedApi")
    public OblarenSearchView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Lets the container show the pressed or focused state of its children, for example while
        // the text field has focus.
        setAddStatesFromChildren(true);
        setGravity(Gravity.CENTER_VERTICAL);

        LayoutInflater.from(context).inflate(R.layout.layout_oblaren_search_view, this);

        mSpinner = findViewById(R.id.type_spinner);
        // Moves the dropdown left by the container's left padding; setPadding and
        // setPaddingRelative keep this value in step.
        mSpinner.setDropDownHorizontalOffset(-getPaddingLeft());
        mDropdownIconImg = findViewById(R.id.dropdown_img);
        mSearchEt = findViewById(R.id.search_et);
        mSearchBtn = findViewById(R.id.search_btn);

        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.OblarenSearchView, defStyleAttr, 0);

        if (array.hasValue(R.styleable.OblarenSearchView_dropdownIcon)) {
            mDropdownIconImg.setImageResource(array.getResourceId(R.styleable.OblarenSearchView_dropdownIcon, 0));
        }
        ImageViewCompat.setImageTintList(mDropdownIconImg, array.getColorStateList(R.styleable.OblarenSearchView_dropdownIconTint));
        // When no tint mode is given, -1 is passed together with a null default mode.
        ImageViewCompat.setImageTintMode(mDropdownIconImg, ViewUtils.parseTintMode(array.getInt(R.styleable.OblarenSearchView_dropdownIconTintMode, -1), null));

        if (array.hasValue(R.styleable.OblarenSearchView_android_textColor)) {
            mSearchEt.setTextColor(array.getColorStateList(R.styleable.OblarenSearchView_android_textColor));
        }
        if (array.hasValue(R.styleable.OblarenSearchView_android_textSize)) {
            // getDimension already returns pixels, so the size is applied in PX to avoid scaling
            // it a second time.
            mSearchEt.setTextSize(TypedValue.COMPLEX_UNIT_PX, array.getDimension(R.styleable.OblarenSearchView_android_textSize, 0f));
        }
        if (array.hasValue(R.styleable.OblarenSearchView_android_hint)) {
            mSearchEt.setHint(array.getString(R.styleable.OblarenSearchView_android_hint));
        }
        if (array.hasValue(R.styleable.OblarenSearchView_android_textColorHint)) {
            mSearchEt.setHintTextColor(array.getColorStateList(R.styleable.OblarenSearchView_android_textColorHint));
        }

        // The spinner gets an adapter only when entries are declared in XML.
        CharSequence[] entries = array.getTextArray(R.styleable.OblarenSearchView_android_entries);
        if (entries != null) {
            // The custom adapter is given the spinner so that it can mark the row currently
            // selected in the dropdown.
            Adapter<CharSequence> adapter = new Adapter<>(context, R.layout.item_oblaren_search_spinner_item_view, entries, mSpinner);
            adapter.setDropDownViewResource(R.layout.item_oblaren_search_spinner_drop_down_item_view);
            mSpinner.setAdapter(adapter);
        }

        // Recycled only after the last attribute read; it must not be used after this.
        array.recycle();

        mSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (mOnSearchListener != null) {
                    mOnSearchListener.onTypeChanged(mSearchEt, i);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        mSearchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // keyEvent is null for the soft keyboard. For a hardware key, only ACTION_DOWN
                // counts, so a single press does not start two searches.
                if (i == EditorInfo.IME_ACTION_SEARCH && (keyEvent == null || keyEvent.getAction() == KeyEvent.ACTION_DOWN)) {
                    search();
                    return true;
                }
                return false;
            }
        });
        mSearchBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                search();
            }
        });
    }

    /**
     * searched starts as true, so with no listener the keyboard is still hidden. A listener
     * returns false to keep it open, for example when the keyword is rejected.
     */
    private void search() {
        String keyword = getKeyword();
        boolean searched = true;
        if (mOnSearchListener != null) {
            searched = mOnSearchListener.onSearch(keyword);
        }
        if (searched) {
            hideSoftInput();
        }
    }

    public int getTypePosition() {
        return mSpinner.getSelectedItemPosition();
    }

    public String getKeyword() {
        Editable text = mSearchEt.getText();
        // Trims surrounding whitespace, so "  shoes " becomes "shoes" and input of only spaces
        // becomes an empty string. It returns null only if the field has no Editable.
        return text != null ? text.toString().trim() : null;
    }

    public void requestEditTextFocus() {
        mSearchEt.requestFocus();
    }

    public void setHint(@StringRes int resId) {
        mSearchEt.setHint(resId);
    }

    public void setOnSearchListener(OnSearchListener onSearchListener) {
        mOnSearchListener = onSearchListener;
    }

    private void hideSoftInput() {
        InputMethodManager imm = ContextCompat.getSystemService(getContext(), InputMethodManager.class);
        // Hides the keyboard only if the input method is currently serving this text field.
        if (imm != null && imm.isActive(mSearchEt)) {
            imm.hideSoftInputFromWindow(mSearchEt.getWindowToken(), 0);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Keeps the dropdown as wide as the whole search bar, not just the spinner.
        mSpinner.setDropDownWidth(w);
    }

    @Override
    public void setPadding(int left, int top, int right, int bottom) {
        super.setPadding(left, top, right, bottom);
        // With absolute padding, the left value is known directly and the offset is its negative.
        mSpinner.setDropDownHorizontalOffset(-left);
    }

    @Override
    public void setPaddingRelative(int start, int top, int end, int bottom) {
        super.setPaddingRelative(start, top, end, bottom);
        // Start maps to left or right depending on layout direction, so the resolved left padding
        // is read back after super applies it.
        mSpinner.setDropDownHorizontalOffset(-getPaddingLeft());
    }

    /**
     * ArrayAdapter whose dropdown rows carry the selected state for the spinner's current
     * position, so row selectors can highlight the active choice.
     */
    public static class Adapter<T> extends ArrayAdapter<T> {

        private final AppCompatSpinner mSpinner;

        public Adapter(@NonNull Context context, int resource, @NonNull T[] objects, AppCompatSpinner spinner) {
            super(context, resource, objects);
            mSpinner = spinner;
        }

        public Adapter(@NonNull Context context, int resource, @NonNull List<T> objects, AppCompatSpinner spinner) {
            super(context, resource, objects);
            mSpinner = spinner;
        }

        @Override
        public View getDropDownView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
            View dropDownView = super.getDropDownView(position, convertView, parent);
            dropDownView.setSelected(position == mSpinner.getSelectedItemPosition());
            return dropDownView;
        }
    }

    /**
     * onSearch returns whether to hide the keyboard. onTypeChanged receives the text field and the
     * newly selected spinner position.
     */
    public interface OnSearchListener {
        boolean onSearch(String keyword);

        void onTypeChanged(AppCompatEditText editText, int pos);
    }
}
