// Stand-in for Twitter Kit's OkHttpClientHelper: the certificate pinner for the API's hosts.
package com.twitter.sdk.android.core.internal.network;

import okhttp3.CertificatePinner;

public class OkHttpClientHelper {
    public static CertificatePinner getCertificatePinner() {
        // no pins: the stand-in API is plain HTTP on loopback
        return CertificatePinner.DEFAULT;
    }
}
