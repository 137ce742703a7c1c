/*
 * Holds the product video as a single URL text field. initView first hides every part of the item,
 * then shows the URL input, and wires a text watcher: it shows the clear button while the field
 * has text and shows complete status only for an https link whose host contains youtube.com or
 * youtu.be. setData pre-fills the field from the spu's newVideo JSON when its type is youtubeLink,
 * and obtainValue, isEmpty and isMarchYoutube all read the field's current text. Add and edit taps
 * only show the input again.
 */
package com.sc.lazada.addproduct.view.productlisting;

import android.content.Context;
import android.net.Uri;
import android.os.IBinder;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.microsoft.clarity.a10.a;
import com.sc.lazada.addproduct.AddProductResources.IdRes2;
import com.sc.lazada.addproduct.AddProductResources.LayoutRes2;
import com.sc.lazada.addproduct.bean.revamp.property.ProductListingSpuProperty;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PlProductVideoItemView extends BasePlItemView {

    private ViewGroup noVideoLayout;
    private ViewGroup urlInputLayout;

    private View uploadVideoBt;
    private View addUrlBt;
    private EditText inputUrlEv;
    private TextView urlActionBt;
    private ViewGroup haveVideoLayout;

    public PlProductVideoItemView(@NonNull Context context) {
        super(context);
    }

    public PlProductVideoItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PlProductVideoItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public String currentItemCode() {
        return "newVideo";
    }

    @Override
    public int getLayoutRes() {
        return LayoutRes2.item_pl_video_item;
    }

    @Override
    public void initView() {
        noVideoLayout = findViewById(IdRes2.product_video_no_video_layout);
        haveVideoLayout = findViewById(IdRes2.product_video_have_video_layout);
        urlInputLayout = findViewById(IdRes2.product_video_url_input_layout);
        uploadVideoBt = findViewById(IdRes2.product_video_upload);
        addUrlBt = findViewById(IdRes2.product_video_add_url);
        inputUrlEv = findViewById(IdRes2.product_video_url_input);
        // Plain text with suggestions turned off.
        inputUrlEv.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        urlActionBt = findViewById(IdRes2.product_video_url_action);
        // Hides the header actions, status and both video layouts before showUrlInput below
        // reveals the input.
        initItem();
        uploadVideoBt.setOnClickListener(this);
        addUrlBt.setOnClickListener(this);
        urlActionBt.setOnClickListener(this);
        inputUrlEv.addTextChangedListener(new a() {
            @Override
            public void afterTextChanged(Editable s) {
                if (s == null || TextUtils.isEmpty(s.toString())) {
                    urlActionBt.setVisibility(GONE);
                } else {
                    urlActionBt.setVisibility(VISIBLE);
                }
                // Status follows the text on every change, so typing, setText and clearing all
                // update it the same way.
                if (s == null || !checkIsYoutube(s.toString())) {
                    setStatusVisible(false);
                } else {
                    setStatusVisible(true, true);
                }
            }
        });

        inputUrlEv.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Losing focus also hides the keyboard; a null window token means the view is not
                // attached, and then nothing is done.
                if (!hasFocus) {
                    //隐藏键盘
                    IBinder binder = v.getWindowToken();
                    if (binder != null) {
                        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        if (imm != null) {
                            imm.hideSoftInputFromWindow(binder, InputMethodManager.HIDE_NOT_ALWAYS);
                        }
                    }
                }

            }
        });

        showUrlInput();
    }

    @Override
    public void initData() {
    }

    @Override
    public boolean isRequired() {
        // The video is optional, so an empty field is allowed.
        return false;
    }

    @Override
    public String obtainValue() {
        return inputUrlEv.getText().toString();
    }

    @Override
    public boolean isEmpty() {
        // True only for an empty field; the text is not checked here, which is what isMarchYoutube
        // does.
        return TextUtils.isEmpty(obtainValue());
    }


    @Override
    public void handleAddAction(View addView) {
        showUrlInput();
    }

    @Override
    public void handleEditAction(View editView) {
        showUrlInput();
    }

    @Override
    public void clearChildsFocus() {
        // Clearing the field's focus also sets off the focus listener above, which hides the
        // keyboard.
        super.clearChildsFocus();
        if (inputUrlEv != null && inputUrlEv.hasFocus()) {
            inputUrlEv.clearFocus();
        }
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v == uploadVideoBt) {
            // upload button has no own action here
        } else if (v == addUrlBt) {
            showUrlInput();
        } else if (v == urlActionBt) {
            // Setting empty text sets off the watcher, which hides the clear button and the
            // status.
            inputUrlEv.setText("");
            inputUrlEv.clearFocus();
            //触发清空
            setStatusVisible(false);
        }
    }

    /**
     * Data that is null, has no newVideo value, has another type or has an empty video leaves the
     * field unchanged.
     */
    public void setData(ProductListingSpuProperty data) {
        //判断是否是规范的youtube视频
        if (data != null) {
            if (data.newVideo != null) {
                if (!TextUtils.isEmpty(data.newVideo.value)) {
                    JSONObject object = JSON.parseObject(data.newVideo.value);
                    if (TextUtils.equals("youtubeLink", object.getString("type"))) {
                        if (!TextUtils.isEmpty(object.getString("video"))) {
                            // The layout is switched first; setText then sets off the watcher, so
                            // the final status depends on whether the link passes checkIsYoutube.
                            showUrlDisplay();
                            inputUrlEv.setText(object.getString("video"));
                        }
                    }
                }
            }
        }
    }

    public boolean isMarchYoutube() {
        String url = inputUrlEv.getText().toString();
        if (TextUtils.isEmpty(url)) {
            return true;
        }
        if (checkIsYoutube(url)) {
            return true;
        }
        return false;
    }

    /**
     * Empties the field and drops focus; the watcher then hides the clear button and the status.
     */
    public void setIsClone() {
        inputUrlEv.setText("");
        inputUrlEv.clearFocus();
    }

    private void handleReplaceEndOfLine() {

        InputFilter inputFilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                if (source == null) {
                    return null;
                }
                //replace
                return source.toString().replaceAll("\n", " ");
            }
        };
        InputFilter[] filters = inputUrlEv.getFilters();
        List<InputFilter> inputFilterList = new ArrayList<>();
        if (filters != null) {
            inputFilterList.addAll(Arrays.asList(filters));
        }
        inputFilterList.add(inputFilter);
        inputUrlEv.setFilters(inputFilterList.toArray(filters));
    }

    private void initItem() {
        setStatusVisible(false);
        setEditVisible(false);
        setAddVisible(false);
        haveVideoLayout.setVisibility(GONE);
        noVideoLayout.setVisibility(GONE);
    }

    /**
     * Hides the base item's edit and add views, resets status and drops focus from the field.
     */
    private void showUrlInput() {
        haveVideoLayout.setVisibility(VISIBLE);
        noVideoLayout.setVisibility(GONE);
        urlInputLayout.setVisibility(VISIBLE);
        editBt.setVisibility(GONE);
        addActionTv.setVisibility(GONE);
        setStatusVisible(false);
        inputUrlEv.clearFocus();
    }

    private void showUrlDisplay() {
        haveVideoLayout.setVisibility(VISIBLE);
        noVideoLayout.setVisibility(GONE);

        urlInputLayout.setVisibility(VISIBLE);
        editBt.setVisibility(GONE);
        addActionTv.setVisibility(GONE);
        setStatusVisible(true);
    }

    private void showVideoEmpty() {
        haveVideoLayout.setVisibility(GONE);
        editBt.setVisibility(GONE);
        addActionTv.setVisibility(VISIBLE);
        setStatusVisible(false);
    }

    private boolean checkIsYoutube(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        if (url.startsWith("http") && url.startsWith("https://")) {
            Uri uri = Uri.parse(url);
            String host = uri.getHost();
            if (TextUtils.isEmpty(host)) {
                return false;
            }
            if (host.contains("youtube.com") || host.contains("youtu.be")) {
                return true;
            }
        }
        return false;
    }
}
