// Stand-in for Twitter Kit's TwitterCore: the guest session provider and the session manager.
package com.twitter.sdk.android.core;

public class TwitterCore {
    private static final TwitterCore instance = new TwitterCore();
    private final GuestSessionProvider guestSessionProvider = new GuestSessionProvider();
    private final SessionManager<TwitterSession> sessionManager = new SessionManager<>();

    public static TwitterCore getInstance() {
        return instance;
    }

    public GuestSessionProvider getGuestSessionProvider() {
        return guestSessionProvider;
    }

    public SessionManager<TwitterSession> getSessionManager() {
        return sessionManager;
    }
}
