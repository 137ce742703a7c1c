/*
 * Implements both parse hooks by turning the org.json object into text and letting fastjson bind
 * it to the resolved model or error type.
 */
package com.global.seller.center.middleware.net.mtop.fastjson;

import com.alibaba.fastjson.JSON;
import com.global.seller.center.middleware.net.mtop.AbsAutoParseMtopListener;

import java.lang.reflect.Type;

import org.json.JSONObject;

@Deprecated
public abstract class AbsFastjsonMtopListener<T, E> extends AbsAutoParseMtopListener<T, E> {

	@Override
	public T parseData(JSONObject data, Type type) {
		return JSON.parseObject(data.toString(), type);
	}

	@Override
	public E parseErrorData(JSONObject data, Type type) {
		return JSON.parseObject(data.toString(), type);
	}

}
