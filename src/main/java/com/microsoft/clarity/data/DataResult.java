package com.microsoft.clarity.data;

import com.microsoft.clarity.ri.UiResult;

/**
 * The product screens' name for the observed result, with its factories.
 */
public class DataResult<T> extends UiResult<T> {

    public DataResult(boolean success, boolean system, String code, String message, T data, Object tag) {
        super(success, system, code, message, data, tag);
    }

    public static <T> DataResult<T> success(T data, Object tag) {
        return new DataResult<>(true, false, null, null, data, tag);
    }

    public static <T> DataResult<T> successWithCode(String code, String message, T data, Object tag) {
        return new DataResult<>(true, false, code, message, data, tag);
    }

    public static <T> DataResult<T> error(boolean system, String code, String message, T data) {
        return new DataResult<>(false, system, code, message, data, null);
    }

    public static <T> DataResult<T> errorWithTag(boolean system, String code, String message, T data, Object tag) {
        return new DataResult<>(false, system, code, message, data, tag);
    }
}
