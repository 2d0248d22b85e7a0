/*
 * Implements the public login interface over the core token and login state services.
 * fetchUserData forwards the query string to the Canvas repository, and fetchAccessToken returns a
 * cached token or asks the token manager to refresh it. startTokenGrant registers this object for
 * login start and state events before starting the grant. Those events are fanned out to the
 * optional result callback and to each registered state callback. A successful login triggers a
 * token fetch whose result goes to LoginSucceededTokenCallback.
 */
package com.snap.loginkit.internal;

import android.content.Context;

import com.snap.corekit.controller.LoginStateController;
import com.snap.corekit.models.SnapKitFeatureOptions;
import com.snap.corekit.networking.AuthTokenManager;
import com.snap.loginkit.AccessTokenResultCallback;
import com.snap.loginkit.LoginFeatureOptions;
import com.snap.loginkit.LoginResultCallback;
import com.snap.loginkit.LoginStateCallback;
import com.snap.loginkit.SnapLogin;
import com.snap.loginkit.UserDataQuery;
import com.snap.loginkit.UserDataResultCallback;
import com.snap.loginkit.exceptions.LoginException;
import com.snap.loginkit.internal.networking.CanvasRepository;
import com.snap.loginkit.internal.ui.LoginUi;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.WeakHashMap;

public final class SnapLoginImpl implements SnapLogin, LoginStateController.OnLoginStartListener,
        LoginStateController.OnLoginStateChangedListener {
    /**
     * Keys are held weakly, so a state callback that nothing else references may drop out; the
     * Void values are always null.
     */
    final WeakHashMap<LoginStateCallback, Void> loginStateCallbacks;
    private final Context context;
    private final CanvasRepository canvasRepository;
    private final AuthTokenManager authTokenManager;
    private final LoginStateController loginStateController;
    private final LoginUi loginUi;
    private final FirebaseTokenListener firebaseListener;
    /**
     * Weak, so the login flow does not keep the callback reachable; startTokenGrant passes null,
     * so that path leaves this unchanged.
     */
    WeakReference<LoginResultCallback> loginCallbackRef;

    SnapLoginImpl(final Context context,
                  final CanvasRepository canvasRepository,
                  final AuthTokenManager authTokenManager,
                  final LoginStateController loginStateController,
                  final LoginUi loginUi,
                  final WeakHashMap<LoginStateCallback, Void> loginStateCallbacks,
                  final FirebaseTokenListener firebaseListener) {
        this.context = context;
        this.canvasRepository = canvasRepository;
        this.authTokenManager = authTokenManager;
        this.loginStateController = loginStateController;
        this.loginUi = loginUi;
        this.loginStateCallbacks = loginStateCallbacks;
        this.firebaseListener = firebaseListener;
    }

    @Override
    public final void fetchUserData(UserDataQuery userDataQuery, UserDataResultCallback callback) {
        canvasRepository.fetchUserData(userDataQuery.getQuery(), callback);
    }

    @Override
    public final void fetchAccessToken(AccessTokenResultCallback callback) {
        final String accessToken = authTokenManager.getAccessToken();
        if (accessToken != null) {
            // Reports synchronously on the caller's thread when a token is already available;
            // otherwise the result arrives later through the adapter.
            callback.onSuccess(accessToken);
        } else {
            authTokenManager.refreshAccessToken(new RefreshAccessTokenAdapter(this, callback));
        }
    }

    @Override
    public final void addLoginStateCallback(LoginStateCallback loginStateCallback) {
        // Adding the same callback twice keeps a single entry.
        loginStateCallbacks.put(loginStateCallback, null);
    }

    @Override
    public final void startTokenGrant() {
        startLogin(null, null);
    }

    @Override
    public final void onLoginStart() {
        // Skipped when no result callback was given or it has been collected.
        if (loginCallbackRef != null && loginCallbackRef.get() != null) {
            loginCallbackRef.get().onStart();
        }
        // Iterates over a snapshot, so callbacks added or collected during dispatch do not disturb
        // the loop.
        for (final LoginStateCallback callback : getLoginStateCallbacks()) {
            callback.onStart();
        }
    }

    @Override
    public final void onLoginFailed() {
        // Every failure is reported as AUTHORIZATION_FAILURE, since this event carries no reason.
        final LoginException e = new LoginException(LoginException.Status.AUTHORIZATION_FAILURE);
        if (loginCallbackRef != null && loginCallbackRef.get() != null) {
            loginCallbackRef.get().onFailure(e);
        }
        for (final LoginStateCallback callback : getLoginStateCallbacks()) {
            callback.onFailure(e);
        }
    }

    @Override
    public final void onLoginSucceeded() {
        // Defers to fetchAccessToken, passing this object to LoginSucceededTokenCallback.
        fetchAccessToken(new LoginSucceededTokenCallback(this));
    }

    @Override
    public final void onLogout() {
        // Logout goes only to the registered state callbacks, not to the result callback.
        for (final LoginStateCallback callback : getLoginStateCallbacks()) {
            callback.onLogout();
        }
    }

    private void startLogin(final LoginResultCallback loginResultCallback, LoginFeatureOptions loginFeatureOptions) {
        // A null callback leaves any earlier reference in place.
        if (loginResultCallback != null) {
            loginCallbackRef = new WeakReference<>(loginResultCallback);
        }
        loginStateController.addOnLoginStartListener(this);
        loginStateController.addOnLoginStateChangedListener(this);
        // Missing options fall back to defaults, and only profileLinkEnabled is carried over into
        // the core options.
        loginFeatureOptions = (loginFeatureOptions == null) ? new LoginFeatureOptions() : loginFeatureOptions;
        SnapKitFeatureOptions snapKitFeatureOptions = new SnapKitFeatureOptions();
        snapKitFeatureOptions.profileLinkEnabled = loginFeatureOptions.profileLinkEnabled;
        authTokenManager.startTokenGrantWithOptions(snapKitFeatureOptions);
    }

    final Collection<LoginStateCallback> getLoginStateCallbacks() {
        // Copies the live keys into a list, so callers can iterate while the weak map changes.
        return new ArrayList<>(loginStateCallbacks.keySet());
    }
}
