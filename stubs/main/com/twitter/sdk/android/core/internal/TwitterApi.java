// Stand-in for Twitter Kit's TwitterApi: the API's base address, taken from the system property
// twitter.api.base (runs and tests point it at the Twitter API stand-in on this machine).
package com.twitter.sdk.android.core.internal;

public class TwitterApi {
    public static final String BASE_HOST_URL = "https://api.twitter.com";
    private final String baseHostUrl;

    public TwitterApi() {
        baseHostUrl = System.getProperty("twitter.api.base", BASE_HOST_URL);
    }

    public String getBaseHostUrl() {
        return baseHostUrl;
    }
}
