// Stand-in for Google Mobile Ads (com.google.android.gms.ads): no ad service is reached. Only the
// members this app calls; not the real SDK.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class MobileAds {
    public static void initialize(Context context, String applicationCode) {
        Log.i("Ads", "Mobile Ads stand-in initialized for " + applicationCode);
    }
}
