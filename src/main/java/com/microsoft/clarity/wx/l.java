package com.microsoft.clarity.wx;

import com.global.seller.center.globalui.tabs.SmallTabView;
import com.zalnotra.msg.ui.dto.GuideLineDto;
import com.zalnotra.msg.ui.dto.QaReportItemDto;
import com.zalnotra.msg.ui.dto.QnaConfigData;

import java.util.List;

/**
 * The Q&A settings last received from the server (f), kept for the pages that open later: the
 * report reasons (b), the answer guidelines (d) and the list's tabs (e); null before the first.
 */
public class l {
    private static final l INSTANCE = new l();

    private QnaConfigData config;

    public static l a() {
        return INSTANCE;
    }

    public List<QaReportItemDto> b() {
        return config == null ? null : config.getReportReasons();
    }

    public List<GuideLineDto> d() {
        return config == null ? null : config.getGuideLines();
    }

    public List<SmallTabView.SmallTabDto> e() {
        return config == null ? null : config.getTabs();
    }

    public void f(QnaConfigData data) {
        config = data;
    }
}
