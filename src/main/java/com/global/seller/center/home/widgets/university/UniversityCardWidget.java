/*
 * Renders a home-page card of courses. bindData parses the component's JSON model into
 * UniversityCardEntity and passes it to updateView, which sets up the title click targets and
 * fills a ViewPager that shows the course list three per page. onCreateView must run before
 * updateView, because it inflates the layout and stores the title views, pager and indicator in
 * the fields updateView uses. The last entity that was bound is kept in a field, so a later null
 * entity leaves the old content in place. Every click goes through navigateTo, which looks up the
 * navigator service and records a click event.
 */
package com.global.seller.center.home.widgets.university;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.alibaba.mtl.appmonitor.AppMonitor;
import com.global.seller.center.business.dynamic.framework.WidgetClickListener;
import com.global.seller.center.business.dynamic.framework.base.BaseWidget;
import com.global.seller.center.home.HomeResources;
import com.global.seller.center.middleware.ui.view.PageIndicator;
import com.global.seller.center.router.api.INavigatorService;
import com.taobao.uikit.extend.feature.view.TUrlImageView;

import tracking.TrackUtils;
import service.ServiceLocator;

public class UniversityCardWidget extends BaseWidget implements IUniversityContract.IView {

    public LinearLayout titleLayout;
    public TUrlImageView titleIcon;
    public ViewPager contentViewPager;
    public TextView titleView;
    public PageIndicator pageIndicator;
    public UniversityCardEntity entity;

    /**
     * The presenter gets this widget as its view.
     */
    public UniversityCardWidget(Context context, WidgetClickListener widgetClickListener) {
        super(context, "UniversityCardWidget", widgetClickListener);
        presenter = new UniversityPresenter(this);
    }

    @Override
    public void bindData() {
        // The model is serialized with toString and parsed again into the typed entity. This local
        // shadows the field, and updateView decides whether to store it.
        UniversityCardEntity entity = JSON.parseObject(component.data.model.toString(), UniversityCardEntity.class);
        updateView(entity);
    }

    @Override
    public String getUTPageName() {
        return "HP_University";
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        rootView = inflater.inflate(HomeResources.layout.university_tasks_widget_layout, container, false);
        titleLayout = rootView.findViewById(HomeResources.id.title_layout);
        titleView = rootView.findViewById(HomeResources.id.title);
        titleIcon = rootView.findViewById(HomeResources.id.title_icon);
        contentViewPager = rootView.findViewById(HomeResources.id.university_content_viewpager);
        pageIndicator = rootView.findViewById(HomeResources.id.content_viewpager_indicator);
        // The pager counts pages from 0 and the indicator from 1, so selecting pager page 0 shows
        // indicator page 1.
        contentViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                pageIndicator.setCurrentPage(position + 1);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        return rootView;
    }

    public final void navigateTo(String url) {
        // If no navigator service is registered, navigation is skipped but the click is still
        // tracked below.
        INavigatorService serverice = ServiceLocator.getInstance().getService(INavigatorService.class);
        if (serverice != null) {
            serverice.navigate(context, url);
        }

        // Every call records this course event, title and live-stream clicks included. Those
        // handlers then record their own event as well.
        TrackUtils.trackClick("Page_homepagev2", "Page_homepagev2_university_course");
    }

    @Override
    public void updateView(final UniversityCardEntity entity) {
        // A null entity shows the empty state only if nothing has been bound yet; otherwise the
        // previous content stays. The failure alarm is committed on every null.
        if (entity == null) {
            if (this.entity == null) {
                showEmptyState();
            }

            AppMonitor.Alarm.commitFail("Page_homepage_v2", "home_widget_error", "lazada_university_card", "");
            return;
        }

        // Stored before the views are reset, so later null bindings can tell that content exists.
        this.entity = entity;
        resetViews();

        if (entity.livestream != null) {
            titleIcon.setImageUrl(entity.livestream.icon);
        }

        // Clear listeners left from a previous binding.
        titleLayout.setOnClickListener(null);
        titleView.setOnClickListener(null);

        // When the live stream has a URL, the title layout opens the live stream and the title
        // text opens entity.redirectUrl if that is set. Otherwise the layout opens
        // entity.redirectUrl.
        if (entity.livestream != null && !TextUtils.isEmpty(entity.livestream.redirectUrl)) {
            titleLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    navigateTo(entity.livestream.redirectUrl);

                    TrackUtils.trackClick("Page_homepagev2", "Page_homepagev2_university_live");
                }
            });

            if (!TextUtils.isEmpty(entity.redirectUrl)) {
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        navigateTo(entity.redirectUrl);

                        TrackUtils.trackClick("Page_homepagev2", "Page_homepagev2_university_title");
                    }
                });
            }
        } else {
            if (!TextUtils.isEmpty(entity.redirectUrl)) {
                titleLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        navigateTo(entity.redirectUrl);

                        TrackUtils.trackClick("Page_homepagev2", "Page_homepagev2_university_title");
                    }
                });
            }
        }

        // A null or empty course list hides both the pager and the indicator, so getCount below
        // never sees size 0.
        if (entity.courseList != null && entity.courseList.size() > 0) {
            contentViewPager.setVisibility(View.VISIBLE);
            pageIndicator.setVisibility(View.VISIBLE);

            contentViewPager.setAdapter(new PagerAdapter() {
                // Three courses per page.
                @Override
                public int getCount() {
                    // This is the ceiling of size / 3. For 7 courses, (6 / 3) + 1 = 3 pages; for 3
                    // courses, (2 / 3) + 1 = 1 page.
                    return ((entity.courseList.size() - 1) / 3) + 1;
                }

                @Override
                public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                    return view == object;
                }

                @NonNull
                @Override
                public Object instantiateItem(@NonNull ViewGroup container, int position) {
                    // Inflated with no parent and attached to the container by hand below, as
                    // PagerAdapter requires.
                    View itemView = LayoutInflater.from(context).inflate(HomeResources.layout.university_tasks_widget_item, null);

                    // Page p holds courses 3p, 3p+1 and 3p+2. With 7 courses, page 2 starts at
                    // index 6, so only the first slot is filled and slots 2 and 3 are hidden.
                    final int index = position * 3;

                    View item1View = itemView.findViewById(HomeResources.id.item_1);
                    if (entity.courseList.size() > index) {
                        item1View.setVisibility(View.VISIBLE);

                        final UniversityCardEntity.Course course = entity.courseList.get(index);
                        TUrlImageView item_1_Icon = item1View.findViewById(HomeResources.id.item_1_icon);
                        TextView item_1_Title = item1View.findViewById(HomeResources.id.item_1_title);
                        item_1_Icon.setImageUrl(course.icon);
                        item_1_Title.setText(course.title);
                        item1View.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                navigateTo(course.redirectUrl);
                            }
                        });
                    } else {
                        item1View.setVisibility(View.GONE);
                    }


                    View item2View = itemView.findViewById(HomeResources.id.item_2);
                    if (entity.courseList.size() > index + 1) {
                        item2View.setVisibility(View.VISIBLE);

                        final UniversityCardEntity.Course course = entity.courseList.get(index + 1);
                        TUrlImageView item_2_Icon = item2View.findViewById(HomeResources.id.item_2_icon);
                        TextView item_2_Title = item2View.findViewById(HomeResources.id.item_2_title);
                        item_2_Icon.setImageUrl(course.icon);
                        item_2_Title.setText(course.title);
                        item2View.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                navigateTo(course.redirectUrl);
                            }
                        });
                    } else {
                        item2View.setVisibility(View.GONE);
                    }

                    View item3View = itemView.findViewById(HomeResources.id.item_3);
                    if (entity.courseList.size() > index + 2) {
                        item2View.setVisibility(View.VISIBLE);

                        final UniversityCardEntity.Course course = entity.courseList.get(index + 2);
                        TUrlImageView item_3_Icon = item3View.findViewById(HomeResources.id.item_3_icon);
                        TextView item_3_Title = item3View.findViewById(HomeResources.id.item_3_title);
                        item_3_Icon.setImageUrl(course.icon);
                        item_3_Title.setText(course.title);
                        item3View.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                navigateTo(course.redirectUrl);
                            }
                        });
                    } else {
                        item3View.setVisibility(View.GONE);
                    }

                    // The returned view is the key object that isViewFromObject compares and
                    // destroyItem removes.
                    container.addView(itemView);
                    return itemView;
                }

                @Override
                public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                    container.removeView((View)object);
                }

                @Override
                public int getItemPosition(@NonNull Object object) {
                    // POSITION_NONE makes the pager throw away and rebuild every page on
                    // notifyDataSetChanged, so pages always reflect the current entity.
                    return POSITION_NONE;
                }
            });

            // Each bind resets the indicator to the first page and sizes it to the adapter's page
            // count.
            pageIndicator.setPages(contentViewPager.getAdapter().getCount());
            pageIndicator.setCurrentPage(1);
            // The refresh is posted to the UI thread's message queue rather than run inline, and
            // it checks the adapter again when it runs.
            contentViewPager.post(new Runnable() {
                @Override
                public void run() {
                    if (contentViewPager.getAdapter() != null) {
                        contentViewPager.getAdapter().notifyDataSetChanged();
                    }
                }
            });

        } else {
            // Both views are hidden, but the old adapter stays set on the pager.
            contentViewPager.setVisibility(View.GONE);
            pageIndicator.setVisibility(View.GONE);
        }
    }
}
