package app.action

import android.widget.Toast

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

import d.a.d0
import d.a.l0

import g.c.b.a.d.p.d_2
import xyz.evvonor.twitter.follower.id.watcher.App
import xyz.evvonor.twitter.follower.id.watcher.R
import xyz.evvonor.twitter.follower.id.watcher.activity.ListActivity
import xyz.evvonor.twitter.follower.id.watcher.adapter.TwitterListAdapter
import app.db.dao.WatchDaoImpl

class SwipeToDeleteCallback(
    private val recyclerView: RecyclerView,
    dragDirs: Int,
    swipeDirs: Int,
    private val activity: ListActivity,
    listRemoved: List<*>
) : ItemTouchHelper.SimpleCallback(dragDirs, swipeDirs) {

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean = true

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        // The user is looked up from this position right away, so the id to delete is fixed before
        // the block below runs.
        val position = viewHolder.adapterPosition
        val uv = (recyclerView.adapter as TwitterListAdapter).users[position]
        d_2.a(l0.e, d0.a) {
            val idStr = uv.user.idStr
            val dao = App.database.watchDao() as WatchDaoImpl
            // Delete the watched user by id inside a transaction
            dao.database.assertNotSuspendingTransaction()
            val statement = dao.deleteStatement.acquire()
            // SQLite binding indexes start at 1, so this fills the statement's first placeholder
            // with the user's id.
            statement.bindString(1, idStr)
            dao.database.beginTransaction()
            try {
                statement.executeUpdateDelete()
                dao.database.setTransactionSuccessful()
            } finally {
                // Runs even if the update throws. Without a successful mark the transaction rolls
                // back, and the shared statement goes back to the pool either way.
                dao.database.endTransaction()
                dao.deleteStatement.release(statement)
            }
            // Reload comes after the transaction ends, so the list is rebuilt without the deleted
            // user.
            activity.viewModel.reload()
        }
        Toast.makeText(activity, R.string.top_delete, Toast.LENGTH_SHORT).show()
    }

}
