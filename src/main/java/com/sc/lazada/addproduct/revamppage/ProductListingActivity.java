/*
 * Runs the product listing form for new, edited and cloned products. initData reads the mode from
 * the intent; one observer on ProductViewModel's event stream then pushes loaded data, category
 * changes and image updates into the section views. Edits schedule a debounced check that enables
 * submit and preview once name, category and photos are filled. Save-draft and submit check the
 * form, then buildProductParams gathers section values into a map fastjson serialises for the view
 * model, whose result events close the page or show errors. Child screens answer through
 * onActivityResult by request code, and reject reasons land on sections by component code.
 */
package com.sc.lazada.addproduct.revamppage;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.global.seller.center.foundation.dynamic.base.api.IDynamicService;
import com.global.seller.center.foundation.dynamic.base.api.OnLaunchListener;
import com.global.seller.center.foundation.router.service.container.IContainerService;
import com.global.seller.center.image.api.PlPhotoPicker;
import com.global.seller.center.middleware.core.nav.Dragon;
import com.global.seller.center.middleware.core.nav.NavUri;
import com.global.seller.center.middleware.ui.base.AbsBaseActivity;
import com.global.seller.center.middleware.ui.utils.DialogUtil;
import com.global.seller.center.middleware.ui.view.BottomSingleChooseDialog;
import com.global.seller.center.middleware.ui.view.widget.dto.BottomSheetSingleChooseData;
import com.microsoft.clarity.aj.AppUriConfig;
import com.alibaba.android.arouter.launcher.ARouter;
import com.microsoft.clarity.bl.UTTrackUtil;
import com.microsoft.clarity.ef.d;
import com.microsoft.clarity.gf.ToastHelper;
import com.microsoft.clarity.l00.d2;
import com.microsoft.clarity.l00.y;
import com.microsoft.clarity.r10.z;
import com.microsoft.clarity.s00.b;
import com.microsoft.clarity.y00.e;
import com.microsoft.clarity.zi.r;
import com.sc.lazada.addproduct.GravityCenterTitleBar;
import com.sc.lazada.addproduct.ImagePreviewFragment;
import com.sc.lazada.addproduct.PlProductCategoryActivity;
import com.sc.lazada.addproduct.R;
import com.sc.lazada.addproduct.bean.Category;
import com.sc.lazada.addproduct.bean.ImageBean;
import com.sc.lazada.addproduct.bean.PackageEntity;
import com.sc.lazada.addproduct.bean.RecommendCategory;
import com.sc.lazada.addproduct.bean.revamp.PlSkuData;
import com.sc.lazada.addproduct.bean.revamp.ProductListingData;
import com.sc.lazada.addproduct.bean.revamp.ProductListingGlobal;
import com.sc.lazada.addproduct.bean.revamp.ProductPropertyMember;
import com.sc.lazada.addproduct.bean.revamp.property.PlSkuVariationEntity;
import com.sc.lazada.addproduct.bean.revamp.property.ProductListingCategoryProperty;
import com.sc.lazada.addproduct.bean.revamp.property.ProductListingOther;
import com.sc.lazada.addproduct.bean.revamp.property.ProductListingPackageProperty;
import com.sc.lazada.addproduct.bean.revamp.property.ProductListingSkuProperty;
import com.sc.lazada.addproduct.bean.revamp.property.ProductListingSpuProperty;
import com.sc.lazada.addproduct.jumpstart.JumpStartBottomDialog;
import com.sc.lazada.addproduct.jumpstart.data.JumpStartProductListAdapter;
import com.sc.lazada.addproduct.jumpstart.dto.JumpStartTemplateListResponse;
import com.sc.lazada.addproduct.jumpstart.presenter.JumpStartPresenter;
import com.sc.lazada.addproduct.jumpstart.view.IJumpStartView;
import com.sc.lazada.addproduct.mvvm.ProductViewModel;
import com.sc.lazada.addproduct.mvvm.SimpleObserver;
import com.sc.lazada.addproduct.revamppage.bean.PlPropertyOptions;
import com.sc.lazada.addproduct.revamppage.bean.SizeChartDetailBean;
import com.sc.lazada.addproduct.view.PlSkuVariationLayout;
import com.sc.lazada.addproduct.view.productlisting.BasePlItemView;
import com.sc.lazada.addproduct.view.productlisting.PlDeliveryItemView;
import com.sc.lazada.addproduct.view.productlisting.PlPhotoItemView;
import com.sc.lazada.addproduct.view.productlisting.PlProductCategoryItemView;
import com.sc.lazada.addproduct.view.productlisting.PlProductDescriptionItemView;
import com.sc.lazada.addproduct.view.productlisting.PlProductHighlightItemView;
import com.sc.lazada.addproduct.view.productlisting.PlProductNameItemView;
import com.sc.lazada.addproduct.view.productlisting.PlProductSpecificationItemView;
import com.sc.lazada.addproduct.view.productlisting.PlProductVideoItemView;
import com.sc.lazada.addproduct.view.productlisting.PlVariantsItemView;
import com.sc.lazada.addproduct.view.productlisting.PlWarrantyItemView;
import com.sc.lazada.addproduct.view.productlisting.PlWhatsInBoxItemView;
import com.sc.lazada.addproduct.view.productlisting.dto.RejectReasonDto;
import com.sc.lazada.addproduct.view.productlisting.model.ProductListingModel;

import java.io.File;
import java.io.Serializable;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * ARouter registers the screen under this path, so routed navigation can open it. The interfaces
 * let the photo section, the image preview fragment, every section's status callback, the
 * reject-reason model and the template list call back into this activity.
 */
@Route(path = "/product/editProduct")
public class ProductListingActivity extends AbsBaseActivity implements PlPhotoItemView.PhotoItemActionListener,
        ImagePreviewFragment.ImagePreviewCallback, BasePlItemView.StatusCallback, ProductListingModel.RejectReasonCallback,
        JumpStartProductListAdapter.JumpStartProductItemClickListener {

    public ScrollView scrollView;
    public GravityCenterTitleBar titleBar;
    public ViewGroup renderByCategoryLayout;
    public PlProductNameItemView nameItemView;
    public PlProductCategoryItemView categoryItemView;
    public PlPhotoItemView photoItemView;
    public PlProductVideoItemView videoItemView;

    public PlProductSpecificationItemView specificationItemView;
    public PlProductHighlightItemView highlightItemView;
    public PlProductDescriptionItemView descriptionItemView;
    public PlWhatsInBoxItemView whatsInBoxItemView;
    public PlVariantsItemView variantsItemView;
    public PlSkuVariationLayout skuVariationLayout;
    public PlDeliveryItemView deliveryItemView;
    public PlWarrantyItemView warrantyItemView;

    public TextView submitButton;
    public TextView previewButton;

    /**
     * Taken from the launch intent. It stays empty for a new product and is set to null in clone
     * mode after its value moves to cloneProductId, so an empty value here means the listing is
     * created as a new product, which onSubmitSuccess relies on.
     */
    public String productId;
    /**
     * Non-empty only when the intent's source type equals the clone constant. It is passed to the
     * view model on init, load, save and submit, and its presence keeps the draft action and
     * blocks the template offer.
     */
    public String cloneProductId;
    public String sourceType;
    /**
     * True whenever the intent carried a product id, clone mode included. It picks the detail load
     * at start, the edit title, the productId key in the params map, the category tracking name
     * and the isEdit tracking argument.
     */
    public boolean isEdit = false;
    /**
     * Maps component codes from reject reasons to the section that shows them. Several codes share
     * one view, so delivery and warranty errors from different sub-fields all land on one section.
     */
    public Map<String, BasePlItemView> itemViewsByCode;

    /**
     * Request codes for onActivityResult: ONE is the gallery picker, TWO the category picker,
     * THREE the camera, FOUR the photo editor, FIVE warranty and SIX delivery; SEVEN, EIGHT,
     * SIXTEEN, SEVENTEEN and NINETEEN are forwarded straight to matching view model handlers.
     */
    public static final int REQUEST_CODE_ONE = 1;
    public static final int REQUEST_CODE_TWO = 2;
    public static final int REQUEST_CODE_THREE = 3;
    public static final int REQUEST_CODE_FOUR = 4;
    public static final int REQUEST_CODE_FIVE = 5;
    public static final int REQUEST_CODE_SIX = 6;
    public static final int REQUEST_CODE_SEVEN = 7;
    public static final int REQUEST_CODE_EIGHT = 8;

    public static final int REQUEST_CODE_NINETEEN = 19;

    public static final int REQUEST_CODE_SIXTEEN = 16;
    public static final int REQUEST_CODE_SEVENTEEN = 17;
    /**
     * Result of the template preview screen; a returned product id is copied into the form exactly
     * as if the copy action had been picked in the template list.
     */
    public static final int REQUEST_JUMP_START_PREVIEW = 18;

    /**
     * Reject reasons whose component has no section view; they are joined into the common error
     * tip above the form rather than shown on a section.
     */
    public List<String> headErrorReasons;

    /**
     * Photo limit: the camera receives it as the total allowed, the gallery picker receives the
     * room left, and addMore refuses to open either once the photo view reports the limit reached.
     */
    public static final int MAX_PHOTO_COUNT = 8;

    //error views
    public View commonErrorTipView;

    public ProductViewModel productViewModel;

    /**
     * The single observer for the view model's event stream. It is added with observeForever,
     * which ignores the activity lifecycle, so onDestroy removes it by hand; otherwise the view
     * model would keep a reference to the destroyed activity and call into its views.
     */
    private Observer mEventObserver;

    /**
     * Fetches reject reasons and reports back through handleScrollByRejectData,
     * handleErrorViewByRejectData and endHandleHeadErrorReason on this activity.
     */
    public ProductListingModel productListingModel;

    /**
     * Shared by showImagePreview and closeImagePreview so the Back handler can find the preview
     * fragment and remove it.
     */
    public static final String TAG_IMAGE_PREVIEW = "tag_image_preview";

    public static final String ACTION_TAKE_PHOTO = "take_photo";
    public static final String ACTION_CHOOSE_GALLERY = "choose_gallery";

    /**
     * Title bar action for saving a draft; created in initView and added in initData for new
     * products and for clones, but not for an edited existing product.
     */
    public d draftMenuAction;

    /**
     * 商品标题
     */
    public String productTitle;

    /**
     * Read from the launch intent's original_page extra and forwarded unchanged to the view model
     * on submit.
     */
    public String originalPage;

    /**
     * initView must run before initData: initData adds the draft action to the title bar, hands
     * the photo view to the view model and registers observers that write straight into the
     * section views, all of which initView looks up first.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarTranslucent();

        setContentView(R.layout.activity_product_listing);
        initView();

        initData();
    }

    /**
     * Reads the mode, builds the view model and its event observer, and starts loading only in
     * edit mode. Example: id "123" with the clone source type gives isEdit true, cloneProductId
     * "123" and productId null, so the draft action shows, the edit title is set and
     * loadProductDetail receives a null id with the clone id.
     */
    public final void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            productId = intent.getStringExtra(y.t);
            sourceType = intent.getStringExtra(y.u);
            originalPage = intent.getStringExtra("original_page");

            // A missing or empty product id means a brand-new product; clone ids are only
            // considered when an id is present.
            if (TextUtils.isEmpty(productId)) {
                isEdit = false;
            } else {
                isEdit = true;
                if (TextUtils.equals(sourceType, y.x)) {
                    cloneProductId = productId;
                    productId = null;
                }
            }
        }

        // The empty branch leaves the draft action out when editing a real existing product; both
        // new products and clones get it, so only they can be saved as drafts.
        if (TextUtils.isEmpty(cloneProductId) && isEdit) {
        } else {
            titleBar.addRightAction(draftMenuAction);
        }

        if (isEdit) {
            titleBar.setTitle(getString(R.string.add_product_edit_product));
        }

        productListingModel = new ProductListingModel();
        productViewModel = ViewModelProviders.of(this).get(ProductViewModel.class);
        // The view model receives the mode and clone id before the observer is attached and before
        // any load is started below.
        productViewModel.init(this, isEdit, cloneProductId);
        // SimpleObserver routes each named event from the view model to one handler here; several
        // events (image item, recommended categories, category text) are received and deliberately
        // do nothing.
        mEventObserver = (
                SimpleObserver.create().
                        addObserver(ProductViewModel.EVENT_SHOW_PROGRESS, new Observer<String>() {
                            @Override
                            public void onChanged(String s) {
                                showProgress();
                            }
                        }).addObserver(ProductViewModel.EVENT_HIDE_PROGRESS, new Observer<String>() {
                            @Override
                            public void onChanged(String s) {
                                hideProgress();
                            }
                        }).addObserver(ProductViewModel.EVENT_UPDATE_DESCRIPTION, new Observer<Pair<ProductListingSpuProperty, String>>() {
                            @Override
                            public void onChanged(Pair<ProductListingSpuProperty, String> propertyStringPair) {
                                updateDescription(propertyStringPair.first, propertyStringPair.second);
                            }
                        }).
                        addObserver(ProductViewModel.EVENT_UPDATE_HIGHLIGHT, new Observer<Pair<ProductListingSpuProperty.PropertyHighlight, String>>() {
                            @Override
                            public void onChanged(Pair<ProductListingSpuProperty.PropertyHighlight, String> propertyHighlightStringPair) {
                                updateHighlight(propertyHighlightStringPair.first, propertyHighlightStringPair.second);
                            }
                        }).
                        addObserver(ProductViewModel.EVENT_IMAGE_ITEM, new Observer<ImageBean>() {
                            @Override
                            public void onChanged(ImageBean item) {
                            }
                        }).addObserver(ProductViewModel.EVENT_SUBMIT_FAILED, new Observer<b>() {
                            @Override
                            public void onChanged(b editHistory) {
                                handleSubmitFailure(editHistory);
                            }
                        })
                        .addObserver(ProductViewModel.EVENT_SUBMIT_SUCCESS, new Observer<org.json.JSONObject>() {
                            @Override
                            public void onChanged(org.json.JSONObject jsonObject) {
                                onSubmitSuccess();
                            }
                        })
                        .addObserver(ProductViewModel.EVENT_SAVE_SUCCESS, new Observer<String>() {
                            @Override
                            public void onChanged(String s) {
                                onSaveSuccess();
                            }
                        })
                        .addObserver(ProductViewModel.EVENT_SAVE_FAILED, new Observer<b>() {
                            @Override
                            public void onChanged(b editHistory) {
                                onSubmitFailed(editHistory);
                            }
                        })
                        .addObserver(ProductViewModel.EVENT_NEW_CATEGORY_DATA, new Observer<ProductListingData>() {
                            // Data from this event is bound with fromLocal true, so the name,
                            // category, photo and video sections keep what the user has, and
                            // reject reasons are not requested again.
                            @Override
                            public void onChanged(ProductListingData historyData) {
                                hideProgress();
                                bindProductData(historyData, true);
                            }
                        })
                        .addObserver(ProductViewModel.EVENT_PRODUCT_DATA, new Observer<ProductListingData>() {
                            // Full product data is bound with fromLocal false; in edit mode that
                            // also fills name, category, photos and video and triggers the
                            // reject-reason request.
                            @Override
                            public void onChanged(ProductListingData data) {
                                hideProgress();
                                bindProductData(data, false);
                            }
                        })
                        .addObserver(ProductViewModel.EVENT_LOAD_ERROR, new Observer<String>() {
                            @Override
                            public void onChanged(String errorMsg) {
                                finishWithError(errorMsg);
                            }
                        }).addObserver(ProductViewModel.EVENT_CATEGORY_CHANGED, new Observer<Category>() {
                            @Override
                            public void onChanged(Category category) {
                                // The category is shown and its data requested first;
                                // showJumpStartIfNeeded then returns at once for edits and clones,
                                // so templates are only offered while creating a new product.
                                updateCategory(category);
                                showJumpStartIfNeeded(category);
                            }
                        }).addObserver(ProductViewModel.EVENT_ADD_IMAGE, new Observer<String>() {
                            @Override
                            public void onChanged(String s) {
                                photoItemView.addImageItem(s);
                            }
                        }).addObserver(ProductViewModel.EVENT_REMOVE_IMAGE, new Observer<String>() {
                            @Override
                            public void onChanged(String s) {
                                photoItemView.removeImageItem(s);
                            }
                        }).addObserver(ProductViewModel.EVENT_UPDATE_IMAGE_URL, new Observer<Pair<String, String>>() {
                            @Override
                            public void onChanged(Pair<String, String> stringPair) {
                                photoItemView.updateImageUrl(stringPair.first, stringPair.second);
                                // Image URL and path updates from uploads change what the photo
                                // section holds, so the debounced submit check is queued again
                                // after each one.
                                scheduleUpdateSubmitState();
                            }
                        }).addObserver(ProductViewModel.EVENT_UPDATE_IMAGE_PATH, new Observer<Pair<String, String>>() {
                            @Override
                            public void onChanged(Pair<String, String> stringPair) {
                                photoItemView.updateImagePath(stringPair.first, stringPair.second);
                                scheduleUpdateSubmitState();
                            }
                        }).addObserver(ProductViewModel.EVENT_RECOMMEND_CATEGORIES, new Observer<List<RecommendCategory>>() {
                            @Override
                            public void onChanged(List<RecommendCategory> recommendCategories) {

                            }
                        }).addObserver(ProductViewModel.EVENT_CATEGORY_TEXT, new Observer<String>() {
                            @Override
                            public void onChanged(String s) {
                            }
                        }).addObserver(ProductViewModel.EVENT_OTHER_PROPERTY, new Observer<ProductListingOther>() {
                            @Override
                            public void onChanged(ProductListingOther productListingOther) {
                                warrantyItemView.setData(productListingOther);
                            }
                        }).addObserver(ProductViewModel.EVENT_PACKAGE_PROPERTY, new Observer<ProductListingPackageProperty>() {
                            @Override
                            public void onChanged(ProductListingPackageProperty productListingPackageProperty) {
                                deliveryItemView.setData(productListingPackageProperty);
                            }
                        }).addObserver(ProductViewModel.EVENT_CATEGORY_PROPERTY, new Observer<ProductListingCategoryProperty>() {
                            @Override
                            public void onChanged(ProductListingCategoryProperty productListingCategoryProperty) {
                                specificationItemView.setData(productListingCategoryProperty);
                            }
                        }).addObserver(ProductViewModel.EVENT_SUB_CATEGORY_PROPERTY, new Observer<ProductListingCategoryProperty>() {
                            @Override
                            public void onChanged(ProductListingCategoryProperty productListingCategoryProperty) {
                                skuVariationLayout.updateSubProperties(productListingCategoryProperty);
                                // The SKU layout first receives the new sub-properties, then a
                                // default-bus EventBus event is posted so any registered
                                // subscriber learns of the change.
                                EventBus.getDefault().post(new com.microsoft.clarity.h10.a());
                            }
                        }).addObserver(ProductViewModel.EVENT_SIZE_CHART_CHANGED, new Observer<String>() {
                            @Override
                            public void onChanged(String s) {
                                // The size chart is read from the view model's current listing
                                // data; any null link in that chain leaves the variant section
                                // untouched.
                                if (productViewModel != null &&
                                        productViewModel.listingData != null &&
                                        productViewModel.listingData.spuProperty != null) {
                                    ProductPropertyMember member = productViewModel.listingData.spuProperty.size_chart;
                                    variantsItemView.setSizeChartData(member);
                                }
                            }
                        }).addObserver(ProductViewModel.EVENT_SKU_PROPERTY, new Observer<ProductListingSkuProperty>() {
                            @Override
                            public void onChanged(ProductListingSkuProperty productListingSkuProperty) {
                                variantsItemView.setData(productListingSkuProperty);
                                // After the variant section shows new SKU properties, the view
                                // model is asked to refresh the SKU list so the grid follows them.
                                productViewModel.refreshSkuList();
                            }
                        }).addObserver(ProductViewModel.EVENT_SKU_VARIATION, new Observer<PlSkuVariationEntity>() {
                            @Override
                            public void onChanged(PlSkuVariationEntity skuVariationEntity) {
                                bindSkuVariation(skuVariationEntity);

                                // In edit mode the saved SKU rows are loaded right after the
                                // variation structure is bound, so they are placed into the layout
                                // that bindSkuVariation just set up; setSkuDataFromProperty skips
                                // a null or empty property.
                                if (isEdit) {
                                    ProductListingSkuProperty property = productViewModel.getSkuProperty();
                                    setSkuDataFromProperty(property);
                                }
                            }
                        }).addObserver(ProductViewModel.EVENT_CLEAR_SKU_VARIATION, new Observer<String>() {
                            @Override
                            public void onChanged(String s) {
                                // Clearing binds all three variation inputs as null, emptying the
                                // SKU layout's structure.
                                skuVariationLayout.bindData(null, null, null);
                            }
                        })

        );
        // observeForever delivers events even while the activity is paused; removal happens in
        // onDestroy.
        productViewModel.getEventData().observeForever(mEventObserver);
        photoItemView.setProductListViewModel(productViewModel);

        // Only edit mode, clone included, loads a product at start; a new product begins empty and
        // fills in as the user picks a category.
        if (isEdit) {
            productViewModel.loadProductDetail(productId, cloneProductId, false, false);
        }
    }

    /**
     * Finds every section, sets this activity as each one's status callback and wires clicks. The
     * handler uses the main looper so the debounced submit check runs on the UI thread; it is
     * created first because scheduleUpdateSubmitState does nothing while it is null.
     */
    public final void initView() {
        mHandler = new Handler(Looper.getMainLooper());

        scrollView = findViewById(R.id.product_listing_scroll);

        titleBar = findViewById(R.id.title_bar);
        titleBar.setPadding(0, 0, 0, 0);

        draftMenuAction = new d(R.string.product_listing_save_draft, view -> {
            UTTrackUtil.commitClickEvent("Page_Product_Listing", "Product_Listing_Save_Draft");
            saveDraft();
        });

        renderByCategoryLayout = findViewById(R.id.product_render_by_category_layout);

        commonErrorTipView = findViewById(R.id.common_error_tip_view);

        nameItemView = findViewById(R.id.product_name_line);
        // Every name change is stored as productTitle, which the category picker, the highlight
        // and description context and the template lookup read later, and queues the submit check.
        nameItemView.addTextWatcher(new com.microsoft.clarity.a10.a() {
            @Override
            public void afterTextChanged(Editable s) {
                productTitle = s.toString();
                scheduleUpdateSubmitState();
            }
        });
        nameItemView.setStatusCallback(this);

        categoryItemView = findViewById(R.id.product_category_line);
        categoryItemView.setItemActionListener(new BasePlItemView.ItemActionListener() {
            @Override
            public void clickAdd() {
                openCategoryPicker();
            }

            @Override
            public void clickEdit() {
                openCategoryPicker();
            }
        });
        categoryItemView.setStatusCallback(this);

        photoItemView = findViewById(R.id.product_photo_line);
        photoItemView.setActionListener(this);
        photoItemView.setStatusCallback(this);

        videoItemView = findViewById(R.id.product_video_line);
        videoItemView.setStatusCallback(this);

        specificationItemView = findViewById(R.id.product_specification_line);
        specificationItemView.setStatusCallback(this);

        highlightItemView = findViewById(R.id.product_highlight_line);
        highlightItemView.setStatusCallback(this);
        // Both add and edit hand the highlight section the current title, category value and
        // specification display data, so it works from what the user has entered so far; the
        // description section below does the same.
        highlightItemView.setItemActionListener(new BasePlItemView.ItemActionListener() {
            @Override
            public void clickAdd() {
                highlightItemView.setExtraData(productTitle, categoryItemView.obtainValue(), specificationItemView.obtainDisplayData());
            }

            @Override
            public void clickEdit() {
                highlightItemView.setExtraData(productTitle, categoryItemView.obtainValue(), specificationItemView.obtainDisplayData());
            }
        });

        descriptionItemView = findViewById(R.id.product_description_line);
        descriptionItemView.setStatusCallback(this);
        descriptionItemView.setItemActionListener(new BasePlItemView.ItemActionListener() {
            @Override
            public void clickAdd() {
                descriptionItemView.setExtraData(productTitle, categoryItemView.obtainValue(), specificationItemView.obtainDisplayData());
            }

            @Override
            public void clickEdit() {
                descriptionItemView.setExtraData(productTitle, categoryItemView.obtainValue(), specificationItemView.obtainDisplayData());
            }
        });

        whatsInBoxItemView = findViewById(R.id.product_what_in_box_line);
        whatsInBoxItemView.setStatusCallback(this);

        variantsItemView = findViewById(R.id.product_variants_line);
        variantsItemView.setStatusCallback(this);

        skuVariationLayout = findViewById(R.id.product_sku_layout);
        skuVariationLayout.setStatusCallback(this);

        deliveryItemView = findViewById(R.id.product_delivery_line);
        deliveryItemView.setItemActionListener(new BasePlItemView.ItemActionListener() {
            @Override
            public void clickAdd() {
                openDeliveryInfo();
            }

            @Override
            public void clickEdit() {
                openDeliveryInfo();
            }
        });
        deliveryItemView.setStatusCallback(this);

        warrantyItemView = findViewById(R.id.product_warranty_line);
        warrantyItemView.setItemActionListener(new BasePlItemView.ItemActionListener() {
            @Override
            public void clickAdd() {
                openWarrantyModify();
            }

            @Override
            public void clickEdit() {
                openWarrantyModify();
            }
        });
        warrantyItemView.setStatusCallback(this);

        submitButton = findViewById(R.id.tv_submit);
        // Submit and preview start disabled; updateSubmitStateRunnable enables both together once
        // the light required-fields check passes.
        submitButton.setEnabled(false);
        // The tap is tracked before validation and again only when validation passes, so the two
        // events separate attempts from submits that actually went out.
        submitButton.setOnClickListener(view -> {
            UTTrackUtil.commitClickEvent("Page_Product_Listing", "Product_Listing_Click_Submit", getPageArgs());

            if (validateBeforeSubmit()) {
                UTTrackUtil.commitClickEvent("Page_Product_Listing", "Product_Listing_Could_Submit", getPageArgs());
                submitProduct();
            }
        });

        previewButton = findViewById(R.id.tv_preview);
        setPreviewEnabled(false);
        previewButton.setOnClickListener((v) -> {
            UTTrackUtil.commitClickEvent("Page_Product_Listing", "Product_Listing_Click_Preview");
            openPreview();
        });

        // Built last because it reads each section's item code and needs every view already found.
        initItemViewMap();
    }

    /**
     * Keys are each section's own item code plus aliases: enDescription maps to the description
     * view, three delivery codes to the delivery view and two warranty codes to the warranty view.
     * A reject reason with compName "deliveryExpress#1" is cut to "deliveryExpress" by
     * getBaseCompName and lands on the delivery view.
     */
    public final void initItemViewMap() {
        itemViewsByCode = new HashMap<>();

        itemViewsByCode.put(nameItemView.currentItemCode(), nameItemView);
        itemViewsByCode.put(categoryItemView.currentItemCode(), categoryItemView);
        itemViewsByCode.put(photoItemView.currentItemCode(), photoItemView);

        itemViewsByCode.put(videoItemView.currentItemCode(), videoItemView);

        itemViewsByCode.put(specificationItemView.currentItemCode(), specificationItemView);
        itemViewsByCode.put(highlightItemView.currentItemCode(), highlightItemView);

        itemViewsByCode.put(descriptionItemView.currentItemCode(), descriptionItemView);
        itemViewsByCode.put("enDescription", descriptionItemView);

        itemViewsByCode.put(whatsInBoxItemView.currentItemCode(), whatsInBoxItemView);
        itemViewsByCode.put(variantsItemView.currentItemCode(), variantsItemView);
        itemViewsByCode.put(skuVariationLayout.currentItemCode(), skuVariationLayout);
        itemViewsByCode.put(deliveryItemView.currentItemCode(), deliveryItemView);
        itemViewsByCode.put("deliveryExpress", deliveryItemView);
        itemViewsByCode.put("deliveryEconomy", deliveryItemView);
        itemViewsByCode.put("deliverySof", deliveryItemView);
        itemViewsByCode.put(warrantyItemView.currentItemCode(), warrantyItemView);
        itemViewsByCode.put("warrantyPolicy", warrantyItemView);
        itemViewsByCode.put("warrantyPeriod", warrantyItemView);
    }

    /**
     * Returns without touching the layout when the property or its value list is null or empty, so
     * a product with no saved SKU rows keeps the freshly bound grid.
     */
    public final void setSkuDataFromProperty(ProductListingSkuProperty property) {
        if (property == null) {
            return;
        }
        List<JSONObject> skuDataList = property.value;
        if (skuDataList == null || skuDataList.isEmpty()) {
            return;
        }
        List<PlSkuData> list = property.obtainSkuDataByValue();
        skuVariationLayout.setSkuData(list);
    }

    public final void resetCategoryState() {

    }

    /**
     * Runs only for an existing product opened with the reject source type; the model then calls
     * back per reason. headErrorReasons is replaced with a new list here, collects the unmapped
     * reasons and is shown by endHandleHeadErrorReason.
     */
    public final void loadRejectReasons() {
        if (TextUtils.isEmpty(productId) || !TextUtils.equals(sourceType, y.w)) {
            return;
        }
        productListingModel.obtainRejectReason(productId, this);
        headErrorReasons = new ArrayList<>();
    }

    /**
     * A draft needs a name and a category and at least one SKU row; each failing case shows its
     * own toast and sends nothing.
     */
    public final void saveDraft() {
        //保存草稿
        boolean isEnable = canSaveDraft();
        if (!isEnable) {
            ToastHelper.showToast(this, getString(R.string.product_listing_save_error_title));
            return;
        }

        if (skuVariationLayout.isEmpty()) {
            ToastHelper.showToast(this, getString(R.string.product_listing_error_sku_price_stock));
            return;
        }

        // categoryId and sharePrice travel as separate arguments, so they are taken out of the map
        // before it is serialised. Example: category id 10002 becomes the string "10002"; with no
        // category the key is absent and an empty string is sent.
        Map<String, Object> params = buildProductParams();
        String categoryId = "";
        if (params.containsKey("categoryId")) {
            categoryId = categoryId + (long) params.get("categoryId");
        }
        params.remove("categoryId");

        String sharePrice = "";
        if (params.containsKey("sharePrice")) {
            sharePrice = (String) params.get("sharePrice");
        }
        params.remove("sharePrice");

        // DisableCircularReferenceDetect makes fastjson write an object that appears twice in full
        // each time instead of as a $ref path, so shared beans reach the server as plain values.
        String jsonStr = JSON.toJSONString(params, SerializerFeature.DisableCircularReferenceDetect);

        productViewModel.saveDraft(categoryId, jsonStr,
                sharePrice, cloneProductId);

        // The progress indicator is hidden again by the save success or save failure event
        // handler.
        showProgress();
    }

    /**
     * Packs the map the same way as saveDraft but reads categoryId without a key check; the map
     * must hold it, since the value is unboxed straight to long.
     */
    public final void submitProduct() {
        Map<String, Object> params = buildProductParams();
        String categoryId = "" + (long) params.get("categoryId");
        params.remove("categoryId");

        String sharePrice = (String) params.get("sharePrice");
        params.remove("sharePrice");

        String jsonStr = JSON.toJSONString(params, SerializerFeature.DisableCircularReferenceDetect);

        // Besides the JSON, the view model gets the edit flag, the clone source and the
        // originating page, so it can pick how to send the listing.
        productViewModel.submitProduct(categoryId, jsonStr, sharePrice, isEdit, cloneProductId, originalPage);

        showProgress();
    }

    /**
     * Submit failure: tracks it, hides progress, shows any server alert, then a two-button dialog
     * with the server message or a default text. Confirming passes the message to r.c and opens a
     * container page only when that yields a non-empty URL.
     */
    public void handleSubmitFailure(@NonNull b editHistory) {
        UTTrackUtil.commitExposureEvent(getUTPageName(), "add_product_submit_fail");
        hideProgress();
        showSubmitErrorDialog(editHistory);

        // Checked after the alert dialog and before the two-button dialog, so a finishing or
        // destroyed activity never gets the second one.
        if (isFinishing() || isDestroyed()) {
            return;
        }

        String message = TextUtils.isEmpty(editHistory.c) ? getString(R.string.lazada_addproduct_submit_failed)
                : editHistory.c;
        DialogUtil.showTwoButtonDialog(this, "", message,
                getString(R.string.lazada_global_confirm), () -> openContainerPage(message));
    }

    private void openContainerPage(String message) {
        String url = r.c(message);
        if (TextUtils.isEmpty(url)) {
            return;
        }
        ARouter.getInstance().navigation(IContainerService.class).gotoContainerPage(this, url, "");
    }

    /**
     * Sets RESULT_OK for the caller and closes. An empty productId, which clone mode also
     * produces, opens the result page before finishing, so a clone counts as a new product here.
     */
    public void onSubmitSuccess() {
        UTTrackUtil.commitCustomEvent(getUTPageName(), "add_product_submit_succ", getPageArgs());

        hideProgress();
        setResult(RESULT_OK);
        if (TextUtils.isEmpty(productId)) {
            // A new product's publish shows its result: add another or go home.
            startActivity(new Intent(this, PlResultActivity.class));
        }
        finish();
    }

    /**
     * Shows model.alert from the raw error response in dialog e; a null history, null response
     * object or missing model returns without a dialog, and a model without alert shows nothing.
     */
    public final void showSubmitErrorDialog(b editHistory) {
        if (editHistory == null || editHistory.a_5 == null) {
            return;
        }

        org.json.JSONObject objAll = editHistory.a_5;
        org.json.JSONObject objModel = objAll.optJSONObject("model");
        if (objModel == null) {
            return;
        }

        if (objModel.has("alert")) {
            String message = objModel.optString("alert");
            // The alert text is parsed as HTML, so markup in the server message renders as
            // formatting rather than as raw tags.
            Spanned spanned = Html.fromHtml(message);
            e dialog = new e(this, spanned);
            dialog.show();
        }

        objModel.has("title");
        objModel.has("description");
        objModel.has("categoryPath");
        objModel.has("logisticsWeight");
        objModel.has("logisticsSize");
        objModel.has("warrantyType");
        objModel.has("warrantyPeriod");
    }

    /**
     * Draft save closes the page with RESULT_OK and never opens the result page.
     */
    public void onSaveSuccess() {
        UTTrackUtil.commitExposureEvent(getUTPageName(), "save_product_submit_succ");
        hideProgress();
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Also handles save failures. It ends with ToastHelper.showToast on the application context, with no two-button
     * dialog.
     */
    public void onSubmitFailed(@NonNull b editHistory) {
        // Shares the submit-failure tracking event and the alert dialog with handleSubmitFailure;
        // only the final message delivery differs.
        UTTrackUtil.commitExposureEvent(getUTPageName(), "add_product_submit_fail");
        hideProgress();
        showSubmitErrorDialog(editHistory);
        ToastHelper.showToast(getApplication(), TextUtils.isEmpty(editHistory.c) ? getString(R.string.lazada_addproduct_submit_failed)
                : editHistory.c);
    }

    /**
     * Offers templates only for a new, non-cloned product with a category. It tracks the offer,
     * loads templates for the current title and category, and shows the bottom dialog only when
     * the response has entries; the dialog's item clicks come back as clickViewDetail or
     * clickCopy.
     */
    public final void showJumpStartIfNeeded(Category category) {
        if (category == null) {
            return;
        }
        if (isEdit || !TextUtils.isEmpty(cloneProductId)) {
            return;
        }
        Map<String, String> args = new HashMap<>();
        args.putAll(productViewModel.buildTrackArgs(d2.P0));
        productViewModel.appendTrackArgs(args);
        UTTrackUtil.commitExposureEvent("Page_Product_Listing", "page_product_listing_invoke_jump_start", args);

        JumpStartPresenter jumpStartPresenter = new JumpStartPresenter(this, new IJumpStartView() {
            @Override
            public void obtainTemplateList(JumpStartTemplateListResponse response, boolean fromLocal) {
                // An empty template list shows nothing, and a load error is ignored in the
                // callback below, so the user sees no sign of either.
                if (response.dataSource.isEmpty()) {
                    return;
                }

                JumpStartBottomDialog jumpStartBottomDialog = new JumpStartBottomDialog();
                Bundle bundle = new Bundle();
                bundle.putString("product_title", productTitle);
                bundle.putSerializable("product_category", category);
                bundle.putSerializable("product_template_response", response);
                jumpStartBottomDialog.setArguments(bundle);
                jumpStartBottomDialog.show(getSupportFragmentManager(), "jumpStart");
                jumpStartBottomDialog.setClickListener(ProductListingActivity.this);
            }

            @Override
            public void obtainTemplateListError(String errorMsg, boolean fromLocal) {

            }
        });
        if (category != null) {
            jumpStartPresenter.loadTemplates(productTitle, category.idpath, category.id, 1, false);
        }
    }

    /**
     * Opens the template preview for a result; the current category id goes along as a string when
     * one is chosen, and the preview may return a product id that onActivityResult copies.
     */
    @Override
    public void clickViewDetail(String productId) {
        UTTrackUtil.updateNextPageProperties(d2.T0, null);
        Intent intent = new Intent(this, ProductListingPreviewActivity.class);
        intent.putExtra("jump_start_product_id", productId);
        if (productViewModel != null && productViewModel.getCategory() != null) {
            intent.putExtra("jump_start_cat_id", productViewModel.getCategory().id + "");
        }
        startActivityForResult(intent, REQUEST_JUMP_START_PREVIEW);
    }

    /**
     * Loads the chosen template product into the form through the view model with the third flag
     * true, unlike the start-up edit load; when the bound data is marked as a clone,
     * bindProductData flags the video section and tracks the copy.
     */
    @Override
    public void clickCopy(String productId) {
        productViewModel.loadProductDetail(productId, cloneProductId, true, false);
    }

    /**
     * The toast uses the application context because the activity finishes right after showing it.
     */
    public final void finishWithError(String errorMsg) {
        hideProgress();
        ToastHelper.showToast(getApplication(), errorMsg);
        finish();
    }

    /**
     * A null category or one without a name is ignored; otherwise the section shows it and the
     * view model loads that category's data by its id as a string.
     */
    public final void updateCategory(Category category) {
        if (category == null || category.name == null) {
            return;
        }

        categoryItemView.setSelectedCategory(category);
        productViewModel.loadCategoryData(category.id + "");
    }

    /**
     * Only a highlight named "shortDescription" with non-empty data reaches the highlight section;
     * any other property name is dropped.
     */
    public final void updateHighlight(ProductListingSpuProperty.PropertyHighlight property, String data) {
        if (property == null || TextUtils.isEmpty(data)) {
            return;
        }

        if (!TextUtils.equals("shortDescription", property.name)) {
            return;
        }
        highlightItemView.setData(property);
    }

    public final void updateDescription(ProductListingSpuProperty property, String data) {
        if (property == null || TextUtils.isEmpty(data)) {
            return;
        }

        descriptionItemView.setData(property);
    }

    /**
     * The option map field is read under its own spelling from the entity; a null entity leaves
     * the layout as it was.
     */
    public final void bindSkuVariation(PlSkuVariationEntity entity) {
        if (entity == null) {
            return;
        }
        skuVariationLayout.bindData(entity.propMemberList, entity.propOitionMap, entity.subPropMemberList);
    }

    /**
     * Fills every section from loaded data. In edit mode with fromLocal false it also fills name,
     * category, photos and video and requests reject reasons; fromLocal true keeps what the user
     * already entered there. data.spuProperty must be present, since highlights read
     * spuProperty.shortDescription without a check.
     */
    public final void bindProductData(ProductListingData data, boolean fromLocal) {
        if (data == null) {
            return;
        }

        //初始化商品标题
        if (isEdit && !fromLocal) {
            nameItemView.setData(data.spuProperty);
            categoryItemView.setSelectedCategory(data.categoryProperty.categoryPath);
            photoItemView.setData(data.spuProperty);
            videoItemView.setData(data.spuProperty);
        }
        if (data.isClone) {
            videoItemView.setIsClone();

            Map<String, String> args = new HashMap<>();
            args.putAll(productViewModel.buildTrackArgs(d2.V0));
            productViewModel.appendTrackArgs(args);
            UTTrackUtil.commitExposureEvent("Page_Product_Listing", "page_product_listing_jump_start_copy_success", args);
        }

        renderByCategoryLayout.setVisibility(View.VISIBLE);

        //规格属性
        if (data.categoryProperty != null) {
            // The clone flag is copied onto the category property before the specification section
            // receives it.
            data.categoryProperty.isClone = data.isClone;
        }
        specificationItemView.setData(data.categoryProperty);

        //商品描述
        descriptionItemView.setData(data.spuProperty);

        //商品亮点
        highlightItemView.setData(data.spuProperty.shortDescription);

        //包装内容
        whatsInBoxItemView.setData(data.spuProperty);

        //变体属性
        String categoryId = "";
        // categoryId stays empty when the category path is missing; a path with id 10002 gives
        // "10002" for the variant section.
        if (data.categoryProperty != null &&
                data.categoryProperty.categoryPath != null) {
            categoryId = categoryId + data.categoryProperty.categoryPath.id;
        }

        variantsItemView.setCatId(categoryId);

        if (data.spuProperty != null && data.spuProperty.size_chart != null) {
            variantsItemView.setSizeChartData(data.spuProperty.size_chart);
        } else {
            variantsItemView.setSizeChartData(null);
        }

        variantsItemView.setData(data.skuProperty);

        //sku
        skuVariationLayout.setNewSelectCategory(fromLocal);
        // The SKU layout is told first whether this bind came with fromLocal, then the view model
        // refreshes the SKU list into it.
        productViewModel.refreshSkuList();

        //派送
        deliveryItemView.setData(data.packageProperty);

        //保修
        warrantyItemView.setData(data.otherProperty);

        //更新提交按钮
        scheduleUpdateSubmitState();

        //请求 reject 原因
        if (!fromLocal) {
            // Reject reasons are requested only for server loads, so binding category data does
            // not fetch or reset them again.
            loadRejectReasons();
        }
    }

    /**
     * Runs the light check of name, category and photos and drives both buttons from the one
     * result; the full per-section validation waits for the submit tap.
     */
    public Runnable updateSubmitStateRunnable = new Runnable() {
        @Override
        public void run() {
            boolean result = validateRequiredFields();
            submitButton.setEnabled(result);
            setPreviewEnabled(result);
        }
    };

    /**
     * Enabled preview text uses the theme colour and disabled text is white, matching the button's
     * enabled state.
     */
    public final void setPreviewEnabled(final boolean canPreview) {
        previewButton.setEnabled(canPreview);
        if (canPreview) {
            previewButton.setTextColor(getResources().getColor(R.color.oblaren_seller_theme_color));
        } else {
            previewButton.setTextColor(Color.WHITE);
        }
    }

    /**
     * Debounce: any pending run is removed before a new one is posted 100 ms out, so a burst of
     * changes triggers one check. Example: changes at 0, 40 and 90 ms give a single check near 190
     * ms. Before initView creates the handler nothing is scheduled.
     */
    public final void scheduleUpdateSubmitState() {
        if (mHandler != null) {
            mHandler.removeCallbacks(updateSubmitStateRunnable);
            mHandler.postDelayed(updateSubmitStateRunnable, 100);
        }
    }

    /**
     * 是否满足保存草稿的情况
     * name/category不为空
     */
    public final boolean canSaveDraft() {
        // Also the gate for saveDraft's first toast; photos and other sections are not needed for
        // a draft.
        if (nameItemView.isEmpty()) {
            return false;
        }
        return !categoryItemView.isEmpty();
    }

    /**
     * Stops at the first empty field, in order name, category, photos, and sets that section's
     * error tip, so at most one tip is set per run. Since the debounced check calls it, the tip
     * can appear while the user is still filling the form.
     */
    public final boolean validateRequiredFields() {
        if (nameItemView.isEmpty()) {
            nameItemView.setErrorTip(getString(R.string.product_listing_error_product_name));
            return false;
        } else if (categoryItemView.isEmpty()) {
            categoryItemView.setErrorTip(getString(R.string.product_listing_error_product_category));
            return false;
        } else if (photoItemView.isEmpty()) {
            photoItemView.setErrorTip(getString(R.string.product_listing_error_product_img));
            return false;
        }
        return true;
    }

    /**
     * Walks the sections top to bottom and stops at the first problem with a toast and a scroll to
     * that section. Most sections are checked for emptiness and then for a passed status; box
     * contents are checked only when required, and sample categories add a price rule for SKUs.
     */
    public final boolean validateBeforeSubmit() {
        //name
        if (!nameItemView.isStatusPassed()) {
            ToastHelper.showToast(this, getString(R.string.product_listing_error_modify));
            scrollToView(nameItemView);
            return false;
        }

        //category
        if (!categoryItemView.isStatusPassed()) {
            ToastHelper.showToast(this, getString(R.string.product_listing_error_modify));
            scrollToView(categoryItemView);
            return false;
        }

        //photo
        if (!photoItemView.isStatusPassed()) {
            ToastHelper.showToast(this, getString(R.string.product_listing_error_modify));
            scrollToView(photoItemView);
            return false;
        }

        // Submission waits until every photo reports as updated. Until then the photo section
        // shows a visible error tip and no message is shown through ToastHelper.showToast.
        if (!photoItemView.allPhotoHasUpdated()) {
            scrollToView(photoItemView);
            photoItemView.setStatusVisible(true, false);
            photoItemView.setErrorTip(getString(R.string.product_listing_error_photo_not_all_updated));
            return false;
        }

        //video
        if (!videoItemView.isMarchYoutube()) {
            // The video link format is checked before the section's general status, so a malformed
            // link gets its own message.
            ToastHelper.showToast(this, getString(R.string.product_listing_error_youtube));
            scrollToView(videoItemView);
            return false;
        }

        if (!videoItemView.isStatusPassed()) {
            ToastHelper.showToast(this, getString(R.string.product_listing_error_modify));
            scrollToView(videoItemView);
            return false;
        }

        //specifications
        if (specificationItemView.isEmpty()) {
            ToastHelper.showToast(this, getString(R.string.product_listing_error_specific));
            scrollToView(specificationItemView);
            return false;
        }

        if (!specificationItemView.isStatusPassed()) {
            ToastHelper.showToast(this, getString(R.string.product_listing_error_modify));
            scrollToView(specificationItemView);
            return false;
        }

        //highlights
        if (highlightItemView.isEmpty()) {
            ToastHelper.showToast(this, getString(R.string.product_listing_error_highlights));
            scrollToView(highlightItemView);
            return false;
        }

        if (!highlightItemView.isStatusPassed()) {
            ToastHelper.showToast(this, getString(R.string.product_listing_error_modify));
            scrollToView(highlightItemView);
            return false;
        }

        //description
        if (descriptionItemView.isEmpty()) {
            ToastHelper.showToast(this, getString(R.string.product_listing_error_description));
            scrollToView(descriptionItemView);
            return false;
        }

        if (!descriptionItemView.isStatusPassed()) {
            ToastHelper.showToast(this, getString(R.string.product_listing_error_modify));
            scrollToView(descriptionItemView);
            return false;
        }

        //inbox
        if (whatsInBoxItemView.isRequired() && whatsInBoxItemView.isEmpty()) {
            ToastHelper.showToast(this, getString(R.string.product_listing_error_whatinbox));
            scrollToView(whatsInBoxItemView);
            return false;
        }

        if (whatsInBoxItemView.isRequired() && !whatsInBoxItemView.isStatusPassed()) {
            ToastHelper.showToast(this, getString(R.string.product_listing_error_modify));
            scrollToView(whatsInBoxItemView);
            return false;
        }

        //variants
        if (variantsItemView.isEmpty()) {
            ToastHelper.showToast(this, getString(R.string.product_listing_error_variants));
            scrollToView(variantsItemView);
            return false;
        }

        if (!variantsItemView.isStatusPassed()) {
            ToastHelper.showToast(this, getString(R.string.product_listing_error_modify));
            scrollToView(variantsItemView);
            return false;
        }

        //sku
        if (skuVariationLayout.isEmpty()) {
            ToastHelper.showToast(this, getString(R.string.product_listing_error_sku_price_stock));
            scrollToView(skuVariationLayout);
            return false;
        }

        if (!skuVariationLayout.isStatusPassed()) {
            ToastHelper.showToast(this, getString(R.string.product_listing_error_modify));
            scrollToView(skuVariationLayout);
            return false;
        }

        // For a sample category, a true result from hasNoZeroPriceSku blocks submit with the
        // message that the price must be zero.
        if (productViewModel.getCategory() != null &&
                productViewModel.getCategory().isSampleCategory()) {
            if (skuVariationLayout.hasNoZeroPriceSku()) {
                ToastHelper.showToast(this, getString(R.string.product_listing_sample_product_price_must_0));
                scrollToView(skuVariationLayout);
                return false;
            }
        }

        //delivery
        if (deliveryItemView.isEmpty()) {
            ToastHelper.showToast(this, getString(R.string.product_listing_error_delivery));
            scrollToView(deliveryItemView);
            return false;
        }

        if (!deliveryItemView.isStatusPassed()) {
            ToastHelper.showToast(this, getString(R.string.product_listing_error_modify));
            scrollToView(deliveryItemView);
            return false;
        }

        //warranty
        if (warrantyItemView.isEmpty()) {
            ToastHelper.showToast(this, getString(R.string.product_listing_error_warranty));
            scrollToView(warrantyItemView);
            return false;
        }

        if (!warrantyItemView.isStatusPassed()) {
            ToastHelper.showToast(this, getString(R.string.product_listing_error_modify));
            scrollToView(warrantyItemView);
            return false;
        }

        return true;
    }


    /**
     * 获取通用属性和品类属性里面的属性
     */
    public final Map<String, Object> buildProductParams() {
        // Collects section values into one map keyed by server field names. It writes into objects
        // it reads: title and short-description language values, each image's url and the global
        // id. categoryId and sharePrice are helper keys the callers remove before serialising.
        String name = nameItemView.obtainNameContent();
        String localName = nameItemView.obtainLocalLangNameContent();
        List<ProductListingSpuProperty.PropertyLanguageValue> title = productViewModel.getTitleValues();
        // English entries take the English name and every other language takes the local-language
        // name; with entries for English and one local language, each gets its own field's text.
        for (int i = 0; i < title.size(); i++) {
            ProductListingSpuProperty.PropertyLanguageValue languageValue = title.get(i);
            if (languageValue.isEnglish()) {
                languageValue.value = name;
            } else {
                languageValue.value = localName;
            }
        }

        Category category = productViewModel.getCategory();

        List<ImageBean> mainImage = photoItemView.obtainImageList();
        if (mainImage != null) {
            for (int i = 0; i < mainImage.size(); i++) {
                // Each image's url is overwritten with its urlPath, so the map sends the uploaded
                // path in the url field.
                mainImage.get(i).url = mainImage.get(i).urlPath;
            }
        }

        String newVideo = videoItemView.obtainValue();
        JSONObject newVideoObj = new JSONObject();
        newVideoObj.put("type", "youtubeLink");
        newVideoObj.put("video", newVideo);

        JSONObject catProperty = specificationItemView.obtainSpecificDataValue();

        List<ProductListingSpuProperty.PropertyLanguageValue> shortDescription = productViewModel.getShortDescriptionValues();
        // When the view model says a content tag applies, the highlight section's English and
        // local tag texts replace the short-description values.
        if (productViewModel.shouldApplyContentTag(shortDescription)) {
            applyEnglishLocalNames(shortDescription);
        }
        String enDescription = productViewModel.getEnDescription();
        productViewModel.getLocalDescription();
        String description = productViewModel.getDescription();

        List<ProductListingSpuProperty.PropertyLanguageValue> packageContent = productViewModel.getPackageContent();

        JSONObject saleProp = productViewModel.getSaleProp();

        SizeChartDetailBean size_chart = productViewModel.getSizeChart();

        List<PlSkuData> skuProperty = skuVariationLayout.obtainResult();
        // applySaleProp runs before the list is turned into JSON, so whatever it changes in the
        // SKU list is included in the copy.
        productViewModel.applySaleProp(skuProperty, saleProp);

        JSONArray jsonArray = null;
        if (null != skuProperty) {
            try {
                // The SKU list is round-tripped through fastjson into a JSONArray. If that throws,
                // the array stays null and the raw list is sent with useJsonArray set to "false"
                // instead of "true".
                jsonArray = JSON.parseArray(JSON.toJSONString(skuProperty));
            } catch (Exception ignored) {
                jsonArray = null;
            }
        }
        productViewModel.applySkuJsonArray(skuProperty, jsonArray);

        List<PlPropertyOptions> dangerousGoods = productViewModel.getDangerousGoods();

        JSONObject logisticsWeight = productViewModel.getLogisticsWeight();

        PackageEntity logisticsSize = productViewModel.getLogisticsSize();

        String deliverySof = productViewModel.getDeliverySof();
        String deliveryStandard = productViewModel.getDeliveryStandard();
        String deliveryEconomy = productViewModel.getDeliveryEconomy();
        String deliveryExpress = productViewModel.getDeliveryExpress();

        PlPropertyOptions warrantyType = productViewModel.getWarrantyType();
        PlPropertyOptions warrantyPeriod = productViewModel.getWarrantyPeriod();
        List<ProductListingSpuProperty.PropertyLanguageValue> warrantyPolicy = productViewModel.getWarrantyPolicy();

        Map<String, Object> productMap = new HashMap<>();

        ProductListingGlobal productListingGlobal = productViewModel.getGlobal();
        // An existing product's id is written into the global object; in clone mode productId is
        // null, so the global keeps whatever id it had.
        if (productListingGlobal != null && !TextUtils.isEmpty(productId)) {
            productListingGlobal.id = productId;
        }
        productMap.put("global", productListingGlobal);

        productMap.put("title", title);
        productMap.put("categoryPath", category);
        productMap.put("mainImage", mainImage);
        productMap.put("newVideo", newVideoObj);
        productMap.put("catProperty", catProperty);
        productMap.put("shortDescription", shortDescription);
        productMap.put("enDescription", enDescription);
        productMap.put("description", description);
        productMap.put("packageContent", packageContent);
        productMap.put("saleProp", saleProp);
        productMap.put("size_chart", size_chart);

        if (jsonArray == null) {
            productMap.put("sku", skuProperty);
            productMap.put("useJsonArray", "false");
        } else {
            productMap.put("sku", jsonArray);
            productMap.put("useJsonArray", "true");
        }

        productMap.put("dangerousGoods", dangerousGoods);
        productMap.put("logisticsWeight", logisticsWeight);
        productMap.put("logisticsSize", logisticsSize);
        productMap.put("deliverySof", deliverySof);
        productMap.put("deliveryStandard", deliveryStandard);
        productMap.put("deliveryEconomy", deliveryEconomy);
        productMap.put("deliveryExpress", deliveryExpress);
        productMap.put("warrantyType", warrantyType);
        productMap.put("warrantyPeriod", warrantyPeriod);
        productMap.put("warrantyPolicy", warrantyPolicy);
        productMap.put("function_usage_record", getFunctionUsageRecord());

        // The productId key is added in edit mode only; for a clone its value is null.
        if (isEdit) {
            productMap.put("productId", productId);
        }

        // The share price is the first SKU's price; no SKUs or a null first row give an empty
        // string.
        String sharePrice = "";
        if (null != skuProperty && !skuProperty.isEmpty()) {
            PlSkuData skuData = skuProperty.get(0);
            if (skuData != null) {
                sharePrice = skuData.price;
            }
        }
        productMap.put("sharePrice", sharePrice);

        // With no category the key is absent; saveDraft checks for it, while submitProduct reads
        // it directly.
        if (category != null) {
            productMap.put("categoryId", category.id);
        }

        return productMap;
    }

    /**
     * Turns the view model's usage record, which status() feeds through recordUsageTime, into a
     * JSON string; without a view model the result is empty.
     */
    public final String getFunctionUsageRecord() {
        if (productViewModel == null) {
            return "";
        }
        if (productViewModel == null) {
            return "";
        }
        return JSON.toJSONString(productViewModel.functionUsageRecord);
    }

    public final void openCategoryPicker() {
        Intent intent = new Intent(this, PlProductCategoryActivity.class);
        // The typed product title goes along as category_input; the chosen category returns under
        // REQUEST_CODE_TWO.
        intent.putExtra("category_input", productTitle);
        startActivityForResult(intent, REQUEST_CODE_TWO);
    }

    public final void openDeliveryInfo() {
        Intent intent = new Intent(this, DeliveryInfoActivity.class);
        // The current delivery data goes out as an extra; the edited data comes back under
        // REQUEST_CODE_SIX and is applied by the view model.
        intent.putExtra("input_product_delivery_data", productViewModel.getDeliveryData());
        startActivityForResult(intent, REQUEST_CODE_SIX);
    }

    public final void openWarrantyModify() {
        Intent intent = new Intent(this, WarrantyModifyActivity.class);
        // Warranty works the same way as delivery, returning under REQUEST_CODE_FIVE to
        // onWarrantyResult.
        intent.putExtra("input_product_warranty_data", productViewModel.getWarrantyData());
        startActivityForResult(intent, REQUEST_CODE_FIVE);
    }

    public final void openPreview() {
        UTTrackUtil.updateNextPageProperties(com.microsoft.clarity.cl.d.k, null);
        // Builds the same map as submit and passes it as a Serializable, which holds because
        // buildProductParams returns a HashMap; listingData must already be loaded, and it is
        // attached only when it is not a clone.
        Map<String, Object> params = buildProductParams();

        Intent intent = new Intent(this, ProductListingPreviewActivity.class);
        intent.putExtra("input_product_preview", (Serializable) params);

        ProductListingData data = productViewModel.listingData;
        if (!data.isClone) {
            intent.putExtra("input_product_preview_listing_data", data);
        }

        startActivity(intent);
    }

    private void scrollToItem(BasePlItemView view) {
        // Sections inside the category-driven layout report tops relative to that layout, so its
        // own top is added. A view at 120 inside a layout at 900 scrolls to 1020.
        int top = view.getTop();
        if (view.isSubItemConfigByCategory()) {
            top = top + renderByCategoryLayout.getTop();
        }
        scrollView.smoothScrollTo(0, top);
    }

    public final void scrollToView(final BasePlItemView view) {
        if (view == null) {
            return;
        }
        // Posted to the scroll view so the scroll reads positions after any pending layout pass; a
        // null view is ignored.
        scrollView.post(() -> scrollToItem(view));
    }

    @Override
    public String getUTPageName() {
        return "Page_Product_Listing";
    }

    @Override
    public Map<String, String> getPageArgs() {
        Map<String, String> args = new HashMap<>();
        args.put("isEdit", isEdit + "");
        // Tracking arguments combine the edit flag with the view model's own arguments for the
        // page spm built from d2.m0.
        args.putAll(productViewModel.buildTrackArgs(d2.m0 + ".0.0"));

        return args;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results other than RESULT_OK are ignored. Gallery and camera both arrive as photo path
        // lists, while the template preview result copies a product only when it returns a
        // non-empty id.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_TWO) {
                onCategorySelected(data);
            } else if (requestCode == REQUEST_CODE_ONE) {
                addPhotosFromIntent(data);
            } else if (requestCode == REQUEST_CODE_THREE) {
                addPhotosFromIntent(data);
            } else if (requestCode == REQUEST_CODE_FOUR) {
                updateEditedImage(data);
            } else if (requestCode == REQUEST_CODE_SIXTEEN) {
                productViewModel.onRequestSixteenResult(data);
            } else if (requestCode == REQUEST_CODE_SEVENTEEN) {
                productViewModel.onRequestSeventeenResult(data);
            } else if (requestCode == REQUEST_CODE_FIVE) {
                productViewModel.onWarrantyResult(data);
            } else if (requestCode == REQUEST_CODE_SIX) {
                productViewModel.onDeliveryResult(data);
            } else if (requestCode == REQUEST_CODE_SEVEN) {
                productViewModel.onRequestSevenResult(data);
            } else if (requestCode == REQUEST_CODE_EIGHT) {
                productViewModel.onRequestEightResult(data);
            } else if (requestCode == REQUEST_CODE_NINETEEN) {
                productViewModel.onRequestNineteenResult(data);
            } else if (requestCode == REQUEST_JUMP_START_PREVIEW) {
                if (data == null || !data.hasExtra("jump_start_product_id")) {
                    return;
                }

                String productId = data.getStringExtra("jump_start_product_id");
                if (TextUtils.isEmpty(productId)) {
                    return;
                }

                clickCopy(productId);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open image preview; the activity's own back handling runs only when
        // no preview was showing.
        if (closeImagePreview()) {
            return;
        }
        super.onBackPressed();
    }

    // Removes the image preview if it is showing; returns whether it did
    public final boolean closeImagePreview() {
        FragmentManager manager = getSupportFragmentManager();
        if (manager != null) {
            Fragment fragment = manager.findFragmentByTag(TAG_IMAGE_PREVIEW);
            if (fragment != null && fragment.isAdded()) {
                // commitNow removes the fragment at once, so the next Back press no longer finds
                // it.
                manager.beginTransaction().remove(fragment).commitNow();
                return true;
            }
        }
        return false;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Focus is cleared from the name and video inputs whenever the page leaves the foreground.
        if (nameItemView != null) {
            nameItemView.clearChildsFocus();
        }
        if (videoItemView != null) {
            videoItemView.clearChildsFocus();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        UTTrackUtil.commitCustomEvent("Page_Product_Listing", "Product_Listing_Expose");
    }

    @Override
    public void onDestroy() {
        // Removed before super.onDestroy so no event reaches views being torn down.
        if (productViewModel != null && mEventObserver != null) {
            productViewModel.getEventData().removeObserver(mEventObserver);
        }
        super.onDestroy();
    }

    //选择分类后
    public final void onCategorySelected(Intent data) {
        // Tracks the choice under an edit or add name, then hands the result intent to the view
        // model, which reports the category back through EVENT_CATEGORY_CHANGED.
        String trackName = isEdit ? "edit_product_select_category" : "add_product_select_category";
        UTTrackUtil.commitCustomEvent(getUTPageName(), trackName, getPageArgs());

        resetCategoryState();

        productViewModel.onCategorySelected(data);
    }

    public final void addPhotosFromIntent(Intent data) {
        if (data == null) {
            return;
        }
        // Gallery and camera both return paths under k_photo_list; a missing or empty list leaves
        // the photos unchanged.
        ArrayList<String> pathList = data.getStringArrayListExtra("k_photo_list");
        if (pathList == null || pathList.isEmpty()) {
            return;
        }
        photoItemView.setImageList(pathList);
    }

    public void updateEditedImage(Intent data) {
        // Expects a non-null result intent. openPhotoEditor built input_image_uri with
        // Uri.fromFile, so decoding it here gives back the item's local path, which is the key for
        // swapping in the edited file.
        String inputUri = data.getStringExtra("input_image_uri");
        String outPutPath = data.getStringExtra("output_image_path");

        String path = parseEncodedPath(inputUri);
        if (TextUtils.isEmpty(path)) {
            return;
        }

        if (TextUtils.isEmpty(outPutPath)) {
            return;
        }
        photoItemView.updateImageLocalPath(path, outPutPath);

        productViewModel.onImageEdited(outPutPath, false);
    }

    /**
     * 返回 uri 中经过 URL 解码的路径
     */
    public static String parseEncodedPath(String uri) {
        if (!TextUtils.isEmpty(uri)) {
            Uri u = Uri.parse(uri);
            String encodePath = u.getEncodedPath();
            if (!TextUtils.isEmpty(encodePath)) {
                return URLDecoder.decode(encodePath);
            }
        }
        return null;
    }

    @Override
    public void setStatusBarTranslucent() {
        z.a(this, getResources().getColor(R.color.color_eef0f4));
    }

    @Override
    public void addMore() {
        // Skipped while finishing so no dialog is attached to a closing window; at the photo limit
        // a toast replaces the chooser.
        if (isFinishing() || isDestroyed()) {
            return;
        }

        if (photoItemView.hasExceededMaxNum(MAX_PHOTO_COUNT)) {
            ToastHelper.showToast(this, getString(R.string.product_listing_error_has_max_img));
            return;
        }

        List<BottomSheetSingleChooseData> list = new ArrayList<>();
        BottomSheetSingleChooseData takePhotoData = new BottomSheetSingleChooseData();
        takePhotoData.actionLabel = getString(R.string.product_listing_photo_take_photo);
        takePhotoData.actionCode = ACTION_TAKE_PHOTO;

        BottomSheetSingleChooseData choosePhotoData = new BottomSheetSingleChooseData();
        choosePhotoData.actionLabel = getString(R.string.product_listing_photo_gallery);
        choosePhotoData.actionCode = ACTION_CHOOSE_GALLERY;

        list.add(takePhotoData);
        list.add(choosePhotoData);
        final BottomSingleChooseDialog dialog = new BottomSingleChooseDialog(this) {
            @Override
            public void clickItem(int position, BottomSheetSingleChooseData chooseData) {
                // The chosen row is matched by action code, not position, and the dialog closes
                // after either choice.
                if (chooseData.actionCode.equals(ACTION_TAKE_PHOTO)) {
                    takePhoto();
                } else if (chooseData.actionCode.equals(ACTION_CHOOSE_GALLERY)) {
                    uploadPhoto();
                }
                dismiss();
            }
        };
        dialog.setItems(list);
        dialog.show();
    }

    @Override
    public void takePhoto() {
        // The camera screen receives the category, the current photo count and the limit, and
        // returns paths under REQUEST_CODE_THREE.
        Dragon.navigation(this, NavUri.get().scheme(AppUriConfig.getScheme()).host(AppUriConfig.getHost()).path("/product/takecamera"))
                .thenExtra()
                .putSerializable("input_product_category", productViewModel.getCategory())
                .putInt("input_product_current_img", photoItemView.obtainImgNum())
                .putInt("input_product_img_num", MAX_PHOTO_COUNT)
                .startForResult(REQUEST_CODE_THREE);

        UTTrackUtil.commitCustomEvent("Page_Product_Listing", "Product_Listing_Click_Take_Photo");
    }

    @Override
    public void uploadPhoto() {
        // The picker may return only the free slots: with 3 photos already added, maxCount is 5.
        // GIFs are excluded and the size limits are passed as given.
        int maxNum = MAX_PHOTO_COUNT - photoItemView.obtainImgNum();
        PlPhotoPicker.from().pickMode(1).needCamera(false).maxCount(maxNum).setExcludeGif(true).sizeLimit(330, 5000,
                330, 5000).startForResult(this, REQUEST_CODE_ONE);

        UTTrackUtil.commitCustomEvent("Page_Product_Listing", "Product_Listing_Click_Upload_Img");
    }

    @Override
    public void clickPhotoItem(ImageBean item) {
        showImagePreview(item, this);
    }

    public final void showImagePreview(ImageBean item, ImagePreviewFragment.ImagePreviewCallback callback) {
        FragmentManager manager = getSupportFragmentManager();

        ImagePreviewFragment imagePreviewFragment = null;

        // A local file is preferred over a remote URL, and the last flag is true only for the URL
        // case; with neither set no preview opens.
        if (!TextUtils.isEmpty(item.localPath)) {
            ImagePreviewFragment.ImageItem imageItem = new ImagePreviewFragment.ImageItem(item.localPath, item.mainPhoto);
            imagePreviewFragment = ImagePreviewFragment.newInstance(imageItem, callback, false);
        } else if (!TextUtils.isEmpty(item.urlPath)) {
            ImagePreviewFragment.ImageItem imageItem = new ImagePreviewFragment.ImageItem(item.urlPath, item.mainPhoto);
            imagePreviewFragment = ImagePreviewFragment.newInstance(imageItem, callback, true);
        }

        if (imagePreviewFragment != null) {
            manager.beginTransaction()
                    .add(R.id.root_view, imagePreviewFragment, TAG_IMAGE_PREVIEW)
                    .commitNow();
        }
    }

    @Override
    public void onDeleteImage(ImagePreviewFragment.ImageItem imageItem) {
        photoItemView.removeImageItem(imageItem.path);
    }

    @Override
    public void onEditImage(ImagePreviewFragment.ImageItem imageItem) {
        // The photo is looked up by the preview's path; if the section no longer holds it, nothing
        // opens.
        ImageBean item = photoItemView.getPhotoItem(imageItem.path);
        if (item != null) {
            UTTrackUtil.commitClickEvent("Page_Product_Listing", "Product_Listing_Click_Edit_Photo");
            openPhotoEditor(item.localPath, item.urlPath);
        }
    }

    public final void showTipDialog() {
        com.microsoft.clarity.q10.a.a(this, (dialog, which) -> {
        });
    }

    public void openPhotoEditor(String localPath, String urlPath) {
        // The editor lives in a dynamic module that must load first; on success it opens for
        // REQUEST_CODE_FOUR with the output set to the external cache directory. A missing cache
        // directory or a load failure opens nothing.
        ARouter.getInstance().navigation(IDynamicService.class).launch(this, "photoeditor", new OnLaunchListener() {

            @Override
            public void onSuccess() {
                Bundle bundle = new Bundle();
                String localImageUri = Uri.fromFile(new File(localPath)).toString();

                bundle.putString("input_image_uri", localImageUri);
                bundle.putBoolean("force_crop_image", false);
                bundle.putString("input_image_url", urlPath);
                bundle.putString("input_image_path", localPath);

                File externalCacheDir = getApplication().getExternalCacheDir();
                if (externalCacheDir != null) {
                    bundle.putString("output_image_path", externalCacheDir.getPath());

                    String pageName = com.microsoft.clarity.cj.EnvironmentHelper.getRouteUrlPrefix() + "/photo_editor_revamp";
                    ARouter.getInstance().navigation(IDynamicService.class).navigateForResult(ProductListingActivity.this, pageName, bundle, REQUEST_CODE_FOUR);
                }
            }

            @Override
            public void onFailure() {
            }
        });
    }

    @Override
    public void onUpdateMainImage(ImagePreviewFragment.ImageItem imageItem) {
        ImageBean item = photoItemView.getPhotoItem(imageItem.path);
        photoItemView.updateMainImg(item);
    }

    @Override
    public void status(String itemCode, boolean hasError) {
        // Only reported errors are recorded; each known item code maps to a usage-time key and
        // unknown codes are ignored. Example: "title" with an error records "name_time".
        if (!hasError) {
            return;
        }

        switch (itemCode) {
            case "description":
                productViewModel.recordUsageTime("description_time");
                break;
            case "warrantyType":
                productViewModel.recordUsageTime("warranty_type_time");
                break;
            case "variants":
                productViewModel.recordUsageTime("sku_property_time");
                break;
            case "mainImage":
                productViewModel.recordUsageTime("image_time");
                break;
            case "sku":
                productViewModel.recordUsageTime("sku_variation_time");
                break;
            case "title":
                productViewModel.recordUsageTime("name_time");
                break;
            case "categoryPath":
                productViewModel.recordUsageTime("category_time");
                break;
            case "catProperty":
                productViewModel.recordUsageTime("category_property_time");
                break;
            case "deliveryStandard":
                productViewModel.recordUsageTime("package_info_time");
                break;
            case "packageContent":
                productViewModel.recordUsageTime("what_in_box_time");
                break;
            case "newVideo":
                productViewModel.recordUsageTime("video_time");
                break;
            case "shortDescription":
                productViewModel.recordUsageTime("high_lights_time");
                break;
            default:
                break;
        }
    }

    @Override
    public void endHandleHeadErrorReason() {
        // A null or empty list hides the tip. Otherwise reasons are joined with a blank line
        // between them: "A" and "B" give "A\n\nB".
        if (headErrorReasons == null || headErrorReasons.isEmpty()) {
            commonErrorTipView.setVisibility(View.GONE);
            return;
        }

        commonErrorTipView.setVisibility(View.VISIBLE);
        TextView tv = commonErrorTipView.findViewById(R.id.product_common_error_tip_text);
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < headErrorReasons.size(); i++) {
            if (i >= 1) {
                builder.append("\n\n");
            }
            builder.append(headErrorReasons.get(i));
        }
        tv.setText(builder.toString());
    }

    @Override
    public void handleScrollByRejectData(RejectReasonDto.RejectReasonItem item) {
        // Reasons for components with no mapped section cause no scroll.
        if (!itemViewsByCode.containsKey(getBaseCompName(item.compName))) {
            return;
        }

        String key = getBaseCompName(item.compName);
        BasePlItemView view = itemViewsByCode.get(key);
        scrollToView(view);
    }

    @Override
    public void handleErrorViewByRejectData(RejectReasonDto.RejectReasonItem item) {
        // Unmapped components add their text to the head tip list, and an empty reason name is
        // dropped there.
        if (!itemViewsByCode.containsKey(getBaseCompName(item.compName))) {
            if (!TextUtils.isEmpty(item.reasonName)) {
                // The recommendation is appended on a new line unless it is empty or equals the
                // reason. Reason "Blurry" with recommendation "Use 800px" gives "Blurry\nUse 800px".
                String error = TextUtils.equals(item.reasonName, item.recommendation) || TextUtils.isEmpty(item.recommendation) ? item.reasonName : item.reasonName + "\n"
                        + item.recommendation;
                headErrorReasons.add(error);
            }
            return;
        }

        String key = getBaseCompName(item.compName);
        BasePlItemView view = itemViewsByCode.get(key);
        if (view == null) {
            return;
        }
        view.setStatusVisible(true, false);
        // Same combining rule as the head list: equal texts or an empty recommendation show only
        // the reason, otherwise the reason and recommendation on two lines.
        if (TextUtils.equals(item.reasonName, item.recommendation)) {
            view.setErrorTip(item.reasonName);
        } else if (!TextUtils.isEmpty(item.recommendation)) {
            view.setErrorTip(item.reasonName + "\n" + item.recommendation);
        } else {
            view.setErrorTip(item.reasonName);
        }
    }

    public final String getBaseCompName(String compName) {
        // Strips any suffix from the first "#": "mainImage#2" gives "mainImage", a name with no
        // "#" is returned as is, and null or empty gives "".
        if (TextUtils.isEmpty(compName)) {
            return "";
        }

        if (!compName.contains("#")) {
            return compName;
        }

        return compName.substring(0, compName.indexOf("#"));
    }

    public final void applyEnglishLocalNames(List<ProductListingSpuProperty.PropertyLanguageValue> values) {
        // Requires the highlight section's content tag to hold a non-empty "english" entry. The
        // "local" entry is written as found, even when null, into every non-English value.
        Map<String, String> tag = highlightItemView.getContentTag();
        if (tag == null) {
            return;
        }
        if (!tag.containsKey("english")) {
            return;
        }

        String english = tag.get("english");
        String local = tag.get("local");
        if (TextUtils.isEmpty(english)) {
            return;
        }

        if (values == null) {
            return;
        }
        for (int i = 0; i < values.size(); i++) {
            ProductListingSpuProperty.PropertyLanguageValue languageValue = values.get(i);
            if (languageValue.isEnglish()) {
                languageValue.value = english;
            } else {
                languageValue.value = local;
            }
        }
    }
}
