/*
 * Deletes a watched user when its list row is swiped away. The swiped position is mapped to the
 * user the adapter holds. A background coroutine then deletes that id through the watch DAO's
 * prepared statement inside a transaction and asks the activity's view model to look the list up
 * again. The toast shows at once, without waiting for the delete.
 */
package app.action

import android.widget.Toast

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope

import kotlinx.coroutines.launch
import xyz.evvonor.twitter.follower.id.watcher.App
import xyz.evvonor.twitter.follower.id.watcher.R
import xyz.evvonor.twitter.follower.id.watcher.activity.ListActivity
import app.adapter.UserAdapter
import app.db.dao.WatchDaoImpl

class SwipeToDeleteCallback(
    private val recyclerView: RecyclerView,
    dragDirs: Int,
    swipeDirs: Int,
    private val activity: ListActivity,
    listRemoved: List<*>
) : ItemTouchHelper.SimpleCallback(dragDirs, swipeDirs) {

    /**
     * Returning true accepts every drag, but nothing in this class reorders the adapter.
     */
    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean = true

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        val position = viewHolder.adapterPosition
        // The user is read on the calling thread before launching, so the id matches the row at
        // swipe time.
        val wrapUser = (recyclerView.adapter as UserAdapter).users[position]
        GlobalScope.launch(Dispatchers.Default) {
            val idStr = wrapUser.user.idStr
            val dao = App.db.watchDao() as WatchDaoImpl
            // Delete the watched user by id inside a transaction
            dao.__db.assertNotSuspendingTransaction()
            val statement = dao.__preparedStmtOfDelete.acquire()
            statement.bindString(1, idStr)
            dao.__db.beginTransaction()
            try {
                statement.executeUpdateDelete()
                dao.__db.setTransactionSuccessful()
            } finally {
                // Ending the transaction and releasing the statement in finally returns the
                // statement to the DAO even if the delete throws.
                dao.__db.endTransaction()
                dao.__preparedStmtOfDelete.release(statement)
            }
            // This runs only after a successful delete, so the refreshed list no longer holds the
            // id.
            activity.viewModel.lookUp()
        }
        Toast.makeText(activity, R.string.top_delete, Toast.LENGTH_SHORT).show()
    }

}
