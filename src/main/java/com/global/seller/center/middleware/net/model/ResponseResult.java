/*
 * Immutable success-or-failure value with a return code, a message and a body, created only
 * through static factories that set the two flags.
 */
package com.global.seller.center.middleware.net.model;

/**
 * @desc : <pre>
 *      通用响应结果
 *
 *      <strong>与 {@linkplain Response} 是两个不同的概念，请勿混淆</strong>
 *      <strong>成功与失败都使用此类进行封装</strong>
 *
 * </pre>
 */
public class ResponseResult<T> {

    public final boolean isSuccess;
    public final boolean isSystem;
    public final T body;
    public final String retCode;
    public final String retMsg;

    private ResponseResult(boolean isSuccess, boolean isSystem, String retCode, String retMsg, T body) {
        this.isSuccess = isSuccess;
        this.isSystem = isSystem;
        this.retCode = retCode;
        this.retMsg = retMsg;
        this.body = body;
    }

    public static <E> ResponseResult<E> error(String retCode, String retMsg) {
        // Plain errors are not system errors and carry a null body.
        return error(false, retCode, retMsg);
    }

    public static <E> ResponseResult<E> error(boolean isSystem, String retCode, String retMsg) {
        return error(isSystem, retCode, retMsg, null);
    }

    public static <E> ResponseResult<E> error(boolean isSystem, String retCode, String retMsg, E errorBody) {
        // On failure, the error body goes into the same body field that holds a success payload.
        return new ResponseResult<>(false, isSystem, retCode, retMsg, errorBody);
    }

    public static <E> ResponseResult<E> success(String retCode, String retMsg, E body) {
        // A success is never flagged as a system error.
        return new ResponseResult<>(true, false, retCode, retMsg, body);
    }

    public static <E> ResponseResult<E> systemError(String retCode, String retMsg) {
        // Sets isSystem to true and leaves the body null.
        return error(true, retCode, retMsg);
    }
}
