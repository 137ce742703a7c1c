/*
 * Text and background styling for a displayed value, read from and written to JSON with one key
 * per field.
 */
package com.sc.lazada.order.detail.protocol;

import org.json.JSONException;
import org.json.JSONObject;

public class Style implements JsonPacelable {
	public String textColor;
	public String bgColor;
	public String radius;
    public int textSize;
    public boolean bold;
    public String link;
    public boolean stroke = false;

	@Override
	public void fillData(JSONObject object) {
		if (object == null) {
			return;
		}
		textColor = object.optString("textColor");
		bgColor = object.optString("bgColor");
		// -1 marks an absent or non-numeric textSize; optInt also parses numeric strings, so "14"
		// becomes 14.
		textSize = object.optInt("textSize", -1);
		bold = object.optBoolean("bold", false);
		radius = object.optString("radius");
		link = object.optString("link");
		// Both booleans fall back to false when the key is missing or cannot be read as a boolean.
		stroke = object.optBoolean("stroke");

	}

	@Override
	public void toJson(JSONObject object) {

		if (object == null) {
			object = new JSONObject();
		}
		try {
			object.put("textColor", textColor);
			object.put("bgColor", bgColor);
			object.put("radius", radius);
			object.put("textSize", textSize);
			object.put("bold", bold);
			object.put("link", link);
			object.put("stroke", stroke);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
