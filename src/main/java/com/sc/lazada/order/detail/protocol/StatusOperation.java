/*
 * Describes an operation offered for an order status by its type and label, with params and a
 * visibleOnSelect value that are written out as JSON alongside them.
 */
package com.sc.lazada.order.detail.protocol;

import com.sc.lazada.order.detail.protocol.OrderDetailModel.Params;

import org.json.JSONException;
import org.json.JSONObject;

public class StatusOperation implements JsonPacelable {
	 public String type;
	 public String label;
	 public Params params;
	 public Object visibleOnSelect;


	@Override
	public void fillData(JSONObject object) {
		if (object == null) {
			return;
		}
		label = object.optString("label");
		type = object.optString("type");
	}

	@Override
	public void toJson(JSONObject object) {

		if (object == null) {
			object = new JSONObject();
		}
		try {
			// org.json drops a key whose value is null, so unset fields are left out of the
			// output.
			object.put("visibleOnSelect", visibleOnSelect);
			object.put("label", label);
			object.put("type", type);
			object.put("params", params);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
