/*
 * Serializable description of one form field as the server sends it: its label, name, display
 * type, value, flags, options, validation and OTP settings, and nested Props and Option data.
 * Flags are held as strings, not booleans, so checks must compare text such as "YES".
 */
package com.sc.lazada.me.model;

import java.io.Serializable;
import java.util.List;

public class UIBean implements Serializable {
    public String isCustom;                 // 接口自带字段
    public String isEditableBySeller;       // 卖家自行编辑的字段
    public String groupName;
    public String groupId;
    public List<OtpType> otpTypeList;       // 发送OTP , 未知 {  validationType： 1=邮箱，2=手机 }
    public List<ValidateRule> validateRuleList;
    public String sellerType;
    /**
     * The only field with a default; it is true unless set otherwise.
     */
    public boolean needVerifyFirstStep = true;

    public String fieldLabel;
    public String fieldName;
    public String type;                  // 字段UI展示类型
    // TEXT / PHONE_NUMBER / NATIONALITY / MOBILE_HW / DATE / ATTACHMENT
    public String fieldValue;
    public String options;
    public String isEnabled;
    public String isEditable;
    public String isMandatory;
    public String isReadOnly;
    public String fieldId;
    public List<Option> alternativeList;
    public String refreshMtopExtParam;
    public String needsQC;              // YES/NO  此字段要上传到质检，type = "ATTACHMENT"类型时有效,
    public String result;

    public Props props;

    /**
     * Must stay Serializable, since UIBean serializes its props field with it; the same holds for
     * OtpType and ValidateRule in the lists above.
     */
    public static class Props implements Serializable {
        public String fileURL;          // 获取文件详情url
        public String limit;            // 最新上传文件数量
        public String maxSize;          // 最大上传文件大小( MB )
        public String accept;           // 允许上传文件类型 ；
        public String imgURL;           // 图片预览链接
        public String underVerification;
        public String qcTipsType;       // Notification  通知，Warning 警告，Error 错误
        public String qcContent;
        public String qcLink;
        public String uploadType;
        public String refreshMtopApi;   // 联级刷新的api(type="ATTACHMENT"时,该值不为空)

        /**
         * props.valueType 包含 type
         */
        public String valueType;
        /**
         * 在修改时
         * props.needOtp字段为"YES"的时候，需要先获取OTP 和 ticket(response,responseJson中带返回,然后回传), other: 直接点击提交
         */
        public String needOtp;
        public String nationCode;
        public String originalName;
        public String newValueNeedOtp;      //新值是否需要OTP，只用于securityValidation校验
    }

    /**
     * 对于选择题  需要alternativeList中的value作为参数 传递给， alternativeList中option值隐式显示
     */
    public static class Option implements Serializable {
        /**
         * Stays false until a row tap in OptionListAdapter marks it; that adapter keeps at most
         * one option selected.
         */
        public boolean isSelect;
        public String value;    // 选择题的value
        public String text;

        /**
         * The no-arg constructor leaves all fields unset; the two-argument one takes text first,
         * then value.
         */
        public Option() {
        }

        public Option(String text, String value) {
            this.text = text;
            this.value = value;
        }
    }
}
