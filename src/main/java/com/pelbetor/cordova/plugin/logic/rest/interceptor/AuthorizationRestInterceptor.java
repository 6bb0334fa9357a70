/*
 * Holds one shared token and stamps it on outgoing OkHttp requests.
 */
package com.pelbetor.cordova.plugin.logic.rest.interceptor;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/** Adds the session's token as "Authorization: Bearer ..." unless the call sets its own header. */
public class AuthorizationRestInterceptor implements Interceptor {

    /**
     * volatile so a token set on one thread reaches request threads; null turns the header off.
     */
    private volatile String token;

    public void setCredentials(String token) {
        this.token = token;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // Read once so the check and the header use one value if setCredentials runs meanwhile.
        String current = token;
        if (current != null && request.header("Authorization") == null) {
            request = request.newBuilder().header("Authorization", "Bearer " + current).build();
        }
        return chain.proceed(request);
    }
}
