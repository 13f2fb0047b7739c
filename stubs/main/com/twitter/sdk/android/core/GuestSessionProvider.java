// Stand-in for Twitter Kit's GuestSessionProvider: hands out this device's guest token. The real
// SDK asks the API for one; the stand-in makes one locally.
package com.twitter.sdk.android.core;

import java.util.UUID;

public class GuestSessionProvider {
    private final String guestToken = "guest-" + UUID.randomUUID();

    public String getCurrentGuestToken() {
        return guestToken;
    }
}
