package com.microsoft.clarity.l10;

import android.content.Context;
import android.util.Pair;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sc.lazada.addproduct.AbsBottomDialog;
import com.sc.lazada.addproduct.R;
import com.sc.lazada.addproduct.bean.revamp.ProductPropertyMember;
import com.sc.lazada.addproduct.revamppage.bean.PlPropertyOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks the unit of a size member. Its dataSource is a JSON object keyed by unit, each holding
 * that unit's options ({"EU":[...],"US":[...]}). Save hands on the member's label with an empty
 * pick, since values of another unit no longer apply; z() is the unit and C() its options.
 */
public class n extends AbsBottomDialog<Pair<String, List<PlPropertyOptions>>> {
    public final ProductPropertyMember member;
    public final List<String> units = new ArrayList<>();
    public JSONObject unitOptions;
    public ListView listView;

    public n(@NonNull Context context, ProductPropertyMember member) {
        super(context);
        this.member = member;
        try {
            unitOptions = JSON.parseObject(member.dataSource);
        } catch (Exception ignored) {
            // a dataSource that is not a JSON object offers no units
        }
        if (unitOptions != null) {
            units.addAll(unitOptions.keySet());
        }
    }

    public void r(Callback<Pair<String, List<PlPropertyOptions>>> callback) {
        setCallback(callback);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_product_size_select;
    }

    @Override
    public void setContentView(@NonNull View view) {
        setDialogTitle(member.label);
        listView = view.findViewById(R.id.label_list);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        listView.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_single_choice, units));
        if (!units.isEmpty()) {
            listView.setItemChecked(0, true);
        }
    }

    @Override
    public boolean validate() {
        return listView.getCheckedItemPosition() != ListView.INVALID_POSITION;
    }

    /** The chosen unit. */
    public String z() {
        int position = listView == null ? ListView.INVALID_POSITION : listView.getCheckedItemPosition();
        return position == ListView.INVALID_POSITION ? "" : units.get(position);
    }

    /** The options of the chosen unit. */
    public List<PlPropertyOptions> C() {
        String unit = z();
        if (unitOptions == null || !unitOptions.containsKey(unit)) {
            return new ArrayList<>();
        }
        return JSON.parseArray(unitOptions.getString(unit), PlPropertyOptions.class);
    }

    @Override
    public Pair<String, List<PlPropertyOptions>> getResult() {
        return new Pair<>(member.label, new ArrayList<>());
    }
}
