/*
 * Function object that opens a user's public profile page. It takes a screen name, appends it to a
 * fixed base URL and fires an ACTION_VIEW intent from the held HistoryActivity.
 */
package app.action;

import android.content.Intent;
import android.net.Uri;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import xyz.evvonor.twitter.follower.id.watcher.activity.HistoryActivity;

public final class OpenHistoryProfile extends Lambda implements kotlin.jvm.functions.Function1 {

    public final HistoryActivity activity;

    @Override
    public Object invoke(Object o) {
        String screenName = (String) o;
        // A null screen name fails through Intrinsics before any intent is built.
        if (screenName == null) {
            Intrinsics.checkNotNullParameter(screenName, "screenName");
            throw null;
        }
        // The platform picks the app for the URI. If no app handles it, startActivity throws and
        // nothing here catches it.
        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://twitter.com/" + screenName)));
        return Unit.INSTANCE;
    }

    public OpenHistoryProfile(HistoryActivity activity, List list) {
        super(1);
        this.activity = activity;
    }
}
