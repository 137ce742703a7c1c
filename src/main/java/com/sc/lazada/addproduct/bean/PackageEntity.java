/*
 * Package dimensions and weight kept as raw strings, each with a flag saying whether it is
 * required. The getters normalise numeric text through double parsing, and obtainDesContent builds
 * a short summary from them, returning an empty string when a required value is missing.
 */
package com.sc.lazada.addproduct.bean;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.io.Serializable;

public class PackageEntity implements Serializable {
    public String width;
    public String height;
    public String length;
    public String weight;

    public boolean requireWidth;
    public boolean requireHeight;
    public boolean requireLength;
    public boolean requireWeight;

    public PackageEntity() {
    }

    /**
     * Numeric text is re-rendered from the parsed double, e.g. "10" becomes "10.0" and "1e2"
     * becomes "100.0"; unparsable text such as "abc" is returned unchanged and null gives an empty
     * string. The other three getters follow the same rule.
     */
    public String getHeight() {
        String tempHeight = "";
        if (this.height != null) {
            try {
                double value = Double.parseDouble(this.height);
                tempHeight += value;
            } catch (Exception e) {
                tempHeight = this.height;
            }
        }
        return tempHeight;
    }

    public String getLength() {
        String tempLength = "";
        if (this.length != null) {
            try {
                double value = Double.parseDouble(this.length);
                tempLength += value;
            } catch (Exception e) {
                tempLength = this.length;
            }
        }
        return tempLength;
    }

    public String getWeight() {
        String tempWeight = "";
        if (this.weight != null) {
            try {
                double value = Double.parseDouble(this.weight);
                tempWeight += value;
            } catch (Exception e) {
                tempWeight = this.weight;
            }
        }
        return tempWeight;
    }

    public String getWidth() {
        String tempWidth = "";
        if (this.width != null) {
            try {
                double value = Double.parseDouble(this.width);
                tempWidth += value;
            } catch (Exception e) {
                tempWidth = this.width;
            }
        }
        return tempWidth;
    }

    public String obtainDesContent() {
        String weight = getWeight();
        String height = getHeight();
        String length = getLength();
        String width = getWidth();
        //has required filed but not filed value,return ""
        if ((TextUtils.isEmpty(weight) && requireWeight) || (TextUtils.isEmpty(length) && requireLength) || (TextUtils.isEmpty(width) && requireWidth) || (TextUtils.isEmpty(height) && requireHeight)) {
            // Any required value that is empty, e.g. weight "" with requireWeight true, ends here
            // with an empty result even when the other values are filled.
            return "";
        }

        // Empty optional values are skipped, e.g. weight "2", length "10" and the rest empty give
        // "2.0kg,10.0cm,"; only height carries no trailing comma.
        return (TextUtils.isEmpty(weight) ? "" : weight + "kg,") + (TextUtils.isEmpty(length) ? "" : length + "cm,")
                + (TextUtils.isEmpty(width) ? "" : width + "cm,") + (TextUtils.isEmpty(height) ? "" : height + "cm");
    }

    public PackageEntity(String width, String height, String length, String weight) {
        this.width = width;
        this.height = height;
        this.length = length;
        this.weight = weight;
    }

    @NonNull
    @Override
    public String toString() {
        // Uses the raw fields, not the getters, so null values appear as "null", e.g.
        // "null,5,null,1".
        return this.width + "," + this.height + "," + this.length + "," + this.weight;
    }
}
