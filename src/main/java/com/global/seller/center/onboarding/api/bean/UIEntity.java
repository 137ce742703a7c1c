/*
 * Serializable description of one form field: keys, display text, UI and input types, value and
 * shown value, a validation pattern with its message, example images, descriptive links and flags.
 * For select fields it also holds the Option list. The nested Option holds one choice's label, key
 * value, selection and end flags, and optional rich text with a click handler.
 */
package com.global.seller.center.onboarding.api.bean;

import android.view.View;

import java.io.Serializable;
import java.util.List;

import org.json.JSONObject;

public class UIEntity implements Serializable{

    public String name; //key
    public String targetName; // key
    public String content; //name
    public String uiType;
    public String inputType;
    public String value; //选择项或者选择项文字所代表的key值
    public String value2;
    public String mime;  //格式
    public String showValue;
    public String showValue2;
    public String aliasName;
    public String tips;
    public String regular;
    public String regularMsg;
    public List<String> exampleList;//示例图片列表
    public String clickJump;//点击链接处理
    public List<Option> options; //针对select类型，选项数据；
    public String description; //描述
    public String descriptionExt;
    public String descriptionExtUrl;
    public String descriptionExt2;
    public String descriptionExtUrl2;
    public boolean require;
    /**
     * visible is the only flag that starts true; require, selected, disabled and needValidate
     * start false.
     */
    public boolean visible = true;//是否显示
    public boolean selected;//是否选中
    public boolean disabled;
    public boolean needValidate;
    public List<String> exampleList2;
    public String sellerType;
    public String refreshMtopApi;
    public String refreshMtopExtParam;
    public String result;
    public JSONObject cacheData;
    public int groupId;
    public UIEntity(){

    }

    /**
     * Leaves options null and require false.
     */
    public UIEntity(String name,String content,String uiType,boolean selected){
        this.name = name;
        this.content = content;
        this.uiType = uiType;
        this.selected = selected;
    }
    /**
     * Builds a field with an options list and a targetName; the five-argument form below leaves
     * targetName null.
     */
    public UIEntity(String name,String content,String uiType,List<Option> options,String targetName,boolean require){
        this.name = name;
        this.content = content;
        this.uiType = uiType;
        this.options = options;
        this.targetName = targetName;
        this.require = require;
    }
    public UIEntity(String name,String content,String uiType,List<Option> options,boolean require){
        this.name = name;
        this.content = content;
        this.uiType = uiType;
        this.options = options;
        this.require = require;
    }

    public static class Option implements Serializable{

        public Option(){

        }

        /**
         * isEnd stays false with this form.
         */
        public Option(String label,String value){
            this.label = label;
            this.value = value;
        }

        public Option(String label,String value,boolean isEnd){
            this.label = label;
            this.value = value;
            this.isEnd = isEnd;
        }

        public String label;    //选项文字
        public String value;    //选项文字所代表的key值
        /**
         * DgListAdapter and LearnMoreAdapter clear and set this flag directly on the shared Option
         * objects.
         */
        public boolean isSelect;//是否选择
        public String text;
        public boolean isEnd;//是否是最后一个
        public List<String> exampleList;//示例图片列表
        /**
         * When it is non-empty, LearnMoreAdapter shows this text instead of value and attaches
         * spannableListener to it.
         */
        public String spannableValue;//富文本内容
        public View.OnClickListener spannableListener;//富文本点击处理

    }
}
