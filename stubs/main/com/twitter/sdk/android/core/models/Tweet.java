// Stand-in for Twitter Kit's Tweet model: the field this app reads.
package com.twitter.sdk.android.core.models;

import com.google.gson.annotations.SerializedName;

public class Tweet {
    @SerializedName("created_at")
    public String createdAt;
}
