/*
 * Binds one sticker layer through fastjson: per-aspect offsets, index and data name lists, scale,
 * blend mode and opacity come from JSON, while the file and sprite-sheet lists are kept out of
 * both fastjson output and Java serialization. The "action" and "type" strings are stored only as
 * ints set through e.b and e.d and read back through e.a and e.e. Which aspect ratios the layer
 * supports is packed into aspectModeMask and exposed to JSON as the "gif", "s34" and "s169"
 * booleans.
 */
package com.taobao.taopai.business.beautysticker.json;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.annotation.JSONField;
import com.microsoft.clarity.bh0.e;

import java.io.File;
import java.io.Serializable;

public class StickerSubRes1 implements Serializable {
    /**
     * Shared empty arrays serve as defaults so list fields start non-null when JSON leaves them
     * out; sharing them is harmless because a zero-length array cannot be changed.
     */
    static final StickerSubRes1[] ARRAY = new StickerSubRes1[0];
    static final String[]         STRING_ARRAY = new String[0];
    static final File[]           FILE_ARRAY = new File[0];
    static final int[]            INT_ARRAY = new int[0];
    public int                    actionI=-1;
    public int                    tier;

    @JSONField(name="s34_offset")
    public float[]                mode3v4Offset;

            @JSONField(name="offset"  )
    @Nullable
    public float[]                offset;
    /**
     * Filled only by setType and read by getType; serialize=false keeps the raw int out of output.
     */
    @JSONField(serialize = false)
    public int typeI;
    @JSONField(name="s169_offset"  )
    public float[]                mode16v9Offset;

    @JSONField(name="gif_offset"   )
    public float[]                mode1v1Offset;

    @JSONField(name="i")
    public String[]            indexList = STRING_ARRAY;

                                  // spritesheet放置路径地址
    @JSONField(serialize = false)
    public transient File[]       spriteSheetPathList = FILE_ARRAY;
    @JSONField(serialize = false)
    @Nullable
    public transient SpriteSheet1[]        spriteSheetList = SpriteSheet1.ARRAY;

    @JSONField(name="d")
    public String[]            dataList = STRING_ARRAY;

    @JSONField(serialize = false)
    public transient File[]       imagePathList = FILE_ARRAY;

    @JSONField(name="scale")
    public float                  scale = 1;

                                  // 图层叠加模式
    @JSONField(name="layerCompositeMode")
    public int                    blendMode = 0;

                                  // 图层透明度
    @JSONField(name="layerOpaqueness")
    public float                  opacity = 100.0f;


                                  // bit mask
                                  // 2 : is 1/1 enabled
                                  // 4 : is 3/4 enabled
                                  // 8 : is 16/9 enabled
    @JSONField(serialize = false)
    public int                    aspectModeMask;

    /**
     * bitOffset is the mask value itself (2, 4 or 8), not a shift count: from 0, enabling 3/4
     * gives 4, then enabling 1/1 gives 6, then disabling 3/4 leaves 2.
     */
    private void setModeBit(int bitOffset, boolean isEnable) {
        if (isEnable) {
            aspectModeMask |= bitOffset;
        } else {
            aspectModeMask &= ~bitOffset;
        }
    }

    private boolean hasModeBit(int bitOffset) {
        return (aspectModeMask & bitOffset) > 0;
    }

    @JSONField(name="s169")
    public boolean is16_9Enable() {
        return hasModeBit(8);
    }

    /**
     * Sets or clears bit 8, the bit that is16_9Enable reads for "s169".
     */
    public void set9_16Enable(boolean isEnable) {
        setModeBit(8, isEnable);
    }

    @JSONField(name="s34")
    public boolean is3_4Enable() {
        return hasModeBit(4);
    }

    public void set3_4Enable(boolean isEnable) {
        setModeBit(4, isEnable);
    }

    public void set1_1Enable(boolean isEnable) {
        setModeBit(2, isEnable);
    }

    @JSONField(name="gif")
    public boolean is1_1Enable() {
        return hasModeBit(2);
    }

    @JSONField(name="action")
    public String getAction() {
        return e.a(actionI);
    }
    @JSONField(name="action")
    public void setAction(String name) {
        actionI = e.b(name);
    }
    public @Nullable
    String getType() {
        return e.e(typeI,null);
    }
    @JSONField(name = "type")
    public void setType(String type) {
        typeI = e.d(type);
    }
}
