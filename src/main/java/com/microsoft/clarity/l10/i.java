package com.microsoft.clarity.l10;

import android.content.Context;
import android.util.Pair;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.annotation.NonNull;

import com.sc.lazada.addproduct.AbsBottomDialog;
import com.sc.lazada.addproduct.R;
import com.sc.lazada.addproduct.bean.revamp.ProductPropertyMember;
import com.sc.lazada.addproduct.revamppage.bean.PlPropertyOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks several values of a variant member from its candidate options. Save hands on the member's
 * label with the checked options, in list order.
 */
public class i extends AbsBottomDialog<Pair<String, List<PlPropertyOptions>>> {
    public final ProductPropertyMember member;
    public final List<PlPropertyOptions> options;
    public ListView listView;

    public i(@NonNull Context context, ProductPropertyMember member, List<PlPropertyOptions> options) {
        super(context);
        this.member = member;
        this.options = options == null ? new ArrayList<>() : options;
    }

    /** Sets what save calls. */
    public void r(Callback<Pair<String, List<PlPropertyOptions>>> callback) {
        setCallback(callback);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_product_multienum_select;
    }

    @Override
    public void setContentView(@NonNull View view) {
        setDialogTitle(member.label);
        listView = view.findViewById(R.id.select_list);
        List<String> names = new ArrayList<>();
        for (PlPropertyOptions option : options) {
            names.add(option.text);
        }
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        listView.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_multiple_choice, names));
        List<PlPropertyOptions> chosen = member.resultProperty;
        for (int index = 0; index < options.size(); index++) {
            listView.setItemChecked(index, isChosen(chosen, options.get(index)));
        }
    }

    /** Options are matched by value: the chosen ones were parsed apart from these. */
    private static boolean isChosen(List<PlPropertyOptions> chosen, PlPropertyOptions option) {
        if (chosen != null) {
            for (PlPropertyOptions item : chosen) {
                if (item.value != null && item.value.equals(option.value)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public Pair<String, List<PlPropertyOptions>> getResult() {
        List<PlPropertyOptions> checked = new ArrayList<>();
        for (int index = 0; index < options.size(); index++) {
            if (listView.isItemChecked(index)) {
                checked.add(options.get(index));
            }
        }
        return new Pair<>(member.label, checked);
    }
}
