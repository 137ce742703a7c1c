/*
 * Loads a brand-verification form from one network request and shows it as UIEntity descriptors
 * rendered by UIManager in three groups: brand information, a business registration document and
 * an authorization letter. The response callback builds each group in a fixed order, renders it
 * into its own layout and appends it to allEntities, which validation walks later. Clicking submit
 * runs validateEntities, then submit reads each entity's result into one JSON parameter map, posts
 * it, and on success opens a success page and finishes the activity. Images picked from the
 * gallery or camera return through onActivityResult, are compressed and uploaded on a pool thread,
 * and each status change is broadcast on EventBus as a SellerProfileEvent tagged with
 * OnboardingState.currentType. initView must run before initData so the layouts and the submit
 * listener exist before the form callback can render into them.
 */
package com.global.seller.center.home.functioncard;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.alibaba.fastjson.JSON;
import com.alibaba.mtl.appmonitor.AppMonitor;
import com.global.seller.center.foundation.router.service.container.IContainerService;
import com.global.seller.center.home.HomeResources;
import com.global.seller.center.image.api.IImageService;
import com.global.seller.center.middleware.core.event.LocalMessage;
import com.global.seller.center.middleware.core.nav.Dragon;
import com.global.seller.center.middleware.core.nav.NavUri;
import com.global.seller.center.middleware.kit.env.EnvConfig;
import com.global.seller.center.middleware.kit.pool.Coordinator;
import com.global.seller.center.middleware.net.NetUtil;
import com.global.seller.center.middleware.net.mtop.AbsMtopListener;
import com.global.seller.center.middleware.ui.base.AbsBaseActivity;
import com.global.seller.center.onboarding.OnboardingRes;
import com.global.seller.center.onboarding.OnboardingState;
import com.global.seller.center.onboarding.api.bean.SsuImageBean;
import com.global.seller.center.onboarding.api.bean.UIEntity;
import com.global.seller.center.onboarding.views.UIInterface;
import com.global.seller.center.onboarding.views.UIManager;
import com.microsoft.clarity.cj.EnvironmentHelper;
import com.microsoft.clarity.bl.UTTrackUtil;
import com.microsoft.clarity.gf.ToastHelper;
import com.microsoft.clarity.km.SellerProfileEvent;
import com.microsoft.clarity.ph.d;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The public fields are state shared by the form callback, the submit listener, validation and
 * submit; the entity lists stay null until a form response with requiredFieldsMap arrives.
 */
public class VerifyBrandActivity extends AbsBaseActivity {
    public static final String DG_SUBMIT_API = "mtop.oblaren.merchant.onboard.mission.apply.dg.submit";
    /**
     * Holds the information, business and authorization entities in that order, so
     * validateEntities reports the topmost failing field first; a null or empty list makes
     * validation return false and blocks submission.
     */
    public List<UIEntity> allEntities;
    /**
     * Each group list is also walked on its own by submit to build the request parameters.
     */
    public List<UIEntity> informationEntities;
    public List<UIEntity> businessEntities;
    public List<UIEntity> authorizationEntities;
    /**
     * Rendering targets: information entities go into informationLayout, the business document
     * into businessLayout and the authorization letter into authenticityLayout.
     */
    public LinearLayout informationLayout;
    public LinearLayout logoLayout;
    public LinearLayout documentLayout;
    public LinearLayout authenticityLayout;
    public LinearLayout businessLayout;
    public View submitButton;
    public ViewGroup rootLayout;
    /**
     * Set from sellerChoiceType before the add methods run, because they copy it into the disabled
     * flag of prefilled fields.
     */
    public boolean isCorporate;
    /**
     * disableEditing locks the rendered fields only while this is false.
     */
    public boolean editable = true;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(HomeResources.Layout2.layout_verify_brand_activity);
        rootLayout = findViewById(HomeResources.Id.verify_brand_root_layout);
        // Drops the window background so only the content layout is drawn behind the form.
        getWindow().setBackgroundDrawable(null);
        setStatusBarTranslucent();
        // Order matters: initView looks up the layouts that initData's response callback renders
        // into.
        initView();
        initData();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reports a page-appear event on every resume, not only on first creation.
        UTTrackUtil.pageAppear("Page_verifyBrand", "Page_verifyBrand");
    }

    /**
     * Sends an empty parameter map to the form API; the loading indicator stays up until either
     * callback hides it.
     */
    public final void initData() {
        showLazLoading();
        NetUtil.request("mtop.oblaren.merchant.onboard.mission.apply.dmall.form", new HashMap<>(), new AbsMtopListener() {
            @Override
            public void onResponseSuccess(String apiName, String retType, JSONObject response) {
                hideLazLoading();
                // Nothing is built unless data and data.requiredFieldsMap are present; in that
                // case the loading indicator is hidden, allEntities stays null and a later submit
                // click fails validation without a toast.
                if (response != null && !response.isNull("data") && !response.optJSONObject("data").isNull("requiredFieldsMap")) {
                    JSONArray brandRelationArray = response.optJSONObject("data").optJSONArray("brandRelation");
                    JSONObject requiredFields = response.optJSONObject("data").optJSONObject("requiredFieldsMap");
                    JSONObject swallowFields = response.optJSONObject("data").optJSONObject("swallowFieldsMap");
                    String sellerChoiceType = response.optJSONObject("data").optString("sellerChoiceType");
                    // TextUtils.equals tolerates null, so a missing or empty sellerChoiceType
                    // counts as not corporate.
                    isCorporate = TextUtils.equals(sellerChoiceType, "CORPORATE");
                    // A fresh list per response; the three add calls below fill it in on-screen
                    // order.
                    allEntities = new ArrayList<>();
                    addBrandInformation(brandRelationArray, requiredFields, swallowFields);
                    addBusinessDocument(requiredFields);
                    addAuthorizationLetter(requiredFields);
                    AppMonitor.Alarm.commitSuccess("Page_verifyBrand", "getBrandInfo");
                    // The rejection dialog is optional and appears only after the form has been
                    // rendered behind it.
                    if (!response.optJSONObject("data").isNull("rejectedReasons")) {
                        //被拒消息展示
                        JSONObject rejectedReasons = response.optJSONObject("data").optJSONObject("rejectedReasons");
                        showRejectedReasons(rejectedReasons);
                    }
                }
            }

            @Override
            public void onResponseError(String apiName, String errorCode, JSONObject response) {
                hideLazLoading();
                // The toast shows the raw error code; no form is rendered, so the page stays
                // empty.
                ToastHelper.showToast(VerifyBrandActivity.this, errorCode);
                AppMonitor.Alarm.commitFail("Page_verifyBrand", "getBrandInfo", apiName, errorCode);
            }
        });
    }

    public final void initView() {
        informationLayout = findViewById(HomeResources.Id.verify_brand_information_layout);
        logoLayout = findViewById(HomeResources.Id.verify_brand_logo_layout);
        documentLayout = findViewById(HomeResources.Id.verify_brand_document_layout);
        authenticityLayout = findViewById(HomeResources.Id.verify_brand_authenticity_layout);
        businessLayout = findViewById(HomeResources.Id.verify_brand_business_layout);
        submitButton = findViewById(HomeResources.Id.dm_submit);

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UTTrackUtil.commitClickEvent("Page_verifyBrand", "clickSubmit");
                // validateEntities shows its own toast for the first failing field, so a failed
                // check needs no extra message here.
                if (validateEntities()) {
                    submit();
                }
            }
        });
    }

    /**
     * Builds seven entities in a fixed order: brand, relationship, validity start, validity end,
     * trademark number, company name and registration number; submit depends on start preceding
     * end.
     */
    public final void addBrandInformation(JSONArray brandRelationArray, JSONObject requiredFields, JSONObject swallowFields) {
        // optString returns an empty string for a missing key but the text "null" for a JSON null
        // value, which is why the checks below test for both.
        String trademarkNumber = requiredFields.optString("trademarkNumber");
        String relationship = requiredFields.optString("relationshipWithBrand");
        String validTime = requiredFields.optString("authorizationValidity");
        String nameCompany = requiredFields.optString("name_company");
        String brn = requiredFields.optString("business_reg_number");

        //brandName
        UIEntity brandEntity = new UIEntity();
        brandEntity.content = getString(HomeResources.StringRes2.ssu_brand_name);
        brandEntity.uiType = "Text";
        brandEntity.require = true;
        brandEntity.name = "brandName";
        brandEntity.clickJump = "/ssu/choose_brand";
        brandEntity.aliasName = "dm_choose_brand_name";
        // The brand name arrives as an object: its value field becomes the entity value and its
        // label the displayed text.
        if (!requiredFields.isNull("brandName") && requiredFields.optJSONObject("brandName") != null) {
            JSONObject brandNameObject = requiredFields.optJSONObject("brandName");
            brandEntity.value = brandNameObject.optString("value");
            brandEntity.showValue = brandNameObject.optString("label");
        }
        //brandRelationship
        UIEntity relationshipEntity = new UIEntity();
        relationshipEntity.content = getString(HomeResources.StringRes2.ssu_relation_ship_with_brand);
        relationshipEntity.uiType = "List";
        relationshipEntity.require = true;
        relationshipEntity.name = "relationshipWithBrand";
        // A preset relationship is applied only when it is a real string and options exist; the
        // first option whose value equals it wins, e.g. relationship "B" against options
        // [{value:"A"},{value:"B",label:"Bee"}] gives value "B" and display "Bee".
        if (TextUtils.isEmpty(relationship) || relationship.equals("null") || brandRelationArray == null) {

        } else {
            for (int i = 0; i < brandRelationArray.length(); i++) {
                JSONObject jsonObject = brandRelationArray.optJSONObject(i);
                if (jsonObject.optString("value").equals(relationship)) {
                    relationshipEntity.value = jsonObject.optString("value");
                    relationshipEntity.showValue = jsonObject.optString("label");
                    break;
                }
            }
        }
        // Every non-null option is offered; isEnd compares against the array index, so if the last
        // array slot is null no option is marked as the end.
        relationshipEntity.options = new ArrayList<>();
        if (brandRelationArray != null) {
            for (int i = 0; i < brandRelationArray.length(); i++) {
                JSONObject jsonObject = brandRelationArray.optJSONObject(i);
                if (jsonObject != null) {
                    UIEntity.Option option = new UIEntity.Option();
                    option.label = jsonObject.optString("label");
                    option.value = jsonObject.optString("value");
                    option.isEnd = i == brandRelationArray.length() - 1;
                    relationshipEntity.options.add(option);
                }
            }
        }
        //authorizationValidity
        String[] array = null;
        if (TextUtils.isEmpty(validTime) || validTime.equals("null")) {
        } else {
            // The stored validity is "start,end"; only a split into exactly two parts prefills the
            // pickers, so "a,b" gives start "a" and end "b", while "a" or "a,b,c" leaves both
            // empty.
            array = validTime.split(",");
        }
        UIEntity startTimeEntity = new UIEntity();
        startTimeEntity.uiType = "DatePicker";
        startTimeEntity.content = getString(HomeResources.StringRes2.ssu_auth_start_time);
        // Start and end share this name; submit tells them apart by aliasName and sends both
        // joined under this single key.
        startTimeEntity.name = "authorizationValidity";
        startTimeEntity.aliasName = "auth_valid_start";

        startTimeEntity.require = true;
        if (array != null && array.length == 2) {
            startTimeEntity.value = array[0];
        }

        UIEntity endTimeEntity = new UIEntity();
        endTimeEntity.uiType = "DatePicker";
        endTimeEntity.aliasName = "auth_valid_end";
        endTimeEntity.content = getString(HomeResources.StringRes2.ssu_auth_end_time);
        endTimeEntity.name = "authorizationValidity";

        endTimeEntity.require = true;
        if (array != null && array.length == 2) {
            endTimeEntity.value = array[1];
        }
        //trade_mark_number
        UIEntity trademarkEntity = new UIEntity();
        trademarkEntity.content = getString(HomeResources.StringRes2.ssu_trademark_num);
        trademarkEntity.uiType = "Text";
        // Unlike the other fields here this one is not required; its pattern is checked only when
        // the seller entered something.
        trademarkEntity.name = "trademarkNumber";
        trademarkEntity.regular = com.microsoft.clarity.mm.c.b("trade_mark_num");
        trademarkEntity.regularMsg = com.microsoft.clarity.mm.c.a("trade_mark_num");
        if (TextUtils.isEmpty(trademarkNumber) || trademarkNumber.equals("null")) {
        } else {
            trademarkEntity.value = trademarkNumber;
        }
        //name_company
        UIEntity nameCompanyEntity = new UIEntity();
        nameCompanyEntity.content = getString(HomeResources.StringRes2.ssu_legal_or_business_name);
        nameCompanyEntity.uiType = "Text";
        nameCompanyEntity.require = true;
        nameCompanyEntity.name = "name_company";
        // Prefilled only when the value is neither empty nor "null"; the field is disabled only
        // when prefilled and the seller is corporate, so an empty field stays editable.
        if (TextUtils.isEmpty(nameCompany)) {
        } else {
            if (!nameCompany.equals("null")) {
                nameCompanyEntity.value = nameCompany;
                nameCompanyEntity.disabled = isCorporate;
            }
        }

        //business_reg_number
        UIEntity businessRegEntity = new UIEntity();
        businessRegEntity.content = getString(HomeResources.StringRes2.ssu_idbank_business_register_num);
        businessRegEntity.uiType = "Text";
        businessRegEntity.name = "business_reg_number";
        businessRegEntity.require = true;
        // Same prefill and lock rule as the company name above.
        if (TextUtils.isEmpty(brn)) {
        } else {
            if (!brn.equals("null")) {
                businessRegEntity.value = brn;
                businessRegEntity.disabled = isCorporate;
            }
        }

        informationEntities = new ArrayList<>();
        informationEntities.add(brandEntity);
        informationEntities.add(relationshipEntity);
        informationEntities.add(startTimeEntity);
        informationEntities.add(endTimeEntity);
        informationEntities.add(trademarkEntity);
        informationEntities.add(nameCompanyEntity);
        informationEntities.add(businessRegEntity);
        // Rendered before being appended to allEntities, so validation sees the same objects the
        // rendered views were built from.
        UIManager.render(VerifyBrandActivity.this, informationEntities, informationLayout);
        allEntities.addAll(informationEntities);
    }


    /**
     * Builds a single document-upload entity; when a stored document exists, the image domain
     * prefix for the current environment is prepended to downloadURL for the preview, while the
     * raw imgURL is kept as the value.
     */
    public final void addBusinessDocument(JSONObject requiredFields) {
        UIEntity documentEntity = new UIEntity();
        documentEntity.uiType = "BizDocument";
        documentEntity.exampleList = new ArrayList<>();
        documentEntity.exampleList.add(com.microsoft.clarity.mm.b.c());
        documentEntity.require = true;
        documentEntity.name = "document_business_info";
        if (requiredFields != null && !requiredFields.isNull("document_business_info")) {
            JSONObject imgObj = requiredFields.optJSONObject("document_business_info");
            if (imgObj != null) {
                documentEntity.showValue = com.microsoft.clarity.bj.a.c().f().getPreImgDomain(EnvConfig.getEnv()) + imgObj.optString("downloadURL");
                documentEntity.value = imgObj.optString("imgURL");
                // A corporate seller's existing document is locked; with no stored document it
                // stays uploadable.
                documentEntity.disabled = isCorporate;
            }
        }
        documentEntity.groupId = 20221113;
        documentEntity.content = getString(HomeResources.StringRes2.ssu_idbank_business_regis_document);
        businessEntities = new ArrayList<>();
        businessEntities.add(documentEntity);
        UIManager.render(this, businessEntities, businessLayout);
        allEntities.addAll(businessEntities);
    }

    /**
     * Same structure as the business document, but the letter is never disabled, even for
     * corporate sellers.
     */
    public final void addAuthorizationLetter(JSONObject requiredFields) {
        UIEntity authorizationLetter = new UIEntity();
        authorizationLetter.uiType = "BizDocument";
        authorizationLetter.exampleList = new ArrayList<>();
        authorizationLetter.exampleList.add(com.microsoft.clarity.mm.b.b());
        authorizationLetter.name = "authorizationLetter";
        authorizationLetter.content = getString(HomeResources.StringRes2.ssu_proof_of_auth);
        authorizationLetter.groupId = 20221112;
        // A missing, null or non-object authorizationLetter leaves the entity empty, so validation
        // later requires an upload.
        if (requiredFields != null && !requiredFields.isNull("authorizationLetter")) {
            JSONObject imgObj = requiredFields.optJSONObject("authorizationLetter");
            if (imgObj != null) {
                authorizationLetter.showValue = com.microsoft.clarity.bj.a.c().f().getPreImgDomain(EnvConfig.getEnv()) + imgObj.optString("downloadURL");
                authorizationLetter.value = imgObj.optString("imgURL");
            }
        }

        authorizationLetter.require = true;
        authorizationEntities = new ArrayList<>();
        authorizationEntities.add(authorizationLetter);
        UIManager.render(this, authorizationEntities, authenticityLayout);
        allEntities.addAll(authorizationEntities);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks are ignored; code 1001 carries the chosen paths in k_photo_list and only
        // the first is uploaded, while code 1000 uses the path stored in
        // OnboardingState.cameraImagePath.
        if (resultCode == RESULT_OK) {
            // 1001: picked from gallery, 1000: taken with the camera
            if (requestCode == 1001) {
                if (data != null) {
                    ArrayList<String> uris = data.getStringArrayListExtra("k_photo_list");
                    String imagePath = uris.get(0);
                    // OnboardingState.currentType, as it stands when the result arrives, decides
                    // which upload slot the broadcast events are tagged with.
                    uploadImage(imagePath, OnboardingState.currentType);
                }
            } else if (requestCode == 1000) {
                uploadImage(OnboardingState.cameraImagePath, OnboardingState.currentType);
            }
        }
    }

    /**
     * The loading indicator is shown on the calling thread; compression and the upload call then
     * run as a task on the Coordinator pool.
     */
    public final void uploadImage(String imagePath, final int type) {
        showLazLoading();
        Coordinator.execute(new Runnable() {
            @Override
            public void run() {
                // Compression options: the image path, a 2000 by 2000 size bound and quality 80.
                com.alibaba.fastjson.JSONObject mapObj = new com.alibaba.fastjson.JSONObject();
                mapObj.put("imagePath", imagePath);
                mapObj.put("width", 2000);
                mapObj.put("height", 2000);
                mapObj.put("quality", 80);
                d compressInfo = com.alibaba.android.arouter.launcher.ARouter.getInstance().navigation(IImageService.class).compress(mapObj);
                //开始上传
                final SsuImageBean uploadBean = new SsuImageBean();
                uploadBean.status = "init";
                SellerProfileEvent event = new SellerProfileEvent(4, type);
                event.image = uploadBean;
                EventBus.f().q(event);
                long startTime = SystemClock.elapsedRealtime();
                com.microsoft.clarity.mm.a.n(VerifyBrandActivity.this, compressInfo.a_6, new AbsMtopListener() {
                    @Override
                    public void onResponseSuccess(String apiName, String retType, JSONObject response) {
                        hideLazLoading();
                        // If data or imageInfos is missing, the indicator is hidden but no event
                        // or toast follows, so listeners are left with the "init" status.
                        if (!response.isNull("data") && !response.optJSONObject("data").isNull("imageInfos")) {
                            String dataString = response.optJSONObject("data").optJSONObject("imageInfos").toString();
                            SsuImageBean imageBean = JSON.parseObject(dataString, SsuImageBean.class);
                            // On success listeners receive the freshly parsed bean, while
                            // uploadBean gets a copy of its status, URLs and name.
                            if (imageBean != null) {
                                uploadBean.status = imageBean.status;
                                uploadBean.downloadURL = imageBean.downloadURL;
                                uploadBean.name = imageBean.name;
                                uploadBean.imgURL = imageBean.imgURL;
                                SellerProfileEvent event = new SellerProfileEvent(4, type);
                                event.image = imageBean;
                                EventBus.f().q(event);
                                ToastHelper.showToast(VerifyBrandActivity.this, getString(OnboardingRes.StringRes.global_onboarding_upload_succ));
                                AppMonitor.Alarm.commitSuccess("Page_verifyBrand", "uploadImage");
                            } else {
                                AppMonitor.Alarm.commitFail("Page_verifyBrand", "uploadImage", apiName, retType);
                            }
                        }
                    }

                    @Override
                    public void onResponseError(String apiName, String errorCode, JSONObject response) {
                        hideLazLoading();
                        // The failure is reported by reposting the original bean with status
                        // "fail" under the same type.
                        uploadBean.status = "fail";
                        SellerProfileEvent event = new SellerProfileEvent(4, type);
                        event.image = uploadBean;
                        EventBus.f().q(event);
                        ToastHelper.showToast(VerifyBrandActivity.this, errorCode);
                        AppMonitor.Alarm.commitFail("Page_verifyBrand", "uploadImage", apiName, errorCode);
                    }
                });
            }
        });
    }

    /**
     * Builds the rejection text; for msg "M" and reasons ["x","","y"] the result is
     * "M\n\n1.x\n\n3.y\n\n" followed by the resubmit hint, because numbering uses the array index
     * and empty reasons are skipped.
     */
    public final void showRejectedReasons(JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        String msg = jsonObject.optString("msg");
        String docUrl = jsonObject.optString("learnMore");
        JSONArray reasonArray = jsonObject.optJSONArray("rejectedReasons");
        // Without any listed reasons only the bare message is shown, without the resubmit hint.
        if (reasonArray == null || reasonArray.length() <= 0) {
            showDialogSafely(msg, docUrl, false);
        } else {
            StringBuilder sb = new StringBuilder();
            sb.append(msg).append("\n");
            sb.append("\n");
            for (int i = 0; i < reasonArray.length(); i++) {
                String reason = reasonArray.optString(i);
                if (!TextUtils.isEmpty(reason)) {
                    sb.append(i + 1).append(".").append(reason).append("\n\n");
                }
            }
            sb.append(getString(HomeResources.StringRes2.ssu_pls_modify_information_and_resebmit));
            showDialogSafely(sb.toString(), docUrl, false);
        }
    }

    /**
     * The finishing and destroyed check runs when the dialog is posted, not when the posted action
     * later builds it.
     */
    public final void showDialogSafely(String msg, final String docUrl, final boolean finishActivityOnButtonClick) {
        if (!isFinishing() && !isDestroyed()) {
            EnvironmentHelper.post(() ->
                showMessageDialog(msg, finishActivityOnButtonClick, docUrl));
        }
    }

    /**
     * The dialog arguments are not used; an empty URL makes the button only close the dialog,
     * otherwise the container page opens with the context from EnvironmentHelper.
     */
    public static void openContainerPage(String url, DialogInterface dialogInterface, int i) {
        if (!TextUtils.isEmpty(url)) {
            com.alibaba.android.arouter.launcher.ARouter.getInstance().navigation(IContainerService.class).
                    gotoContainerPage(EnvironmentHelper.getContext(), url, "");
        }
    }

    private void showMessageDialog(String msg, boolean finishActivityOnButtonClick, String docUrl) {
        // The positive button may finish the activity; the neutral button opens docUrl.
        AlertDialog.Builder builder = new AlertDialog.Builder(this, HomeResources.Style.Theme_AppCompat_Light_Dialog_Alert);
        builder.setMessage(msg).setPositiveButton(getString(HomeResources.StringRes2.ssu_dg_goods_understood),
                        (dialogInterface, i) -> onUnderstoodClicked(finishActivityOnButtonClick, dialogInterface, i))
                .setNeutralButton(getString(HomeResources.StringRes2.ssu_dg_goods_learn_more),
                        (dialogInterface, i) -> openContainerPage(docUrl, dialogInterface, i));
        builder.create().show();
    }

    /**
     * Submit errors pass true so acknowledging closes the page; rejection notices pass false and
     * keep the form open.
     */
    private void onUnderstoodClicked(boolean finishActivityOnButtonClick, DialogInterface dialogInterface, int i) {
        if (finishActivityOnButtonClick) {
            finish();
        }
    }


    /**
     * Builds the submit parameters from each entity's result; entities without a name are skipped,
     * and a later entity with the same name overwrites an earlier one.
     */
    public final void submit() {
        com.alibaba.fastjson.JSONObject paramsMap = new com.alibaba.fastjson.JSONObject();

        List<String> ls = new ArrayList<>();
        for (UIEntity uiEntity : informationEntities) {
            // Start is inserted at index 0 and end at index 1; with start listed before end the
            // list reaches two entries on the end entity, e.g. results "s" and "e" send "s,e"
            // under authorizationValidity.
            if (!TextUtils.isEmpty(uiEntity.aliasName) && uiEntity.aliasName.startsWith("auth_valid")) {
                if (uiEntity.aliasName.equals("auth_valid_start")) {
                    ls.add(0, uiEntity.result);
                }else if (uiEntity.aliasName.equals("auth_valid_end")){
                    ls.add(1,uiEntity.result);
                }
                if (ls.size() == 2){
                    String authorizationValidity = ls.get(0) + "," + ls.get(1);
                    paramsMap.put(uiEntity.name, authorizationValidity);
                }
            } else if (!TextUtils.isEmpty(uiEntity.aliasName) && uiEntity.aliasName.startsWith("dm_choose_brand_name")) {
                // The brand is sent as a nested JSON string whose label comes from the entity's
                // value and whose value from its result.
                com.alibaba.fastjson.JSONObject json = new com.alibaba.fastjson.JSONObject();
                json.put("label", uiEntity.value);
                json.put("value", uiEntity.result);
                paramsMap.put(uiEntity.name, json.toJSONString());
            } else {
                if (!TextUtils.isEmpty(uiEntity.name)) {
                    paramsMap.put(uiEntity.name, uiEntity.result);
                }
            }
        }

        for (UIEntity uiEntity : businessEntities) {
            if (!TextUtils.isEmpty(uiEntity.name)) {
                paramsMap.put(uiEntity.name, uiEntity.result);
            }
        }

        for (UIEntity uiEntity : authorizationEntities) {
            if (!TextUtils.isEmpty(uiEntity.name)) {
                paramsMap.put(uiEntity.name, uiEntity.result);
            }
        }
        showLazLoading();
        Map<String, String> map = new HashMap<>();
        // The server receives the whole form as one serialized JSON string in the paramsMap
        // parameter.
        map.put("paramsMap", paramsMap.toJSONString());
        NetUtil.request("mtop.oblaren.merchant.onboard.mission.apply.dmall.submit", map, new AbsMtopListener() {
            @Override
            public void onResponseSuccess(String apiName, String retType, JSONObject response) {
                hideLazLoading();
                UTTrackUtil.commitClickEvent("Page_verifyBrand", "dmSubmitSuccess");
                // Success opens the verify_success page with its title and subtitle extras,
                // dispatches a local message with code 33, records tracking and monitoring events
                // and closes this form.
                Dragon.navigation(getApplicationContext(),
                                NavUri.get().scheme(com.microsoft.clarity.aj.AppUriConfig.getScheme()).host(com.microsoft.clarity.aj.AppUriConfig.getHost())
                                        .path("/profile/verify_success"))
                        .thenExtra()
                        .putString("success_title", "Your Example Store application has been submitted successfully!")
                        .putString("success_subtitle", "Our team will reach out to you if your application is successful")
                        .start();
                com.microsoft.clarity.qi.a.b().a(new LocalMessage(33));
                UTTrackUtil.commitClickEvent("Page_Ssu", "Apply_DMall_Submitted ");
                AppMonitor.Alarm.commitSuccess("Page_verifyBrand", "doSubmit");
                finish();
            }

            @Override
            public void onResponseError(String apiName, String errorCode, JSONObject response) {
                hideLazLoading();
                // A server message in data.msg is shown in a dialog that closes the form once
                // acknowledged; only the fallback branch records a monitoring failure and shows a
                // toast with the code.
                if (response != null && !response.isNull("data") && !response.optJSONObject("data").isNull("msg")) {
                    JSONObject jsonObject = response.optJSONObject("data");
                    String msg = jsonObject.optString("msg");
                    String docUrl = jsonObject.optString("learnMore");
                    showDialogSafely(msg, docUrl, true);
                } else {
                    AppMonitor.Alarm.commitFail("Page_verifyBrand", "doSubmit", apiName, errorCode);
                    ToastHelper.showToast(VerifyBrandActivity.this, "Operation failed. " + errorCode);
                }
            }
        });
    }

    /**
     * Checks entities in allEntities order and stops at the first failure; per entity the required
     * check runs before the pattern check.
     */
    public boolean validateEntities() {
        if (allEntities == null || allEntities.isEmpty()) {
            return false;
        }
        for (UIEntity uiEntity : allEntities) {
            // A required field with a null or empty result fails with a toast made of its label
            // plus " is empty".
            if (uiEntity.require && TextUtils.isEmpty(uiEntity.result)) {
                ToastHelper.showToast(this, uiEntity.content + " is empty");
                return false;
            }
            // The pattern applies only when result, pattern and message are all non-empty, and
            // Pattern.matches needs the whole string to match, e.g. pattern "\d+" rejects "12a".
            if (!TextUtils.isEmpty(uiEntity.result) && !TextUtils.isEmpty(uiEntity.regular) && !TextUtils.isEmpty(uiEntity.regularMsg) && !Pattern.matches(uiEntity.regular, uiEntity.result)) {
                ToastHelper.showToast(this, uiEntity.regularMsg);
                return false;
            }
        }
        return true;
    }

    /**
     * While editable is false, every direct child of the three group layouts that implements
     * UIInterface is set read-only; other children are left alone.
     */
    public final void disableEditing() {
        if (!editable) {
            for (int i = 0; i < informationLayout.getChildCount(); i++) {
                if (informationLayout.getChildAt(i) instanceof UIInterface) {
                    ((UIInterface) informationLayout.getChildAt(i)).setEditable(false);
                }
            }

            for (int i = 0; i < businessLayout.getChildCount(); i++) {
                if (businessLayout.getChildAt(i) instanceof UIInterface) {
                    ((UIInterface) businessLayout.getChildAt(i)).setEditable(false);
                }
            }

            for (int i = 0; i < authenticityLayout.getChildCount(); i++) {
                if (authenticityLayout.getChildAt(i) instanceof UIInterface) {
                    ((UIInterface) authenticityLayout.getChildAt(i)).setEditable(false);
                }
            }
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
