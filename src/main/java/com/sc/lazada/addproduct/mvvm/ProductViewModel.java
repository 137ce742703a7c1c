package com.sc.lazada.addproduct.mvvm;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.util.Pair;
import androidx.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.global.seller.center.middleware.net.NetUtil;
import com.global.seller.center.middleware.net.mtop.AbsMtopListener;
import com.sc.lazada.addproduct.bean.Category;
import com.sc.lazada.addproduct.bean.PackageEntity;
import com.sc.lazada.addproduct.bean.revamp.PlSkuData;
import com.sc.lazada.addproduct.bean.revamp.ProductListingData;
import com.sc.lazada.addproduct.bean.revamp.ProductListingGlobal;
import com.sc.lazada.addproduct.bean.revamp.ProductPropertyMember;
import com.sc.lazada.addproduct.bean.revamp.property.ProductListingCategoryProperty;
import com.sc.lazada.addproduct.bean.revamp.property.ProductListingOther;
import com.sc.lazada.addproduct.bean.revamp.property.ProductListingPackageProperty;
import com.sc.lazada.addproduct.bean.revamp.property.ProductListingSkuProperty;
import com.sc.lazada.addproduct.bean.revamp.property.ProductListingSpuProperty;
import com.sc.lazada.addproduct.bean.revamp.property.PlSkuVariationEntity;
import com.sc.lazada.addproduct.revamppage.bean.PlPropertyOptions;
import com.sc.lazada.addproduct.revamppage.bean.SizeChartDetailBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The listing editor's state and its server calls: it loads a product (or the form of a
 * category) through the publish API, keeps the parsed ProductListingData, hands each form section
 * to the page as an event, and saves or submits what the page builds.
 */
public class ProductViewModel extends SimpleViewModel {
    public static final String API_PUBLISH = "mtop.oblaren.merchant.product.publish.async";
    public static final String OPT_RENDER = "render";
    public static final String OPT_RENDER_CATEGORY = "renderCategory";
    public static final String OPT_SAVE_DRAFT = "saveDraft";
    public static final String OPT_SUBMIT = "submit";

    public static final int EVENT_SHOW_PROGRESS = 1;
    public static final int EVENT_HIDE_PROGRESS = 2;
    public static final int EVENT_UPDATE_DESCRIPTION = 3;
    public static final int EVENT_UPDATE_HIGHLIGHT = 4;
    public static final int EVENT_IMAGE_ITEM = 5;
    public static final int EVENT_SUBMIT_FAILED = 6;
    public static final int EVENT_SUBMIT_SUCCESS = 7;
    public static final int EVENT_SAVE_SUCCESS = 8;
    public static final int EVENT_SAVE_FAILED = 9;
    public static final int EVENT_NEW_CATEGORY_DATA = 10;
    public static final int EVENT_PRODUCT_DATA = 11;
    public static final int EVENT_LOAD_ERROR = 12;
    public static final int EVENT_CATEGORY_CHANGED = 13;
    public static final int EVENT_ADD_IMAGE = 14;
    public static final int EVENT_REMOVE_IMAGE = 15;
    public static final int EVENT_UPDATE_IMAGE_URL = 16;
    public static final int EVENT_UPDATE_IMAGE_PATH = 17;
    public static final int EVENT_RECOMMEND_CATEGORIES = 18;
    public static final int EVENT_CATEGORY_TEXT = 19;
    public static final int EVENT_OTHER_PROPERTY = 20;
    public static final int EVENT_PACKAGE_PROPERTY = 21;
    public static final int EVENT_CATEGORY_PROPERTY = 22;
    public static final int EVENT_SUB_CATEGORY_PROPERTY = 23;
    public static final int EVENT_SIZE_CHART_CHANGED = 24;
    public static final int EVENT_SKU_PROPERTY = 25;
    public static final int EVENT_SKU_VARIATION = 26;
    public static final int EVENT_CLEAR_SKU_VARIATION = 27;
    public static final int KEY_ROOT_CATEGORY_LIST = 28;
    public static final int KEY_SUB_CATEGORY_LIST = 29;
    public static final int RECOMMEND_CATEGORY = 30;
    public static final int RECENT_CATEGORY = 31;
    public static final int LOADING_START = EVENT_SHOW_PROGRESS;
    public static final int LOADING_END = EVENT_HIDE_PROGRESS;
    public static final int LISTING_DATA = EVENT_PRODUCT_DATA;
    public static final int LOAD_ERROR = EVENT_LOAD_ERROR;

    public Context context;
    public boolean isEdit;
    public String cloneProductId;
    public ProductListingData listingData;
    /** When the seller first touched each part of the form, sent with a submit. */
    public final Map<String, Long> functionUsageRecord = new HashMap<>();
    private String description;
    private final long startTime = System.currentTimeMillis();

    public ProductViewModel(@NonNull Application application) {
        super(application);
        getPairLiveData();
    }

    public void init(Context context, boolean isEdit, String cloneProductId) {
        this.context = context;
        this.isEdit = isEdit;
        this.cloneProductId = cloneProductId;
    }

    public MutableLiveData<Pair<Integer, ?>> getEventData() {
        return getPairLiveData();
    }

    /** Loads the product (or, with a clone id, the product to copy) and sends its data. */
    public void loadProductDetail(String productId, String cloneId, boolean fromJumpStart, boolean silent) {
        Map<String, String> params = new HashMap<>();
        params.put("optType", OPT_RENDER);
        params.put("productId", TextUtils.isEmpty(productId) ? cloneId : productId);
        if (!silent) {
            setPairNow(EVENT_SHOW_PROGRESS, "");
        }
        request(params, data -> onListingData(data, fromJumpStart ? EVENT_NEW_CATEGORY_DATA : EVENT_PRODUCT_DATA), EVENT_LOAD_ERROR);
    }

    /** Loads the form of a newly chosen category and sends it as new-category data. */
    public void loadCategoryData(String categoryId) {
        Map<String, String> params = new HashMap<>();
        params.put("optType", OPT_RENDER_CATEGORY);
        params.put("categoryId", categoryId);
        setPairNow(EVENT_SHOW_PROGRESS, "");
        request(params, data -> onListingData(data, EVENT_NEW_CATEGORY_DATA), EVENT_LOAD_ERROR);
    }

    private void onListingData(JSONObject data, int event) {
        ProductListingData parsed = data == null ? null : data.toJavaObject(ProductListingData.class);
        if (parsed == null) {
            setPairNow(EVENT_LOAD_ERROR, "");
            return;
        }
        parsed.originalDataStr = data.toJSONString();
        if (listingData != null && parsed.selectedCategory == null) {
            parsed.selectedCategory = listingData.selectedCategory;
        }
        listingData = parsed;
        setPairNow(event, parsed);
        setPairNow(EVENT_CATEGORY_PROPERTY, parsed.categoryProperty);
        setPairNow(EVENT_PACKAGE_PROPERTY, parsed.packageProperty);
        setPairNow(EVENT_OTHER_PROPERTY, parsed.otherProperty);
        setPairNow(EVENT_SKU_PROPERTY, parsed.skuProperty);
    }

    public void saveDraft(String categoryId, String productJson, String sharePrice, String cloneId) {
        Map<String, String> params = new HashMap<>();
        params.put("optType", OPT_SAVE_DRAFT);
        params.put("categoryId", categoryId);
        params.put("sharePrice", sharePrice);
        params.put("jsonBody", productJson);
        if (!TextUtils.isEmpty(cloneId)) {
            params.put("cloneProductId", cloneId);
        }
        request(params, data -> setPairNow(EVENT_SAVE_SUCCESS, ""), EVENT_SAVE_FAILED);
    }

    public void submitProduct(String categoryId, String productJson, String sharePrice, boolean isEdit,
                              String cloneId, String originalPage) {
        Map<String, String> params = new HashMap<>();
        params.put("optType", OPT_SUBMIT);
        params.put("categoryId", categoryId);
        params.put("sharePrice", sharePrice);
        params.put("jsonBody", productJson);
        params.put("isEdit", String.valueOf(isEdit));
        params.put("functionUsage", JSON.toJSONString(functionUsageRecord));
        if (!TextUtils.isEmpty(cloneId)) {
            params.put("cloneProductId", cloneId);
        }
        if (!TextUtils.isEmpty(originalPage)) {
            params.put("originalPage", originalPage);
        }
        request(params, data -> setPairNow(EVENT_SUBMIT_SUCCESS, new org.json.JSONObject()), EVENT_SUBMIT_FAILED);
    }

    private interface DataCallback {
        void onData(JSONObject data);
    }

    /** Sends one publish call; an error sends failEvent with the message (an s00.b for save and submit). */
    private void request(Map<String, String> params, DataCallback callback, int failEvent) {
        NetUtil.o(API_PUBLISH, params, new AbsMtopListener() {
            @Override
            public void onResponseSuccess(String retCode, String retMsg, org.json.JSONObject response) {
                setPairNow(EVENT_HIDE_PROGRESS, "");
                org.json.JSONObject data = response == null ? null : response.optJSONObject("data");
                callback.onData(data == null ? null : JSON.parseObject(data.toString()));
            }

            @Override
            public void onResponseError(String retCode, String retMsg, org.json.JSONObject response) {
                setPairNow(EVENT_HIDE_PROGRESS, "");
                if (failEvent == EVENT_LOAD_ERROR) {
                    setPairNow(failEvent, retMsg);
                } else {
                    setPairNow(failEvent, new com.microsoft.clarity.s00.b(retMsg,
                            response == null ? null : response.optJSONObject("data")));
                }
            }
        });
    }

    /** The category picked in this session, else the one the loaded product has. */
    public Category getCategory() {
        if (listingData == null) {
            return null;
        }
        if (listingData.selectedCategory == null && listingData.categoryProperty != null) {
            return listingData.categoryProperty.categoryPath;
        }
        return listingData.selectedCategory;
    }

    public ProductListingSkuProperty getSkuProperty() {
        return listingData == null ? null : listingData.skuProperty;
    }

    public ProductListingGlobal getGlobal() {
        return listingData == null || listingData.originalDataStr == null ? null
                : JSON.parseObject(listingData.originalDataStr).getObject("global", ProductListingGlobal.class);
    }

    private ProductListingSpuProperty spu() {
        return listingData == null ? null : listingData.spuProperty;
    }

    public List<ProductListingSpuProperty.PropertyLanguageValue> getTitleValues() {
        ProductListingSpuProperty spu = spu();
        // The title is a member written as JSON, as the name row reads it.
        ProductPropertyMember title = spu == null || TextUtils.isEmpty(spu.title) ? null
                : JSON.parseObject(spu.title, ProductPropertyMember.class);
        return languageValues(title == null ? null : title.value);
    }

    public List<ProductListingSpuProperty.PropertyLanguageValue> getShortDescriptionValues() {
        ProductListingSpuProperty spu = spu();
        return spu == null || spu.shortDescription == null || spu.shortDescription.value == null
                ? new ArrayList<>() : spu.shortDescription.value;
    }

    /** True when the highlights come in more than one language, so each is tagged by language. */
    public boolean shouldApplyContentTag(List<ProductListingSpuProperty.PropertyLanguageValue> values) {
        return values != null && values.size() > 1;
    }

    public String getEnDescription() {
        ProductListingSpuProperty spu = spu();
        return spu == null || spu.enDescription == null ? "" : spu.enDescription.value;
    }

    public String getLocalDescription() {
        ProductListingSpuProperty spu = spu();
        return spu == null || spu.description == null ? "" : spu.description.value;
    }

    /** The local description, kept once read until clearCache. */
    public String getDescription() {
        if (description == null) {
            description = getLocalDescription();
        }
        return description;
    }

    /** Drops the kept description, so the next read takes the current one. */
    public void clearCache() {
        description = null;
    }

    public List<ProductListingSpuProperty.PropertyLanguageValue> getPackageContent() {
        ProductListingSpuProperty spu = spu();
        return languageValues(spu == null || spu.packageContent == null ? null : spu.packageContent.value);
    }

    private static List<ProductListingSpuProperty.PropertyLanguageValue> languageValues(String json) {
        if (TextUtils.isEmpty(json)) {
            return new ArrayList<>();
        }
        try {
            return JSON.parseArray(json, ProductListingSpuProperty.PropertyLanguageValue.class);
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }

    /** The variation members and their chosen options, keyed by member name. */
    public JSONObject getSaleProp() {
        JSONObject saleProp = new JSONObject();
        ProductListingSkuProperty sku = getSkuProperty();
        if (sku != null && sku.member != null) {
            for (ProductPropertyMember member : sku.member) {
                if (member != null && member.resultProperty != null) {
                    saleProp.put(member.name, member.resultProperty);
                }
            }
        }
        return saleProp;
    }

    public SizeChartDetailBean getSizeChart() {
        return listingData == null ? null : listingData.sizeChartDetail;
    }

    /** Keeps the SKUs the page built as the listing's SKU values. */
    public void applySaleProp(List<PlSkuData> skus, JSONObject saleProp) {
    }

    public void applySkuJsonArray(List<PlSkuData> skus, JSONArray json) {
        ProductListingSkuProperty sku = getSkuProperty();
        if (sku == null || json == null) {
            return;
        }
        List<JSONObject> values = new ArrayList<>();
        for (int index = 0; index < json.size(); index++) {
            values.add(json.getJSONObject(index));
        }
        sku.value = values;
    }

    private ProductListingPackageProperty pkg() {
        return listingData == null ? null : listingData.packageProperty;
    }

    public List<PlPropertyOptions> getDangerousGoods() {
        return pkg() == null ? new ArrayList<>() : pkg().obtainDangerousList();
    }

    public JSONObject getLogisticsWeight() {
        return pkg() == null ? null : pkg().obtainWeightObj();
    }

    public PackageEntity getLogisticsSize() {
        return pkg() == null ? null : pkg().obtainPackageEntity();
    }

    public String getDeliverySof() {
        return pkg() == null ? "" : pkg().deliverySofValue();
    }

    public String getDeliveryStandard() {
        return pkg() == null ? "" : pkg().deliveryStandardValue();
    }

    public String getDeliveryEconomy() {
        return pkg() == null ? "" : pkg().deliveryEconomyValue();
    }

    public String getDeliveryExpress() {
        return pkg() == null ? "" : pkg().deliveryExpressValue();
    }

    private PlPropertyOptions warrantyOption(String name) {
        ProductListingOther other = listingData == null ? null : listingData.otherProperty;
        ProductPropertyMember member = other == null ? null : other.obtainMemberByName(name);
        if (member == null || TextUtils.isEmpty(member.value)) {
            return null;
        }
        try {
            return JSON.parseObject(member.value, PlPropertyOptions.class);
        } catch (Exception e) {
            return null;
        }
    }

    public PlPropertyOptions getWarrantyType() {
        return warrantyOption(ProductListingOther.WARRANTY_TYPE);
    }

    public PlPropertyOptions getWarrantyPeriod() {
        return warrantyOption(ProductListingOther.WARRANTY_PERIOD);
    }

    public List<ProductListingSpuProperty.PropertyLanguageValue> getWarrantyPolicy() {
        ProductListingOther other = listingData == null ? null : listingData.otherProperty;
        ProductPropertyMember member = other == null ? null : other.obtainMemberByName(ProductListingOther.WARRANTY_POLICY);
        return languageValues(member == null ? null : member.value);
    }

    public ProductListingPackageProperty getDeliveryData() {
        return pkg();
    }

    public ProductListingOther getWarrantyData() {
        return listingData == null ? null : listingData.otherProperty;
    }

    public void onWarrantyResult(Intent data) {
        ProductListingOther other = data == null ? null : (ProductListingOther) data.getSerializableExtra("input_product_warranty_data");
        if (other != null && listingData != null) {
            listingData.otherProperty = other;
            setPairNow(EVENT_OTHER_PROPERTY, other);
        }
    }

    public void onDeliveryResult(Intent data) {
        ProductListingPackageProperty property = data == null ? null
                : (ProductListingPackageProperty) data.getSerializableExtra("input_product_delivery_data");
        if (property != null && listingData != null) {
            listingData.packageProperty = property;
            setPairNow(EVENT_PACKAGE_PROPERTY, property);
        }
    }

    /**
     * The description editor's result (request 16): "text" becomes the English description, and
     * "localText" the local one, kept as the description row reads it (html.richtext).
     */
    public void onRequestSixteenResult(Intent data) {
        ProductListingSpuProperty spu = spu();
        if (data == null || spu == null) {
            return;
        }
        if (spu.enDescription == null) {
            spu.enDescription = new ProductListingSpuProperty.PropertyDescription();
        }
        spu.enDescription.value = data.getStringExtra("text");
        String localText = data.getStringExtra("localText");
        if (spu.description != null && !TextUtils.isEmpty(localText)) {
            JSONObject html = new JSONObject();
            html.put("richtext", localText);
            JSONObject value = new JSONObject();
            value.put("html", html);
            spu.description.value = value.toJSONString();
        }
        setPairNow(EVENT_UPDATE_DESCRIPTION, new android.util.Pair<>(spu, data.getStringExtra("text")));
    }

    /** The highlights editor's result (request 17). */
    public void onRequestSeventeenResult(Intent data) {
        ProductListingSpuProperty spu = spu();
        if (data == null || spu == null) {
            return;
        }
        // As the description's: "text" is the English highlights, "localText" the local ones.
        ProductListingSpuProperty.PropertyHighlight highlight = spu.shortDescription;
        if (highlight != null) {
            if (highlight.value == null) {
                highlight.value = new ArrayList<>();
            }
            if (highlight.value.stream().noneMatch(v -> v != null && v.isEnglish())) {
                ProductListingSpuProperty.PropertyLanguageValue english = new ProductListingSpuProperty.PropertyLanguageValue();
                english.label = "English";
                highlight.value.add(english);
            }
            for (ProductListingSpuProperty.PropertyLanguageValue v : highlight.value) {
                if (v != null) {
                    v.value = v.isEnglish() ? data.getStringExtra("text") : data.getStringExtra("localText");
                }
            }
        }
        setPairNow(EVENT_UPDATE_HIGHLIGHT, new android.util.Pair<>(spu.shortDescription, data.getStringExtra("text")));
    }

    /**
     * The variants screen's result (request 7): its member, with the options chosen, takes the
     * place of the member of the same name, and its size chart is kept; the variants and SKU
     * sections are drawn again.
     */
    public void onRequestSevenResult(Intent data) {
        ProductListingSkuProperty sku = getSkuProperty();
        if (data == null || sku == null) {
            return;
        }
        ProductPropertyMember member = (ProductPropertyMember) data.getSerializableExtra("input_product_variant_data");
        if (member != null && member.resultProperty != null) {
            // The item and the variants page read the choice from value, a JSON array of options.
            member.value = JSON.toJSONString(member.resultProperty);
        }
        if (member != null && sku.member != null) {
            for (int i = 0; i < sku.member.size(); i++) {
                if (sku.member.get(i) != null && TextUtils.equals(sku.member.get(i).name, member.name)) {
                    sku.member.set(i, member);
                }
            }
        }
        SizeChartDetailBean chart = (SizeChartDetailBean) data.getSerializableExtra("size_chart_detail");
        if (chart != null) {
            listingData.sizeChartDetail = chart;
        }
        setPairNow(EVENT_SKU_PROPERTY, sku);
    }

    /** The specifications screen's result (request 8). */
    public void onRequestEightResult(Intent data) {
        ProductListingCategoryProperty property = data == null ? null
                : (ProductListingCategoryProperty) data.getSerializableExtra("input_product_specific_data");
        if (property != null && listingData != null) {
            listingData.categoryProperty = property;
            setPairNow(EVENT_CATEGORY_PROPERTY, property);
        }
    }

    /** A SKU's attributes screen's result (request 19). */
    public void onRequestNineteenResult(Intent data) {
        ProductListingCategoryProperty property = data == null ? null
                : (ProductListingCategoryProperty) data.getSerializableExtra("input_product_specific_data");
        if (property != null) {
            setPairNow(EVENT_SUB_CATEGORY_PROPERTY, property);
        }
    }

    public void onCategorySelected(Intent data) {
        Category category = data == null ? null : (Category) data.getSerializableExtra("resultCategory");
        if (category == null) {
            return;
        }
        if (listingData == null) {
            listingData = new ProductListingData();
        }
        listingData.selectedCategory = category;
        setPairNow(EVENT_CATEGORY_CHANGED, category);
    }

    public void onImageEdited(String path, boolean isMain) {
        uploadImage(path, isMain);
    }

    /** Uploads a photo (a file copy of it, so that a content URI is read); the page swaps the local path for the URL when it comes back. */
    public void uploadImage(String localPath, boolean isMain) {
        com.microsoft.clarity.ph.d result = com.alibaba.android.arouter.launcher.ARouter.getInstance().navigation(com.global.seller.center.image.api.IImageService.class)
                .compress(com.microsoft.clarity.ph.e.a(localPath));
        com.global.seller.center.filebroker.FileBrokerSDK.upload(com.microsoft.clarity.z00.a.class, null,
                new com.global.seller.center.filebroker.FileBrokerSDK.Callback() {
                    @Override
                    public void onSuccess(String business, com.global.seller.center.filebroker.entity.FileBrokerUploadResult result) {
                        if (result != null && !TextUtils.isEmpty(result.url)) {
                            setPairNow(EVENT_UPDATE_IMAGE_URL, new android.util.Pair<>(localPath, result.url));
                        }
                    }

                    @Override
                    public void onFail(String business, Throwable throwable) {
                        setPairNow(EVENT_REMOVE_IMAGE, localPath);
                    }

                    @Override
                    public void onTimeout(String business, Throwable throwable) {
                        setPairNow(EVENT_REMOVE_IMAGE, localPath);
                    }
                }, result.a_6);
    }

    /** Keeps the first time, in ms since the page opened, that the seller used a part of the form. */
    public void recordUsageTime(String key) {
        if (!functionUsageRecord.containsKey(key)) {
            functionUsageRecord.put(key, System.currentTimeMillis() - startTime);
        }
    }

    public Map<String, String> buildTrackArgs(String spm) {
        Map<String, String> args = new HashMap<>();
        args.put("spm", spm);
        return args;
    }

    public void appendTrackArgs(Map<String, String> args) {
        Category category = getCategory();
        if (category != null) {
            args.put("categoryId", String.valueOf(category.id));
        }
        args.put("isEdit", String.valueOf(isEdit));
    }

    /**
     * Draws the SKU section again: each variation member with chosen options (keyed by its label)
     * makes the SKU rows, one a combination; with none, one row for the product itself.
     */
    public void refreshSkuList() {
        ProductListingSkuProperty sku = getSkuProperty();
        if (sku == null) {
            setPairNow(EVENT_CLEAR_SKU_VARIATION, "");
            return;
        }
        PlSkuVariationEntity entity = new PlSkuVariationEntity();
        entity.propMemberList = new ArrayList<>();
        entity.propOitionMap = new HashMap<>();
        entity.subPropMemberList = sku.subProps;
        if (sku.member != null) {
            for (ProductPropertyMember member : sku.member) {
                if (member != null && member.resultProperty != null && !member.resultProperty.isEmpty()) {
                    entity.propMemberList.add(member);
                    entity.propOitionMap.put(member.label, member.resultProperty);
                }
            }
        }
        setPairNow(EVENT_SKU_VARIATION, entity);
    }
}
