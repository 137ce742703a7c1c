/*
 * Collects picker options through chained setters and ships them as a Parcelable to the screen
 * routed at "/image/picker". Each setter stores one option and returns this, so calls can chain
 * after from(). startForResult attaches the whole object under one key and navigates with a
 * request code. The Parcel constructor must read fields in exactly the order writeToParcel writes
 * them.
 */
package com.global.seller.center.image.api;

import android.app.Activity;
import android.os.Parcel;
import android.os.Parcelable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;

import service.ServiceLocator;

public class PhotoPicker implements Parcelable {
    /**
     * Parcelable requires this static CREATOR so the receiving side can rebuild the object and
     * arrays of it from a Parcel.
     */
    public static final Creator<PhotoPicker> CREATOR = new Creator<PhotoPicker>() {
        @Override
        public PhotoPicker createFromParcel(Parcel in) {
            return new PhotoPicker(in);
        }

        @Override
        public PhotoPicker[] newArray(int size) {
            return new PhotoPicker[size];
        }
    };

    /**
     * The reads mirror writeToParcel field by field, so adding, removing or reordering a field on
     * one side only shifts every later value onto the wrong field.
     */
    public PhotoPicker(Parcel in) {
        mMaxCount = in.readInt();
        mPickMode = in.readInt();
        mNeedCamera = in.readByte() != 0;
        mRowCount = in.readInt();
        mSelectedPhotos = in.createStringArrayList();
        mExcludeGif = in.readInt() == 1;
        mMinWidth = in.readInt();
        mMaxWidth = in.readInt();
        mMinHeight = in.readInt();
        mMaxHeight = in.readInt();
        mRatio = in.createStringArray();
        // pickVideo travels as the text "true" or "false"; any other or null string parses back as
        // false.
        pickVideo = Boolean.parseBoolean(in.readString());
        ext = in.readString();
    }

    /**
     * A fresh picker keeps the field defaults: one photo, pick mode 1, camera entry shown, three
     * per row, no size or ratio limits.
     */
    public PhotoPicker() {
    }

    public static PhotoPicker from() {
        return new PhotoPicker();
    }

    /**
     * Source retention with no listed values means nothing checks the mode at runtime; pickMode
     * accepts any int.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface PickMode {
    }

    private int mMaxCount = 1; // 限制最多选择图片的张数，默认为1，单选

    private int mMinWidth = 0;

    /**
     * Integer.MAX_VALUE together with a minimum of 0 leaves the width unbounded unless sizeLimit
     * is called; the height pair works the same way.
     */
    private int mMaxWidth = Integer.MAX_VALUE;

    private int mMinHeight = 0;

    private int mMaxHeight = Integer.MAX_VALUE;

    /**
     * Null means no ratio limit; Parcel writes a null array and createStringArray rebuilds it as
     * null.
     */
    private String[] mRatio = null;

    private int mPickMode = 1; // 选择模式
    private boolean mNeedCamera = true; // 在相册里面是否显示可以打开相机的入口
    private int mRowCount = 3; // 列表ITEM的行数
    /**
     * Stays null unless setSelected is called; a null list survives the Parcel round trip as null.
     */
    private ArrayList<String> mSelectedPhotos; // 默认已经选择的图片
    /**
     * Public, so it can be set directly as well as through setExcludeGif.
     */
    public boolean mExcludeGif;
    private boolean pickVideo = false;

    public int getMaxCount() {
        return mMaxCount;
    }

    public int getMinWidth() {
        return mMinWidth;
    }

    public int getMaxWidth() {
        return mMaxWidth;
    }

    public int getMinHeight() {
        return mMinHeight;
    }

    public int getMaxHeight() {
        return mMaxHeight;
    }

    public String[] getRatio() {
        return mRatio;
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

    public boolean pickVideo() {
         return pickVideo;
    }

    /**
     * Returns the same list reference that setSelected stored, so changing it also changes this
     * picker's state.
     */
    public ArrayList<String> getSelectedPhotos() {
        return mSelectedPhotos;
    }

    /**
     * 限制最多可以选取的照片张数
     *
     * @param max 最多允许选取的照片张数，默认最多选取1张照片
     * @return 选择器本身
     */
    public PhotoPicker maxCount(int max) {
        mMaxCount = max;
        return this;
    }

    /**
     * 图片尺寸限制
     *
     * @param minWidth  合法的最小宽度
     * @param maxWidth  合法的最大宽度
     * @param minHeight 合法的最小高度
     * @param maxHeight 合法的最大高度
     * @return 选择器本身
     */
    public PhotoPicker sizeLimit(int minWidth, int maxWidth, int minHeight, int maxHeight) {
        mMinWidth = minWidth;
        mMinHeight = minHeight;
        mMaxWidth = maxWidth;
        mMaxHeight = maxHeight;
        return this;
    }

    /**
     * 图片比例限制
     */
    public PhotoPicker ratioLimit(String[] ratio) {
        mRatio = ratio;
        return this;
    }

    /**
     * 选择模式
     *
     * @param mode 选择模式
     */
    public PhotoPicker pickMode(@PickMode int mode) {
        mPickMode = mode;
        return this;
    }

    /**
     * 是否需要显示照片选择器中开启摄像头选择照片的入口
     *
     * @param need 默认需要开启拍照功能
     * @return 选择器本身
     */
    public PhotoPicker needCamera(boolean need) {
        mNeedCamera = need;
        return this;
    }

    /**
     * 设置照片选择器中照片列表的行数--列数
     *
     * @param row 列表中显示的列数，默认三列
     * @return 选择器本身
     */
    public PhotoPicker rowCount(int row) {
        mRowCount = row;
        return this;
    }

    /**
     * 已经选择的照片路径
     *
     * @param photos 照片路径
     * @return 选择器本身
     */
    public PhotoPicker setSelected(ArrayList<String> photos) {
        mSelectedPhotos = photos;
        return this;
    }

    /**
     * 设置是否在图库中排除Gif显示
     *
     * @param exclude true 过滤， false 不过滤
     * @return 返回PhotoPicker自身
     */
    public PhotoPicker setExcludeGif(boolean exclude) {
        mExcludeGif = exclude;
        return this;
    }

    public boolean excludeGif() {
        return mExcludeGif;
    }

    // pick video
    public PhotoPicker pickVideo(boolean pickVideo) {
        this.pickVideo = pickVideo;
        return this;
    }

    /**
     * PhotoPicker自身全部参数
     */
    private static final String PICKER_CFG = "k_picker_config";

    /**
     * 打开图片选择器
     *
     * @param activity {@link Activity}
     */
    public void startForResult(Activity activity, int requestCode) {
        // The picker itself goes along as a Parcelable under PICKER_CFG. requestCode identifies
        // this launch when the result comes back to the activity.
        ServiceLocator.getInstance().build("/image/picker").withParcelable(PICKER_CFG, this)
                .navigation(activity, requestCode);
    }

    /**
     * A free-form string carried through unchanged and written last in the Parcel.
     */
    private String ext;

    public PhotoPicker ext(String ext) {
        this.ext = ext;
        return this;
    }

    public String getExt() {
        return ext;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mMaxCount);
        dest.writeInt(mPickMode);
        dest.writeByte((byte) (mNeedCamera ? 1 : 0));
        dest.writeInt(mRowCount);
        dest.writeStringList(mSelectedPhotos);
        dest.writeInt(mExcludeGif ? 1 : 0);
        dest.writeInt(mMinWidth);
        dest.writeInt(mMaxWidth);
        dest.writeInt(mMinHeight);
        dest.writeInt(mMaxHeight);
        dest.writeStringArray(mRatio);
        dest.writeString(String.valueOf(pickVideo));
        dest.writeString(ext);
    }
}
