/*
 * Sends named Firebase Analytics events carrying a click value and an optional label, through one
 * FirebaseAnalytics instance obtained from the Application at construction.
 */
package app.search;

import android.app.Application;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

public final class AnalyticsTracker {

    public FirebaseAnalytics analytics;

    public AnalyticsTracker(Application app) {
        analytics = FirebaseAnalytics.getInstance(app);
    }

    public final void logEvent(String eventName, String value, String label) {
        Bundle bundle = new Bundle();
        bundle.putString("click", value);
        // The label key is left out entirely when label is null, whereas click is always put, even
        // when value is null.
        if (label != null) {
            bundle.putString("label", label);
        }
        analytics.logEvent(eventName, bundle);
    }

}
