// Stand-in for Twitter Kit (com.twitter.sdk.android.core): no registry here serves the SDK. Only the
// members this app calls; not the real SDK.
package com.twitter.sdk.android.core;

public final class Twitter {
    static TwitterConfig config;

    private Twitter() {
    }

    public static void initialize(TwitterConfig config) {
        Twitter.config = config;
        config.logger.d("Twitter", "Twitter Kit stand-in initialized, API at " + new com.twitter.sdk.android.core.internal.TwitterApi().getBaseHostUrl());
    }
}
