package com.microsoft.clarity.ek;

import org.json.JSONObject;

/** Reads a yes-or-no reply: the data's "model". */
public class a implements com.microsoft.clarity.dk.a.Parser<Boolean> {
    @Override
    public Boolean parse(JSONObject data) {
        return data != null && data.optBoolean("model");
    }
}
