package anetwork.channel.interceptor;

import mtopsdk.mtop.domain.MtopRequest;
import mtopsdk.mtop.domain.MtopResponse;

/**
 * Stand-in for the network SDK's request interceptor. The requests that go through this network stand-in
 * are the mtop requests of the server stand-in: an interceptor sees each one and answers it itself or
 * hands it on down the chain ({@link InterceptorManager} holds the chain, the reply folder is its end).
 */
public interface Interceptor {

    MtopResponse intercept(Chain chain);

    interface Chain {
        MtopRequest request();

        /** Hands the request to the next interceptor, or to the server after the last one. */
        MtopResponse proceed(MtopRequest request);
    }
}
