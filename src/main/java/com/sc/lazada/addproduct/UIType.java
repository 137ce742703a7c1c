/*
 * Holds the string keys that name each kind of form component in the add-product page. Code
 * compares a component's type against these constants to choose how to render it. COMBO_BOX and
 * COMBOBOX hold the same value "combobox", so either one matches the same component.
 */
package com.sc.lazada.addproduct;

public interface UIType {
    String CHECK_BOX = "checkbox";
    //复选框组
    String CHECK_BOX_GROUP = "CheckboxGroup";
    String INPUT = "input";
    String SELECT = "select";
    //搜索下拉选取
    String SEARCH_SELECT = "searchSelect";
    //品牌
    String BRAND = "p-20000";
    //颜色
    String COLOR_FAMILY = "p-30129";
    //列表编辑框
    String LIST_EDITOR = "ListEditor";
    //数字
    String NUMBER_PICKER = "NumberPicker";
    //下拉组合框
    String COMBO_BOX = "combobox";
    //下拉组合框
    String COMBOBOX = "combobox";
    //文本提示
    String SALES_TEXT = "SalesText";

    String RICH_TEXT = "RichText";
    // 特殊价格组件
    String SPECIAL_PRICE = "SpecialPrice";
    //自定义销售组件
    String CUSTOM_SALE_PROP = "customSaleProp";
    //尺码选择组件
    String SIZE_SALE_PROP = "SizeSaleProp";
    //radio
    String RADIO_GROUP = "RadioGroup";
    //翻译输入框
    String TRANSLATE_INPUT = "translateInput";
    String MAIN_IMAGE = "MainImage";  // 主图
    String VIDEO = "Videos";  // 视频
    String PACKAGE_WEIGHT = "PackageWeight";  // 包裹重量
    String PACKAGE_VOLUME = "PackageVolume";
}
