/*
 * A LinearLayout that inflates the item layout into itself and shows one issue as a count, a title
 * and a separator. The constructors chain down to the three-argument one, which inflates with
 * attachToRoot true so the layout's views become children of this view before the fields are
 * looked up. setData writes the count as decimal text along with the title and ignores null.
 * handleSplit either shows the separator or sets it to GONE so it takes no space.
 */
package com.global.seller.center.home.widgets.advisor;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.global.seller.center.home.HomeResources;

public class ProductAdvisorWidgetItemView extends LinearLayout {
    private TextView numTv;
    private TextView titleTv;
    private View splitView;

    public ProductAdvisorWidgetItemView(Context context) {
        this(context, null);
    }

    public void setData(ProductAdvisorWidgetItemData itemData) {
        if (itemData == null) {
            return;
        }

        numTv.setText(itemData.num + "");
        titleTv.setText(itemData.advisorTitle);
    }

    public ProductAdvisorWidgetItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProductAdvisorWidgetItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater.from(context).inflate(HomeResources.Layout2.item_product_advisor_widget, this, true);
        numTv = findViewById(HomeResources.Id.advisor_item_num);
        titleTv = findViewById(HomeResources.Id.advisor_item_title);
        splitView = findViewById(HomeResources.Id.advisor_item_split);
    }

    public void handleSplit(boolean show) {
        splitView.setVisibility(show ? VISIBLE : GONE);
    }

}
