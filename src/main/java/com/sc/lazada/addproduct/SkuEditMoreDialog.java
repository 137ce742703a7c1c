/*
 * Collects an optional promotion price and start and end dates for one SKU in a bottom dialog, and
 * writes them back to that SKU. setContentView finds the views, wires their listeners and then
 * fills them from the SKU's existing special price. Each chosen date is stored twice on its
 * TextView: as display text and as a DateValue tag, and only the tags are read back. The caller is
 * expected to call validate before getResult, which returns the price and dates as strings and
 * replaces the SKU's special price.
 */
package com.sc.lazada.addproduct;

import android.content.Context;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.CalendarView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.microsoft.clarity.l00.n0;
import com.sc.lazada.addproduct.AddProductResources.IdRes;
import com.sc.lazada.addproduct.AddProductResources.LayoutRes;
import com.sc.lazada.addproduct.AddProductResources.StringRes;
import com.sc.lazada.addproduct.bean.SkuItem;
import com.sc.lazada.addproduct.bean.SpecialPrice;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * The String[] result has three slots: promotion price, start date-time and end date-time.
 */
public class SkuEditMoreDialog extends AbsBottomDialog<String[]>{

    public EditText promotionPriceInput;

    public TextView startDateView;

    public TextView endDateView;

    public ImageView deleteIcon;

    public View startCalendarIcon;

    public View endCalendarIcon;

    public Context context;

    /**
     * The SKU being edited; it may be null, and each method checks for that before touching it.
     */
    public SkuItem skuItem;

    public SkuEditMoreDialog(@NonNull Context context, SkuItem skuItem) {
        super(context);
        this.context = context;
        this.skuItem = skuItem;
    }

    /**
     * Passes when the price box is empty, whatever the dates hold. A non-empty price fails if both
     * it and the SKU price parse and the promotion is not lower, for example 100 against 100. It
     * also fails if either date tag is unset.
     */
    @Override
    public boolean validate() {
        String price = promotionPriceInput.getText().toString();
        if(!TextUtils.isEmpty(price)) {
            if(skuItem != null && !TextUtils.isEmpty(skuItem.price)) {
                try {
                    double originPrice = Double.parseDouble(skuItem.price);
                    double priceDouble = Double.parseDouble(price);
                    if(priceDouble >= originPrice) {
                        promotionPriceInput.requestFocus();
                        com.microsoft.clarity.gf.ToastHelper.showLongToast(context, StringRes.lazada_addproduct_special_tips);
                        return false;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Only the tag counts here; the visible text alone does not make a date count as
            // chosen.
            if(startDateView.getTag() == null) {
                return false;
            }

            if(endDateView.getTag() == null) {
                return false;
            }

        }


        return true;
    }

    /**
     * bindViews must run first because it assigns the view fields that bindSpecialPrice writes
     * into.
     */
    @Override
    public void setContentView(@NonNull View view) {
        super.setContentView(view);
        bindViews();
        bindSpecialPrice();
    }

    /**
     * An empty price becomes "-1", and a missing date becomes null. Dates are formatted as
     * "yyyy-MM-dd HH:mm", so a pick of 2024-03-05 gives "2024-03-05 00:00".
     */
    @Override
    public String[] getResult() {
        String[] result = new String[3];
        String promotionPrice = promotionPriceInput.getText().toString();
        // A fresh SpecialPrice is built on every call and replaces the SKU's old one, so clearing
        // the fields here clears them on the SKU too.
        SpecialPrice specialPrice = new SpecialPrice();
        specialPrice.value = promotionPrice;

        String startDate = null;
        DateValue startDateTag = null;
        if(startDateView.getTag() != null) {
            startDateTag = (DateValue) startDateView.getTag();
            startDate = startDateTag.formatDateTime();
            specialPrice.start = startDateTag.calendar.getTimeInMillis();
        }

        String endDate = null;
        DateValue endDateTag = null;
        if(endDateView.getTag() != null) {
            endDateTag = (DateValue) endDateView.getTag();
            endDate = endDateTag.formatDateTime();
            specialPrice.end = endDateTag.calendar.getTimeInMillis();
        }

        result[0] = TextUtils.isEmpty(promotionPrice) ? "-1" : promotionPrice;
        result[1] = startDate;
        result[2] = endDate;

        if(skuItem != null) {
            skuItem.special_price = specialPrice;
        }
        return result;
    }

    /**
     * Restores saved values. A start or end of 0 or less counts as unset and leaves that date view
     * blank and untagged.
     */
    public final void bindSpecialPrice() {
        if(skuItem != null && skuItem.special_price != null) {
            String specialPrice = skuItem.special_price.value;
            if(!TextUtils.isEmpty(specialPrice)) {
                promotionPriceInput.setText(specialPrice);
            }
            if(skuItem.special_price.start > 0) {
                DateValue startValue = new DateValue(skuItem.special_price.start);
                startDateView.setText(startValue.formatDate());
                startDateView.setTag(startValue);
            }
            if(skuItem.special_price.end > 0) {
                DateValue endValue = new DateValue(skuItem.special_price.end);
                endDateView.setText(endValue.formatDate());
                endDateView.setTag(endValue);
            }
        }
    }

    public final void bindViews() {
        promotionPriceInput = findViewById(IdRes.et_promotion_price);
        startDateView = findViewById(IdRes.tv_promotion_start);
        endDateView = findViewById(IdRes.tv_promotion_end);

        startCalendarIcon = findViewById(IdRes.iv_calenda_start);
        endCalendarIcon = findViewById(IdRes.iv_calenda_end);

        deleteIcon = findViewById(IdRes.iv_delete);

        // The hint shows the currency symbol, so it stands in for a unit label on the price.
        promotionPriceInput.setHint(com.microsoft.clarity.mk.CountryLanguageHelper.getCurrencySymbol());

        // Vietnam and Indonesia get an integer-only keyboard, and other countries also allow a
        // decimal point; each branch applies its own filter set.
        if(com.microsoft.clarity.mk.CountryLanguageHelper.isVietnam() || com.microsoft.clarity.mk.CountryLanguageHelper.isIndonesia()) {
            promotionPriceInput.setInputType(InputType.TYPE_CLASS_NUMBER);
            promotionPriceInput.setFilters(n0.a);
        } else {
            promotionPriceInput.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            promotionPriceInput.setFilters(n0.b);
        }

        // Opens the picker on the current start date when one is chosen, otherwise on the picker's
        // default date.
        startCalendarIcon.setOnClickListener(view -> {
            DateValue defValue = null;
            if(startDateView.getTag() != null) {
                defValue = (DateValue) startDateView.getTag();

            }
            showCalendar(getContext(), defValue, new CalendaCallback() {
                @Override
                public void onCalendaSelected(int year, int month, int dayofMonth) {
                    DateValue value = new DateValue(year, month, dayofMonth);
                    startDateView.setText(value.formatDate());
                    startDateView.setTag(value);
                }
            });
        });

        endCalendarIcon.setOnClickListener(view -> {
            DateValue defValue = null;
            if(endDateView.getTag() != null) {
                defValue = (DateValue) endDateView.getTag();

            }
            showCalendar(getContext(), defValue, new CalendaCallback() {
                @Override
                public void onCalendaSelected(int year, int month, int dayofMonth) {
                    DateValue value = new DateValue(year, month, dayofMonth);
                    endDateView.setText(value.formatDate());
                    endDateView.setTag(value);
                }
            });
        });

        // Clears the price and both dates, tags included. After this, validate passes and
        // getResult returns "-1" with null dates.
        deleteIcon.setOnClickListener(view -> {
            promotionPriceInput.setText("");
            startDateView.setText("");
            startDateView.setTag(null);
            endDateView.setText("");
            endDateView.setTag(null);
        });

    }

    /**
     * Uses 65% of the screen height, truncated, for example 2000 px gives 1300.
     */
    public int getWidth() {
        return (int)(com.microsoft.clarity.oj.DisplayMetricsUtil.getScreenHeight() * 0.65);
    }

    @Override
    public int getLayoutId() {
        return LayoutRes.dialog_product_sku_edit_more;
    }

    /**
     * Receives the values as CalendarView reports them, so month is zero-based (0 = January).
     */
    public interface CalendaCallback {
        void onCalendaSelected(int year,int month,int dayofMonth);
    }

    /**
     * Shows a CalendarView in a cancelable AlertDialog. The first date change fires the callback
     * and then dismisses the dialog, so one tap picks one date. Cancelling leaves the caller's
     * view unchanged.
     */
    public final void showCalendar(Context context, DateValue value, CalendaCallback callback) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        CalendarView calendarView = new CalendarView(context);
        calendarView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        if(value != null && value.calendar != null) {
            calendarView.setDate(value.calendar.getTimeInMillis());
        }
        builder.setView(calendarView);
        builder.setCancelable(true);
        final AlertDialog alertDialog = builder.create();
        alertDialog.show();

        calendarView.setOnDateChangeListener((view, year, month, dayOfMonth) -> {
            if(callback != null) {
                callback.onCalendaSelected(year, month, dayOfMonth);
            }
            alertDialog.dismiss();
        });
    }

    /**
     * Wraps a Calendar so one chosen day can be shown as a date on screen and sent as a date-time
     * or milliseconds.
     */
    public static class DateValue {
        public Calendar calendar;
        public DateValue(int year, int month, int dayofMonth) {
            calendar = Calendar.getInstance();
            // Month is zero-based as in Calendar. Hour and minute are set to 0, while seconds and
            // milliseconds keep the values from the moment of construction.
            calendar.set(year, month, dayofMonth, 0, 0);
        }

        public DateValue(String date) {
            calendar = Calendar.getInstance();
            try {
                // If parsing fails, the calendar keeps the current time instead of throwing.
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                Date d = dateFormat.parse(date);
                calendar.setTime(d);
            } catch (Exception e) {

            }
        }

        public DateValue(long d) {
            calendar = Calendar.getInstance();
            try {
                Date date = new Date(d);
                calendar.setTime(date);
            } catch (Exception e) {

            }
        }

        /**
         * Returns "yyyy-MM-dd" for display, or "" if formatting throws.
         */
        public String formatDate() {
            String result = "";
            try {
                Date date = calendar.getTime();
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                result = dateFormat.format(date);
            }
            catch (Exception e) {

            }
            return result;
        }

        public String formatDateTime() {
            String result = "";
            try {
                Date date = calendar.getTime();
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                result = dateFormat.format(date);
            }
            catch (Exception e) {

            }
            return result;
        }

    }
}
