/*
 * Loads stored history entries for one id on a background coroutine and publishes them together
 * with a load state.
 */
package app.search

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope

import androidx.lifecycle.MutableLiveData

import app.db.dao.HistoryDaoImpl

import kotlinx.coroutines.launch
import xyz.evvonor.twitter.follower.id.watcher.App
import xyz.evvonor.twitter.follower.id.watcher.db.entity.HistoryEntity

class HistoryViewModel : LoadStateViewModel() {

    val history = MutableLiveData<List<HistoryEntity>>()

    fun loadHistory(idStr: String) {
        // The LOAD state is set immediately. The history list is posted before LOADED, so
        // observers reacting to LOADED find the list already set.
        this.state.value = LoadState.LOAD
        GlobalScope.launch(Dispatchers.Default) {
            history.postValue((App.db.historyDao() as HistoryDaoImpl).findByIdStr(idStr))
            state.postValue(LoadState.LOADED)
        }
    }

}
