/*
 * Shows a row of tabs, each page holding its own list of child widgets, with a drop-down list that
 * offers the same tabs. onCreateView inflates the layout and wires the listeners, and it must run
 * before bindData. bindData reads the "widgets" array from the entity model, builds the tab
 * titles, attaches a TabPagerAdapter to the pager and the pager to the tab strip, then jumps to
 * the entity's "currentIndex". The pager, the strip and the drop-down list stay in step through
 * selectedIndex. The pager adapter builds each page when asked and tags every child widget with
 * its tab position.
 */
package com.global.seller.center.business.dynamic.framework.basewidgets.tablayout;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.oblaren.sellercenter.R;
import com.global.seller.center.business.dynamic.framework.WidgetClickListener;
import com.global.seller.center.business.dynamic.framework.WidgetViewBuilder;
import com.global.seller.center.business.dynamic.framework.base.BaseWidget;
import com.global.seller.center.business.dynamic.framework.base.IWidget;
import com.global.seller.center.business.dynamic.framework.base.WidgetEntity;
import com.global.seller.center.middleware.log.LogUtil;
import com.global.seller.center.middleware.ui.view.tablayout.CommonTabLayout;

import java.util.ArrayList;
import java.util.List;

import app.ui.ParseUtils;

public class TabLayoutWidget extends BaseWidget {

    public static final String TAG = TabLayoutWidget.class.getSimpleName();

    /**
     * Each TabLayoutWidget instance keeps its own selected position; the pager, the tab strip and
     * the drop-down list all read and write it.
     */
    public int selectedIndex = 0;

    public CommonTabLayout tabLayout;

    public ViewPager viewPager;

    /**
     * Titles follow the order of the "widgets" array, so a list row position is also a pager
     * position. The field is null until bindData succeeds, which leaves the drop-down list empty.
     */
    public List<String> tabTitles;

    public View tabItemRoot;

    public View noDataView;

    public View tabIndicatorContainer;

    public ImageView tabIndicator;

    public View tabListContainer;

    public ListView listView;

    public TabListAdapter tabListAdapter;

    public TabPagerAdapter pagerAdapter;

    public TabLayoutWidget(Context context, WidgetClickListener listener) {
        super(context, "TabLayoutWidget", listener);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup) {
        LogUtil.d("dynamic_fw", TAG, "onCreateView()");
        // The layout is inflated without a parent, so its root layout params are not applied here.
        rootView = inflater.inflate(R.layout.tab_layout_widget, null);

        tabItemRoot = rootView.findViewById(R.id.tabitem_root);

        tabLayout = rootView.findViewById(R.id.tabs);

        noDataView = rootView.findViewById(R.id.no_data_view);

        tabIndicatorContainer = rootView.findViewById(R.id.tab_indicator_container);
        tabIndicator = rootView.findViewById(R.id.tab_indicator);

        tabListContainer = rootView.findViewById(R.id.tab_list_container);
        listView = rootView.findViewById(R.id.list_view);
        tabListAdapter = new TabListAdapter();
        listView.setAdapter(tabListAdapter);

        viewPager = (ViewPager) rootView.findViewById(R.id.view_pager);
        // Keeps up to 20 pages on each side of the current one alive, so switching among tabs
        // within that distance reuses the built widget views instead of rebuilding them.
        viewPager.setOffscreenPageLimit(20);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i2) {
            }

            @Override
            public void onPageSelected(int i) {
                LogUtil.d("dynamic_fw", TAG, "onPageSelected: " + i);
                // Swipes and programmatic jumps both land here, so selectedIndex follows the pager
                // even while the drop-down list is closed.
                selectedIndex = i;
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        tabIndicatorContainer.setOnClickListener(this::onIndicatorClick);
        tabListContainer.setOnClickListener(this::onTabListContainerClick);
        // List rows follow the tabTitles order, so the row position is used directly as the tab
        // and page index. Picking a row also closes the list and turns the indicator icon back
        // down.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectedIndex = position;

                tabIndicator.setImageResource(R.drawable.product_list_sort_indicator_down);
                tabListContainer.setVisibility(View.GONE);

                tabLayout.setSelectedTab(selectedIndex);
                // Passing false jumps without the scroll animation. When the page changes,
                // onPageSelected writes the same index back.
                viewPager.setCurrentItem(selectedIndex, false);
            }
        });
        return rootView;
    }


    /**
     * Toggles the drop-down list and flips the indicator icon to match the list's new state.
     */
    private void onIndicatorClick(View v) {
        // The indicator stays disabled for 1000 ms after each tap, so a rapid double tap cannot
        // open the list and immediately close it.
        tabIndicatorContainer.setEnabled(false);
        tabIndicatorContainer.postDelayed(this::enableIndicatorClick,1000);
        if (tabListContainer.getVisibility() == View.VISIBLE) {
            tabIndicator.setImageResource(R.drawable.product_list_sort_indicator_down);
            tabListContainer.setVisibility(View.GONE);
        } else {
            tabIndicator.setImageResource(R.drawable.product_list_sort_indicator_up);
            tabListContainer.setVisibility(View.VISIBLE);
            // The list is refreshed on every opening because selectedIndex may have changed by
            // swiping while it was hidden, and getView reads it to highlight the current row.
            tabListAdapter.notifyDataSetChanged();
        }
    }

    private void enableIndicatorClick(){
        tabIndicatorContainer.setEnabled(true);
    }
    private void onTabListContainerClick(View v) {
        // A tap outside the list rows closes it and turns the indicator icon back down.
        tabIndicator.setImageResource(R.drawable.product_list_sort_indicator_down);
        tabListContainer.setVisibility(View.GONE);
    }


    @Override
    public void bindData() {
        LogUtil.d("dynamic_fw", TAG, "bindData()");
        JSONArray widgetsArray = getWidgetsArray();
        // A missing or empty array shows the no-data view and leaves the pager and titles from any
        // earlier bind as they were.
        if (widgetsArray != null && widgetsArray.size() > 0) {
            List<String> titles = new ArrayList<>();
            for (int i = 0; i < widgetsArray.size(); i++) {
                JSONObject data = widgetsArray.getJSONObject(i).getJSONObject("data");
                JSONObject model = data.getJSONObject("model");
                String text = model.getString("text");
                String count = model.getString("count");
                // A title is the text alone when count is null or empty, and otherwise the text
                // with the count in parentheses: text "Orders" with count "3" gives "Orders(3)".
                if (TextUtils.isEmpty(count)) {
                    titles.add(text);
                } else {
                    titles.add(text + "(" + count + ")");
                }
            }
            this.tabTitles = titles;

            // A new adapter is built on every bind, so the pages from the previous data go away
            // with the old adapter.
            pagerAdapter = new TabPagerAdapter(widgetsArray);
            viewPager.setAdapter(pagerAdapter);
            tabLayout.setViewPager(viewPager);

            // getIntValue yields 0 when "currentIndex" is absent, so the first tab is selected by
            // default.
            selectedIndex = ((JSONObject) widgetEntity.data.model).getIntValue("currentIndex");

            applyInitialState();

            noDataView.setVisibility(View.GONE);
        } else {
            // nodata UI
            noDataView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Moves the strip and the pager to selectedIndex. When the style params give a height that
     * parses to 0, it hides the tab item root; an absent or empty height leaves it visible.
     */
    public final void applyInitialState() {
        tabLayout.setSelectedTab(selectedIndex);
        viewPager.setCurrentItem(selectedIndex, false);

        if (widgetEntity.style != null && widgetEntity.style.params != null) {
            JSONObject params = (JSONObject) widgetEntity.style.params;
            if (params != null) {
                String heightStr = params.getString("height");
                if (!TextUtils.isEmpty(heightStr)) {
                    int height = ParseUtils.parseInt(heightStr);
                    if (height == 0) {
                        // not show tab list item
                        tabItemRoot.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    /**
     * Returns the "widgets" array from the entity's model, or null when the entity, its data or
     * its model is missing. The model is cast to a fastjson JSONObject, so it must be one.
     */
    public final JSONArray getWidgetsArray() {
        if (widgetEntity != null && widgetEntity.data != null) {
            Object model = widgetEntity.data.model;
            if (model != null) {
                JSONObject jsonObject = (JSONObject) model;
                return jsonObject.getJSONArray("widgets");
            }
        }
        return null;
    }

    /**
     * Feeds the drop-down list with one row per tab title and highlights the row at selectedIndex.
     */
    public class TabListAdapter extends BaseAdapter {

        private TabListAdapter() {
        }

        @Override
        public int getCount() {
            return tabTitles == null ? 0 : tabTitles.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LogUtil.log(TAG, "getView(), position = " + position);
            // New rows are inflated only when there is no view to recycle. The holder stored in
            // the row's tag lets reused rows skip findViewById.
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.product_list_tab_list_item_layout, parent, false);

                ViewHolder holder = new ViewHolder();
                holder.itemRoot = convertView;
                holder.titleView = convertView.findViewById(R.id.title);
                holder.rightIcon = convertView.findViewById(R.id.right_icon);

                convertView.setTag(holder);
            }

            ViewHolder holder = (ViewHolder) convertView.getTag();
            holder.titleView.setText(tabTitles.get(position));
            // Both branches set the background, the text colour and the icon, because a recycled
            // row may still carry the previous highlight. INVISIBLE rather than GONE keeps the
            // icon's space, so the titles stay aligned.
            if (selectedIndex == position) {
                holder.itemRoot.setBackgroundColor(0xFFF5F5F5);
                holder.titleView.setTextColor(0xFFFF4747);
                holder.rightIcon.setVisibility(View.VISIBLE);
            } else {
                holder.itemRoot.setBackgroundColor(0xFFFFFFFF);
                holder.titleView.setTextColor(0xFF000000);
                holder.rightIcon.setVisibility(View.INVISIBLE);
            }

            return convertView;
        }
    }

    /**
     * Holds one row's views and is stored as that row view's tag.
     */
    public class ViewHolder {
        public View itemRoot;
        public TextView titleView;
        public ImageView rightIcon;
    }

    /**
     * Builds each tab's page from the nested widget list in that tab's entry of the "widgets"
     * array, and uses the page view itself as the page key.
     */
    public class TabPagerAdapter extends PagerAdapter {

        /**
         * One builder is shared by every page of this adapter.
         */
        public WidgetViewBuilder widgetViewBuilder = new WidgetViewBuilder(context, null, null);

        public JSONArray tabsData;

        public TabPagerAdapter(JSONArray widgetsData) {
            this.tabsData = widgetsData;
        }

        @Override
        public int getCount() {
            LogUtil.d("dynamic_fw", TAG, "getCount()");
            return tabsData != null ? tabsData.size() : 0;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            LogUtil.d("dynamic_fw", TAG, "isViewFromObject()");
            // instantiateItem returns the page view as its key, so an identity comparison is
            // enough.
            return view == o;
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            LogUtil.d("dynamic_fw", TAG, "getItemPosition(), object = " + object);
            // POSITION_NONE makes the pager treat every page as gone on notifyDataSetChanged, so
            // all pages are destroyed and rebuilt rather than kept.
            return POSITION_NONE;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            LogUtil.d("dynamic_fw", TAG, "getPageTitle(), position = " + position);
            try {
                // Builds the same "text" or "text(count)" title as bindData. Any failure reading
                // the entry is logged, and the position itself is returned as the title, for
                // example "2".
                JSONObject widgetData = tabsData.getJSONObject(position).getJSONObject("data");
                JSONObject model = widgetData.getJSONObject("model");
                String count = model.getString("count");
                model.getBooleanValue("hidden");
                if (TextUtils.isEmpty(count)) {
                    return model.getString("text");
                } else {
                    String text = model.getString("text");
                    return text + "(" + count + ")";
                }
            } catch (Exception e) {
                LogUtil.logException(TAG, e);
                return "" + position;
            }
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            LogUtil.d("dynamic_fw", TAG, "instantiateItem(), position = " + position);
            try {
                JSONObject widgetData = tabsData.getJSONObject(position).getJSONObject("data");

                JSONObject model = widgetData.getJSONObject("model");
                // The nested "widgets" array is read back as a JSON string and parsed into
                // WidgetEntity objects for the builder.
                List<WidgetEntity> widgetList = JSON.parseArray(model.getString("widgets"), WidgetEntity.class);

                // The callback receives the widgets created for this page and stamps each one with
                // the page position.
                View tabContentView = widgetViewBuilder.buildView(widgetList, widgets -> bindTabPosition(position, widgets));

                // The page fills the pager in both directions.
                ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                container.addView(tabContentView, params);
                return tabContentView;
            } catch (Exception e) {
                LogUtil.logException(TAG, e);
            }
            return null;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            LogUtil.d("dynamic_fw", TAG, "destroyItem(), position = " + position);
            // Removes the page view that instantiateItem added and returned as the key.
            container.removeView((View) object);
        }

        /**
         * Each widget is cast to ITabWidgetConfig, so every widget placed inside a tab must
         * implement it. A null or empty list is skipped.
         */
        public void bindTabPosition(int position, List<IWidget> widgets) {
            if (widgets != null && widgets.size() > 0) {
                for (IWidget widget : widgets) {
                    LogUtil.d("dynamic_fw", TAG, "create tab content, widget = " + widget.getWidgetName() + ", position = " + position);
                    ((ITabWidgetConfig) widget).setTabPosition(position);
                }
            }
        }
    }
}
