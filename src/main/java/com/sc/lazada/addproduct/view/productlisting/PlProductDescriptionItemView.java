/*
 * Shows a product description in the listing form and opens the rich text editor to add or change
 * it. setData picks the description from the property and renders its HTML into the text view.
 * After the first layout, it swaps in a fixed "added" message when the visible part contains an
 * image tag. Add and edit taps both go to jumpToRichEditorActivity, which passes the current HTML,
 * a stored local draft and keyword data from setExtraData to the editor, started for a result on
 * the hosting activity. Emptiness is judged by the visible text, not by the stored member.
 */
package com.sc.lazada.addproduct.view.productlisting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.text.HtmlCompat;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.microsoft.clarity.bl.UTTrackUtil;
import com.microsoft.clarity.l00.d2;
import com.microsoft.clarity.r7.b;
import com.sc.lazada.addproduct.AddProductResources;
import com.sc.lazada.addproduct.bean.revamp.ProductPropertyMember;
import com.sc.lazada.addproduct.bean.revamp.property.ProductListingSpuProperty;
import com.sc.lazada.addproduct.bean.revamp.view.PlRichEditorActivity;

import java.util.HashMap;
import java.util.Map;

import org.xml.sax.XMLReader;

public class PlProductDescriptionItemView extends BasePlItemView {

    private TextView descriptionTv;

    /**
     * Taken from the property's enDescription; its value is HTML and drives both what is shown and
     * what the editor receives.
     */
    private ProductListingSpuProperty.PropertyDescription currentMember;

    /**
     * Taken from the property's description; its value is parsed as JSON whose html.richtext
     * becomes the editor's localText.
     */
    private ProductPropertyMember localDesMember;

    private ProductListingSpuProperty spuProperty;

    private String productName;

    private String categoryPath;

    /**
     * Extra keyword entries copied into the editor's keyword map; may be null.
     */
    private Map<String, String> specificData;

    public PlProductDescriptionItemView(@NonNull Context context) {
        super(context);
    }

    public PlProductDescriptionItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PlProductDescriptionItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutRes() {
        return AddProductResources.LayoutRes2.item_pl_description;
    }

    @Override
    public void initData() {

    }

    @Override
    public String currentItemCode() {
        return "description";
    }

    @Override
    public void initView() {

        descriptionTv = findViewById(AddProductResources.IdRes2.product_listing_description_content);

        // The view starts in the add state with its text emptied and hidden.
        showAdd();
    }

    @Override
    public void handleAddAction(View v) {
        super.handleAddAction(v);
        jumpToRichEditorActivity();
    }

    @Override
    public void handleEditAction(View v) {
        super.handleEditAction(v);
        jumpToRichEditorActivity();
    }

    private void showAdd() {
        setEditVisible(false);
        setAddVisible(true);
        descriptionTv.setVisibility(GONE);
        descriptionTv.setText("");
        setStatusVisible(false);
    }

    private void showEdit() {
        setEditVisible(true);
        setAddVisible(false);
        descriptionTv.setVisibility(VISIBLE);
        setStatusVisible(true, true);
    }

    /**
     * Reads the text view, so a member whose HTML renders to nothing counts as empty.
     */
    @Override
    public boolean isEmpty() {
        return TextUtils.isEmpty(descriptionTv.getText().toString());
    }

    @Override
    public String obtainValue() {
        return null;
    }

    private void jumpToRichEditorActivity() {
        Intent intent = new Intent(getContext(), PlRichEditorActivity.class);
        // Prefers the stored HTML value; only when no member is set is the text view's content
        // used, going through Html.toHtml if it is styled.
        CharSequence descTvText = currentMember == null ? descriptionTv.getText() : currentMember.value;
        String displayContent = descTvText instanceof Spanned
                ? Html.toHtml((Spanned) descTvText) : (descTvText == null ? "" : descTvText.toString());
        if (currentMember != null) {
            intent.putExtra("type", currentMember.uiType);
            intent.putExtra("tag", spuProperty);
            // The text extra is left out when the content equals the localized setting string plus
            // a space plus the member label, so that exact string is not handed to the editor.
            if (!(getContext().getString(AddProductResources.StringRes2.lazada_light_publish_setting) + " " + currentMember.label).equals(displayContent)) {
                intent.putExtra("text", displayContent);
            }
        }
        intent.putExtra("bizType", "description");
        if (localDesMember != null
                && !TextUtils.isEmpty(localDesMember.value)) {
            // Only a JSON object with an html object holding richtext yields localText; any
            // missing level leaves the extra unset.
            JSONObject jsonObject = JSON.parseObject(localDesMember.value);
            if (jsonObject != null) {
                JSONObject htmlObject = jsonObject.getJSONObject("html");
                if (htmlObject != null) {
                    String richText = htmlObject.getString("richtext");
                    intent.putExtra("localText", richText);
                }
            }
        }
        // specificData is added last, so its entries replace productTitle or categoryPath if it
        // uses those keys.
        HashMap preSupposeKeyWord = new HashMap();
        preSupposeKeyWord.put("productTitle", productName);
        preSupposeKeyWord.put("categoryPath", categoryPath);
        if (specificData != null) {
            preSupposeKeyWord.putAll(specificData);
        }
        intent.putExtra("PreSupposeKeyWord", preSupposeKeyWord);
        // The editor opens only when the context is an Activity, and the result is delivered to
        // that activity under request code 16.
        if (getContext() instanceof Activity) {
            UTTrackUtil.updateNextPageProperties(d2.o0, null);
            ((Activity) getContext()).startActivityForResult(intent, 16);
        }
    }

    public void setData(ProductListingSpuProperty productSpuAspectInfoInput) {
        if (productSpuAspectInfoInput == null) {
            return;
        }
        spuProperty = productSpuAspectInfoInput;
        currentMember = productSpuAspectInfoInput.enDescription;
        localDesMember = productSpuAspectInfoInput.description;
        // A missing member or empty value resets to the add state.
        if (currentMember == null || TextUtils.isEmpty(currentMember.value)) {
            showAdd();
        } else {
            showEdit();
            handleContentDisplay(currentMember.value);
            // The width is zero before layout, so the check waits for the first layout pass, and
            // the listener removes itself so it runs once.
            descriptionTv.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    descriptionTv.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    int TextViewLayoutWidth = descriptionTv.getWidth();
                    // Integer maths: with a width of 600 and the call returning 28, 600 / 14 = 42,
                    // doubled to 84.
                    int maxEms = TextViewLayoutWidth / (b.d(getContext(), 14.0F) / 2) * 2;
                    if (currentMember == null || currentMember.value == null) {
                        return;
                    } else if (currentMember.value.length() < maxEms) {
                        if (currentMember.value.contains("<img")) {
                            descriptionTv.setText(getContext().getString(AddProductResources.StringRes2.product_listing_description_added));
                        }

                    } else {
                        if (maxEms > 20) {
                            String currentString = currentMember.value.substring(0, maxEms - 1);
                            if (currentString.contains("<img")) {
                                descriptionTv.setText(getContext().getString(AddProductResources.StringRes2.product_listing_description_added));
                            }
                        }
                    }
                }
            });
        }
    }

    private void handleContentDisplay(String richTextContent) {
        Html.TagHandler tagHandler = new Html.TagHandler() {
            @Override
            public void handleTag(final boolean opening, final String tag, Editable output, final XMLReader xmlReader) {
                // On the closing style tag, everything converted so far is cleared, which drops
                // the CSS text and anything before it from the display.
                if (tag.equalsIgnoreCase("style") && !opening) {
                    output.replace(0, output.length(), "");
                }
            }
        };
        Spanned descControlDataSpanned = HtmlCompat.fromHtml(richTextContent, HtmlCompat.FROM_HTML_MODE_LEGACY, null, tagHandler);
        descriptionTv.setText(descControlDataSpanned);
    }

    /**
     * Stored for the editor's keyword map, so these must be set before an add or edit tap to reach
     * the editor.
     */
    public void setExtraData(String productName, String categoryPath, Map<String, String> specificData) {
        this.productName = productName;
        this.categoryPath = categoryPath;
        this.specificData = specificData;
    }

    @Override
    public boolean isSubItemConfigByCategory() {
        return true;
    }

}
