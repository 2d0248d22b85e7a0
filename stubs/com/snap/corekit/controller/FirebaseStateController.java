// Stand-in for the sign-in kit's core (com.snap.corekit), which the registry does not serve: a plain
// sign-in service with only the members loginkit calls. There is no companion app to grant tokens
// here, so a token grant fails and no access token is ever held.
package com.snap.corekit.controller;

import java.util.concurrent.CopyOnWriteArraySet;

/** Holds who waits for a Firebase custom token; the stand-in never fetches one. */
public final class FirebaseStateController {
    public interface OnFirebaseCustomTokenResultListener {
        void onSuccess(String customToken);

        void onFailure(OAuthFailureReason reason);
    }

    private final CopyOnWriteArraySet<OnFirebaseCustomTokenResultListener> listeners = new CopyOnWriteArraySet<>();

    public void removeOnFirebaseCustomTokenResultListener(OnFirebaseCustomTokenResultListener listener) {
        listeners.remove(listener);
    }
}
