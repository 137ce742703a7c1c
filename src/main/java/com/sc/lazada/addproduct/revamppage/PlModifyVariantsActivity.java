/*
 * Edits one product variant property passed in through the launching intent and hands the edited
 * copy back when Done is tapped. initView must run before initData, which reads the extras and
 * picks one of two layouts: a unit chooser with an optional size-chart section when the property's
 * uiType is "RadioGroup", or a horizontal list of chosen options with an optional per-option photo
 * list. Every picking path (dialogs, the text-group screen, the colour library) ends by replacing
 * propertyMember.resultProperty, which submitResult returns. Photo capture and upload are driven
 * by keyed events from SkuPropertyViewModel, and size charts come from SizeChartModel callbacks.
 */
package com.sc.lazada.addproduct.revamppage;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.mtl.appmonitor.AppMonitor;
import com.global.seller.center.image.api.PhotoPicker;
import com.global.seller.center.middleware.ui.base.AbsBaseActivity;
import com.global.seller.center.middleware.ui.base.list.AbsListAdapter;
import com.microsoft.clarity.a10.a;
import com.microsoft.clarity.bl.UTTrackUtil;
import com.microsoft.clarity.ef.d;
import com.microsoft.clarity.g10.b;
import com.microsoft.clarity.gf.ToastHelper;
import com.microsoft.clarity.l10.i;
import com.microsoft.clarity.l10.n;
import com.sc.lazada.addproduct.AbsBottomDialog;
import com.sc.lazada.addproduct.ColorLibraryDialog;
import com.sc.lazada.addproduct.UIType;
import com.sc.lazada.addproduct.bean.PropertyMember;
import com.sc.lazada.addproduct.bean.PropertyOptions;
import com.sc.lazada.addproduct.CameraUtils;
import com.sc.lazada.addproduct.GravityCenterTitleBar;
import com.sc.lazada.addproduct.R;
import com.sc.lazada.addproduct.adapter.PlVariantAllImgListAdapter;
import com.sc.lazada.addproduct.bean.revamp.ProductPropertyMember;
import com.sc.lazada.addproduct.input.PlTextGroupActivity;
import com.sc.lazada.addproduct.mvvm.SimpleObserver;
import com.sc.lazada.addproduct.mvvm.SkuPropertyViewModel;
import com.sc.lazada.addproduct.revamppage.adapter.VariantListAdapter;
import com.sc.lazada.addproduct.revamppage.bean.PlPropertyOptions;
import com.sc.lazada.addproduct.revamppage.bean.SizeChartDetailBean;
import com.sc.lazada.addproduct.revamppage.bean.SizeChartListBean;
import com.sc.lazada.addproduct.revamppage.vm.SizeChartModel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own list click and delete listener and as the size-chart data callback, so adapter
 * events and network results all land on the same shared fields.
 */
public class PlModifyVariantsActivity extends AbsBaseActivity
    implements AbsListAdapter.OnClickItemListener<PlPropertyOptions>, AbsListAdapter.OnDeleteItemListener<PlPropertyOptions>, SizeChartModel.SizeChartDataListener {

    /**
     * Request codes that onActivityResult uses to route returned data; results that are not
     * RESULT_OK are ignored for all four.
     */
    public static final int REQUEST_TEXT_GROUP = 11;
    public static final int REQUEST_VARIANT_IMAGE = 12;
    public static final int REQUEST_PICK_PHOTO = 13;
    public static final int REQUEST_SIZE_CHART = 14;

    /**
     * The property being edited and later returned; its resultProperty list is cleared and
     * refilled in place on each pick, so the list instance is kept.
     */
    private ProductPropertyMember propertyMember;
    /**
     * Candidate options for the chosen unit; loaded from the property's dataSource JSON or from
     * the unit dialog, and passed to the option dialog.
     */
    private List<PlPropertyOptions> propertyOptions;
    /**
     * Unit label that applyOriginOrImages writes into every chosen option on submit when the
     * property has no thumbnails.
     */
    private String originLabel;

    /**
     * Latest option list per property label, filled by saveOptions; saving again under the same
     * label replaces the earlier list.
     */
    private ArrayMap<String, List<PlPropertyOptions>> optionsByLabel = new ArrayMap<>();


    private GravityCenterTitleBar titleBar;
    private TextView titleView;
    private ViewGroup unitLayout;
    private View unitChooserView;
    private RecyclerView variantListView;
    private RecyclerView photoListView;
    private TextView unitTipView;
    private View dividerLine;
    private VariantListAdapter variantAdapter;
    private TextView unitValueView;
    private ViewGroup sizeChartLayout;
    private TextView sizeChartTitleView;
    private TextView sizeChartValueView;
    private TextView viewChartButton;
    private ImageView sizeChartDeleteButton;
    private ViewGroup sizeChartEditLayout;
    private ImageView sizeChartArrow;
    private TextView addSizeChartButton;
    private TextView photoTitleView;
    private TextView photoTipView;
    private ViewGroup photoLayout;

    private PlVariantAllImgListAdapter imageListAdapter;
    private SkuPropertyViewModel skuViewModel;
    /**
     * Kept so onDestroy can detach it, because an observeForever registration is not removed by
     * the lifecycle.
     */
    private Observer mPairObserver;
    private String categoryId;
    /**
     * Filled by the size-chart list callback; the picker and its index lookup both read it.
     */
    private List<SizeChartListBean> sizeChartList;
    /**
     * Detail of the chosen size chart; submitResult returns it, so null means no chart.
     */
    private SizeChartDetailBean selectedSizeChart;
    private SizeChartListBean selectedSizeChartItem;
    private SizeChartModel sizeChartModel;
    /**
     * Size chart stored by the caller; when it is absent the size-chart section is never requested
     * and stays hidden.
     */
    private ProductPropertyMember sizeChartData;
    private SizeChartDetailBean newSizeChart;

    public final void initView() {
        titleBar = findViewById(R.id.title_bar);
        // The Done action is the only path that sets a result and finishes.
        d doneAction = new d(getString(R.string.product_listing_done));
        doneAction.setOnClickListener(v -> submitResult());
        titleBar.addRightAction(doneAction);
        titleView = findViewById(R.id.variant_edit_title);
        unitLayout = findViewById(R.id.variant_edit_unit_layout);
        unitChooserView = findViewById(R.id.variant_edit_unit_chooser);
        unitTipView = findViewById(R.id.variant_edit_unit_tip);
        variantListView = findViewById(R.id.variant_edit_lv);
        sizeChartLayout = findViewById(R.id.variant_edit_size_chart_layout);
        sizeChartTitleView = findViewById(R.id.variant_edit_size_chart_title);
        sizeChartValueView = findViewById(R.id.variant_edit_size_chart_value_tv);
        viewChartButton = findViewById(R.id.variant_edit_size_chart_view_chart);
        sizeChartDeleteButton = findViewById(R.id.variant_edit_size_chart_del_action);
        sizeChartEditLayout = findViewById(R.id.variant_edit_size_chart_edit_layout);
        sizeChartArrow = findViewById(R.id.variant_edit_size_chart_arrow);
        addSizeChartButton = findViewById(R.id.variant_edit_size_chart_add_new);
        photoTitleView = findViewById(R.id.variant_edit_add_photo_title);
        photoTipView = findViewById(R.id.variant_edit_add_photo_tip);
        photoListView = findViewById(R.id.variant_edit_add_photo_list);
        photoLayout = findViewById(R.id.variant_edit_add_photo_layout);
        dividerLine = findViewById(R.id.variant_edit_line);
        unitValueView = findViewById(R.id.variant_edit_unit_value_tv);
        // Chosen options scroll horizontally; the adapter starts with an empty list so later
        // setData calls always have a bound adapter.
        variantListView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        variantAdapter = new VariantListAdapter(this, new b());
        variantListView.setAdapter(variantAdapter);
        variantAdapter.setData(new ArrayList<>());
        variantAdapter.setOnClickItemListener(this);
        variantAdapter.setDeleteItemListener(this);
        photoListView.setLayoutManager(new LinearLayoutManager(this));
        imageListAdapter = new PlVariantAllImgListAdapter(this);
        photoListView.setAdapter(imageListAdapter);
        // The unit dialog is built from the current property each time, and its save callback
        // routes through onPropertyPicked.
        unitChooserView.setOnClickListener(v -> {
            n dialog = new n(this, propertyMember);
            dialog.show();
            dialog.r(result -> onPropertyPicked(dialog, result));
        });
        sizeChartValueView.setOnClickListener(this::onSizeChartPickClick);
        // The view and delete controls follow the displayed chart name: any non-empty text shows
        // them, and clearing the text hides them.
        sizeChartValueView.addTextChangedListener(new a() {
            @Override
            public void afterTextChanged(Editable s) {
                if (null != s && s.toString().length() > 0) {
                    sizeChartEditLayout.setVisibility(View.VISIBLE);
                } else {
                    sizeChartEditLayout.setVisibility(View.GONE);
                }
            }
        });
        sizeChartDeleteButton.setOnClickListener(this::clearSizeChart);
        viewChartButton.setOnClickListener(this::openSizeChartDetail);
        addSizeChartButton.setOnClickListener(this::openSizeChartEditor);
    }

    /**
     * Reads the candidate options and unit label back from the dialog, then saves the picked list
     * under the label from the result pair and mirrors it into resultProperty.
     */
    private void onPropertyPicked(n dialog, Pair<String, List<PlPropertyOptions>> result) {
        propertyOptions = dialog.C();
        unitValueView.setText(dialog.z());
        originLabel = dialog.z();
        saveOptions(result.first, result.second);
        if (propertyMember.resultProperty == null) {
            propertyMember.resultProperty = new ArrayList<>();
        }
        propertyMember.resultProperty.clear();
        propertyMember.resultProperty.addAll(result.second);
    }

    /**
     * Setting empty text fires the watcher above, which hides the edit controls; submit will then
     * return a null chart.
     */
    private void clearSizeChart(View v) {
        selectedSizeChartItem = null;
        selectedSizeChart = null;
        sizeChartValueView.setText("");
    }

    private void openSizeChartDetail(View v) {
        Intent intent = new Intent(this, ViewChartDetailActivity.class);
        // Type 0 opens the detail screen on the current chart; its reply returns under
        // REQUEST_SIZE_CHART and is handled by handleSizeChartResult.
        intent.putExtra("size_chart_type", 0);
        intent.putExtra("size_chart_detail", selectedSizeChart);
        startActivityForResult(intent, REQUEST_SIZE_CHART);
    }

    private void openSizeChartEditor(View v) {
        Intent intent = new Intent(this, ViewChartDetailActivity.class);
        // Type 1 opens the same screen for a new chart, passing only the category id.
        intent.putExtra("size_chart_type", 1);
        intent.putExtra("category_id", categoryId);
        startActivityForResult(intent, REQUEST_SIZE_CHART);
    }

    /**
     * Reads the property, category id and stored size chart from the intent; with no label, the
     * title falls back to a default string that also fills the photo texts.
     */
    public final void initData() {
        String name = "";
        Intent intent = getIntent();
        if (intent != null) {
            propertyMember = (ProductPropertyMember) getIntent().getSerializableExtra("input_product_variant_data");
            if (propertyMember != null) {
                name = propertyMember.label;
            }
            categoryId = getIntent().getStringExtra("category_id");
            sizeChartData = (ProductPropertyMember) getIntent().getSerializableExtra("size_chart_data");
        }
        if (TextUtils.isEmpty(name)) {
            name = getString(R.string.product_listing_variants_title);
        }
        titleBar.setTitle(name);
        titleView.setText(name);
        // The property name is formatted into the photo section's title and tip resources.
        photoTitleView.setText(String.format(getString(R.string.product_listing_variants_add_photo_title), name));
        photoTipView.setText(String.format(getString(R.string.product_listing_variants_add_photo_tip), name));
        sizeChartModel = new SizeChartModel();
        sizeChartModel.setDataListener(this);
        // Main-thread handler that obtainSizeChartDetail uses to post its view updates.
        mHandler = new Handler(Looper.getMainLooper());
        updateUiForMember(propertyMember);
        observeUploadEvents();
    }

    /**
     * Does nothing for a null property. The photo section starts hidden and appears only once
     * options for an image-bearing property are loaded or picked.
     */
    private void updateUiForMember(ProductPropertyMember property) {
        if (null == property) {
            return;
        }
        photoLayout.setVisibility(View.GONE);
        if ("RadioGroup".equals(property.uiType)) {
            unitLayout.setVisibility(View.VISIBLE);
            dividerLine.setVisibility(View.GONE);
            variantListView.setVisibility(View.GONE);
            if (null != sizeChartData) {
                // The section is not shown yet; restoreSizeChart makes it visible only after the
                // list request succeeds.
                sizeChartModel.obtainSizeChartList(false);
            } else {
                sizeChartLayout.setVisibility(View.GONE);
            }
            loadPropertyOptions();
        } else {
            unitLayout.setVisibility(View.GONE);
            dividerLine.setVisibility(View.GONE);
            sizeChartLayout.setVisibility(View.GONE);
            variantListView.setVisibility(View.VISIBLE);
            loadOptionsFromProperty();
        }
    }

    /**
     * Parses the stored value string into options, saves them, mirrors them into resultProperty,
     * and shows the photo list when the property carries images; with nothing stored, the screen
     * keeps its empty state.
     */
    private void loadOptionsFromProperty() {
        List<PlPropertyOptions> options = propertyMember.obtainValueRevertByValueString(PlPropertyOptions.class);
        if (null != options && !options.isEmpty()) {
            saveOptions(propertyMember.label, options);
            if (propertyMember.resultProperty == null) {
                propertyMember.resultProperty = new ArrayList<>();
            }
            propertyMember.resultProperty.clear();
            propertyMember.resultProperty.addAll(options);
            if (propertyMember.hasImage) {
                if (!options.isEmpty()) {
                    showPhotoLayout();
                    imageListAdapter.setData(propertyMember.resultProperty);
                }
            }
        }
    }

    /**
     * The first stored option's origin selects which dataSource entry supplies the candidates; for
     * example, with dataSource {"A":[...],"B":[...]} and origin "B", propertyOptions is parsed
     * from the "B" array.
     */
    private void loadPropertyOptions() {
        List<PlPropertyOptions> options = propertyMember.obtainValueRevertByValueString(PlPropertyOptions.class);
        if (null != options && !options.isEmpty()) {
            originLabel = options.get(0).origin;
            if (!TextUtils.isEmpty(propertyMember.dataSource)) {
                try {
                    JSONObject object = JSON.parseObject(propertyMember.dataSource);
                    if (null != object) {
                        if (object.containsKey(this.originLabel)) {
                            propertyOptions = JSON.parseArray(object.getString(this.originLabel), PlPropertyOptions.class);
                        }
                    }
                } catch (Exception e) {
                    // A malformed dataSource stops loading here, so the unit text and
                    // resultProperty are left untouched.
                    return;
                }
            }
            unitValueView.setText(this.originLabel);
            saveOptions(propertyMember.label, options);
            if (propertyMember.resultProperty == null) {
                propertyMember.resultProperty = new ArrayList<>();
            }
            propertyMember.resultProperty.clear();
            propertyMember.resultProperty.addAll(options);
        }
    }

    /**
     * Returns labels in list order so the index from the picker dialog maps straight back to
     * sizeChartList; returns null when there is no list.
     */
    private CharSequence[] buildSizeChartNames() {
        if (null == sizeChartList || sizeChartList.isEmpty()) {
            return null;
        }
        CharSequence[] result = new CharSequence[sizeChartList.size()];
        for (int i = 0; i < sizeChartList.size(); i++) {
            result[i] = sizeChartList.get(i).label;
        }
        return result;
    }

    private void showPhotoLayout() {
        photoLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Resets every candidate's selected flag before the option dialog opens; a null or empty list
     * is skipped.
     */
    private void clearOptionSelections() {
        if (propertyOptions == null || propertyOptions.isEmpty()) {
            return;
        }
        for (int i = 0; i < propertyOptions.size(); i++) {
            propertyOptions.get(i).selected = false;
        }
    }

    /**
     * Ignores an empty label or a null list. Thumbnails are flagged before the adapter refresh so
     * the refreshed list already has them.
     */
    public void saveOptions(String type, List<PlPropertyOptions> options) {
        if (TextUtils.isEmpty(type) || null == options) {
            return;
        }
        optionsByLabel.put(type, options); //保存当前SKU选中的属性
        markThumbnails(type, options);
        updateVariantList(type, options);
    }

    public void updateVariantList(String type, List<PlPropertyOptions> options) {
        // The list is made visible for non-empty data but never hidden here, and the adapter gets
        // the list even when it is empty.
        if (null != options && !options.isEmpty()) {
            variantListView.setVisibility(View.VISIBLE);
        }
        variantAdapter.setData(options);
    }

    /**
     * Flags thumbnails only when the saved label matches this property's label and the property
     * carries images.
     */
    private void markThumbnails(@NonNull String type, @NonNull List<PlPropertyOptions> options) {
        if (propertyMember != null) {
            if (TextUtils.equals(propertyMember.label, type)) {
                if (propertyMember.hasImage) {
                    for (PlPropertyOptions option : options) {
                        option.hasThumbnail = true;
                    }
                }
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarTranslucent();
        // The layout must be set before initView looks up views, and initView must finish before
        // initData writes into them.
        setContentView(R.layout.activity_modify_variants);
        initView();
        initData();
    }

    @Override
    public void onDestroy() {
        // Both checks are needed because observeUploadEvents may not have run if setup stopped
        // early.
        if (skuViewModel != null && mPairObserver != null) {
            skuViewModel.getPairLiveData().removeObserver(mPairObserver);
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        UTTrackUtil.commitCustomEvent("Page_Product_Variants", "Variants_Expose");
    }

    @Override
    public void clickItem(int position, PlPropertyOptions data) {
        if (data.isEnd) {
            if (propertyMember.hasAlias) {
                Intent intent = new Intent(this, PlTextGroupActivity.class);
                intent.putExtra("type", propertyMember.uiType);
                intent.putExtra("label", propertyMember.label);
                intent.putExtra("options", propertyMember.dataSource);
                intent.putExtra("name", propertyMember.name);
                startActivityForResult(intent, REQUEST_TEXT_GROUP);
            } else if (UIType.COLOR_FAMILY.equals(propertyMember.name) && !TextUtils.isEmpty(propertyMember.cascadeDataSource)) {
                // The colour family picks from the colour library (groups of colours).
                List<PropertyOptions> chosen = JSON.parseArray(JSON.toJSONString(propertyMember.resultProperty), PropertyOptions.class);
                // A JSON round trip converts the member and the chosen options into the bean types
                // the colour dialog takes, and converts its picks back into PlPropertyOptions.
                ColorLibraryDialog.showColorDialog(this, JSON.parseObject(JSON.toJSONString(propertyMember), PropertyMember.class),
                        chosen == null ? new ArrayList<>() : chosen, (int) propertyMember.maximum,
                        colours -> onOptionsPicked(propertyMember.label, JSON.parseArray(JSON.toJSONString(colours), PlPropertyOptions.class)));
            } else {
                clearOptionSelections();
                // The dialog gets the full candidates, cleared of earlier selections, and its save
                // callback goes through onOptionsPicked.
                i dialog = new i(this, propertyMember, propertyOptions);
                dialog.show();
                dialog.r(new AbsBottomDialog.Callback<Pair<String, List<PlPropertyOptions>>>() {
                    @Override
                    public void onSave(Pair<String, List<PlPropertyOptions>> data) {
                        onOptionsPicked(data.first, data.second);
                    }
                });
            }
        }
    }

    /**
     * Shared end of every option-picking path: saves, mirrors into resultProperty, and refreshes
     * the photo list with the new options when the property has images; an empty pick leaves the
     * photo list as it was.
     */
    private void onOptionsPicked(String type, List<PlPropertyOptions> options) {
        saveOptions(type, options);
        if (propertyMember.resultProperty == null) {
            propertyMember.resultProperty = new ArrayList<>();
        }
        propertyMember.resultProperty.clear();
        propertyMember.resultProperty.addAll(options);
        if (propertyMember.hasImage) {
            if (!options.isEmpty()) {
                showPhotoLayout();
                imageListAdapter.setData(options);
            }
        }
    }

    @Override
    public boolean deleteItem(int position, PlPropertyOptions data) {
        if (propertyMember.resultProperty == null) {
            propertyMember.resultProperty = new ArrayList<>();
        }
        propertyMember.resultProperty.remove(data);
        imageListAdapter.removeOption(data);
        return true;
    }

    private void observeUploadEvents() {
        // One forever observer dispatches each keyed event to a typed handler; it is held in
        // mPairObserver for removal in onDestroy.
        skuViewModel = ViewModelProviders.of(this).get(SkuPropertyViewModel.class);
        imageListAdapter.setViewModel(skuViewModel);
        skuViewModel.getPairLiveData().observeForever(mPairObserver = SimpleObserver.create().addObserver(6, new Observer<File>() {
            @Override
            public void onChanged(File file) {
                // Key 6 gives a target file for the camera, whose result returns under
                // REQUEST_VARIANT_IMAGE.
                CameraUtils.takePicture(PlModifyVariantsActivity.this, file, REQUEST_VARIANT_IMAGE);
            }
        }).addObserver(7, new Observer<Pair<String, String>>() {
            @Override
            public void onChanged(Pair<String, String> value) {
                imageListAdapter.updateVariantImage(value.first, value.second);
            }
        }).addObserver(8, new Observer<Pair<String, String>>() {
            @Override
            public void onChanged(Pair<String, String> value) {
                // Key 8 ends the loading indicator shown in onActivityResult and stores the
                // uploaded URL for the option.
                hideLazLoading();
                imageListAdapter.updateVariantUrl(value.first, value.second);
            }
        }).addObserver(13, new Observer<Pair<String, String>>() {
            @Override
            public void onChanged(Pair<String, String> value) {
                // Key 13 also ends the loading indicator, then puts the local path back on the
                // option.
                ToastHelper.showToast(PlModifyVariantsActivity.this, "upload failed");
                hideLazLoading();
                imageListAdapter.updateVariantLocalPath(value.first, value.second);
            }
        }).addObserver(9, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // Key 9 opens the gallery picker for one image; the pick returns under
                // REQUEST_PICK_PHOTO.
                PhotoPicker.from().pickMode(1)
                    .needCamera(false)
                    .maxCount(1)
                    .setExcludeGif(true)
                    .sizeLimit(330, 5000, 330, 5000)
                    .startForResult(PlModifyVariantsActivity.this, REQUEST_PICK_PHOTO);
            }
        }));
    }

    @Override
    public void obtainSizeChartList(boolean success, List<SizeChartListBean> records, String message, boolean cache) {
        if (success) {
            runOnUiThread(() -> restoreSizeChart(cache));
            sizeChartList = records;
            AppMonitor.Alarm.commitSuccess("product_listing", "request_size_chart_list");
        } else {
            ToastHelper.showToast(PlModifyVariantsActivity.this, getString(R.string.product_listing_error_obtain_size_chart_list));
            AppMonitor.Alarm.commitFail("product_listing", "request_size_chart_list", "-1", message);
        }
    }

    /**
     * Shows the section and, unless skipLoad is set, rebuilds the selection from the caller's
     * stored chart JSON, making a list item with label set to its name and value set to its id.
     * After the chart screen returns, the list is fetched with true so the stored chart does not
     * overwrite the chart just chosen.
     */
    private void restoreSizeChart(boolean skipLoad) {
        sizeChartLayout.setVisibility(View.VISIBLE);
        if (null != sizeChartData && !TextUtils.isEmpty(sizeChartData.value) && !skipLoad) {
            try {
                SizeChartDetailBean bean = JSON.parseObject(sizeChartData.value, SizeChartDetailBean.class);
                if (null != bean && !TextUtils.isEmpty(bean.name)) {
                    sizeChartValueView.setText(bean.name);
                    SizeChartListBean item = new SizeChartListBean();
                    item.label = bean.name;
                    item.value = bean.id;
                    selectedSizeChartItem = item;
                    selectedSizeChart = bean;
                }
            } catch (Exception e) {
                // a malformed stored size chart is ignored
            }
        }
    }

    @Override
    public void obtainSizeChartDetail(boolean success, SizeChartDetailBean detailBean, String message) {
        hideLazLoading();
        if (success && null != detailBean) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    sizeChartValueView.setText(detailBean.name);
                    selectedSizeChart = detailBean;
                }
            });
            AppMonitor.Alarm.commitSuccess("product_listing", "request_size_chart_detail");
        } else {
            ToastHelper.showToast(this, message);
            AppMonitor.Alarm.commitFail("product_listing", "request_size_chart_detail", "-1", message);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Camera and gallery results both show loading and hand the data to the view model, which
        // reports back through the keyed events.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_VARIANT_IMAGE) {
                showLazLoading();
                skuViewModel.onCameraResult(data);
            } else if (requestCode == REQUEST_PICK_PHOTO) {
                showLazLoading();
                skuViewModel.onGalleryResult(data);
            } else if (requestCode == REQUEST_SIZE_CHART) {
                handleSizeChartResult(data);
                // The list is fetched again after the chart screen so a newly created chart can
                // appear; the true flag keeps the current selection.
                sizeChartModel.obtainSizeChartList(true);
            } else if (requestCode == REQUEST_TEXT_GROUP) {
                // The text-group reply needs both a label and a result list; if either is missing,
                // nothing changes.
                String label = data.getStringExtra("label");
                List<PlPropertyOptions> result = (List<PlPropertyOptions>) data.getSerializableExtra("result");
                if (!TextUtils.isEmpty(label) && null != result) {
                    onOptionsPicked(label, result);
                }
            }
        }
    }

    /**
     * A new chart is checked second, so when both extras are present the new chart wins and its
     * name is shown.
     */
    private void handleSizeChartResult(Intent data) {
        if (null != data && null != data.getSerializableExtra("size_chart_detail")) {
            selectedSizeChart = (SizeChartDetailBean) data.getSerializableExtra("size_chart_detail");
        }
        if (null != data && null != data.getSerializableExtra("new_size_chart")) {
            newSizeChart = (SizeChartDetailBean) data.getSerializableExtra("new_size_chart");
            selectedSizeChart = newSizeChart;
            sizeChartValueView.setText(newSizeChart.name);
        }
    }

    /**
     * Reuses the launching intent as the result; origin labels or images are written into the
     * options first so the returned property includes them.
     */
    private void submitResult() {
        final Intent intent = getIntent();
        applyOriginOrImages();
        intent.putExtra("input_product_variant_data", propertyMember);
        intent.putExtra("size_chart_detail", selectedSizeChart);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    // Stamps the chosen origin on each option, or attaches the picked images when thumbnails are used.
    private void applyOriginOrImages() {
        if (null != propertyMember) {
            if (null != propertyMember.resultProperty && !propertyMember.resultProperty.isEmpty()) {
                if (!propertyMember.hasThumbnail) {
                    // Without a unit label the options are returned unchanged.
                    if (TextUtils.isEmpty(originLabel)) {
                        return;
                    }
                    for (int j = 0; j < propertyMember.resultProperty.size(); j++) {
                        propertyMember.resultProperty.get(j).origin = originLabel;
                    }
                } else {
                    for (int i = 0; i < propertyMember.resultProperty.size(); i++) {
                        // Each option's images are looked up in the photo adapter by the option's
                        // value.
                        propertyMember.resultProperty.get(i).images = imageListAdapter.getVariantImages(propertyMember.resultProperty.get(i).value);
                    }
                }
            }
        }
    }

    private void onSizeChartPickClick(View v) {
        showSizeChartPicker();
    }

    /**
     * Warns when no chart list has loaded, and skips the dialog when the activity is finishing or
     * destroyed.
     */
    private void showSizeChartPicker() {
        if (null == sizeChartList || sizeChartList.isEmpty()) {
            ToastHelper.showToast(this, getString(R.string.product_listing_error_empty_size_chart_list));
            return;
        }
        if (isFinishing() || isDestroyed()) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.product_listing_sku_size_chart));
        CharSequence[] items = buildSizeChartNames();
        if (null == items) {
            return;
        }
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The dialog index matches sizeChartList order because buildSizeChartNames kept
                // that order.
                selectedSizeChartItem = sizeChartList.get(which);
                if (null == selectedSizeChartItem) {
                    return;
                }
                // Fetches the chosen chart's detail; the loading indicator shown next is hidden in
                // obtainSizeChartDetail.
                sizeChartModel.obtainSizeChartDetail(selectedSizeChartItem.value);
                showLazLoading();
            }
        });
        builder.create().show();
    }
}
