package com.microsoft.clarity.ph;

import com.alibaba.fastjson.JSONObject;

/** Builds the image service's compress parameters. */
public class e {

    /** The parameters that compress the image at path. */
    public static JSONObject a(String path) {
        JSONObject params = new JSONObject();
        params.put("imagePath", path);
        return params;
    }
}
