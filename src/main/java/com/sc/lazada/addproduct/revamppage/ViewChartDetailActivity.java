/*
 * Shows a size chart as an editable grid and saves it, either as an update to a chart passed in
 * the launching intent or as a new chart built from a category template. initData picks the mode
 * from the intent and either renders the existing chart or asks SizeChartModel for templates,
 * whose answers come back through the listener callbacks below. renderChart transposes the stored
 * rows into the displayed grid, keeps the result in tableData, and routes cell taps to an edit
 * dialog that writes straight into that grid. The save action transposes the grid back, sends it
 * through the model, and the submit or update callback returns the outcome with setResult and
 * finishes.
 */
package com.sc.lazada.addproduct.revamppage;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.alibaba.mtl.appmonitor.AppMonitor;
import com.bin.david.form.core.SmartTable;
import com.bin.david.form.data.format.bg.IBackgroundFormat;
import com.bin.david.form.data.format.draw.IDrawFormat;
import com.bin.david.form.data.table.TableData;
import com.global.seller.center.middleware.ui.base.AbsBaseActivity;
import com.microsoft.clarity.c7.b;
import com.microsoft.clarity.d7.c;
import com.microsoft.clarity.ef.d;
import com.microsoft.clarity.gf.ToastHelper;
import com.microsoft.clarity.o7.a;
import com.microsoft.clarity.oj.DisplayMetricsUtil;
import com.sc.lazada.addproduct.GravityCenterTitleBar;
import com.sc.lazada.addproduct.AddProductResources;
import com.sc.lazada.addproduct.revamppage.bean.SizeChartDetailBean;
import com.sc.lazada.addproduct.revamppage.bean.SizeChartListBean;
import com.sc.lazada.addproduct.revamppage.bean.SizeChartTemplateBean;
import com.sc.lazada.addproduct.revamppage.vm.SizeChartModel;

import java.util.List;

/**
 * The activity is its own model listener and click listener, so every network result and the
 * template-picker tap land in this class.
 */
public class ViewChartDetailActivity extends AbsBaseActivity implements SizeChartModel.SizeChartTemplateListener, View.OnClickListener {
    public final static String EXTRA_TYPE = "size_chart_type";
    public final static String EXTRA_CATEGORY_ID = "category_id";
    public final static String EXTRA_NEW_SIZE_CHART = "new_size_chart";
    public final static String EXTRA_SIZE_CHART_DETAIL = "size_chart_detail";

    public final static int TYPE_EDIT = 0;
    public final static int TYPE_CREATE = 1;

    /**
     * Stays -1 when the intent has no type; then neither branch of initData runs, and no chart or
     * save action is set up.
     */
    public int sizeChartType = -1;
    public String categoryId = "";

    /**
     * Only set from the intent; in edit mode it is both the source of the grid and the object
     * returned after a successful update.
     */
    public SizeChartDetailBean sizeChartDetail;

    public GravityCenterTitleBar titleBar;
    public TextView titleText;
    public TextView noteText;
    public SmartTable chartTable;

    public ViewGroup newTitleLayout;
    public View chooseSizeChartView;
    public TextView chooseSizeChartText;
    public EditText nameInput;

    /**
     * Filled by obtainSizeChartTemplateNameList; list indices match the chooser dialog's item
     * indices.
     */
    public List<SizeChartListBean> sizeChartList;
    public SizeChartModel sizeChartModel;
    /**
     * Set only once a template detail loads successfully; submitNewSizeChart does nothing until
     * then.
     */
    public SizeChartTemplateBean sizeChartTemplate;
    /**
     * Shared by renderChart, the cell editor and both submit paths; it stays null until a chart
     * has been rendered.
     */
    public a<String> tableData;

    /**
     * Posts to the main looper so template results can update views whatever thread delivers them.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());

    public SizeChartDetailBean newSizeChartDetail;

    /**
     * The order matters: initView must bind the views before initData fills them or adds the
     * title-bar action.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarTranslucent();
        setContentView(AddProductResources.LayoutRes2.activity_view_chart_detail);
        initView();
        initData();
    }

    public final void initView() {
        titleBar = findViewById(AddProductResources.IdRes2.title_bar);
        titleText = findViewById(AddProductResources.IdRes2.size_chart_title);
        noteText = findViewById(AddProductResources.IdRes2.size_chart_note);
        chartTable = findViewById(AddProductResources.IdRes2.size_chart_chart);

        newTitleLayout = findViewById(AddProductResources.IdRes2.size_chart_new_title_layout);
        chooseSizeChartView = findViewById(AddProductResources.IdRes2.size_chart_new_choose_size_chart);
        chooseSizeChartText = findViewById(AddProductResources.IdRes2.size_chart_new_choose_size_chart_tv);
        nameInput = findViewById(AddProductResources.IdRes2.size_chart_new_input_name);

        chooseSizeChartView.setOnClickListener(this);
    }

    public final void initData() {
        sizeChartModel = new SizeChartModel();
        sizeChartModel.setTemplateListener(this);

        // Missing extras leave categoryId null and sizeChartDetail null, which the mode checks
        // below turn into an error toast and finish.
        if (getIntent() != null) {
            sizeChartType = getIntent().getIntExtra(EXTRA_TYPE, -1);
            categoryId = getIntent().getStringExtra(EXTRA_CATEGORY_ID);
            sizeChartDetail = (SizeChartDetailBean) getIntent().getSerializableExtra(EXTRA_SIZE_CHART_DETAIL);
        }

        // Create mode needs a category to load templates; the name input and chooser are shown and
        // the save action is labelled as an add.
        if (sizeChartType == TYPE_CREATE) {
            if (TextUtils.isEmpty(categoryId)) {
                ToastHelper.showToast(this, getString(AddProductResources.StringRes2.error_view_hint));
                finish();
                return;
            }

            newTitleLayout.setVisibility(View.VISIBLE);
            sizeChartModel.obtainSizeChartTemplateObjByCat(categoryId);
            addTitleBarAction(AddProductResources.StringRes2.product_listing_add, true);

        } else if (sizeChartType == TYPE_EDIT) {
            if (sizeChartDetail == null) {
                ToastHelper.showToast(this, getString(AddProductResources.StringRes2.error_view_hint));
                finish();
                return;
            }

            titleText.setVisibility(View.VISIBLE);
            titleText.setText(sizeChartDetail.name);
            renderChart(sizeChartDetail.header, sizeChartDetail.content);
            addTitleBarAction(AddProductResources.StringRes2.product_listing_update, false);
        }
    }

    /**
     * The captured isCreate flag fixes, when the action is added, which submit path the button
     * uses.
     */
    public final void addTitleBarAction(int actionTextResId, boolean isCreate) {
        d saveAction = new d(actionTextResId, view -> onSaveClick(isCreate, view));

        titleBar.addRightAction(saveAction);
    }

    private void onSaveClick(boolean isCreate, View view) {
        if (isCreate) {
            submitNewSizeChart();
        } else {
            submitSizeChartUpdate();
        }
    }

    /**
     * Returns silently if no grid has been rendered yet. The displayed grid is transposed back to
     * the stored orientation before sending, and the original description is passed through
     * unchanged.
     */
    public final void submitSizeChartUpdate() {
        if (sizeChartDetail == null) {
            return;
        }

        if (tableData == null) {
            return;
        }

        String[][] content = transposeTable(tableData.U());
        sizeChartModel.updateSizeChart(sizeChartDetail.id, content, sizeChartDetail.description);
        showLazLoading();
    }

    /**
     * Requires a loaded template, a rendered grid and a non-empty name; only the name check tells
     * the user. The first template unit is sent as the measure, or an empty string when the
     * template has none.
     */
    public final void submitNewSizeChart() {
        if (sizeChartTemplate == null) {
            return;
        }

        if (tableData == null) {
            return;
        }

        String chartName = nameInput.getText().toString();
        if (TextUtils.isEmpty(chartName)) {
            ToastHelper.showToast(this, getString(AddProductResources.StringRes2.product_listing_error_chart_name_need));
            return;
        }

        List<String> units = sizeChartTemplate.unit;
        String measure = units == null || units.isEmpty() ? "" : units.get(0);
        String[][] content = transposeTable(tableData.U());
        newSizeChartDetail = new SizeChartDetailBean();
        newSizeChartDetail.name = chartName;
        sizeChartModel.createSizeChart(sizeChartTemplate.id, chartName, measure, sizeChartTemplate.header, content, "");
        showLazLoading();
    }

    // Swaps rows and columns; the size of the result follows the first row of the input.
    public final String[][] transposeTable(String[][] originTable) {
        if (originTable == null || originTable.length == 0) {
            return new String[0][];
        }

        String[] firstLine = originTable[0];
        String[][] newTable = new String[firstLine.length][originTable.length];

        for(int i = 0; i < originTable.length; i++) {
            for (int j = 0; j < firstLine.length; j++) {
                newTable[j][i] = originTable[i][j];
            }
        }
        return newTable;
    }

    @Override
    public void obtainSizeChartTemplateNameList(boolean isSuccess, List<SizeChartListBean> obtainChartList, String msg) {
        // Any failure or an empty list stops create mode here with a toast and a failure metric,
        // so no template is loaded.
        if (!isSuccess || obtainChartList == null || obtainChartList.isEmpty()) {
            ToastHelper.showToast(ViewChartDetailActivity.this, getString(AddProductResources.StringRes2.product_listing_error_obtain_template_list));
            AppMonitor.Alarm.commitFail("product_listing", "request_size_chart_template_list", "-1", msg);
            return;
        }

        this.sizeChartList = obtainChartList;
        // The first template is requested by default, so the grid appears without the user opening
        // the chooser.
        SizeChartListBean firstChart = sizeChartList.get(0);
        sizeChartModel.obtainSizeChartTemplate(firstChart.value);
        mainHandler.post(() -> showLazLoading());
        AppMonitor.Alarm.commitSuccess("product_listing", "request_size_chart_template_list");
    }

    @Override
    public void obtainSizeChartTemplate(boolean isSuccess, SizeChartTemplateBean obtainChart, String msg) {
        // All of the work, including hiding the loading indicator, runs on the main thread through
        // mainHandler.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                hideLazLoading();
                // A template without content counts as a failure, because renderChart would have
                // nothing to transpose.
                if (!isSuccess || obtainChart == null || obtainChart.content == null) {
                    ToastHelper.showToast(ViewChartDetailActivity.this, getString(AddProductResources.StringRes2.product_listing_error_obtain_template_detail));
                    AppMonitor.Alarm.commitFail("product_listing", "request_size_chart_template_detail_list", "-1", msg);
                    return;
                }

                sizeChartTemplate = obtainChart;
                chooseSizeChartText.setText(obtainChart.name);
                renderChart(obtainChart.header, obtainChart.content);
                AppMonitor.Alarm.commitSuccess("product_listing", "request_size_chart_template_detail_list");
            }
        });
    }

    /**
     * Called for the create request, whose metric name it reports.
     */
    @Override
    public void submitResult(boolean isSuccess, SizeChartDetailBean obtainChart, String msg) {
        hideLazLoading();
        if (!isSuccess) {
            ToastHelper.showToast(ViewChartDetailActivity.this, msg);
            AppMonitor.Alarm.commitFail("product_listing", "request_size_chart_create", "-1", msg);
            return;
        }

        ToastHelper.showToast(ViewChartDetailActivity.this, getString(AddProductResources.StringRes2.oblaren_global_success));
        // Reuses the launching intent, so its original extras go back to the caller along with the
        // new chart under EXTRA_NEW_SIZE_CHART.
        Intent intent = getIntent();
        if (obtainChart != null) {
            intent.putExtra(EXTRA_NEW_SIZE_CHART, obtainChart);
        }

        setResult(Activity.RESULT_OK, intent);
        AppMonitor.Alarm.commitSuccess("product_listing", "request_size_chart_create");
        finish();
    }

    /**
     * Called for the update request.
     */
    @Override
    public void updateResult(boolean isSuccess, String msg) {
        hideLazLoading();
        if (!isSuccess) {
            ToastHelper.showToast(ViewChartDetailActivity.this, msg);
            AppMonitor.Alarm.commitFail("product_listing", "request_size_chart_update", "-1", msg);
            return;
        }

        ToastHelper.showToast(ViewChartDetailActivity.this, getString(AddProductResources.StringRes2.oblaren_global_success));
        Intent intent = getIntent();
        // The returned detail gets the edited grid transposed back to its stored orientation, so
        // the caller sees the same shape it sent in.
        if (sizeChartDetail != null) {
            String[][] newContent = tableData.U();
            sizeChartDetail.content = null;
            sizeChartDetail.content = transposeTable(newContent);
            intent.putExtra(EXTRA_SIZE_CHART_DETAIL, sizeChartDetail);
        }

        setResult(Activity.RESULT_OK, intent);
        AppMonitor.Alarm.commitSuccess("product_listing", "request_size_chart_update");
        finish();
    }

    /**
     * Returns null rather than an empty array, which makes showChartTemplateChooser skip the
     * dialog.
     */
    public final CharSequence[] getTemplateNames() {
        if (sizeChartList == null || sizeChartList.isEmpty()) {
            return null;
        }

        CharSequence[] names = new CharSequence[sizeChartList.size()];

        for (int i = 0; i < sizeChartList.size(); i++) {
            SizeChartListBean item = sizeChartList.get(i);
            names[i] = item.label;
        }

        return names;
    }

    public final void showChartTemplateChooser() {
        if (isFinishing() || isDestroyed()) {
            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setTitle(getString(AddProductResources.StringRes2.product_listing_sku_size_chart));
        CharSequence[] names = getTemplateNames();
        if (names == null) {
            return;
        }

        // The tapped index is used directly in sizeChartList, relying on the names having been
        // built in the same order.
        builder.setItems(names, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                SizeChartListBean selecteddChart = sizeChartList.get(item);
                if (selecteddChart == null) {
                    return;
                }
                // The label is updated before the request, and the new grid is rendered later by
                // obtainSizeChartTemplate.
                chooseSizeChartText.setText(selecteddChart.label);
                sizeChartModel.obtainSizeChartTemplate(selecteddChart.value);
                showLazLoading();
            }
        });

        AlertDialog choose = builder.create();
        choose.show();
    }

    /**
     * The item argument is not used. The row and column come from the table's click listener and
     * are used as indices into the displayed grid.
     */
    public final void showCellEditDialog(String oldValue, Object item, int row, int column) {
        if (isFinishing() || isDestroyed()) {
            return;
        }

        View dialogView = LayoutInflater.from(this).inflate(AddProductResources.LayoutRes2.dialog_view_input, null);
        EditText contentInput = dialogView.findViewById(AddProductResources.IdRes2.input_dialog_input);
        TextView okBt = dialogView.findViewById(AddProductResources.IdRes2.input_dialog_bt);
        contentInput.setText(oldValue);
        com.microsoft.clarity.l10.a picDialog = new com.microsoft.clarity.l10.a(this);
        picDialog.setContentView(dialogView);
        picDialog.show();
        // The dialog is captured so that it is dismissed only after a valid value is stored.
        okBt.setOnClickListener(view -> onCellInputConfirmed(contentInput, row, column, picDialog, view));
    }

    private void onCellInputConfirmed(EditText contentInput, int row, int column, com.microsoft.clarity.l10.a dialog, View view) {
        // Empty input is refused with a toast and the dialog stays open, so no cell can be saved
        // blank.
        if (TextUtils.isEmpty(contentInput.getText().toString())) {
            ToastHelper.showToast(ViewChartDetailActivity.this, getString(AddProductResources.StringRes2.product_listing_size_chart_not_empty_tip));
            return;
        }

        // The value is written into the array held by tableData, which is also the array the
        // submit methods transpose and send, so edits need no separate copy.
        tableData.U()[row][column] = contentInput.getText().toString();
        chartTable.o();
        dialog.dismiss();
    }

    /**
     * The stored content is transposed before display, so each stored row is shown as a column
     * under the header titles.
     */
    public final void renderChart(String[] title, String[][] content) {
        String[][] inverseContent = transposeTable(content);
        tableData = a.S("", title, inverseContent, new IDrawFormat<String>() {

            @Override
            public void draw(Canvas canvas, Rect rect, c<String> cellInfo, b config) {
                Paint textPaint = config.r();
                textPaint.setColor(Color.parseColor("#666666"));
                textPaint.setStyle(Paint.Style.FILL);
                textPaint.setTextSize(DisplayMetricsUtil.spToPx(14));
                // x is the horizontal centre of the cell; y is the vertical centre plus half the
                // text size, which places the baseline so the text sits roughly centred. For
                // example, a cell from 0 to 30 with a text size of 14 gets a baseline at 22.
                canvas.drawText(cellInfo.a_7, rect.right - rect.width() / 2f, rect.bottom - rect.height() / 2f + DisplayMetricsUtil.spToPx(14) / 2f, textPaint);
            }

            @Override
            public int measureWidth(com.microsoft.clarity.e7.b<String> columnInfo, int position, b config) {
                // Every cell reports the same width and height whatever its column or position, so
                // the grid is uniform.
                return com.microsoft.clarity.r7.b.a(ViewChartDetailActivity.this, 60);
            }

            @Override
            public int measureHeight(com.microsoft.clarity.e7.b<String> columnInfo, int position, b config) {
                return com.microsoft.clarity.r7.b.a(ViewChartDetailActivity.this, 30);
            }
        });
        chartTable.setTableData(tableData);
        b config = chartTable.getConfig();
        config.s0(false);
        config.r0(false);
        config.U(com.microsoft.clarity.r7.b.a(this, 5f));
        com.microsoft.clarity.n7.a columnFormat = new com.microsoft.clarity.n7.a();
        columnFormat.j(com.microsoft.clarity.r7.b.a(this, 14));
        columnFormat.i(Color.parseColor("#222222"));
        config.T(columnFormat);
        config.Q(new IBackgroundFormat() {

            @Override
            public void drawBackground(Canvas c, Rect rect, Paint paint) {
                // A null paint is skipped instead of drawn with.
                if (paint == null) {
                    return;
                }
                paint.setColor(Color.parseColor("#D9D9D9"));
                paint.setStyle(Paint.Style.FILL);
                c.drawRect(rect, paint);
            }
        });
        // This listener is attached to each new tableData, so re-rendering after a template change
        // keeps the cells editable.
        tableData.G(new TableData.OnItemClickListener() {
            @Override
            public void onClick(com.microsoft.clarity.e7.b column, String value, Object data, int row, int col) {
                showCellEditDialog(value, data, row, col);
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Only the template chooser view is registered with this listener, in initView.
        if (view == chooseSizeChartView) {
            showChartTemplateChooser();
        }
    }
}
