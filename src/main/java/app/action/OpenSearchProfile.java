package app.action;

import android.content.Intent;
import android.net.Uri;

import java.util.List;

import i.k_2;
import i.o.c.g_2;
import i.o.c.h_2;

import xyz.evvonor.twitter.follower.id.watcher.activity.SearchActivity;

/**
 * Opens the tapped user's twitter.com profile from SearchActivity.
 */
public final class OpenSearchProfile extends h_2 implements i.o.b.b {

    public final SearchActivity activity;

    @Override
    public Object a(Object o) {
        String screenName = (String) o;
        if (screenName == null) {
            g_2.a("screenName");
            throw null;
        }
        // The screen name is not encoded. With no viewer app, ActivityNotFoundException is thrown.
        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://twitter.com/" + screenName)));
        return k_2.a;
    }

    public OpenSearchProfile(SearchActivity activity, List list) {
        super(1);
        this.activity = activity;
    }
}
