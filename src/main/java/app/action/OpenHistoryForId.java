package app.action;

import java.util.List;

import i.k_2;
import i.o.c.g_2;
import i.o.c.h_2;

import xyz.evvonor.twitter.follower.id.watcher.activity.HistoryActivity;
import xyz.evvonor.twitter.follower.id.watcher.activity.ListActivity;

/**
 * Row-tap handler for ListActivity. It passes the user's idStr to
 * HistoryActivity.Companion.openHistoryActivity.
 */
public final class OpenHistoryForId extends h_2 implements i.o.b.b {

    public final ListActivity activity;

    @Override
    public Object a(Object o) {
        String idStr = (String) o;
        // A null id throws before any activity is started.
        if (idStr == null) {
            g_2.a("idStr");
            throw null;
        }
        HistoryActivity.Companion.openHistoryActivity(activity, idStr);
        return k_2.a;
    }

    public OpenHistoryForId(ListActivity activity, List list) {
        super(1);
        this.activity = activity;
    }
}
