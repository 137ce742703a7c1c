package com.global.seller.center.chameleon.template;

import com.alibaba.fastjson.JSONObject;
import com.global.seller.center.chameleon.CMLTemplate;
import com.global.seller.center.chameleon.CMLTemplateRequester;
import com.global.seller.center.chameleon.CMLTemplateStatus;
import com.global.seller.center.chameleon.Chameleon;
import com.global.seller.center.chameleon.orange.CMLQueryOrangeTemplateResult;
import com.global.seller.center.chameleon.orange.CMLTemplateOrangeManager;
import com.taobao.android.dinamicx.n0_2;
import com.taobao.android.dinamicx.template.download.DXTemplateItem;

import java.util.List;

/**
 * The templates of one Chameleon domain: which template a request gets (the one it names itself,
 * else the domain's configuration's), whether the engine has it at hand (the version asked for, an
 * older one, or none), and its downloads, through the template downloader.
 */
public class CMLTemplateManager {

    private final Chameleon chameleon;

    private final CMLTemplateDownloader downloader = new CMLTemplateDownloader();

    public CMLTemplateManager(Chameleon chameleon) {
        this.chameleon = chameleon;
    }

    public CMLTemplate getPotentialTemplate(CMLTemplateRequester requester) {
        return getPotentialTemplate(requester, true);
    }

    public CMLTemplate getPotentialTemplate(CMLTemplateRequester requester, boolean enableFallback) {
        if (requester == null || !requester.isValid()) {
            return null;
        }
        CMLTemplate specific = CMLTemplate.fromJSON(requester.getSpecificTemplateData());
        if (specific != null && specific.isValid()) {
            return specific;
        }
        CMLQueryOrangeTemplateResult result = CMLTemplateOrangeManager.INSTANCE.queryAllowedTemplate(chameleon, requester.getLocator(), enableFallback);
        return result == null ? null : result.template;
    }

    public CMLTemplate getTemplateOfJSONObject(JSONObject json) {
        return CMLTemplate.fromJSON(json);
    }

    public CMLTemplateFetchResult fetchTemplate(n0_2 dxEngine, CMLTemplate template, boolean needDownloadOnMiss) {
        long start = System.nanoTime();
        CMLTemplateFetchResult result;
        if (dxEngine == null || template == null || !template.isValid()) {
            result = new CMLTemplateFetchResult(CMLTemplateStatus.INVALID, null);
        } else {
            DXTemplateItem wanted = template.toDXTemplateItem();
            DXTemplateItem local = dxEngine.fetchTemplate(wanted);
            if (local == null) {
                result = new CMLTemplateFetchResult(CMLTemplateStatus.NOT_READY, null);
                if (needDownloadOnMiss) {
                    CMLTemplateDownloadParam param = new CMLTemplateDownloadParam();
                    param.dxEngine = dxEngine;
                    param.templateList.add(template);
                    downloadTemplate(param);
                }
            } else {
                result = new CMLTemplateFetchResult(local.b == wanted.b ? CMLTemplateStatus.FULLY_READY : CMLTemplateStatus.DOWNGRADE_READY, local);
            }
        }
        result.nanoSeconds = System.nanoTime() - start;
        return result;
    }

    public CMLTemplateStatus checkTemplateStatus(CMLTemplateRequester requester) {
        return checkTemplateStatus(requester, true);
    }

    public CMLTemplateStatus checkTemplateStatus(CMLTemplateRequester requester, boolean enableFallback) {
        CMLTemplate template = getPotentialTemplate(requester, enableFallback);
        if (template == null) {
            return CMLTemplateStatus.INVALID;
        }
        return fetchTemplate(chameleon.getDXEngine(), template, false).status;
    }

    public CMLTemplate getReadyTemplate(CMLTemplateRequester requester, boolean enableFallback) {
        CMLTemplate template = getPotentialTemplate(requester, enableFallback);
        if (template == null) {
            return null;
        }
        CMLTemplateFetchResult result = fetchTemplate(chameleon.getDXEngine(), template, false);
        return result.item == null ? null : CMLTemplate.fromDXTemplateItem(result.item);
    }

    public CMLTemplate getNeedDownloadTemplate(CMLTemplateRequester requester) {
        CMLTemplate template = getPotentialTemplate(requester, true);
        if (template == null) {
            return null;
        }
        return fetchTemplate(chameleon.getDXEngine(), template, false).status == CMLTemplateStatus.NOT_READY ? template : null;
    }

    public boolean downloadTemplate(CMLTemplateDownloadParam param) {
        return downloader.downloadTemplate(param);
    }

    public void downloadTemplateOriginally(List<CMLTemplate> templateList, CMLTemplateNotificationListener listener) {
        CMLTemplateDownloadParam param = new CMLTemplateDownloadParam();
        param.dxEngine = chameleon.getDXEngine();
        param.templateList.addAll(templateList);
        param.listener = listener;
        downloader.downloadTemplateOriginally(param);
    }

    /** Downloads every template the domain's configurations name. */
    public void triggerPreDownload() {
        downloadTemplateOriginally(CMLTemplateOrangeManager.INSTANCE.getAllTemplates(chameleon.getDomainName()), null);
    }

    /** Download ends after this are no longer told. */
    public void onDestroy() {
        downloader.onDestroy();
    }
}
