package app.util

import android.app.Activity
import android.util.Log
import com.twitter.sdk.android.core.TwitterCore
import xyz.evvonor.twitter.follower.id.watcher.App
import xyz.evvonor.twitter.follower.id.watcher.service.MyTwitterApiClient

/**
 * Logs a button click of the screen named [screen] through the app's tracker.
 */
fun Activity.trackClick(screen: String, label: String) {
    App.trackingModel.logEvent("click", screen, label)
}

fun log(message: String, throwable: Throwable?) {
    Log.e("watcher", message, throwable)
}

/**
 * The client on the signed-in session once there is one, before that the guest client.
 */
fun getTwitterClient(): MyTwitterApiClient {
    val session = TwitterCore.getInstance().sessionManager.activeSession
    return if (session != null) MyTwitterApiClient(session) else MyTwitterApiClient()
}
