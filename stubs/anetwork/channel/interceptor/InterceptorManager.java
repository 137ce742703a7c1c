package anetwork.channel.interceptor;

import mtopsdk.mtop.domain.MtopRequest;
import mtopsdk.mtop.domain.MtopResponse;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Function;

/** Stand-in for the network SDK's interceptor list: every request passes the interceptors in the order added. */
public class InterceptorManager {

    private static final List<Interceptor> INTERCEPTORS = new CopyOnWriteArrayList<>();

    public static void addInterceptor(Interceptor interceptor) {
        if (interceptor != null && !INTERCEPTORS.contains(interceptor)) {
            INTERCEPTORS.add(interceptor);
        }
    }

    public static void removeInterceptor(Interceptor interceptor) {
        INTERCEPTORS.remove(interceptor);
    }

    public static int getSize() {
        return INTERCEPTORS.size();
    }

    public static Interceptor getInterceptor(int index) {
        return INTERCEPTORS.get(index);
    }

    /** Runs the request through the interceptors from {@code index} on; {@code server} answers after the last. */
    public static MtopResponse proceed(MtopRequest request, int index, Function<MtopRequest, MtopResponse> server) {
        if (index >= INTERCEPTORS.size()) {
            return server.apply(request);
        }
        return INTERCEPTORS.get(index).intercept(new Interceptor.Chain() {
            @Override
            public MtopRequest request() {
                return request;
            }

            @Override
            public MtopResponse proceed(MtopRequest next) {
                return InterceptorManager.proceed(next, index + 1, server);
            }
        });
    }
}
