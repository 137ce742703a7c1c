/*
 * Bottom dialog for choosing a variant property. It lists the given members, ignores taps on those
 * already selected, and reports a chosen member through the callback before dismissing. When
 * customizable, an add row lets the user type a new property name. createCustomMember turns that
 * name into a member with a fresh negative custom_ name, appends it to the caller's members list,
 * and it is reported the same way. A duplicate label creates no member and leaves the dialog open.
 */
package com.sc.lazada.addproduct.view.variation.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.oblaren.sellercenter.R;
import com.sc.lazada.addproduct.bean.PropertyMember;

import java.util.List;

import textwatcher.SimpleTextWatcher;

public class VariationSelectDialog extends BaseBottomDialog implements View.OnClickListener {
    public LinearLayout addLayout;
    public ImageView addIcon;
    public TextView addContentView;
    public EditText addInput;
    public TextView doneView;
    /**
     * When false, initAddViews hides the add row and addIcon, addContentView, addInput and
     * doneView stay null.
     */
    public boolean customizable;

    @Nullable
    public VariationSelectAdapter adapter;

    public VariationSelectDialogCallback callback;

    /**
     * Held by reference: createCustomMember appends to this list, so the caller's list grows too.
     */
    public List<PropertyMember> members;
    /**
     * May be null, in which case the adapter treats nothing as selected.
     */
    public List<PropertyMember> selectedMembers;

    public boolean addExpanded;

    public VariationSelectDialog(Context context, boolean customizable, List<PropertyMember> members) {
        this(context, customizable, members, null);
    }

    public VariationSelectDialog(Context context, boolean customizable, List<PropertyMember> members, List<PropertyMember> selectedMembers) {
        super(context);
        this.members = members;
        this.selectedMembers = selectedMembers;
        this.customizable = customizable;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
    }

    @Override
    public int getDialogHeight() {
        return WindowManager.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_variation_select;
    }

    @Override
    public int getTitleResId() {
        return R.string.lazada_product_selectvarianttype;
    }

    public void initViews() {
        initList();
        initAddViews();
    }

    public void initList() {
        final RecyclerView recyclerView = (RecyclerView)findViewById(R.id.dialog_variation_select_recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setHasFixedSize(true);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(), RecyclerView.VERTICAL);
        dividerItemDecoration.setDrawable(
            ContextCompat.getDrawable(getContext(), R.drawable.divider_variation_select));
        recyclerView.addItemDecoration(dividerItemDecoration);
        // The adapter forwards only taps on unselected members, so each callback here carries a
        // new choice and is followed by dismissal.
        adapter = new VariationSelectAdapter(getContext());
        adapter.setItemClickListener(new VariationSelectAdapter.OnRecyclerViewItemClickListener<PropertyMember>() {
            @Override
            public void onItemClick(View v, PropertyMember member) {
                if (callback != null) {
                    callback.selected(member);
                }
                dismiss();
            }
        });
        recyclerView.setAdapter(adapter);
        // A null members list is ignored by the adapter, which leaves the list empty.
        adapter.setMembersAndSelection(members, selectedMembers);
    }

    public final void initAddViews() {
        showAddLayout(false);
        addLayout = findViewById(R.id.dialog_variation_select_add_layout);
        if (customizable) {
            addIcon = findViewById(R.id.dialog_variation_select_add_img);
            addContentView = findViewById(R.id.dialog_variation_select_add_content);
            addInput = findViewById(R.id.dialog_variation_select_input);
            doneView = findViewById(R.id.dialog_variation_select_done);
            addIcon.setOnClickListener(this);
            addContentView.setOnClickListener(this);
            doneView.setOnClickListener(this);
            // Done turns the theme colour once any text is typed and grey when the field empties;
            // onClick still trims before accepting.
            addInput.addTextChangedListener(new SimpleTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    doneView.setTextColor(getContext().getResources().getColor(
                        TextUtils.isEmpty(s.toString()) ? R.color.color_cbced5 : R.color.color_theme_privacy));
                }
            });
            addLayout.setVisibility(View.VISIBLE);
        } else {
            addLayout.setVisibility(View.GONE);
        }
    }

    public void setCallback(VariationSelectDialogCallback callback) {
        this.callback = callback;
    }

    public interface VariationSelectDialogCallback {
        void selected(PropertyMember member);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Same order as the option dialog: the icon collapses an open field, the icon or label
        // expands a closed one, and done accepts only non-blank input.
        if (addIcon == v && addExpanded) {
            setAddMode(false);
        } else if ((addIcon == v || addContentView == v) && !addExpanded) {
            setAddMode(true);
        } else if (doneView == v && !TextUtils.isEmpty(addInput.getText().toString().trim())) {
            PropertyMember me = createCustomMember();
            // Null means the label already exists. The typed text has already been cleared, and
            // the dialog stays open.
            if (me == null) {
                return;
            }
            if (adapter != null) {
                // Refreshes the list, which now holds the appended member, before the callback and
                // dismissal.
                adapter.notifyDataSetChanged();
            }
            if (callback != null) {
                callback.selected(me);
            }
            dismiss();
        }
    }

    public PropertyMember createCustomMember() {
        PropertyMember me = new PropertyMember();
        // customize and customInput are both set, so an option dialog opened for this member shows
        // its add field.
        me.uiType = "customSaleProp";
        me.label = addInput.getText().toString().trim();
        me.customize = true;
        me.allowImage = true;
        me.customInput = true;
        // The input is cleared before the duplicate check, so it ends empty whether or not a
        // member is created.
        addInput.getText().clear();
        // Custom members are numbered downwards: custom_-1, custom_-2, ...
        int mi = 0;
        for (PropertyMember member : members) {
            // The trimmed new label is compared exactly, so a label that differs only in letter
            // case counts as new.
            if (member.label.equals(me.label)) {
                return null;
            }
            if (member.name.startsWith("custom_")) {
                // Takes the part after the first underscore and keeps the lowest number seen,
                // starting from 0. For example, custom_-1 and custom_-3 give -3, so the new name
                // is custom_-4; with no custom members it is custom_-1.
                int mii = Integer.parseInt(member.name.split("_")[1]);
                if (mii < mi) {
                    mi = mii;
                }
            }
        }
        mi--;
        me.name = "custom_" + mi;
        // Appending to the shared list is what lets later calls see this label and number.
        members.add(me);
        return me;
    }

    public void setAddMode(boolean showEdit) {
        // Needs the views that are found only when customizable is true.
        addInput.setVisibility(showEdit ? View.VISIBLE : View.GONE);
        doneView.setVisibility(showEdit ? View.VISIBLE : View.GONE);
        addContentView.setVisibility(showEdit ? View.GONE : View.VISIBLE);
        addIcon.setImageDrawable(ContextCompat.getDrawable(getContext(),
                showEdit ? R.drawable.ic_variation_remove : R.drawable.ic_variation_add));
        addExpanded = showEdit;
    }
}
