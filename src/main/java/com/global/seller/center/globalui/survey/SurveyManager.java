package com.global.seller.center.globalui.survey;

import com.global.seller.center.globalui.dialog.GlobalActionSelectDialogItemBean;
import com.global.seller.center.router.api.INavigatorService;
import com.oblaren.sellercenter.R;

import appcontext.AppContextHolder;
import service.ServiceLocator;

/**
 * The survey offered in the global action menu: it opens the seller survey page, to which the web
 * container adds the account (ContainerService.isSurveyUrl).
 */
public class SurveyManager {

    public static final String SURVEY_URL = "https://survey.marketplace.example/seller";

    private static final SurveyManager INSTANCE = new SurveyManager();
    private final GlobalActionSelectDialogItemBean surveyItem = new GlobalActionSelectDialogItemBean(R.drawable.ic_survey,
            R.string.lzd_feedback_navi_survey, R.string.lzd_feedback_navi_survey_desc, new Runnable() {
                @Override
                public void run() {
                    ServiceLocator.getRouter().getService(INavigatorService.class).navigate(AppContextHolder.getAppContext(), SURVEY_URL);
                }
            });

    public static SurveyManager getInstance() {
        return INSTANCE;
    }

    public GlobalActionSelectDialogItemBean getSurveyItem() {
        return surveyItem;
    }
}
