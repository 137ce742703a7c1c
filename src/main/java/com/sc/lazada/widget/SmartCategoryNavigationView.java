/*
 * Paged strip of category tiles with a dot indicator, built on BaseView. The constructor inflates
 * the layout and shows one empty column page. initData then rebuilds both the indicator dots and
 * the pages from the given list and replaces the ViewPager's adapter. The page listener keeps the
 * dot for the current page wide and dark and the others small. initData consumes its list,
 * removing every category from the caller's list as it is placed.
 */
package com.sc.lazada.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.microsoft.clarity.nl.b;
import com.microsoft.clarity.oj.DisplayMetricsUtil;
import com.sc.lazada.bean.CategoryBean;
import com.sc.lazada.storebuilder.R;

import java.util.ArrayList;
import java.util.List;

public class SmartCategoryNavigationView extends BaseView<CategoryBean> {

    private TextView btnEdit;

    private TextView layoutHint;

    private LinearLayout mIndicatorLayout;

    private View seeMoreLayout;

    private ViewPager viewPager;

    private ArrayList<View> viewArrayList;

    private ColumnPagerAdapter categoryAdapter;

    public SmartCategoryNavigationView(Context context) {
        super(context);
        LayoutInflater.from(getContext()).inflate(R.layout.layout_smart_category_navigation, this, true);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        btnEdit = findViewById(R.id.btn_edit);
        layoutHint = findViewById(R.id.tv_three_product_list);
        mIndicatorLayout = (LinearLayout) findViewById(R.id.layout_indicator);
        seeMoreLayout = findViewById(R.id.layout_see_more);

        viewArrayList = new ArrayList<>();
        // Placeholder page shown until initData supplies categories.
        View view1 = LayoutInflater.from(context).inflate(R.layout.column_smart_category_navigation, null);
        viewArrayList.add(view1);

        categoryAdapter = new ColumnPagerAdapter(viewArrayList);
        viewPager.setAdapter(categoryAdapter);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener(){

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Every dot is reset to 6 dp and the normal drawable, then the selected one is
                // widened to 15 dp; left margins are left as initData set them.
                for (int i = 0; i< mIndicatorLayout.getChildCount();i++){
                    View view = mIndicatorLayout.getChildAt(i);
                    LinearLayout.LayoutParams params=(LinearLayout.LayoutParams)view.getLayoutParams();
                    params.width= DisplayMetricsUtil.dpToPx(6);
                    view.setBackground(getResources().getDrawable(R.drawable.dot_category_normal));
                    if (i == position) {
                        params.width=DisplayMetricsUtil.dpToPx(15);
                        view.setBackground(getResources().getDrawable(R.drawable.dot_category_dark_selected));
                    }
                    view.setLayoutParams(params);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    public void initData(List<CategoryBean> data) {

        // Empty data changes nothing, so the previous pages and dots stay.
        if (data.size() > 0) {
            // (size + 4) / 4 is integer division, so Math.floor has no effect. The add tile plus
            // the categories fill pages of 4, so 1 to 3 categories give 1 page, 4 to 7 give 2
            // and 8 give 3.
            int pageSize = (int)Math.floor((data.size() + 4) / 4);


            mIndicatorLayout.removeAllViews();
            for (int i = 0; i < pageSize; i++) {
                // One dot per page: the first starts selected, 15 dp wide with no left margin, and
                // the rest are 6 dp with a 6 dp gap.
                View imagenumView = new View(mContext);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.width=DisplayMetricsUtil.dpToPx(6);
                params.height = DisplayMetricsUtil.dpToPx(6);
                params.leftMargin=DisplayMetricsUtil.dpToPx(6);
                imagenumView.setBackground(getResources().getDrawable(R.drawable.dot_category_normal));
                if (i==0){
                    params.width=DisplayMetricsUtil.dpToPx(15);
                    params.leftMargin = DisplayMetricsUtil.dpToPx(0);
                    imagenumView.setBackground(getResources().getDrawable(R.drawable.dot_category_dark_selected));
                }
                imagenumView.setLayoutParams(params);
                mIndicatorLayout.addView(imagenumView);
            }

            ArrayList<View> viewList = new ArrayList<View>();
            for (int i = 0; i < pageSize; i++) {
                View view = LayoutInflater.from(mContext).inflate(R.layout.column_smart_category_navigation, null);
                LinearLayout smartContainer = view.findViewById(R.id.smart_category_container);

                smartContainer.removeAllViews();
                // Counts use the list's current size, which shrinks as items are removed below, so
                // later pages take up to 4 of what is left.
                int childSize = data.size() > 4 ? 4 : data.size();
                boolean bShort=false;
                if (i == 0) {
                    // Page 0 starts with an add tile, inflated from the same item layout but given
                    // no name or image, so it holds only 3 categories.
                    View addCategory = LayoutInflater.from(mContext).inflate(R.layout.item_smart_category, smartContainer, false);
                    smartContainer.addView(addCategory);
                    childSize = data.size() > 3 ? 3 : data.size();
                    // This check sees the full list size, since nothing has been removed yet.
                    if (data.size() < 3){
                        bShort=true;
                    }
                }
                else if(data.size()<4){
                    bShort=true;
                }
                for (int j = 0; j < childSize; j++) {
                    View item = LayoutInflater.from(mContext).inflate(R.layout.item_smart_category, smartContainer, false);
                    // Taking from the front empties the caller's list. With 5 categories, page 0
                    // takes 3 and page 1 the remaining 2, and the page count always leaves room
                    // for all of them.
                    CategoryBean categoryBean = data.remove(0);
                    TextView tvName = item.findViewById(R.id.name);
                    tvName.setText(categoryBean.name);
                    ImageView ivCover = item.findViewById(R.id.cover);
                    b.b(ivCover, categoryBean.imageUrl, 1.0f);
                    smartContainer.addView(item);
                    // On a short page, tiles get weight 0, left gravity and a 10 dp right margin
                    // so they keep their own width and pack at the start; the add tile is not
                    // changed.
                    if (bShort){
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) item.getLayoutParams();
                        params.gravity= Gravity.LEFT;
                        params.rightMargin=DisplayMetricsUtil.dpToPx(10);
                        params.weight=0.0f;
                        item.setLayoutParams(params);
                    }
                }
                viewList.add(view);
            }
            // A new adapter replaces the old one, so the ViewPager rebuilds all pages from
            // viewList.
            categoryAdapter = new ColumnPagerAdapter(viewList);
            viewPager.setAdapter(categoryAdapter);
        }

    }


    /**
     * Only the hint and see-more row change; the edit button keeps whatever visibility the layout
     * gives it.
     */
    public void setStatus(STATUS status){
        if(status == STATUS.EDIT_MODE){
            layoutHint.setVisibility(GONE);
            seeMoreLayout.setVisibility(GONE);
        }else if(status == STATUS.SHOW_NO_CONTENT_MODE){
            layoutHint.setVisibility(VISIBLE);
            seeMoreLayout.setVisibility(GONE);
        }else if(status == STATUS.SHOW_MODE){
            layoutHint.setVisibility(GONE);
            seeMoreLayout.setVisibility(VISIBLE);
        }
    }

    /**
     * Serves prebuilt page views. instantiateItem adds the stored view to the pager and returns it
     * as its key, isViewFromObject compares by identity, and destroyItem detaches the view but
     * keeps it in the list for reuse.
     */
    public class ColumnPagerAdapter extends PagerAdapter {
        public ArrayList<View> views;

        public ColumnPagerAdapter(ArrayList<View> views) {
            super();
            this.views = views;
        }

        @Override
        public int getCount() {
            return views.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            return view == o;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View view = views.get(position);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(views.get(position));
        }


    }
}
