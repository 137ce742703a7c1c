/*
 * Shows and edits a product's package contents. setData takes the packageContent member, whose
 * value is a JSON array of language values, and displays the text of the first entry. Tapping add
 * or edit opens a bottom-sheet dialog with a text field. Done with non-empty text shows it and
 * writes it back into the member as a one-element JSON array. currentMember and whatInBoxValueObj
 * carry state from setData to the dialog, and initView must run first because both paths use
 * contentTv.
 */
package com.sc.lazada.addproduct.view.productlisting;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.microsoft.clarity.gf.ToastHelper;
import com.sc.lazada.addproduct.AddProductResources;
import com.sc.lazada.addproduct.bean.revamp.ProductPropertyMember;
import com.sc.lazada.addproduct.bean.revamp.property.ProductListingSpuProperty;

import java.util.List;

public class PlWhatsInBoxItemView extends BasePlItemView {

    /**
     * Shows the saved text; isEmpty tests it, and showContent(false) clears it.
     */
    private TextView contentTv;

    public PlWhatsInBoxItemView(@NonNull Context context) {
        this(context, null);
    }

    public PlWhatsInBoxItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlWhatsInBoxItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initView() {
        contentTv = findViewById(AddProductResources.IdRes2.product_listing_box_content);
    }

    @Override
    public String currentItemCode() {
        return "packageContent";
    }

    @Override
    public int getLayoutRes() {
        return AddProductResources.LayoutRes2.item_pl_what_in_box;
    }

    @Override
    public boolean isRequired() {
        // With no member set yet, the item counts as required; otherwise the member's own flag
        // decides.
        if (currentMember == null) {
            return true;
        }
        return currentMember.required;
    }

    @Override
    public boolean isSubItemConfigByCategory() {
        return true;
    }

    @Override
    public boolean isEmpty() {
        // Judged from the displayed text, not from the member's stored value.
        return TextUtils.isEmpty(contentTv.getText().toString());
    }

    @Override
    public String obtainValue() {
        return null;
    }

    /**
     * The packageContent member from setData; the Done handler overwrites its value string in
     * place.
     */
    private ProductPropertyMember currentMember;
    /**
     * First parsed entry of the member's value. It pre-fills the dialog and is the object written
     * back; when null, the dialog starts empty and a new entry is created on save.
     */
    private ProductListingSpuProperty.PropertyLanguageValue whatInBoxValueObj;

    @Override
    public void initData() {
        setAddVisible(true);
        setEditVisible(false);
        setStatusVisible(false);
    }

    /**
     * Null data or a missing packageContent leaves the view untouched. An empty value resets to
     * the add state; the member is stored either way, so contents added later are written back.
     */
    public void setData(ProductListingSpuProperty otherData) {
        if (otherData == null || otherData.packageContent == null) {
            return;
        }
        if (TextUtils.isEmpty(otherData.packageContent.value)) {
            currentMember = otherData.packageContent;
            whatInBoxValueObj = null;
            showContent(false);
            return;
        }
        // The member is kept, so later edits have somewhere to write back.
        currentMember = otherData.packageContent;
        // For a value such as [{"value":"1 cable"}] this yields one entry, and "1 cable" is shown.
        // Only the first entry is used, and saving rebuilds the array with that single entry.
        List<ProductListingSpuProperty.PropertyLanguageValue> data = JSON.parseArray(currentMember.value, ProductListingSpuProperty.PropertyLanguageValue.class);
        if (data == null || data.isEmpty()) {
            showContent(false);
            return;
        }
        whatInBoxValueObj = data.get(0);
        // An entry with a blank value is still kept in the field, so a later save reuses that
        // object.
        if (whatInBoxValueObj == null || TextUtils.isEmpty(whatInBoxValueObj.value)) {
            showContent(false);
            return;
        }
        showContent(true);
        contentTv.setText(whatInBoxValueObj.value);
    }

    /**
     * true shows the text with edit and status visible; false hides and clears the text, so
     * isEmpty becomes true, and goes back to the add state.
     */
    private void showContent(boolean content) {
        if (content) {
            contentTv.setVisibility(VISIBLE);
            setAddVisible(false);
            setEditVisible(true);
            setStatusVisible(true, true);
        } else {
            contentTv.setVisibility(GONE);
            contentTv.setText("");
            setAddVisible(true);
            setEditVisible(false);
            setStatusVisible(false);
        }
    }

    @Override
    public void handleAddAction(View view) {
        // The base handling runs first, then the dialog opens.
        super.handleAddAction(view);
        showContentDialog();
    }

    @Override
    public void handleEditAction(View view) {
        super.handleEditAction(view);
        showContentDialog();
    }

    private void showContentDialog() {
        // A dialog cannot be shown on an activity that is finishing or destroyed, so the call
        // returns without opening one.
        if (getContext() instanceof Activity) {
            if (((Activity) getContext()).isFinishing() || ((Activity) getContext()).isDestroyed()) {
                return;
            }
        }
        final BottomSheetDialog dialog = new BottomSheetDialog(getContext());
        View view = LayoutInflater.from(getContext()).inflate(AddProductResources.LayoutRes2.dialog_what_in_box, null);
        handleDialogView(view, dialog);

        dialog.setContentView(view);
        // Looked up after setContentView, which places the layout inside the sheet container. The
        // container is made transparent so the dialog layout's own background shows.
        dialog.getWindow().findViewById(AddProductResources.IdRes2.design_bottom_sheet).setBackgroundColor(Color.TRANSPARENT);
        dialog.show();
    }

    private void handleDialogView(View rootView, BottomSheetDialog dialog) {
        View leftView = rootView.findViewById(AddProductResources.IdRes2.box_dialog_left);
        View rightView = rootView.findViewById(AddProductResources.IdRes2.box_dialog_done);

        EditText editText = rootView.findViewById(AddProductResources.IdRes2.box_dialog_edit);

        // Pre-fill with the current text so editing starts from the saved value.
        if (whatInBoxValueObj != null) {
            editText.setText(whatInBoxValueObj.value);
        }

        // The left control closes the dialog without saving.
        leftView.setOnClickListener(v -> {
            dialog.dismiss();
        });
        rightView.setOnClickListener(v -> {
            String value = editText.getText().toString();
            // Empty input shows a toast and keeps the dialog open, so nothing is saved or changed.
            if (TextUtils.isEmpty(value)) {
                ToastHelper.showToast(getContext(), getContext().getString(AddProductResources.StringRes2.product_listing_error_input_what_in_box));
                return;
            }
            showContent(true);
            contentTv.setText(value);
            // The edit is written back into the entry setData found, or a new one when there was
            // none, so currentMember.value holds the text.
            if (whatInBoxValueObj == null) {
                whatInBoxValueObj = new ProductListingSpuProperty.PropertyLanguageValue();
            }
            whatInBoxValueObj.value = value;
            // Without a member from setData the text is only displayed and not stored anywhere.
            if (currentMember != null) {
                JSONArray jsonArray = new JSONArray();
                jsonArray.add(whatInBoxValueObj);
                // The member's value becomes a one-element array holding the serialized entry.
                currentMember.value = jsonArray.toJSONString();
            }
            dialog.dismiss();
        });
    }
}
