/*
 * Dialog for entering one free-text or numeric value for a product property. setContentView first
 * lets the base class install the view. It then finds the input field, switches it to a decimal
 * keyboard for NumberPicker members, and pre-fills it from the member's current value through
 * InputValueUtil. getResult reads the field's text as it is, so it needs the content view to have
 * been set.
 */
package com.sc.lazada.addproduct.view;

import android.content.Context;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;

import com.oblaren.sellercenter.R;
import com.sc.lazada.addproduct.AbsAddProductDialog;
import com.sc.lazada.addproduct.bean.PropertyMember;
import com.sc.lazada.addproduct.util.InputValueUtil;

public class UiInputDialog extends AbsAddProductDialog<String>{

    private PropertyMember member;
    private EditText inputView;
    private Context context;

    public UiInputDialog(@NonNull Context context, PropertyMember member) {
        super(context);
        this.context = context;
        this.member = member;

    }

    @Override
    public String getTitle() {
        return member != null && member.label != null ? member.label : "";
    }

    @Override
    public void setContentView(@NonNull View view) {
        super.setContentView(view);
        initInputView();
        fillValue();
    }

    @Override
    public String getResult() {
        // The text is returned untrimmed; an empty field gives an empty string.
        return inputView.getText().toString();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_ui_input;
    }

    @Override
    public boolean isFullScreen() {
        return false;
    }

    private void fillValue() {
        // A null member or empty value leaves the field as the layout defines it.
        if (member != null && !TextUtils.isEmpty(member.value)) {
            InputValueUtil.setValue(inputView, member.value);
        }
    }

    private void initInputView() {
        inputView = findViewById(R.id.et_input);
        // The decimal flag allows fractional values such as 2.5; other uiTypes keep the layout's
        // input type.
        if ("NumberPicker".equals(member.uiType)) {
            inputView.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        }
    }
}
