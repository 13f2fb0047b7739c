/*
 * A Twitter REST client that adds a users service with lookup, search and show requests. It runs
 * either under a signed-in user session or, through the no-argument constructor, under guest
 * authentication built from TwitterCore's guest session provider. getUsersService returns the
 * parent client's Retrofit implementation of the interface.
 */
package xyz.evvonor.twitter.follower.id.watcher.service;

import com.twitter.sdk.android.core.models.User;

import com.twitter.sdk.android.core.internal.network.OkHttpClientHelper;
import com.twitter.sdk.android.core.GuestSessionProvider;
import com.twitter.sdk.android.core.TwitterApiClient;
import com.twitter.sdk.android.core.TwitterCore;
import com.twitter.sdk.android.core.TwitterSession;
import com.twitter.sdk.android.core.internal.TwitterApi;
import com.twitter.sdk.android.core.internal.network.GuestAuthInterceptor;
import com.twitter.sdk.android.core.internal.network.GuestAuthNetworkInterceptor;
import com.twitter.sdk.android.core.internal.network.GuestAuthenticator;

import java.util.List;
import java.util.Objects;

import retrofit2.http.GET;
import retrofit2.http.Query;

import okhttp3.OkHttpClient;

public final class MyTwitterApiClient extends TwitterApiClient {

    /**
     * Paths are resolved against the base URL of the TwitterApi in use, and each method returns a
     * Call that has not been executed yet.
     */
    public interface TwitterUsersService {

        @GET("/1.1/users/lookup.json")
        retrofit2.Call<List<User>> lookup(@Query("user_id") String userId);

        @GET("/1.1/users/search.json")
        retrofit2.Call<List<User>> search(@Query("q") String query, @Query("include_entities") boolean includeEntities, @Query("count") int perPage);

        @GET("/1.1/users/show.json")
        retrofit2.Call<User> show(@Query("screen_name") String screenName);
    }

    public MyTwitterApiClient(TwitterSession session) {
        // A null session fails here with a NullPointerException rather than later inside the
        // parent constructor.
        super(Objects.requireNonNull(session));
    }

    public MyTwitterApiClient() {
        // TwitterCore must already be initialised, since its guest session provider is fetched
        // here and shared by the authenticator and the application interceptor.
        super(buildClient(TwitterCore.getInstance().getGuestSessionProvider()), new TwitterApi());
    }

    private static OkHttpClient buildClient(GuestSessionProvider guestSessionProvider) {
        // Certificate pinning comes from the SDK helper, and the authenticator and both
        // interceptors are the SDK's guest-auth classes.
        return new OkHttpClient.Builder()
                .certificatePinner(OkHttpClientHelper.getCertificatePinner())
                .authenticator(new GuestAuthenticator(guestSessionProvider))
                .addInterceptor(new GuestAuthInterceptor(guestSessionProvider))
                .addNetworkInterceptor(new GuestAuthNetworkInterceptor())
                .build();
    }

    public final TwitterUsersService getUsersService() {
        // The parent's getService builds the Retrofit implementation of the interface.
        return getService(TwitterUsersService.class);
    }
}
