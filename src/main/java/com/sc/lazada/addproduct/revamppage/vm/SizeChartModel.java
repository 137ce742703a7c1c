/*
 * Sends six size chart requests to mtop APIs and hands each result to a listener: creating a
 * chart, updating a chart, fetching one template, listing the templates available for a category,
 * listing the seller's charts, and fetching one chart's detail. Each method builds a map of string
 * parameters and issues an asynchronous request. In the callback it reads the "data" field of the
 * response and parses it with fastjson into a bean or a bean list. List and detail results go to
 * dataListener, and template, template name, create and update results go to templateListener,
 * both set through the setters. The listener fields are read only when a response arrives, so a
 * listener set or cleared after sending still decides who gets the result, and a null listener
 * drops it silently.
 */
package com.sc.lazada.addproduct.revamppage.vm;

import com.alibaba.fastjson.JSON;
import com.global.seller.center.middleware.net.NetUtil;
import com.global.seller.center.middleware.net.mtop.DegradeMtopListener;
import com.microsoft.clarity.tj.e;
import com.microsoft.clarity.vj.b;
import com.sc.lazada.addproduct.revamppage.bean.SizeChartDetailBean;
import com.sc.lazada.addproduct.revamppage.bean.SizeChartListBean;
import com.sc.lazada.addproduct.revamppage.bean.SizeChartTemplateBean;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mtopsdk.mtop.domain.MethodEnum;
import mtopsdk.mtop.domain.ProtocolEnum;

import org.json.JSONObject;

public class SizeChartModel implements Serializable {

    private static final String API_CREATE_SIZE_CHART = "mtop.global.api.product.simple.sizechart.submit";

    private static final String API_UPDATE_SIZE_CHART = "mtop.global.api.product.simple.sizechart.update";

    private static final String API_SIZE_CHART_TEMPLATE = "mtop.global.api.product.simple.sizechart.template";

    private static final String API_SIZE_CHART_TEMPLATE_NAME = "mtop.global.api.product.sizechart.simple.name";

    private static final String API_SIZE_CHART_LIST = "mtop.global.api.product.simple.sizechart.seller.name";

    private static final String API_SIZE_CHART_DETAIL = "mtop.global.api.product.simple.sizechart.seller";

    /**
     * 创建尺码表
     */
    public void createSizeChart(String templateId ,String chartName, String unit, String[] header, String[][] content,String description){
        // The chart fields go into one map that is serialized below into a single JSON string,
        // because the request data map only carries string values. header becomes a JSON array and
        // content an array of row arrays: header {"S","M"} and content {{"80","84"}} give
        // "header":["S","M"] and "content":[["80","84"]].
        Map<String,Object> params = new HashMap<>();
        params.put("templateId",templateId);
        params.put("chartName",chartName);
        params.put("unit",unit);
        params.put("header",header);
        params.put("content",content);
        params.put("description",description);
        // The whole body travels under the single key "jsonBody", so none of the chart fields is
        // sent as a separate parameter.
        Map<String,String> data = new HashMap<>();
        data.put("jsonBody", JSON.toJSONString(params));
        // Unlike the other methods, this request is not sent through NetUtil.request; it is built
        // through its own call chain with GET as its request method, and its outcome is reported
        // through templateListener.submitResult.
        b.b(e.b(API_CREATE_SIZE_CHART, "1.0", data)).reqMethod(MethodEnum.GET)
                .c(new DegradeMtopListener() {
                    @Override
                    public void onResponseError(String api, String msg, JSONObject response) {
                        // Network or server errors pass the callback's message straight through,
                        // with no bean.
                        if (null != templateListener) {
                            templateListener.submitResult(false, null, msg);
                        }
                    }

                    @Override
                    public void onResponseSuccess(String api, String msg, JSONObject response) {
                        // isNull is true both when "data" is absent and when it is JSON null, so
                        // either case is reported as a failure with the fixed message "data is
                        // null".
                        if (null == response || response.isNull("data")) {
                            if (null != templateListener) {
                                templateListener.submitResult(false, null, "data is null");
                            }
                            return;
                        }
                        try {
                            // optJSONObject returns null when "data" exists but is not an object,
                            // such as a string, and the following toString then throws. The catch
                            // below turns that, like any parse error, into a failure that carries
                            // the exception message.
                            SizeChartDetailBean bean = JSON.parseObject(response.optJSONObject("data").toString(), SizeChartDetailBean.class);
                            if (null != templateListener) {
                                templateListener.submitResult(true, bean, "");
                            }
                        } catch (Exception e) {
                            if (null != templateListener) {
                                templateListener.submitResult(false, null, e.getMessage());
                            }
                        }
                    }
                }).y(ProtocolEnum.HTTPSECURE).g();
    }

    /**
     * Requests one seller chart by chartId and reports through dataListener.obtainSizeChartDetail
     * with the same three outcomes as createSizeChart: the error message, "data is null", or a
     * parsed SizeChartDetailBean with an empty message.
     */
    public void obtainSizeChartDetail(String chartId){
        Map<String,String> data = new HashMap<>();
        data.put("chartId",chartId);
        NetUtil.request(API_SIZE_CHART_DETAIL, data, new DegradeMtopListener() {
            @Override
            public void onResponseError(String s, String s1, JSONObject jsonObject) {
                if (null != dataListener) {
                    dataListener.obtainSizeChartDetail(false, null, s1);
                }
            }

            @Override
            public void onResponseSuccess(String s, String s1, JSONObject jsonObject) {
                if (null == jsonObject || jsonObject.isNull("data")) {
                    if (null != dataListener) {
                        dataListener.obtainSizeChartDetail(false, null, "data is null");
                    }
                    return;
                }
                try {
                    SizeChartDetailBean bean = JSON.parseObject(jsonObject.optJSONObject("data").toString(), SizeChartDetailBean.class);
                    if (null != dataListener) {
                        dataListener.obtainSizeChartDetail(true, bean, "");
                    }
                } catch (Exception e) {
                    if (null != dataListener) {
                        dataListener.obtainSizeChartDetail(false, null, e.getMessage());
                    }
                }
            }
        });
    }

    /**
     * 获取尺码表模板
     */
    public void obtainSizeChartTemplate(String templateId){
        // The template id is sent under the key "id", not "templateId" as in the create and update
        // bodies.
        Map<String,String> data = new HashMap<>();
        data.put("id",templateId);
        NetUtil.request(API_SIZE_CHART_TEMPLATE, data, new DegradeMtopListener() {
            @Override
            public void onResponseError(String s, String s1, JSONObject jsonObject) {
                if (null != templateListener) {
                    templateListener.obtainSizeChartTemplate(false, null, s1);
                }
            }

            @Override
            public void onResponseSuccess(String s, String s1, JSONObject jsonObject) {
                if (null == jsonObject || jsonObject.isNull("data")) {
                    if (null != templateListener) {
                        templateListener.obtainSizeChartTemplate(false, null, "data is null");
                    }
                    return;
                }
                try {
                    SizeChartTemplateBean bean = JSON.parseObject(jsonObject.optJSONObject("data").toString(), SizeChartTemplateBean.class);
                    if (null != templateListener) {
                        templateListener.obtainSizeChartTemplate(true, bean, "");
                    }
                } catch (Exception e) {
                    if (null != templateListener) {
                        templateListener.obtainSizeChartTemplate(false, null, e.getMessage());
                    }
                }
            }
        });
    }

    /**
     * 获取可用的模版
     */
    public void obtainSizeChartTemplateObjByCat(String catId){
        // Template names are looked up by category id, and the reply's "data" must be a JSON array
        // whose elements each parse as a SizeChartListBean.
        Map<String,String> data = new HashMap<>();
        data.put("catId",catId);
        NetUtil.request(API_SIZE_CHART_TEMPLATE_NAME, data, new DegradeMtopListener() {
            @Override
            public void onResponseError(String s, String s1, JSONObject jsonObject) {
                if (null != templateListener) {
                    templateListener.obtainSizeChartTemplateNameList(false, null, s1);
                }
            }

            @Override
            public void onResponseSuccess(String s, String s1, JSONObject jsonObject) {
                if (null == jsonObject || jsonObject.isNull("data")) {
                    if (null  != templateListener) {
                        templateListener.obtainSizeChartTemplateNameList(false,null,"data is null");
                    }
                    return;
                }
                try {
                    // optJSONArray yields null when "data" is an object rather than an array, so
                    // toString throws and the catch reports failure with the exception message. An
                    // empty array succeeds with an empty list.
                    List<SizeChartListBean> list = JSON.parseArray(jsonObject.optJSONArray("data").toString(), SizeChartListBean.class);
                    if (null  != templateListener) {
                        templateListener.obtainSizeChartTemplateNameList(true,list,"");
                    }
                } catch (Exception e) {
                    if (null  != templateListener) {
                        templateListener.obtainSizeChartTemplateNameList(false,null,e.getMessage());
                    }
                }
            }
        });
    }

    /**
     * 更新尺码
     */
    public void updateSizeChart(String templateId, String[][] content, String description){
        // The update body carries only templateId, content and description inside "jsonBody";
        // chart name, unit and header are not sent.
        Map<String,Object> params = new HashMap<>();
        params.put("templateId",templateId);
        params.put("content",content);
        params.put("description",description);
        Map<String,String> data = new HashMap<>();
        data.put("jsonBody", JSON.toJSONString(params));
        NetUtil.request(API_UPDATE_SIZE_CHART, data, new DegradeMtopListener() {
            @Override
            public void onResponseError(String s, String s1, JSONObject jsonObject) {
                if (null != templateListener) {
                    templateListener.updateResult(false,s1);
                }
            }

            @Override
            public void onResponseSuccess(String s, String s1, JSONObject jsonObject) {
                // Success needs only a non-null "data" field. Its contents are not parsed, and the
                // listener receives just a flag and a message.
                if (null == jsonObject || jsonObject.isNull("data")) {
                    if (null != templateListener) {
                        templateListener.updateResult(false,"data is null");
                    }
                    return;
                }
                if (null  != templateListener) {
                    templateListener.updateResult(true,"");
                }
            }
        });
    }

    /**
     * 获取尺码表列表
     */
    public void obtainSizeChartList(boolean isRefresh){
        // The list request sends an empty parameter map. isRefresh is never sent; it is handed
        // back in every callback so the caller can match the result to the kind of load it asked
        // for.
        Map<String,String> data = new HashMap<>();
        NetUtil.request(API_SIZE_CHART_LIST, data, new DegradeMtopListener() {
            @Override
            public void onResponseError(String s, String s1, JSONObject jsonObject) {
                if (null != dataListener) {
                    dataListener.obtainSizeChartList(false, null, s1, isRefresh);
                }
            }

            @Override
            public void onResponseSuccess(String s, String s1, JSONObject jsonObject) {
                if (null == jsonObject || jsonObject.isNull("data")) {
                    if (null != dataListener) {
                        dataListener.obtainSizeChartList(false, null, "data is null", isRefresh);
                    }
                    return;
                }
                try {
                    // A "data" value that is not an array makes optJSONArray return null, and the
                    // request ends in the catch as a failure.
                    List<SizeChartListBean> list = JSON.parseArray(jsonObject.optJSONArray("data").toString(), SizeChartListBean.class);
                    if (null != dataListener) {
                        dataListener.obtainSizeChartList(true, list, "", isRefresh);
                    }
                } catch (Exception e) {
                    if (null != dataListener) {
                        dataListener.obtainSizeChartList(false, null, e.getMessage(), isRefresh);
                    }
                }
            }
        });
    }


    /**
     * Receives chart list and chart detail results; while null, those results are discarded.
     */
    private SizeChartDataListener dataListener;
    /**
     * Receives template, template name list, create and update results; while null, those results
     * are discarded.
     */
    private SizeChartTemplateListener templateListener;

    public void setDataListener(SizeChartDataListener dataListener) {
        this.dataListener = dataListener;
    }

    public void setTemplateListener(SizeChartTemplateListener templateListener) {
        this.templateListener = templateListener;
    }

    /**
     * status is true only after a parsed success, and then errorMsg is "". On failure the bean or
     * list is null and errorMsg holds the callback message, "data is null" or an exception
     * message.
     */
    public interface SizeChartDataListener{
        void obtainSizeChartList(boolean status, List<SizeChartListBean> beanList, String errorMsg, boolean isRefresh);
        void obtainSizeChartDetail(boolean status, SizeChartDetailBean bean, String errorMsg);
    }

    /**
     * Follows the same status and message rule as SizeChartDataListener. updateResult carries no
     * bean because the update reply is never parsed.
     */
    public interface SizeChartTemplateListener{
        void obtainSizeChartTemplate(boolean status, SizeChartTemplateBean templateBean, String errorMsg);
        void updateResult(boolean status, String errorMsg);
        void submitResult(boolean status, SizeChartDetailBean bean, String errorMsg);
        void obtainSizeChartTemplateNameList(boolean status, List<SizeChartListBean> list, String errorMsg);
    }
}
