package com.microsoft.clarity.l10;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.sc.lazada.addproduct.AbsBottomDialog;
import com.sc.lazada.addproduct.R;
import com.sc.lazada.addproduct.bean.PackageEntity;
import com.sc.lazada.addproduct.bean.SkuData;
import com.sc.lazada.addproduct.bean.revamp.ProductPropertyMember;
import com.sc.lazada.addproduct.bean.revamp.property.ProductListingPackageProperty;

import java.util.ArrayList;
import java.util.List;

/**
 * "Manage all" of the SKU list: one price, one stock and, when the SKUs have package members, one
 * package for every SKU. Save hands them on in a SkuData; a field left empty stays null.
 */
public class e extends AbsBottomDialog<SkuData> {
    public List<ProductPropertyMember> subMembers = new ArrayList<>();
    public EditText priceInput;
    public EditText stockInput;
    public TextView packageText;
    public PackageEntity packageEntity;

    public e(@NonNull Context context) {
        super(context);
    }

    public void r(Callback<SkuData> callback) {
        setCallback(callback);
    }

    /** The SKUs' sub members; those of the package decide whether the package row shows. */
    public void z(List<ProductPropertyMember> members) {
        subMembers = members == null ? new ArrayList<>() : members;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_product_manage_all;
    }

    @Override
    public void setContentView(@NonNull View view) {
        priceInput = view.findViewById(R.id.et_price);
        stockInput = view.findViewById(R.id.et_stock);
        packageText = view.findViewById(R.id.tv_content);
        View packageRow = view.findViewById(R.id.vw_sub_prop);
        List<ProductPropertyMember> packageMembers = new ArrayList<>();
        for (ProductPropertyMember member : subMembers) {
            if (member != null && isPackageMember(member.name)) {
                packageMembers.add(member);
            }
        }
        packageRow.setVisibility(packageMembers.isEmpty() ? View.GONE : View.VISIBLE);
        packageRow.setOnClickListener(v -> {
            com.microsoft.clarity.j10.e dialog = new com.microsoft.clarity.j10.e(getContext(), packageMembers);
            if (packageEntity != null) {
                dialog.D(packageEntity);
            }
            dialog.r(entity -> {
                packageEntity = entity;
                packageText.setText(entity.weight + " / " + entity.length + " x " + entity.width + " x " + entity.height);
            });
            dialog.show();
        });
    }

    @Override
    public SkuData getResult() {
        SkuData data = new SkuData();
        data.price = textOrNull(priceInput);
        data.stock = textOrNull(stockInput);
        if (packageEntity != null) {
            data.weight = packageEntity.weight;
            data.length = packageEntity.length;
            data.width = packageEntity.width;
            data.height = packageEntity.height;
        }
        return data;
    }

    private static boolean isPackageMember(String name) {
        return ProductListingPackageProperty.PROPERTY_NAME_WEIGHT.equals(name)
                || ProductListingPackageProperty.PROPERTY_NAME_LENGTH.equals(name)
                || ProductListingPackageProperty.PROPERTY_NAME_WIDTH.equals(name)
                || ProductListingPackageProperty.PROPERTY_NAME_HEIGHT.equals(name);
    }

    private static String textOrNull(EditText input) {
        String text = input.getText().toString().trim();
        return text.isEmpty() ? null : text;
    }
}
