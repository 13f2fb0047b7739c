/*
 * Handles taps on the search control: reads the query from the searchView field, drops blank
 * input, logs the click, hides the soft keyboard and hands the text to the activity's view model
 * to search for users.
 */
package app.action

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

import app.util.trackClick
import xyz.evvonor.twitter.follower.id.watcher.R
import xyz.evvonor.twitter.follower.id.watcher.activity.SearchActivity

class SearchClickListener(private val activity: SearchActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        val editText = activity.findViewById<EditText>(R.id.searchView)

        val text = editText.text.toString()
        // Blank or whitespace-only text returns before tracking, so no event is logged and the
        // keyboard stays open.
        if (text.isBlank()) {
            return
        }

        activity.trackClick("SEARCH", "検索")
        val inputMethodManager =
            activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(activity.findViewById<EditText>(R.id.searchView).windowToken, 0)
        activity.viewModel.searchUser(text)
    }

}
