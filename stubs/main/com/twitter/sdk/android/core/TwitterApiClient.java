// Stand-in for Twitter Kit's TwitterApiClient: Retrofit on OkHttp, with the app's Gson converter,
// on the base address of TwitterApi (a setting). Answers reach the callbacks on the main thread.
package com.twitter.sdk.android.core;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.twitter.sdk.android.core.internal.TwitterApi;

import retrofit2.converter.gson.GsonConverterFactory;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

public class TwitterApiClient {
    private final Retrofit retrofit;

    public TwitterApiClient(TwitterSession session) {
        this(new OkHttpClient.Builder()
                .addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                        .header("Authorization", "OAuth oauth_token=\"" + session.getAuthToken().token + "\"")
                        .build()))
                .build(), new TwitterApi());
    }

    public TwitterApiClient(OkHttpClient client, TwitterApi twitterApi) {
        Handler mainThread = new Handler(Looper.getMainLooper());
        retrofit = new Retrofit.Builder()
                .client(client)
                .baseUrl(twitterApi.getBaseHostUrl())
                .addConverterFactory(GsonConverterFactory.create(new Gson()))
                .callbackExecutor(mainThread::post)
                .build();
    }

    protected <T> T getService(Class<T> cls) {
        return retrofit.create(cls);
    }
}
