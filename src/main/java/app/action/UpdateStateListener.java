package app.action;

import kotlin.jvm.internal.Intrinsics;

import xyz.evvonor.twitter.follower.id.watcher.activity.ListActivity;

/**
 * Reacts only to status 11.
 */
public final class UpdateStateListener implements com.google.android.play.core.install.InstallStateUpdatedListener {

    public final ListActivity activity;

    public void onStateUpdate(com.google.android.play.core.install.InstallState state) {
        // 11: ダウンロード完了
        if (state.installStatus() == 11 /* InstallStatus.DOWNLOADED */) {
            // The listener is unregistered first, then completeUpdate() is called, so it sees no later
            // states. A null listener throws.
            com.google.android.play.core.appupdate.AppUpdateManager manager = ListActivity.getUpdateManager(activity);
            com.google.android.play.core.install.InstallStateUpdatedListener listener = activity.listener;
            if (listener == null) {
                Intrinsics.throwUninitializedPropertyAccessException("listener");
                throw null;
            }
            manager.unregisterListener(listener);
            ListActivity.getUpdateManager(activity).completeUpdate();
        }
    }

    public UpdateStateListener(ListActivity activity) {
        this.activity = activity;
    }
}
