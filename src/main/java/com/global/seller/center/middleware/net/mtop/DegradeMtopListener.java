/*
 * Receives the mtop finish event and splits it by return code into a success or an error callback,
 * handing subclasses the raw code, message and data JSON without binding them to a model.
 */
package com.global.seller.center.middleware.net.mtop;

import mtopsdk.mtop.common.MtopCallback;
import mtopsdk.mtop.common.MtopFinishEvent;
import mtopsdk.mtop.domain.MtopResponse;

import org.json.JSONObject;

public abstract class DegradeMtopListener implements MtopCallback.MtopFinishListener {

	private static final String TAG = "mtop- AbsMtopListener";
	private static final String SUCCESS = "Success";


	protected int mRetStringId;

	/**
	 * Held for subclasses; onDestroy releases it.
	 */
	protected OnLazadaMtopCallback mLazadaCallback;


	protected static final String LSMS_E0001 = "LSMS_E0001";
	protected static final String LSMS_E0002 = "LSMS_E0002";
	protected static final String LSMS_E0003 = "LSMS_E0003";
	protected static final String LSMS_E0004 = "LSMS_E0004";
	protected static final String LSMS_E0005 = "LSMS_E0005";

	@Override
	public void onFinished(MtopFinishEvent event, Object o) {
		MtopResponse mtopResponse = event.getMtopResponse();
		String retCode = mtopResponse.getRetCode();
		JSONObject data = mtopResponse.getDataJsonObject();
		// Matching is case-insensitive, so "SUCCESS" or "success" also count. Any other code,
		// whether from a session, system, network or business failure, reaches onResponseError
		// with the same three arguments.
		if (SUCCESS.equalsIgnoreCase(retCode)) {
			onResponseSuccess(mtopResponse.getRetCode(), mtopResponse.getRetMsg(), data);
		} else {
			if (mtopResponse.isSessionInvalid() || (!mtopResponse.isSystemError()
							&& !mtopResponse.isNetworkError()
							&& !mtopResponse.isExpiredRequest()
							&& !mtopResponse.is41XResult()
							&& !mtopResponse.isApiLockedResult()
							&& !mtopResponse.isMtopSdkError())) {
				onResponseError(mtopResponse.getRetCode(), mtopResponse.getRetMsg(), data);
			} else {
				onResponseError(mtopResponse.getRetCode(), mtopResponse.getRetMsg(), data);
			}
		}
	}


	public abstract void onResponseSuccess(String code, String message, JSONObject data);


	public abstract void onResponseError(String code, String message, JSONObject data);


	/**
	 * Drops the callback reference so this listener no longer holds it after the owner is torn
	 * down.
	 */
	public void onDestroy() {
		mLazadaCallback = null;
	}


}
