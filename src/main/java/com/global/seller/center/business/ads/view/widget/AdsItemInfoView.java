/*
 * Horizontal row that pairs an icon with a title and a description, configurable from XML
 * attributes or at runtime. The constructor inflates the layout and reads the icon, tint,
 * background tint, title and content attributes, then applies them to the child views. After that,
 * the getters and setters read and write the icon's tint state directly on the image view through
 * the compat helpers, so the view itself holds that state. Orientation stays fixed at horizontal.
 */
package com.global.seller.center.business.ads.view.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.view.ViewCompat;
import androidx.core.widget.ImageViewCompat;

import com.google.android.material.internal.ViewUtils;
import com.sc.lazada.R;

public class AdsItemInfoView extends LinearLayout {

    private AppCompatImageView mIconImg;
    private AppCompatTextView mNameTV;
    private AppCompatTextView mDescTV;

    public AdsItemInfoView(Context context) {
        this(context, null);
    }

    public AdsItemInfoView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AdsItemInfoView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    @SuppressLint("RestrictedApi")
    public AdsItemInfoView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        // Calls super directly because this class's setOrientation does nothing.
        super.setOrientation(HORIZONTAL);

        // View.inflate attaches the layout's children to this view, so the lookups below find them
        // inside it.
        View.inflate(context, R.layout.ads_layout_ads_item_info, this);
        mIconImg = findViewById(R.id.icon_img);
        mNameTV = findViewById(R.id.name_tv);
        mDescTV = findViewById(R.id.desc_tv);

        // Values resolve from the XML attributes first, then from the default style attribute,
        // then from the style resource.
        TypedArray arr = context.getTheme().obtainStyledAttributes(attrs, R.styleable.AdsItemInfoView, defStyleAttr, defStyleRes);
        ColorStateList bgTint = arr.getColorStateList(R.styleable.AdsItemInfoView_iconTint);
        // A missing mode attribute reads as -1, which parseTintMode turns into the null default,
        // so the mode is left untouched below.
        PorterDuff.Mode bgTintMode = ViewUtils.parseTintMode(arr.getInt(R.styleable.AdsItemInfoView_iconTintMode, -1), null);
        // The id defaults to 0 when no icon attribute is given.
        int icon = arr.getResourceId(R.styleable.AdsItemInfoView_icon, 0);

        ColorStateList iconBgTint = arr.getColorStateList(R.styleable.AdsItemInfoView_iconBackgroundTint);
        PorterDuff.Mode iconBgTintMode = ViewUtils.parseTintMode(arr.getInt(R.styleable.AdsItemInfoView_iconBackgroundTintMode, -1), null);
        CharSequence title = arr.getText(R.styleable.AdsItemInfoView_title);
        CharSequence contentText = arr.getText(R.styleable.AdsItemInfoView_contentText);
        // Recycled only after every value has been read, since a recycled typed array can no
        // longer be queried.
        arr.recycle();

        // Tints are applied only when their attribute is present, so the image view keeps its own
        // defaults otherwise.
        if (bgTint != null) {
            ImageViewCompat.setImageTintList(mIconImg, bgTint);
        }
        if (bgTintMode != null) {
            ImageViewCompat.setImageTintMode(mIconImg, bgTintMode);
        }
        mIconImg.setImageResource(icon);

        if (iconBgTint != null) {
            ViewCompat.setBackgroundTintList(mIconImg, iconBgTint);
        }
        if (iconBgTintMode != null) {
            ViewCompat.setBackgroundTintMode(mIconImg, iconBgTintMode);
        }

        // An absent title or content attribute yields null, which leaves the text view empty.
        mNameTV.setText(title);
        mDescTV.setText(contentText);

    }

    /**
     * The getters report the live state of the icon view, so they reflect values set from XML and
     * at runtime alike.
     */
    public Drawable getIcon() {
        return mIconImg.getDrawable();
    }

    public ColorStateList getIconBackgroundTint() {
        return ViewCompat.getBackgroundTintList(mIconImg);
    }

    public PorterDuff.Mode getIconBackgroundTintMode() {
        return ViewCompat.getBackgroundTintMode(mIconImg);
    }

    public ColorStateList getIconTint() {
        return ImageViewCompat.getImageTintList(mIconImg);
    }

    public PorterDuff.Mode getIconTintMode() {
        return ImageViewCompat.getImageTintMode(mIconImg);
    }

    public void setContent(CharSequence contentText) {
        mDescTV.setText(contentText);
    }

    public void setIcon(@Nullable Drawable icon) {
        mIconImg.setImageDrawable(icon);
    }

    public void setIconBackgroundTint(@Nullable ColorStateList tint) {
        ViewCompat.setBackgroundTintList(mIconImg, tint);
    }

    public void setIconBackgroundTintMode(PorterDuff.Mode tintMode) {
        ViewCompat.setBackgroundTintMode(mIconImg, tintMode);

    }

    /**
     * Resolves the color resource into a ColorStateList and routes it through
     * setIconBackgroundTint.
     */
    public void setIconBackgroundTintResource(@ColorRes int tint) {
        setIconBackgroundTint(AppCompatResources.getColorStateList(getContext(), tint));
    }

    public void setIconResource(@DrawableRes int image) {
        mIconImg.setImageResource(image);
    }

    public void setIconTint(@Nullable ColorStateList tint) {
        ImageViewCompat.setImageTintList(mIconImg, tint);
    }

    public void setIconTintMode(PorterDuff.Mode mode) {
        ImageViewCompat.setImageTintMode(mIconImg, mode);
    }

    public void setIconTintResource(@ColorRes int tint) {
        setIconTint(AppCompatResources.getColorStateList(getContext(), tint));
    }

    public void setTitle(CharSequence title) {
        mNameTV.setText(title);
    }

    /**
     * Also ignores the orientation that LinearLayout's own constructor applies from
     * android:orientation, so the row stays horizontal whatever the XML says.
     */
    @Override
    @Deprecated
    public void setOrientation(int orientation) {
        // noop
    }
}
