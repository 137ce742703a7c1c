/*
 * Shows a read-only preview of a product listing: main images in a pager, English title, price
 * with an optional struck-through old price, variation thumbnails, required specification labels,
 * highlights and description as HTML, and delivery and warranty text. onCreate runs initView, then
 * initData. initData either binds a serialized preview map from the launching intent straight
 * away, or, when only a start product id is given, loads product detail through ProductViewModel.
 * In that second case the LISTING_DATA event rebuilds the same map from the view model and binds
 * it. A copy button, shown only in that load path, returns the start product id to the caller with
 * RESULT_OK.
 */
package com.sc.lazada.addproduct.revamppage;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.global.seller.center.middleware.ui.base.AbsBaseActivity;
import com.microsoft.clarity.bl.UTTrackUtil;
import com.microsoft.clarity.gf.ToastHelper;
import com.microsoft.clarity.l00.d2;
import com.microsoft.clarity.mk.CountryLanguageHelper;
import com.microsoft.clarity.oj.c;
import com.sc.lazada.addproduct.bean.Category;
import com.sc.lazada.addproduct.bean.ImageBean;
import com.sc.lazada.addproduct.bean.PackageEntity;
import com.sc.lazada.addproduct.bean.PlImageBean;
import com.sc.lazada.addproduct.bean.SpecialPrice;
import com.sc.lazada.addproduct.bean.revamp.PlSkuData;
import com.sc.lazada.addproduct.bean.revamp.ProductListingData;
import com.sc.lazada.addproduct.bean.revamp.ProductPropertyMember;
import com.sc.lazada.addproduct.bean.revamp.property.BaseProductProperty;
import com.sc.lazada.addproduct.bean.revamp.property.ProductListingSpuProperty;
import com.sc.lazada.addproduct.R;
import com.sc.lazada.addproduct.mvvm.ProductViewModel;
import com.sc.lazada.addproduct.mvvm.SimpleObserver;
import com.sc.lazada.addproduct.revamppage.adapter.PreviewVariationAdapter;
import com.sc.lazada.addproduct.revamppage.bean.PlPropertyOptions;
import com.sc.lazada.addproduct.revamppage.bean.SizeChartDetailBean;
import com.sc.lazada.addproduct.revamppage.bean.VariationImgBean;
import com.sc.lazada.addproduct.richeditor.RichEditor;
import com.taobao.phenix.intf.Phenix;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 商品预览页面
 *
 */
public class ProductListingPreviewActivity extends AbsBaseActivity implements View.OnClickListener {

    /**
     * 表单数据
     */
    public Map<String, Object> previewData;

    /**
     * Created in every path of initData, because the load path, buildPreviewData and the copy
     * click all use it.
     */
    public ProductViewModel viewModel;

    /**
     * Registered with observeForever in the load path and kept here so onDestroy can remove it; it
     * stays null in the other paths.
     */
    private Observer mEventObserver;

    /**
     * Source of the category properties for bindSpec and of the main images and video for
     * buildPreviewData; set from the intent or by renderPreview.
     */
    public ProductListingData listingData;

    /**
     * 创建样式：复制
     */
    public String startProductId;

    /**
     * 类目id
     */
    public String categoryId;

    public ViewPager imagePager;
    /**
     * Section containers: bindPreview and its helpers set each one to GONE when it has nothing to
     * show.
     */
    public ViewGroup  nameLayout;
    public ViewGroup  variationLayout;
    public ViewGroup specificationLayout;
    public ViewGroup deliveryLayout;
    public ViewGroup serviceLayout;
    public ViewGroup highlightsLayout;
    public ViewGroup descriptionLayout;
    public ViewGroup imageLayout;
    /**
     * bottomActionLayout and copyContainer are toggled as a pair in initData, so exactly one of
     * them is visible.
     */
    public ViewGroup bottomActionLayout;
    public ViewGroup copyContainer;
    /**
     * onClick compares the clicked view against this reference.
     */
    public View copyButton;

    public TextView nameView;

    public TextView priceView;
    public TextView priceCurrencyView;

    public TextView variationValueView;
    public RecyclerView variationList;
    public PreviewVariationAdapter variationAdapter;
    /**
     * SKUs bound by bindPreview; VariationImgBean.skuIndex indexes into this list, and
     * onVariationSelected reads it.
     */
    public List<PlSkuData> skuList;

    public TextView specificationValueView;

    public TextView deliveryValueView;

    public TextView serviceValueView;

    public RichEditor highlightsEditor;

    public RichEditor descriptionEditor;

    public TextView imageNumView;

    /**
     * Pager adapter that makes one CENTER_CROP ImageView per main image and loads its urlPath with
     * Phenix; each page object is the view itself.
     */
    public static class ImgAdapter extends PagerAdapter {

        public List<ImageBean> images;

        public ImgAdapter(List<ImageBean> images) {
            this.images = images;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            ImageView img = new ImageView(container.getContext());
            img.setScaleType(ImageView.ScaleType.CENTER_CROP);
            container.addView(img, new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // Only urlPath is loaded, so buildPreviewData copies each network URL into urlPath as
            // well as localPath.
            Phenix.instance().load(this.images.get(position).urlPath).into(img);
            return img;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // instantiateItem returns the ImageView itself, so an identity check is enough to
            // match a page to its view.
            return view == object;
        }
    }

    /**
     * Runs on a thumbnail click: shows that SKU's option text and switches the price to it.
     * skuIndex is the position in skuList stored by bindVariations, not the adapter position, so
     * SKUs skipped there do not shift the lookup.
     */
    private void onVariationSelected(int pos, VariationImgBean item) {
        if (null == item) {
            return;
        }
        variationValueView.setText(item.skuDes);

        if (null == skuList) {
            return;
        }
        bindPrice(skuList.get(item.skuIndex));
    }

    /**
     * Tracking args for this page; cate_id holds the jump_start_cat_id extra and is null when that
     * extra was absent.
     */
    @Override
    public Map<String, String> getPageArgs() {
        Map<String, String> args = new HashMap<>();
        args.put("spm", d2.X0);
        args.put("cate_id", categoryId);
        return args;
    }

    /**
     * 绑定表单内容
     */
    @SuppressWarnings("unchecked")
    public final void bindPreview() {
        // 标题
        List<ProductListingSpuProperty.PropertyLanguageValue> titles = (List<ProductListingSpuProperty.PropertyLanguageValue>) previewData.get("title");
        // Only the first English title with non-empty text is shown; with none, the whole name row
        // is hidden.
        boolean findName = false;
        for (int i = 0; i < titles.size(); i++) {
            ProductListingSpuProperty.PropertyLanguageValue data = titles.get(i);
            if (data.isEnglish() && !TextUtils.isEmpty(data.value)) {
                nameView.setText(data.value);
                findName = true;
                break;
            }
        }
        if (!findName) {
            nameLayout.setVisibility(View.GONE);
        }

        // 图片
        List<ImageBean> images = (List<ImageBean>) previewData.get("mainImage");
        // A missing or empty image list hides the whole image area, including the counter.
        if (null != images && !images.isEmpty()) {
            ImgAdapter pagerAdapter = new ImgAdapter(images);
            imagePager.setAdapter(pagerAdapter);
            imagePager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

                @Override
                public void onPageSelected(int position) {
                    // Positions are zero-based, so with 3 images, selecting index 2 shows 3/3.
                    // imageCount is assigned just below, before any page change can be reported.
                    imageNumView.setText(position + 1 + "/" + imageCount);
                }

                @Override
                public void onPageScrollStateChanged(int state) {}
            });

            imageCount = images.size();
            imageNumView.setText("1/" + imageCount);
        } else {
            imageLayout.setVisibility(View.GONE);
        }

        // 规格属性
        bindSpec();

        // 亮点
        List<ProductListingSpuProperty.PropertyLanguageValue> highlights = (List<ProductListingSpuProperty.PropertyLanguageValue>) previewData.get("shortDescription");
        // bindHighlights hides its own section when the list is null, empty or has no English
        // entry with text.
        bindHighlights(highlights);

        // 商品描述
        String description = (String) previewData.get("enDescription");
        // The enDescription entry is shown as HTML in the read-only editor; null or empty hides
        // the section.
        if (TextUtils.isEmpty(description)) {
            descriptionLayout.setVisibility(View.GONE);
        } else {
            descriptionEditor.setHtml(description);
        }

        try {
            // The sku entry comes in two shapes, chosen by c.b applied to the useJsonArray entry.
            // One is a list of fastjson JSONObjects, which is serialized and parsed again into
            // PlSkuData. The other is already a PlSkuData list. If the cast or the parse throws,
            // skuList keeps its earlier value and the check below decides the section.
            if (c.b((String) previewData.get("useJsonArray"))) {
                List<JSONObject> sku = (List<JSONObject>)previewData.get("sku");
                if (null != sku) {
                    skuList = JSON.parseArray(JSON.toJSONString(sku), PlSkuData.class);
                }
            } else {
                skuList = (List<PlSkuData>) previewData.get("sku");
            }
        } catch (Exception e) {}
        // With SKUs present, the first one sets the starting price; this matches the thumbnail
        // that bindVariations marks selected.
        if (null == skuList || skuList.isEmpty()) {
            variationLayout.setVisibility(View.GONE);
        } else {
            bindPrice(skuList.get(0));
            bindVariations(skuList);
        }

        // 物流
        String deliverySof = (String) previewData.get("deliverySof");
        String deliveryStandard = (String) previewData.get("deliveryStandard");
        String deliveryEconomy = (String) previewData.get("deliveryEconomy");
        String deliveryExpress = (String) previewData.get("deliveryExpress");
        // There are three delivery cases. deliverySof equal to 1 shows the ship-by-seller string.
        // Otherwise, a standard or express value that is non-empty and not 2401 shows the section.
        // If neither holds, the section is hidden.
        if (!TextUtils.isEmpty(deliverySof) && TextUtils.equals("1", deliverySof)) {
            // SOF
            deliveryLayout.setVisibility(View.VISIBLE);
            deliveryValueView.setText(getString(R.string.product_listing_delivery_delivery_ship_by_seller));
        } else if ((!TextUtils.isEmpty(deliveryStandard) && !TextUtils.equals(deliveryStandard, "2401")) ||
                (!TextUtils.isEmpty(deliveryExpress) && !TextUtils.equals(deliveryExpress, "2401"))) {
            // standard or express
            deliveryLayout.setVisibility(View.VISIBLE);
            StringBuilder sb = new StringBuilder();
            boolean appendLn = false;

            // Only the value 2110 adds text. With both standard and express at 2110 the result is
            // two lines, standard first, separated by a newline.
            if (TextUtils.equals(deliveryStandard, "2110")) {
                sb.append(getString(R.string.product_listing_delivery_delivery_standard)).append(",").append(getString(R.string.product_listing_delivery_delivery_standard_tip));
                appendLn = true;
            }
            if (TextUtils.equals(deliveryExpress, "2110")) {
                if (appendLn) {
                    sb.append("\n");
                }
                sb.append(getString(R.string.product_listing_delivery_delivery_express)).append(",").append(getString(R.string.product_listing_delivery_delivery_express_tip));
            }

            deliveryValueView.setText(sb.toString());
        } else {
            deliveryLayout.setVisibility(View.GONE);
        }

        // 售后
        PlPropertyOptions warrantyType = (PlPropertyOptions) previewData.get("warrantyType");
        PlPropertyOptions warrantyPeriod = (PlPropertyOptions) previewData.get("warrantyPeriod");
        List<ProductListingSpuProperty.PropertyLanguageValue> warrantyPolicy = (List<ProductListingSpuProperty.PropertyLanguageValue>) previewData.get("warrantyPolicy");

        // Warranty lines are prefixed with a bullet in this order: type, period, then the first
        // policy entry with non-empty text. An empty result hides the service section.
        StringBuilder sb = new StringBuilder();
        if (null != warrantyType && !TextUtils.isEmpty(warrantyType.text)) {
            sb.append("\u2022 ").append(warrantyType.text);
        }
        if (null != warrantyPeriod && !TextUtils.isEmpty(warrantyPeriod.text)) {
            sb.append("\n").append("\u2022 ").append(warrantyPeriod.text);
        }
        if (null != warrantyPolicy && !warrantyPolicy.isEmpty()) {
            for (int i = 0; i < warrantyPolicy.size(); i++) {
                ProductListingSpuProperty.PropertyLanguageValue pv = warrantyPolicy.get(i);
                if (null == pv || TextUtils.isEmpty(pv.value)) {
                    continue;
                }
                sb.append("\n").append("\u2022 ").append(pv.value);
                break;
            }
        }
        if (TextUtils.isEmpty(sb.toString())) {
            serviceLayout.setVisibility(View.GONE);
        } else {
            serviceValueView.setText(sb.toString());
        }
    }

    /**
     * 获取传入数据
     */
    @SuppressWarnings("unchecked")
    public final void initData() {
        // Reads the serialized preview map, the listing data and the start ids from the launching
        // intent; each of them may be null.
        if (null != getIntent()) {
            previewData = (Map<String, Object>) getIntent().getSerializableExtra("input_product_preview");
            listingData = (ProductListingData)getIntent().getSerializableExtra("input_product_preview_listing_data");
            startProductId = getIntent().getStringExtra("jump_start_product_id");
            categoryId = getIntent().getStringExtra("jump_start_cat_id");
        }

        // ViewModelProviders scopes the view model to this activity; init is called before any
        // load or getter is used.
        viewModel = ViewModelProviders.of(this).get(ProductViewModel.class);
        viewModel.init(this, false, "");

        boolean showCopy = true;

        // Load path: there is no preview map, but there is a product id. observeForever is not
        // tied to the activity lifecycle, so the observer is saved in mEventObserver for onDestroy
        // to remove.
        if (null == previewData && !TextUtils.isEmpty(startProductId)) {
            showCopy = false;
            viewModel.getEventData().observeForever(mEventObserver = SimpleObserver.create()
                    .addObserver(ProductViewModel.LOADING_START, new Observer<String>() {
                        @Override
                        public void onChanged(String s) {
                            showProgress();
                        }
                    })
                    .addObserver(ProductViewModel.LOADING_END, new Observer<String>() {
                        @Override
                        public void onChanged(String s) {
                            hideProgress();
                        }
                    })
                    .addObserver(ProductViewModel.LISTING_DATA, new Observer<ProductListingData>() {
                        @Override
                        public void onChanged(ProductListingData data) {
                            // Loaded data arrives here; renderPreview stores it, rebuilds
                            // previewData from the view model and binds the page.
                            hideProgress();
                            renderPreview(data);
                        }
                    })
                    .addObserver(ProductViewModel.LOAD_ERROR, new Observer<String>() {
                        @Override
                        public void onChanged(String s) {
                        }
                    }));
            // The result of this call reaches the page only through the events observed above.
            viewModel.loadProductDetail(startProductId, "", true, true);
        } else if (null != previewData) {
            // Passed-in data is bound at once; listingData from the intent, if any, feeds
            // bindSpec.
            bindPreview();
        } else {
            // With neither data nor an id, a toast is shown and finish is requested. The code
            // below still runs and sets the bottom bar visibility.
            ToastHelper.showToast(this, "data is empty");
            finish();
        }

        // The bottom action bar is shown for passed-in data; the copy button is shown only for
        // data loaded by id, and only then gets this activity as its click listener.
        if (showCopy) {
            bottomActionLayout.setVisibility(View.VISIBLE);
            copyContainer.setVisibility(View.GONE);
        } else {
            bottomActionLayout.setVisibility(View.GONE);
            copyContainer.setVisibility(View.VISIBLE);
            copyButton.setOnClickListener(this);
        }
    }

    /**
     * Looks up every view and sets up the editors and the variation list. It must run before
     * initData, because bindPreview writes into these views.
     */
    public final void initView() {
        imagePager = findViewById(R.id.preview_img_pager);
        nameLayout = findViewById(R.id.preview_product_name_layout);
        variationLayout = findViewById(R.id.preview_product_variation_layout);
        specificationLayout = findViewById(R.id.preview_product_specification_layout);
        deliveryLayout = findViewById(R.id.preview_product_delivery_layout);
        serviceLayout = findViewById(R.id.preview_product_service_layout);
        highlightsLayout = findViewById(R.id.preview_product_highlights_layout);
        descriptionLayout = findViewById(R.id.preview_product_description_layout);
        imageLayout = findViewById(R.id.preview_img_layout);
        bottomActionLayout = findViewById(R.id.product_preview_bottom_action_layout);
        copyContainer = findViewById(R.id.product_preview_copy_bt_container);
        copyButton = findViewById(R.id.product_preview_copy_bt);


        nameView = findViewById(R.id.preview_product_name_tv);

        priceCurrencyView = findViewById(R.id.preview_product_price_currency);
        priceView = findViewById(R.id.preview_product_price_tv);

        variationValueView = findViewById(R.id.preview_product_variation_value);
        variationList = findViewById(R.id.preview_product_variation_img_list);
        // Variation thumbnails scroll horizontally in one row.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        variationList.setLayoutManager(layoutManager);
        variationAdapter = new PreviewVariationAdapter(this);
        variationList.setAdapter(variationAdapter);
        specificationValueView = findViewById(R.id.preview_product_specification_value);

        deliveryValueView = findViewById(R.id.preview_product_delivery_value);

        serviceValueView = findViewById(R.id.preview_product_service_value);

        highlightsEditor = findViewById(R.id.preview_product_highlights_content);

        descriptionEditor = findViewById(R.id.preview_product_description_value);
        descriptionEditor.setEditorFontSize(16);
        descriptionEditor.setEditorFontColor(Color.BLACK);
        descriptionEditor.setBackgroundColor(Color.WHITE);
        descriptionEditor.setPadding(0, 10, 0, 10);
        // Both editors start with software layers; the handler below switches them to hardware
        // layers later.
        descriptionEditor.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        // Input is disabled so both editors act as read-only HTML views.
        descriptionEditor.setInputEnabled(false);

        highlightsEditor.setEditorFontSize(16);
        highlightsEditor.setEditorFontColor(Color.BLACK);
        highlightsEditor.setBackgroundColor(Color.WHITE);
        highlightsEditor.setPadding(0, 10, 0, 10);
        highlightsEditor.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        highlightsEditor.setInputEnabled(false);

        // 延时开启硬件特效
        Handler handler = new Handler();
        // The Handler is created on the thread running onCreate, so after 1000 ms the switch to
        // hardware layers runs on that thread.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                highlightsEditor.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                descriptionEditor.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            }
        }, 1000);

        imageNumView = findViewById(R.id.preview_img_num);

        // Thumbnail clicks are routed to onVariationSelected, which updates the text and price.
        variationAdapter.setOnClickItemListener((pos, item) -> onVariationSelected(pos, item));

        oldPriceLayout = findViewById(R.id.preview_product_price_old_layout);
        oldPriceCurrencyView = findViewById(R.id.preview_product_price_currency_old);
        oldPriceView = findViewById(R.id.preview_product_price_tv_old);
        oldPricePointView = findViewById(R.id.preview_product_price_point_old);

        // setFlags replaces the paint flags with strike-through plus anti-alias, so the old price
        // row is drawn crossed out.
        oldPriceCurrencyView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        oldPricePointView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        oldPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
    }

    /**
     * Shows the first English highlight with non-empty HTML. A null or empty list, or no matching
     * entry, hides the section.
     */
    public final void bindHighlights(List<ProductListingSpuProperty.PropertyLanguageValue> highlights) {
        if (null != highlights && !highlights.isEmpty()) {
            highlightsLayout.setVisibility(View.VISIBLE);

            boolean showHighlights = false;
            for (int i = 0; i < highlights.size(); i++) {
                ProductListingSpuProperty.PropertyLanguageValue data = highlights.get(i);
                if (data.isEnglish() && !TextUtils.isEmpty(data.value)) {
                    highlightsEditor.setHtml(data.value);
                    showHighlights = true;
                    break;
                }
            }

            if (!showHighlights) {
                highlightsLayout.setVisibility(View.GONE);
            }
        } else {
            highlightsLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Old-price row, made visible by bindPrice only when the SKU has a special price.
     */
    public ViewGroup oldPriceLayout;
    public TextView oldPriceCurrencyView;
    public TextView oldPriceView;
    public TextView oldPricePointView;

    /**
     * Sets the price and currency symbol for one SKU. With a special price, for example price 100
     * and special 80, the main price reads 80 and the struck-through old row reads 100. A null SKU
     * leaves the views unchanged.
     */
    public final void bindPrice(PlSkuData skuData) {
        if (null == skuData) {
            return;
        }

        // 绑定价格
        priceView.setText(skuData.price);
        priceCurrencyView.setText(CountryLanguageHelper.getCurrencySymbol());

        SpecialPrice specialPrice = skuData.special_price;
        if (specialPrice != null) {
            priceView.setText(specialPrice.value);
            oldPriceView.setText(skuData.price);
            oldPriceCurrencyView.setText(CountryLanguageHelper.getCurrencySymbol());

            oldPriceLayout.setVisibility(View.VISIBLE);
        } else {
            oldPriceLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Joins the labels of required category members with commas. For example, required A, optional
     * B and required C gives A,C; account counts the labels already added, so commas go only
     * between them. Missing listing data, properties or members hides the section.
     */
    public final void bindSpec() {
        // 选登规格属性
        if (listingData == null || listingData.categoryProperty == null || listingData.categoryProperty.member == null || listingData.categoryProperty.member.isEmpty()) {
            specificationLayout.setVisibility(View.GONE);
            return;
        }
        BaseProductProperty categoryProperty = listingData.categoryProperty;
        List<ProductPropertyMember> members = categoryProperty.member;
        int account = 0;
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < members.size(); i++) {
            if (members.get(i).required) {
                if (account != 0) {
                    builder.append(",");
                }
                builder.append(members.get(i).label);
                account++;
            }
        }

        specificationValueView.setText(builder.toString());
    }

    /**
     * Sets the variation text from the first SKU's option texts and builds one thumbnail bean per
     * usable SKU. It returns early, leaving the adapter as it was, when the first SKU or its props
     * is null or empty.
     */
    public final void bindVariations(List<PlSkuData> skuList) {
        // 格式化选登销售属性参数
        PlSkuData firstSku = skuList.get(0);
        if (null == firstSku || firstSku.props == null || firstSku.props.isEmpty()) {
            return;
        }

        // 选登规格属性
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < firstSku.props.size(); i++) {
            PlPropertyOptions options = firstSku.props.get(i);

            if (i != 0) {
                builder.append(",");
            }
            builder.append(options.text);
        }

        variationValueView.setText(builder.toString());

        // Thumbnail beans in skuList order, handed to the adapter once the loop ends.
        List<VariationImgBean> vis = new ArrayList<>();

        int size = skuList.size();
        for (int j = 0; j < size; j++) {
            PlSkuData pSku = skuList.get(j);
            if (null == pSku) {
                continue;
            }
            // Entries are skipped when props are null, or when images are missing and props are
            // empty. Entries that pass have non-null props.
            if (null == pSku.props || (null == pSku.images && pSku.props.isEmpty())) {
                continue;
            }

            // Thumbnail URL for this SKU; it stays null when props is empty.
            String url = null;

            // The first option decides the URL. If that option has images, its first image is
            // used; otherwise the SKU's first image is used, or the fixed URL when the SKU has
            // none. Once url is non-empty the next iteration breaks, so later options are not
            // checked. Example: props [color with images [a], size] gives a.
            observer:for (int k = 0; k < pSku.props.size(); k++) {
                PlPropertyOptions options = pSku.props.get(k);

                if (!TextUtils.isEmpty(url)) {
                    break observer;
                }
                if (null == options.images || options.images.isEmpty()) {
                    // url使用sku的主图
                    if (null != pSku.images && !pSku.images.isEmpty()) {
                        url = pSku.images.get(0);
                    } else {
                        url = "https://cdn.example/img/sku-placeholder-222-200.png";
                    }
                    continue;
                }

                url = options.images.get(0);
            }

            // skuDes joins every option text with commas, for example Red,XL, and
            // onVariationSelected shows it on a click.
            StringBuilder sb = new StringBuilder();
            for (int s = 0; s < pSku.props.size(); s++) {
                PlPropertyOptions pp = pSku.props.get(s);
                if (s != 0) {
                    sb.append(",");
                }
                sb.append(pp.text);
            }

            VariationImgBean vi = new VariationImgBean();
            vi.url = url;
            vi.skuDes = sb.toString();
            // Keeps the position in skuList rather than in vis, because skipped SKUs make the two
            // differ.
            vi.skuIndex = j;

            // Index 0 always passes the filters above, since the early return already required its
            // props to be non-empty, so exactly one bean starts selected.
            if (j == 0) {
                vi.selected = true;
            }
            vis.add(vi);
        }

        variationAdapter.setData(vis);
    }

    /**
     * 构造预览数据，预览数据来源于viewModel
     */
    public final Map<String, Object> buildPreviewData() {
        // Builds the map that bindPreview reads, taking the values from the view model and
        // listingData. It needs viewModel initialized and is called by renderPreview after
        // listingData is set.
        List<ProductListingSpuProperty.PropertyLanguageValue> title = viewModel.getTitleValues();
        Category category = viewModel.getCategory();

        List<ImageBean> mainImages = new ArrayList<>();
        // Each network image becomes an ImageBean with both paths set to its URL, and the first
        // one is flagged as the main photo. With no listing images the list stays empty, and
        // bindPreview then hides the image area.
        if (null != listingData && null != listingData.spuProperty && null != listingData.spuProperty.mainImageUrls) {
            List<PlImageBean> networkImages = listingData.spuProperty.mainImageUrls;
            for (int i = 0; i < networkImages.size(); i++) {
                ImageBean image = new ImageBean(1);
                image.localPath = networkImages.get(i).url;
                image.urlPath = networkImages.get(i).url;
                if (i == 0) {
                    image.mainPhoto = true;
                }
                mainImages.add(image);
            }
        }

        // The video url is null when listingData or its spuProperty is missing.
        String url = null != listingData && null != listingData.spuProperty ? listingData.spuProperty.obtainYtbVideoUrl() : null;
        // The video is stored as a small JSON object of type youtubeLink; its URL is null when the
        // listing has no spu property.
        JSONObject video = new JSONObject();
        video.put("type", "youtubeLink");
        video.put("video", url);

        List<ProductListingSpuProperty.PropertyLanguageValue> shortDescription = viewModel.getShortDescriptionValues();

        // The English description is read before clearCache runs and the description after it, so
        // this order decides which of them sees the cleared state.
        String enDesp = viewModel.getEnDescription();
        viewModel.clearCache();
        String description = viewModel.getDescription();

        List<ProductListingSpuProperty.PropertyLanguageValue> packageContent = viewModel.getPackageContent();

        JSONObject saleProp = viewModel.getSaleProp();
        SizeChartDetailBean sizeChart = viewModel.getSizeChart();

        // SKU data comes from the view model's SKU property values; its first entry also gives
        // sharePrice below.
        List<PlSkuData> sku = viewModel != null ? viewModel.getSkuProperty().obtainSkuDataByValue() : null;

        List<PlPropertyOptions> dangerousGoods = viewModel.getDangerousGoods();

        JSONObject logisticsWeight =  viewModel.getLogisticsWeight();
        PackageEntity logisticsSize = viewModel.getLogisticsSize();

        String deliverySof = viewModel.getDeliverySof();
        String deliveryStandard = viewModel.getDeliveryStandard();
        String deliveryEconomy = viewModel.getDeliveryEconomy();
        String deliveryExpress = viewModel.getDeliveryExpress();

        PlPropertyOptions warrantyType = viewModel.getWarrantyType();
        PlPropertyOptions warrantyPeriod = viewModel.getWarrantyPeriod();
        List<ProductListingSpuProperty.PropertyLanguageValue> warrantyPolicy = viewModel.getWarrantyPolicy();

        Map<String, Object> preview = new HashMap<>();

        preview.put("title", title);
        preview.put("categoryPath", category);
        preview.put("mainImage", mainImages);
        preview.put("newVideo", video);
        preview.put("shortDescription", shortDescription);
        preview.put("enDescription", enDesp);
        preview.put("description", description);
        preview.put("packageContent", packageContent);
        preview.put("saleProp", saleProp);
        preview.put("size_chart", sizeChart);
        preview.put("sku", sku);
        preview.put("dangerousGoods", dangerousGoods);
        preview.put("logisticsWeight", logisticsWeight);
        preview.put("logisticsSize", logisticsSize);

        preview.put("deliverySof", deliverySof);
        preview.put("deliveryStandard", deliveryStandard);
        preview.put("deliveryEconomy", deliveryEconomy);
        preview.put("deliveryExpress", deliveryExpress);

        preview.put("warrantyType", warrantyType);
        preview.put("warrantyPeriod", warrantyPeriod);
        preview.put("warrantyPolicy", warrantyPolicy);

        // sharePrice is the first SKU's price, or an empty string when there are no SKUs or the
        // first is null.
        String sharePrice = "";
        if (null != sku && !sku.isEmpty()) {
            PlSkuData skuData = sku.get(0);
            if (null != skuData) {
                sharePrice = skuData.price;
            }
        }
        preview.put("sharePrice", sharePrice);

        // categoryId is added only when a category exists; categoryPath holds the category object
        // itself, or null.
        if (null != category) {
            preview.put("categoryId", category.id);
        }
        return preview;
    }

    @Override
    public String getUTPageName() {
        return "Page_Product_Preview";
    }

    @Override
    public void onClick(View v) {
        // The copy click first sends a click tracking event, then returns the launching intent
        // with jump_start_product_id set and RESULT_OK, and closes the page.
        if (v == copyButton) {
            Map<String, String> args = new HashMap<>();
            args.putAll(viewModel.buildTrackArgs(d2.Z0));
            viewModel.appendTrackArgs(args);
            UTTrackUtil.commitClickEvent("Page_Product_Preview", "page_product_preview_copy_click",
                    args);
            Intent result = getIntent();
            result.putExtra("jump_start_product_id", startProductId);
            setResult(Activity.RESULT_OK, result);
            finish();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarTranslucent();
        setContentView(R.layout.activity_productlisting_preview);

        // initView has to come before initData, which may bind data into the views straight away.
        initView();

        initData();
    }

    @Override
    public void onDestroy() {
        // Removes the observeForever observer registered in the load path; both checks cover the
        // paths where it was never set.
        if (viewModel != null && mEventObserver != null) {
            viewModel.getEventData().removeObserver(mEventObserver);
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // An exposure event is sent on every resume, not only the first.
        UTTrackUtil.commitCustomEvent("Page_Product_Preview", "Product_Preview_Expose");
    }

    /**
     * Handles loaded listing data. listingData is set first because buildPreviewData and bindSpec
     * read it. The map is then rebuilt from the view model and bound, and a render-success
     * exposure event is sent. Null data is ignored.
     */
    public final void renderPreview(ProductListingData data) {
        if (null == data) {
            return;
        }
        listingData = data;

        previewData = buildPreviewData();
        // 绑定页面
        bindPreview();
        Map<String, String> args = new HashMap<>();
        args.putAll(viewModel.buildTrackArgs(d2.Y0));
        viewModel.appendTrackArgs(args);
        UTTrackUtil.commitExposureEvent("Page_Product_Preview", "page_product_preview_render_success",
                args);
    }

    /**
     * Number of main images, set in bindPreview and read by the pager listener for the
     * position/total label.
     */
    public int imageCount = 0;
}
