/*
 * Holds one reason as an id and a display name, read from and written to the keys reasonId and
 * reasonName.
 */
package com.sc.lazada.order.detail.protocol;

import org.json.JSONObject;

public class ReasonInfo implements JsonPacelable {
		  public String reasonId;
		  public String reasonName;

	@Override
	public void fillData(JSONObject object) {
		if (object == null) {
			return;
		}
		// Absent keys read as empty strings, never null.
		reasonId = object.optString("reasonId");
		reasonName= object.optString("reasonName");
	}

	@Override
	public void toJson(JSONObject object) {
		if (object == null) {
			object = new JSONObject();
		}
		try {
			object.put("reasonId", reasonId);
			object.put("reasonName", reasonName);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
