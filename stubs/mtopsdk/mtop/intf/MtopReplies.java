package mtopsdk.mtop.intf;

import mtopsdk.mtop.domain.MtopRequest;
import mtopsdk.mtop.domain.MtopResponse;
import mtopsdk.mtop.util.ErrorConstant;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * Not a class of the mtop SDK: the server stand-in behind it. Each request is answered from the folder
 * named by the system property {@code mtop.replies}, one {@code <api name>.json} file an API holding the
 * body of an mtop reply ({"ret": ["SUCCESS::..."], "data": {...}}). An API with no file gets the error a
 * gateway gives for an unknown API. Every request is kept in order, for a run or a test to read. A request
 * passes the network stand-in's interceptors (anetwork InterceptorManager, e.g. the mock tool's) first.
 */
public final class MtopReplies {

    public static final String FOLDER_PROPERTY = "mtop.replies";

    private static final List<MtopRequest> SENT = new ArrayList<>();

    private MtopReplies() {
    }

    /** The requests sent so far, oldest first. */
    public static synchronized List<MtopRequest> sent() {
        return new ArrayList<>(SENT);
    }

    public static synchronized void clear() {
        SENT.clear();
    }

    static MtopResponse answer(MtopRequest request) {
        synchronized (MtopReplies.class) {
            SENT.add(request);
        }
        // The network's interceptors (anetwork InterceptorManager) see the request first; the folder answers last.
        return anetwork.channel.interceptor.InterceptorManager.proceed(request, 0, MtopReplies::fromFolder);
    }

    private static MtopResponse fromFolder(MtopRequest request) {
        String api = request.getApiName();
        MtopResponse response = new MtopResponse(api, request.getVersion(), null, null);
        File file = new File(System.getProperty(FOLDER_PROPERTY, "stubs/replies"), api + ".json");
        try {
            if (api != null && file.isFile()) {
                response.setBytedata(Files.readAllBytes(file.toPath()));
                response.parseJsonByte();
                if (response.getRetCode() == null) {
                    response.setRetCode(ErrorConstant.ERRCODE_SUCCESS);
                    response.setRetMsg("");
                }
                return response;
            }
        } catch (Exception e) {
            response.setRetCode(ErrorConstant.ERRCODE_NETWORK_ERROR);
            response.setRetMsg(String.valueOf(e.getMessage()));
            return response;
        }
        response.setResponseCode(200);
        response.setBytedata(("{\"api\":\"" + api + "\",\"v\":\"" + request.getVersion() + "\",\"ret\":[\""
                + ErrorConstant.ERRCODE_API_NOT_FOUND + "::" + ErrorConstant.ERRMSG_API_NOT_FOUND + "\"],\"data\":{}}")
                .getBytes(java.nio.charset.StandardCharsets.UTF_8));
        response.parseJsonByte();
        return response;
    }
}
