// Stand-in for Play Core's AppUpdateInfo.
package com.google.android.play.core.appupdate;

public abstract class AppUpdateInfo {
    /** 1 UPDATE_NOT_AVAILABLE, 2 UPDATE_AVAILABLE, 3 DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS */
    public abstract int updateAvailability();
}
