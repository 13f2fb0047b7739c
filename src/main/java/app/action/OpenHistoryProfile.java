package app.action;

import android.content.Intent;
import android.net.Uri;

import java.util.List;

import i.k_2;
import i.o.c.g_2;
import i.o.c.h_2;

import xyz.evvonor.twitter.follower.id.watcher.activity.HistoryActivity;

/**
 * Opens a screen name's twitter.com profile through ACTION_VIEW.
 */
public final class OpenHistoryProfile extends h_2 implements i.o.b.b {

    public final HistoryActivity activity;

    @Override
    public Object a(Object o) {
        String screenName = (String) o;
        if (screenName == null) {
            g_2.a("screenName");
            throw null;
        }
        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://twitter.com/" + screenName)));
        return k_2.a;
    }

    public OpenHistoryProfile(HistoryActivity activity, List list) {
        super(1);
        this.activity = activity;
    }
}
