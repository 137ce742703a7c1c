/*
 * Builds the parameters for a paged voucher query. Callers fill in the public filter fields, and
 * getParams copies each one that is not null into a fresh string map. pageNo is the one value that
 * is always sent: it is a primitive, so a request that never sets it asks for page 0. status is
 * meant to hold one of the three STATUS_ constants. RequestStatus only lets lint check this at
 * source level, so nothing stops another string at runtime.
 */
package com.global.seller.center.home.voucher.mode.req;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.StringDef;
import androidx.collection.ArrayMap;

import com.global.seller.center.middleware.net.model.Request;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.util.Map;

@Keep
public class VoucherReq implements Request {
    /**
     * voucher状态：进行中
     */
    public static final String STATUS_ACTIVE = "active";

    /**
     * voucher状态：停用
     */
    public static final String STATUS_INACTIVE = "inactive";

    /**
     * 所有状态的 voucher
     */
    public static final String STATUS_ALL = "all";

    /**
     * With SOURCE retention this annotation is dropped at compile time, so it gives lint warnings
     * only and no runtime validation.
     */
    @StringDef({
            STATUS_ACTIVE,
            STATUS_INACTIVE,
            STATUS_ALL
    })
    @Retention(RetentionPolicy.SOURCE)
    @Target({
            ElementType.METHOD,
            ElementType.PARAMETER,
            ElementType.FIELD,
            ElementType.LOCAL_VARIABLE
    })
    public @interface RequestStatus {
    }

    /**
     * <p>输入参数</p>
     */
    public int pageNo;

    /**
     * <p>输入参数</p>
     * <p>Ex: {@code VoucherReq.STATUS_ALL}</p>
     */
    public String status;

    /**
     * <p>输入参数</p>
     */
    public String voucherType;

    public String startTime;

    public String endTime;

    public String searchName;

    public String searchCode;

    /**
     * <p>接口返回的数据量</p>
     * <p>Ex: 设为null时不传该参数</p>
     */
    public Integer pageSize;

    @NonNull
    @Override
    public Map<String, String> getParams() {
        // A new map is built on each call, so changing a returned map has no effect on later
        // calls.
        Map<String, String> map = new ArrayMap<>();
        if (voucherType != null) {
            map.put("voucherType", voucherType);
        }
        if (status != null) {
            map.put("status", status);
        }
        if (startTime != null) {
            map.put("startTime", startTime);
        }
        if (endTime != null) {
            map.put("endTime", endTime);
        }
        if (searchName != null) {
            map.put("searchName", searchName);
        }
        if (searchCode != null) {
            map.put("searchCode", searchCode);
        }
        // Always added. An untouched request sends "0", and a page number of 3 is sent as "3".
        map.put("pageNo", String.valueOf(pageNo));
        // pageSize is boxed so that null can mean "omit the parameter". For example, pageSize 20
        // is sent as "20", and null adds no key.
        if (pageSize != null) {
            map.put("pageSize", pageSize.toString());
        }
        return map;
    }
}
