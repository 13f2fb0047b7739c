package app.search

import d.a.d0
import d.a.l0

import androidx.lifecycle.MutableLiveData

import g.c.b.a.d.p.d_2
import xyz.evvonor.twitter.follower.id.watcher.App
import xyz.evvonor.twitter.follower.id.watcher.db.entity.HistoryEntity

class HistoryViewModel : LoadStateViewModel() {

    val history = MutableLiveData<List<HistoryEntity>>()

    fun loadHistory(idStr: String) {
        // LOAD is set before the query block, and LOADED only after history has been assigned.
        this.state.value = LoadState.LOAD
        d_2.a(l0.e, d0.a) {
            history.value = App.database.historyDao().findByIdStr(idStr)
            state.value = LoadState.LOADED
        }
    }

}
