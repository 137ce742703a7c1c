/*
 * Shows a countdown as text and exposes a finished flag as a drawable state. The constructor reads
 * the start duration, the tick interval and an optional converter class from XML. It builds a
 * timer handler that calls back into onTick and onFinish through a weak reference, then renders
 * the initial text at once. start and stop record the intent in mStarted, while attach and detach
 * run or halt the handler, so a started view pauses off-window and resumes when attached again.
 * Each tick passes the remaining milliseconds and the finished flag to the TimeConverter, or shows
 * raw milliseconds when none is set.
 */
package com.global.seller.center.globalui.widget.countdown;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.global.seller.center.globalui.base.view.ShapeableTextView;

import java.lang.ref.WeakReference;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

/**
 * 倒计时
 */
public class CountDownView extends ShapeableTextView {

    /**
     * Base for objects that turn remaining milliseconds into display text; subclasses implement
     * converter and may read timeFormat, whose default has four integer placeholders.
     */
    public static abstract class TimeConverter {
        private static final String DEFAULT_TIME_FORMAT = "%dd: %02dh: %02dm: %02ds";
        protected String timeFormat = DEFAULT_TIME_FORMAT;

        public TimeConverter() {
        }

        /**
         * Matches the signature the view looks for by reflection; the countDownTimeFormat
         * attribute, when present, replaces the default format, otherwise the default stays.
         */
        public TimeConverter(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
            TypedArray a = context.obtainStyledAttributes(attrs, com.sc.lazada.R.styleable.CountDownView, defStyleAttr, defStyleRes);
            if (a.hasValue(com.sc.lazada.R.styleable.CountDownView_countDownTimeFormat)) {
                timeFormat = a.getString(com.sc.lazada.R.styleable.CountDownView_countDownTimeFormat);
            }
            a.recycle();
        }

        public abstract CharSequence converter(long millisUntilFinished, boolean isFinished);

        public void setTimeFormat(String timeFormat) {
            this.timeFormat = timeFormat;
        }
    }

    /**
     * Created once in the constructor; it holds the view only weakly.
     */
    private final CountDownTimerHandler mCountDownTimer;
    /**
     * Set once the remaining time reaches zero and cleared only by start, so it survives later
     * ticks.
     */
    private boolean mFinished;
    /**
     * True from start until stop or finish; it stays true while detached so that attaching again
     * resumes the timer.
     */
    private boolean mStarted;
    private TimeConverter mConverter;
    /**
     * Merged into the drawable state while finished, so selectors can style an ended countdown.
     */
    private static final int[] FINISHED_STATE_SET = {com.sc.lazada.R.attr.state_finished};


    public CountDownView(@NonNull Context context) {
        this(context, null);
    }

    public CountDownView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public CountDownView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Missing attributes give a zero duration and a one-second interval.
        TypedArray a = getContext().obtainStyledAttributes(attrs, com.sc.lazada.R.styleable.CountDownView, defStyleAttr, 0);
        long millisInFuture = a.getInt(com.sc.lazada.R.styleable.CountDownView_countDownMillisInFuture, 0);
        long countDownInterval = a.getInt(com.sc.lazada.R.styleable.CountDownView_countDownInterval, 1000);
        final int timeConverter = com.sc.lazada.R.styleable.CountDownView_countDownTimeConverter;
        // A named converter is loaded by reflection; a blank name loads nothing and leaves
        // mConverter null, so the text falls back to raw milliseconds.
        if (a.hasValue(timeConverter)) {
            String converter = a.getString(timeConverter);
            createConverter(getContext(), converter, attrs, defStyleAttr, 0);
        } else {
            mConverter = new DefaultTimeConverter(getContext(), attrs, defStyleAttr, 0);
        }
        a.recycle();
        // Math.max keeps the interval at least 1 ms, e.g. an XML value of 0 becomes 1.
        mCountDownTimer = new CountDownTimerHandler(this, millisInFuture, Math.max(1L, countDownInterval));
        // The converter must already be set here; with the default zero duration, onTick(0) marks
        // the view finished straight away and the converter gets isFinished true.
        onTick(millisInFuture);
    }

    private static final Class<?>[] TIME_CONVERTER_CONSTRUCTOR_SIGNATURE =
            new Class<?>[]{Context.class, AttributeSet.class, int.class, int.class};

    /**
     * Resolves the name with getFullClassName, then prefers a public (Context, AttributeSet, int,
     * int) constructor and falls back to a public no-arg one; each reflective failure is rethrown
     * as IllegalStateException prefixed with the XML position of attrs.
     */
    private void createConverter(Context context, String converter, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        if (converter != null) {
            final String className = converter.trim();
            if (!className.isEmpty()) {
                final String fullClassName = getFullClassName(context, className);
                try {
                    ClassLoader classLoader;
                    // Layout preview tools use the view's own class loader rather than the
                    // context's.
                    if (isInEditMode()) {
                        classLoader = getClass().getClassLoader();
                    } else {
                        classLoader = context.getClassLoader();
                    }
                    // forName does not initialise the class here; asSubclass throws
                    // ClassCastException for a class that is not a TimeConverter, which is
                    // reported below.
                    Class<? extends TimeConverter> clazz = Class.forName(fullClassName, false, classLoader)
                            .asSubclass(TimeConverter.class);

                    Constructor<? extends TimeConverter> c;
                    Object[] args;
                    try {
                        c = clazz.getConstructor(TIME_CONVERTER_CONSTRUCTOR_SIGNATURE);
                        args = new Object[]{context, attrs, defStyleAttr, defStyleRes};
                    } catch (NoSuchMethodException e) {
                        // Fall back to the no-arg constructor
                        try {
                            c = clazz.getConstructor();
                            args = null;
                        } catch (NoSuchMethodException e1) {
                            // Chains the first failure so both missing constructors show in the
                            // trace.
                            e1.initCause(e);
                            throw new IllegalStateException(attrs.getPositionDescription() +
                                    ": Error creating TimeConverter " + fullClassName, e1);
                        }
                    }
                    c.setAccessible(true);
                    setConverter(c.newInstance(args));
                } catch (ClassNotFoundException e) {
                    throw new IllegalStateException(attrs.getPositionDescription() +
                            ": Unable to find TimeConverter " + fullClassName, e);
                } catch (InvocationTargetException | InstantiationException e) {
                    throw new IllegalStateException(attrs.getPositionDescription() +
                            ": Could not instantiate the TimeConverter: " + fullClassName, e);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(attrs.getPositionDescription() +
                            ": Cannot access non-public constructor " + fullClassName, e);
                } catch (ClassCastException e) {
                    throw new IllegalStateException(attrs.getPositionDescription() +
                            ": Class is not a TimeConverter " + fullClassName, e);
                }
            }
        }
    }

    /**
     * Expects a non-empty name. A leading dot is relative to the app package, so ".MyConverter"
     * becomes the package name plus ".MyConverter"; a name with any other dot is taken as fully
     * qualified; a bare name such as "MyConverter" is looked up in this view's package.
     */
    private String getFullClassName(Context context, String className) {
        if (className.charAt(0) == '.') {
            return context.getPackageName() + className;
        }
        if (className.contains(".")) {
            return className;
        }
        return CountDownView.class.getPackage().getName() + '.' + className;
    }

    /**
     * Forwards timer callbacks to the view; the weak reference keeps a pending timer from holding
     * the view in memory, and callbacks after the view is collected are dropped.
     */
    public static class CountDownTimerHandler extends com.microsoft.clarity.if_.a {
        public WeakReference<CountDownView> viewRef;

        public CountDownTimerHandler(CountDownView view, long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            viewRef = new WeakReference<>(view);
        }

        @Override
        public void g() {
            CountDownView tv = viewRef.get();
            if (tv != null) {
                tv.onFinish();
            }
        }

        @Override
        public void h(long millisUntilFinished) {
            CountDownView tv = viewRef.get();
            if (tv != null) {
                tv.onTick(millisUntilFinished);
            }
        }
    }

    /**
     * Converts an absolute wall-clock time to a remaining duration, e.g. an end time 90000 ms
     * after now gives 90000; a past end time gives a negative value.
     */
    public void setEndTime(long endTime) {
        setMillisInFuture(endTime - System.currentTimeMillis());
    }

    public void setMillisInFuture(long millisInFuture) {
        mCountDownTimer.i(millisInFuture);
    }


    /**
     * Resumes a countdown that was started before attaching or paused by a detach.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mStarted) {
            startInner();
        }
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        // One extra slot is requested so state_finished can be merged into the returned array.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (isFinished()) {
            View.mergeDrawableStates(drawableState, FINISHED_STATE_SET);
        }
        return drawableState;
    }

    /**
     * Halts the handler but leaves mStarted set, so the next attach restarts it.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mStarted) {
            stopInner();
        }
    }

    /**
     * Clears mStarted first so a later attach does not restart a finished countdown, then renders
     * zero, which sets the finished state.
     */
    public void onFinish() {
        mStarted = false;
        onTick(0L);
    }

    /**
     * A value at or below zero marks the view finished before the text is built, so the converter
     * sees the updated flag; a positive value never clears the flag.
     */
    public void onTick(long millisUntilFinished) {
        if (millisUntilFinished <= 0) {
            setFinished(true);
        }
        if (mConverter != null) {
            setText(mConverter.converter(millisUntilFinished, mFinished));
        } else {
            setText(String.valueOf(millisUntilFinished));
        }
    }

    /**
     * Does nothing while already running; otherwise clears the finished state and runs the handler
     * only if attached, else waits for onAttachedToWindow.
     */
    public void start() {
        if (!mStarted) {
            setFinished(false);
            mStarted = true;
            startInner();
        }
    }

    public void stop() {
        if (mStarted) {
            mStarted = false;
            stopInner();
        }
    }

    private void startInner() {
        if (isAttachedToWindow()) {
            mCountDownTimer.k();
        }
    }

    private void stopInner() {
        mCountDownTimer.d();
    }

    public boolean isFinished() {
        return mFinished;
    }

    /**
     * Refreshes drawable state only on a real change, so repeated zero ticks do not trigger it
     * again.
     */
    private void setFinished(boolean finished) {
        if (mFinished != finished) {
            mFinished = finished;
            refreshDrawableState();
        }
    }

    /**
     * The new converter is used from the next tick; the current text is not rebuilt.
     */
    public void setConverter(TimeConverter converter) {
        mConverter = converter;
    }
}
