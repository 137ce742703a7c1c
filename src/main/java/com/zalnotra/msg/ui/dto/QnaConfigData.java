package com.zalnotra.msg.ui.dto;

import com.global.seller.center.globalui.tabs.SmallTabView;

import java.util.List;

/**
 * The Q&A settings, the module of mtop.oblaren.reviews.qa.config.get: the list's status tabs,
 * the answer guidelines and the reasons a question can be reported for.
 */
public class QnaConfigData {
    private List<SmallTabView.SmallTabDto> tabs;
    private List<GuideLineDto> guideLines;
    private List<QaReportItemDto> reportReasons;

    public List<SmallTabView.SmallTabDto> getTabs() {
        return tabs;
    }

    public void setTabs(List<SmallTabView.SmallTabDto> tabs) {
        this.tabs = tabs;
    }

    public List<GuideLineDto> getGuideLines() {
        return guideLines;
    }

    public void setGuideLines(List<GuideLineDto> guideLines) {
        this.guideLines = guideLines;
    }

    public List<QaReportItemDto> getReportReasons() {
        return reportReasons;
    }

    public void setReportReasons(List<QaReportItemDto> reportReasons) {
        this.reportReasons = reportReasons;
    }
}
