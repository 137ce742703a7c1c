package com.microsoft.clarity.j10;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.sc.lazada.addproduct.R;
import com.sc.lazada.addproduct.bean.PackageEntity;
import com.sc.lazada.addproduct.bean.revamp.ProductPropertyMember;
import com.sc.lazada.addproduct.bean.revamp.property.ProductListingPackageProperty;
import com.sc.lazada.addproduct.databinding.PlDialogProductPackageInfoBinding;
import com.sc.lazada.addproduct.databinding.PlItemPackageInputBinding;
import com.sc.lazada.addproduct.databinding.PlWeightItemPackageInputBinding;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The package dialog: one input for the weight and one for each dimension the members name, with
 * the member's label as title. D fills them from an entity, r takes the listener that gets the
 * entered package on done.
 */
public class e {

    public interface a {
        void a(PackageEntity entity);
    }

    private final AlertDialog dialog;
    private final Map<String, EditText> inputs = new HashMap<>();
    private a listener;

    public e(Context context, List<ProductPropertyMember> members) {
        LayoutInflater inflater = LayoutInflater.from(context);
        PlDialogProductPackageInfoBinding binding = PlDialogProductPackageInfoBinding.inflate(inflater);
        for (ProductPropertyMember member : members) {
            if (member == null) {
                continue;
            }
            if (ProductListingPackageProperty.PROPERTY_NAME_WEIGHT.equals(member.name)) {
                PlWeightItemPackageInputBinding row = PlWeightItemPackageInputBinding.inflate(inflater, binding.layoutItemWeight, true);
                row.tvTitle.setText(member.label);
                row.weightUnitValueTv.setText("kg");
                inputs.put(member.name, row.etInput);
            } else if (ProductListingPackageProperty.PROPERTY_NAME_LENGTH.equals(member.name)
                    || ProductListingPackageProperty.PROPERTY_NAME_WIDTH.equals(member.name)
                    || ProductListingPackageProperty.PROPERTY_NAME_HEIGHT.equals(member.name)) {
                PlItemPackageInputBinding row = PlItemPackageInputBinding.inflate(inflater, binding.layoutItemDimension, true);
                row.tvTitle.setText(member.label);
                inputs.put(member.name, row.etInput);
            }
        }
        dialog = new AlertDialog.Builder(context)
                .setView(binding.getRoot())
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(R.string.product_listing_done, (d, which) -> {
                    if (listener != null) {
                        listener.a(entity());
                    }
                })
                .create();
    }

    public void D(PackageEntity entity) {
        if (entity == null) {
            return;
        }
        set(ProductListingPackageProperty.PROPERTY_NAME_WEIGHT, entity.weight);
        set(ProductListingPackageProperty.PROPERTY_NAME_LENGTH, entity.length);
        set(ProductListingPackageProperty.PROPERTY_NAME_WIDTH, entity.width);
        set(ProductListingPackageProperty.PROPERTY_NAME_HEIGHT, entity.height);
    }

    public void r(a listener) {
        this.listener = listener;
    }

    public void show() {
        dialog.show();
    }

    private void set(String name, String value) {
        EditText input = inputs.get(name);
        if (input != null && !TextUtils.isEmpty(value)) {
            input.setText(value);
        }
    }

    private String get(String name) {
        EditText input = inputs.get(name);
        return input == null ? null : input.getText().toString().trim();
    }

    private PackageEntity entity() {
        PackageEntity entity = new PackageEntity();
        entity.weight = get(ProductListingPackageProperty.PROPERTY_NAME_WEIGHT);
        entity.length = get(ProductListingPackageProperty.PROPERTY_NAME_LENGTH);
        entity.width = get(ProductListingPackageProperty.PROPERTY_NAME_WIDTH);
        entity.height = get(ProductListingPackageProperty.PROPERTY_NAME_HEIGHT);
        return entity;
    }
}
