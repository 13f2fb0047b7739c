// Stand-in for Play Core's AppUpdateManagerFactory. The stand-in store answers "no update
// available" (1) unless a test sets updateAvailability itself; it starts and installs nothing, and
// keeps what was asked of it where a test can read it.
package com.google.android.play.core.appupdate;

import android.app.Activity;
import android.content.Context;

import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.tasks.Task;

import java.util.ArrayList;
import java.util.List;

public class AppUpdateManagerFactory {
    /** Set only by a test's own call. */
    public static int updateAvailability = 1;

    public static AppUpdateManager create(Context context) {
        return new StandInManager();
    }

    public static final class StandInManager implements AppUpdateManager {
        public final List<InstallStateUpdatedListener> listeners = new ArrayList<>();
        public int startedRequestCode = -1;
        public int startedUpdateType = -1;
        public int completeUpdateCalls;

        @Override
        public Task<AppUpdateInfo> getAppUpdateInfo() {
            final int availability = updateAvailability;
            return new Task<>(new AppUpdateInfo() {
                @Override
                public int updateAvailability() {
                    return availability;
                }
            });
        }

        @Override
        public void registerListener(InstallStateUpdatedListener listener) {
            listeners.add(listener);
        }

        @Override
        public void unregisterListener(InstallStateUpdatedListener listener) {
            listeners.remove(listener);
        }

        @Override
        public boolean startUpdateFlowForResult(AppUpdateInfo info, int appUpdateType, Activity activity, int requestCode) {
            startedUpdateType = appUpdateType;
            startedRequestCode = requestCode;
            return true;
        }

        @Override
        public Task<Void> completeUpdate() {
            completeUpdateCalls++;
            return new Task<>(null);
        }
    }
}
