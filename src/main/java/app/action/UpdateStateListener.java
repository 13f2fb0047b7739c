package app.action;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;

import kotlin.jvm.internal.Intrinsics;

import xyz.evvonor.twitter.follower.id.watcher.activity.ListActivity;

/**
 * Reacts only to status 11.
 */
public final class UpdateStateListener implements InstallStateUpdatedListener {

    public final ListActivity activity;

    public void onStateUpdate(InstallState state) {
        // 11: ダウンロード完了
        if (state.installStatus() == 11 /* InstallStatus.DOWNLOADED */) {
            // The listener is unregistered first, then completeUpdate() is called, so it sees no later
            // states. A null listener throws.
            AppUpdateManager manager = ListActivity.getUpdateManager(activity);
            InstallStateUpdatedListener listener = activity.listener;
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
