/*
 * Supplies the chat module with its settings through the ConfigParamProvider hooks.
 * getConfigParams builds a fresh string map on every call. It mixes live values (current country,
 * session credentials, a build-time string resource) with fixed flags and a large inline JSON
 * catalog of emoji and sticker images. The two other hooks return constants or new objects and
 * keep no state. The map reads global holders (country provider, settings provider, app context),
 * so those must already be set up before the chat module asks for its configuration.
 */
package app.config;

import android.app.ProgressDialog;
import android.content.Context;

import com.oblaren.sellercenter.R;
import com.global.seller.center.middleware.kit.utils.StringUtils;
import com.taobao.message.kit.provider.ConfigParamProvider;

import java.util.HashMap;
import java.util.Map;

import settings.AppSettingsProvider;
import appcontext.AppContextHolder;
import dialog.LoadingDialog;
import country.CountryProvider;

/**
 * The class has no fields, so every hook result depends only on its arguments and on the global
 * holders it reads at call time.
 */
public class ImConfigParamProvider implements ConfigParamProvider {
    /**
     * Every value in the returned map is a String, so booleans are sent as "1" or "0" and
     * structured data as a JSON text. The map is rebuilt on each call, so a consumer that caches
     * it will not see later changes to country, session or settings until it calls again.
     */
    @Override
    public Map<String, String> getConfigParams() {
        // A new HashMap per call means callers may change the result without affecting other
        // callers. HashMap also accepts null values, so a key is still present when one of the
        // getters below returns null.
        Map<String, String> extraParam = new HashMap<>();
        // The country is read when the map is built, not when the class is created, so switching
        // country takes effect the next time the map is requested.
        extraParam.put("config_param_key_cur_country", CountryProvider.getCurrentCountry());
        // The catalog is one JSON object whose "result" array holds two groups. The first has type
        // "emoji", tag "1" and cid "1", with 29 entries. The second has type "sticker", tag "2"
        // and cid "2", with 18 entries. Each entry carries packId, imgUrl, smallImgUrl (the same
        // URL as imgUrl here), emoticonId, a display name and a bracketed text key such as
        // "[smile]". The Java escape \\/ produces \/ in the text, which a JSON parser reads as a
        // plain slash.
        String emojsJson = "{\"result\":[{\"resUrl\":\"\",\"icon\":\"https:\\/\\/cdn.example\\/other\\/im\\/3082b0919bbbffed7a5fe1ed2f19b792.png\",\"name\":\"\",\"tag\":\"1\",\"type\":\"emoji\",\"list\":[{\"packId\":\"1\",\"imgUrl\":\"https:\\/\\/cdn.example\\/other\\/im\\/0d2e522f0bdc7cda731bc19e267b7ad7.png\",\"smallImgUrl\":\"https:\\/\\/cdn.example\\/other\\/im\\/0d2e522f0bdc7cda731bc19e267b7ad7.png\",\"emoticonId\":\"1\",\"name\":\"Smile\",\"key\":\"[smile]\"}," +
                "{\"packId\":\"1\",\"imgUrl\":\"https:\\/\\/cdn.example\\/other\\/im\\/5caa211b18db06bf731c1be08c0c0a4d.png\",\"smallImgUrl\":\"https:\\/\\/cdn.example\\/other\\/im\\/5caa211b18db06bf731c1be08c0c0a4d.png\",\"emoticonId\":\"2\",\"name\":\"Happy\",\"key\":\"[happy]\"}," +
                "{\"packId\":\"1\",\"imgUrl\":\"https:\\/\\/cdn.example\\/other\\/im\\/59a1e8c6726018e40709b0d61abb0f76.png\",\"smallImgUrl\":\"https:\\/\\/cdn.example\\/other\\/im\\/59a1e8c6726018e40709b0d61abb0f76.png\",\"emoticonId\":\"3\",\"name\":\"Laughing\",\"key\":\"[laughing]\"}," +
                "{\"packId\":\"1\",\"imgUrl\":\"https:\\/\\/cdn.example\\/other\\/im\\/120ecc2ae40e72953932b643b139348b.png\",\"smallImgUrl\":\"https:\\/\\/cdn.example\\/other\\/im\\/120ecc2ae40e72953932b643b139348b.png\",\"emoticonId\":\"4\",\"name\":\"Tears Of Joy\",\"key\":\"[tears of joy]\"}," +
                "{\"packId\":\"1\",\"imgUrl\":\"https:\\/\\/cdn.example\\/other\\/im\\/b151f966c61878429488e39d263a759c.png\",\"smallImgUrl\":\"https:\\/\\/cdn.example\\/other\\/im\\/b151f966c61878429488e39d263a759c.png\",\"emoticonId\":\"5\",\"name\":\"Sun Glasses\",\"key\":\"[sunglasses]\"}," +
                "{\"packId\":\"1\",\"imgUrl\":\"https:\\/\\/cdn.example\\/other\\/im\\/ee3c020c5bb529cb8c041e76cd6b3d90.png\",\"smallImgUrl\":\"https:\\/\\/cdn.example\\/other\\/im\\/ee3c020c5bb529cb8c041e76cd6b3d90.png\",\"emoticonId\":\"6\",\"name\":\"Grin\",\"key\":\"[grin]\"}," +
                "{\"packId\":\"1\",\"imgUrl\":\"https:\\/\\/cdn.example\\/other\\/im\\/d2e75ff032ffb756e0a1e46fa57b65b2.png\",\"smallImgUrl\":\"https:\\/\\/cdn.example\\/other\\/im\\/d2e75ff032ffb756e0a1e46fa57b65b2.png\",\"emoticonId\":\"7\",\"name\":\"Tongue Out\",\"key\":\"[tongue out]\"}," +
                "{\"packId\":\"1\",\"imgUrl\":\"https:\\/\\/cdn.example\\/other\\/im\\/2d57f15025a47d4af39bc6fbfe4d8a39.png\",\"smallImgUrl\":\"https:\\/\\/cdn.example\\/other\\/im\\/2d57f15025a47d4af39bc6fbfe4d8a39.png\",\"emoticonId\":\"8\",\"name\":\"Wink Tongue Out\",\"key\":\"[wink with tongue out]\"}," +
                "{\"packId\":\"1\",\"imgUrl\":\"https:\\/\\/cdn.example\\/other\\/im\\/b30f582630a57570b81d6a57d5e955ae.png\",\"smallImgUrl\":\"https:\\/\\/cdn.example\\/other\\/im\\/b30f582630a57570b81d6a57d5e955ae.png\",\"emoticonId\":\"9\",\"name\":\"Yum\",\"key\":\"[yum]\"}," +
                "{\"packId\":\"1\",\"imgUrl\":\"https:\\/\\/cdn.example\\/other\\/im\\/de172cc7bfe310f3b577faaeaaf8948d.png\",\"smallImgUrl\":\"https:\\/\\/cdn.example\\/other\\/im\\/de172cc7bfe310f3b577faaeaaf8948d.png\",\"emoticonId\":\"10\",\"name\":\"Angel\",\"key\":\"[angel]\"}," +
                "{\"packId\":\"1\",\"imgUrl\":\"https:\\/\\/cdn.example\\/other\\/im\\/4ce00afbc505d8d6499b8367517cc946.png\",\"smallImgUrl\":\"https:\\/\\/cdn.example\\/other\\/im\\/4ce00afbc505d8d6499b8367517cc946.png\",\"emoticonId\":\"11\",\"name\":\"Wink\",\"key\":\"[wink]\"}," +
                "{\"packId\":\"1\",\"imgUrl\":\"https:\\/\\/cdn.example\\/other\\/im\\/4258ddceef3e62a8d31b5691a6f43dd2.png\",\"smallImgUrl\":\"https:\\/\\/cdn.example\\/other\\/im\\/4258ddceef3e62a8d31b5691a6f43dd2.png\",\"emoticonId\":\"12\",\"name\":\"Sleepy\",\"key\":\"[sleepy]\"}," +
                "{\"packId\":\"1\",\"imgUrl\":\"https:\\/\\/cdn.example\\/other\\/im\\/0815989fa3c06b217cbcc4a26d30657f.png\",\"smallImgUrl\":\"https:\\/\\/cdn.example\\/other\\/im\\/0815989fa3c06b217cbcc4a26d30657f.png\",\"emoticonId\":\"13\",\"name\":\"Smirking\",\"key\":\"[smirking]\"}," +
                "{\"packId\":\"1\",\"imgUrl\":\"https:\\/\\/cdn.example\\/other\\/im\\/4ea6d7f1ad92eca6ed7a4be7f5c121a9.png\",\"smallImgUrl\":\"https:\\/\\/cdn.example\\/other\\/im\\/4ea6d7f1ad92eca6ed7a4be7f5c121a9.png\",\"emoticonId\":\"14\",\"name\":\"Shocked\",\"key\":\"[shocked]\"}," +
                "{\"packId\":\"1\",\"imgUrl\":\"https:\\/\\/cdn.example\\/other\\/im\\/50ec2c4e9395fca815a7010d0142eeb9.png\",\"smallImgUrl\":\"https:\\/\\/cdn.example\\/other\\/im\\/50ec2c4e9395fca815a7010d0142eeb9.png\",\"emoticonId\":\"15\",\"name\":\"Mask\",\"key\":\"[face with mask]\"}," +
                "{\"packId\":\"1\",\"imgUrl\":\"https:\\/\\/cdn.example\\/other\\/im\\/f81cac0e00cf3017ba06c2cd81857fd2.png\",\"smallImgUrl\":\"https:\\/\\/cdn.example\\/other\\/im\\/f81cac0e00cf3017ba06c2cd81857fd2.png\",\"emoticonId\":\"16\",\"name\":\"Angry\",\"key\":\"[angry]\"}," +
                "{\"packId\":\"1\",\"imgUrl\":\"https:\\/\\/cdn.example\\/other\\/im\\/3935ef1c35a40d6f7f30d1f7955978ed.png\",\"smallImgUrl\":\"https:\\/\\/cdn.example\\/other\\/im\\/3935ef1c35a40d6f7f30d1f7955978ed.png\",\"emoticonId\":\"17\",\"name\":\"Devil\",\"key\":\"[devil]\"}," +
                "{\"packId\":\"1\",\"imgUrl\":\"https:\\/\\/cdn.example\\/other\\/im\\/616a68aa02ad5b5080464ca4c0617643.png\",\"smallImgUrl\":\"https:\\/\\/cdn.example\\/other\\/im\\/616a68aa02ad5b5080464ca4c0617643.png\",\"emoticonId\":\"18\",\"name\":\"Crying\",\"key\":\"[crying]\"}," +
                "{\"packId\":\"1\",\"imgUrl\":\"https:\\/\\/cdn.example\\/other\\/im\\/6fd53e0ad466b305e09c4f24cc9bccfb.png\",\"smallImgUrl\":\"https:\\/\\/cdn.example\\/other\\/im\\/6fd53e0ad466b305e09c4f24cc9bccfb.png\",\"emoticonId\":\"19\",\"name\":\"Crying Loud\",\"key\":\"[crying out loud]\"}," +
                "{\"packId\":\"1\",\"imgUrl\":\"https:\\/\\/cdn.example\\/other\\/im\\/20db5f363a0b6eeeae32f6fcbf706a9c.png\",\"smallImgUrl\":\"https:\\/\\/cdn.example\\/other\\/im\\/20db5f363a0b6eeeae32f6fcbf706a9c.png\",\"emoticonId\":\"20\",\"name\":\"Sweat\",\"key\":\"[anxious face with sweat]\"}," +
                "{\"packId\":\"1\",\"imgUrl\":\"https:\\/\\/cdn.example\\/other\\/im\\/7115cb7047fc6c74d24d4eb55b4d3a63.png\",\"smallImgUrl\":\"https:\\/\\/cdn.example\\/other\\/im\\/7115cb7047fc6c74d24d4eb55b4d3a63.png\",\"emoticonId\":\"21\",\"name\":\"Disppointed\",\"key\":\"[disppointed]\"}," +
                "{\"packId\":\"1\",\"imgUrl\":\"https:\\/\\/cdn.example\\/other\\/im\\/70f5d0e1400af0f7c8fbd8af312f24b5.png\",\"smallImgUrl\":\"https:\\/\\/cdn.example\\/other\\/im\\/70f5d0e1400af0f7c8fbd8af312f24b5.png\",\"emoticonId\":\"22\",\"name\":\"Neutral\",\"key\":\"[neutral]\"}," +
                "{\"packId\":\"1\",\"imgUrl\":\"https:\\/\\/cdn.example\\/other\\/im\\/6efb04c12a24f359b5dc54ab5278a0d0.png\",\"smallImgUrl\":\"https:\\/\\/cdn.example\\/other\\/im\\/6efb04c12a24f359b5dc54ab5278a0d0.png\",\"emoticonId\":\"23\",\"name\":\"Expressionless\",\"key\":\"[expressionless]\"}," +
                "{\"packId\":\"1\",\"imgUrl\":\"https:\\/\\/cdn.example\\/other\\/im\\/e5898b88bfd462da03d591cec6be2baa.png\",\"smallImgUrl\":\"https:\\/\\/cdn.example\\/other\\/im\\/e5898b88bfd462da03d591cec6be2baa.png\",\"emoticonId\":\"24\",\"name\":\"Flushed\",\"key\":\"[flushed]\"}," +
                "{\"packId\":\"1\",\"imgUrl\":\"https:\\/\\/cdn.example\\/other\\/im\\/9d20b21ede2b1ad4b89a22c94681a268.png\",\"smallImgUrl\":\"https:\\/\\/cdn.example\\/other\\/im\\/9d20b21ede2b1ad4b89a22c94681a268.png\",\"emoticonId\":\"25\",\"name\":\"Fearful\",\"key\":\"[fearful]\"}," +
                "{\"packId\":\"1\",\"imgUrl\":\"https:\\/\\/cdn.example\\/other\\/im\\/4db00216260c58cf0965bde4e5d1ea7a.png\",\"smallImgUrl\":\"https:\\/\\/cdn.example\\/other\\/im\\/4db00216260c58cf0965bde4e5d1ea7a.png\",\"emoticonId\":\"26\",\"name\":\"Steam Nose\",\"key\":\"[face with steam from nose]\"}," +
                "{\"packId\":\"1\",\"imgUrl\":\"https:\\/\\/cdn.example\\/other\\/im\\/0a39c9e03c07e2e255e7bc377fd3e6bd.png\",\"smallImgUrl\":\"https:\\/\\/cdn.example\\/other\\/im\\/0a39c9e03c07e2e255e7bc377fd3e6bd.png\",\"emoticonId\":\"27\",\"name\":\"Heart\",\"key\":\"[heart]\"}," +
                "{\"packId\":\"1\",\"imgUrl\":\"https:\\/\\/cdn.example\\/other\\/im\\/4cbf5cab5aa0f2a193d38adc77b51ea4.png\",\"smallImgUrl\":\"https:\\/\\/cdn.example\\/other\\/im\\/4cbf5cab5aa0f2a193d38adc77b51ea4.png\",\"emoticonId\":\"28\",\"name\":\"Poop\",\"key\":\"[poop]\"}," +
                "{\"packId\":\"1\",\"imgUrl\":\"https:\\/\\/cdn.example\\/other\\/im\\/88721f56b18c4a6bacd285b5d4bedcc8.png\",\"smallImgUrl\":\"https:\\/\\/cdn.example\\/other\\/im\\/88721f56b18c4a6bacd285b5d4bedcc8.png\",\"emoticonId\":\"29\",\"name\":\"Skull\",\"key\":\"[skull]\"}]," +
                "\"cid\":\"1\",\"desc\":\"\"}," +
                "{\"resUrl\":\"\",\"icon\":\"https:\\/\\/cdn-01.example\\/other\\/im\\/12c554f6708041cf4dd5df0d7a33f30f.png\",\"name\":\"\",\"tag\":\"2\",\"type\":\"sticker\",\"list\":[{\"packId\":\"1\",\"imgUrl\":\"https:\\/\\/cdn.example\\/other\\/im\\/67f2e6881167ed2fe58b2313203b7700.png\",\"smallImgUrl\":\"https:\\/\\/cdn.example\\/other\\/im\\/67f2e6881167ed2fe58b2313203b7700.png\",\"emoticonId\":\"1\",\"name\":\"Hello\",\"key\":\"[hello]\"}," +
                "{\"packId\":\"1\",\"imgUrl\":\"https:\\/\\/cdn.example\\/other\\/im\\/d9310f2c05fe2479280340aea2aa67b4.png\",\"smallImgUrl\":\"https:\\/\\/cdn.example\\/other\\/im\\/d9310f2c05fe2479280340aea2aa67b4.png\",\"emoticonId\":\"2\",\"name\":\"Hi\",\"key\":\"[hi]\"}," +
                "{\"packId\":\"1\",\"imgUrl\":\"https:\\/\\/cdn.example\\/other\\/im\\/5658e99a72c9ba196c7e24771cd32d5e.png\",\"smallImgUrl\":\"https:\\/\\/cdn.example\\/other\\/im\\/5658e99a72c9ba196c7e24771cd32d5e.png\",\"emoticonId\":\"3\",\"name\":\"Admire\",\"key\":\"[admire]\"}," +
                "{\"packId\":\"1\",\"imgUrl\":\"https:\\/\\/cdn.example\\/other\\/im\\/0a1efe3be1548f400ec177c641ba53fd.png\",\"smallImgUrl\":\"https:\\/\\/cdn.example\\/other\\/im\\/0a1efe3be1548f400ec177c641ba53fd.png\",\"emoticonId\":\"4\",\"name\":\"Cool\",\"key\":\"[cool]\"}," +
                "{\"packId\":\"1\",\"imgUrl\":\"https:\\/\\/cdn.example\\/other\\/im\\/4448dfed2c0ef23e24bcadaed8d27f89.png\",\"smallImgUrl\":\"https:\\/\\/cdn.example\\/other\\/im\\/4448dfed2c0ef23e24bcadaed8d27f89.png\",\"emoticonId\":\"5\",\"name\":\"Confused\",\"key\":\"[confused]\"}," +
                "{\"packId\":\"1\",\"imgUrl\":\"https:\\/\\/cdn.example\\/other\\/im\\/fd33998a99394905e0a854be9d112d8c.png\",\"smallImgUrl\":\"https:\\/\\/cdn.example\\/other\\/im\\/fd33998a99394905e0a854be9d112d8c.png\",\"emoticonId\":\"6\",\"name\":\"Happy Daz\",\"key\":\"[happy daz]\"}," +
                "{\"packId\":\"1\",\"imgUrl\":\"https:\\/\\/cdn.example\\/other\\/im\\/765c758f300fa7138ea06e6941317a84.png\",\"smallImgUrl\":\"https:\\/\\/cdn.example\\/other\\/im\\/765c758f300fa7138ea06e6941317a84.png\",\"emoticonId\":\"7\",\"name\":\"Sad\",\"key\":\"[sad]\"}," +
                "{\"packId\":\"1\",\"imgUrl\":\"https:\\/\\/cdn.example\\/other\\/im\\/429e738231588cde64c52d34f4e13f41.png\",\"smallImgUrl\":\"https:\\/\\/cdn.example\\/other\\/im\\/429e738231588cde64c52d34f4e13f41.png\",\"emoticonId\":\"8\",\"name\":\"Yes\",\"key\":\"[yes]\"}," +
                "{\"packId\":\"1\",\"imgUrl\":\"https:\\/\\/cdn.example\\/other\\/im\\/35597c42c6a03bd021679fb4a2cc20a1.png\",\"smallImgUrl\":\"https:\\/\\/cdn.example\\/other\\/im\\/35597c42c6a03bd021679fb4a2cc20a1.png\",\"emoticonId\":\"9\",\"name\":\"No\",\"key\":\"[no]\"}," +
                "{\"packId\":\"1\",\"imgUrl\":\"https:\\/\\/cdn.example\\/other\\/im\\/980926acca30e8f15eeb7e7c4c139ab8.png\",\"smallImgUrl\":\"https:\\/\\/cdn.example\\/other\\/im\\/980926acca30e8f15eeb7e7c4c139ab8.png\",\"emoticonId\":\"10\",\"name\":\"Thumbs Up\",\"key\":\"[thumbs up]\"}," +
                "{\"packId\":\"1\",\"imgUrl\":\"https:\\/\\/cdn.example\\/other\\/im\\/98aec37c2436231671cdf9d2c574eace.png\",\"smallImgUrl\":\"https:\\/\\/cdn.example\\/other\\/im\\/98aec37c2436231671cdf9d2c574eace.png\",\"emoticonId\":\"11\",\"name\":\"Wow\",\"key\":\"[wow]\"}," +
                "{\"packId\":\"1\",\"imgUrl\":\"https:\\/\\/cdn.example\\/other\\/im\\/69bb90a7d93263c16baf1e6da5ae93c2.png\",\"smallImgUrl\":\"https:\\/\\/cdn.example\\/other\\/im\\/69bb90a7d93263c16baf1e6da5ae93c2.png\",\"emoticonId\":\"12\",\"name\":\"Happy Shopping\",\"key\":\"[happy shopping]\"}," +
                "{\"packId\":\"1\",\"imgUrl\":\"https:\\/\\/cdn.example\\/other\\/im\\/a3b6e6988c4311b53741bebd80a9be40.png\",\"smallImgUrl\":\"https:\\/\\/cdn.example\\/other\\/im\\/a3b6e6988c4311b53741bebd80a9be40.png\",\"emoticonId\":\"13\",\"name\":\"Laugh\",\"key\":\"[laugh]\"}," +
                "{\"packId\":\"1\",\"imgUrl\":\"https:\\/\\/cdn.example\\/other\\/im\\/d94399f1fb6200b2f9a495a0b305d635.png\",\"smallImgUrl\":\"https:\\/\\/cdn.example\\/other\\/im\\/d94399f1fb6200b2f9a495a0b305d635.png\",\"emoticonId\":\"14\",\"name\":\"Cry\",\"key\":\"[cry]\"}," +
                "{\"packId\":\"1\",\"imgUrl\":\"https:\\/\\/cdn.example\\/other\\/im\\/33915a0395c99d19ca2669c23a23bee5.png\",\"smallImgUrl\":\"https:\\/\\/cdn.example\\/other\\/im\\/33915a0395c99d19ca2669c23a23bee5.png\",\"emoticonId\":\"15\",\"name\":\"Angry Daz\",\"key\":\"[anrgy daz]\"}," +
                "{\"packId\":\"1\",\"imgUrl\":\"https:\\/\\/cdn.example\\/other\\/im\\/12b5515e4c1db15cd2419340d9898023.png\",\"smallImgUrl\":\"https:\\/\\/cdn.example\\/other\\/im\\/12b5515e4c1db15cd2419340d9898023.png\",\"emoticonId\":\"16\",\"name\":\"Shocked Daz\",\"key\":\"[shocked daz]\"}," +
                "{\"packId\":\"1\",\"imgUrl\":\"https:\\/\\/cdn.example\\/other\\/im\\/5e50c113a0950d653a69a6930d2e296b.png\",\"smallImgUrl\":\"https:\\/\\/cdn.example\\/other\\/im\\/5e50c113a0950d653a69a6930d2e296b.png\",\"emoticonId\":\"17\",\"name\":\"Party\",\"key\":\"[party]\"}," +
                "{\"packId\":\"1\",\"imgUrl\":\"https:\\/\\/cdn.example\\/other\\/im\\/1dcca54366aef67b9aa45bb008df4d8a.png\",\"smallImgUrl\":\"https:\\/\\/cdn.example\\/other\\/im\\/1dcca54366aef67b9aa45bb008df4d8a.png\",\"emoticonId\":\"18\",\"name\":\"Smirk\",\"key\":\"[smirk]\"}]," +
                "\"cid\":\"2\",\"desc\":\"\"}]}";
        // The catalog goes into the map as raw text. It is parsed by whatever reads this key, so a
        // syntax error in the literal only shows up there, not at compile time.
        extraParam.put("config_param_key_message_panel_emojis",emojsJson);
        // The boolean from the app config's nested config object becomes "1" when true and "0"
        // when false. Because it is read on every call, changing that setting at runtime changes
        // the next map built.
        extraParam.put("config_param_key_use_local_config", AppSettingsProvider.getConfig().getLisaConfig().isOblarenSettingPage() ? "1" : "0");
        // The access token is copied from the current session each time the map is built. After a
        // login or token refresh, the chat module gets the new value only by asking for the map
        // again.
        extraParam.put("config_param_key_access_token",AppSettingsProvider.getConfig().getSession().getMtopAccessToken());
        // The access key comes from the same session object as the token on the line above, so
        // both are read at the same moment.
        extraParam.put("config_param_key_access_key",AppSettingsProvider.getConfig().getSession().getMtopAccessKey());
        // The quick-reply switch depends on whether a string resource has any text, not on what
        // the text says. For example, an empty resource gives "0", while any non-empty value such
        // as "x" gives "1", so the feature can differ between builds or locales that override the
        // resource. AppContextHolder must already hold a context here, because getString is called
        // on it directly.
        extraParam.put("config_param_key_bottom_quick_reply_open", StringUtils.isEmpty(AppContextHolder.getContext().getString(R.string.im_enable_chatting_bottom_quickreply)) ? "0" : "1");
        // Keyword matching is always turned on; this value never changes between calls.
        extraParam.put("config_param_key_keywords_matching", "1");
        // The empty-state style flag is fixed at "1" for every call.
        extraParam.put("config_param_key_empty_style_lazada", "1");
        // The map holds exactly nine keys. None are added conditionally, so a consumer can expect
        // each of them on every call.
        return extraParam;
    }

    /**
     * The buyer's country flag does not depend on the buyer here.
     */
    @Override
    public int getBuyerCountryFlag(String buyerId) {
        // Returns 0 for every buyerId, including null or an empty string. The argument is never
        // read, so no lookup or network call happens.
        return 0;
    }

    /**
     * The chat module calls this when it needs a progress indicator. The caller supplies the
     * context and is responsible for showing and dismissing what is returned.
     */
    @Override
    public ProgressDialog getProgressDialog(Context context) {
        // A new LoadingDialog is created on each call and nothing is cached, so two calls give two
        // separate dialogs. The declared return type means LoadingDialog must be a ProgressDialog,
        // and the given context is passed straight to its constructor.
        return new LoadingDialog(context);
    }
}
