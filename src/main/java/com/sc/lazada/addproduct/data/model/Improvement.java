/*
 * Holds per-status product counts in a map whose values are stored as Integer on put, so counts
 * taken from parsed data can be read and summed without type checks. getCount and addCount rely on
 * that conversion, while the percentage entry keeps whatever type it arrives in.
 */
package com.sc.lazada.addproduct.data.model;

import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

public class Improvement extends ArrayMap<String, Object> {
    private static final String KEY_DIAGNOSIS_PRODUCT_COUNT = "diagnosisProduct";
    private static final String KEY_TOTAL_PRODUCT_COUNT = "totalProduct";
    private static final String KEY_DIAGNOSIS_PERCENT = "diagnosisPercentage";


    /**
     * Adds increase to the stored count, treating a missing or non-Integer entry as 0; for
     * example, 3 stored plus 2 stores and returns 5.
     */
    public int addCount(String status,int increase){
        int count = getCount(status) + increase;
        setCount(status, count);
        return count;
    }

    public int getDiagnosisProductCount() {
        return getCount(KEY_DIAGNOSIS_PRODUCT_COUNT);
    }

    public int getTotalProductCount() {
        return getCount(KEY_TOTAL_PRODUCT_COUNT);
    }

    /**
     * Returns 0 when the key is absent or holds a non-Integer, which includes the percentage entry
     * whenever it was put as text.
     */
    public int getCount(String countName){
        Object count = get(countName);
        if(count instanceof Integer){
            return (int) count;
        }
        return 0;
    }

    public void setDiagnosisProductCount(int count) {
        setCount(KEY_DIAGNOSIS_PRODUCT_COUNT,count);
    }

    public void setTotalProductCount(int count) {
        setCount(KEY_TOTAL_PRODUCT_COUNT,count);
    }

    /**
     * Calls super.put directly and skips the parsing in put, since the value is already an int.
     */
    public void setCount(String countName,int count) {
        super.put(countName, count);
    }

    /**
     * Stores every value except the percentage as an Integer, parsing it from its text if needed.
     */
    @Nullable
    @Override
    public Object put(String key, Object value) {
        if(key.equals(KEY_DIAGNOSIS_PERCENT)||value instanceof Integer){
            return super.put(key, value);
        }
        int count = 0;
        try {
            // Text that isn't a whole number, such as "12.5" or "abc", is logged and stored as 0;
            // "12" is stored as 12.
            count = Integer.parseInt(value.toString());
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return super.put(key,count);
    }
}
