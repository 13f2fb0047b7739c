/*
 * Inflates the side menu and wires each entry to one action, after which the host's drawer is
 * closed. Every handler and closeMenu cast the host to ListActivity, so this fragment only works
 * inside that activity and throws ClassCastException elsewhere. Theme toggling and login are
 * handed off to ListActivity, and the theme label is read from AppPrefs. The two app entries open
 * the other app if it is installed and otherwise fall back to its store page.
 */
package xyz.evvonor.twitter.follower.id.watcher.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment

import app.prefs.AppPrefs

import xyz.evvonor.twitter.follower.id.watcher.R
import xyz.evvonor.twitter.follower.id.watcher.activity.ListActivity

class OptionMenuFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_menu, container, false)
        // The label is set only once, at inflation: it shows "ON" when the saved theme is the
        // Default style and "OFF" for any other theme.
        view.findViewById<TextView>(R.id.changeModeButton).text = if (AppPrefs.companion.appTheme == R.style.MyCustomTheme_Default) "ON" else "OFF"
        view.findViewById<TextView>(R.id.changeModeButton).setOnClickListener {
            (activity as ListActivity).also {
                it.toggleTheme()
            }
            // Each handler closes the drawer only after its action has been started.
            closeMenu()
        }
        view.findViewById<View>(R.id.loginLayout).setOnClickListener {
            (activity as ListActivity).also {
                it.loginUser()
            }
            closeMenu()
        }
        view.findViewById<TextView>(R.id.privacyPolicyTextView).setOnClickListener {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://app-developer.example/%E3%82%A2%E3%83%97%E3%83%AA%EF%BD%9C%E3%83%97%E3%83%A9%E3%82%A4%E3%83%90%E3%82%B7%E3%83%BC%E3%83%9D%E3%83%AA%E3%82%B7%E3%83%BC/")))
            closeMenu()
        }
        view.findViewById<View>(R.id.kataomoiLayout).setOnClickListener {
            // getLaunchIntentForPackage returns null when the package has no launchable activity,
            // such as when it is not installed. In that case the elvis branch opens the store
            // page, because also() passes a non-null intent through unchanged.
            requireActivity()
                .packageManager
                .getLaunchIntentForPackage("xyz.evvonor.twitter.kataomoi.checker")
                ?.also {
                    // NEW_TASK starts the other app in its own task instead of stacking it on this
                    // one.
                    it.flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                            Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET
                    startActivity(it)
                } ?: startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=xyz.evvonor.twitter.kataomoi.checker")
                )
            )
            closeMenu()
        }
        // Same launch-or-store fallback as above, for a second package.
        view.findViewById<View>(R.id.graphLayout).setOnClickListener {
            requireActivity()
                .packageManager
                .getLaunchIntentForPackage("xyz.evvonor.twitter.follower.graphs")
                ?.also {
                    it.flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                            Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET
                    startActivity(it)
                } ?: startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=xyz.evvonor.twitter.follower.graphs")
                )
            )
            closeMenu()
        }
        // A fixed string, not read from the package's version info.
        view.findViewById<TextView>(R.id.versionTextView).text = "Ver1.0.1"
        return view
    }

    /**
     * requireActivity throws IllegalStateException if this fragment is no longer attached when a
     * click arrives.
     */
    private fun closeMenu() {
        (requireActivity() as ListActivity).closeDrawer()
    }
}
