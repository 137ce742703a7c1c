/*
 * Runs the screen where a seller writes a feed post about chosen products. It takes a starting
 * product list from the launching intent and shows it in a list. The user can add items through an
 * in-page picker, remove them by tapping a row, type an English and an optional local-language
 * title and description, and pick a hashtag. Each text change and selection change re-runs
 * isInputValid to enable or grey the Next button. On Next, buildPostPayload turns the inputs into
 * a JSON string, which is sent with country, language and seller id to a description-check
 * request; only on success is it handed to FeedPostModel before the feed main screen opens.
 */
package com.global.seller.center.business.feed.newitems;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.global.seller.center.business.feed.commonview.HashTagSelectView;
import com.global.seller.center.business.feed.feedmain.FeedMainActivity;
import com.global.seller.center.business.feed.feedmain.model.FeedPostModel;
import com.global.seller.center.business.feed.newitems.adapters.ProductItemsAdapter;
import com.global.seller.center.business.feed.newitems.beans.ItemBean;
import com.global.seller.center.business.feed.newitems.views.BottomItemSelectedView;
import com.global.seller.center.business.feed.newitems.views.ItemSelectedView;
import com.global.seller.center.business.feed.voucher.beans.HashTagItem;
import com.global.seller.center.foundation.session.LoginModule;
import com.global.seller.center.middleware.log.AppLogger;
import com.global.seller.center.middleware.log.LZDLogBase;
import com.global.seller.center.middleware.net.NetUtil;
import com.global.seller.center.middleware.net.mtop.DegradeMtopListener;
import com.global.seller.center.middleware.ui.base.AbsBaseActivity;
import com.global.seller.center.middleware.ui.view.DialogImp;
import com.sc.lazada.R;
import com.microsoft.clarity.cj.EnvironmentHelper;
import com.microsoft.clarity.bl.UTTrackUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PublishNewItemsActivity extends AbsBaseActivity implements View.OnClickListener {
    /**
     * Intent extra key; its value must be a Serializable List<ItemBean>, because initData casts it
     * without a check.
     */
    public static final String selectedItemsExtraKey = "intent_selected_new_items";

    /**
     * Computed once when the class loads; feedNewTrackingPage appends ".feed_new" to it and is
     * reported on pause.
     */
    public static final String appPackagePrefix = EnvironmentHelper.getSpmPrefix();
    public static final String feedNewTrackingPage = appPackagePrefix + ".feed_new";
    public static final String pageName = "Page_feed_new";

    public RecyclerView itemsRecyclerView;
    public LinearLayout addItemButton;

    public ItemSelectedView itemSelectedView;


    public RelativeLayout otherTab;
    public RelativeLayout englishTab;
    public View englishDivider;
    public View otherDivider;
    public LinearLayout otherRoot;
    public LinearLayout englishRoot;
    /**
     * 0 while the English tab is shown and 1 while the local-language tab is shown; set only in
     * onClick.
     */
    public int currentTabIndex = 0;

    /**
     * Changed in place through clear, addAll and remove, each followed by an adapter notify,
     * rather than being reassigned after initData.
     */
    public List<ItemBean> selectedItems;

    public ProductItemsAdapter itemsAdapter;

    public EditText englishTitleInput;
    public EditText englishContentInput;
    public EditText otherTitleInput;
    public EditText otherContentInput;

    /**
     * Character limits applied by isInputValid to both languages, and used by the text watchers to
     * show how far a field is over its limit.
     */
    public static int maxTitleLength = 100;
    public static int maxContentLength = 160;

    public TextView nextButton;
    public TextView titleCountHint;
    public TextView contentCountHint;
    public TextView localLanguageHint;
    public TextView localTitleCountHint;
    public TextView localContentCountHint;

    public HashTagSelectView hashTagSelectView;
    public Button hashTagButton;
    /**
     * Null when no hashtag is chosen; the Next handler sends hashTagId only when this is non-null.
     */
    public HashTagItem selectedHashTag;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_new_items);
        initData();
        setupHeader();
        bindViews();
        setListeners();
    }

    @Override
    public void onPause() {
        super.onPause();
        // On pause, page properties are reported under feedNewTrackingPage, while onResume reports
        // appearance under pageName.
        UTTrackUtil.updatePageProperties(this, feedNewTrackingPage, null);

    }

    @Override
    public void onResume() {
        super.onResume();
        UTTrackUtil.pageAppear(this, pageName);
    }

    /**
     * A missing extra becomes an empty list so later size() calls do not throw; an extra that is
     * not a list fails here with ClassCastException.
     */
    public final void initData() {
        Serializable obj = getIntent().getSerializableExtra(selectedItemsExtraKey);

        selectedItems = (List<ItemBean>) obj;

        if (selectedItems == null) {
            selectedItems = new ArrayList<>();
        }
        itemsAdapter = new ProductItemsAdapter(selectedItems, this, true);
        // The adapter receives the list, this activity and true, then type 1; its rows show the
        // current selection.
        itemsAdapter.setType(1);

    }

    @Override
    public void onBackPressed() {
        // Back closes overlays in priority order, item picker first, then hashtag picker, and asks
        // to discard the post only when neither is visible.
        if (itemSelectedView.getVisibility() == View.VISIBLE) {
            itemSelectedView.onItemSelectedViewOut();
            return;
        }
        if (hashTagSelectView.getVisibility() == View.VISIBLE) {
            hashTagSelectView.onItemSelectedViewOut();
        }
        else {
            showDiscardDialog();
        }
    }

    @Override
    public void onClick(View v) {
        // Only the two tabs and the add button are routed here; other views have their own
        // listeners.
        long id = v.getId();
        if (id == R.id.publish_item_tab_english) {
            englishDivider.setVisibility(View.VISIBLE);
            otherDivider.setVisibility(View.GONE);
            otherRoot.setVisibility(View.GONE);
            englishRoot.setVisibility(View.VISIBLE);
            currentTabIndex = 0;
        } else if (id == R.id.publish_item_tab_other) {
            englishDivider.setVisibility(View.GONE);
            otherDivider.setVisibility(View.VISIBLE);
            otherRoot.setVisibility(View.VISIBLE);
            englishRoot.setVisibility(View.GONE);
            currentTabIndex = 1;
        } else if (id == R.id.publish_item_btn_add) {
            itemSelectedView.setVisibility(View.VISIBLE);
            // The picker is refilled with the current selection each time it opens, so items
            // removed on this screen are not preselected.
            itemSelectedView.fromIntentData(selectedItems);
            itemSelectedView.onItemSelectedViewIn();
        }
    }


    /**
     * Returns "" when no item is chosen; otherwise it builds
     * {"feedContent":[{skuId,itemId,picUrl},...],"feedDesc":{"en":{title,desc},<code>:{title,desc}}}.
     * The "en" entry is always present, even when its fields are empty. Example: two items,
     * English "Sale"/"New stock", country "th" with the tab row visible and a non-debuggable build
     * gives feedDesc keys "en" and "th".
     */
    public final String buildPostPayload() {
        if (selectedItems == null || selectedItems.isEmpty()) {
            return "";
        }
        JSONObject content = new JSONObject();

        JSONArray items = new JSONArray();
        for (int i = 0; i < selectedItems.size(); ++i) {
            JSONObject singleItem = new JSONObject();
            singleItem.put("skuId", selectedItems.get(i).getSkuId());
            singleItem.put("itemId", selectedItems.get(i).getItemId());
            singleItem.put("picUrl", selectedItems.get(i).getImageUrl());
            items.add(singleItem);
        }

        content.put("feedContent", items);

        JSONObject feedDesc = new JSONObject();
        JSONObject en = new JSONObject();

        en.put("title", englishTitleInput.getText().toString());
        en.put("desc", englishContentInput.getText().toString());
        feedDesc.put("en", en);

        // The local-language text is only sent while its tab is shown
        if (findViewById(R.id.tab_title_root).getVisibility() == View.VISIBLE
                && otherTab.getVisibility() == View.VISIBLE) {
            JSONObject other = new JSONObject();
            other.put("title", otherTitleInput.getText().toString());
            other.put("desc", otherContentInput.getText().toString());

            // When EnvironmentHelper.isDebuggable() is true the local text is keyed "vi"; otherwise it is keyed by the code
            // from com.microsoft.clarity.mk.CountryLanguageHelper.getCountryCode().
            if (EnvironmentHelper.isDebuggable()) {
                feedDesc.put("vi", other);
            } else {
                feedDesc.put(com.microsoft.clarity.mk.CountryLanguageHelper.getCountryCode(), other);
            }
        }

        content.put("feedDesc", feedDesc);

        return content.toJSONString();
    }


    /**
     * Because && binds tighter than ||, the text is accepted when either language has both a title
     * and a description. Example: English title 5 chars and description 0, local title 3 and
     * description 10, gives true from the local pair. The length limits still apply to all four
     * fields, including a hidden local tab, so a 161-char local description makes the result
     * false.
     */
    public final boolean isInputValid() {
        boolean inputValid = englishTitleInput.getText().length() > 0 && englishContentInput.length() > 0
                || otherTitleInput.getText().length() > 0 && otherContentInput.length() > 0;

        boolean inputWordsLimitValid =


                englishTitleInput.getText().length() <= maxTitleLength &&
                        englishContentInput.length() <= maxContentLength &&
                        otherTitleInput.getText().length() <= maxTitleLength &&
                        otherContentInput.length() <= maxContentLength;

        // At least one product must also be chosen before Next can be used.
        boolean selectedItemValid = selectedItems != null && selectedItems.size() > 0;

        return inputValid && inputWordsLimitValid && selectedItemValid;
    }

    /**
     * Must run after initData, because it attaches itemsAdapter to the recycler view.
     */
    public final void bindViews() {
        itemsRecyclerView = (RecyclerView) findViewById(R.id.publish_item_recyclerview);
        addItemButton = (LinearLayout)findViewById(R.id.publish_item_btn_add);
        itemSelectedView = (ItemSelectedView)findViewById(R.id.publish_item_selected_layout);
        englishTab = (RelativeLayout)findViewById(R.id.publish_item_tab_english);
        otherTab = (RelativeLayout)findViewById(R.id.publish_item_tab_other);
        localLanguageHint = (TextView) (findViewById(R.id.feed_public_local_language_hint));

        englishDivider = findViewById(R.id.divider_english);
        otherDivider = findViewById(R.id.dividier_other);
        englishTitleInput = (EditText)findViewById(R.id.publish_item_input_english_title);
        englishContentInput = (EditText)findViewById(R.id.publish_item_input_english_content);
        otherTitleInput = (EditText)findViewById(R.id.publish_item_input_other_title);
        otherContentInput = (EditText)findViewById(R.id.publish_item_input_other_content);
        englishRoot = (LinearLayout) findViewById(R.id.publish_item_input_english_root);
        otherRoot = (LinearLayout) findViewById(R.id.publish_item_input_other_root);

        titleCountHint = (TextView) findViewById(R.id.tv_title_num_hint);
        contentCountHint = (TextView) findViewById(R.id.tv_content_num_hint);
        localTitleCountHint = (TextView) findViewById(R.id.tv_local_lang_title_num_hint);
        localContentCountHint = (TextView) findViewById(R.id.tv_local_lang_content_num_hint);
        hashTagSelectView = (HashTagSelectView)findViewById(R.id.publish_hashtag_selected_layout);
        hashTagButton = (Button) findViewById(R.id.hashtag_select_btn);

        // The picker starts hidden; the add button shows it and slides it in.
        itemSelectedView.setVisibility(View.GONE);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);

        itemsRecyclerView.setLayoutManager(linearLayoutManager);
        itemsRecyclerView.setAdapter(itemsAdapter);
        itemsAdapter.notifyDataSetChanged();

        // The country code picks the label and hints for the local-language tab; any other code
        // hides the whole tab row, leaving only English input.
        if (com.microsoft.clarity.mk.CountryLanguageHelper.getCountryCode().equals("vi")) {
            localLanguageHint.setText(getString(R.string.lazada_login_vietnam_language));
            otherTitleInput.setHint(getString(R.string.lazada_feed_publish_item_vi_tip_title));
            otherContentInput.setHint(getString(R.string.lazada_feed_publish_item_vi_tip_content));
        } else if (com.microsoft.clarity.mk.CountryLanguageHelper.getCountryCode().equals("id")) {
            localLanguageHint.setText(getString(R.string.lazada_login_indonesia_language));
            otherTitleInput.setHint(getString(R.string.lazada_feed_publish_item_id_tip_title));
            otherContentInput.setHint(getString(R.string.lazada_feed_publish_item_id_tip_content));
        } else if (com.microsoft.clarity.mk.CountryLanguageHelper.getCountryCode().equals("th")) {
            localLanguageHint.setText(getString(R.string.lazada_login_thailand_language));
            otherTitleInput.setHint(getString(R.string.lazada_feed_publish_item_th_tip_title));
            otherContentInput.setHint(getString(R.string.lazada_feed_publish_item_th_tip_content));
        } else {
            findViewById(R.id.tab_title_root).setVisibility(View.GONE);
        }
    }

    /**
     * Wires every interactive view; it must run after bindViews and setupHeader, because the
     * callbacks use nextButton and the bound inputs.
     */
    public final void setListeners() {
        addItemButton.setOnClickListener(this);
        // If the incoming list already has BottomItemSelectedView.DefaultAddCount items, the add
        // button is made unclickable and restyled grey; onDoneClicked repeats the same styling and
        // onItemSelected reverses it.
        if (selectedItems.size() == BottomItemSelectedView.DefaultAddCount) {
            addItemButton.setClickable(false);
            addItemButton.setBackgroundColor(getResources().getColor(R.color.feed_add_unclickable));
            addItemButton.getChildAt(0).setBackground(getResources().getDrawable(R.drawable.icon_publish_item_add));
            ((TextView)addItemButton.getChildAt(1)).setTextColor(getResources().getColor(R.color.feed_add_text_unclickable));
        }
        otherTab.setOnClickListener(this);
        englishTab.setOnClickListener(this);
        itemSelectedView.setOnViewOperation(new ItemSelectedView.OnItemSelectedViewOperation() {
            @Override
            public void onGetData() {

            }

            @Override
            public void onGetDataError() {

            }

            @Override
            public void onDoneClicked(List<ItemBean> itemBean) {
                // A null result from the picker is ignored; otherwise the selection is replaced in
                // place and the picker is hidden.
                if (itemBean != null)
                {
                    selectedItems.clear();
                    selectedItems.addAll(itemBean);
                    itemsAdapter.notifyDataSetChanged();
                    itemSelectedView.setVisibility(View.GONE);
                    if (selectedItems.size() == BottomItemSelectedView.DefaultAddCount) {
                        addItemButton.setClickable(false);
                        addItemButton.setBackgroundColor(getResources().getColor(R.color.feed_add_unclickable));
                        addItemButton.getChildAt(0).setBackground(getResources().getDrawable(R.drawable.icon_publish_item_add));
                        ((TextView)addItemButton.getChildAt(1)).setTextColor(getResources().getColor(R.color.feed_add_text_unclickable));
                    }


                    // This path can only enable Next; disabling happens in updateNextButtonState
                    // and when the last item is removed.
                    if (isInputValid())
                    {
                        nextButton.setClickable(true);
                        nextButton.setTextColor(getResources().getColor(R.color.qn_454553));
                    }
                }
            }

            @Override
            public void onClose() {
                itemSelectedView.setVisibility(View.GONE);
            }
        });

        itemsAdapter.setItemClickListener(new ProductItemsAdapter.OnItemClicked() {
            @Override
            public void onItemSelected(ItemBean item) {
                // Tapping a row removes that item, when it is found in the list, and re-enables
                // and restyles the add button.
                if (item != null) {
                    int index = selectedItems.indexOf(item);
                    if (index >= 0) {
                        selectedItems.remove(index);
                        addItemButton.setClickable(true);
                        addItemButton.setBackgroundColor(getResources().getColor(R.color.feed_add_clickable));
                        addItemButton.getChildAt(0).setBackground(getResources().getDrawable(R.drawable.icon_publish_item_add_clickble));
                        ((TextView)addItemButton.getChildAt(1)).setTextColor(getResources().getColor(R.color.feed_add_text_clickable));
                    }
                    itemsAdapter.notifyDataSetChanged();

                    // Next is greyed here only when the list becomes empty; other invalid states
                    // are left to the text watchers.
                    if (selectedItems.size() == 0) {
                        nextButton.setClickable(false);
                        nextButton.setTextColor(getResources().getColor(R.color.qn_9B9B9B));
                    }
                    // The hashtag is reset whenever a row is tapped, because the hashtag list is
                    // looked up from the chosen item ids.
                    hashTagButton.setText(PublishNewItemsActivity.this.getResources().getString(R.string.lazada_feed_voucher_hashtag));
                    selectedHashTag = null;
                }
            }
        });

        englishTitleInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Logs the new length, then refreshes Next before updating the over-limit hint.
                AppLogger.log(LZDLogBase.Module.HOME, "afterTextChanged", "num:" + s.length());
                updateNextButtonState();
                // The hint shows the negative remaining count, e.g. a 103-char title shows "-3";
                // INVISIBLE rather than GONE keeps the hint's layout space.
                if (s.length() > maxTitleLength) {
                    titleCountHint.setVisibility(View.VISIBLE);
                    titleCountHint.setText(String.valueOf(maxTitleLength - s.length()));
                } else {
                    titleCountHint.setVisibility(View.INVISIBLE);
                }
            }
        });

        englishContentInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same pattern for the English description with the 160 limit, e.g. 170 chars
                // shows "-10".
                updateNextButtonState();
                if (s.length() > maxContentLength) {
                    contentCountHint.setVisibility(View.VISIBLE);
                    contentCountHint.setText(String.valueOf(maxContentLength - s.length()));
                } else {
                    contentCountHint.setVisibility(View.INVISIBLE);
                }
            }
        });

        otherTitleInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same check as the English title, but it updates the local-language title hint.
                updateNextButtonState();
                if (s.length() > maxTitleLength) {
                    localTitleCountHint.setVisibility(View.VISIBLE);
                    localTitleCountHint.setText(String.valueOf(maxTitleLength - s.length()));
                } else {
                    localTitleCountHint.setVisibility(View.INVISIBLE);
                }
            }
        });

        otherContentInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same check as the English description, but it updates the local-language
                // description hint.
                updateNextButtonState();
                if (s.length() > maxContentLength) {
                    localContentCountHint.setVisibility(View.VISIBLE);
                    localContentCountHint.setText(String.valueOf(maxContentLength - s.length()));
                } else {
                    localContentCountHint.setVisibility(View.INVISIBLE);
                }
            }
        });

        hashTagButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hashTagSelectView.setVisibility(View.VISIBLE);
                // Joins the item ids with commas, e.g. ids A, B, C become "A,B,C"; with no items
                // the string stays empty.
                String hashTagIds = "";
                for (int i = 0; i < selectedItems.size(); i++) {
                    if (i == 0) {
                        hashTagIds = selectedItems.get(i).getItemId();
                    } else {
                        hashTagIds = hashTagIds + "," + selectedItems.get(i).getItemId();
                    }
                }
                AppLogger.debug("Feed", "hashTagIds:" + hashTagIds);
                // The joined ids and "1" are passed to the hashtag view before it slides in.
                hashTagSelectView.setItenId(hashTagIds, "1");
                hashTagSelectView.onItemSelectedViewIn();
            }
        });

        hashTagSelectView.setOnViewOperation(new HashTagSelectView.OnItemSelectedViewOperation() {
            @Override
            public void onItemSelect(HashTagItem hashTagItem) {
                // An entry with hashTagId -1 restores the default button label and clears the
                // selection; any other entry becomes selectedHashTag and labels the button.
                if (hashTagItem.hashTagId == -1) {
                    hashTagButton.setText(getResources().getString(R.string.lazada_feed_voucher_hashtag));
                    selectedHashTag = null;
                } else {
                    hashTagButton.setText(hashTagItem.hashTagName);
                    selectedHashTag = hashTagItem;
                }
            }

            @Override
            public void onClose() {
                hashTagSelectView.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Sets up the header: Cancel opens the discard dialog, and Next sends the post; Next starts
     * unclickable until validation enables it.
     */
    public final void setupHeader() {
        setStatusBarTranslucent();

        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDiscardDialog();
            }
        });

        nextButton = (TextView) findViewById(R.id.tv_next);
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Validation is run again on click; failing input shows a toast and sends nothing.
                if (!isInputValid()) {
                    com.microsoft.clarity.rl.TipHelper.showLongToast(PublishNewItemsActivity.this, PublishNewItemsActivity.this.getString(R.string.lazada_feed_input_is_illegal));
                } else {
                    // The map is final so the success callback posts the exact same parameters
                    // that were checked.
                    final HashMap<String, String> params = new HashMap<>();
                    params.put("payload", buildPostPayload());
                    params.put("venture", com.microsoft.clarity.mk.CountryLanguageHelper.getCountryCode());
                    params.put("language", com.microsoft.clarity.mk.CountryLanguageHelper.getLanguageCode());
                    params.put("sellerId", LoginModule.getInstance().getRealSellerId());
                    if (selectedHashTag != null) {
                        params.put("hashTagId", String.valueOf(selectedHashTag.hashTagId));
                    }
                    params.put("shopId", "");

                    // The description is checked first; on success the parameters go to
                    // FeedPostModel.postNewItem and FeedMainActivity is started, and this activity
                    // is not finished here.
                    NetUtil.requestMtop("mtop.lazada.lsms.feeds.checkDesc", params, new DegradeMtopListener() {
                        @Override
                        public void onResponseSuccess(String api, String v, org.json.JSONObject data) {
                            FeedPostModel.getInstance().postNewItem(params);

                            Intent intent = new Intent(PublishNewItemsActivity.this, FeedMainActivity.class);
                            startActivity(intent);
                        }

                        @Override
                        public void onResponseError(String api, String v, org.json.JSONObject data) {
                            // On error, the second callback argument v is shown as the toast text.
                            com.microsoft.clarity.rl.TipHelper.showLongToast(PublishNewItemsActivity.this, v);
                        }
                    });
                }
            }
        });
        // Next stays disabled until a text watcher or the picker finds the input valid.
        nextButton.setClickable(false);
    }

    /**
     * One listener serves both buttons: confirm dismisses the dialog and finishes the activity,
     * losing the draft, while cancel does nothing in the listener.
     */
    public final void showDiscardDialog() {
        DialogImp.DialogImpListener cancelDiscardListener = new DialogImp.DialogImpListener() {
            @Override
            public void onConfirm(DialogImp dialog) {
                dialog.dismiss();
                PublishNewItemsActivity.this.finish();
            }

            @Override
            public void onCancel(DialogImp dialog) {

            }
        };
        DialogImp.Builder builder = new DialogImp.Builder();
        builder.setContent(getString(R.string.lazada_feed_discard_hint));
        builder.setTitle(getString(R.string.lazada_feed_discard_post));
        builder.setConfirmButton(getString(R.string.lazada_feed_discard), cancelDiscardListener);

        builder.setCancelButton(getString(R.string.lazada_feed_cancel), cancelDiscardListener);

        DialogImp dialog = builder.build(this);

        dialog.show();
    }

    /**
     * Called after every text change; it sets both clickability and text color, so the two always
     * match the result of isInputValid.
     */
    public final void updateNextButtonState() {
        if (isInputValid())
        {
            nextButton.setClickable(true);
            nextButton.setTextColor(getResources().getColor(R.color.qn_454553));
        }
        else {
            nextButton.setClickable(false);
            nextButton.setTextColor(getResources().getColor(R.color.qn_9B9B9B));
        }
    }
}
