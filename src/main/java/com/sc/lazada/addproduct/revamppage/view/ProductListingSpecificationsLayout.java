/*
 * Builds the specification form for a product category by adding one row to this vertical layout
 * for each member of a category property and recording that row in the caller's formMap under the
 * member id. Each row carries its ProductPropertyMember as the view tag. Text rows write typed
 * values straight back into that member. Select rows start another activity whose result the
 * hosting Activity receives by request code: 3 for the brand row, 16 for ListEditor and 5 for
 * other selects. clearView empties and hides the layout.
 */
package com.sc.lazada.addproduct.revamppage.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.Html;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.microsoft.clarity.a10.a;
import com.microsoft.clarity.bl.UTTrackUtil;
import com.microsoft.clarity.i10.e;
import com.microsoft.clarity.oj.DisplayMetricsUtil;
import com.sc.lazada.addproduct.R;
import com.sc.lazada.addproduct.bean.revamp.ProductPropertyMember;
import com.sc.lazada.addproduct.bean.revamp.property.ProductListingCategoryProperty;
import com.sc.lazada.addproduct.bean.revamp.view.PlRichEditorActivity;
import com.sc.lazada.addproduct.revamppage.PlMultiEnumInputActivity;
import com.sc.lazada.addproduct.revamppage.PlProductBrandActivity;
import com.sc.lazada.addproduct.revamppage.bean.SpecificInputEvent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ProductListingSpecificationsLayout extends LinearLayout{

    /**
     * HTML fragment appended to a required member's label; Html.fromHtml renders it as a red
     * asterisk after the title, so "Brand" shows as "Brand *".
     */
    private static final String REQUIRED_CHAR = " <font color='#f4495d'>*</font>";

    /**
     * Map of property row views; clearView empties it together with the child views.
     */
    private Map<String, View> mPropItemLayouts = new HashMap<>();

    public ProductListingSpecificationsLayout(Context context) {
        super(context);
    }

    public ProductListingSpecificationsLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ProductListingSpecificationsLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Removes every row, hides the layout and clears mPropItemLayouts; views already stored in a
     * caller's formMap stay in that map.
     */
    public void clearView() {
        this.removeAllViews();
        setVisibility(View.GONE);
        mPropItemLayouts.clear();
    }

    /**
     * Appends rows in member order without clearing first, so a call with filterRequire true
     * followed by one with false puts the optional rows under the required ones.
     * propertyMemberAvailable false disables the rows it is passed to, and formMap lets the caller
     * find any row by member id.
     */
    public void updateCategoryMemberView(ProductListingCategoryProperty categoryProperty, boolean filterRequire,
        Map<Integer, View> formMap, boolean propertyMemberAvailable, boolean filterSpecialPrice) {
        // With no category or no member list, nothing is added.
        if (categoryProperty == null || categoryProperty.member == null) {
            return;
        }

        for (int i = 0; i < categoryProperty.member.size(); i++) {
            ProductPropertyMember member = categoryProperty.member.get(i);
            // Together with the next check, this keeps only members whose required flag equals
            // filterRequire: true draws only required members and false draws only optional ones.
            if (filterRequire && !member.required) {
                continue;
            }

            if (!filterRequire && member.required) {
                continue;
            }

            // With filterSpecialPrice set, SpecialPrice members get no row.
            if (filterSpecialPrice && member.uiType.equals("SpecialPrice")) {
                continue;
            }

            // Among searchSelect members, a row is built only for the one named p-20000; the rest
            // are skipped.
            if ("searchSelect".equals(member.uiType)) {
                // 只处理name = p-20000类型的Brand属性
                if (!"p-20000".equals(member.name)) {
                    continue;
                }
                View inputView = createSearchSelectView(member, propertyMemberAvailable);
                // A tap logs brand_list_expose and opens PlProductBrandActivity with the tagged
                // member; the context is cast to Activity, so this layout must live in an
                // Activity.
                inputView.setOnClickListener((v) -> {
                    UTTrackUtil.commitCustomEvent("Page_lightAddProduct", "brand_list_expose");
                    Intent inputIntent = new Intent(getContext(), PlProductBrandActivity.class);
                    inputIntent.putExtra("data", (ProductPropertyMember) v.getTag());
                    ((Activity) getContext()).startActivityForResult(inputIntent, 3);
                });
                addView(inputView);
                formMap.put(member.id, inputView);
            } else if (e.b(member)) {//输入框
                View inputView = createPropInputView(member, propertyMemberAvailable);
                addView(inputView);
                formMap.put(member.id, inputView);
            } else if (e.c(member)) {
                View inputView = createPropInputView(member, false);
                addView(inputView);
                formMap.put(member.id, inputView);
            } else if ("MainImage".equals(member.uiType)
                || "Size Chart".equals(member.label)) {//图片模块，暂不支持
                // MainImage members and the member labelled Size Chart get no row at all.
                continue;
            } else {
                // Any other member becomes a tap-to-select row, and uiType decides which activity
                // the tap opens.
                View inputView = createPropSelectView(propertyMemberAvailable, member);
                addView(inputView);
                formMap.put(member.id, inputView);
                inputView.setOnClickListener(v -> {
                    // ListEditor rows open PlRichEditorActivity with the member under tag and
                    // uiType under both type and input_product_variant_data.
                    if ("ListEditor".equals(member.uiType)) {
                        Intent intent = new Intent(getContext(), PlRichEditorActivity.class);
                        intent.putExtra("tag", (ProductPropertyMember) v.getTag());
                        intent.putExtra("type", member.uiType);
                        intent.putExtra("input_product_variant_data", member.uiType);

                        CharSequence content;
                        //Spanned内容需转换为Html文本
                        content = ((TextView) inputView.findViewById(R.id.tv_content)).getText();
                        String text;
                        if (content instanceof Spanned) {
                            text = Html.toHtml((Spanned) content);
                        } else {
                            // Unstyled text is sent as its plain string.
                            text = content.toString();
                        }
                        // When the shown text equals the not-set placeholder, no text extra is
                        // added, so the editor opens with nothing prefilled.
                        if (!getContext().getString(R.string.product_listing_specification_not_set)
                            .equals(text)) {
                            intent.putExtra("text", text);
                        }

                        ((Activity) getContext()).startActivityForResult(intent, 16);
                    } else {
                        // Other select rows open PlMultiEnumInputActivity with the member under
                        // data.
                        Intent inputIntent = new Intent(getContext(), PlMultiEnumInputActivity.class);
                        inputIntent.putExtra("data", (ProductPropertyMember) v.getTag());
                        ((Activity) getContext()).startActivityForResult(inputIntent, 5);
                    }
                });
            }
        }
    }


    /**
     * 动态非下拉列表
     */
    private View createPropInputView(@NonNull final ProductPropertyMember member, boolean enable) {
        // The member object itself is the model of this row, since every edit is copied into
        // member.value.
        PlCommonPropertyInputLayout layout = new PlCommonPropertyInputLayout(getContext());
        layout.setTag(member);
        layout.setRequired(member.required);
        layout.setTitle(member.label);
        // After each change the text goes into member.value, and a SpecificInputEvent with that
        // same text is posted on the default EventBus, so listeners see every keystroke.
        layout.addTextChangedListener(new a() {
            @Override
            public void afterTextChanged(Editable editable) {
                if (member != null) {
                    member.value = editable.toString();
                }
                EventBus.getDefault().post(new SpecificInputEvent(editable.toString()));
            }
        });
        // An existing value is shown through e.a(member) rather than raw; a null or empty value
        // leaves the field blank.
        if (!TextUtils.isEmpty(member.value)) {
            layout.setContent(e.a(member));
        }

        if (!enable) {
            layout.setEnabled(false);
        }

        // NumberPicker members accept digits with a decimal point, such as 12.5.
        if ("NumberPicker".equals(member.uiType)) {
            layout.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        }

        return layout;
    }

    /**
     * Inflates the single-select row; the content field shows the not-set string only as a hint
     * until text is written into it.
     */
    private View createPropSelectView(boolean enable, @NonNull ProductPropertyMember member) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.pl_item_dynamic_category_single_select, this, false);
        view.setTag(member);
        TextView tvItemTitle = (TextView) view.findViewById(R.id.tv_item_title);
        TextView tvContent = (TextView) view.findViewById(R.id.tv_content);
        String content = getContext().getString(R.string.product_listing_specification_not_set);
        // The title always goes through Html.fromHtml so the font tag in REQUIRED_CHAR renders
        // instead of appearing as text.
        String title = member.required ? (member.label + REQUIRED_CHAR)
            : member.label;
        Spanned titleHtml = Html.fromHtml(title);
        tvItemTitle.setText(titleHtml);
        tvContent.setHint(content);
        if (!enable) {
            view.setEnabled(false);
        }

        return view;
    }

    /**
     * Same row as createPropSelectView, with the arguments in the other order and the hint read
     * through getResources; the caller attaches the brand click handler.
     */
    private View createSearchSelectView(@NonNull ProductPropertyMember member, boolean enable) {

        View view = LayoutInflater.from(getContext()).inflate(R.layout.pl_item_dynamic_category_single_select, this, false);
        view.setTag(member);
        TextView tvItemTitle = (TextView) view.findViewById(R.id.tv_item_title);
        TextView tvContent = (TextView) view.findViewById(R.id.tv_content);
        String content = getResources().getString(R.string.product_listing_specification_not_set);
        String title = member.required ? (member.label + REQUIRED_CHAR)
            : member.label;
        Spanned titleHtml = Html.fromHtml(title);
        tvItemTitle.setText(titleHtml);
        tvContent.setHint(content);
        if (!enable) {
            view.setEnabled(false);
        }

        return view;
    }

    /**
     * Builds a full-width divider coloured #CBD5E1 with RelativeLayout params whose height is
     * dpToPx(1).
     */
    private View getDividerView() {
        View view = new View(getContext());
        view.setBackgroundColor(Color.parseColor("#CBD5E1"));
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            DisplayMetricsUtil.dpToPx(1));
        view.setLayoutParams(params);
        return view;
    }

    /**
     * True for a null list or an empty one.
     */
    private static boolean isListEmpty(List list) {
        return list == null || list.isEmpty();
    }
}
