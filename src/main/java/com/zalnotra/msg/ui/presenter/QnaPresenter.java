/*
 * Sends question-and-answer requests through NetUtil.o, each with a string parameter map, and
 * turns every asynchronous response into a call on a view or a callback. viewInterface is the only
 * shared state: it is set through setViewInterface and read only by requestQaConfig, so it should
 * be set before that request is made. Every other request method takes its own callback and checks
 * it for null before each call. List and detail requests also pass their outcome to a.d and a.c
 * respectively, and the list call's first flag is true only for a first-page load.
 */
package com.zalnotra.msg.ui.presenter;

import com.alibaba.fastjson.JSON;
import com.global.seller.center.middleware.net.NetUtil;
import com.global.seller.center.middleware.net.mtop.AbsMtopListener;
import com.zalnotra.msg.ui.activity.IQnaAbuseCallback;
import com.zalnotra.msg.ui.activity.IQnaAnswerCallback;
import com.zalnotra.msg.ui.activity.IQnaDetailCallback;
import com.zalnotra.msg.ui.activity.IQnaSaveCallback;
import com.zalnotra.msg.ui.activity.IQnaView;
import com.zalnotra.msg.ui.dto.QaListResponse;
import com.zalnotra.msg.ui.dto.QnaConfigData;
import com.zalnotra.msg.ui.dto.QnaDetailResponse;
import com.zalnotra.msg.ui.view.viewwraper.viewinterface.IUnAnswerCallback;
import com.microsoft.clarity.yx.a;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class QnaPresenter implements IQnaPresenter{

    /**
     * Remote API names; each request method passes exactly one of these to NetUtil.o.
     */
    public static final String LIST_API = "mtop.oblaren.reviews.qa.list";

    public static final String DETAIL_API = "mtop.oblaren.reviews.qa.detail";

    public static final String BOOKMARK_API = "mtop.oblaren.reviews.qa.bookmark";

    public static final String REPLY_API = "mtop.oblaren.reviews.qa.reply";

    public static final String ABUSE_REPORT_API = "mtop.oblaren.reviews.qa.abuse.report";

    public static final String UNANSWERED_COUNT_API = "mtop.oblaren.reviews.qa.unanswered.count";

    public static final String CONFIG_GET_API = "mtop.oblaren.reviews.qa.config.get";

    /**
     * Read through getViewInterface; may still be null if setViewInterface was never called.
     */
    public IQnaView viewInterface;

    @Override
    public void setViewInterface(IQnaView viewInterface){
       this.viewInterface=viewInterface;
    }


    @Override
    public void requestUnAnswerCount(final IUnAnswerCallback callback){
        NetUtil.o(UNANSWERED_COUNT_API, null, new AbsMtopListener() {
            @Override
            public void onResponseError(String retCode, String retMsg, JSONObject data) {
            }

            @Override
            public void onResponseSuccess(String retCode, String retMsg, JSONObject data) {
                if (data != null&&!data.isNull("module")) {
                    int result = data.optInt("module");

                    if (callback != null) {
                        callback.obtainUnAnswer(true, result,"");
                    }
                }

            }
        });
    }


    @Override
    public void requestQaConfig(){

        HashMap<String, String> mtopParams = new HashMap<>();

        NetUtil.o(CONFIG_GET_API, mtopParams, new AbsMtopListener() {
            @Override
            public void onResponseError(String retCode, String retMsg, JSONObject data) {
            }

            @Override
            public void onResponseSuccess(String retCode, String retMsg, JSONObject data) {

                if(data!=null&&!data.isNull("module")){
                    // optJSONObject returns null when module is not an object. toString() then
                    // throws, and the catch below reports "data parse error".
                    JSONObject moduleData = data.optJSONObject("module");

                    try{
                        QnaConfigData qnaConfigData= JSON.parseObject(moduleData.toString(),QnaConfigData.class);
                        getViewInterface(QnaPresenter.this).obtainConfig(qnaConfigData);


                    }catch (Exception e){
                        if(getViewInterface(QnaPresenter.this)!=null){
                            getViewInterface(QnaPresenter.this).showErrorView("data parse error");
                        }
                    }

                }else {
                    if(getViewInterface(QnaPresenter.this)!=null){
                        getViewInterface(QnaPresenter.this).showErrorView(retMsg);
                    }

                }
            }
        });

    }

    @Override
    public void searchQaList(String keyword, String status, int pageNo, int pageSize,
                             final boolean isLoadMore, final IQnaView qnaView) {
        HashMap<String, String> mtopParams = new HashMap<>();
        mtopParams.put("pageNo", ""+pageNo);
        mtopParams.put("pageSize", "" + pageSize);

        mtopParams.put("status", status);
        mtopParams.put("keyword", keyword);

        NetUtil.o(LIST_API, mtopParams, new AbsMtopListener() {
            @Override
            public void onResponseError(String retCode, String retMsg, JSONObject data) {
                // A network error reports success=false with a null list and retMsg, keeping
                // isLoadMore so the view knows which page failed.
                a.d(!isLoadMore,false,retCode,retMsg);
                if (qnaView != null) {
                    qnaView.renderList(false, null,retMsg,isLoadMore);
                }
            }

            @Override
            public void onResponseSuccess(String retCode, String retMsg, JSONObject data) {
                a.d(!isLoadMore,true,retCode,retMsg);
                // A success with no body is still rendered as success, with a null list and an
                // empty message.
                if(data==null){
                    if (qnaView != null) {
                        qnaView.renderList(true, null,"",isLoadMore);
                    }
                    return;
                }
                try{
                    // The whole response object, not just its module, is parsed into
                    // QaListResponse.
                    QaListResponse qaListResponse = JSON.parseObject(data.toString(), QaListResponse.class);
                    if (qnaView != null) {
                        qnaView.renderList(true, qaListResponse,"",isLoadMore);
                    }
                }catch (Exception e){
                    if (qnaView != null) {
                        // A parse failure is reported with the success flag still true, but a null
                        // list and the exception message.
                        qnaView.renderList(true, null,e.getMessage(),isLoadMore);
                    }
                }

            }
        });
    }

    @Override
    public void searchQaDetail(String conversationId, String userNick, String conversationType, final IQnaDetailCallback detailCallback) {
        HashMap<String, String> mtopParams = new HashMap<>();
        mtopParams.put("conversationId", conversationId);
        mtopParams.put("status", userNick);
        mtopParams.put("keyword", conversationType);
        NetUtil.o(DETAIL_API, mtopParams, new AbsMtopListener() {
            @Override
            public void onResponseError(String retCode, String retMsg, JSONObject data) {
                a.c(false,retCode,retMsg);
                if(detailCallback !=null){
                    detailCallback.obtainDetail(false,null,retMsg);
                }
            }

            @Override
            public void onResponseSuccess(String retCode, String retMsg, JSONObject data) {
                a.c(true,retCode,retMsg);
                // A success without a module is treated as a failure, passing retMsg through.
                if(data==null||data.isNull("module")){
                    if(detailCallback !=null){
                        detailCallback.obtainDetail(false,null,retMsg);
                    }
                    return;
                }
                try{
                    JSONObject dataObject = data.optJSONObject("module");
                    // If module is not an object, dataObject is null and the resulting exception
                    // becomes "data parse error".
                    QnaDetailResponse detailResponse=JSON.parseObject(dataObject.toString(),QnaDetailResponse.class);
                    if(detailCallback !=null){
                        detailCallback.obtainDetail(true,detailResponse,retMsg);
                    }
                }catch (Exception e){
                    if(detailCallback !=null){
                        detailCallback.obtainDetail(false,null,"data parse error");
                    }
                }
            }
        });

    }

    @Override
    public void doSaveAction(String conversationId, boolean bookmark, final IQnaSaveCallback saveCallback) {
        HashMap<String, String> mtopParams = new HashMap<>();
        mtopParams.put("conversationId", conversationId);
        mtopParams.put("toBookmarked", String.valueOf(bookmark));
        NetUtil.o(BOOKMARK_API, mtopParams, new AbsMtopListener() {
            @Override
            public void onResponseError(String retCode, String retMsg, JSONObject data) {
                if (saveCallback != null) {
                    // On a network error both flags are false and retMsg is passed through.
                    saveCallback.doSaveAction(false, false, retMsg);
                }
            }

            @Override
            public void onResponseSuccess(String retCode, String retMsg, JSONObject data) {

                // Success needs a module that carries a bookmarked field; otherwise the callback
                // gets failure with "data is empty".
                if (data != null&&!data.isNull("module")&&!data.optJSONObject("module").isNull("bookmarked")) {
                    try{
                        boolean result = data.optJSONObject("module").optBoolean("bookmarked");
                        if (saveCallback != null) {
                            saveCallback.doSaveAction(true, result,"");
                        }
                    }catch (Exception e){
                        if (saveCallback != null) {
                            saveCallback.doSaveAction(false, false,e.getMessage());
                        }
                    }

                }
                else {
                    if (saveCallback != null) {
                        saveCallback.doSaveAction(false, false,"data is empty");
                    }
                }


            }
        });

    }

    @Override
    public void doReport(String conversationId, String reasonType, String comment, final IQnaAbuseCallback abuseCallback) {
        HashMap<String, String> mtopParams = new HashMap<>();
        mtopParams.put("questionId", conversationId);
        mtopParams.put("reasonType", reasonType);
        mtopParams.put("reason", comment);
        NetUtil.o(ABUSE_REPORT_API, mtopParams, new AbsMtopListener() {
            @Override
            public void onResponseError(String retCode, String retMsg, JSONObject data) {
                if (abuseCallback != null) {
                    abuseCallback.afterAbuse(false, false, retMsg);
                }
            }

            @Override
            public void onResponseSuccess(String retCode, String retMsg, JSONObject data) {
                if (data != null&&!data.isNull("module")) {
                    try{
                        // The module sits directly in data as a boolean. optBoolean also accepts
                        // the strings "true" and "false", and gives false for anything else.
                        boolean result = data.optBoolean("module");
                        if (abuseCallback != null) {
                            abuseCallback.afterAbuse(true, result,retMsg);
                        }
                    }catch (Exception e){
                        if (abuseCallback != null) {
                            abuseCallback.afterAbuse(false, false,e.getMessage());
                        }
                    }

                }
                else {
                    if (abuseCallback != null) {
                        abuseCallback.afterAbuse(false, false,"data is empty");
                    }
                }

            }
        });

    }
    @Override
    public void doAnswer(String conversationId, String messageContent, final IQnaAnswerCallback answerCallback){
        HashMap<String, String> mtopParams = new HashMap<>();
        mtopParams.put("questionId", conversationId);
        mtopParams.put("answer", messageContent);
        NetUtil.o(REPLY_API, mtopParams, new AbsMtopListener() {
            @Override
            public void onResponseError(String retCode, String retMsg, JSONObject data) {
                if (answerCallback != null) {
                    answerCallback.afterAnswer(false, false, retMsg);
                }

            }

            @Override
            public void onResponseSuccess(String retCode, String retMsg, JSONObject data) {
                if (data != null&&!data.isNull("module")) {
                    try{
                        // As in doReport, a non-boolean module reads as false, so the callback may
                        // see success=true with result=false.
                        boolean result= data.optBoolean("module");
                        if (answerCallback != null) {
                            answerCallback.afterAnswer(true, result, retMsg);
                        }
                    }catch (Exception e){
                        if (answerCallback != null) {
                            answerCallback.afterAnswer(false, false, e.getMessage());
                        }
                    }

                }
                else {
                    if (answerCallback != null) {
                        answerCallback.afterAnswer(false, false, "data is empty");
                    }
                }

            }
        });
    }
    /**
     * Plain static accessor for the presenter's view field; it returns null until setViewInterface
     * has been called.
     */
    public static IQnaView getViewInterface(QnaPresenter presenter){
        return presenter.viewInterface;
    }

}
