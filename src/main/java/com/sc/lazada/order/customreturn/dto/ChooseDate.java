/*
 * Holds a Calendar built either from a year, month and day at midnight or from epoch milliseconds,
 * and gives it back as a dd/MM/yyyy string or as milliseconds.
 */
package com.sc.lazada.order.customreturn.dto;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class ChooseDate {

    public Calendar calendar;


    public ChooseDate(int year, int month, int day){
        calendar = Calendar.getInstance();
        // The month is zero-based, as Calendar expects, so 0 is January.
        calendar.set(year, month, day, 0, 0, 0);
    }

    public ChooseDate(long timeMillis){
        calendar = Calendar.getInstance();
        try{
            Date date = new Date(timeMillis);
            calendar.setTime(date);
        }catch (Exception e){

        }
    }

    /**
     * eg: 12/06/2014
     */
    public String formatDate(){
        try{
            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
            return sdf.format(calendar.getTime());
        }catch (Exception e){

        }
        // Reached only when formatting throws, so callers get an empty string instead of an
        // exception.
        return "";
    }

    public long getTimeMillis(){
        return calendar.getTimeInMillis();
    }

}
