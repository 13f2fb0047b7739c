/*
 * A frame layout that inflates the ad layout into itself and, in its constructor, loads one banner
 * ad request into the AdView it finds there. The request registers three test device ids.
 * getCachedView looks up a child view by id and keeps the result in a map for later calls.
 */
package xyz.evvonor.twitter.follower.id.watcher.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import app.prefs.ViewIds;

import com.google.android.gms.ads.AdView;

import com.google.android.gms.ads.AdRequest;

import java.util.HashMap;
import java.util.Objects;

import xyz.evvonor.twitter.follower.id.watcher.R;

public final class AdMobView extends FrameLayout {
    /**
     * A raw map from the boxed Integer id to the View that was found, created on the first lookup.
     */
    public HashMap viewCache;

    public AdMobView(Context context) {
        // Every constructor chains to the three-argument one, so inflation and the ad load run
        // once per instance.
        this(Objects.requireNonNull(context), null);
    }

    public AdMobView(Context context, AttributeSet attributeSet) {
        this(Objects.requireNonNull(context), attributeSet, 0);
    }

    public AdMobView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(Objects.requireNonNull(context), attributeSet, defStyleAttr);
        // Inflation must come first, because the lookup below can find the AdView only after the
        // layout is attached to this view.
        LayoutInflater.from(getContext()).inflate(R.layout.view_admob, this);
        AdView adView = (AdView) getCachedView(ViewIds.adView);
        AdRequest.Builder builder = new AdRequest.Builder();
        builder.addTestDevice("C61F9B990D534CDB771208195058C57B");
        builder.addTestDevice("3569F55A8CB65624759A893F1E5570DC");
        builder.addTestDevice("4F237429ACA73EBB231DE9A351D6D52E");
        // The ad request starts as soon as the view is constructed.
        adView.loadAd(builder.build());
    }

    public View getCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(id);
        if (view != null) {
            return view;
        }
        // An id that is not found is stored as null, and the null check above then repeats the
        // lookup on the next call.
        View findViewById = findViewById(id);
        this.viewCache.put(id, findViewById);
        return findViewById;
    }
}
