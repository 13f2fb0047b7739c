package app.action;

import app.prefs.AppPrefs;

import i.o.c.g_2;

import xyz.evvonor.twitter.follower.id.watcher.activity.ListActivity;

/**
 * Handles the update check result. Only values 1, 2 and 3 do anything; other values are ignored.
 */
public final class UpdateResultListener implements g.c.b.c.a.f.a<g.c.b.c.a.a.a> {

    public final ListActivity activity;

    public final void a(g.c.b.c.a.f.k_2<g.c.b.c.a.a.a> task) {
        g_2.a(task, "task");
        // task.b() runs outside the try, so its exceptions reach the caller.
        g.c.b.c.a.a.a info = (g.c.b.c.a.a.a) task.b();
        try {
            switch (((g.c.b.c.a.a.l_2) info).c) {
                case 1:
                    // アップデートなし、なにもしない
                    break;
                case 2:
                    // 通常のアップデートあり
                    try {
                        // 0: フレキシブルアップデート、1129: リクエストコード
                        ((g.c.b.c.a.a.d_2) ListActivity.getUpdateManager(activity))
                                .a(info, 0, activity, 1129);
                        // The update state is saved only if the request above returned without
                        // throwing.
                        AppPrefs.setUpdateState(1);
                    } catch (Exception ex) {
                        // アップデートダイアログ生成失敗
                    }
                    break;
                case 3:
                    // 進行中アップデートあり
                    g.c.b.c.a.a.d_2 manager = (g.c.b.c.a.a.d_2) ListActivity.getUpdateManager(activity);
                    // Passes the package name on to resume the update already in progress.
                    manager.a.b(manager.c.getPackageName());
                    break;
            }
        } catch (Exception ex) {
        }
    }

    public UpdateResultListener(ListActivity activity) {
        this.activity = activity;
    }
}
