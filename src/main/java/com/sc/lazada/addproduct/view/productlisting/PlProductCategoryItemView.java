/*
 * Shows the listing's chosen category as one line of path names joined by ">". It shows an add
 * control while nothing is chosen and switches to an edit control once a path is set.
 * setSelectedCategory stores the category that isEmpty and obtainValue later read for the item
 * code "categoryPath".
 */
package com.sc.lazada.addproduct.view.productlisting;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sc.lazada.addproduct.AddProductResources;
import com.sc.lazada.addproduct.bean.Category;

public class PlProductCategoryItemView extends BasePlItemView {

    private View displayLine;

    private TextView displayTv;

    public PlProductCategoryItemView(@NonNull Context context) {
        super(context);
    }

    public PlProductCategoryItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PlProductCategoryItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutRes() {
        return AddProductResources.LayoutRes2.view_category_item;
    }

    @Override
    public void initData() {

    }

    @Override
    public String currentItemCode() {
        return "categoryPath";
    }

    /**
     * Starts with no status, edit hidden and add shown, matching the state with no category.
     */
    @Override
    public void initView() {
        setStatusVisible(false);
        setEditVisible(false);
        setAddVisible(true);

        displayLine = findViewById(AddProductResources.IdRes2.product_category_display_line);
        displayTv = findViewById(AddProductResources.IdRes2.product_category_display_tv);
    }

    /**
     * The add and edit controls always take opposite visibility, with edit shown together with the
     * display line.
     */
    private void showDisplayLine(boolean visible) {
        displayLine.setVisibility(visible ? VISIBLE : GONE);
        setAddVisible(!visible);
        setEditVisible(visible);
    }

    /**
     * The category is stored even when it is null or has no path, but the display only changes for
     * a non-empty path. Such a call leaves the previous text on screen while isEmpty turns true.
     */
    public void setSelectedCategory(Category category) {
        this.currentCategory = category;
        if (category != null && category.path != null && !category.path.isEmpty()) {
            StringBuilder builder = new StringBuilder();
            // Joins segments with ">" and no spaces, so a path of Home, Kitchen, Knives shows as
            // "Home>Kitchen>Knives".
            for (int i = 0; i < category.path.size(); i++) {
                if (i == 0) {
                    builder.append(category.path.get(i));
                }else{
                    builder.append(">" + category.path.get(i));
                }
            }
            showDisplayLine(true);
            displayTv.setText(builder.toString());
            setStatusVisible(true, true);
        }
    }

    private Category currentCategory;

    @Override
    public boolean isEmpty() {
        return currentCategory == null || currentCategory.path == null || currentCategory.path.isEmpty();
    }

    @Override
    public String obtainValue() {
        return currentCategory == null ? "" : currentCategory.path2Label();
    }
}
