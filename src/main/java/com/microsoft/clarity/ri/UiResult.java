package com.microsoft.clarity.ri;

/**
 * The result a screen observes: success flag, data, error code and message, and a tag that says
 * what the result belongs to (a list screen's items, for one).
 */
public class UiResult<T> {
    public final boolean success;
    public final boolean systemError;
    public final String code;
    public final String message;
    public final T data;
    public Object tag;

    public UiResult(boolean success, boolean system, String code, String message, T data, Object tag) {
        this.success = success;
        this.systemError = system;
        this.code = code;
        this.message = message;
        this.data = data;
        this.tag = tag;
    }

    /** A copy of another result, whose tag may then be replaced. */
    public UiResult(UiResult<T> other) {
        this(other.success, other.systemError, other.code, other.message, other.data, other.tag);
    }

    /** The tag. */
    @SuppressWarnings("unchecked")
    public <E> E getTag() {
        return (E) tag;
    }

    /** A success carrying data. */
    public static <T> UiResult<T> success(T data) {
        return new UiResult<>(true, false, null, null, data, null);
    }

    /** A failure carrying data. */
    public static <T> UiResult<T> error(T data) {
        return new UiResult<>(false, false, null, null, data, null);
    }

    /** A success carrying data and a tag. */
    public static <T> UiResult<T> success(T data, Object tag) {
        return new UiResult<>(true, false, null, null, data, tag);
    }

    /** A failure with its code and message. */
    public static <T> UiResult<T> error(boolean system, String code, String message) {
        return new UiResult<>(false, system, code, message, null, null);
    }

    /** A failure with its code and message, carrying data and a tag. */
    public static <T> UiResult<T> error(boolean system, String code, String message, T data, Object tag) {
        return new UiResult<>(false, system, code, message, data, tag);
    }
}
