/*
 * Backs a user search screen. searchUser queries Twitter asynchronously, wraps each returned user
 * with its position and last status time, and publishes the list while moving the load state from
 * loading to loaded or error. saveUserId stores a chosen user id in the local database on a
 * background coroutine.
 */
package app.search

import androidx.lifecycle.MutableLiveData
import com.twitter.sdk.android.core.Callback
import com.twitter.sdk.android.core.Result
import com.twitter.sdk.android.core.TwitterException
import com.twitter.sdk.android.core.models.User
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.db.dao.WatchDaoImpl
import app.util.getTwitterClient
import app.util.log
import xyz.evvonor.twitter.follower.id.watcher.App
import xyz.evvonor.twitter.follower.id.watcher.data.WrapUser
import xyz.evvonor.twitter.follower.id.watcher.db.entity.WatchEntity

class SearchViewModel : LoadStateViewModel() {

    val results: MutableLiveData<MutableList<WrapUser>> = MutableLiveData()

    fun saveUserId(idStr: String) {
        // GlobalScope is not tied to this view model, so the insert continues after the view model
        // is cleared, and no result is reported back.
        GlobalScope.launch(Dispatchers.Default) {
            val entity = WatchEntity(idStr)
            (App.db.watchDao() as WatchDaoImpl).insert(entity)
        }
    }

    fun searchUser(word: String) {
        state.value = LoadState.LOAD
        val client = getTwitterClient()
        client.usersService.search(word, false, 20)
            .enqueue(object : Callback<List<User>>() {
                override fun success(result: Result<List<User>>?) {
                    val entities = mutableListOf<WrapUser>()
                    // A null result or null data still ends with an empty list and the loaded
                    // state.
                    val users = result?.data
                    if (users != null) {
                        // The pattern reads Twitter's created_at form, for example "Wed Oct 10
                        // 20:19:24 +0000 2018"; the English locale lets day and month names parse
                        // whatever the device locale is.
                        val twitterDateFormat = SimpleDateFormat("EEE MMM dd HH:mm:ss ZZZZZ yyyy", Locale.ENGLISH)
                        users.forEachIndexed { index, user ->
                            val content = user.status
                            // Users without a status or with an unparsable date get a time of 0
                            val time = if (content == null) 0L else try {
                                twitterDateFormat.parse(content.createdAt).time
                            } catch (e: Exception) {
                                0L
                            }
                            // Each entry carries its position in the returned list.
                            entities.add(WrapUser(index, time, user))
                        }
                    }
                    results.value = entities
                    state.value = LoadState.LOADED
                }

                override fun failure(exception: TwitterException?) {
                    log("getTwitterUserSearch failure = ", exception)
                    // On failure, results keeps its previous value.
                    state.value = LoadState.ERROR
                }
            })
    }
}
