/*
 * Backs the text-generation feature. It checks whether the feature is enabled through a country
 * config switch and a grey-release request, sends generate and rewrite requests, and queries the
 * token balance, all through NetUtil.r with string-valued option maps. Each network method reads
 * `model.data` from the response, parses it with fastjson, and reports once to its callback as
 * (success, data-or-flag, message); a null callback is skipped. It also builds localized tone and
 * language option lists and maps codes back to labels using `context`. lastRequestTime changes
 * only when callers invoke recordRequestTime.
 */
package com.sc.lazada.addproduct.bean.revamp.presenter;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.IntRange;

import com.alibaba.fastjson.JSON;
import com.global.seller.center.middleware.core.utils.OrangeConfigCountryHelper;
import com.global.seller.center.middleware.net.NetUtil;
import com.global.seller.center.middleware.net.mtop.AbsMtopListener;
import com.microsoft.clarity.oj.c;
import com.sc.lazada.addproduct.bean.revamp.dto.GPTSuggestKeywordsItemDto;
import com.sc.lazada.addproduct.bean.revamp.dto.GptAdvanceSettingItem;
import com.sc.lazada.addproduct.bean.revamp.dto.GptBalanceResult;
import com.sc.lazada.addproduct.bean.revamp.dto.GptGenerateResultInfo;
import com.sc.lazada.addproduct.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class GPTGeneratePresenter {

    public final static int FIELD_TYPE_FIRST = 1;
    public final static int FIELD_TYPE_SECOND = 2;
    /**
     * Used only to resolve string resources for option labels, so it must be set before any label
     * or option method is called.
     */
    public Context context;

    /**
     * Codes sent as `toneOfVoice`. getToneOfVoiceOptions pairs each code with its label.
     */
    public static final int TONE_INFORMATIVE = 1;
    public static final int TONE_PERSUASIVE = 2;
    public static final int TONE_PROFESSIONAL = 3;
    public static final int TONE_FRIENDLY = 4;
    public static final int TONE_EXCITING = 5;

    /**
     * API names passed as the first argument to NetUtil.r by checkInGrey, queryBalance,
     * rewriteContent and generateContent.
     */
    public static final String GRAY_API_NAME = "mtop.oblaren.health.seller.gray";
    public static final String CHATGPT_BALANCE_API_NAME = "mtop.oblaren.health.chatgpt.generator.balance";

    public static final String CHATGPT_REWRITE_API_NAME = "mtop.oblaren.health.chatgpt.generator.rewrite";

    public static final String CHATGPT_PRODUCE_API_NAME = "mtop.oblaren.health.chatgpt.generator.produce";

    public GPTGeneratePresenter(Context context) {
        this.context = context;
    }

    /**
     * Milliseconds from System.currentTimeMillis. It stays 0 until recordRequestTime is first
     * called.
     */
    public long lastRequestTime;

    /**
     * The three ints are sent as decimal strings, for example toneOfVoice 3 becomes "3". Keyword
     * lists are added only when non-empty, each serialized as a JSON array, for example
     * ["soft","cotton"], so the server can tell an omitted list from an empty one.
     */
    public void generateContent(@IntRange(from = 1, to = 2) int fieldType, int toneOfVoice, int outputLanguage, List<String> selfDefinedKeywords, List<GPTSuggestKeywordsItemDto> preSupposeKeywords, IGptGenerateCallback callback) {
        Map<String, String> options = new HashMap<>();
        options.put("toneOfVoice", toneOfVoice + "");
        options.put("outputLanguage", outputLanguage + "");
        options.put("fieldType", fieldType + "");
        if (selfDefinedKeywords != null && !selfDefinedKeywords.isEmpty()) {
            options.put("selfDefineKeyWords", JSON.toJSONString(selfDefinedKeywords));
        }
        if (preSupposeKeywords != null && !preSupposeKeywords.isEmpty()) {
            options.put("preSupposeKeyWords", JSON.toJSONString(preSupposeKeywords));
        }
        NetUtil.r(CHATGPT_PRODUCE_API_NAME, options, false, new AbsMtopListener() {
            @Override
            public void onResponseSuccess(String s, String s1, JSONObject jsonObject) {
                // A missing response or missing `model` is reported as a failure with the fixed
                // message "data is null".
                if (jsonObject == null || jsonObject.isNull("model")) {
                    if (callback != null) {
                        callback.afterGenerate(false, null, "data is null");
                    }
                    return;
                }
                // Without `data`, every branch below reports failure. If `success` is absent, or
                // c.a rejects its string form, the fixed message is used. If c.a accepts it, the
                // server's `errorMsg` is passed on instead.
                if (jsonObject.optJSONObject("model").isNull("data")) {
                    if (jsonObject.optJSONObject("model").isNull("success")) {
                        if (callback != null) {
                            callback.afterGenerate(false, null, "data is null");
                        }
                        return;
                    }
                    boolean hasData = c.a(jsonObject.optJSONObject("model").optString("success"));
                    if (hasData) {
                        if (callback != null) {
                            callback.afterGenerate(false, null, jsonObject.optJSONObject("model").optString("errorMsg"));
                        }
                        return;
                    }
                    if (callback != null) {
                        callback.afterGenerate(false, null, "data is null");
                    }
                    return;
                }
                // `data` is present, so it is parsed into GptGenerateResultInfo and reported as
                // success with an empty message.
                GptGenerateResultInfo data = JSON.parseObject(jsonObject.optJSONObject("model").optJSONObject("data").toString(), GptGenerateResultInfo.class);
                if (callback != null) {
                    callback.afterGenerate(true, data, "");
                }
            }

            @Override
            public void onResponseError(String s, String s1, JSONObject jsonObject) {
                if (callback != null) {
                    callback.afterGenerate(false, null, s1);
                }

            }
        });
    }

    /**
     * Returns a new single-entry map under the key "spm". A null spm is stored as is.
     */
    public Map<String, String> buildSpmParams(String spm) {
        Map<String, String> spmParams = new HashMap<>();
        spmParams.put("spm", spm);
        return spmParams;
    }

    /**
     * Reads the country-specific config key with default "true" and returns whatever c.b makes of
     * that string.
     */
    public boolean isGeneratorSwitchOn() {
        String isGeneratorOpen = OrangeConfigCountryHelper.getConfigByCountry("product-listing", "open_gpt_description_generator_switch_2120", "true");
        return c.b(isGeneratorOpen);
    }

    /**
     * Only one option is built: English, with code 1.
     */
    public List<GptAdvanceSettingItem> getOutputLanguageOptions() {
        List<GptAdvanceSettingItem> list = new ArrayList<>();
        list.add(new GptAdvanceSettingItem(context.getString(R.string.product_listing_description_lan_english), 1));
        return list;
    }

    /**
     * Returns the label whose code matches. Any other code falls back to the generic
     * output-language heading string, so value 1 gives the English label and value 2 gives the
     * heading.
     */
    public String getOutputLanguageLabel(int value) {
        List<GptAdvanceSettingItem> data = getOutputLanguageOptions();
        if (data != null && !data.isEmpty()) {
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).value == value) {
                    return data.get(i).label;
                }
            }
        }
        return context.getString(R.string.product_listing_gpt_advance_setting_out_put_lang);
    }

    /**
     * Same lookup over the tone list. For example, 3 gives the professional label and 9 gives the
     * generic tone heading.
     */
    public String getToneOfVoiceLabel(int value) {
        List<GptAdvanceSettingItem> data = getToneOfVoiceOptions();
        if (data != null && !data.isEmpty()) {
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).value == value) {
                    return data.get(i).label;
                }
            }
        }
        return context.getString(R.string.product_listing_gpt_advance_setting_tone_of_voice);

    }

    /**
     * Keeps only the values of non-null entries that have a value but no name. For example,
     * [{name:"",value:"soft"}, {name:"Color",value:"Red"}] gives ["soft"]. Null or empty input
     * returns an empty list, not null.
     */
    public List<String> getUserAddedKeywords(List<GPTSuggestKeywordsItemDto> keywords) {
        if (keywords == null || keywords.isEmpty()) {
            return new ArrayList<>();
        }
        List<String> keys = new ArrayList<>();
        for (int i = 0; i < keywords.size(); i++) {
            GPTSuggestKeywordsItemDto data = keywords.get(i);
            if (data == null) {
                continue;
            }
            if (TextUtils.isEmpty(data.value)) {
                continue;
            }
            if (!TextUtils.isEmpty(data.name)) {
                continue;
            }
            keys.add(data.value);
        }
        return keys;
    }

    /**
     * Complement of getUserAddedKeywords: it keeps whole entries that have both a name and a
     * value. Null or empty input returns null, while input with no matches returns an empty list;
     * generateContent treats both alike because it checks for null and empty.
     */
    public List<GPTSuggestKeywordsItemDto> getPreSuggestedKeywords(List<GPTSuggestKeywordsItemDto> keywords) {
        if (keywords == null || keywords.isEmpty()) {
            return null;
        }
        List<GPTSuggestKeywordsItemDto> keys = new ArrayList<>();
        for (int i = 0; i < keywords.size(); i++) {
            GPTSuggestKeywordsItemDto data = keywords.get(i);
            if (data == null) {
                continue;
            }
            if (TextUtils.isEmpty(data.value)) {
                continue;
            }
            if (TextUtils.isEmpty(data.name)) {
                continue;
            }
            keys.add(data);
        }
        return keys;
    }

    /**
     * List order, which getToneOfVoiceLabel scans, is informative, professional, persuasive,
     * friendly, exciting. This differs from the numeric order of the constants.
     */
    public List<GptAdvanceSettingItem> getToneOfVoiceOptions() {
        List<GptAdvanceSettingItem> list = new ArrayList<>();
        GptAdvanceSettingItem item1 = new GptAdvanceSettingItem(context.getString(R.string.product_listing_gpt_advance_setting_tone_professional)
                , TONE_PROFESSIONAL);
        GptAdvanceSettingItem item2 = new GptAdvanceSettingItem(context.getString(R.string.product_listing_gpt_advance_setting_tone_informative)
                , TONE_INFORMATIVE);
        GptAdvanceSettingItem item3 = new GptAdvanceSettingItem(context.getString(R.string.product_listing_gpt_advance_setting_tone_persuasive)
                , TONE_PERSUASIVE);
        GptAdvanceSettingItem item4 = new GptAdvanceSettingItem(context.getString(R.string.product_listing_gpt_advance_setting_tone_friendly)
                , TONE_FRIENDLY);
        GptAdvanceSettingItem item5 = new GptAdvanceSettingItem(context.getString(R.string.product_listing_gpt_advance_setting_tone_exciting)
                , TONE_EXCITING);
        list.add(item2);
        list.add(item1);
        list.add(item3);
        list.add(item4);
        list.add(item5);
        return list;
    }

    /**
     * Asks the grey-release API about the fixed biz code "chatgpt_generator". Success is reported
     * only when `model.data` exists, and optBoolean turns a non-boolean `data` into false.
     */
    public void checkInGrey(IInGreyCallback callback) {
        Map<String, String> options = new HashMap<>();
        options.put("grayBizCode", "chatgpt_generator");
        NetUtil.r(GRAY_API_NAME, options, false, new AbsMtopListener() {
            @Override
            public void onResponseSuccess(String s, String s1, JSONObject jsonObject) {
                if (jsonObject == null || jsonObject.isNull("model")) {
                    if (callback != null) {
                        callback.inGreyCallback(false, false, "data is null");
                    }
                    return;
                }
                if (jsonObject.optJSONObject("model").isNull("data")) {
                    if (callback != null) {
                        callback.inGreyCallback(false, false, "data is null");
                    }
                    return;
                }
                boolean inGrey = jsonObject.optJSONObject("model").optBoolean("data");
                if (callback != null) {
                    callback.inGreyCallback(true, inGrey, "");
                }
            }

            @Override
            public void onResponseError(String s, String s1, JSONObject jsonObject) {
                if (callback != null) {
                    callback.inGreyCallback(false, false, s1);
                }
            }
        });
    }

    /**
     * Sends the same three codes as generateContent plus rewriteType and the text to rewrite.
     * Unlike generateContent, a missing `data` always gives "data is null", and the model's
     * errorMsg is never read.
     */
    public void rewriteContent(IGptGenerateCallback callback, int toneOfVoice, int outputLanguage, int fieldType, int rewriteType, String originalText) {
        Map<String, String> options = new HashMap<>();
        options.put("toneOfVoice", toneOfVoice + "");
        options.put("outputLanguage", outputLanguage + "");
        options.put("fieldType", fieldType + "");
        options.put("rewriteType", rewriteType + "");
        options.put("originalText", originalText);
        NetUtil.r(CHATGPT_REWRITE_API_NAME, options, false, new AbsMtopListener() {
            @Override
            public void onResponseSuccess(String s, String s1, JSONObject jsonObject) {
                if (jsonObject == null || jsonObject.isNull("model")) {
                    if (callback != null) {
                        callback.afterGenerate(false, null, "data is null");
                    }
                    return;
                }
                if (jsonObject.optJSONObject("model").isNull("data")) {
                    if (callback != null) {
                        callback.afterGenerate(false, null, "data is null");
                    }
                    return;
                }
                GptGenerateResultInfo data = JSON.parseObject(jsonObject.optJSONObject("model").optJSONObject("data").toString(), GptGenerateResultInfo.class);
                if (callback != null) {
                    callback.afterGenerate(true, data, "");
                }
            }

            @Override
            public void onResponseError(String s, String s1, JSONObject jsonObject) {
                if (callback != null) {
                    callback.afterGenerate(false, null, s1);
                }
            }
        });
    }

    /**
     * Returns the time stored by the last recordRequestTime call, or 0 if it was never called.
     */
    public long getLastRequestTime() {
        return lastRequestTime;
    }


    /**
     * Receives the outcome of generateContent and rewriteContent. On failure, data is null and msg
     * explains the failure; on success, msg is empty.
     */
    public interface IGptGenerateCallback {
        public void afterGenerate(boolean success, GptGenerateResultInfo data, String msg);
    }

    /**
     * On failure, both flags are false, so inGrey false alone does not mean the user is outside
     * the grey group.
     */
    public interface IInGreyCallback {
        public void inGreyCallback(boolean success, boolean inGrey, String msg);
    }

    /**
     * Receives the result of queryBalance. On failure, data is null and msg holds the reason; on
     * success, msg is empty.
     */
    public interface IGptBalanceCallback {
        public void queryBalanceCallback(boolean success, GptBalanceResult data, String msg);
    }

    /**
     * No options are sent, so the balance request carries only the API name.
     */
    public void queryBalance(IGptBalanceCallback callback) {
        NetUtil.r(CHATGPT_BALANCE_API_NAME, null, false, new AbsMtopListener() {
            @Override
            public void onResponseSuccess(String s, String s1, JSONObject jsonObject) {
                if (jsonObject == null || jsonObject.isNull("model")) {
                    if (callback != null) {
                        callback.queryBalanceCallback(false, null, "data is null");
                    }
                    return;
                }
                if (jsonObject.optJSONObject("model").isNull("data")) {
                    if (callback != null) {
                        callback.queryBalanceCallback(false, null, "data is null");
                    }
                    return;
                }
                // Parses `model.data` into maxTokenCount and usedTokenCount. Fields missing from
                // the JSON stay 0.
                GptBalanceResult balanceResult = JSON.parseObject(jsonObject.optJSONObject("model").optJSONObject("data").toString(), GptBalanceResult.class);
                if (callback != null) {
                    callback.queryBalanceCallback(true, balanceResult, "");
                }
            }

            @Override
            public void onResponseError(String s, String s1, JSONObject jsonObject) {
                if (callback != null) {
                    callback.queryBalanceCallback(false, null, s1);
                }
            }
        });
    }

    /**
     * No request method calls this, so callers must call it themselves when they want the time
     * tracked.
     */
    public void recordRequestTime() {
        lastRequestTime = System.currentTimeMillis();
    }

}
