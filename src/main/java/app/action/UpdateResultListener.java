/*
 * Handles the finished in-app update check for ListActivity. It reads AppUpdateInfo from the Play
 * Core task and branches on updateAvailability. Value 2 starts a flexible update flow and records
 * 1 in AppPrefs, and value 3 completes an update already in progress. Value 1 and any other value
 * do nothing. Exceptions thrown inside the switch are swallowed.
 */
package app.action;

import app.prefs.AppPrefs;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.Task;

import kotlin.jvm.internal.Intrinsics;

import xyz.evvonor.twitter.follower.id.watcher.activity.ListActivity;

public final class UpdateResultListener implements OnCompleteListener<AppUpdateInfo> {

    /**
     * Supplies both the update manager and the Activity that hosts the update dialog.
     */
    public final ListActivity activity;

    public final void onComplete(Task<AppUpdateInfo> task) {
        Intrinsics.checkNotNullParameter(task, "task");
        // task.getResult() runs outside the try, so its exceptions reach the caller.
        AppUpdateInfo info = task.getResult();
        // Anything thrown by the update manager or AppPrefs inside this block is dropped by the
        // outer catch.
        try {
            switch (info.updateAvailability()) {
                case 1:
                    // アップデートなし、なにもしない
                    break;
                case 2:
                    // 通常のアップデートあり
                    try {
                        // 0: フレキシブルアップデート、1129: リクエストコード
                        ListActivity.getUpdateManager(activity)
                                .startUpdateFlowForResult(info, 0 /* AppUpdateType.FLEXIBLE */, activity, 1129);
                        // Reached only when startUpdateFlowForResult returns without throwing, so
                        // the stored 1 follows a flow that started.
                        AppPrefs.companion.setInAppUpdateVersionCode(1);
                    } catch (Exception ex) {
                        // アップデートダイアログ生成失敗
                    }
                    break;
                case 3:
                    // 進行中アップデートあり
                    AppUpdateManager manager = ListActivity.getUpdateManager(activity);
                    // Completes the update already in progress.
                    manager.completeUpdate();
                    break;
            }
        } catch (Exception ex) {
        }
    }

    public UpdateResultListener(ListActivity activity) {
        this.activity = activity;
    }
}
