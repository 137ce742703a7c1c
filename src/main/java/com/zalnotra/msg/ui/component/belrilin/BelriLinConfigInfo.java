package com.zalnotra.msg.ui.component.belrilin;

import android.graphics.Bitmap;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * One emoji rain entry: its keywords (each with the pattern that finds it as a word of a message,
 * lowercase), the URLs of its images and the images loaded from them.
 */
public class BelriLinConfigInfo {
    private final List<String> keys = new ArrayList<>();
    private final List<String> urls = new ArrayList<>();
    private final Map<String, Pattern> patternMaps = new HashMap<>();
    private List<Bitmap> bitmaps;

    public BelriLinConfigInfo(JSONArray keysArr, JSONArray urlsArr) {
        for (int i = 0; keysArr != null && i < keysArr.length(); i++) {
            String key = keysArr.optString(i);
            keys.add(key);
            patternMaps.put(key, Pattern.compile("(^|\\W)" + Pattern.quote(key.toLowerCase()) + "($|\\W)"));
        }
        for (int i = 0; urlsArr != null && i < urlsArr.length(); i++) {
            urls.add(urlsArr.optString(i));
        }
    }

    public List<String> getKeys() {
        return keys;
    }

    public List<String> getUrls() {
        return urls;
    }

    public Map getPatternMaps() {
        return patternMaps;
    }

    public List<Bitmap> getBitmaps() {
        return bitmaps;
    }

    public void setBitmaps(List<Bitmap> bitmaps) {
        this.bitmaps = bitmaps;
    }
}
