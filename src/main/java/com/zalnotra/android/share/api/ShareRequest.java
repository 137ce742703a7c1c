package com.zalnotra.android.share.api;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

import com.zalnotra.android.share.analytics.ShareAnalytics;
import com.zalnotra.android.share.api.media.AbsMedia;
import com.zalnotra.android.share.api.media.MediaImage;
import com.zalnotra.android.share.api.media.MediaWeb;
import com.zalnotra.android.share.api.vo.ShareBannerInfo;
import com.zalnotra.android.share.api.vo.ShareInfo;
import com.zalnotra.android.share.api.vo.SharePanelConfig;
import com.zalnotra.android.share.core.SharePresenter;
import com.zalnotra.android.share.platform.ISharePlatform;
import com.zalnotra.android.share.platform.fbpage.IFBPagePanel;
import com.zalnotra.android.share.ui.ISharePanel;
import com.zalnotra.android.share.utils.StringUtil;

import java.io.File;
import java.lang.ref.WeakReference;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Share request,
 *
 * Call {@link ShareRequest#build(Context)} to generate a ShareRequest instance,
 * call {@link ShareRequest#share()} to open share panel
 */
public class ShareRequest {

    /**
     * Held weakly so a request kept after the screen closes does not keep its Activity alive.
     * getContext() returns null once it is collected, or if null was passed in.
     */
    private WeakReference<Context> mContextWeakRef;

    private SharePanelConfig panelConfig = new SharePanelConfig();
    private SHARE_SOURCE_ID shareSourceId;
    private ShareInfo shareInfo;
    private IShareListener shareListener;
    private SharePresenter sharePresenter;
    public List<SHARE_PLATFORM> excludedPlatformList;
    public List<SHARE_PLATFORM> customPlatformList;
    public ISharePanel sharePanel;
    private int bizCode;

    /**
     * Values are sparse: 6 is skipped, and the copy and system entries start at 100 and 200. Use
     * getValue() rather than ordinal() when a number is needed.
     */
    public enum SHARE_PLATFORM {
        UNDEFINED       (0),
        FACEBOOK        (1),
        LINE            (2),
        WHATSAPP        (3),
        INSTAGRAM       (4),
        MESSENGER       (5),
        TWITTER         (7),
        WECHAT          (8),
        TELEGRAM        (9),
        ZALO            (10),
        VIBER           (11),
        GOOGLE          (12),
        PINTEREST       (13),
        TUMBLR          (14),
        FACEBOOK_LITE   (15),
        FACEBOOK_GROUP  (16),
        FACEBOOK_MARKETPLACE (17),
        FACEBOOK_PAGE   (18),//face book page 分享
        COPY_LINK       (100),
        SMS             (101),
        BIG_PICTURE     (102),
        COPY_INFO       (103),
        DOWNLOAD        (104),
        SYSTEM          (200),
        ;
        private int mValue;
        SHARE_PLATFORM(int value) {
            this.mValue = value;
        }
        public int getValue() {
            return mValue;
        }
    }

    public enum SHARE_SOURCE_ID {
        PDP             (100),
        STORE           (200),
        COLLECTION      (300),
        SHOP_STREET     (400),
        GROUP_BY        (500),
        INTERACTION     (600),
        SLASH_IT        (700),
        LIVE            (800),
        FACE_TIME       (900),
        CAMPAIGN        (1000),
        VIDEO           (1100),
        SEARCH          (1200),

        /**
         * These mixed-case constants are separate from the upper-case ones with the same word.
         * CAMPAIGN is 1000 but Campaign is 2700, and STORE is 200 but Store is 1700.
         */
        Member          (1300),
        Product         (1600),
        Store           (1700),
        BeShopOwner     (1900),
        BeFollower     (2000),
        Campaign        (2700),
        TEST             (1),
        ;
        private int mValue;
        SHARE_SOURCE_ID(int value) {
            this.mValue = value;
        }
        public int getValue() {
            return mValue;
        }
        @Override
        public String toString() {
            // Differs from name(): PDP prints as "PDP value: 100", so valueOf() cannot read this
            // text back.
            return super.toString() + " value: " + getValue();
        }
    }

    /**
     *
     * @param context   Context must not be null
     * @param sourceId user specifies the source of share request
     */
    public ShareRequest(Context context, SHARE_SOURCE_ID sourceId) {
        // sourceId must be non-null. Its value also becomes the biz code, and both are set before
        // init() so recordRequest already sees them.
        this.shareSourceId = sourceId;
        withBizCode(sourceId.getValue());
        init(context);
    }

    /**
     * Leaves the source id null; only the biz code is set.
     */
    public ShareRequest(Context context, int code){
        withBizCode(code);
        init(context);
    }

    /**
     * The source id stays null and the biz code stays 0 until withSourceId or withBizCode sets
     * them.
     */
    public ShareRequest(Context context) {
        init(context);
    }

    /**
     *
     * @param activity   Activity must not be null
     * @return
     */
    public static ShareRequest build(@Nullable  Activity activity) {
        return new ShareRequest(activity);
    }

    /**
     *
     * @param activity   Activity must not be null
     * @param sourceId user specifies the source of share request
     * @return
     */
    public static ShareRequest build(@Nullable  Activity activity, @Nullable SHARE_SOURCE_ID sourceId) {
        return sourceId == null ? new ShareRequest(activity) : new ShareRequest(activity, sourceId);
    }


    /**
     *
     * @param context   Context must not also be null
     * @return
     */
    public static ShareRequest build(@Nullable  Context context) {
        return new ShareRequest(context);
    }

    /**
     *
     * @param context   Context must not also be null
     * @param sourceId user specifies the source of share request
     * @return
     */
    public static ShareRequest build(@Nullable  Context context, @Nullable SHARE_SOURCE_ID sourceId) {
        return sourceId == null ? new ShareRequest(context) : new ShareRequest(context, sourceId);
    }

    private void init(Context context) {
        this.mContextWeakRef = new WeakReference<>(context);
        this.sharePresenter = new SharePresenter();
        this.shareInfo = new ShareInfo();
        this.panelConfig = new SharePanelConfig();
        // Runs inside the constructor, so it sees only a source id or biz code given to the
        // constructor, not ones set by later with... calls.
        ShareAnalytics.recordRequest(this);
        Log.d("tttttt","init: ");
    }

    public Context getContext() {
        return mContextWeakRef != null ? mContextWeakRef.get() : null;
    }

    public void preparedLoadImage(){
        sharePresenter.preparedLoadImage();
    }

    /**
     * Null when no image has been set.
     */
    public File getLocalImageFile(){
        MediaImage mediaImage = shareInfo.getImage();
        if(mediaImage!=null){
            return mediaImage.getLocalImageFile();
        }
        return null;
    }

    /**
     * Add extra data to ShareInfo.
     *
     * If want to get extra data in {@link IShareListener},
     * call this method to store extra data.
     * @param key
     * @param value
     */
    public ShareRequest addExtra(String key, Object value) {
        this.shareInfo.addExtra(key, value);
        return this;
    }

    public ShareRequest setExtra(Map<String, Object> mExtra) {
        this.shareInfo.setExtra(mExtra);
        return this;
    }

    /**
     * Specify the real share platform
     *
     * @param platform
     * @return
     */
    public boolean shareToPlatform(ISharePlatform platform) {
        // Shares straight to the given platform without opening the panel. The presenter decides
        // whether the platform can take this request.
        return sharePresenter.checkAndShareToPlatform(this, platform);
    }

    /**
     * Open share panel
     * @return
     */
    public boolean share() {
        // ShareHelper treats false as the panel failing to open and reports it to the listener as
        // an error.
        return sharePresenter.share(this);
    }

    /**
     * Set ShareListener to ShareRequest.
     *
     * Set ShareListener is important, it get share result via ShareListener
     * @param shareListener
     * @return
     */
    public ShareRequest setShareListener(IShareListener shareListener){
        // ShareHelper sets this before share() so results are delivered to it.
        this.shareListener = shareListener;
        return this;
    }

    /**
     * edit panel title, such as "Share to"
     *
     * @param panelTitle
     * @return
     */
    public ShareRequest withPanelTitle(String panelTitle) {
        panelConfig.panelTitle = panelTitle;
        return this;
    }

    /**
     * edit panel subtitle, such as web url for copying
     *
     * @param panelSubTitle
     * @return
     */
    public ShareRequest withPanelSubTitle(String panelSubTitle) {
        panelConfig.panelSubTitle = panelSubTitle;
        return this;
    }

    /**
     * Banner info, include UI content and listener {@link com.zalnotra.android.share.api.vo.ShareBannerInfo.ShareBannerListener}
     *
     * Using {@link ShareRequest#withPanelConfig(SharePanelConfig panelConfig)} instead of this method
     *
     * @param bannerInfo
     * @return
     */
    public ShareRequest withBannerInfo(ShareBannerInfo bannerInfo) {
        // A null banner is ignored and the current one is kept.
        if(bannerInfo!=null && panelConfig!=null){
            panelConfig.bannerInfo = bannerInfo;
        }
        return this;
    }

    /**
     * Use panelConfig to initialize when construct {@link ShareRequest}
     *
     * If not set panelConfig, {@link ShareRequest} will create panelConfig automatically
     *
     * @param panelConfig
     * @return
     */
    public ShareRequest withPanelConfig(SharePanelConfig panelConfig) {
        // A null config is ignored. A non-null one replaces the whole object, so a title, subtitle
        // or banner set earlier through the other with... methods is dropped. Call this one first.
        if(panelConfig != null){
            this.panelConfig = panelConfig;
        }
        return this;
    }

    public ShareRequest withSourceId(SHARE_SOURCE_ID shareSourceId) {
        this.shareSourceId = shareSourceId;
        // Overwrites any biz code set earlier, and a later withBizCode overrides it in turn. A
        // null id throws NullPointerException.
        withBizCode(shareSourceId.getValue());
        return this;
    }

    // MARK: Share media

    /**
     * Set ShareInfo by sending a image
     *
     * @param localImage local  image file
     * @return
     */
    public ShareRequest withImage(File localImage) {
        // Each withImage variant replaces the single image, so the last call wins. withImages
        // fills a separate media list.
        shareInfo.image = new MediaImage(localImage);
        return this;
    }

    /**
     * Set ShareInfo by sending a image
     *
     * @param resId drawable resId
     * @return
     */
    public ShareRequest withImage(int resId) {
        shareInfo.image = new MediaImage(resId);
        return this;
    }

    /**
     * Set ShareInfo by sending a bitmap image
     * @param bitmap
     * @return
     */
    public ShareRequest withImage(Bitmap bitmap) {
        shareInfo.image = new MediaImage(bitmap);
        return this;
    }

    /**
     * Set ShareInfo by sending a image
     *
     * @param imageUri http image url
     * @return
     */
    public ShareRequest withImage(String imageUri) {
        shareInfo.image = new MediaImage(imageUri);
        return this;
    }

    /**
     * Set ShareInfo by sending a image
     * @param imageBytes
     * @return
     */
    public ShareRequest withImage(byte[] imageBytes) {
        shareInfo.image = new MediaImage(imageBytes);
        return this;
    }

    /**
     * Set ShareInfo by sending a image
     * @param mediaImage
     * @return
     */
    public ShareRequest withImage(MediaImage mediaImage) {
        shareInfo.image = mediaImage;
        return this;
    }

    /**
     * Set ShareInfo by sending a MediaWeb
     * @param mediaWeb
     * @return
     */
    public ShareRequest withWeb(MediaWeb mediaWeb) {
        this.shareInfo.web = mediaWeb;
        // Appends any downgrade extras already stored to the new url, so withDowngradeParams may
        // come before or after withWeb.
        appendDowngradeParams();
        return this;
    }

    /**
     * Set ShareInfo by sending a web url
     * @param webUri http web uri
     * @return
     */
    public ShareRequest withWeb(String webUri) {
        this.shareInfo.setUrl(webUri);
        appendDowngradeParams();
        return this;
    }

    /**
     * 添加 aMinVersion、iMinVersion 和 defaultUrl 降级参数
     * @param
     * @return
     */
    public ShareRequest withDowngradeParams(String aVersion,String iVersion,String defaultUrl) {
        this.shareInfo.addExtra("aMinVersion",aVersion);
        this.shareInfo.addExtra("iMinVersion",iVersion);
        this.shareInfo.addExtra("defaultUrl",defaultUrl);
        // If a web is already set, the parameters go onto its url now; otherwise withWeb appends
        // them later. Calling this again after withWeb appends the parameters a second time onto
        // the url that already holds them.
        if(shareInfo.web != null)appendDowngradeParams();
        return this;
    }

    public ShareRequest setBizData(String bizData) {
        this.shareInfo.addExtra("bizData",bizData);
        return this;
    }

    public ShareRequest withSubject(String mSubject){
        this.shareInfo.mSubject = mSubject;
        return this;
    }

    public ShareRequest withTitle(String mTitle){
        this.shareInfo.mTitle = mTitle;
        return this;
    }

    public ShareRequest withWebThumbsUrl(String mThumbsUrl){
        this.shareInfo.setWebThumbsUrl(mThumbsUrl);
        return this;
    }
    /**
     * Set ShareInfo by sending multi-images list
     * @param imageUris
     * @return
     */
    public ShareRequest withImages(String[] imageUris) {
        // When StringUtil.isNull rejects the array, the current media list is kept. Otherwise
        // every uri becomes a MediaImage, in array order.
        if(!StringUtil.isNull(imageUris)) {
            List<AbsMedia> list = new ArrayList<>();
            for (int i = 0; i< imageUris.length; i++) {
                MediaImage mediaImage = new MediaImage(imageUris[i]);
                list.add(mediaImage);
            }
            this.shareInfo.setMediaList(list);
        }
        return this;
    }
    /**
     *  Set ShareInfo by FBPage Link
     * @param
     * @return
     */
    public ShareRequest withFBPagesPanel(IFBPagePanel fbPagePanel) {
        this.shareInfo.fbPagePanel = fbPagePanel;
        return this;
    }

    public ShareRequest withMediaType(AbsMedia.SHARE_MEDIA_TYPE mediaType) {
        this.shareInfo.setMediaType(mediaType);
        return this;
    }

    /**
     * set the custom share panel;
     * @return
     */
    public ShareRequest withSharePanel(ISharePanel sharePanel) {
        this.sharePanel = sharePanel;
        return this;
    }

    /**
     *    Set a custom platform list, and ignore other available platforms,
     *    you can also specify the custom style by using the {@link ShareRequest#withSharePanel(ISharePanel)}
     *
     * @param platformArray
     * @return
     */
    public ShareRequest withPlatformList(SHARE_PLATFORM...platformArray){
        if(!StringUtil.isNull(platformArray)){
            // Arrays.asList gives a fixed-size list backed by the varargs array, so add or remove
            // throws UnsupportedOperationException. A rejected array leaves the previous list in
            // place.
            customPlatformList = Arrays.asList(platformArray);
        }
        return this;
    }

    // MARK: Details setting

    /**
     * Set platforms to exclude from the available platforms
     * @param platformArray
     * @return
     */
    public ShareRequest withExcludedPlatformList(SHARE_PLATFORM...platformArray){
        if(!StringUtil.isNull(platformArray)){
            // Same fixed-size, array-backed list as in withPlatformList.
            excludedPlatformList = Arrays.asList(platformArray);
        }
        return this;
    }

    /**
     * biz code of ShareRequest, which can be used to classify incoming traffic.
     *
     * It is advisable to set bizCode on initialization of the ShareRequest with a constructor,
     * using <code>new ShareRequest(context, bizCode)</code>
     *
     * @param bizCode int value
     */
    public ShareRequest withBizCode(int bizCode){
        this.bizCode = bizCode;
        return this;
    }
    // MARK: Getters

    /**
     * get ShareInfo of this request
     *
     * @hide
     * @return
     */
    public ShareInfo getShareInfo() {
        return shareInfo;
    }


    public SharePanelConfig getPanelConfig() {
        return this.panelConfig;
    }

    public SHARE_SOURCE_ID getShareSourceId() {
        return shareSourceId;
    }

    public IShareListener getShareListener() {
        return shareListener;
    }

    public int getBizCode() {
        return bizCode;
    }

    public List<SHARE_PLATFORM> getExcludedPlatformList() {
        return excludedPlatformList;
    }

    public List<SHARE_PLATFORM> getCustomPlatformList() {
        return customPlatformList;
    }

    public List<ISharePlatform> getAvailablePlatformList() {
        // Asked of the presenter on every call; nothing is cached here.
        return sharePresenter.getPlatformList(this);
    }

    /**
     * Null until withActivityId is called.
     */
    public String getActivityId() { return activityId;}

    @Override
    public String toString() {
        return super.toString() + "Context["+getContext()+"], SHARE_SOURCE_ID["+shareSourceId+"], ShareInfo["+shareInfo+"], " +
                "PanelConfig["+panelConfig+"], ShareListener["+shareListener+"], ";
    }

    private void appendDowngradeParams() {
        // With no web or no extras there is nothing to append, and the url is left as it is.
        if(shareInfo.web == null || shareInfo.getExtra() == null){
            return ;
        }
        try {
            // An empty url starts from "", so the result then begins with "&".
            StringBuffer uri = new StringBuffer(TextUtils.isEmpty(shareInfo.web.mUrl) ? "" : ""+shareInfo.web.mUrl);
            int start = uri.length();
            if(shareInfo.getExtra().containsKey("aMinVersion")){
                // Each value is turned to text and URL-encoded. For example, aMinVersion "1.2
                // beta" on a url ending "?id=7" gives "?id=7&aMinVersion=1.2+beta".
                uri.append("&aMinVersion=" + URLEncoder.encode(shareInfo.getExtra().get("aMinVersion")+"","utf-8"));
            }
            if(shareInfo.getExtra().containsKey("iMinVersion")){
                uri.append("&iMinVersion=" + URLEncoder.encode(shareInfo.getExtra().get("iMinVersion")+"","utf-8"));
            }
            if(shareInfo.getExtra().containsKey("defaultUrl")){
                uri.append("&defaultUrl=" + URLEncoder.encode(shareInfo.getExtra().get("defaultUrl")+"","utf-8"));
            }
            if (start > 0 && uri.length() > start && uri.indexOf("?") < 0) {
                uri.setCharAt(start, '?');
            }
            // The url is written only after every part is built, so an exception above leaves it
            // unchanged.
            shareInfo.setUrl(uri.toString());
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    private String activityId;
    public ShareRequest withActivityId(String activityId) {
        // Null or empty becomes "", and underscores become hyphens, e.g. "sale_2_day" gives
        // "sale-2-day".
        this.activityId = TextUtils.isEmpty(activityId) ? "" : activityId.replaceAll("_", "-");
        return this;
    }

    /**
     * 增加 fromSPM 字段
     * @param spm
     * @return
     */
    public ShareRequest withSPM(String spm) {
        // Stored under the "fromSPM" extra key, which appendDowngradeParams does not add to the
        // url.
        this.shareInfo.addExtra("fromSPM", spm);
        return this;
    }

}
