/*
 * Keeps a list of watched Twitter users and gives their current profiles to the UI through
 * LiveData. Adding a screen name looks the user up, stores the id as a watch entry and reloads the
 * whole list. A reload reads all stored ids, splits them into pages of up to 100 and sends one
 * lookup per page. Each reply becomes one entry in lookupResults. postState uses failed, page and
 * the reply count to decide whether to wait, finish or report an error, and notifyUser merges the
 * pages in order, records them in history and publishes them.
 */
package app.search

import app.db.dao.HistoryDaoImpl
import app.db.dao.WatchDaoImpl
import app.prefs.AppPrefs
import com.twitter.sdk.android.core.models.User
import androidx.lifecycle.MutableLiveData
import app.util.getTwitterClient
import app.util.log
import com.twitter.sdk.android.core.Callback
import com.twitter.sdk.android.core.Result
import com.twitter.sdk.android.core.TwitterException
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import xyz.evvonor.twitter.follower.id.watcher.App
import xyz.evvonor.twitter.follower.id.watcher.data.WrapUser
import xyz.evvonor.twitter.follower.id.watcher.db.entity.HistoryEntity
import xyz.evvonor.twitter.follower.id.watcher.db.entity.WatchEntity

class ListViewModel : LoadStateViewModel() {

    val prompt = MutableLiveData<PromptType>()
    val users = MutableLiveData<List<WrapUser>>()

    /**
     * Holds one entry per answered page. Lookup callbacks fill it, and each lookUp clears it
     * first.
     */
    val lookupResults = mutableListOf<LookupUserDto>()
    /**
     * After paging, this is the index of the last page sent, so page + 1 replies means every page
     * is in. For example, 250 ids leave page at 2.
     */
    var page = 0
    /**
     * Set by the first failed lookup. Later replies from the same run are then dropped.
     */
    var failed = false

    /**
     * The reply goes to UserShowCallback, which stores the id and reloads the list.
     */
    fun showUser(screenName: String) {
        getTwitterClient().usersService.show(screenName).enqueue(UserShowCallback())
    }

    fun checkAppStartPrompt() {
        // Writes the start count raised by one. The checks below read the stored count back.
        val count = AppPrefs.companion.appStartCount + 1
        AppPrefs.companion.setInt(AppPrefs.Companion.SettingScope.Dialog, AppPrefs.Companion.SettingKey.AppStartCount, count)
        // Once reviewAsk is set, no prompt is posted.
        if (AppPrefs.companion.reviewAsk) return
        when {
            AppPrefs.companion.appStartCount == 10 -> prompt.postValue(PromptType.FAVORITE)
            // On the 20th count the review prompt follows only when favorite is set. Otherwise
            // nothing is posted.
            AppPrefs.companion.appStartCount == 20 -> if (AppPrefs.companion.favorite) prompt.postValue(PromptType.REVIEW)
            else -> {
            }
        }
    }

    fun lookUp() {
        state.postValue(LoadState.LOAD)
        // Resets the per-run state so callbacks from this run count from an empty result set and
        // page 0.
        lookupResults.clear()
        failed = false
        page = 0
        GlobalScope.launch(Dispatchers.Default) {
            runBlocking {
                val list: List<WatchEntity> = (App.db.watchDao() as WatchDaoImpl).getAll()
                val ids = list.mapTo(mutableListOf()) { it.idStr }
                when {
                    // With no watched ids, no request is sent and notifyUser posts an empty list.
                    ids.isEmpty() -> { notifyUser(); state.postValue(LoadState.LOADED) }
                    else -> {
                        // Ids are looked up in pages of at most 100.
                        while (true) {
                            when {
                                // ids does not change inside the loop, so with over 100 ids this
                                // branch is taken on every pass.
                                ids.size > 100 -> {
                                    val start = page * 100
                                    val end = start + 100
                                    when {
                                        // With 250 ids, page 0 sends 0..100 and page 1 sends
                                        // 100..200. Page 2 has end 300, so it sends 200..250 and
                                        // stops. With exactly 200 ids, page 1 has end 200, which
                                        // is not below the size, so it sends 100..200 and stops.
                                        end < ids.size -> {
                                            lookupUsers(page, joinIds(ids.subList(start, end)))
                                            page++
                                        }
                                        else -> {
                                            lookupUsers(page, joinIds(ids.subList(start, ids.size)))
                                            break
                                        }
                                    }
                                }
                                else -> {
                                    // 100 or fewer ids go out as a single page 0, and page stays
                                    // at 0.
                                    lookupUsers(page, joinIds(ids.subList(0, ids.size)))
                                    break
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    fun notifyUser() {
        // Replies can arrive in any order, so pages are sorted by page number before being
        // flattened into one list.
        val userList = lookupResults.sortedWith(IndexComparator).flatMap { it.wrapUsers }
        GlobalScope.launch(Dispatchers.Default) {
            val dao = (App.db.historyDao() as HistoryDaoImpl)
            userList.forEach {
                val user = it.user
                dao.insert(HistoryEntity(user.idStr, user.name, user.screenName, user.profileImageUrlHttps))
            }
            users.postValue(userList.toMutableList())
        }
    }

    fun joinIds(list: List<String>): String {
        return list.joinToString(separator = ",")
    }

    private fun postState(viewModel: ListViewModel) {
        // On failure, the pages that did answer are still published before the error state.
        if (viewModel.failed) {
            viewModel.notifyUser()
            viewModel.state.postValue(LoadState.ERROR)
        } else if (viewModel.page >= viewModel.lookupResults.size) {
            // Not every page has answered yet.
        } else {
            // More replies than page means page + 1 replies, one for each page sent.
            viewModel.notifyUser()
            viewModel.state.postValue(LoadState.LOADED)
        }
    }

    // Orders users by page first, then by position within the page.
    fun computeIndex(pageNumber: Int, position: Int): Int {
        // For example, page 2 and position 5 give 200005.
        return pageNumber * 100000 + position
    }

    /**
     * wrapUsers defaults to a new list on each call, so each page collects its own users.
     */
    fun lookupUsers(pageNumber: Int, userIds: String, wrapUsers: MutableList<WrapUser> = mutableListOf()) {
        getTwitterClient().usersService.lookup(userIds)
                .enqueue(object : Callback<List<User>>() {
                    override fun success(result: Result<List<User>>?) {
                        if (result != null) {
                            if (result.data != null) {
                                // Parses the status time into a Date, and .time gives epoch
                                // milliseconds.
                                val twitterDateFormat = SimpleDateFormat("EEE MMM dd HH:mm:ss ZZZZZ yyyy", Locale.ENGLISH)
                                for (user in result.data!!) {
                                    try {
                                        val status = user.status
                                        if (status != null) {
                                            val createdAt = twitterDateFormat.parse(status.createdAt)
                                            // The position is the list size before adding, so
                                            // users get positions 0, 1, 2 in reply order.
                                            wrapUsers.add(WrapUser(computeIndex(pageNumber, wrapUsers.size), createdAt.time, user))
                                        } else wrapUsers.add(WrapUser(computeIndex(pageNumber, wrapUsers.size), 0, user))
                                    } catch (e: Exception) {
                                        // A status time that fails to parse leaves the time at 0,
                                        // as for a user with no status.
                                        wrapUsers.add(WrapUser(computeIndex(pageNumber, wrapUsers.size), 0, user))
                                    }
                                }
                            }
                        }

                        // After a failure in this run, the reply is dropped. A null reply still
                        // counts as an answered page with no users.
                        if (failed) return
                        lookupResults.add(LookupUserDto(pageNumber, wrapUsers))
                        postState(this@ListViewModel)
                    }

                    override fun failure(exception: TwitterException?) {
                        log("getTwitterUserLookup failure = ", exception)
                        // Only the first failure sets the flag and reports. Later failures are
                        // only logged.
                        if (failed) return
                        failed = true
                        postState(this@ListViewModel)
                    }
                })
    }

    enum class PromptType {
        FAVORITE, REVIEW
    }

    internal object IndexComparator : Comparator<LookupUserDto> {
        override fun compare(a1: LookupUserDto, a2: LookupUserDto): Int {
            return a1.index - a2.index
        }
    }

    /**
     * index is the page number, not the per-user value from computeIndex.
     */
    data class LookupUserDto(val index: Int, val wrapUsers: List<WrapUser>)

    /**
     * The class is inner so it can post to this model's state and call lookUp.
     */
    internal inner class UserShowCallback : Callback<User>() {
        override fun success(result: Result<User>?) {
            if (result != null) {
                if (result.data != null) {
                    GlobalScope.launch(Dispatchers.Default) {
                        val dao = (App.db.watchDao() as WatchDaoImpl)
                        val entity = WatchEntity(result.data!!.idStr)
                        dao.insert(entity)
                        lookUp()
                    }
                }
            }
        }

        override fun failure(exception: TwitterException?) {
            log("getTwitterUserShow failure = ", exception)
            // Any failure of the show request is reported as NOT_FOUND.
            state.postValue(LoadState.NOT_FOUND)
        }
    }
}
