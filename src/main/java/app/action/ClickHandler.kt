/*
 * Turns a click into one of four ListActivity actions, chosen by an integer code: opening the
 * navigation drawer, refreshing through the activity's view model, opening the search screen, or
 * submitting the typed search word.
 */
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
 * action selects what the click does. activity must be a ListActivity in every branch, or the
 * cast throws.
 */
internal class ClickHandler(
    private val action: Int,
    private val activity: Any
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                (activity as ListActivity).trackClick("TOP", "メニュー")
                // The cast above smart-casts activity for the rest of the branch, so no second
                // cast is needed.
                activity.findViewById<DrawerLayout>(R.id.drawerLayout)
                    .openDrawer(GravityCompat.START)
            }
            1 -> {
                (activity as ListActivity).trackClick("TOP", "更新")
                activity.viewModel.lookUp()
            }
            2 -> {
                (activity as ListActivity).trackClick("TOP", "検索")
                SearchActivity.start(activity)
            }
            3 -> {
                val word = (activity as ListActivity).findViewById<EditText>(R.id.searchView).text.toString()
                // Blank or whitespace-only input does nothing: nothing is tracked, the keyboard
                // stays open and showUser is not called.
                if (word.isNotBlank()) {
                    activity.trackClick("TOP", "追加")
                    // Hides the soft keyboard, using the search field's window token, before the
                    // user lookup starts.
                    val inputMethodManager =
                                activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    inputMethodManager.hideSoftInputFromWindow(
                                activity.findViewById<EditText>(R.id.searchView).windowToken,
                                0
                            )
                    // The word is passed as typed, with any surrounding spaces kept.
                    activity.viewModel.showUser(word)
                }
            }
            else -> throw NullPointerException()
        }
    }
}
