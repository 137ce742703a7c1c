/*
 * Fixes the error model to a fastjson JSONObject, re-parsed from the org.json text, so no error
 * type needs resolving.
 */
package com.global.seller.center.middleware.net.mtop.fastjson;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.lang.reflect.Type;

/**
 * 任意类型的监听器
 *
 * @param <T> data 字段所解析出的数据类型
 */
@Deprecated
public abstract class AbsCommonFastjsonMtopListener<T> extends AbsFastjsonMtopListener<T, JSONObject> {

	@Override
	public JSONObject parseErrorData(org.json.JSONObject dataJson, Type errorModelType) {
		return dataJson != null ? JSON.parseObject(dataJson.toString()) : null;
	}

	/**
	 * Returning null bypasses the parent's reflective lookup and its generic-type check;
	 * parseErrorData here ignores the type.
	 */
	@Override
	public Type getErrorModeType() {
		return null;
	}

}
