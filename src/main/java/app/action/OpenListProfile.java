/*
 * Function object for ListActivity rows that turns a screen name into a profile URL on a fixed
 * base. It opens that URL with an ACTION_VIEW intent.
 */
package app.action;

import android.content.Intent;
import android.net.Uri;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import xyz.evvonor.twitter.follower.id.watcher.activity.ListActivity;

public final class OpenListProfile extends Lambda implements kotlin.jvm.functions.Function1 {

    public final ListActivity activity;

    @Override
    public Object invoke(Object o) {
        String screenName = (String) o;
        // A null screen name fails through Intrinsics, so no half-built URL is sent.
        if (screenName == null) {
            Intrinsics.checkNotNullParameter(screenName, "screenName");
            throw null;
        }
        // The name is appended as is. If no app handles the view intent, startActivity throws
        // here.
        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://twitter.com/" + screenName)));
        return Unit.INSTANCE;
    }

    public OpenListProfile(ListActivity activity, List list) {
        super(1);
        this.activity = activity;
    }
}
