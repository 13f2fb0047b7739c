// Stand-in for Twitter Kit's User model: the fields this app reads, under the API's JSON names.
package com.twitter.sdk.android.core.models;

import com.google.gson.annotations.SerializedName;

public class User {
    @SerializedName("id_str")
    public String idStr;
    @SerializedName("name")
    public String name;
    @SerializedName("screen_name")
    public String screenName;
    @SerializedName("profile_image_url_https")
    public String profileImageUrlHttps;
    @SerializedName("description")
    public String description;
    @SerializedName("friends_count")
    public int friendsCount;
    @SerializedName("followers_count")
    public int followersCount;
    @SerializedName("status")
    public Tweet status;
}
