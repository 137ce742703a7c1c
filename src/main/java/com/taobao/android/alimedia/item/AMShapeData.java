/*
 * Serializable holder for face-shape float values plus an oval-eye flag, read through the
 * IAMShapeData getters. init fills a fixed set of defaults. setAMValueByIndex and
 * getAMValueByIndex map the same eleven integer type codes to eleven of the fields. cheekBones,
 * smile, mouthHeight, noseHeight and isOvalEye have no type code, so they change only through
 * direct field access or init. The indexed getter rounds its result to one decimal place.
 */
package com.taobao.android.alimedia.item;

import java.io.Serializable;
import java.math.BigDecimal;

public class AMShapeData implements IAMShapeData, Serializable {
    public boolean isOvalEye; //是否圆眼

    public float bigEye;//大小眼
    public float cheekBones;//脸颊骨
    public float forehead;//额头
    public float shrinkNose;//缩小鼻子

    public float mouth;//嘴巴
    public float smile;//微笑
    public float chin;//下巴
    public float shavedFace;//削脸

    public float thinFace;//瘦脸
    public float littleFace;//小脸
    public float canthus;//眼角
    public float eysSpan;//眼距

    public float mouthHeight;//嘴巴高度
    public float noseWing;//鼻翼
    public float noseHeight;//鼻子高度

    @Override
    public float getBigEye() {
        return bigEye;
    }

    @Override
    public float getCanthus() {
        return canthus;
    }

    @Override
    public float getCheekBones() {
        return cheekBones;
    }

    @Override
    public float getChin() {
        return chin;
    }

    @Override
    public float getEysSpan() {
        return eysSpan;
    }

    @Override
    public float getForehead() {
        return forehead;
    }

    @Override
    public float getLittleFace() {
        return littleFace;
    }

    @Override
    public float getMouth() {
        return mouth;
    }

    @Override
    public float getMouthHeight() {
        return mouthHeight;
    }

    @Override
    public float getNoseHeight() {
        return noseHeight;
    }

    @Override
    public float getNoseWing() {
        return noseWing;
    }

    @Override
    public float getShaveFace() {
        return shavedFace;
    }

    @Override
    public float getShrinkNose() {
        return shrinkNose;
    }

    @Override
    public float getSmile() {
        return smile;
    }

    @Override
    public float getThinFace() {
        return thinFace;
    }

    @Override
    public boolean isOvalEye() {
        return isOvalEye;
    }

    /**
     * Always false; no field backs this flag.
     */
    @Override
    public boolean isShrinkNoseTwoWay() {
        return false;
    }

    public AMShapeData() {

    }

    /**
     * 获取美型参数值 返回值float类型，保留1位小数
     */
    public float getAMValueByIndex(AMShapeData shapeData, int type) {
        // Reads from the shapeData argument, not from this object; a null argument or an unknown
        // type such as 5 yields 0.
        float value = 0;
        if (shapeData != null) {
            if (type == 1) {
                value = shapeData.shavedFace;
            } else if (type == 2) {
                value = shapeData.thinFace;
            } else if (type == 3) {
                value = shapeData.littleFace;
            } else if (type == 4) {
                value = shapeData.chin;
            } else if (type == 6) {
                value = shapeData.forehead;
            } else if (type == 18) {
                value = shapeData.mouth;
            } else if (type == 8) {
                value = shapeData.bigEye;
            } else if (type == 9) {
                value = shapeData.canthus;
            } else if (type == 10) {
                value = shapeData.eysSpan;
            } else if (type == 14) {
                value = shapeData.shrinkNose;
            } else if (type == 15) {
                value = shapeData.noseWing;
            }
        }
        // new BigDecimal(float) keeps the exact binary value before rounding. So 12.25f becomes
        // 12.3, but 0.35f, stored just below 0.35, becomes 0.3. floatValue then returns the
        // nearest float to that decimal.
        BigDecimal bd = new BigDecimal(value);
        bd = bd.setScale(1, BigDecimal.ROUND_HALF_UP); //四舍五入
        float f = bd.floatValue();
        return f; //即保留1位小数
    }

    /**
     * 初始化美型数据
     */
    public void init() {
        // Sets every field; smile is the only value left at 0.
        isOvalEye = true;

        bigEye = 12;
        cheekBones = 17;
        forehead = 50;
        shrinkNose = 13;

        mouth = 61;
        smile = 0;
        chin = 50;
        shavedFace = 27;//脸型

        thinFace = 23;
        littleFace = 11;
        canthus = 50;
        eysSpan = 50;

        mouthHeight = 50;
        noseWing = 50;
        noseHeight = 50;
    }

    /**
     * 设置美型值
     *
     * @param value 要设置的值
     * @param type  设置哪个类型的值
     */
    public void setAMValueByIndex(float value, int type) {
        // Uses the same codes as getAMValueByIndex, so setAMValueByIndex(30, 2) followed by a read
        // with type 2 returns 30.0. Unlisted codes are ignored without error.
        switch (type) {
            case 1:
                shavedFace = value;
                break;
            case 2:
                thinFace = value;
                break;
            case 3:
                littleFace = value;
                break;
            case 4:
                chin = value;
                break;
            case 6:
                forehead = value;
                break;
            case 18:
                mouth = value;
                break;

            case 8:
                bigEye = value;
                break;
            case 9:
                canthus = value;
                break;
            case 10:
                eysSpan = value;
                break;
            case 14:
                shrinkNose = value;
                break;
            case 15:
                noseWing = value;
                break;
        }
    }
}
