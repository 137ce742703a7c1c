/*
 * Lets a seller compose a voucher feed post: pick a voucher, optionally a hashtag, and write a
 * title and description in English and, for the vi, id and th country codes, in a local language.
 * The voucher comes either from the launching intent or back from VoucherSelectActivity through
 * onActivityResult, and loadVoucherFromIntent fills the voucher card and hands the voucher's item
 * ids to the hashtag picker. Each of the four text watchers reruns isInputValid through
 * updateNextButtonState, which decides whether the Next text is clickable and which colour it
 * shows. Pressing Next sends the JSON from buildFeedDesc plus the voucher, hashtag and seller ids
 * to a description-check request. Only when that request succeeds is the same parameter map passed
 * to FeedPostModel and the feed main screen opened.
 */
package com.global.seller.center.business.feed.voucher;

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

import com.alibaba.fastjson.JSONObject;
import com.global.seller.center.business.feed.commonview.HashTagSelectView;
import com.global.seller.center.business.feed.feedmain.FeedMainActivity;
import com.global.seller.center.business.feed.feedmain.model.FeedPostModel;
import com.global.seller.center.business.feed.voucher.beans.HashTagItem;
import com.global.seller.center.business.feed.voucher.beans.VoucherItem;
import com.global.seller.center.foundation.session.LoginModule;
import com.global.seller.center.middleware.log.AppLogger;
import com.global.seller.center.middleware.log.LZDLogBase;
import com.global.seller.center.middleware.net.NetUtil;
import com.global.seller.center.middleware.net.mtop.DegradeMtopListener;
import com.global.seller.center.middleware.ui.base.AbsBaseActivity;
import com.global.seller.center.middleware.ui.view.DialogImp;
import com.microsoft.clarity.mk.CountryLanguageHelper;
import com.sc.lazada.R;

import java.util.HashMap;

public class VoucherCreateActivity extends AbsBaseActivity implements View.OnClickListener {

    private EditText otherTitleInput;
    private EditText otherContentInput;
    private EditText englishTitleInput;
    private EditText englishContentInput;

    private HashTagSelectView hashTagSelectView;
    private Button hashTagSelectBtn;
    /**
     * Null while no hashtag is chosen; in that case the Next request carries no hashTagId entry.
     */
    private HashTagItem selectedHashTag;

    private View englishDivider;
    private View otherDivider;

    private RelativeLayout otherTab;

    private LinearLayout otherInputRoot;
    private LinearLayout englishInputRoot;

    /**
     * Key of a boolean extra, set to true on the intent that opens VoucherSelectActivity.
     */
    public static String extraFromVoucherCreate = "fromVoucherCreate";
    /**
     * onActivityResult loads a returned voucher only when the request code equals this value and
     * the result code equals resultOk.
     */
    public static int voucherSelectRequestCode;
    public static int resultOk = 1;

    /**
     * Character limits shared by isInputValid and the four counter hints; going past a limit shows
     * that field's hint and blocks Next.
     */
    public static int maxTitleLength = 100;
    public static int maxContentLength = 160;
    /**
     * Null until a voucher is loaded and again after the delete button is pressed; isInputValid
     * returns false while it is null.
     */
    private VoucherItem selectedVoucher;

    private TextView nextText;

    /**
     * The first two hints belong to the English fields, the local-prefixed two to the
     * local-language fields.
     */
    private TextView titleNumHint;
    private TextView contentNumHint;
    private TextView localTitleNumHint;
    private TextView localContentNumHint;

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set first so that initViews can find its views, and initViews must
        // run before bindListeners, which attaches listeners to the fields it assigns.
        setContentView(R.layout.activity_voucher_create);
        initViews();
        bindListeners();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A matching result is expected to carry a VoucherItem under "voucher", the same extra the
        // launching intent uses.
        if (requestCode == voucherSelectRequestCode && resultCode == resultOk) {
            loadVoucherFromIntent(data);

            // This branch only enables Next; if the texts are still incomplete, Next keeps
            // whatever state it had before.
            if (isInputValid()) {
                nextText.setClickable(true);
                nextText.setTextColor(getResources().getColor(R.color.qn_248797));
            }
        }
    }

    @Override public void onBackPressed() {
        // While the hashtag panel is open, Back only slides the panel out. Otherwise it asks
        // whether to discard the draft, and the cancel text routes here as well.
        if (hashTagSelectView.getVisibility() == View.VISIBLE) {
            hashTagSelectView.onItemSelectedViewOut();
        } else {
            showDiscardDialog();
        }
    }

    @Override public void onClick(View v) {

        // The two tabs switch which input block and which underline are visible. Text typed in the
        // hidden block stays in its fields and still counts in isInputValid and buildFeedDesc.
        long id = v.getId();
        if (id == R.id.publish_item_tab_english) {
            englishDivider.setVisibility(View.VISIBLE);
            otherDivider.setVisibility(View.GONE);
            otherInputRoot.setVisibility(View.GONE);
            englishInputRoot.setVisibility(View.VISIBLE);

        } else if (id == R.id.publish_item_tab_other) {
            englishDivider.setVisibility(View.GONE);
            otherDivider.setVisibility(View.VISIBLE);
            otherInputRoot.setVisibility(View.VISIBLE);
            englishInputRoot.setVisibility(View.GONE);

        }

    }

    private void initViews() {
        setStatusBarTranslucent();
        TextView local_language_hint = (TextView) findViewById(R.id.feed_public_local_language_hint);

        otherTitleInput = (EditText) findViewById(R.id.publish_item_input_other_title);
        otherContentInput = (EditText) findViewById(R.id.publish_item_input_other_content);

        hashTagSelectView = (HashTagSelectView) findViewById(R.id.hashtag_select_layout);
        hashTagSelectBtn = (Button) findViewById(R.id.hashtag_select_btn);

        englishTitleInput = (EditText) findViewById(R.id.publish_item_input_english_title);
        englishContentInput = (EditText) findViewById(R.id.publish_item_input_english_content);

        otherTab = (RelativeLayout) findViewById(R.id.publish_item_tab_other);

        englishDivider = findViewById(R.id.divider_english);
        otherDivider = findViewById(R.id.dividier_other);
        otherInputRoot = (LinearLayout) findViewById(R.id.publish_item_input_other_root);
        englishInputRoot = (LinearLayout) findViewById(R.id.publish_item_input_english_root);

        titleNumHint = (TextView)findViewById(R.id.tv_title_num_hint);
        contentNumHint = (TextView)findViewById(R.id.tv_content_num_hint);
        localTitleNumHint = (TextView)findViewById(R.id.tv_local_lang_title_num_hint);
        localContentNumHint = (TextView)findViewById(R.id.tv_local_lang_content_num_hint);

        nextText = (TextView) findViewById(R.id.tv_next);
        // Has to come after hashTagSelectView is looked up, because loading the voucher passes its
        // item ids to that view.
        loadVoucherFromIntent(getIntent());

        // Only the country codes vi, id and th get a local-language tab label and hints. For any
        // other code the whole tab row is hidden, so buildFeedDesc sends English only.
        if (CountryLanguageHelper.getCountryCode().equals("vi")) {
            local_language_hint.setText(getString(R.string.lazada_login_vietnam_language));
            otherTitleInput.setHint(getString(R.string.lazada_feed_publish_item_vi_tip_title));
            otherContentInput.setHint(getString(R.string.lazada_feed_publish_item_vi_tip_content));

        } else if (CountryLanguageHelper.getCountryCode().equals("id")) {
            local_language_hint.setText(getString(R.string.lazada_login_indonesia_language));
            otherTitleInput.setHint(getString(R.string.lazada_feed_publish_item_id_tip_title));
            otherContentInput.setHint(getString(R.string.lazada_feed_publish_item_id_tip_content));
        } else if (CountryLanguageHelper.getCountryCode().equals("th")) {
            local_language_hint.setText(getString(R.string.lazada_login_thailand_language));
            otherTitleInput.setHint(getString(R.string.lazada_feed_publish_item_th_tip_title));
            otherContentInput.setHint(getString(R.string.lazada_feed_publish_item_th_tip_content));
        } else {
            findViewById(R.id.tab_title_root).setVisibility(View.GONE);
        }
    }

    /**
     * Builds the request payload, for example
     * {"feedDesc":{"en":{"title":"T","desc":"D"},"vi":{"title":"t","desc":"d"}}}. The second
     * language entry is added only while otherTab and its tab row are VISIBLE.
     */
    private String buildFeedDesc() {
        JSONObject feedDescRoot = new JSONObject();
        JSONObject feedDesc = new JSONObject();

        JSONObject enLangDesc = new JSONObject();
        enLangDesc.put("title", englishTitleInput.getText().toString());
        enLangDesc.put("desc", englishContentInput.getText().toString());
        feedDesc.put("en", enLangDesc);

        if (findViewById(R.id.tab_title_root).getVisibility() == View.VISIBLE
                && otherTab.getVisibility() == View.VISIBLE) {
            JSONObject viLangDesc = new JSONObject();
            viLangDesc.put("title", otherTitleInput.getText().toString());
            viLangDesc.put("desc", otherContentInput.getText().toString());
            // When this check is true the local pair is stored under "vi" whatever CountryLanguageHelper.getCountryCode() returns.
            // Otherwise it is keyed by CountryLanguageHelper.getCountryCode().
            if(com.microsoft.clarity.cj.EnvironmentHelper.isDebuggable()){
                feedDesc.put("vi",viLangDesc);
            }else{
                feedDesc.put(CountryLanguageHelper.getCountryCode(), viLangDesc);
            }


        }

        feedDescRoot.put("feedDesc", feedDesc);
        return feedDescRoot.toJSONString();
    }

    /**
     * Example: English title 10 chars with empty English content, local title 5 and local content
     * 3. The first test fails but the else-if succeeds, so hasInput is true, and the result is
     * true once a voucher is selected.
     */
    private boolean isInputValid() {
        boolean hasInput = false;
        boolean isOk = false;
        if (englishTitleInput.getText().length() > 0 && englishContentInput.length() > 0) {
            hasInput = true;
        }else if(otherTitleInput.getText().length()>0&&otherContentInput.length()>0){
            hasInput =  true;
        }
        // All four fields are checked whichever tab is shown. A 120-character local title
        // therefore keeps Next disabled even while only the English tab is visible.
        if (englishTitleInput.getText().length() <= maxTitleLength
                && englishContentInput.length() <= maxContentLength
                && otherTitleInput.getText().length() <= maxTitleLength
                && otherContentInput.length() <= maxContentLength) {
            isOk = true;
        }

        return hasInput && isOk && selectedVoucher != null;
    }

    private void bindListeners() {
        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // Cancel takes the same path as the system Back key, so it closes the hashtag
                // panel first when that panel is open.
                onBackPressed();
            }
        });

        hashTagSelectBtn.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                hashTagSelectView.setVisibility(View.VISIBLE);
                hashTagSelectView.onItemSelectedViewIn();
            }
        });

        hashTagSelectView.setOnViewOperation(new HashTagSelectView.OnItemSelectedViewOperation() {
            @Override public void onItemSelect(HashTagItem selectedHashTag) {
                // An item whose hashTagId is -1 clears the choice and puts back the default button
                // label instead of storing the item.
                if (selectedHashTag.hashTagId == -1) {
                    VoucherCreateActivity.this.selectedHashTag = null;
                    hashTagSelectBtn.setText(getResources().getString(R.string.lazada_feed_voucher_hashtag));
                } else {
                    VoucherCreateActivity.this.selectedHashTag = selectedHashTag;
                    hashTagSelectBtn.setText(selectedHashTag.hashTagName);
                }
            }

            @Override public void onClose() {
                hashTagSelectView.setVisibility(View.GONE);
            }
        });

        findViewById(R.id.voucher_delete_btn).setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                // Puts the screen back into the no-voucher state: the add row reappears, Next is
                // disabled and the hashtag choice is cleared along with the voucher.
                findViewById(R.id.root_voucher_item).setVisibility(View.GONE);
                findViewById(R.id.layout_voucher_add).setVisibility(View.VISIBLE);
                selectedVoucher = null;
                nextText.setClickable(false);
                nextText.setTextColor(getResources().getColor(R.color.qn_9B9B9B));
                selectedHashTag = null;
                hashTagSelectBtn.setText(getResources().getString(R.string.lazada_feed_voucher_hashtag));
            }
        });
        findViewById(R.id.layout_voucher_add).setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                Intent intent = new Intent(VoucherCreateActivity.this, VoucherSelectActivity.class);
                intent.putExtra(extraFromVoucherCreate, true);
                // The chosen voucher comes back through onActivityResult, which loads it only if
                // the request code and resultOk match.
                startActivityForResult(intent, voucherSelectRequestCode);
            }
        });
        nextText.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                // The map is captured by the listener below so that the exact parameters that
                // passed the check are the ones posted.
                HashMap<String, String> params = new HashMap<>();
                params.put("payload", buildFeedDesc());
                params.put("venture", CountryLanguageHelper.getCountryCode());
                params.put("language", CountryLanguageHelper.getLanguageCode());
                params.put("sellerId", LoginModule.getInstance().getRealSellerId());
                // selectedVoucher is non-null here because Next is only clickable after
                // isInputValid, which requires a voucher, has returned true.
                params.put("voucherId", String.valueOf(selectedVoucher.voucherId));
                if (selectedHashTag != null) {
                    params.put("hashTagId", String.valueOf(selectedHashTag.hashTagId));
                }
                params.put("feedType", "4");
                params.put("shopId", "");

                // The description check must succeed before anything is posted. On an error the
                // server's msgInfo is shown as a long toast and the screen stays open.
                NetUtil.requestMtop("mtop.lazada.lsms.feeds.checkDesc", params, new DegradeMtopListener() {
                    @Override public void onResponseSuccess(String apiName, String msgInfo, org.json.JSONObject dataJsonObj) {

                        FeedPostModel.getInstance().postNewItem(params);

                        Intent intent = new Intent(VoucherCreateActivity.this,FeedMainActivity.class);
                        startActivity(intent);
                    }

                    @Override public void onResponseError(String apiName, String msgInfo, org.json.JSONObject error) {
                        com.microsoft.clarity.rl.TipHelper.showLongToast(VoucherCreateActivity.this, msgInfo);
                    }
                });
            }
        });

        // setOnClickListener marks a view clickable, so Next has to be disabled after its listener
        // is attached, not before.
        nextText.setClickable(false);
        otherTab.setOnClickListener(this);
        findViewById(R.id.publish_item_tab_english).setOnClickListener(this);
        englishTitleInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                AppLogger.log(LZDLogBase.Module.HOME,"afterTextChanged","num:"+editable.length());
                updateNextButtonState();
                // The hint shows the remaining count, which is negative past the limit: a
                // 105-character title shows -5, and the hint hides again at 100 or fewer.
                if(editable.length()>maxTitleLength){
                    titleNumHint.setVisibility(View.VISIBLE);
                    titleNumHint.setText(String.valueOf(maxTitleLength-editable.length()));
                }else{
                    titleNumHint.setVisibility(View.INVISIBLE);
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
            public void afterTextChanged(Editable editable) {
                updateNextButtonState();
                // Same rule as the title with a limit of 160, so 170 characters show -10.
                if(editable.length()>maxContentLength){
                    contentNumHint.setVisibility(View.VISIBLE);
                    contentNumHint.setText(String.valueOf(maxContentLength-editable.length()));
                }else{
                    contentNumHint.setVisibility(View.INVISIBLE);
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
            public void afterTextChanged(Editable editable) {
                // The local fields use the same limits as the English ones, with their own counter
                // hints.
                updateNextButtonState();
                if(editable.length()>maxTitleLength){
                    localTitleNumHint.setVisibility(View.VISIBLE);
                    localTitleNumHint.setText(String.valueOf(maxTitleLength-editable.length()));
                }else{
                    localTitleNumHint.setVisibility(View.INVISIBLE);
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
            public void afterTextChanged(Editable editable) {
                updateNextButtonState();
                if(editable.length()>maxContentLength){
                    localContentNumHint.setVisibility(View.VISIBLE);
                    localContentNumHint.setText(String.valueOf(maxContentLength-editable.length()));
                }else{
                    localContentNumHint.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    private void loadVoucherFromIntent(Intent data) {
        // Expects a serialized VoucherItem under "voucher"; its itemIdList is passed to the
        // hashtag picker with feed type "4", the same value sent as feedType.
        selectedVoucher = (VoucherItem) data.getSerializableExtra("voucher");

        hashTagSelectView.setItenId(selectedVoucher.itemIdList, "4");

        findViewById(R.id.root_voucher_item).setVisibility(View.VISIBLE);
        findViewById(R.id.layout_voucher_add).setVisibility(View.GONE);
        ((TextView) findViewById(R.id.voucher_name)).setText(selectedVoucher.voucherName);
        ((TextView) findViewById(R.id.voucher_money_symbol)).setText(selectedVoucher.voucherCurrency);
        ((TextView) findViewById(R.id.voucher_money)).setText(selectedVoucher.voucherMoney);
        ((TextView) findViewById(R.id.voucher_hint)).setText(selectedVoucher.voucherHint);
        // The select icon is hidden and the delete icon shown, so the filled card can only be
        // cleared, not reselected, from here.
        findViewById(R.id.voucher_select_btn).setVisibility(View.GONE);
        findViewById(R.id.voucher_delete_btn).setVisibility(View.VISIBLE);

        // A followersOnly value of 0 hides the type badge; any other value shows it.
        if (selectedVoucher.followersOnly == 0) {
            findViewById(R.id.type_layout).setVisibility(View.GONE);
        } else {
            findViewById(R.id.type_layout).setVisibility(View.VISIBLE);
        }
    }

    private void showDiscardDialog() {
        // The same listener serves both buttons: confirm closes the dialog and finishes the
        // activity, and cancel leaves the draft untouched.
        DialogImp.DialogImpListener dialogImpListener = new DialogImp.DialogImpListener() {
            @Override public void onConfirm(DialogImp dialog) {
                dialog.dismiss();
                finish();
            }

            @Override public void onCancel(DialogImp dialog) {
                //intentionally do nothing
            }
        };

        DialogImp.Builder builder = new DialogImp.Builder();
        builder.setContent(getString(R.string.lazada_feed_discard_hint));
        builder.setTitle(getString(R.string.lazada_feed_discard_post));
        builder.setConfirmButton(getString(R.string.lazada_feed_discard), dialogImpListener);
        builder.setCancelButton(getString(R.string.lazada_feed_cancel), dialogImpListener);
        DialogImp dialog = builder.build(this);

        dialog.show();
    }

    /**
     * Called after every edit to the four text fields; disabling also greys the text so the colour
     * matches the clickable state.
     */
    private void updateNextButtonState() {
        if (isInputValid()) {
            nextText.setClickable(true);
            nextText.setTextColor(getResources().getColor(R.color.qn_248797));

        } else {
            nextText.setClickable(false);
            nextText.setTextColor(getResources().getColor(R.color.qn_9B9B9B));
        }
    }
}
