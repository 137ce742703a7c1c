/*
 * Contract for models that read themselves from a JSONObject and write themselves back into one,
 * plus helpers that turn JSON arrays into typed lists and lists back into arrays. fillDataList
 * builds each element through a no-argument constructor and its fillData, while toJson and
 * toJsonArray call each model's toJson on a fresh object.
 */
package com.sc.lazada.order.detail.protocol;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public interface JsonPacelable {
    void fillData(JSONObject object);

    void toJson(JSONObject object);

    class Utils {
        /**
         * Returns null when array is null or when a step throws outside the inner catch, e.g. an
         * element that is not a JSONObject or a class without an accessible no-argument
         * constructor; a JSONException for one element still adds that element unfilled.
         */
        public static <T extends JsonPacelable> List<T> fillDataList(JSONArray array, Class<T> cls) {
            ArrayList<T> list = null;
            if (array != null) {
                try {
                    int length = array.length();
                    // Allocate as much capacity as we need to avoid ArrayList growing.
                    ArrayList<T> filled = new ArrayList<>(length);
                    for (int i = 0; i < length; i++) {
                        T obj = cls.newInstance();
                        try {
                            obj.fillData((JSONObject) array.get(i));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        filled.add(obj);
                    }
                    // Only hand out the list once every element was filled.
                    list = filled;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            return list;
        }


        public static <T extends JsonPacelable> JSONObject toJson(T obj) {
            if (obj == null) {
                return null;
            }

            JSONObject object = new JSONObject();
            obj.toJson(object);
            return object;
        }

        public static <T extends JsonPacelable> JSONArray toJsonArray(List<T> objs) {
            JSONArray array = new JSONArray();
            // A null list yields an empty array rather than null.
            if (objs == null) {
                return array;
            }

            for (T obj : objs) {
                JSONObject json = new JSONObject();
                obj.toJson(json);
                array.put(json);
            }

            return array;
        }
    }
}
