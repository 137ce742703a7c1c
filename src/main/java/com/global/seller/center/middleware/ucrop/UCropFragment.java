package com.global.seller.center.middleware.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Shows one image and crops it to the set aspect ratio: the largest centred rectangle of that
 * ratio is cut from the source bitmap and saved as a JPEG at the output URI; the callback gets the
 * result.
 */
public class UCropFragment extends Fragment {

    private UCropFragmentCallback callback;
    private float aspectRatio;

    public static UCropFragment newInstance(Bundle uCrop) {
        UCropFragment fragment = new UCropFragment();
        fragment.setArguments(uCrop);
        return fragment;
    }

    public void setCallback(UCropFragmentCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = requireArguments();
        float x = args.getFloat(UCropBuilder.EXTRA_ASPECT_RATIO_X, 0);
        float y = args.getFloat(UCropBuilder.EXTRA_ASPECT_RATIO_Y, 0);
        aspectRatio = x > 0 && y > 0 ? x / y : 0;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ImageView imageView = new ImageView(inflater.getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Uri input = requireArguments().getParcelable(UCropBuilder.EXTRA_INPUT_URI);
        imageView.setImageBitmap(BitmapFactory.decodeFile(input.getPath()));
        return imageView;
    }

    public float getAspectRatio() {
        return aspectRatio;
    }

    public void setAspectRatio(int x, int y) {
        aspectRatio = (float) x / y;
    }

    public void cropAndSaveImage() {
        if (callback != null) {
            callback.loadingProgress(true);
        }
        Bundle args = requireArguments();
        Uri input = args.getParcelable(UCropBuilder.EXTRA_INPUT_URI);
        Uri output = args.getParcelable(UCropBuilder.EXTRA_OUTPUT_URI);
        CropResult result;
        try {
            Bitmap source = BitmapFactory.decodeFile(input.getPath());
            if (source == null) {
                throw new IOException("Cannot decode " + input);
            }
            Bitmap cropped = cropToRatio(source, aspectRatio);
            try (OutputStream out = new FileOutputStream(output.getPath())) {
                cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            result = new CropResult(Activity.RESULT_OK, new Intent().putExtra(UCropBuilder.EXTRA_OUTPUT_URI, output));
        } catch (IOException | RuntimeException e) {
            result = new CropResult(UCropBuilder.RESULT_ERROR, new Intent().putExtra(UCropBuilder.EXTRA_ERROR, e));
        }
        if (callback != null) {
            callback.loadingProgress(false);
            callback.onCropFinish(result);
        }
    }

    /** The largest centred rectangle of the ratio (width / height); the whole image when none is set. */
    static Bitmap cropToRatio(Bitmap source, float ratio) {
        int width = source.getWidth();
        int height = source.getHeight();
        if (ratio <= 0) {
            return source;
        }
        int cropWidth = width;
        int cropHeight = Math.round(width / ratio);
        if (cropHeight > height) {
            cropHeight = height;
            cropWidth = Math.round(height * ratio);
        }
        return Bitmap.createBitmap(source, (width - cropWidth) / 2, (height - cropHeight) / 2, cropWidth, cropHeight);
    }

    /** A crop's result: the result code and the intent holding the output URI or the error. */
    public static class CropResult {
        public int resultCode;
        public Intent data;

        public CropResult(int resultCode, Intent data) {
            this.resultCode = resultCode;
            this.data = data;
        }
    }
}
