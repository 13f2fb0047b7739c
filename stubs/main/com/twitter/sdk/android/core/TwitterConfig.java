// Stand-in for Twitter Kit's TwitterConfig: holds what Twitter.initialize is given.
package com.twitter.sdk.android.core;

import android.content.Context;

import java.util.concurrent.ExecutorService;

public class TwitterConfig {
    final Context context;
    final Logger logger;
    final TwitterAuthConfig twitterAuthConfig;
    final ExecutorService executorService;
    final Boolean debug;

    /** marker: an unused trailing parameter, always null. */
    public TwitterConfig(Context context, Logger logger, TwitterAuthConfig twitterAuthConfig,
                         ExecutorService executorService, Boolean debug, Object marker) {
        this.context = context;
        this.logger = logger;
        this.twitterAuthConfig = twitterAuthConfig;
        this.executorService = executorService;
        this.debug = debug;
    }
}
