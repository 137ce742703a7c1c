package com.microsoft.clarity.bk;

import com.global.seller.center.middleware.net.mtop.retrofit.http.Cache;
import com.global.seller.center.middleware.net.mtop.retrofit.http.Ecode;
import com.global.seller.center.middleware.net.mtop.retrofit.http.Session;
import com.global.seller.center.middleware.net.mtop.retrofit.http.Version;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import mtopsdk.mtop.domain.MethodEnum;
import mtopsdk.mtop.domain.MtopRequest;
import mtopsdk.mtop.intf.Mtop;
import mtopsdk.mtop.intf.MtopBuilder;
import mtopsdk.mtop.util.ReflectUtil;

import retrofit2.http.FieldMap;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * The mtop retrofit adapter's request factory of one service method: its @POST names the API
 * ("{name}" filled from the @Path argument), @Version its version (1.0 without), @Ecode and
 * @Session what the request carries (the session unless @Session(false)), @Cache whether replies
 * are cached; a call's @FieldMap argument is the request's params.
 */
public class f {
    private final String api;
    private final String version;
    private final boolean needEcode;
    private final boolean needSession;
    private final boolean cache;
    private final Annotation[][] parameterAnnotations;

    public f(Method method) {
        POST post = method.getAnnotation(POST.class);
        if (post == null) {
            throw new IllegalArgumentException(method.getName() + " names no API (@POST)");
        }
        api = post.value();
        Version version = method.getAnnotation(Version.class);
        this.version = version == null ? "1.0" : version.value();
        Ecode ecode = method.getAnnotation(Ecode.class);
        needEcode = ecode != null && ecode.value();
        Session session = method.getAnnotation(Session.class);
        needSession = session == null || session.value();
        cache = method.isAnnotationPresent(Cache.class);
        parameterAnnotations = method.getParameterAnnotations();
    }

    /** The request of a call with these arguments. */
    @SuppressWarnings("unchecked")
    public MtopBuilder a(Object[] args) {
        String name = api;
        Map<Object, Object> params = new HashMap<>();
        for (int i = 0; args != null && i < args.length; i++) {
            for (Annotation annotation : parameterAnnotations[i]) {
                if (annotation instanceof Path) {
                    name = name.replace("{" + ((Path) annotation).value() + "}", String.valueOf(args[i]));
                } else if (annotation instanceof FieldMap && args[i] != null) {
                    params.putAll((Map<Object, Object>) args[i]);
                }
            }
        }
        MtopRequest request = new MtopRequest();
        request.setApiName(name);
        request.setVersion(version);
        request.setNeedEcode(needEcode);
        request.setNeedSession(needSession);
        request.setData(ReflectUtil.convertMapToDataStr(params));
        return Mtop.instance(com.microsoft.clarity.cj.EnvironmentHelper.getContext()).build(request, null).reqMethod(MethodEnum.POST);
    }

    /** Whether the method's replies are cached (@Cache). */
    public boolean b() {
        return cache;
    }
}
