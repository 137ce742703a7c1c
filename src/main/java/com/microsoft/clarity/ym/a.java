package com.microsoft.clarity.ym;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;

import com.global.seller.center.photo.model.PhotoEditor;
import com.global.seller.center.photo.model.PhotoInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import io.reactivex.functions.Function;

/**
 * Saves one photo of the message photo editor: an untouched photo is handed on as it is; an edited
 * one gets its drawings and texts drawn on, is turned by its angle and cut to its crop, and is
 * written as a JPEG of the given quality into the output folder (the app's cache when none).
 */
public class a implements Function<PhotoEditor, PhotoInfo> {
    private final Context context;
    private final int quality;
    private final String outputDir;

    public a(Context context, int quality, String outputDir) {
        this.context = context.getApplicationContext();
        this.quality = quality;
        this.outputDir = outputDir;
    }

    @Override
    public PhotoInfo apply(PhotoEditor editor) throws Exception {
        if (!editor.isEdited()) {
            return new PhotoInfo(editor.inputUri);
        }
        Bitmap source = editor.getBitmap();
        if (source == null || source.isRecycled()) {
            try (InputStream in = context.getContentResolver().openInputStream(editor.inputUri)) {
                source = BitmapFactory.decodeStream(in);
            }
        }
        if (source == null) {
            throw new IOException("Cannot read " + editor.inputUri);
        }
        Bitmap result = source.copy(Bitmap.Config.ARGB_8888, true);
        editor.componentDrawable.draw(new Canvas(result));
        if (editor.angle != 0) {
            Matrix turn = new Matrix();
            turn.setRotate(editor.angle);
            result = Bitmap.createBitmap(result, 0, 0, result.getWidth(), result.getHeight(), turn, true);
        }
        if (editor.cropRect != null) {
            Rect crop = new Rect();
            RectF rect = new RectF(editor.cropRect);
            rect.round(crop);
            if (crop.intersect(0, 0, result.getWidth(), result.getHeight()) && !crop.isEmpty()) {
                result = Bitmap.createBitmap(result, crop.left, crop.top, crop.width(), crop.height());
            }
        }
        File dir = new File(outputDir != null ? outputDir : context.getCacheDir() + "/photo_editor");
        dir.mkdirs();
        File file = new File(dir, "edited_" + System.nanoTime() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            result.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        return new PhotoInfo(Uri.fromFile(file));
    }
}
