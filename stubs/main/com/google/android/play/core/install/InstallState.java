// Stand-in for Play Core's InstallState.
package com.google.android.play.core.install;

public abstract class InstallState {
    /** 11 is InstallStatus.DOWNLOADED */
    public abstract int installStatus();
}
