package app.action

import android.content.Context
import android.view.View
import android.widget.EditText
import android.view.inputmethod.InputMethodManager
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import app.util.trackClick
import xyz.evvonor.twitter.follower.id.watcher.R
import xyz.evvonor.twitter.follower.id.watcher.activity.ListActivity
import xyz.evvonor.twitter.follower.id.watcher.activity.SearchActivity

/**
 * id selects the action. viewId must be a ListActivity in every branch, or the cast throws.
 */
internal class ClickHandler(
    private val id: Int,
    private val viewId: Any
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (id) {
            0 -> {
                (viewId as ListActivity).trackClick("TOP", "メニュー")
                viewId.findViewById<DrawerLayout>(R.id.drawerLayout)
                    .openDrawer(GravityCompat.START)
            }
            1 -> {
                (viewId as ListActivity).trackClick("TOP", "更新")
                viewId.viewModel.lookUp()
            }
            2 -> {
                (viewId as ListActivity).trackClick("TOP", "検索")
                SearchActivity.start(viewId)
            }
            3 -> {
                val word = (viewId as ListActivity).findViewById<EditText>(R.id.searchView).text.toString()
                // Blank input does nothing: there is no tracking and the keyboard stays open.
                if (word.isNotBlank()) {
                    viewId.trackClick("TOP", "追加")
                    // The keyboard is hidden before loading so it does not cover the results.
                    val inputMethodManager =
                                viewId.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    inputMethodManager.hideSoftInputFromWindow(
                                viewId.findViewById<EditText>(R.id.searchView).windowToken,
                                InputMethodManager.RESULT_UNCHANGED_SHOWN
                            )
                    // Only reached with non-blank text from searchView.
                    viewId.viewModel.showUser(word)
                }
            }
            else -> throw NullPointerException()
        }
    }
}
