/*
 * Builds the settings for the image picker screen and launches it. Callers start with from() and
 * chain setters such as maxCount, sizeLimit or the ext overloads, each of which returns the same
 * instance. They then call one of the startForResult overloads. Both overloads route to
 * "/image/picker_revamp" and pass this whole object as a Parcelable extra under KEY_PICKER_CONFIG.
 * The picker side rebuilds it through CREATOR and the Parcel constructor and reads the settings
 * back through the getters, so the started screen works on its own copy and does not see settings
 * changed after launch.
 */
package com.global.seller.center.image.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.activity.result.ActivityResultLauncher;

import com.global.seller.center.middleware.core.nav.Dragon;
import com.global.seller.center.middleware.core.nav.NavUri;
import com.microsoft.clarity.aj.AppUriConfig;
import com.alibaba.android.arouter.launcher.ARouter;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;

/**
 * 图片选择器 Picker
 */

public class PlPhotoPicker implements Parcelable {

    /**
     * Rebuilds instances from a parcel, which happens when the receiving screen reads the
     * KEY_PICKER_CONFIG extra.
     */
    public static final Creator<PlPhotoPicker> CREATOR = new Creator<PlPhotoPicker>() {
        @Override
        public PlPhotoPicker createFromParcel(Parcel source) {
            return new PlPhotoPicker(source);
        }

        @Override
        public PlPhotoPicker[] newArray(int size) {
            return new PlPhotoPicker[size];
        }
    };
    /**
     * Values for mPickMode; MODE_PICTURE is the default.
     */
    public static final int MODE_PICTURE = 1;
    public static final int MODE_AVATAR = 2;
    /**
     * Extra key under which both startForResult overloads pass this object; the receiving screen
     * must read the same key.
     */
    public static final String KEY_PICKER_CONFIG = "k_picker_config";


    /**
     * Only marks the parameter of pickMode; it lists no allowed values, so any int is accepted at
     * compile time and at run time.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface PickMode {}


    // 最大可选的图片数量 默认为 1
    private int mMaxCount = 1;
    // 图片的最小宽度
    private int mMinWidth = 0;
    // 图片的最大宽度
    private int mMaxWidth = Integer.MAX_VALUE;
    // 图片的最小高度
    private int mMinHeight = 0;
    // 图片的最大高度
    private int mMaxHeight = Integer.MAX_VALUE;
    /**
     * Free-form string passed to the picker as is; stays null unless ext(String) is called.
     */
    private String ext;

    // 图片选择模式
    private int mPickMode = MODE_PICTURE;
    // 是否需要拍摄照片
    private boolean mNeedCamera = true;
    // 相册列表展示列数 默认为 3 列
    private int mRowCount = 3;
    // 已选择的图片
    private ArrayList<String> mSelectedPhotos;

    /**
     * Public, and also set by setExcludeGif; parceled as the int 1 or 0.
     */
    public boolean mExcludeGif;

    /**
     * Extra key-value settings; stays null until a keyed ext overload creates it or ext(Bundle)
     * sets it.
     */
    private Bundle mExtBundle;

    /**
     * Leaves every setting at its field default: one photo, picture mode, camera on, three
     * columns, size bounds spanning 0 to Integer.MAX_VALUE, and no selection.
     */
    public PlPhotoPicker() {

    }

    /**
     * 本类构造函数
     *
     * @param parcel Parcel
     */
    public PlPhotoPicker(Parcel parcel) {
        // Reads fields in exactly the order writeToParcel writes them; adding, removing or
        // reordering a field in one method but not the other shifts every later read.
        mMaxCount = parcel.readInt();
        mPickMode = parcel.readInt();
        // A byte here pairs with writeByte, while mExcludeGif below pairs with writeInt; each read
        // must match the width of its write.
        mNeedCamera = parcel.readByte() != 0;
        mRowCount = parcel.readInt();
        // Returns null when a null list was written, so an unset selection stays null after the
        // trip.
        mSelectedPhotos = parcel.createStringArrayList();
        mExcludeGif = parcel.readInt() == 1;
        mMinWidth = parcel.readInt();
        mMaxWidth = parcel.readInt();
        mMinHeight = parcel.readInt();
        mMaxHeight = parcel.readInt();
        ext = parcel.readString();
        // Uses this class's loader so that Parcelable values added through ext(String, Parcelable)
        // can be recreated.
        mExtBundle = parcel.readBundle(PlPhotoPicker.class.getClassLoader());
    }


    /**
     * Entry point for the builder chain; same as calling the no-argument constructor.
     */
    public static PlPhotoPicker from() {
        return new PlPhotoPicker();
    }

    /**
     * 设置最大可选的图片的数量,默认值为 1
     *
     * @param count 最大可选的图片的数量
     * @return 当前 Builder
     */
    public PlPhotoPicker maxCount(int count) {
        mMaxCount = count;
        return this;
    }

    /**
     * 设置已选择的照片path
     *
     * @return 当前 Builder
     */
    public PlPhotoPicker setSelected(ArrayList<String> photoPath) {
        // Keeps the caller's list itself rather than a copy, so the caller's later changes to it
        // show up here until the object is parceled.
        mSelectedPhotos = photoPath;
        return this;
    }

    /**
     * 设置图片选择模式
     *
     * @param mode 图片选择模式
     * @return 当前 Builder
     */
    public PlPhotoPicker pickMode(@PickMode int mode) {
        mPickMode = mode;
        return this;
    }


    /**
     * 设置是否需要拍摄照片
     *
     * @param need 是否需要拍摄照片
     * @return 当前 Builder
     */
    public PlPhotoPicker needCamera(boolean need) {
        mNeedCamera = need;
        return this;
    }

    /**
     * 设置满足可以选择的条件
     *
     * @param minWidth  最小宽度
     * @param maxWidth  最大宽度
     * @param minHeight 最小高度
     * @param maxHeight 最大高度
     * @return 当前 Builder
     */
    public PlPhotoPicker sizeLimit(int minWidth, int maxWidth, int minHeight, int maxHeight) {
        // Stores the bounds as given, without checking that min is at most max.
        mMinWidth = minWidth;
        mMinHeight = minHeight;
        mMaxWidth = maxWidth;
        mMaxHeight = maxHeight;
        return this;
    }

    /**
     * 设置相册列表展示列数
     *
     * @param count 展示列数
     * @return 当前 Builder
     */
    public PlPhotoPicker rowCount(int count) {
        mRowCount = count;
        return this;
    }

    public PlPhotoPicker setExcludeGif(boolean excludeGif) {
        mExcludeGif = excludeGif;
        return this;
    }

    /**
     * 设置ext参数
     *
     * @param ext ext
     * @return 当前 builder
     */
    public PlPhotoPicker ext(String ext) {
        this.ext = ext;
        return this;
    }

    public PlPhotoPicker ext(String key, boolean value) {
        // Creates the bundle on first use so that keyed ext calls can be chained in any order.
        if (mExtBundle == null) {
            mExtBundle = new Bundle();
        }
        mExtBundle.putBoolean(key, value);
        return this;
    }

    public PlPhotoPicker ext(Bundle bundle) {
        // Replaces any bundle built by earlier keyed calls and drops their keys; keyed calls made
        // afterwards write into the bundle passed here.
        mExtBundle = bundle;
        return this;
    }

    public PlPhotoPicker ext(String key, Parcelable parcelable) {
        if (mExtBundle == null) {
            mExtBundle = new Bundle();
        }
        mExtBundle.putParcelable(key, parcelable);
        return this;
    }

    /**
     * 跳转到图片选择页面
     */
    public void startForResult(Activity activity, int requestCode) {
        // ARouter route; the result comes back to the activity's onActivityResult under
        // requestCode.
        ARouter.getInstance()
                .build("/image/picker_revamp")
                .withParcelable(KEY_PICKER_CONFIG, this)
                .navigation(activity, requestCode);
    }


    public void startForResult(Context context, ActivityResultLauncher<Intent> launcher) {
        // Builds a URI from the app scheme and host with the same path as the other overload, so
        // both reach the same screen; here the result arrives through the launcher's callback.
        Dragon.navigation(context, NavUri.get().scheme(AppUriConfig.getScheme()).host(AppUriConfig.getHost()).path("/image/picker_revamp"))
                .setLauncher(launcher)
                .thenExtra()
                .putParcelable(KEY_PICKER_CONFIG, this).start();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order and types here must match the Parcel constructor one to one.
        dest.writeInt(mMaxCount);
        dest.writeInt(mPickMode);
        dest.writeByte(mNeedCamera ? (byte) 1 : (byte) 0);
        dest.writeInt(mRowCount);
        dest.writeStringList(mSelectedPhotos);
        dest.writeInt(mExcludeGif ? 1 : 0);
        dest.writeInt(mMinWidth);
        dest.writeInt(mMaxWidth);
        dest.writeInt(mMinHeight);
        dest.writeInt(mMaxHeight);
        dest.writeString(ext);
        // A null bundle is written as null and read back as null.
        dest.writeBundle(mExtBundle);
    }

    public boolean excludeGif() {
        return mExcludeGif;
    }

    public int getMaxCount() {
        return mMaxCount;
    }

    public int getPickMode() {
        return mPickMode;
    }

    public boolean isNeedCamera() {
        return mNeedCamera;
    }

    public int getRowCount() {
        return mRowCount;
    }

    /**
     * Returns the stored list itself, which is null when no selection was set.
     */
    public ArrayList<String> getSelectedPhotos() {
        return mSelectedPhotos;
    }

    public int getMinWidth() {
        return mMinWidth;
    }

    public int getMinHeight() {
        return mMinHeight;
    }

    public int getMaxWidth() {
        return mMaxWidth;
    }

    public int getMaxHeight() {
        return mMaxHeight;
    }

    public String getExt() {
        return ext;
    }

    public Bundle getExtBundle() {
        return mExtBundle;
    }
}
