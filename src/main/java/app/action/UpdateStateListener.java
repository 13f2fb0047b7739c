package app.action;

import i.o.c.g_2;

import xyz.evvonor.twitter.follower.id.watcher.activity.ListActivity;

/**
 * Reacts only to status 11. The cast assumes g.c.b.c.a.b.b, and any other type throws
 * ClassCastException.
 */
public final class UpdateStateListener implements g.c.b.c.a.b.c {

    public final ListActivity activity;

    public void a(Object o) {
        // 11: ダウンロード完了
        if (((g.c.b.c.a.b.b) o).a() == 11) {
            // The listener is unregistered first, then manager a() is called, so it sees no later
            // states. A null listener throws.
            g.c.b.c.a.a.b manager = ListActivity.getUpdateManager(activity);
            g.c.b.c.a.b.c listener = activity.listener;
            if (listener == null) {
                g_2.b("listener");
                throw null;
            }
            ((g.c.b.c.a.a.d_2) manager).b(listener);
            ((g.c.b.c.a.a.d_2) ListActivity.getUpdateManager(activity)).a();
        }
    }

    public UpdateStateListener(ListActivity activity) {
        this.activity = activity;
    }
}
