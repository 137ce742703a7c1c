/*
 * Holds photo-picker settings that callers set through chained methods returning this. It is
 * passed to PhotoPickerActivity as a Parcelable extra under KEY_PICKER_CONFIG. Each startForResult
 * overload gives two runnables to a chain started by a.b with the activity and g.c(): one builds
 * the Intent and launches the picker activity, and the other passes the permission-denied string
 * to f.c. The Parcel form carries every setting except the activity, so a copy rebuilt from a
 * Parcel has a null mActivity.
 */
package com.global.seller.center.foundation.plugin.module.photopicker;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.IntDef;

import com.sc.lazada.R;
import com.microsoft.clarity.si.a;
import com.microsoft.clarity.yd.f;
import com.microsoft.clarity.zi.g;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;

public class PhotoPicker implements Parcelable {
    public static final String KEY_PICKER_CONFIG = "k_picker_config";

    /**
     * Lint-time check, kept only in source, that pickMode receives MODE_PICTURE or MODE_AVATAR.
     */
    @IntDef({MODE_PICTURE, MODE_AVATAR})
    @Retention(RetentionPolicy.SOURCE)
    public @interface PickMode {}

    public static final int MODE_PICTURE = 1;
    public static final int MODE_AVATAR = 2;
    /** 最大选择数 */
    private int mMaxCount = 1;
    /** 拾取模式 */
    private int mPickMode = MODE_PICTURE;
    /** 照片列表是否需要相机 */
    private boolean mNeedCamera = true;
    /** 行数目 */
    private int mRowCount = 3;
    /** 已选照片 */
    private ArrayList<String> mSelectedPhotos;
    /** 是否排除Gif */
    public boolean mExcludeGif;
    private Activity mActivity;

    private boolean toPhotoEditor;

    private PhotoPicker(Activity activity) {
        this.mActivity = activity;
    }

    public static PhotoPicker from(Activity activity) {
        return new PhotoPicker(activity);
    }

    /**
     * Variant for the Activity Result API: the result goes to whatever callback was registered
     * with the launcher.
     */
    public void startForResult(ActivityResultLauncher<Intent> launcher){

        a.b(mActivity, g.c())
                .g("You need permission to access album")
                .i(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent();
                        // The whole picker, with current settings and selection, travels as one
                        // Parcelable extra that PhotoPickerActivity reads back under
                        // KEY_PICKER_CONFIG.
                        intent.putExtra(PhotoPicker.KEY_PICKER_CONFIG, PhotoPicker.this);
                        // With no activity, nothing is launched and the call does nothing.
                        if (mActivity != null) {
                            intent.setClass(mActivity, PhotoPickerActivity.class);
                            launcher.launch(intent);
                        }
                    }
                })
                .h(new Runnable() {
                    @Override
                    public void run() {
                        f.c(mActivity, R.string.lazada_plugin_permission_denied);
                    }
                })
                .d();
    }

    /**
     * Variant for the older result path: the result goes to mActivity's onActivityResult with this
     * requestCode.
     */
    public void startForResult(final int requestCode) {

        a.b(mActivity, g.c())
                .g("You need permission to access album")
                .i(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent();
                        intent.putExtra(PhotoPicker.KEY_PICKER_CONFIG, PhotoPicker.this);
                        if (mActivity != null) {
                            intent.setClass(mActivity, PhotoPickerActivity.class);
                            mActivity.startActivityForResult(intent, requestCode);
                        }
                    }
                })
                .h(new Runnable() {
                    @Override
                    public void run() {
                        f.c(mActivity, R.string.lazada_plugin_permission_denied);
                    }
                })
                .d();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the Parcel constructor exactly, field by field and type by
        // type. mExcludeGif goes as an int while the other two flags go as bytes, and the reader
        // mirrors that.
        dest.writeInt(this.mMaxCount);
        dest.writeInt(this.mPickMode);
        dest.writeByte(this.mNeedCamera ? (byte) 1 : (byte) 0);
        dest.writeInt(this.mRowCount);
        // A null list is written as a null marker, and createStringArrayList then gives back null,
        // which PhotoAdapter turns into an empty list.
        dest.writeStringList(this.mSelectedPhotos);
        dest.writeInt(this.mExcludeGif ? 1 : 0);
        dest.writeByte(this.toPhotoEditor ? (byte) 1 : (byte) 0);
    }

    public PhotoPicker(Parcel in) {
        this.mMaxCount = in.readInt();
        this.mPickMode = in.readInt();
        this.mNeedCamera = in.readByte() != 0;
        this.mRowCount = in.readInt();
        this.mSelectedPhotos = in.createStringArrayList();
        this.mExcludeGif = in.readInt() == 1;
        this.toPhotoEditor = in.readByte() != 0;
    }

    /**
     * Android looks up this static field by name to rebuild the picker from the Intent extra.
     */
    public static final Parcelable.Creator<PhotoPicker> CREATOR = new Parcelable.Creator<PhotoPicker>() {
        @Override
        public PhotoPicker createFromParcel(Parcel source) {
            return new PhotoPicker(source);
        }

        @Override
        public PhotoPicker[] newArray(int size) {
            return new PhotoPicker[size];
        }
    };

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

    public ArrayList<String> getSelectedPhotos() {
        return mSelectedPhotos;
    }

    /**
     * Caps both checkbox selection and the camera tile in PhotoAdapter; the default is 1.
     */
    public PhotoPicker maxCount(int maxCount) {
        this.mMaxCount = maxCount;
        return this;
    }

    public PhotoPicker pickMode(@PickMode int pickMode) {
        this.mPickMode = pickMode;
        return this;
    }

    public PhotoPicker needCamera(boolean needCamera) {
        this.mNeedCamera = needCamera;
        return this;
    }

    public PhotoPicker rowCount(int rowCount) {
        mRowCount = rowCount;
        return this;
    }

    /**
     * No copy is made: the caller's list is parceled with the picker, and in-process it becomes
     * the adapter's live selection.
     */
    public PhotoPicker setSelected(ArrayList<String> selectedPhotos) {
        mSelectedPhotos = selectedPhotos;
        return this;
    }

    public PhotoPicker setToPhotoEditor(boolean toPhotoEditor) {
        this.toPhotoEditor = toPhotoEditor;
        return this;
    }

    public boolean isToPhotoEditor() {
        return toPhotoEditor;
    }

    public PhotoPicker setExcludeGif(boolean excludeGif) {
        mExcludeGif = excludeGif;
        return this;
    }

}
