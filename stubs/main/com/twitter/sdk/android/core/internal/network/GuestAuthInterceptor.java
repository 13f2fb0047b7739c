// Stand-in for Twitter Kit's GuestAuthInterceptor: signs each request with the guest token.
package com.twitter.sdk.android.core.internal.network;

import com.twitter.sdk.android.core.GuestSessionProvider;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public class GuestAuthInterceptor implements Interceptor {
    final GuestSessionProvider guestSessionProvider;

    public GuestAuthInterceptor(GuestSessionProvider guestSessionProvider) {
        this.guestSessionProvider = guestSessionProvider;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // Twitter Kit sends the app bearer token here, plus an x-guest-token header.
        return chain.proceed(chain.request().newBuilder()
                .header("Authorization", "Bearer " + guestSessionProvider.getCurrentGuestToken())
                .build());
    }
}
