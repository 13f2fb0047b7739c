// Stand-in for Twitter Kit's TwitterAuthClient (sign-in): no sign-in service is rebuilt here. It
// signs in at once as a local user, with a new token, and makes that the active session.
package com.twitter.sdk.android.core.identity;

import android.app.Activity;

import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterAuthToken;
import com.twitter.sdk.android.core.TwitterCore;
import com.twitter.sdk.android.core.TwitterSession;

import java.util.UUID;

public class TwitterAuthClient {
    public void authorize(Activity activity, Callback<TwitterSession> callback) {
        TwitterSession session = new TwitterSession(
                new TwitterAuthToken(UUID.randomUUID().toString(), UUID.randomUUID().toString()), 0, "standin");
        TwitterCore.getInstance().getSessionManager().setActiveSession(session);
        activity.runOnUiThread(() -> callback.success(new Result<>(session, null)));
    }
}
