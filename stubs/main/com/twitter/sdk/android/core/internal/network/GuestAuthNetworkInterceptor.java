// Stand-in for Twitter Kit's GuestAuthNetworkInterceptor: a 403 on a guest call is passed on as
// 401, so that the authenticator is asked.
package com.twitter.sdk.android.core.internal.network;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public class GuestAuthNetworkInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        return response.code() == 403 ? response.newBuilder().code(401).build() : response;
    }
}
