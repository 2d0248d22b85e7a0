// Stand-in for the sign-in kit's core (com.snap.corekit), which the registry does not serve: a plain
// sign-in service with only the members loginkit calls. There is no companion app to grant tokens
// here, so a token grant fails and no access token is ever held.
package com.snap.corekit.controller;

import java.util.concurrent.CopyOnWriteArraySet;

/** Tells the kits when a login starts and how it ends. */
public final class LoginStateController {
    public interface OnLoginStartListener {
        void onLoginStart();
    }

    public interface OnLoginStateChangedListener {
        void onLoginSucceeded();

        void onLoginFailed();

        void onLogout();
    }

    private final CopyOnWriteArraySet<OnLoginStartListener> startListeners = new CopyOnWriteArraySet<>();
    private final CopyOnWriteArraySet<OnLoginStateChangedListener> stateListeners = new CopyOnWriteArraySet<>();

    public void addOnLoginStartListener(OnLoginStartListener listener) {
        startListeners.add(listener);
    }

    public void addOnLoginStateChangedListener(OnLoginStateChangedListener listener) {
        stateListeners.add(listener);
    }

    public void onLoginStart() {
        for (OnLoginStartListener listener : startListeners) {
            listener.onLoginStart();
        }
    }

    public void onLoginFailed() {
        for (OnLoginStateChangedListener listener : stateListeners) {
            listener.onLoginFailed();
        }
    }
}
