package com.sc.lazada.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sc.lazada.bean.ItemBean;
import com.sc.lazada.storebuilder.R;

import java.util.List;

/**
 * Three product slots side by side, each showing its placeholder until a product card fills it.
 */
public class ThreeColumnProductsView extends BaseView<ItemBean> {

    private final ViewGroup[] contents = new ViewGroup[3];

    private final View[] noContents = new View[3];

    private final View btnEdit;

    private final View layoutHint;

    public ThreeColumnProductsView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.layout_three_column_products, this, true);
        btnEdit = findViewById(R.id.btn_edit);
        layoutHint = findViewById(R.id.tv_three_product_list);
        contents[0] = findViewById(R.id.three_column_first_product);
        contents[1] = findViewById(R.id.three_column_second_product);
        contents[2] = findViewById(R.id.three_column_third_product);
        for (int i = 0; i < contents.length; i++) {
            noContents[i] = contents[i].getChildAt(0);
        }
    }

    @Override
    public void initData(List<ItemBean> data) {
        for (int i = 0; i < contents.length; i++) {
            removeData(i);
        }
        if (data == null) {
            return;
        }
        for (int i = 0; i < data.size() && i < contents.length; i++) {
            ProductItemVertical item = new ProductItemVertical(getContext());
            item.initData(data.get(i));
            item.initViewType(ProductItemVertical.ProductItemVerticalType.THREE_COLUMN_PRODUCT);
            noContents[i].setVisibility(View.INVISIBLE);
            contents[i].addView(item);
            contents[i].setTag(data.get(i).getAuctionId());
        }
    }

    @Override
    public void setStatus(STATUS status) {
        btnEdit.setVisibility(status == STATUS.EDIT_MODE ? View.GONE : View.VISIBLE);
        layoutHint.setVisibility(status == STATUS.EDIT_MODE ? View.GONE : View.VISIBLE);
    }

    /**
     * An entry is true when that slot holds a product card.
     */
    public boolean[] getEmptyContent() {
        boolean[] emptyFlag = new boolean[contents.length];
        for (int i = 0; i < contents.length; i++) {
            emptyFlag[i] = contents[i].getChildCount() > 1;
        }
        return emptyFlag;
    }

    public void removeData(int idx) {
        if (idx < 0 || idx >= contents.length) {
            return;
        }
        noContents[idx].setVisibility(View.VISIBLE);
        if (contents[idx].getChildCount() > 1) {
            contents[idx].removeViewAt(1);
        }
        contents[idx].setTag(null);
    }
}
