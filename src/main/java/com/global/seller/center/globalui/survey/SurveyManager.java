package com.global.seller.center.globalui.survey;

import com.global.seller.center.globalui.dialog.GlobalActionSelectDialogItemBean;

/**
 * The survey offered in the global action menu, when there is one.
 */
public class SurveyManager {

    private static final SurveyManager INSTANCE = new SurveyManager();
    private GlobalActionSelectDialogItemBean surveyItem;

    public static SurveyManager getInstance() {
        return INSTANCE;
    }

    public GlobalActionSelectDialogItemBean getSurveyItem() {
        return surveyItem;
    }
}
