/*
 * Shows one variant attribute as a titled row that is either an add button or a comma-joined list
 * of the selected option texts with an edit button. setData stores the member, category id and
 * size chart data, then picks the state. Both buttons start PlModifyVariantsActivity for a result
 * with those three values, so setData has to run first for the extras to be filled.
 */
package com.sc.lazada.addproduct.revamppage.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.sc.lazada.addproduct.bean.revamp.ProductPropertyMember;
import com.sc.lazada.addproduct.AddProductResources;
import com.sc.lazada.addproduct.revamppage.PlModifyVariantsActivity;
import com.sc.lazada.addproduct.revamppage.bean.PlPropertyOptions;

import java.util.List;

public class PlVariantValueSelectedItemView extends LinearLayout implements View.OnClickListener {
	private TextView titleTv;
	private TextView addBt;
	private ImageView editBt;
	private TextView displayValueTv;
	private ViewGroup displayViewLayout;
	/**
	 * The last non-null member given to setData; until then it is null and the activity receives a
	 * null extra.
	 */
	private ProductPropertyMember currentMember;

	private String catId;
	private ProductPropertyMember sizeChartData;

	public PlVariantValueSelectedItemView(Context context) {
		this(context, null);
	}

	public PlVariantValueSelectedItemView(Context context, @Nullable AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public PlVariantValueSelectedItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		LayoutInflater.from(context).inflate(AddProductResources.LayoutRes2.item_view_variants_item, this, true);
		initView();
	}

	private void initView() {
		titleTv = findViewById(AddProductResources.IdRes2.variant_item_title);
		addBt = findViewById(AddProductResources.IdRes2.variant_item_add_tv);
		editBt = findViewById(AddProductResources.IdRes2.variant_item_edit_bt);
		displayValueTv = findViewById(AddProductResources.IdRes2.variant_item_value_tv);
		displayViewLayout = findViewById(AddProductResources.IdRes2.variant_item_display_layout);
		addBt.setOnClickListener(this);
		editBt.setOnClickListener(this);
		// The row starts in the add state until setData finds parseable values.
		showAdd();
	}

	@Override
	public void onClick(View v) {
		if (v == addBt) {
			jumpToVariantActivity();
		} else if (v == editBt) {
			jumpToVariantActivity();
		}
	}

	private void jumpToVariantActivity() {
		Intent i = new Intent(getContext(), PlModifyVariantsActivity.class);
		i.putExtra("input_product_variant_data", currentMember);
		i.putExtra("category_id", catId);
		i.putExtra("size_chart_data", sizeChartData);
		// Nothing opens when the view's context is not an Activity, since starting for a result
		// needs an Activity.
		if (getContext() instanceof Activity) {
			((Activity) getContext()).startActivityForResult(i, 7);
		}
	}

	private void showAdd() {
		addBt.setVisibility(VISIBLE);
		displayViewLayout.setVisibility(GONE);
	}

	private void showDisplay() {
		addBt.setVisibility(GONE);
		displayViewLayout.setVisibility(VISIBLE);
	}

	public void setData(ProductPropertyMember member, String catId, ProductPropertyMember sizeChartData) {
		// A null member is ignored, so the previous data and state are kept.
		if (member == null) {
			return;
		}
		currentMember = member;
		this.catId = catId;
		this.sizeChartData = sizeChartData;
		titleTv.setText(member.label);
		if (TextUtils.isEmpty(member.value)) {
			showAdd();
		} else {
			//是否有值
			//有值的话先变成下拉的list 进行展示
			List<PlPropertyOptions> selectedValues = member.obtainValueRevertByValueString(PlPropertyOptions.class);
			// A non-empty value that yields no options falls back to the add state.
			if (selectedValues == null || selectedValues.isEmpty()) {
				//说明解析有问题
				showAdd();
			} else {
				//显示添加后的样式
				showDisplay();
				handleVariants(selectedValues);
			}
		}
	}

	/**
	 * Null options are skipped and add no comma, so Red, null, Blue shows Red,Blue.
	 */
	private void handleVariants(List<PlPropertyOptions> values) {
		StringBuilder displayVariantsSB = new StringBuilder();
		for (int i = 0; i < values.size(); i++) {
			PlPropertyOptions v = values.get(i);
			if (v != null) {
				if (displayVariantsSB.length() != 0) {
					displayVariantsSB.append(",");
				}
				displayVariantsSB.append(v.text);
			}
		}
		displayValueTv.setText(displayVariantsSB.toString());
	}
}
