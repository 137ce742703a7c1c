/*
 * Holds the identifier, style JSON, show and hide UT params and domain name for a dialog, and
 * derives display settings from the style JSON with fixed defaults. Setters return this for
 * chaining. A config is valid only when its identifier is non-empty, and the dialog center and
 * container check this before acting.
 */
package com.global.seller.center.chameleon.dialog;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;

import density.DensityUtil;

public class CMLDialogConfigBase {


    public CMLDialogConfigBase(String identifier) {
        this.identifier = identifier;
    }

    /**
     * 弹层的样式
     */
    public JSONObject styleJSON;

    /**
     * 入场的UT埋点
     */
    public JSONObject showUTParam;

    /**
     * 离场的UT埋点
     */
    public JSONObject hideUTParam;

    /**
     * 模板所在的domainName
     */
    public String domainName;

    public String identifier;


    public String getBackGroundColor() {
        return styleJSON != null ? styleJSON.getString("backgroundColor") : null;
    }

    public String getDomainName() {
        return domainName;
    }

    public JSONObject getHideUtParam() {
        return hideUTParam;
    }

    public String getIdentifier() {
        return identifier;
    }

    /**
     * Returns the style's "initialHeightRatio" when that key exists, otherwise 0.3.
     */
    public float getInitHeightRatio() {
        if (styleJSON != null && styleJSON.containsKey("initialHeightRatio")) {
            return styleJSON.getFloatValue("initialHeightRatio");
        } else {
            return 0.3f;
        }
    }

    /**
     * Cancelable and scrollable both default to true when the key is absent; a key that is present
     * is read as a boolean.
     */
    public boolean getIsCancelable() {
        return getStyleBooleanValue(true, "cancelable");
    }

    public boolean getIsScrollable() {
        return getStyleBooleanValue(true, "scrollable");
    }

    /**
     * Parses values like "48ap" or "20np": the number before the unit is converted to pixels
     * through DensityUtil. Any other suffix, a missing key or a parse failure gives 0.
     */
    public int getMinContentHeight(Context context) {
        if (styleJSON != null && styleJSON.containsKey("minContentHeight")) {
            String height = styleJSON.getString("minContentHeight");
            try {
                if (height.endsWith("ap")) {
                    return DensityUtil.apToPx(context, Float.parseFloat(height.split("ap")[0]));
                } else if (height.endsWith("np")) {
                    return DensityUtil.npToPx(context, Float.parseFloat(height.split("np")[0]));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return 0;
    }

    /**
     * Defaults to "bottom" when the style is missing, the key is missing or the value is an empty
     * string.
     */
    public String getPosition() {
        String position = styleJSON != null ? styleJSON.getString("position") : null;
        if (TextUtils.isEmpty(position)) {
            position = "bottom";
        }
        return position;
    }

    public JSONObject getShowUtParam() {
        return showUTParam;
    }

    /**
     * Returns -1001 when there is no width or the value cannot be parsed, and -1002 for an empty
     * string, keeping the two cases distinct. A value such as "300ap" becomes the pixel value of
     * 300 ap.
     */
    public int getWidth(Context context) {
        String width = styleJSON != null ? styleJSON.getString("width") : null;
        if (width == null) {
            return -1001;
        } else if ("".equals(width)) {
            return -1002;
        }

        try {
            if (width.endsWith("ap")) {
                return DensityUtil.apToPx(context, Float.parseFloat(width.split("ap")[0]));
            } else if (width.endsWith("np")) {
                return DensityUtil.npToPx(context, Float.parseFloat(width.split("np")[0]));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1001;
    }

    public boolean isValid() {
        return !TextUtils.isEmpty(identifier);
    }

    private boolean getStyleBooleanValue(boolean defaultValue, String key) {
        if (styleJSON != null && styleJSON.containsKey(key)) {
            return styleJSON.getBooleanValue(key);
        }
        return defaultValue;
    }

    /**
     * Defaults to false. CMLDialogContainer passes this value to bindBizData when it fills the
     * template.
     */
    public boolean needPostRender() {
        return getStyleBooleanValue(false,"needPostRender");
    }


    public CMLDialogConfigBase setDomainName(String domainName) {
        this.domainName = domainName;
        return this;
    }

    public CMLDialogConfigBase setHideUTParam(JSONObject hideUTParam) {
        this.hideUTParam = hideUTParam;
        return this;
    }

    public CMLDialogConfigBase setShowUTParam(JSONObject showUTParam) {
        this.showUTParam = showUTParam;
        return this;
    }

    public CMLDialogConfigBase setStyleJSON(JSONObject styleJSON) {
        this.styleJSON = styleJSON;
        return this;
    }
}
