/*
 * Collects the string names that tracking calls use: page names with a Page_ prefix, exposure,
 * click and other event names, request names and one alarm name, laid out roughly page by page.
 * Most pages get a pair, a PAGE_ constant and an _EXPOSE or EVENT_ constant with the same value,
 * so the page name also serves as the name of its exposure event. Several unrelated constants also
 * share one value, so a recorded name alone cannot always tell which constant produced it. Values
 * are compared as exact, case-sensitive strings.
 */
package com.global.seller.center.middleware.track.constants;

import java.io.Serializable;

/**
 * Every member is a public static final String set from a literal, so each is a compile-time
 * constant that Java copies into the classes using it; after changing a value, recompile those
 * classes or they keep the old text.
 */
public class UtSsuConstants implements Serializable {

    public static final String EVENT_CLICK_LOGIN = "clickLogin";

    public static final String EVENT_REQUEST_CHECK = "checkCode";

    public static final String EVENT_REQUEST_EMAIL_EDIT = "emailEdit";
    public static final String EVENT_REQUEST_PHONE_NUM_EDIT = "phoneNumberEdit";
    public static final String EVENT_REQUEST_CHECK_PHONE_NUM = "checkPhone";
    public static final String EVENT_REQUEST_VERIFY_WAY = "requestOtpWay";

    public static final String EVENT_CLICK_LOGO_EDIT = "editLogo";

    public static final String EVENT_CLICK_EMAIL = "clickEmail";
    public static final String EVENT_CLICK_PHONE_NAME = "clickPhoneNumber";

    public static final String EVENT_CLICK_SCAN = "scan";

    public static final String EVENT_CLICK_NOTICE = "notice";
    public static final String EVENT_CLICK_STORE_NAME = "clickStoreName";

    public static final String EVENT_CLICK_TOOL = "clickTool";
    /**
     * Same value as EVENT_CLICK_CHALLENGE_JOIN and EVENT_CLICK_NSMD_ALL below, so all three are
     * reported as ClickNsmdWidget and cannot be told apart by name.
     */
    public static final String EVENT_CLICK_SEE_REWARDS = "ClickNsmdWidget";

    public static final String EVENT_CLICK_CREATE_ACCOUNT = "clickCreateAccount";

    public static final String EVENT_CLICK_REGISTER_OR_LOGIN = "clickRegister";

    public static final String EVENT_CLICK_PUSH_REFRESH = "pullRefresh";

    /**
     * PAGE_HOME and PAGE_HOME_EXPOSE are both Page_homepage; if only one is renamed, the page and
     * its exposure event stop matching.
     */
    public static final String PAGE_HOME = "Page_homepage";
    public static final String PAGE_HOME_EXPOSE = "Page_homepage";
    /**
     * Ends in an underscore, unlike the other values; if a suffix is joined to it, for example
     * "home_widget_expose_" + "order", the result reads home_widget_expose_order.
     */
    public static final String EXPOSE_HOME_WIDGET = "home_widget_expose_";
    /**
     * Most home widget clicks start with a capital Click, but EVENT_CLICK_PRODUCT_ITEM is
     * clickProductWidget with a lowercase c, and since names match case-sensitively that exact
     * spelling must be kept.
     */
    public static final String EVENT_CLICK_TODO_ITEM = "ClickTodoWidget";
    public static final String EVENT_CLICK_STRONG_REMINDER = "ClickReminderTipWidget";
    public static final String EVENT_CLICK_ORDER_ITEM = "ClickOrderWidget";
    public static final String EVENT_CLICK_ORDER_SUB_ITEM = "ClickOrderSubItem";
    public static final String EVENT_CLICK_PRODUCT_ITEM = "clickProductWidget";
    public static final String EVENT_CLICK_PRODUCT_SUB_ITEM = "ClickProductSubItem";
    public static final String EVENT_CLICK_PRODUCT_ADVISOR = "ClickProductAdvisor";
    public static final String EVENT_CLICK_PERMORMANCE = "ClickPerformanceWidget";

    public static final String EVENT_CLICK_CHALLENGE_JOIN = "ClickNsmdWidget";

    public static final String EVENT_CLICK_NSMD_ALL = "ClickNsmdWidget";

    public static final String EVENT_CLICK_DM = "ClickDmEntry";
    public static final String EVENT_CLICK_ORDER_PACKAGING = "ClickPackageMaterialEntry";
    public static final String EVENT_CLICK_HOLIDAY_MODE = "ClickHolidayModeEntry";
    public static final String EVENT_CLICK_JOIN_FB = "ClickFbGroupEntry";
    public static final String EVENT_CLICK_STORE_SHARE = "ClickHeadShare";

    public static final String EVENT_CLICK_STORE_LINK = "ClickShopUrl";

    public static final String EVENT_CLICK_STORE_EDIT = "ClickHeadImg";
    public static final String EVENT_CLICK_LIVECHAT = "ClickLiveChatEntry ";

    public static final String EVENT_CLICK_DG_ITEM = "ClickDgEntry";
    public static final String EVENT_CLICK_CAMPAIGN = "ClickCampaignWidget";

    public static final String EVENT_CLICK_CAMPAIGN_ITEM = "ClickCampaignWidgetItem";

    public static final String EVENT_CLICK_ENTRANCE = "clickEntrance";

    /**
     * The value of EVENT_CLICK_TO_LOGIN, passwordLogin, is a separate string from the page name
     * Page_passwordLogin declared further down.
     */
    public static final String EVENT_CLICK_TO_LOGIN = "passwordLogin";
    public static final String EVENT_CLICK_TO_REGISTER = "register";
    public static final String EVENT_CLICK_FORGET_PWD = "clickForgetPassword";


    /**
     * The login page name also serves as its exposure event through EVENT_LOGIN_HOME_EXPOSE.
     */
    public static final String PAGE_LOGIN = "Page_login";
    public static final String EVENT_LOGIN_HOME_EXPOSE = "Page_login";


    public static final String PAGE_ADD_PROFILE = "Page_addProfile";

    public static final String EVENT_ADD_PROFILE_EXPOSE = "Page_addProfile";

    public static final String PAGE_PROFILE = "Page_sellerAccount";
    public static final String PAGE_PROFILE_EXPOSE = "Page_sellerAccount";
    /**
     * Edit clicks on the seller account page; these values differ from EVENT_REQUEST_EMAIL_EDIT
     * and EVENT_REQUEST_PHONE_NUM_EDIT (emailEdit, phoneNumberEdit) above, so the two sets are
     * recorded under different names.
     */
    public static final String EVENT_EDIT_EMAIL ="editEmail";
    public static final String EVENT_EDIT_PHONE = "editPhoneNumber";
    public static final String EVENT_EDIT_PWD = "editPassword";


    public static final String PAGE_STORE_INFO = "Page_storeEdit";
    public static final String PAGE_STORE_INFO_EXPOSE = "Page_storeEdit";

    /**
     * Two separate names: EVENT_CLICK_STORE_NAME_EDIT is nameEdit and EVENT_STORE_NAME_EDIT is
     * storeNameEdit, so swapping the constants changes what is recorded.
     */
    public static final String EVENT_CLICK_STORE_NAME_EDIT = "nameEdit";
    public static final String EVENT_STORE_NAME_EDIT = "storeNameEdit";


    public static final String PAGE_CREATE_ACCOUNT = "Page_createAccount";
    public static final String PAGE_CREATE_ACCOUNT_EXPOSE = "Page_createAccount";
    public static final String EVENT_CREATE_ACCOUNT_SUCCESS = "createAccountSuccess";

    /**
     * Forgot and reset password constants are interleaved: EVENT_FORGET_INIT_EXPOSE pairs with
     * PAGE_FORGET_PWD (both Page_forgotPassword), while PAGE_RESET_PWD_EXPOSE pairs with
     * PAGE_RESET_PWD (both Page_resetPassword).
     */
    public static final String PAGE_FORGET_PWD = "Page_forgotPassword";
    public static final String PAGE_RESET_PWD_EXPOSE = "Page_resetPassword";
    public static final String PAGE_RESET_PWD = "Page_resetPassword";
    public static final String EVENT_FORGET_INIT_EXPOSE = "Page_forgotPassword";
    public static final String EVENT_FORGET_INPUT_CONTINUE = "clickContinue";

    public static final String EVENT_RESET_PWD_SUCCESS = "requestResetPasswordSuccess";

    public static final String EVENT_CLICK_RESET = "clickReset";

    public static final String PAGE_TOOLS_EXPOSE = "Page_tools";
    public static final String PAGE_TOOLS = "Page_tools";


    public static final String PAGE_ID_BANK_CHOOSE = "Page_selectSellerType";
    public static final String PAGE_ID_BANK_CHOOSE_EXPOSE = "Page_selectSellerType";
    public static final String EVENT_CHOOSE_SELLER_TYPE = "choiceSellerType";

    public static final String EVENT_CLICK_ADD_PRODUCT = "clickAddProduct";

    public static final String PAGE_DM = "Page_verifyBrand";
    public static final String PAGE_DM_EXPOSE = "Page_verifyBrand";

    /**
     * These two use underscore-separated values, Verify_IDBank_Submitted and
     * idbank_submit_success, each with its own casing, so compare them exactly as written.
     */
    public static final String EVENT_SUBMIT_ID_BANK ="Verify_IDBank_Submitted";
    public static final String EVENT_SUBMIT_SUCCESS_IDBANK ="idbank_submit_success";

    public static final String PAGE_ADD_ADDRESS = "Page_addAddress";
    public static final String PAGE_ADD_ADDRESS_EXPOSE = "Page_addAddress";


    /**
     * Performance and password-login page names pair with their _EXPOSE constants a few lines
     * later, sharing Page_storePerformance and Page_passwordLogin.
     */
    public static final String PAGE_PERFORMANCE = "Page_storePerformance";
    public static final String PAGE_PWD_LOGIN = "Page_passwordLogin";

    public static final String PAGE_VERIFY_BANK = "Page_verifyBank";
    public static final String PAGE_VERIFY_BANK_EXPOSE = "Page_verifyBank";
    public static final String PAGE_VERIFY_ID_EXPOSE = "Page_verifyId";
    public static final String PAGE_PWD_LOGIN_EXPOSE = "Page_passwordLogin";
    public static final String PAGE_PERFORMANCE_EXPOSE = "Page_storePerformance";

    public static final String PAGE_VERIFY_IDBANK = "Page_verifyIdBank";

    /**
     * EVENT_CLICK_SUBMIT_DM and EVENT_CLICK_SUBMIT_ADDRESS are both clickSubmit, so the value
     * alone does not show which of the two was used.
     */
    public static final String EVENT_CLICK_SUBMIT_DM = "clickSubmit";
    public static final String EVENT_CLICK_SUBMIT_ADDRESS = "clickSubmit";
    public static final String EVENT_SIGN_UP_INIT = "Signup_Initiated";
    public static final String EVENT_QR_CODE_ID_BANK ="IDBank_QR_Code_Scanned";


    /**
     * REQUEST_SUBMIT's doSubmit is also the value of REQUEST_SUBMIT_DM and REQUEST_SUBMIT_ADDRESS
     * further down, so all three report the same request name.
     */
    public static final String REQUEST_CREATE_ACCOUNT = "createAccount";
    public static final String REQUEST_SELLER_TYPE = "requestIDBankInfo";
    public static final String REQUEST_SUBMIT = "doSubmit";

    /**
     * EVENT_OTP_PAGE_SHOW repeats the page name Page_otpAuth, next to the check and resend click
     * events.
     */
    public static final String PAGE_OtpAuth = "Page_otpAuth";
    public static final String EVENT_OTP_PAGE_SHOW= "Page_otpAuth";
    public static final String EVENT_OTP_CHECK_CLICK = "checkClick";
    public static final String EVENT_OTP_RESEND_CLICK = "resend";

    public static final String REQUEST_RESET_PWD = "requestResetPassword";
    public static final String REQUEST_HOMEPAGE_WIDGET = "requestWidgetList";

    public static final String REQUEST_DG_LIST ="requestDigitalGoodsInfo";
    public static final String EVENT_CLICK_SUBMIT_VERIFY_IDBANK ="clickSumbit";
    public static final String EVENT_DG_SUBMITTED ="Apply_DG_Submitted";

    public static final String PAGE_REGISTER = "Page_register";

    /**
     * Page_otpWay is repeated by EVENT_SELECT_OTP_WAY_PAGE_EXPOSE further down as its exposure
     * event.
     */
    public static final String PAGE_OtpChoose ="Page_otpWay";
    public static final String EVENT_SELECT_PHONE_VERIFY_CLICK ="selectPhoneOtpWay";
    public static final String EVENT_SELECT_EMAIL_VERIFY_CLICK ="selectEmailOtpWay";

    public static final String REQUEST_GET_BRAND ="getBrandInfo";
    public static final String REQUEST_GET_BANK_LIST ="bankList";
    /**
     * uploadImage is also the value of REQUEST_UPLOAD_DM_IMAGE, so both upload constants produce
     * the same request name.
     */
    public static final String REQUEST_UPLOAD_IMAGE_VERIFY_ID ="uploadImage";
    public static final String EVENT_UPLOAD_ID_FRONT = "Front_ID_Uploaded";
    public static final String EVENT_UPLOAD_ID_BACK = "Back_ID_Uploaded";
    public static final String EVENT_UPLOAD_CHEQUE = "Bank_Cheque_Uploaded";
    public static final String EVENT_SUBMIT_SUCCESS_ADDRESS = "add_address_success";

    public static final String REQUEST_UPLOAD_DM_IMAGE = "uploadImage";
    public static final String REQUEST_SUBMIT_DM = "doSubmit";
    public static final String EVENT_DM_SUBMITTED = "Apply_DMall_Submitted ";
    public static final String EVENT_DM_SUBMIT_SUCCESS = "dmSubmitSuccess";

    public static final String EVENT_ADD_ADDRESS_SUBMIT = "Add_Address_Submitted";
    public static final String EVENT_ADD_PRODUCT_FOR_QC = "Add_Product_Submitted";
    public static final String REQUEST_SUBMIT_ADDRESS  = "doSubmit";
    public static final String REQUEST_RESULT_ADDRESS = "requestAddressInfo";
    /**
     * EVENT_CLICK_LEARN_MORE and EVENT_LEARN_MORE_CLICK are both learnMore, and EVENT_SIGN_UP_SHOW
     * repeats PAGE_REGISTER's Page_register.
     */
    public static final String EVENT_CLICK_LEARN_MORE = "learnMore";
    public static final String EVENT_GLOBAL_SELLER_CLICK = "clickGlobalRegister";
    public static final String EVENT_LEARN_MORE_CLICK =  "learnMore";
    public static final String EVENT_SIGN_UP_SHOW  = "Page_register";

    public static final String REQUEST_SUBMIT_DG = "doSubmitDigitalGoods";

    public static final String EVENT_SELECT_OTP_WAY_PAGE_EXPOSE = "Page_otpWay";
    public static final String EVENT_SELECT_OTP_WAY =   "selectOtpWay";
    public static final String EVENT_REQUEST_CODE = "requestCode";



    /**
     * A profile event followed by two error event names, apiNull and bizCodeMissed, each with its
     * own value.
     */
    public static final String EVENT_GET_PROFILE = "getProfile";
    public static final String EVENT_ERROR_PROFILE_API_NULL = "apiNull";
    public static final String EVENT_ERROR_BIZ_CODE_MISS = "bizCodeMissed";

    /**
     * Step navigation events sit with the Page_Ssu page name.
     */
    public static final String EVENT_NEXT = "gotoNext";
    public static final String EVENT_LAST_STEP = "gotoLast";
    public static final String PAGE_SSU = "Page_Ssu";

    /**
     * Only constant with the ALARM_ prefix; its value requestLogin is not shared by any other
     * constant here.
     */
    public static final String ALARM_REQUEST_LOGIN = "requestLogin";




}
