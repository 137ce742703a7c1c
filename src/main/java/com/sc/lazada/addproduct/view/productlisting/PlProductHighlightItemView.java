/*
 * Shows the product-highlights entry of the listing form and hands the editing to a rich-text
 * editor screen. setData reads a highlight property whose values are split into English and
 * non-English entries. It renders the English HTML into a text view, switches between the add and
 * edit states, and stores both texts in a tag map that getContentTag returns. Add and edit taps
 * both build an intent with the current texts, the property itself and a keyword map built from
 * setExtraData, then start the editor for a result. setExtraData and setData should run before a
 * tap, or the intent carries null keywords and no texts.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.text.HtmlCompat;

import com.microsoft.clarity.bl.UTTrackUtil;
import com.microsoft.clarity.l00.d2;
import com.sc.lazada.addproduct.AddProductResources;
import com.sc.lazada.addproduct.bean.revamp.ProductPropertyMember;
import com.sc.lazada.addproduct.bean.revamp.property.ProductListingSpuProperty;
import com.sc.lazada.addproduct.bean.revamp.view.PlRichEditorActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xml.sax.XMLReader;

public class PlProductHighlightItemView extends BasePlItemView {
    private TextView highLightContentTv;
    /**
     * Extra keywords merged into the editor's keyword map after the title and category path, so a
     * key with the same name overrides those two.
     */
    private Map<String, String> specificData;
    private String productName;
    private String categoryPath;

    /**
     * Last property bound by setData; jumpToRichEditorActivity reads its values again, so the
     * editor opens with what was last bound, not with what the text view shows.
     */
    private ProductListingSpuProperty.PropertyHighlight currentMember;

    public PlProductHighlightItemView(@NonNull Context context) {
        super(context);
    }

    public PlProductHighlightItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PlProductHighlightItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutRes() {
        return AddProductResources.LayoutRes2.item_pl_highlights;
    }

    @Override
    public String currentItemCode() {
        return "shortDescription";
    }

    @Override
    public void initView() {
        // The item starts in the add state with no status icon until setData finds a non-empty
        // English value.
        setStatusVisible(false);
        highLightContentTv = findViewById(AddProductResources.IdRes2.product_listing_highlight_content);
        showAdd();
    }

    @Override
    public void initData() {
    }

    @Override
    public void handleAddAction(View view) {
        super.handleAddAction(view);
        // Add and edit share one path: the editor decides from the passed texts whether it is
        // creating or changing content.
        jumpToRichEditorActivity();
    }

    @Override
    public void handleEditAction(View view) {
        super.handleEditAction(view);
        jumpToRichEditorActivity();
    }

    @Override
    public boolean isSubItemConfigByCategory() {
        return true;
    }

    @Override
    public boolean isEmpty() {
        // Only the rendered English text counts: showAdd clears the view, so a highlight with only
        // a local value reports empty.
        return TextUtils.isEmpty(highLightContentTv.getText().toString());
    }

    public void setData(ProductListingSpuProperty.PropertyHighlight currentMember) {
        this.currentMember = currentMember;
        // The old tag is dropped first, so a rebind with fewer values leaves no stale texts
        // behind.
        highLightContentTv.setTag(null);
        if (currentMember == null || currentMember.value == null || currentMember.value.isEmpty()) {
            showAdd();
            return;
        }
        Map<String, String> tagObj = new HashMap<>();
        for (int i = 0; i < currentMember.value.size(); i++) {
            if (currentMember.value.get(i) != null) {
                // Each English entry with text is rendered and switches to edit; an empty English
                // entry switches back to add and clears the view, so with several English entries
                // the last one decides the state.
                if (currentMember.value.get(i).isEnglish()) {
                    if (!TextUtils.isEmpty(currentMember.value.get(i).value)) {
                        handleContentDisplay(currentMember.value.get(i).value);
                        tagObj.put("english", currentMember.value.get(i).value);
                        showEdit();
                    } else {
                        showAdd();
                    }
                } else {
                    // Non-English text is only kept in the tag and never shown; a later entry of
                    // the same kind overwrites the earlier one under the same key.
                    if(!TextUtils.isEmpty(currentMember.value.get(i).value)) {
                        tagObj.put("local", currentMember.value.get(i).value);
                    }
                }
            }
        }
        // The tag stays null when no entry had text, so getContentTag returns null rather than an
        // empty map.
        if(!tagObj.isEmpty()){
            highLightContentTv.setTag(tagObj);
        }
    }

    /**
     * Returns the map from setData with the keys english and local, or null when nothing was bound
     * or the view is not yet inflated.
     */
    public Map<String, String> getContentTag(){
        if (highLightContentTv != null && highLightContentTv.getTag() != null) {
            return (Map<String, String>) highLightContentTv.getTag();
        }
        return null;
    }

    private void showAdd() {
        setEditVisible(false);
        setAddVisible(true);
        highLightContentTv.setText("");
        highLightContentTv.setVisibility(GONE);
        setStatusVisible(false);
    }

    private void showEdit() {
        setEditVisible(true);
        setAddVisible(false);
        highLightContentTv.setVisibility(VISIBLE);
        setStatusVisible(true, true);
    }

    private void jumpToRichEditorActivity() {
        Intent intent = new Intent(getContext(), PlRichEditorActivity.class);
        String textStrEn = "";
        String textStrMulti = "";
        // Null entries are skipped; when several entries share a language, the last one wins.
        if (currentMember != null && currentMember.value != null && !currentMember.value.isEmpty()) {
            for (int i = 0; i < currentMember.value.size(); i++) {
                if (currentMember.value.get(i) == null) {
                    continue;
                }
                if (currentMember.value.get(i).isEnglish()) {
                    textStrEn = currentMember.value.get(i).value;
                } else {
                    textStrMulti = currentMember.value.get(i).value;
                }
            }
        }
        if (null != currentMember) {
            intent.putExtra("type", currentMember.uiType);
            intent.putExtra("tag", currentMember);
            // Placeholder text built from a localized string, a space and the property label; if
            // the English value equals it, no texts are passed, so the editor opens blank instead
            // of treating the placeholder as content.
            String defaultResultString = getContext().getString(AddProductResources.StringRes2.lazada_light_publish_setting) + " " + currentMember.label;
            if (!defaultResultString.equals(textStrEn)) {
                intent.putExtra("text", textStrEn);
                intent.putExtra("localText", textStrMulti);
            }
        }
        intent.putExtra("bizType", "highlights");
        // Keyword map for the editor: product title and category path from setExtraData, then
        // every entry of specificData on top.
        HashMap<String, String> prekeyword = new HashMap<>();
        prekeyword.put("productTitle", productName);
        prekeyword.put("categoryPath", categoryPath);
        if (specificData != null) {
            prekeyword.putAll(specificData);
        }
        intent.putExtra("PreSupposeKeyWord", prekeyword);

        // The editor can only be started for a result from an Activity context; any other context
        // makes the tap do nothing.
        if(getContext() instanceof Activity){
            UTTrackUtil.updateNextPageProperties(d2.p0, null);
            ((Activity)getContext()).startActivityForResult(intent, 17);
        }
    }

    public void setExtraData(String productName, String categoryPath, Map<String, String> specificData) {
        this.productName = productName;
        this.categoryPath = categoryPath;
        this.specificData = specificData;
    }

    /**
     * Parses the English value as legacy HTML and puts the styled result into the content view.
     */
    private void handleContentDisplay(String content) {
        Spanned sp = HtmlCompat.fromHtml(content, HtmlCompat.FROM_HTML_MODE_LEGACY, null,
                new Html.TagHandler() {
                    @Override
                    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
                        //将style内的样式除去
                        if (tag.equalsIgnoreCase("style") && !opening) {
                            output.replace(0, output.length(), "");
                        }
                    }
                });
        highLightContentTv.setText(sp);
    }

    @Override
    public String obtainValue() {
        return null;
    }
}
