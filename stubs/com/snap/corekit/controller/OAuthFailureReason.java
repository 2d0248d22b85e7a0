// Stand-in for the sign-in kit's core (com.snap.corekit), which the registry does not serve: a plain
// sign-in service with only the members loginkit calls. There is no companion app to grant tokens
// here, so a token grant fails and no access token is ever held.
package com.snap.corekit.controller;

public enum OAuthFailureReason {
    INVALID_OAUTH_RESPONSE,
    FIREBASE_CUSTOM_TOKEN_FETCH_FAILURE,
    UNKNOWN;

    /** Set by whoever reports the failure; read by the kits into their exceptions. */
    public String errorDescription;
}
