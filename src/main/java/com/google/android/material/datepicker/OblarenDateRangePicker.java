/*
 * Wraps the library's date-range picker dialog so callers pass default days and optional bounds,
 * then receive the confirmed range as calendar fields. Constructors reduce their input to
 * year/month/day fields and `init` turns them into UTC-midnight millis, constraints and an initial
 * selection. Observers on the dialog's view and lifecycle add a row of checkable preset actions
 * (one day, one week, one month) and register this object as a selection listener on the inner
 * picker fragments. A preset click writes the range into the shared `RangeDateSelector`, and a
 * manual selection clears the checked preset. The class lives in the library's package so it can
 * reach members like `builder.dateSelector` and `PickerFragment` directly.
 */
package com.google.android.material.datepicker;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pair;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.Adapter;

import com.sc.lazada.R;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.TimeZone;

@SuppressLint("RestrictedApi")
public class OblarenDateRangePicker extends OnSelectionChangedListener<Pair<Long, Long>> implements View.OnClickListener {
    /**
     * Marker for an absent date field or bound; the two-argument constructor passes -1 for both
     * bounds, which equals this, so that picker has no bounds.
     */
    public static final int UN_SET = -1;
    /**
     * Receives the confirmed range; null means confirmations are dropped in
     * `dispatchTimeSetedCallback`.
     */
    private OnDateSelectListener mListener;

    public interface OnDateSelectListener {
        /**
         * Months are zero-based, as returned by `Calendar.MONTH`.
         */
        void onDateSelected(int startYear, int startMonth, int startDay, int endYear, int endMonth, int endDay);
    }

    private MaterialDatePicker<Pair<Long, Long>> mDatePicker;
    /**
     * Read only by `today()`; an empty or null value means the device's default zone.
     */
    private String mZoneId;
    /**
     * Null whenever the dialog has no view, so `onClick` and `setCheckedView` never touch views
     * from a destroyed layout.
     */
    private ViewGroup mActions;
    private RangeDateSelector mRangeDateSelector;
    /**
     * Read when the dialog's view is created, so it must be set before `show` to take effect.
     */
    private boolean showSelectTimeRangeAction = true;

    public OblarenDateRangePicker(long start, long end) {
        this(start, end, null, -1, -1);
    }

    public OblarenDateRangePicker(long start, long end, long minDate, long maxDate) {
        this(start, end, null, minDate, maxDate);
    }

    /**
     * Reads the calendar fields of each instant in the given zone, and `init` rebuilds them as UTC
     * midnight. An instant that is already the next day in a zone east of UTC therefore becomes
     * that next day. A value of 0 or less leaves that end unset.
     */
    public OblarenDateRangePicker(long start, long end, String zoneId, long minDate, long maxDate) {
        int startYear = UN_SET;
        int startMonth = UN_SET;
        int startDay = UN_SET;
        int endYear = UN_SET;
        int endMonth = UN_SET;
        int endDay = UN_SET;

        // without any default date the min/max constraints are ignored as well
        if (start <= 0 && end <= 0) {
            init(UN_SET, UN_SET, UN_SET, UN_SET, UN_SET, UN_SET, zoneId, UN_SET, UN_SET);
            return;
        }

        Calendar calendar;
        if (TextUtils.isEmpty(zoneId)) {
            calendar = Calendar.getInstance();
        } else {
            calendar = Calendar.getInstance(TimeZone.getTimeZone(zoneId));
        }

        if (start > 0) {
            calendar.setTimeInMillis(start);
            startYear = calendar.get(Calendar.YEAR);
            startMonth = calendar.get(Calendar.MONTH);
            startDay = calendar.get(Calendar.DAY_OF_MONTH);
        }

        if (end > 0) {
            calendar.setTimeInMillis(end);
            endYear = calendar.get(Calendar.YEAR);
            endMonth = calendar.get(Calendar.MONTH);
            endDay = calendar.get(Calendar.DAY_OF_MONTH);
        }

        init(startYear, startMonth, startDay, endYear, endMonth, endDay, zoneId, minDate, maxDate);
    }

    /**
     * Any field equal to `UN_SET` drops that end of the default range; `minDate` and `maxDate`
     * apply only when both differ from `UN_SET`.
     */
    public OblarenDateRangePicker(int startYear, int startMonth, int startDay, int endYear, int endMonth, int endDay, String zoneId, long minDate, long maxDate) {
        init(startYear, startMonth, startDay, endYear, endMonth, endDay, zoneId, minDate, maxDate);
    }

    /**
     * `clear()` wipes the hour, minute, second and millisecond fields first, so the result is
     * exactly midnight UTC of the given day. With month 0 and day 15, for example, the result is
     * midnight UTC on January 15.
     */
    private long covertToUTCTime(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        calendar.clear();
        calendar.set(year, month, day);
        return calendar.getTimeInMillis();
    }

    private void init(int startYear, int startMonth, int startDay, int endYear, int endMonth, int endDay, String zoneId, long minDate, long maxDate) {
        boolean hasDefaultStart = startYear != UN_SET && startMonth != UN_SET && startDay != UN_SET;
        boolean hasDefaultEnd = endYear != UN_SET && endMonth != UN_SET && endDay != UN_SET;
        // A single bound without the other is ignored.
        boolean hasDateRange = minDate != UN_SET && maxDate != UN_SET;
        Long startUTC = null;
        Long endUTC = null;

        mZoneId = zoneId;
        if (hasDefaultStart) {
            startUTC = covertToUTCTime(startYear, startMonth, startDay);
        }

        if (hasDefaultEnd) {
            endUTC = covertToUTCTime(endYear, endMonth, endDay);
        }

        // The calendar opens on the start day, else the end day, else today in `mZoneId`.
        long openTime = hasDefaultStart ? startUTC.longValue() : hasDefaultEnd ? endUTC.longValue() : today();
        CalendarConstraints.Builder constraintsBuilder = new CalendarConstraints.Builder();
        constraintsBuilder.setOpenAt(openTime);

        if (hasDateRange) {
            ArrayList<CalendarConstraints.DateValidator> constraints = new ArrayList<>();
            constraints.add(DateValidatorPointForward.from(minDate));
            constraints.add(DateValidatorPointBackward.before(maxDate));
            // `allOf` requires a day to pass both validators, so only days between the two bounds
            // are selectable.
            constraintsBuilder.setValidator(CompositeDateValidator.allOf(constraints));
        }

        MaterialDatePicker.Builder<Pair<Long, Long>> builder = MaterialDatePicker.Builder.dateRangePicker();
        // A reversed default pair is not passed to the builder, so the picker starts with no
        // selection. A range with one or both ends missing is still set.
        if (startUTC == null || endUTC == null || startUTC <= endUTC) {
            builder.setSelection(Pair.create(startUTC, endUTC));
        }

        builder.setTheme(R.style.ThemeOverlay_Oblaren_MaterialCalendar_Range)
                .setCalendarConstraints(constraintsBuilder.build());

        // The builder created by `dateRangePicker()` holds a range selector. This reference is
        // kept so preset clicks can change the selection the dialog shows.
        mRangeDateSelector = (RangeDateSelector)builder.dateSelector;
        mDatePicker = builder.build();
        // The view owner becomes non-null each time the dialog's view is created, including after
        // recreation, so padding and actions are reapplied every time.
        mDatePicker.getViewLifecycleOwnerLiveData().observe(mDatePicker, new Observer<LifecycleOwner>() {
            @Override
            public void onChanged(LifecycleOwner lifecycleOwner) {
                if (lifecycleOwner != null) {
                    initView();
                    if (showSelectTimeRangeAction) {
                        initActions();
                    }
                } else {
                    mActions = null;
                }
            }
        });

        // At each start this object is added to every child picker fragment's listener set. The
        // set is a `LinkedHashSet`, so later starts add no duplicates.
        mDatePicker.getLifecycle().addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                if (event == Lifecycle.Event.ON_START) {
                    List<Fragment> fragmentList = mDatePicker.getChildFragmentManager().getFragments();
                    for (Fragment fragment : fragmentList) {
                        if (fragment instanceof PickerFragment) {
                            ((PickerFragment)fragment).addOnSelectionChangedListener(OblarenDateRangePicker.this);
                        }
                    }
                }
            }
        });

        mDatePicker.addOnPositiveButtonClickListener(new MaterialPickerOnPositiveButtonClickListener<Pair<Long, Long>>() {
            @Override
            public void onPositiveButtonClick(Pair<Long, Long> selection) {
                // The picker reports UTC-midnight millis, which `dispatchTimeSetedCallback`
                // converts back into calendar fields.
                dispatchTimeSetedCallback(selection.first, selection.second);
            }
        });
    }

    private void initActions() {
        View contentView = mDatePicker.getView();
        // An action row already present in this view is reused instead of inflated again.
        mActions = contentView.findViewById(R.id.range_action_layout);
        if (mActions == null) {
            View actions = contentView.findViewById(R.id.date_picker_actions);
            ViewGroup root = (ViewGroup) actions.getParent();
            int position = root.indexOfChild(actions);

            LayoutInflater inflater = LayoutInflater.from(root.getContext());
            mActions = (ViewGroup) inflater.inflate(R.layout.voucher_layout_date_range_actions, root, false);
            // `addView` at the index of the existing button bar pushes that bar down one slot, so
            // the presets appear directly above the buttons.
            root.addView(mActions, position);
        }

        int childCount = mActions.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = mActions.getChildAt(i);
            // Only checkable children act as presets; any other child in the row gets no click
            // handling.
            if (child instanceof Checkable) {
                child.setOnClickListener(this);
            }
        }
    }

    private void initView() {
        View contentView = mDatePicker.getView();
        TextView header = contentView.findViewById(R.id.mtrl_picker_header_selection_text);
        if (header != null) {
            // Removes only the top padding and keeps the other three sides.
            header.setPadding(header.getPaddingLeft(), 0, header.getPaddingRight(), header.getPaddingBottom());
        }

        TextView title = contentView.findViewById(R.id.mtrl_picker_title_text);
        if (title != null) {
            title.setPadding(title.getPaddingLeft(), 0, title.getPaddingRight(), title.getPaddingBottom());
        }
    }

    /**
     * Checks `target` and unchecks every other checkable child; null unchecks all of them.
     */
    private void setCheckedView(@Nullable View target) {
        if (mActions == null) {
            return;
        }

        int childCount = mActions.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = mActions.getChildAt(i);
            if (child instanceof Checkable) {
                ((Checkable)child).setChecked(child == target);
            }
        }
    }

    /**
     * Builds today's date from the fields of the zone's clock, not the UTC clock. When it is
     * already the next day in that zone but not yet in UTC, the result is the zone's day.
     */
    private long today() { // today's date in the zone, as UTC midnight
        Calendar today;
        if (TextUtils.isEmpty(mZoneId)) {
            today = Calendar.getInstance();
        } else {
            today = Calendar.getInstance(TimeZone.getTimeZone((mZoneId)));
        }
        return covertToUTCTime(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
    }

    @Override
    public void onClick(View v) { // selects a preset range starting today and moves the calendar to it
        // Clicking the preset that is already checked does nothing, as does any click before the
        // selector or action row exists.
        if (v instanceof Checkable && !((Checkable)v).isChecked() && mRangeDateSelector != null && mActions != null) {
            setCheckedView(v);
            long today = today();
            long end;
            int id = v.getId();
            if (id == R.id.today_tv) {
                end = today;
            } else if (id == R.id.week_tv) {
                Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone(("UTC")));
                calendar.setTimeInMillis(today);
                // Adding 6 days makes a span of 7 days that includes today.
                calendar.add(Calendar.DAY_OF_MONTH, 6);
                end = calendar.getTimeInMillis();
            } else {
                Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone(("UTC")));
                calendar.setTimeInMillis(today);
                // If the next month is shorter, `Calendar` clamps the day; the 31st becomes the
                // 30th, for example.
                calendar.add(Calendar.MONTH, 1);
                end = calendar.getTimeInMillis();
            }

            // The selection is changed on the selector directly, so the picker's own listeners are
            // not told; `dispatchDurationActionClicked` notifies them.
            mRangeDateSelector.setSelection(new Pair<>(today, end));
            dispatchDurationActionClicked(today);
        }
    }

    @Override
    public void onSelectionChanged(Pair<Long, Long> selection) { // a manual selection clears any checked preset action
        setCheckedView(null);
    }

    public OblarenDateRangePicker show(FragmentManager manager) {
        mDatePicker.show(manager, "OblarenDateRangePicker");

        return this;
    }

    public void dismiss() {
        // Allows dismissal even after the host has saved its state.
        mDatePicker.dismissAllowingStateLoss();
    }

    private void dispatchDurationActionClicked(long today) {
        // Every child picker fragment is refreshed, because any of them may be the one showing the
        // selection.
        List<Fragment> fragmentList = mDatePicker.getChildFragmentManager().getFragments();
        for (Fragment fragment : fragmentList) {
            if (fragment instanceof PickerFragment) {
                dispatchDurationActionClicked((PickerFragment<?>)fragment, today);
            }
        }
    }

    // notifies the fragment's other selection listeners (read via reflection) and refreshes the calendar on the given month
    @SuppressWarnings("unchecked")
    private void dispatchDurationActionClicked(PickerFragment<?> pickerFragment, long today) {
        try {
            // Throws `RuntimeException` if the library no longer has this field or it cannot be
            // read.
            Field listenersField = PickerFragment.class.getDeclaredField("onSelectionChangedListeners");
            listenersField.setAccessible(true);
            LinkedHashSet<OnSelectionChangedListener<Pair<Long, Long>>> listeners = (LinkedHashSet<OnSelectionChangedListener<Pair<Long, Long>>>) listenersField.get(pickerFragment);
            for (OnSelectionChangedListener<Pair<Long, Long>> listener : listeners) {
                if (listener == this) {
                    // skip this picker so the checked preset action stays checked
                    continue;
                }
                // Passes the new preset range to the header and other listeners so their text
                // matches it.
                listener.onSelectionChanged(mRangeDateSelector.getSelection());
            }

            if (pickerFragment instanceof MaterialCalendar) {
                MaterialCalendar<?> calendar = (MaterialCalendar<?>)pickerFragment;
                // Moves the calendar to today's month, where every preset range starts.
                calendar.setCurrentMonth(Month.create(today));
                View calendarView = pickerFragment.getView();
                if (calendarView == null) {
                    return;
                }

                RecyclerView recyclerView = calendarView.findViewById(R.id.mtrl_calendar_months);
                if (recyclerView != null) {
                    Adapter<?> adapter = recyclerView.getAdapter();
                    if (adapter != null) {
                        // Redraws the month pages so the new range is highlighted.
                        adapter.notifyDataSetChanged();
                    }
                }

                // notify year
                recyclerView = calendarView.findViewById(R.id.mtrl_calendar_year_selector_frame);
                // Refreshes the year list so it matches the month just set.
                if (recyclerView != null) {
                    Adapter<?> adapter = recyclerView.getAdapter();
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        } catch (NoSuchFieldException | IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    public void setOnDateSelectListener(OblarenDateRangePicker.OnDateSelectListener mListener) {
        this.mListener = mListener;
    }

    private void dispatchTimeSetedCallback(long start, long end) {
        if (mListener != null) {
            // Reads the fields in UTC because the values are UTC midnights. This keeps the
            // reported day the same as the picked day in every device zone.
            Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone(("UTC")));
            calendar.setTimeInMillis(start);
            int startYear = calendar.get(Calendar.YEAR);
            int startMonth = calendar.get(Calendar.MONTH);
            int startDay = calendar.get(Calendar.DAY_OF_MONTH);

            calendar.setTimeInMillis(end);
            int endYear = calendar.get(Calendar.YEAR);
            int endMonth = calendar.get(Calendar.MONTH);
            int endDay = calendar.get(Calendar.DAY_OF_MONTH);

            mListener.onDateSelected(startYear, startMonth, startDay, endYear, endMonth, endDay);
        }
    }

    /**
     * Takes effect only when the dialog's view is next created.
     */
    public void setShowSelectTimeRangeAction(boolean showSelectTimeRangeAction) {
        this.showSelectTimeRangeAction = showSelectTimeRangeAction;
    }
}
