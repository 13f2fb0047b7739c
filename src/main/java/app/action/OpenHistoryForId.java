/*
 * Kotlin function object that receives a user id string and opens the history screen for that id
 * from the held ListActivity. It returns Unit so it can fill a (String) -> Unit callback.
 */
package app.action;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import xyz.evvonor.twitter.follower.id.watcher.activity.HistoryActivity;
import xyz.evvonor.twitter.follower.id.watcher.activity.ListActivity;

/**
 * Row-tap handler for ListActivity. It passes the user's idStr to
 * HistoryActivity.Companion.start.
 */
public final class OpenHistoryForId extends Lambda implements kotlin.jvm.functions.Function1 {

    public final ListActivity activity;

    @Override
    public Object invoke(Object o) {
        String idStr = (String) o;
        // A null id fails through Intrinsics, so HistoryActivity is never started without an id.
        if (idStr == null) {
            Intrinsics.checkNotNullParameter(idStr, "idStr");
            throw null;
        }
        // The held activity is the launch context.
        HistoryActivity.Companion.start(activity, idStr);
        return Unit.INSTANCE;
    }

    public OpenHistoryForId(ListActivity activity, List list) {
        super(1);
        this.activity = activity;
    }
}
