/*
 * Turns a ratio setting into a corrected measured size for its view. The ratio arrives from a
 * styled attribute through readAttributes and parseRatio, or from setRatio. The host view calls
 * needsRemeasure after its normal measure and, when it returns true, reads the adjusted width and
 * height. Horizontal orientation keeps the width and derives the height; vertical keeps the height
 * and derives the width. A ratio of zero or less turns the behaviour off.
 */
package com.global.seller.center.globalui.base.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.AttrRes;
import androidx.annotation.StyleRes;

import com.sc.lazada.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class RatioViewHelper {
    public static final int ORIENTATION_HORIZONTAL = 0;
    public static final int ORIENTATION_VERTICAL = 1;

    public final View view;
    // Cache variables to help generate layout with correct dimensions
    public int adjustedWidth;
    public int adjustedHeight;
    // Variables set from attributes
    public float ratio = 0.0f;
    /**
     * Paired with ratio: when horizontal, ratio holds width over height; when vertical, height
     * over width, so needsRemeasure can always divide the kept side by it.
     */
    public int orientation = ORIENTATION_HORIZONTAL;

    public RatioViewHelper(View view) {
        this.view = view;
    }

    public void readAttributes(Context context, AttributeSet attrs, @AttrRes int defStyleAttr, @StyleRes int defStyleRes) {
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.RatioViewHelper, defStyleAttr, defStyleRes);
        final int ratioAttrIndex = R.styleable.RatioViewHelper_ratioCompat;
        if (typedArray.hasValue(ratioAttrIndex)) {
            parseRatio(typedArray.getString(ratioAttrIndex));
        }
        typedArray.recycle();
    }

    public boolean needsRemeasure() {
        if (ratio > 0.0f) {
            int measuredWidth = view.getMeasuredWidth();
            int measuredHeight = view.getMeasuredHeight();

            if (orientation == ORIENTATION_VERTICAL) {
                // Example: vertical with ratio 0.5625 (from H,16:9) and height 180 gives width
                // 320.
                int adjustedWidth = (int) (measuredHeight / ratio);
                if (adjustedWidth != measuredWidth) {
                    this.adjustedWidth = adjustedWidth;
                    this.adjustedHeight = measuredHeight;
                    return true;
                }
            } else {
                // Example: horizontal ratio 16/9 and width 320 gives height 180. The cast
                // truncates, so width 100 with ratio 3 gives 33.
                int adjustedHeight = (int) (measuredWidth / ratio);
                if (adjustedHeight != measuredHeight) {
                    this.adjustedWidth = measuredWidth;
                    this.adjustedHeight = adjustedHeight;
                    return true;
                }
            }
        }
        return false;
    }

    public final void parseRatio(String ratioString) {
        // Null or empty input clears the ratio to zero but leaves orientation as it was.
        if (ratioString == null || ratioString.length() == 0) {
            ratio = 0.0f;
            return;
        }

        // Ratio format (queried in order):
        // S,W:H
        // S,W
        // W:H
        // W

        float ratio = 0.0f;
        int orientation = ORIENTATION_HORIZONTAL;

        int length = ratioString.length();
        int start = 0;

        // Match ratio side bar (optional)
        int sideBarPos = ratioString.indexOf(',');
        // The prefix counts only when the comma is neither first nor last. Any prefix other than
        // H, in either case, keeps horizontal.
        if (sideBarPos > 0 && sideBarPos < length - 1) {
            String sideBar = ratioString.substring(0, sideBarPos);
            if (sideBar.equalsIgnoreCase("H")) {
                orientation = ORIENTATION_VERTICAL;
            }
            start = sideBarPos + 1;
        }

        // Match ratio W:H (optional)
        int colonPos = ratioString.indexOf(":");
        if (colonPos >= 0 && colonPos < length - 1) {
            // With a side prefix the numerator starts after the comma, so H,16:9 gives numerator
            // 16 and denominator 9.
            String nominator = ratioString.substring(start, colonPos);
            String denominator = ratioString.substring(colonPos + 1);
            if (nominator.length() > 0 && denominator.length() > 0) {
                try {
                    float nominatorValue = Float.parseFloat(nominator);
                    float denominatorValue = Float.parseFloat(denominator);
                    if (nominatorValue > 0 && denominatorValue > 0) {
                        // Vertical flips the quotient so the stored value is height over width:
                        // H,16:9 stores 0.5625, while 16:9 stores about 1.78.
                        ratio = (orientation == ORIENTATION_VERTICAL)
                                ? Math.abs(denominatorValue / nominatorValue) : Math.abs(nominatorValue / denominatorValue);
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        } else {
            String denominator = ratioString.substring(start);
            if (denominator.length() > 0) {
                try {
                    float value = Float.parseFloat(denominator);
                    // A bare number means width over height and is inverted when vertical: H,2
                    // stores 0.5, so the width becomes twice the height.
                    ratio = (orientation == ORIENTATION_VERTICAL && value > 0) ? 1.0f / value : value;
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        }

        // Unparsable, zero or negative input leaves both ratio and orientation at their previous
        // values; parse failures are only printed.
        if (ratio > 0.0f) {
            this.ratio = ratio;
            this.orientation = orientation;
        }
    }

    public int getAdjustedHeight() {
        return adjustedHeight;
    }

    public int getAdjustedWidth() {
        return adjustedWidth;
    }

    public void setRatio(float ratio) {
        setRatioWithOrientation(ratio, ORIENTATION_HORIZONTAL);
    }

    public void setRatioWithOrientation(float ratio, int orientation) {
        // The argument is always width over height, and vertical inverts it to match the stored
        // form, so setRatio(2, VERTICAL) stores 0.5. Zero is not inverted.
        if (orientation == ORIENTATION_VERTICAL && ratio != 0.0f) {
            ratio = 1.0f / ratio;
        }
        // requestLayout runs only when something changed.
        if (ratio != this.ratio || orientation != this.orientation) {
            this.ratio = ratio;
            this.orientation = orientation;
            view.requestLayout();
        }
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface Side {
    }
}
