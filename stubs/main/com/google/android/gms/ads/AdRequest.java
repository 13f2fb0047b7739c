// Stand-in for Google Mobile Ads' AdRequest.
package com.google.android.gms.ads;

import java.util.LinkedHashSet;
import java.util.Set;

public class AdRequest {
    final Set<String> testDevices;

    AdRequest(Builder builder) {
        testDevices = builder.testDevices;
    }

    public static final class Builder {
        final Set<String> testDevices = new LinkedHashSet<>();

        /**
         * Only stored here; in the Mobile Ads SDK this makes that device receive test ads.
         */
        public Builder addTestDevice(String deviceId) {
            testDevices.add(deviceId);
            return this;
        }

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
