package xyz.evvonor.twitter.follower.id.watcher.service;

import com.twitter.sdk.android.core.models.User;

import g.c.b.a.d.p.d_2;
import g.f.a.a.a.f_2;
import g.f.a.a.a.o;
import g.f.a.a.a.v;
import g.f.a.a.a.x;
import g.f.a.a.a.z.p;
import g.f.a.a.a.z.r.a;
import g.f.a.a.a.z.r.b;
import g.f.a.a.a.z.r.c;

import java.util.List;
import java.util.Objects;

import l.s.e_2;
import l.s.r;

import okhttp3.OkHttpClient;

public final class MyTwitterApiClient extends o {

    public interface TwitterUsersService {

        @e_2("/1.1/users/lookup.json")
        l.b<List<User>> lookup(@r("user_id") String userId);

        @e_2("/1.1/users/search.json")
        l.b<List<User>> search(@r("q") String query, @r("include_entities") boolean includeEntities, @r("count") int perPage);

        @e_2("/1.1/users/show.json")
        l.b<User> show(@r("screen_name") String screenName);
    }

    /**
     * A null session throws NullPointerException before the superclass sees it.
     */
    public MyTwitterApiClient(x session) {
        super(Objects.requireNonNull(session));
    }

    /**
     * Builds its own HTTP client and does not take a session from the caller.
     */
    public MyTwitterApiClient() {
        super(buildClient(v.d().b()), new p());
    }

    /**
     * The authenticator and the first interceptor share one provider instance, so both work from
     * the same source.
     */
    private static OkHttpClient buildClient(f_2 guestSessionProvider) {
        return new OkHttpClient.Builder()
                .certificatePinner(d_2.b())
                .authenticator(new c(guestSessionProvider))
                .addInterceptor(new a(guestSessionProvider))
                .addNetworkInterceptor(new b())
                .build();
    }

    public final TwitterUsersService getUsersService() {
        return a(TwitterUsersService.class);
    }
}
