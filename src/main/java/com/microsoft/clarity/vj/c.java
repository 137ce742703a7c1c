package com.microsoft.clarity.vj;

import com.microsoft.clarity.api.ProductApi;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * Makes the mtop services that are written as retrofit interfaces: each method's @POST names the
 * API ("{name}" filled from its @Path argument), its @FieldMap argument is the params, and it
 * emits the reply's data read as the type its observable carries.
 */
public class c {
    private static final c INSTANCE = new c();

    public static c b() {
        return INSTANCE;
    }

    @SuppressWarnings("unchecked")
    public <T> T a(Class<T> service) {
        return (T) Proxy.newProxyInstance(service.getClassLoader(), new Class[]{service}, (proxy, method, args) -> {
            if (method.getDeclaringClass() == Object.class) {
                return method.invoke(this, args);
            }
            String api = method.getAnnotation(POST.class).value();
            Map<String, String> params = new HashMap<>();
            Annotation[][] annotations = method.getParameterAnnotations();
            for (int i = 0; args != null && i < args.length; i++) {
                for (Annotation annotation : annotations[i]) {
                    if (annotation instanceof Path) {
                        api = api.replace("{" + ((Path) annotation).value() + "}", String.valueOf(args[i]));
                    } else if (annotation instanceof FieldMap && args[i] != null) {
                        params.putAll((Map<String, String>) args[i]);
                    }
                }
            }
            Type type = ((ParameterizedType) method.getGenericReturnType()).getActualTypeArguments()[0];
            return ProductApi.request(api, params, type);
        });
    }
}
