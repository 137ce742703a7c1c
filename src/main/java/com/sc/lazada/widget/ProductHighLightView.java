/*
 * Compound view showing up to four highlighted products in fixed slots: the first as a vertical
 * card, the next three as horizontal cards. A slot counts as filled when it has more than one
 * child, with the product view at index 1 and its auction id as the slot's tag; a separate
 * placeholder view is shown while the slot is empty. initData resets all slots and refills them,
 * removeData clears one, getEmptyContent reports which are filled, and setStatus toggles header,
 * hint and footer views by mode.
 */
package com.sc.lazada.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.sc.lazada.bean.ItemBean;
import com.sc.lazada.storebuilder.R;

import java.util.List;

public class ProductHighLightView extends FrameLayout{

    private TextView btnEdit;

    private TextView layoutHint;

    private ViewGroup firstContent;

    private View firstNoContent;

    private ViewGroup secondContent;

    private View secondNoContent;

    private ViewGroup thirdContent;

    private View thirdNoContent;

    private ViewGroup forthContent;

    private View forthNoContent;

    private View seeMoreLayout;

    private View bottomPadding;

    /**
     * Clears every slot before filling, so a second call replaces the products rather than adding
     * to them. Null or empty data leaves all four slots empty with their placeholders showing.
     * Only the first four entries are shown.
     */
    public void initData(List<ItemBean> data) {
        firstNoContent.setVisibility(View.VISIBLE);
        if (firstContent.getChildCount() > 1) {
            firstContent.removeViewAt(1);
        }
        firstContent.setTag(null);

        secondNoContent.setVisibility(View.VISIBLE);
        if (secondContent.getChildCount() > 1) {
            secondContent.removeViewAt(1);
        }
        secondContent.setTag(null);

        thirdNoContent.setVisibility(View.VISIBLE);
        if (thirdContent.getChildCount() > 1) {
            thirdContent.removeViewAt(1);
        }
        thirdContent.setTag(null);

        forthNoContent.setVisibility(View.VISIBLE);
        if (forthContent.getChildCount() > 1) {
            forthContent.removeViewAt(1);
        }
        forthContent.setTag(null);

        if (data == null) {
            return;
        }

        // Index 0 goes to firstContent, and indices 1 to 3 go to the second, third and forth slots
        // in order.
        for (int i = 0; i < data.size(); i++) {
            if (i == 0) {
                ProductItemVertical item = new ProductItemVertical(getContext());
                item.initData(data.get(i));
                // Applied after initData; PRODUCT_HIGHLIGHT adjusts the title and price margins
                // and the price text size.
                item.initViewType(ProductItemVertical.ProductItemVerticalType.PRODUCT_HIGHLIGHT);

                // INVISIBLE, not GONE, so the placeholder still takes up its space in the layout.
                firstNoContent.setVisibility(View.INVISIBLE);
                firstContent.addView(item);
                firstContent.setTag(data.get(i).getAuctionId());
            } else {
                ProductItemHorizontal item = new ProductItemHorizontal(getContext());
                item.initData(data.get(i));
                if (i == 1) {
                    secondNoContent.setVisibility(View.INVISIBLE);
                    secondContent.addView(item);
                    secondContent.setTag(data.get(i).getAuctionId());
                } else if (i == 2) {
                    thirdNoContent.setVisibility(View.INVISIBLE);
                    thirdContent.addView(item);
                    thirdContent.setTag(data.get(i).getAuctionId());
                } else if (i == 3) {
                    forthNoContent.setVisibility(View.INVISIBLE);
                    forthContent.addView(item);
                    forthContent.setTag(data.get(i).getAuctionId());
                }
            }
        }

    }

    /**
     * 0.firstContent，1.secondContent，2.thirdContent，3.forthContent
     */
    public boolean[] getEmptyContent() {
        // true at index k means slot k holds a product view, not that it is empty; after initData
        // with two items the result is {true, true, false, false}.
        boolean[] emptyFlag = new boolean[4];
        if (firstContent.getChildCount() > 1) {
            emptyFlag[0] = true;
        }
        if (secondContent.getChildCount() > 1) {
            emptyFlag[1] = true;
        }
        if (thirdContent.getChildCount() > 1) {
            emptyFlag[2] = true;
        }
        if (forthContent.getChildCount() > 1) {
            emptyFlag[3] = true;
        }
        return emptyFlag;
    }

    public void removeData(int idx) {
        // Resets one slot the same way initData does; an idx outside 0 to 3 changes nothing. The
        // other slots keep their products and tags.
        if (idx == 0) {
            firstNoContent.setVisibility(View.VISIBLE);
            if (firstContent.getChildCount() > 1) {
                firstContent.removeViewAt(1);
            }

            firstContent.setTag(null);
        } else if (idx == 1) {
            secondNoContent.setVisibility(View.VISIBLE);
            if (secondContent.getChildCount() > 1) {
                secondContent.removeViewAt(1);
            }

            secondContent.setTag(null);
        } else if (idx == 2) {
            thirdNoContent.setVisibility(View.VISIBLE);
            if (thirdContent.getChildCount() > 1) {
                thirdContent.removeViewAt(1);
            }

            thirdContent.setTag(null);
        } else if (idx == 3) {
            forthNoContent.setVisibility(View.VISIBLE);
            if (forthContent.getChildCount() > 1) {
                forthContent.removeViewAt(1);
            }

            forthContent.setTag(null);
        }

    }

    public ProductHighLightView(Context context) {
        this(context, null);
    }

    public ProductHighLightView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public ProductHighLightView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // attachToRoot is true, so the layout's views become children of this view and the
        // findViewById calls below can find them.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_product_highlight, this, true);
        btnEdit = findViewById(R.id.btn_edit);
        layoutHint = findViewById(R.id.tv_product_highlights);
        firstContent = findViewById(R.id.high_light_first_product);
        firstNoContent = findViewById(R.id.high_light_first_no_content);
        secondContent = findViewById(R.id.high_light_second_product);
        secondNoContent = findViewById(R.id.high_light_second_no_content);
        thirdContent = findViewById(R.id.high_light_third_product);
        thirdNoContent = findViewById(R.id.high_light_third_no_content);
        forthContent = findViewById(R.id.high_light_forth_product);
        forthNoContent = findViewById(R.id.high_light_forth_no_content);
        seeMoreLayout = findViewById(R.id.layout_see_more);
        bottomPadding = findViewById(R.id.bottom_padding);
    }

    /**
     * Takes this class's own nested STATUS, not BaseView.STATUS, and null changes nothing. Edit
     * mode hides the edit button, hint, see-more row and bottom padding. No-content mode shows the
     * button and hint. Show mode shows the button, see-more row and padding.
     */
    public void setStatus(STATUS status){
        if(status==STATUS.EDIT_MODE){
            btnEdit.setVisibility(GONE);
            layoutHint.setVisibility(GONE);
            seeMoreLayout.setVisibility(GONE);
            bottomPadding.setVisibility(GONE);
        }else if(status==STATUS.SHOW_NO_CONTENT_MODE){
            btnEdit.setVisibility(VISIBLE);
            layoutHint.setVisibility(VISIBLE);
            seeMoreLayout.setVisibility(GONE);
            bottomPadding.setVisibility(GONE);
        }else if(status==STATUS.SHOW_MODE){
            btnEdit.setVisibility(VISIBLE);
            layoutHint.setVisibility(GONE);
            seeMoreLayout.setVisibility(VISIBLE);
            bottomPadding.setVisibility(VISIBLE);
        }
    }

    public enum STATUS{
        EDIT_MODE,
        SHOW_NO_CONTENT_MODE,
        SHOW_MODE
    }
}
