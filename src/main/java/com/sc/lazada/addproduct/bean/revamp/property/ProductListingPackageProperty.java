/*
 * Reads and writes the package and delivery fields of a product form; each field is a member found
 * by a fixed name. obtainPackageEntity copies dimensions and weight into a PackageEntity, and
 * setPackageDataByEntity copies them back. Weight is the only one of these held as a JSON object
 * with a "weight" key; the others are plain strings. Delivery options are Yes/No radio members,
 * written through setDeliveryDetail and read as raw values or as a comma-joined list of localized
 * labels. Dangerous goods are a JSON array of text/value objects, written by setDangerousGoods and
 * read as option lists or joined text.
 */
package com.sc.lazada.addproduct.bean.revamp.property;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.microsoft.clarity.cj.EnvironmentHelper;
import com.sc.lazada.addproduct.AddProductResources;
import com.sc.lazada.addproduct.bean.PackageEntity;
import com.sc.lazada.addproduct.bean.revamp.ProductPropertyMember;
import com.sc.lazada.addproduct.revamppage.bean.PlPropertyOptions;

import java.util.ArrayList;
import java.util.List;

public class ProductListingPackageProperty extends BaseProductProperty {

    /**
     * Member names looked up in the member list. The delivery and dangerous goods names follow
     * below.
     */
    public static final String PROPERTY_NAME_WEIGHT = "logisticsWeight";
    public static final String PROPERTY_NAME_LENGTH = "length";
    public static final String PROPERTY_NAME_WIDTH = "width";
    public static final String PROPERTY_NAME_HEIGHT = "height";
    public static final String MEMBER_NAME_DELIVERY_SHIPPED_BY_SELLER = "deliverySof";
    public static final String MEMBER_NAME_DELIVERY_STANDARD = "deliveryStandard";
    public static final String MEMBER_NAME_DELIVERY_EXPRESS = "deliveryExpress";
    public static final String MEMBER_NAME_DELIVERY_ECONOMY = "deliveryEconomy";
    public static final String MEMBER_NAME_DANGEROUS_GOODS = "dangerousGoods";
    /**
     * YES and NO are the radio texts written for delivery options. TEXT and VALUE are the keys of
     * each dangerous goods entry.
     */
    public static final String YES = "Yes";
    public static final String NO = "No";
    public static final String TEXT = "text";
    public static final String VALUE = "value";

    /**
     * Builds a fresh entity on each call. A missing member leaves that entity field at its
     * default. A present member always sets its required flag, even when its value is empty.
     */
    public PackageEntity obtainPackageEntity() {
        PackageEntity entity = new PackageEntity();
        ProductPropertyMember weight = obtainMemberByName(PROPERTY_NAME_WEIGHT);
        if (weight != null) {
            if (!TextUtils.isEmpty(weight.value)) {
                // Weight value {"weight":"1.5"} gives entity.weight "1.5". A value that is not
                // valid JSON is ignored, so weight stays unset instead of the whole build failing.
                try {
                    JSONObject object = JSON.parseObject(weight.value);
                    if (object != null) {
                        entity.weight = object.getString("weight");
                    }
                } catch (Exception e) {
                }

            }
            entity.requireWeight = weight.required;
        }

        ProductPropertyMember length = obtainMemberByName(PROPERTY_NAME_LENGTH);
        if (length != null) {
            if (!TextUtils.isEmpty(length.value)) {
                entity.length = length.value;
            }
            entity.requireLength = length.required;
        }

        ProductPropertyMember width = obtainMemberByName(PROPERTY_NAME_WIDTH);
        if (width != null) {
            if (!TextUtils.isEmpty(width.value)) {
                entity.width = width.value;
            }
            entity.requireWidth = width.required;
        }

        ProductPropertyMember height = obtainMemberByName(PROPERTY_NAME_HEIGHT);
        if (height != null) {
            if (!TextUtils.isEmpty(height.value)) {
                entity.height = height.value;
            }
            entity.requireHeight = height.required;
        }
        return entity;
    }

    /**
     * Returns null when the member is missing or empty. A parse error is not caught here and
     * reaches the caller, unlike in obtainPackageEntity.
     */
    public JSONObject obtainWeightObj() {
        ProductPropertyMember weight = obtainMemberByName(PROPERTY_NAME_WEIGHT);
        if (weight == null || TextUtils.isEmpty(weight.value)) {
            return null;
        }
        return JSON.parseObject(weight.value);
    }

    /**
     * Overwrites each present member with the entity value as it is, including null or empty
     * values. The weight is wrapped as a JSON object under "weight", the form obtainPackageEntity
     * reads back.
     */
    public void setPackageDataByEntity(PackageEntity entity) {
        if (entity == null) {
            return;
        }
        ProductPropertyMember weight = obtainMemberByName(PROPERTY_NAME_WEIGHT);
        if (weight != null) {
            JSONObject object = new JSONObject();
            object.put("weight", entity.weight);
            weight.value = object.toJSONString();
        }

        ProductPropertyMember length = obtainMemberByName(PROPERTY_NAME_LENGTH);
        if (length != null) {
            length.value = entity.length;
        }

        ProductPropertyMember width = obtainMemberByName(PROPERTY_NAME_WIDTH);
        if (width != null) {
            width.value = entity.width;
        }

        ProductPropertyMember height = obtainMemberByName(PROPERTY_NAME_HEIGHT);
        if (height != null) {
            height.value = entity.height;
        }
    }

    /**
     * Each of the four delivery getters returns "" when the member is missing. When the member is
     * present, the getter returns its raw value, which may be null.
     */
    public String deliverySofValue() {
        ProductPropertyMember member = obtainMemberByName(MEMBER_NAME_DELIVERY_SHIPPED_BY_SELLER);
        if (member == null) {
            return "";
        }
        return member.value;
    }

    public String deliveryStandardValue() {
        ProductPropertyMember member = obtainMemberByName(MEMBER_NAME_DELIVERY_STANDARD);
        if (member == null) {
            return "";
        }
        return member.value;
    }

    public String deliveryExpressValue() {
        ProductPropertyMember member = obtainMemberByName(MEMBER_NAME_DELIVERY_EXPRESS);
        if (member == null) {
            return "";
        }
        return member.value;
    }

    public String deliveryEconomyValue() {
        ProductPropertyMember member = obtainMemberByName(MEMBER_NAME_DELIVERY_ECONOMY);
        if (member == null) {
            return "";
        }
        return member.value;
    }

    /**
     * Each flag becomes the text Yes or No, and the member turns that text into its value through
     * setValueByDataSourceText. Missing members are skipped.
     */
    public void setDeliveryDetail(boolean deliveryShippedBySeller, boolean deliveryStandard,
                                           boolean deliveryExpress, boolean deliveryEconomy) {

        ProductPropertyMember member = obtainMemberByName(MEMBER_NAME_DELIVERY_SHIPPED_BY_SELLER);
        if (member != null) {
            member.setValueByDataSourceText(deliveryShippedBySeller ? YES : NO);
        }

        ProductPropertyMember memberStandard = obtainMemberByName(MEMBER_NAME_DELIVERY_STANDARD);
        if (memberStandard != null) {
            memberStandard.setValueByDataSourceText(deliveryStandard ? YES : NO);
        }

        ProductPropertyMember memberExpress = obtainMemberByName(MEMBER_NAME_DELIVERY_EXPRESS);
        if (memberExpress != null) {
            memberExpress.setValueByDataSourceText(deliveryExpress ? YES : NO);
        }

        ProductPropertyMember memberEconomy = obtainMemberByName(MEMBER_NAME_DELIVERY_ECONOMY);
        if (memberEconomy != null) {
            memberEconomy.setValueByDataSourceText(deliveryEconomy ? YES : NO);
        }
    }

    /**
     * Adds a localized label for each delivery member whose radio is on, in the order seller,
     * standard, economy, express. This order differs from setDeliveryDetail.
     */
    public String obtainDeliveryContent() {
        StringBuilder sb = new StringBuilder();
        List<String> list = new ArrayList<>();
        ProductPropertyMember ss = obtainMemberByName(MEMBER_NAME_DELIVERY_SHIPPED_BY_SELLER);
        if (ss != null && ss.radioSelectYes()) {
            list.add(EnvironmentHelper.getContext().getString(
                    AddProductResources.StringRes2.product_listing_delivery_delivery_ship_by_seller));
        }
        ProductPropertyMember ds = obtainMemberByName(MEMBER_NAME_DELIVERY_STANDARD);
        if (ds != null && ds.radioSelectYes()) {
            list.add(EnvironmentHelper.getContext().getString(
                    AddProductResources.StringRes2.product_listing_delivery_delivery_standard));
        }
        ProductPropertyMember de = obtainMemberByName(MEMBER_NAME_DELIVERY_ECONOMY);
        if (de != null && de.radioSelectYes()) {
            list.add(EnvironmentHelper.getContext().getString(
                    AddProductResources.StringRes2.product_listing_delivery_delivery_economy));
        }
        ProductPropertyMember ee = obtainMemberByName(MEMBER_NAME_DELIVERY_EXPRESS);
        if (ee != null && ee.radioSelectYes()) {
            list.add(EnvironmentHelper.getContext().getString(
                    AddProductResources.StringRes2.product_listing_delivery_delivery_express));
        }

        // Joins with a bare comma and no space. For example, standard and express selected give
        // "<standard>,<express>", and none selected gives "".
        for (int i = 0; i < list.size(); i++) {
            if (i != 0) {
                sb.append(",");
            }
            sb.append(list.get(i));
        }
        return sb.toString();
    }

    /**
     * Builds the summary text from a fresh entity, so it reflects the current member values.
     */
    public String obtainPackageContent() {
        PackageEntity pe = obtainPackageEntity();
        return pe.obtainDesContent();
    }

    /**
     * A missing member gives a new empty list. Otherwise the member itself parses its value into
     * options.
     */
    public List<PlPropertyOptions> obtainDangerousList() {
        ProductPropertyMember member = obtainMemberByName(MEMBER_NAME_DANGEROUS_GOODS);
        if (member == null) {
            return new ArrayList<>();
        }
        return member.obtainValueRevertByValueString(PlPropertyOptions.class);
    }

    /**
     * Joins the text of each parsed option with commas. For example, options with texts A and B
     * give "A,B", and a missing member gives "".
     */
    public String obtainDangerousContent() {
        ProductPropertyMember member = obtainMemberByName(MEMBER_NAME_DANGEROUS_GOODS);
        if (member == null) {
            return "";
        }
        List<PlPropertyOptions> list = member.obtainValueRevertByValueString(PlPropertyOptions.class);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            if (i != 0) {
                sb.append(",");
            }
            sb.append(list.get(i).text);
        }
        return sb.toString();
    }

    /**
     * A null or empty list leaves the stored value in place. Otherwise each option becomes
     * {"text":...,"value":...} in list order, and the whole array replaces the member value.
     */
    public void setDangerousGoods(List<PlPropertyOptions> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        ProductPropertyMember member = obtainMemberByName(MEMBER_NAME_DANGEROUS_GOODS);
        if (member == null) {
            return;
        }
        JSONArray jsonArray = new JSONArray();
        for (int i = 0; i < list.size(); i++) {
            JSONObject jk = new JSONObject();
            jk.put(TEXT, list.get(i).text);
            jk.put(VALUE, list.get(i).value);
            jsonArray.add(jk);
        }
        member.value = jsonArray.toJSONString();
    }

    /**
     * Checks height, width, length and then weight, using the entity's getters and required flags.
     * The first field that is required yet empty makes the result false.
     */
    public boolean hasCompletePackageDetailData() {
        PackageEntity entity = obtainPackageEntity();
        if (entity == null) {
            return false;
        }

        // The empty branches only end the chain, and each of them falls through to the final
        // return false. For example, a required height with value "" gives false even if every
        // other field is filled.
        if (TextUtils.isEmpty(entity.getHeight()) && entity.requireHeight) {

        } else if (TextUtils.isEmpty(entity.getWidth()) && entity.requireWidth) {

        } else if (TextUtils.isEmpty(entity.getLength()) && entity.requireLength) {

        } else if (TextUtils.isEmpty(entity.getWeight()) && entity.requireWeight) {

        } else {
            return true;
        }

        return false;
    }
}
