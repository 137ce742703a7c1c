/*
 * Filter track holding the path of a color palette file and a blend weight that starts at 1; it
 * can also derive the palette path from a content directory.
 */
package com.taobao.tixel.dom.nle.impl;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONType;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.microsoft.clarity.ph0.b;
import com.taobao.taopai.business.beautyfilter.FilterObject;
import com.taobao.tixel.dom.v1.FilterTrack;

import java.io.File;

@JSONType(
    typeName = DefaultFilterTrack.TYPE_NAME,
    serialzeFeatures = SerializerFeature.WriteClassName
)
public class DefaultFilterTrack
        extends AbstractTrack
        implements FilterTrack
{
    private static final String TAG = "FilterTrack";

    static final String TYPE_NAME = "filter";

    private String colorPalettePath;

    /**
     * this is not bean property
     * @param dir directory path
     */
    @Override
    public void setContentDir(File dir)
    {

        try {
            // The helper's result must be a FilterObject, whose table name is resolved against
            // dir. Any exception here, including a failed cast, is logged and clears the path.
            FilterObject filterObject = (FilterObject) b.g(dir);
            File colorFile = new File(dir, filterObject.table);
            setColorPalettePath(colorFile.getAbsolutePath());
        } catch (Exception e) {
            com.microsoft.clarity.lg0.MediaLog.error(TAG, "invalid filter dir", e);
            setColorPalettePath(null);
        }
    }

    private float weight = 1;

    @Override
    public String getColorPalettePath() {
        return colorPalettePath;
    }

    @Override
    public float getWeight() {
        return weight;
    }

    public boolean isEmpty() {
        // True when the palette path is null or empty, as after a failed setContentDir.
        return TextUtils.isEmpty(colorPalettePath);
    }

    @Override
    public void setColorPalettePath(String colorPalettePath) {
        this.colorPalettePath = colorPalettePath;
    }

    @Override
    public void setWeight(float value)
    {
        weight = value;
    }

}
