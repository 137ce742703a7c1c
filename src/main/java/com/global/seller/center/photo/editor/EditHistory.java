package com.global.seller.center.photo.editor;

import android.graphics.Matrix;

import com.global.seller.center.middleware.ucrop.model.ImageState;
import com.seu.magicfilter.filter.helper.MagicFilterType;

import java.util.ArrayList;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.GPUImageFilter;

/**
 * The editor's undo history: a list of snapshots and the position of the current one (none before
 * the first). Pushing drops the snapshots that were undone.
 */
public class EditHistory {
    private final List<EditSnapshot> snapshots = new ArrayList<>();
    private int index = -1;

    public void push(EditSnapshot snapshot) {
        while (snapshots.size() > index + 1) {
            snapshots.remove(snapshots.size() - 1);
        }
        snapshots.add(snapshot);
        index++;
    }

    public EditSnapshot current() {
        return index >= 0 ? snapshots.get(index) : null;
    }

    public boolean canUndo() {
        return index >= 0;
    }

    public boolean canRedo() {
        return index < snapshots.size() - 1;
    }

    public void undo() {
        if (canUndo()) {
            index--;
        }
    }

    public void redo() {
        if (canRedo()) {
            index++;
        }
    }

    /** One state of the editor: the seek bar values, the preset filter and the crop geometry. */
    public static class EditSnapshot {
        public float brightnessValue;
        public float contrastValue;
        public float saturationValue;
        public float rotateValue;
        public Matrix matrix;
        public GPUImageFilter filter;
        public MagicFilterType filterType;
        public ImageState imageState;
        public boolean cropped;
        /** The revamped editor (PlPhotoEditorActivity) keeps its slider positions under these names. */
        public float brightness;
        public float contrast;
        public float saturation;
        public float rotation;
    }
}
