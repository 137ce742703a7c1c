/*
 * Renders one SKU row of the product listing form and keeps a PlSkuData model in step with its
 * inputs. setCreateItemData builds the title, the property tag and the special-price rate limits
 * from the chosen variant options. setSkuData then fills the inputs from saved data, and
 * getSkuData hands the live model back. The text watchers, the active switch, the date pickers and
 * the delete button each write straight into currentSkuData and then make the same EventBus call.
 * Price and special-price edits also re-run the range check, which stores its verdict in
 * specialPriceRangeCheck.
 */
package com.sc.lazada.addproduct.revamppage.view;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.global.seller.center.middleware.ui.view.RoundImageView;
import com.microsoft.clarity.bl.UTTrackUtil;
import com.microsoft.clarity.gf.ToastHelper;
import com.microsoft.clarity.h10.b;
import com.microsoft.clarity.i10.d;
import com.microsoft.clarity.mk.CountryLanguageHelper;
import com.microsoft.clarity.oj.g;
import com.sc.lazada.addproduct.bean.SpecialPrice;
import com.sc.lazada.addproduct.bean.revamp.PlSkuData;
import com.sc.lazada.addproduct.bean.revamp.ProductPropertyMember;
import com.sc.lazada.addproduct.bean.revamp.property.BaseProductProperty;
import com.sc.lazada.addproduct.bean.revamp.property.ProductListingCategoryProperty;
import com.sc.lazada.addproduct.AddProductResources;
import com.sc.lazada.addproduct.revamppage.SpecificationActivity;
import com.sc.lazada.addproduct.revamppage.bean.PlPropertyOptions;
import com.taobao.phenix.intf.Phenix;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PlSkuItemView extends FrameLayout implements View.OnClickListener {

	private RoundImageView skuImg;
	private TextView skuTitleTv;
	private ImageView skuActiveSwitch;
	private EditText stockInputEv;
	private EditText priceInputEv;
	private ImageView specialPriceArrow;
	private ViewGroup specialInputLine;
	private ViewGroup specialPriceLine;
	private TextView currencyTv;
	private EditText specialPriceEv;
	private TextView specialPriceErrorTip;
	private TextView specialFromTv;
	private TextView specialToTv;
	private TextView attrStar;
	private ViewGroup attributeLine;
	/**
	 * Sub-attribute members passed to setCreateItemData; the same list is later edited in place
	 * from skuSubAttrMap and sent to SpecificationActivity.
	 */
	private List<ProductPropertyMember> subAttributes;

	/**
	 * Created in the constructor and never reassigned in this class, so the null checks in the
	 * listeners always pass.
	 */
	private PlSkuData currentSkuData;
	private View deleteSpecialPriceBt;

	public PlSkuItemView(@NonNull Context context) {
		this(context, null);
	}

	public PlSkuItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public PlSkuItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		// Inflating with attachToRoot true has to happen before initView, because its findViewById
		// calls need the inflated children.
		LayoutInflater.from(context).inflate(AddProductResources.LayoutRes2.view_sku_item, this, true);
		initView();
		// The timestamp SellerSku set below lasts until setSkuData copies psd.SellerSku over it;
		// onClick sends whichever one is current as sellerSkuId.
		currentSkuData = new PlSkuData();
		//给一个初始的id
		currentSkuData.SellerSku = System.currentTimeMillis() + "";
	}

	private void initView() {
		skuImg = findViewById(AddProductResources.IdRes2.sku_item_img);
		skuTitleTv = findViewById(AddProductResources.IdRes2.sku_item_name);
		skuActiveSwitch = findViewById(AddProductResources.IdRes2.sku_item_switch);
		stockInputEv = findViewById(AddProductResources.IdRes2.et_stock);
		priceInputEv = findViewById(AddProductResources.IdRes2.et_price);
		currencyTv = findViewById(AddProductResources.IdRes2.sku_item_currency);
		currencyTv.setText(CountryLanguageHelper.getCurrencySymbol());
		specialPriceLine = findViewById(AddProductResources.IdRes2.sku_item_special_price_line);
		specialPriceArrow = findViewById(AddProductResources.IdRes2.sku_item_special_price_line_arrow);
		attributeLine = findViewById(AddProductResources.IdRes2.sku_item_attribute_line);
		specialInputLine = findViewById(AddProductResources.IdRes2.sku_item_special_price_input_line);
		specialPriceEv = findViewById(AddProductResources.IdRes2.sku_item_special_price_input_ev);
		specialPriceErrorTip = findViewById(AddProductResources.IdRes2.sku_item_special_price_error_tip);
		specialFromTv = findViewById(AddProductResources.IdRes2.sku_item_special_price_from);
		specialToTv = findViewById(AddProductResources.IdRes2.sku_item_special_price_to);
		deleteSpecialPriceBt = findViewById(AddProductResources.IdRes2.sku_item_special_price_delete_bt);
		attrStar = findViewById(AddProductResources.IdRes2.sku_item_attribute_star);
		// The switch keeps its state in its selected flag: a click flips it and mirrors the new
		// value into active.
		skuActiveSwitch.setOnClickListener((v) -> {
			boolean isSelected = skuActiveSwitch.isSelected();
			skuActiveSwitch.setSelected(!isSelected);
			if (currentSkuData != null) {
				currentSkuData.active = !isSelected;
			}
			EventBus.f().q(new com.microsoft.clarity.h10.a());
		});

		stockInputEv.addTextChangedListener(new com.microsoft.clarity.a10.a() {
			@Override
			public void afterTextChanged(Editable s) {
				if (currentSkuData != null) {
					// Empty input means quantity 0. Text that Long.parseLong rejects (letters,
					// decimals, or a value past Long.MAX_VALUE) shows a toast and keeps the
					// previous quantity, so typing 12 and then 12a leaves 12.
					if (TextUtils.isEmpty(s.toString())) {
						currentSkuData.quantity = 0L;
					} else {
						try {
							long value = Long.parseLong(s.toString());
							currentSkuData.quantity = value;
						} catch (Exception e) {
							ToastHelper.showToast(getContext(), "The filled quantity is abnormal");
						}
					}
				}
				EventBus.f().q(new com.microsoft.clarity.h10.a());
			}
		});

		priceInputEv.addTextChangedListener(new com.microsoft.clarity.a10.a() {
			@Override
			public void afterTextChanged(Editable s) {
				if (currentSkuData != null) {
					// Price is stored as raw text without validation; checkSpecialPriceRate reads
					// the EditTexts rather than the model.
					currentSkuData.price = s.toString();
				}
				checkSpecialPriceRate();
				EventBus.f().q(new com.microsoft.clarity.h10.a());
			}
		});

		specialPriceEv.addTextChangedListener(new com.microsoft.clarity.a10.a() {
			@Override
			public void afterTextChanged(Editable s) {
				if (currentSkuData != null) {
					// Typing a special price creates a SpecialPrice on demand, leaving its start
					// and end untouched.
					if (currentSkuData.special_price == null) {
						currentSkuData.special_price = new SpecialPrice();
					}
					currentSkuData.special_price.value = s.toString();
				}
				checkSpecialPriceRate();
				EventBus.f().q(new com.microsoft.clarity.h10.a());
			}
		});

		// The button does nothing when the row has no special price.
		deleteSpecialPriceBt.setOnClickListener(view -> {
			if (currentSkuData != null) {
				if (currentSkuData.special_price != null) {
					// Clearing the input runs its watcher, which would create a new SpecialPrice
					// if special_price were already null, so nulling it has to come last.
					specialPriceEv.setText("");
					specialFromTv.setText("");
					specialToTv.setText("");
					// The tag holds the collapsed state: FALSE means expanded, while null or TRUE
					// means collapsed, as in initExpandCollpaseStatus.
					if (Boolean.FALSE.equals(specialPriceLine.getTag())) {
						//如果现在是展开状态,强制折叠
						specialPriceLine.setTag(true);
						specialPriceArrow.setRotation(0);
						specialInputLine.setVisibility(GONE);
					}
					currentSkuData.special_price = null;
					//强制更新sku状态
					EventBus.f().q(new com.microsoft.clarity.h10.a());
				}
			}
		});

		specialFromTv.setOnClickListener(this);
		specialToTv.setOnClickListener(this);
		attributeLine.setOnClickListener(this);
		initExpandCollpaseStatus(true, specialPriceLine, specialPriceArrow);
	}

	/**
	 * 检测促销价格合理范围
	 */
	private void checkSpecialPriceRate() {
		//价格
		String priceStr = priceInputEv.getText().toString();
		// An empty or unparseable price or special price counts as in range and hides the tip, so
		// only two parseable numbers can fail the check.
		if (TextUtils.isEmpty(priceStr)) {
			specialPriceErrorTip.setVisibility(GONE);
			currentSkuData.specialPriceRangeCheck = true;
			return;
		}
		//促销价
		String specialPriceStr = specialPriceEv.getText().toString();
		if (TextUtils.isEmpty(specialPriceStr)) {
			specialPriceErrorTip.setVisibility(GONE);
			currentSkuData.specialPriceRangeCheck = true;
			return;
		}

		//开始计算
		double price = 0;
		try {
			price = Double.parseDouble(priceStr);
		} catch (Exception e) {
			specialPriceErrorTip.setVisibility(GONE);
			currentSkuData.specialPriceRangeCheck = true;
			return;
		}
		// The lower bound stays 0 when no min rate is set. Each bound is rate times price, rounded
		// half-up to 2 decimals; for example, price 19.99 with max rate 0.9 gives 17.991, which
		// becomes 17.99.
		double minPrice = 0;
		if (currentSkuData.minSpecialPriceRate != null) {
			minPrice = currentSkuData.minSpecialPriceRate * price;
			BigDecimal b = new BigDecimal(minPrice);
			minPrice = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
		}
		double maxPrice = currentSkuData.maxSpecialPriceRate * price;
		BigDecimal b = new BigDecimal(maxPrice);
		maxPrice = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();

		double specialPrice = 0;
		try {
			specialPrice = Double.parseDouble(specialPriceStr);
		} catch (Exception e) {
			specialPriceErrorTip.setVisibility(GONE);
			currentSkuData.specialPriceRangeCheck = true;
			return;
		}

		// Both bounds are inclusive. With price 100 and rates 0.5 and 0.9, values from 50 to 90
		// pass, while 95 shows the range message followed by 50.0~90.0 and sets the flag to false.
		if (specialPrice < minPrice || specialPrice > maxPrice) {
			//错误提示
			specialPriceErrorTip.setVisibility(VISIBLE);
			specialPriceErrorTip.setText(getContext().getString(AddProductResources.StringRes2.product_listing_special_price_range_error) + minPrice + "~" + maxPrice);
			currentSkuData.specialPriceRangeCheck = false;
		} else {
			specialPriceErrorTip.setVisibility(GONE);
			currentSkuData.specialPriceRangeCheck = true;
		}
	}

	/**
	 * Only ever called with true in this class, so the special-price line is shown and toggles the
	 * input line; each tap also logs a click event.
	 */
	private void initExpandCollpaseStatus(boolean hasSpecialPrice, View expandStatusView, View expandArrow) {
		if (hasSpecialPrice) {
			expandStatusView.setVisibility(VISIBLE);
			expandStatusView.setOnClickListener(view -> {
				UTTrackUtil.commitClickEvent("Page_lightAddProduct", "sku_expand_click");
				Boolean isCollapsed = (Boolean) expandStatusView.getTag();
				// A null tag (the first tap) counts as collapsed, so the first tap expands the
				// input line and turns the arrow 90 degrees.
				if (isCollapsed == null || isCollapsed) {
					expandStatusView.setTag(false);
					expandArrow.setRotation(90);
					specialInputLine.setVisibility(VISIBLE);
				} else {
					expandStatusView.setTag(true);
					expandArrow.setRotation(0);
					specialInputLine.setVisibility(GONE);
				}
			});
		} else {
			expandStatusView.setVisibility(GONE);
		}
	}

	/**
	 * Opens a date picker set to today and writes the chosen date both into the host TextView and
	 * into special_price start or end.
	 */
	private void handleChooseTimeDialog(TextView hostView, boolean isFromTime) {
		Calendar calendar = Calendar.getInstance();
		DatePickerDialog datePicker = new DatePickerDialog(getContext(),
			3,
			new DatePickerDialog.OnDateSetListener() {
				@Override
				public void onDateSet(DatePicker datePicker, int year, int month, int day) {
					// onDateSet reports a zero-based month, the same as the Calendar.MONTH value
					// used for the initial date.
					b timeData = new b(year, month, day);
					hostView.setText(timeData.a());
					if (currentSkuData != null) {
						if (currentSkuData.special_price == null) {
							currentSkuData.special_price = new SpecialPrice();
						}
						if (isFromTime) {
							currentSkuData.special_price.start = timeData.b();
						} else {
							currentSkuData.special_price.end = timeData.b();
						}
					}
					EventBus.f().q(new com.microsoft.clarity.h10.a());
				}
			}
			, calendar.get(Calendar.YEAR)
			, calendar.get(Calendar.MONTH)
			, calendar.get(Calendar.DAY_OF_MONTH));
		// Keeps start no later than end: the from-picker is capped at end and the to-picker is
		// floored at start; a value of 0 means that bound is unset and is skipped.
		if (currentSkuData != null) {
			if (currentSkuData.special_price != null) {
				if (isFromTime) {
					if (0 != currentSkuData.special_price.end) {
						datePicker.getDatePicker().setMaxDate(currentSkuData.special_price.end);
					}
				} else {
					if (0 != currentSkuData.special_price.start) {
						// If setMinDate throws IllegalArgumentException for start, the floor is
						// retried 1000 ms earlier.
						try {
							datePicker.getDatePicker().setMinDate(currentSkuData.special_price.start);
						} catch (IllegalArgumentException e) {
							datePicker.getDatePicker().setMinDate(currentSkuData.special_price.start - 1000);
						}
					}
				}
			}
		}
		datePicker.show();
	}

	@Override
	public void onClick(View v) {
		if (v == specialFromTv) {
			handleChooseTimeDialog(specialFromTv, true);
		} else if (v == specialToTv) {
			handleChooseTimeDialog(specialToTv, false);
		} else if (v == attributeLine) {
			Intent i = new Intent(getContext(), SpecificationActivity.class);
			BaseProductProperty productProperty = new ProductListingCategoryProperty();
			handleMemberValueByAttrMap();
			productProperty.member = subAttributes;
			productProperty.sellerSkuId = currentSkuData.SellerSku;
			i.putExtra("input_product_specific_data", productProperty);
			i.putExtra("input_product_is_sku_sub_attr", true);
			if (getContext() instanceof Activity) {
				((Activity) getContext()).startActivityForResult(i, 19);
			}
		}
	}

	/**
	 * Overwrites value on each non-null member whose name is a key of skuSubAttrMap; other members
	 * keep their value. It returns early when either collection is null or empty, and because
	 * members are edited in place, the list from setCreateItemData sees the change.
	 */
	private void handleMemberValueByAttrMap() {
		if (subAttributes == null || subAttributes.isEmpty()) {
			return;
		}
		if (currentSkuData.skuSubAttrMap == null || currentSkuData.skuSubAttrMap.isEmpty()) {
			return;
		}
		for (int i = 0; i < subAttributes.size(); i++) {
			ProductPropertyMember member = subAttributes.get(i);
			if (member == null) {
				continue;
			}
			if (currentSkuData.skuSubAttrMap.containsKey(member.name)) {
				member.value = currentSkuData.skuSubAttrMap.get(member.name);
			}
		}


	}

	/**
	 * 设置创建Item的数据
	 */
	public void setCreateItemData(List<PlPropertyOptions> titles, PlPropertyOptions options, List<ProductPropertyMember> subAttributes) {
		// The title and the prop tag are set first. The thumbnail is the first image of the first
		// title option and is not set when that option has no images.
		handleSkuTitle(titles, options);
		boolean isTitleEmpty = titles == null || titles.isEmpty();
		//设置缩略图
		if (!isTitleEmpty && titles.get(0) != null) {
			//如果有第一个属性值
			if (titles.get(0).images != null && !titles.get(0).images.isEmpty()) {
				Phenix.instance().load(titles.get(0).images.get(0)).into(skuImg);
			}
		}
		// setSelected does not fire the click listener, so currentSkuData.active is not changed
		// here.
		skuActiveSwitch.setSelected(true);

		handleSkuProp(titles, options);

		// A null list keeps any earlier subAttributes. For each SpecialPrice member,
		// discountRateMin becomes the lower rate and discountRateMax the upper rate, falling back
		// to 1 when it will not parse; with several such members the last one wins.
		boolean hasSubAttr = subAttributes != null;
		if (hasSubAttr) {
			this.subAttributes = subAttributes;
			for (ProductPropertyMember member : subAttributes) {
				if (member != null && TextUtils.equals(member.uiType, "SpecialPrice")) {
					double maxPriceRate = 1;
					try {
						maxPriceRate = Double.parseDouble(member.discountRateMax);
					} catch (Exception e) {
						//do nothing
					}
					currentSkuData.minSpecialPriceRate = member.discountRateMin;
					currentSkuData.maxSpecialPriceRate = maxPriceRate;
				}
			}
		}
		// The attribute line is hidden when no sub-attribute beyond the required ones remains;
		// nothing in this class shows it again.
		if (!checkHasSubAttrExpectNoNecessaryAttr()) {
			attributeLine.setVisibility(GONE);
		}
		// The star uses INVISIBLE rather than GONE, so the layout keeps its space.
		attrStar.setVisibility(!com.microsoft.clarity.i10.a.a(this.subAttributes) ? INVISIBLE : VISIBLE);
	}

	/**
	 * 排除除了促销价，skucode和这几个必填属性外，再没有子属性
	 */
	private boolean checkHasSubAttrExpectNoNecessaryAttr() {
		// Returns false for a null or empty list, or for a single member that is null, a
		// SpecialPrice, shop_sku or SellerSku. Any list of two or more members counts as having
		// extra attributes, even if all of them are required ones.
		if (subAttributes == null || subAttributes.isEmpty()) {
			//如果没有子属性,直接返回false
			return false;
		}
		//现在过滤这几个必填才是真正的判断
		if (subAttributes.size() == 1) {
			ProductPropertyMember mightBeSkucode = subAttributes.get(0);
			if (mightBeSkucode == null) {
				return false;
			} else {
				//判断是否是 shop_sku、SellerSku 或促销价
				if ("SpecialPrice".equals(mightBeSkucode.uiType)
					|| "shop_sku".equals(mightBeSkucode.name)
					|| "SellerSku".equals(mightBeSkucode.name)) {
					//不显示
					return false;
				}
			}
		}
		return true;
	}


	/**
	 * Joins option texts with '-': titles Red and XL plus option Cotton give Red-XL-Cotton. titles
	 * must hold no null entries.
	 */
	private void handleSkuTitle(List<PlPropertyOptions> titles, PlPropertyOptions plop) {
		StringBuilder skuTitle = new StringBuilder();
		if (titles != null) {
			for (int i = 0; i < titles.size(); i++) {
				PlPropertyOptions options = titles.get(i);
				if (skuTitle.length() > 0) {
					skuTitle.append("-");
				}
				skuTitle.append(options.text);
			}
		}
		if (plop != null) {
			if (skuTitle.length() > 0) {
				skuTitle.append("-");
			}
			skuTitle.append(plop.text);
		}
		skuTitleTv.setText(skuTitle.toString());
	}

	/**
	 * Rebuilds props from scratch and joins the option values with '~' in the same order as the
	 * title. An empty result tags the view with '~'; otherwise the joined string goes through d.a
	 * before being stored under sku_value_key.
	 */
	private void handleSkuProp(List<PlPropertyOptions> titles, PlPropertyOptions plop) {
		StringBuilder skuProp = new StringBuilder();
		if (currentSkuData != null) {
			if (currentSkuData.props == null) {
				currentSkuData.props = new ArrayList<>();
			}
			currentSkuData.props.clear();
		}
		if (titles != null) {
			for (int i = 0; i < titles.size(); i++) {
				PlPropertyOptions options = titles.get(i);
				if (skuProp.length() > 0) {
					skuProp.append("~");
				}
				skuProp.append(options.value);
				if (currentSkuData != null) {
					if (currentSkuData.props != null) {
						currentSkuData.props.add(options);
					}
				}
			}
		}
		if (plop != null) {
			if (skuProp.length() > 0) {
				skuProp.append("~");
			}
			skuProp.append(plop.value);
			if (currentSkuData != null) {
				if (currentSkuData.props != null) {
					currentSkuData.props.add(plop);
				}
			}
		}
		String propStr = skuProp.toString();
		if (TextUtils.isEmpty(propStr)) {
			propStr = "~";
		} else {
			propStr = d.a(propStr);
		}

		setTag(AddProductResources.IdRes2.sku_value_key,
			propStr);
	}

	/**
	 * sku展示已经更新的数据
	 */
	public void setSkuData(PlSkuData psd) {
		// A null argument leaves the row unchanged.
		if (psd == null) {
			return;
		}
		// Each setText runs the matching watcher, which writes into currentSkuData and re-runs the
		// range check; the assignments below then set the model to psd's values.
		priceInputEv.setText(psd.price);
		stockInputEv.setText(psd.quantity + "");
		skuActiveSwitch.setSelected(psd.active);
		// Without a special price, the special fields keep whatever text they already had.
		if (psd.special_price != null) {
			specialPriceEv.setText(psd.special_price.value);
			//开始结束时间展示
			specialFromTv.setText(g.d(psd.special_price.start));
			specialToTv.setText(g.d(psd.special_price.end));
		}
		if (psd.images != null && !psd.images.isEmpty()) {
			Phenix.instance().load(psd.images.get(0)).into(skuImg);
		}
		//更新类成员存储的数据
		if (currentSkuData != null) {
			currentSkuData.price = psd.price;
			currentSkuData.images = psd.images;
			currentSkuData.quantity = psd.quantity;
			currentSkuData.active = psd.active;
			// These assign psd's own references, so later special-price edits in this row also
			// change psd.special_price.
			currentSkuData.special_price = psd.special_price;
			//子属性的值成员更新
			currentSkuData.SellerSku = psd.SellerSku;
			currentSkuData.skuSubAttrMap = psd.skuSubAttrMap;
		}
		//通知外面数据变更
		EventBus.f().q(new com.microsoft.clarity.h10.a());
	}

	/**
	 * Returns the live model rather than a copy, so callers see every later edit made through this
	 * row.
	 */
	public PlSkuData getSkuData() {
		return currentSkuData;
	}
}
