package com.global.seller.center.chameleon.utils;

import android.content.Context;
import android.content.SharedPreferences;

import appcontext.AppContextHolder;

/**
 * Values templates keep across runs, in shared preferences: one file a name, read and written as
 * the type given ("string", "int", "long", "float", "boolean"; any other type follows the default
 * value's or the value's class).
 */
public class CMLSPUtil {

    private static SharedPreferences prefs(String fileName) {
        return AppContextHolder.getContext().getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    private static String kind(String type, Object value) {
        if (type != null) {
            switch (type.toLowerCase()) {
                case "string":
                case "int":
                case "long":
                case "float":
                case "boolean":
                    return type.toLowerCase();
                default:
                    break;
            }
        }
        if (value instanceof Boolean) {
            return "boolean";
        } else if (value instanceof Integer) {
            return "int";
        } else if (value instanceof Long) {
            return "long";
        } else if (value instanceof Float || value instanceof Double) {
            return "float";
        }
        return "string";
    }

    public static Object get(String fileName, String keyName, String type, Object defaultValue) {
        SharedPreferences prefs = prefs(fileName);
        if (!prefs.contains(keyName)) {
            return defaultValue;
        }
        switch (kind(type, defaultValue)) {
            case "boolean":
                return prefs.getBoolean(keyName, false);
            case "int":
                return prefs.getInt(keyName, 0);
            case "long":
                return prefs.getLong(keyName, 0);
            case "float":
                return prefs.getFloat(keyName, 0);
            default:
                return prefs.getString(keyName, null);
        }
    }

    public static void put(String fileName, String keyName, String type, Object value) {
        SharedPreferences.Editor editor = prefs(fileName).edit();
        String text = String.valueOf(value);
        switch (kind(type, value)) {
            case "boolean":
                editor.putBoolean(keyName, Boolean.parseBoolean(text));
                break;
            case "int":
                editor.putInt(keyName, (int) Double.parseDouble(text));
                break;
            case "long":
                editor.putLong(keyName, (long) Double.parseDouble(text));
                break;
            case "float":
                editor.putFloat(keyName, Float.parseFloat(text));
                break;
            default:
                editor.putString(keyName, value == null ? null : text);
                break;
        }
        editor.apply();
    }
}
